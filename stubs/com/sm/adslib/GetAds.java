/*
 * Stand-in for the banner ad SDK (the real SDK and its ad server can't be had here): each request
 * hands the observer a plain banner and a click URL of its own.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	private int width;
	private int height;
	private AdsObserver observer;
	private int requests = 0;

	public GetAds(MIDlet midlet, int smid, int width, int height,
			String stats, AdsObserver observer) {
		this.width = width;
		this.height = height;
		this.observer = observer;
	}

	/**
	 * Hands one banner to the observer on a thread of its own.
	 */
	public void getAdsBannerInThread(boolean first) {
		final int number = ++requests;
		new Thread(new Runnable() {
			public void run() {
				Image banner = Image.createImage(width - 40, height / 10);
				Graphics g = banner.getGraphics();
				g.setColor(0xf0e060);
				g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
				g.setColor(0);
				g.drawString("Ad " + number, banner.getWidth() / 2, 0,
						Graphics.HCENTER | Graphics.TOP);
				Vector ads = new Vector();
				ads.addElement(banner);
				ads.addElement("http://localhost/ads/" + number);
				observer.adsReceived(ads);
			}
		}).start();
	}
}
