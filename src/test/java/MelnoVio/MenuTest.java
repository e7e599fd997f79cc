/*
 * Drives the main menu with keys, taps, a screen turn and soft keys, and checks the colours,
 * fills, images and output that each paint or action leaves. The tests run in name order and share
 * the menu's selection: each one leaves the selection where the next expects it, so renaming or
 * reordering a test changes what its first key selects.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The main menu on the default 176 x 220 screen, after a server that does not know the SMID, so
 * CheckADD is not "Yes". Each test starts and ends on the menu; the last one exits.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	/** A point in the lower half of each item's button, which is 22 px high from 42, 69, ... */
	static final int[] ITEM_Y = { 57, 84, 111, 138, 165 };
	static MainCanvas menu;

	@BeforeClass
	public static void start() throws Exception {
		// A latch of zero lets every reply go at once, and no SMID is approved; the request
		// counter is never read.
		Phone.start("Yes", Phone.address(Phone.publisher(new AtomicInteger(), new CountDownLatch(0))));
		menu = Phone.waitFor(MainCanvas.class);
	}


	@Test
	public void a_adsBecomeTopThenBottomBannerAndAreDrawn() throws Exception {
		// adsReceived prints the ad before it keeps it, so the test waits for the URL itself.
		Phone.waitUntil("the first ad on top",
				() -> MainCanvas.topAddURL.equals("http://localhost/ads/1"));
		// Asks for one more ad; the test expects it in the bottom banner, with the top banner left
		// as it was.
		menu.getAds.getAdsBannerInThread(true);
		Phone.waitUntil("the second ad at the bottom",
				() -> MainCanvas.bottomAddURL.equals("http://localhost/ads/2"));
		Phone.settle();
		assertEquals("http://localhost/ads/1", MainCanvas.topAddURL);
		Phone.Painted painted = Phone.paint();
		assertTrue(painted.images.contains(MainCanvas.topAdd));
		assertTrue(painted.images.contains(MainCanvas.bottomAdd));
	}

	@Test
	public void b_keysAndTapsMoveOverItemsAndBanners() throws Exception {
		// A selected item's text is drawn in white (#ffffff) and the others in black (#0); Top 10
		// is selected first.
		assertTrue(Phone.paint().text("Top 10").startsWith("#ffffff"));
		assertTrue(Phone.paint().text("Disclaimer").startsWith("#0"));
		Phone.key(Constants.DOWN_KEY);
		assertTrue(Phone.paint().text("Disclaimer").startsWith("#ffffff"));
		Phone.key(Constants.UP_KEY, Constants.UP_KEY);
		// Two ups go from Disclaimer past Top 10 to the top banner, whose selection shows as a
		// fill at y 0.
		assertTrue(Phone.paint().fills.contains("#8000 y0"));
		assertTrue(Phone.paint().text("Top 10").startsWith("#0"));
		Phone.key(Constants.OK_KEY);
		Phone.waitForOutput("iOpenUrl http://localhost/ads/1");

		// Six downs walk from the top banner over the five items to the bottom banner, whose
		// selection fill is at y 196, that is 220 − 22 − 2.
		Phone.key(Constants.DOWN_KEY, Constants.DOWN_KEY, Constants.DOWN_KEY, Constants.DOWN_KEY,
				Constants.DOWN_KEY, Constants.DOWN_KEY);
		assertFalse(Phone.paint().fills.contains("#8000 y0"));
		assertTrue(Phone.paint().fills.contains("#96c800 y" + (220 - 22 - 2)));
		Phone.key(Constants.OK_KEY);
		Phone.waitForOutput("iOpenUrl http://localhost/ads/2");

		// The first tap on an item only selects it and the menu stays; a second tap on the
		// selected item opens it.
		Phone.tap(88, ITEM_Y[2]);
		assertTrue(Phone.paint().text("Help").startsWith("#ffffff"));
		assertTrue(Phone.paint().shows("Top 10"));
		Phone.tap(88, ITEM_Y[2]);
		assertEquals(Constants.helpText, Phone.paint().words());
		Phone.key(Constants.RIGHT_SOFT_KEY);
	}

	@Test
	public void c_disclaimerAndHelpShowTheirTextUntilRightSoftKey() throws Exception {
		Phone.tap(88, ITEM_Y[1]);
		Phone.key(Constants.OK_KEY);
		assertEquals(Constants.disclaimer, Phone.paint().words());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.paint().shows("Top 10"));
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		assertEquals(Constants.helpText, Phone.paint().words());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.paint().shows("Top 10"));
	}

	@Test
	public void d_aboutShowsTheJadAndOpensThePrivacyPolicy() throws Exception {
		Phone.tap(88, ITEM_Y[3]);
		Phone.key(Constants.OK_KEY);
		Phone.Painted painted = Phone.paint();
		assertEquals("MelnoVio Version 1.0.0 Developed By Sample Publisher Privacy Policy Back",
				painted.words());
		Phone.key(Constants.LEFT_SOFT_KEY);
		Phone.waitForOutput("iOpenUrl " + Constants.privacy_Policy);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.paint().shows("Top 10"));
	}

	@Test
	public void e_anotherScreenSizeShowsTheWarningUntilTheFirstComesBack() throws Exception {
		// From the default size, the turn to 220 x 176 brings up the warning; the down pressed
		// under it must not move the selection, as About, chosen in test d, is still selected
		// afterwards.
		Phone.resize(176, 220);
		Phone.resize(220, 176);
		assertTrue(Phone.paint().shows("screen orientation change"));
		Phone.key(Constants.DOWN_KEY);
		Phone.resize(176, 220);
		Phone.Painted painted = Phone.paint();
		assertFalse(painted.shows("screen orientation change"));
		assertTrue(painted.text("About").startsWith("#ffffff"));
		Phone.key(Constants.DOWN_KEY);
		assertTrue(Phone.paint().text("Exit").startsWith("#ffffff"));
	}

	@Test
	public void f_topTenBannersComeFromIADView() throws Exception {
		// Exit is selected after test e, so the first tap selects Top 10 and the second opens it.
		Phone.tap(88, ITEM_Y[0]);
		Phone.tap(88, ITEM_Y[0]);
		Phone.waitFor(ShowTopTen.class);
		// With CheckADD not "Yes", both banners are expected from IADView, whose click URLs hold
		// /iads/.
		assertTrue(ShowTopTen.topAddURL.startsWith("http://localhost/iads/"));
		assertTrue(ShowTopTen.bottomAddURL.startsWith("http://localhost/iads/"));
		Phone.key(Constants.RIGHT_SOFT_KEY);
		Phone.waitFor(MainCanvas.class);
	}

	@Test
	public void z_rightSoftKeyEndsAtOnceWithoutEndAd() throws Exception {
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.ended());
		// Output was last cleared by the wait in test d, so only what was printed since then is
		// searched.
		assertEquals(-1, Phone.output().indexOf("full-screen ad at end"));
	}
}
