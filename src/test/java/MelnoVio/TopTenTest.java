/*
 * Works the Top 10 viewer: stepping its pictures by keys and drags, opening banners, scrolling a
 * couple's detail and sending it by SMS. The tests run in name order, each starting where the last
 * left off, and test d expects the same ShowTopTen instance back after Back.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The Top 10 viewer, its detail text and the SMS form, after a start with IOF "No" (CheckADD
 * "Yes"), on the default 176 x 220 screen.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TopTenTest {

	static ShowTopTen topTen;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("No", Phone.deadAddress());
		Phone.waitFor(MainCanvas.class);
		Phone.key(Constants.OK_KEY);
		topTen = Phone.waitFor(ShowTopTen.class);
	}

	static int centre(Image image) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, image.getWidth() / 2, image.getHeight() / 2, 1, 1);
		return rgb[0];
	}

	/** A form shows a copy of the image it is given. */
	static boolean same(Image image, Image copy) {
		return image.getWidth() == copy.getWidth() && image.getHeight() == copy.getHeight()
				&& centre(image) == centre(copy);
	}

	/** The number of the picture shown. */
	static int picture() throws IOException {
		// Names the picture by matching the centre pixel of the first image painted against each
		// of /ten/0.png to /ten/9.png; gives -1 when none matches.
		int shown = centre(Phone.paint().images.get(0));
		for (int n = 0; n < 10; n++) {
			if (centre(Image.createImage("/ten/" + n + ".png")) == shown) {
				return n;
			}
		}
		return -1;
	}


	/** The place of the first line of the detail text, below the soft key labels. */
	static String firstLine() {
		// Index 2 skips the two soft key labels, which are drawn first.
		return Phone.paint().places.get(2);
	}

	@Test
	public void a_picturesStepWithKeysAndDragsAndStopAtTheEnds() throws Exception {
		assertEquals(0, picture());
		Phone.key(Constants.LEFT_KEY);
		assertEquals(0, picture());
		// Left at picture 0 stays at 0; from 1, nine rights would reach 10 but stop at 9.
		Phone.key(Constants.RIGHT_KEY);
		assertEquals(1, picture());
		for (int i = 0; i < 9; i++) {
			Phone.key(Constants.RIGHT_KEY);
		}
		assertEquals(9, picture());
		// A 110-pixel leftward drag, sent in 22 steps of 5, goes back to 8; the rightward one
		// returns to 9, and a 40-pixel one at the last picture leaves 9.
		Phone.drag(150, 110, 40, 110);
		assertEquals(8, picture());
		Phone.drag(40, 110, 150, 110);
		assertEquals(9, picture());
		Phone.drag(100, 110, 140, 110);
		assertEquals(9, picture());

		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.waitFor(MainCanvas.class);
		Phone.key(Constants.OK_KEY);
		Phone.waitFor(ShowTopTen.class);
		// A tap at the bottom-right corner leaves the viewer as the right soft key does.
		Phone.tap(170, 218);
		Phone.waitFor(MainCanvas.class);
		Phone.key(Constants.OK_KEY);
		Phone.waitFor(ShowTopTen.class);
	}

	@Test
	public void b_bannersFromGetAdsOpenWhenSelectedOrTapped() throws Exception {
		assertEquals("http://localhost/ads/1", ShowTopTen.topAddURL);
		topTen.getAds.getAdsBannerInThread(false);
		Phone.waitForOutput("bottomAddURL recive http://localhost/ads/2");
		// Up from the picture selects the top banner, filled at y 0; the down after it is expected
		// to reach the bottom banner.
		Phone.key(Constants.UP_KEY);
		assertTrue(Phone.paint().fills.contains("#8000 y0"));
		Phone.key(Constants.OK_KEY);
		Phone.waitForOutput("iOpenUrl http://localhost/ads/1");
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		Phone.waitForOutput("iOpenUrl http://localhost/ads/2");
		// Each waitForOutput clears the output, so this second wait for ads/1 sees only the new
		// open.
		Phone.tap(88, 10);
		Phone.waitForOutput("iOpenUrl http://localhost/ads/1");
	}

	@Test
	public void c_detailShowsTheCoupleAndScrolls() throws Exception {
		Phone.key(Constants.LEFT_KEY);
		// Picture 8 is shown; a tap at the bottom-left corner acts as the left soft key, Detail,
		// and opens its text.
		Phone.tap(5, 218);
		assertTrue(Phone.paint().words().endsWith(Constants.couples_detail[8]));
		String top = firstLine();
		Phone.key(Constants.DOWN_KEY);
		String scrolled = firstLine();
		assertTrue(!scrolled.equals(top));
		Phone.key(Constants.UP_KEY);
		assertEquals(top, firstLine());
		// A 25-pixel downward drag scrolls as far as one down key does, and the drag back as far
		// as one up.
		Phone.drag(88, 60, 88, 85);
		assertEquals(scrolled, firstLine());
		Phone.drag(88, 85, 88, 60);
		assertEquals(top, firstLine());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertEquals(8, picture());
		assertTrue(Phone.paint().shows("Detail"));

		// A '#' after a space ends the row there, and is not shown.
		assertArrayEquals(new String[] { "Raj and Nargis", "made 16" }, ScrollableTextFieldExt
				.getTextRows("Raj and Nargis #made 16", Font.getDefaultFont(), 176));
	}

	@Test
	public void d_smsFormSendsTheTextItHoldsToAValidNumberOnly() throws Exception {
		// The left soft key opens the detail again; as the form's text shows, the left key there
		// leaves the couple at 8, and the corner tap opens the SMS form.
		Phone.key(Constants.LEFT_SOFT_KEY);
		Phone.key(Constants.LEFT_KEY);
		Phone.tap(5, 218);
		Form form = Phone.waitFor(Form.class);
		assertTrue(same(MainCanvas.bottomAdd, ((ImageItem) form.get(0)).getImage()));
		TextField destination = (TextField) form.get(1);
		assertEquals("Destination Address", destination.getLabel());
		assertEquals(Constants.couples_detail_SMS[8], ((TextField) form.get(2)).getString());
		assertTrue(same(MainCanvas.topAdd, ((ImageItem) form.get(3)).getImage()));

		// An empty number and one with a letter are each refused with an alert whose OK returns to
		// the same form.
		String[] invalid = { "", "12a4" };
		for (String number : invalid) {
			destination.setString(number);
			Phone.command("Send");
			assertEquals("Invalid phone number", Phone.waitFor(Alert.class).getString());
			Phone.command("OK");
			assertSame(form, Phone.waitFor(Form.class));
		}

		// The message sent is the text as edited, not the couple's own.
		destination.setString("+4412345");
		((TextField) form.get(2)).setString("The couple, as the user wrote it");
		Phone.command("Send");
		Phone.waitForOutput("SMS to sms://+4412345: The couple, as the user wrote it");
		assertEquals("Message Sent", Phone.waitFor(Alert.class).getString());
		Phone.command("OK");
		Phone.waitFor(Form.class);
		Phone.command("Back");
		assertSame(topTen, Phone.waitFor(ShowTopTen.class));
	}
}
