/*
 * Stand-in for the full-screen ad SDK (the real SDK and its ad server can't be had here): it shows
 * no ad and goes straight on to what follows the ad.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {

	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smid, String stats,
			FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		System.out.println("full-screen ad at start");
		observer.startMainApp();
	}

	public void showAtEnd() {
		System.out.println("full-screen ad at end");
		observer.ExisMainApp();
	}
}
