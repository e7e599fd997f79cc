package MelnoVio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the screens: percentages, image scaling and alerts.
 */
public class CommanFunctions implements CommandListener {

	/**
	 * percent of value, rounded down: 10 of 320 is 32.
	 */
	public static int getPercentage(int value, int percent) {
		// Multiplying first keeps the fraction: 15 percent of 176 is 2640 / 100 = 26, where 176 /
		// 100 * 15 would give 15.
		return value * percent / 100;
	}

	/**
	 * Resamples image to width by height, taking for each pixel the nearest source pixel.
	 */
	public static Image scale(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] scaled = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Because y < height, y * sourceHeight / height stays below sourceHeight, so the index
			// never leaves the source. Shrinking 220 rows to 110, row 10 reads source row 20.
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				scaled[y * width + x] = source[sourceRow + x * sourceWidth / width];
			}
		}
		// True keeps each pixel's alpha, so transparent parts of the source stay transparent.
		return Image.createRGBImage(scaled, width, height, true);
	}

	/**
	 * Shows text in an alert; when it is dismissed, the screen shown before comes back.
	 */
	public static void showAlert(String text) {
		ApplicationMidlet.display.setCurrent(new Alert(ConfigValue.appName, text,
				null, AlertType.INFO));
	}

	/**
	 * Shows text in an alert that stays until it is dismissed, and then ends the MIDlet.
	 */
	public void showAlertExit(String text) {
		Alert alert = new Alert(ConfigValue.appName, text, null, AlertType.ERROR);
		// FOREVER keeps the alert up until a command is chosen.
		alert.setTimeout(Alert.FOREVER);
		// With a listener set, dismissing calls commandAction instead of going back to the
		// previous screen.
		alert.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(alert);
	}

	/**
	 * Any command on the alert ends the MIDlet, including its default dismiss.
	 */
	public void commandAction(Command c, Displayable d) {
		ApplicationMidlet.midlet.destroyApp(true);
	}
}
