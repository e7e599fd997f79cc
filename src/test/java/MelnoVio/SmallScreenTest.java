/*
 * Opens Disclaimer and Help on a 128 x 160 device, where their text scrolls, and checks that down
 * and up move it, going by where the first line of text is drawn.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Disclaimer and Help on a screen 128 pixels wide, where their text scrolls.
 */
public class SmallScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("No", Phone.deadAddress(), "--resizableDevice", "128", "160");
		Phone.waitFor(MainCanvas.class);
	}

	/** The place of the first line of text on the screen. */
	static int firstLineY() {
		Phone.Painted painted = Phone.paint();
		String place = painted.places.get(0);
		// Takes the number after " y": "#0 y42" gives 42, the line's y with the translation
		// included.
		return Integer.parseInt(place.substring(place.indexOf(" y") + 2));
	}

	@Test
	public void disclaimerAndHelpScrollWithDownAndUp() throws Exception {
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		assertEquals(Constants.disclaimer, Phone.paint().words());
		int top = firstLineY();
		Phone.key(Constants.DOWN_KEY);
		// One down moves the text up by 25 pixels; one up puts it back.
		assertEquals(top - 25, firstLineY());
		Phone.key(Constants.UP_KEY);
		assertEquals(top, firstLineY());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.paint().shows("Top 10"));

		// Disclaimer stays selected after going back, so one down reaches Help.
		Phone.key(Constants.DOWN_KEY, Constants.OK_KEY);
		assertEquals(Constants.helpText, Phone.paint().words());
		Phone.key(Constants.DOWN_KEY);
		assertTrue(firstLineY() < top);
		Phone.key(Constants.UP_KEY);
		assertEquals(top, firstLineY());
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.paint().shows("Top 10"));
	}
}
