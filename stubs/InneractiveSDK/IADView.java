/*
 * Stand-in for the second banner ad SDK (the real SDK and its ad server can't be had here): each
 * call gives a plain banner and a click URL of its own.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	private static int requests = 0;

	public static Vector getBannerAdData(MIDlet midlet) {
		int number = ++requests;
		Image banner = Image.createImage(136, 20);
		Graphics g = banner.getGraphics();
		g.setColor(0x60e0f0);
		g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
		g.setColor(0);
		g.drawString("IA ad " + number, banner.getWidth() / 2, 0,
				Graphics.HCENTER | Graphics.TOP);
		Vector data = new Vector();
		data.addElement(banner);
		data.addElement("http://localhost/iads/" + number);
		return data;
	}
}
