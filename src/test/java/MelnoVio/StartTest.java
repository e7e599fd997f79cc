/*
 * With IOF No and nothing answering at WWWD, a start shows the start ad, then the loading screen,
 * then the menu, and keeps CheckADD as Yes. The tests run in name order, as b starts from the menu
 * that a leaves.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A start with IOF "No": no server is asked, and on Exit the end ad runs before the MIDlet ends.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("No", Phone.deadAddress());
	}

	@Test
	public void a_startAdThenLoadingScreenThenMenuAndCheckADDKept() throws Exception {
		Phone.waitFor(LoadingCanvas.class);
		Phone.waitFor(MainCanvas.class);
		assertTrue(Phone.output().contains("full-screen ad at start"));
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Phone.paint().shows("Top 10"));
	}

	@Test
	public void b_exitItemEndsAfterTheEndAd() throws Exception {
		// Four downs from Top 10 reach Exit, the fifth item; the MIDlet ends only after the end
		// ad.
		Phone.key(Constants.DOWN_KEY, Constants.DOWN_KEY, Constants.DOWN_KEY, Constants.DOWN_KEY);
		assertTrue(Phone.paint().text("Exit").startsWith("#ffffff"));
		assertFalse(Phone.ended());
		Phone.key(Constants.OK_KEY);
		Phone.waitForEnd();
		assertTrue(Phone.output().contains("full-screen ad at end"));
	}
}
