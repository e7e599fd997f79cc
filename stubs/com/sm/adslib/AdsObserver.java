/*
 * Stand-in for the banner ad SDK's observer interface (the real SDK can't be had here).
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	/**
	 * ads holds a banner Image and then its click URL.
	 */
	void adsReceived(Vector ads);

	void adsReceivedError(int error);
}
