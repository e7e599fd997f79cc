package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while the app starts. Once flag is set, and while this is the screen shown, it hands on to
 * the main menu; an alert shown over it keeps it waiting.
 */
public class LoadingCanvas extends Canvas implements Runnable {

	private ApplicationMidlet midlet;
	/**
	 * Volatile, so the polling thread sees a set made on another thread.
	 */
	public volatile boolean flag;

	public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
		this.midlet = midlet;
		this.flag = flag;
		setFullScreenMode(true);
		// The thread starts as soon as the canvas is built, not when it is shown.
		new Thread(this).start();
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	public void run() {
		// Checked every 500 ms, so the menu may follow up to half a second after both conditions
		// hold.
		while (!(flag && isShown())) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		midlet.callMainCanvas();
	}
}
