/*
 * Draws a full-screen canvas with a five-button menu and three text screens, with top and bottom
 * ad banners that can be highlighted or tapped to open their URLs. The constructor loads and
 * scales the images and works out where the text and buttons start. It then asks for ads and
 * starts a thread that repaints every 100 ms. Key and pointer handlers change selectedIndex,
 * screen and the static banner flags, and paint reads them on the next frame. adsReceived fills
 * the static banner images and URLs one at a time, and SMSSend reads them too.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements AdsObserver {

	ApplicationMidlet midlet;
	/**
	 * Indexes menuItems, but can go to -1 while the top banner is selected and to menuCount while
	 * the bottom banner is selected.
	 */
	private int selectedIndex = 0;
	/**
	 * 0 is the menu, 1 the disclaimer, 2 About and 3 Help, as keyPressed sets them.
	 */
	private int screen = 0;
	/**
	 * paint draws the screens only when this is 1; any other value fills the canvas yellow.
	 * keyPressed and resetState set it back to 1.
	 */
	private int state = 1;

	private Image mainImage;
	private Image buttonImage;
	private Image buttonAltImage;
	private Image backImage;
	/**
	 * Static so that the static drawTop and drawBottom can use it; sizeChanged updates it.
	 */
	static int screenWidth;
	private static int screenHeight;
	private String[] menuItems = { "Top 10", "Disclaimer", "Help", "About",
			"Exit" };
	private int menuY = 0;
	private int disclaimerY;
	private int helpY;
	private String[] disclaimerLines;
	private String[] helpLines;
	private Font font;
	private int gap = 5;

	private ScrollableTextFieldExt scrollableText = null;
	private boolean orientationWrong = false;
	/**
	 * Highlight flags shared by paint, the input handlers and the static draw methods; a set flag
	 * makes OK open that banner's URL.
	 */
	private static boolean topSelected = false;
	private static boolean bottomSelected = false;
	/**
	 * Placeholder banners until adsReceived replaces them; SMSSend reads these statics when it
	 * builds its form.
	 */
	public static Image topAdd = null;
	public static Image bottomAdd = null;
	public static Image messageBox = null;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	public static boolean isTimeUp = false;
	public static int hitNumber = 0;
	public static int hitCount = 0;
	public GetAds getAds = null;
	/**
	 * Used both as the scaled button width and as the horizontal hit range in pointerPressed.
	 */
	private int buttonHalfWidth = 100;
	/**
	 * Set by any pointer event; once true, paint draws the back image on every screen but the
	 * menu.
	 */
	public static boolean isTouchEnable = false;
	private int menuCount = 0;
	/**
	 * Gives the message box height: 320 - 2 * (40 + 10) = 220.
	 */
	private int margin = 40;
	private boolean firstSize = true;
	/**
	 * Starts at 1, so the first ad delivered fills the top banner.
	 */
	private int adCount = 1;

	public MainCanvas(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		menuCount = menuItems.length;
		// Captured once here; later sizes reach these fields only through sizeChanged.
		screenWidth = getWidth();
		screenHeight = getHeight();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		// Passing this registers the canvas as the observer that receives adsReceived.
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.smidNumber,
				screenWidth, screenHeight, ConfigValue.stats, this);

		// 20 narrower and 50 shorter than the screen; paint translates by (10, 25), leaving 10 px
		// at each side and 25 px above and below.
		scrollableText = new ScrollableTextFieldExt((screenWidth - 20),
				(screenHeight - 50));
		scrollableText.setText(Constants.disclaimer);

		// Any exception while loading or scaling is swallowed, and the remaining images keep their
		// earlier values.
		try {
			int buttonHeight = CommanFunctions.getPercentage(screenHeight, 10);
			// Button height never exceeds 40.
			if (buttonHeight > 40) {
				buttonHeight = 40;
			}

			messageBox = Image.createImage("/messageBox.png");
			int messageBoxHeight = screenHeight - 2 * (margin + 10);
			// On short screens the box uses almost the full height: 208 gives 190 instead of 108.
			if (screenHeight <= 208) {
				messageBoxHeight = screenHeight - 18;
			}
			System.out.println("messageBoxHeight " + messageBoxHeight
					+ " heigth  " + screenHeight);

			messageBox = CommanFunctions.scale(messageBox, screenWidth,
					messageBoxHeight);

			buttonHalfWidth = CommanFunctions.getPercentage(screenWidth, 80);
			// Narrow screens get a fixed button width of 120.
			if (screenWidth <= 128) {
				buttonHalfWidth = 120;
			}
			mainImage = Image.createImage("/main.png");

			backImage = Image.createImage("/back.png");
			if (screenWidth <= 128) {
				backImage = CommanFunctions.scale(backImage,
						backImage.getWidth(), 30);
			}
			// The background is drawn unscaled only at exactly 240x320.
			if (screenWidth != 240 || screenHeight != 320) {
				mainImage = CommanFunctions.scale(mainImage, screenWidth,
						screenHeight);
			}

			buttonImage = Image.createImage("/Button_1.png");
			buttonImage = CommanFunctions.scale(buttonImage, buttonHalfWidth,
					buttonHeight);
			buttonAltImage = Image.createImage("/Button_2.png");
			buttonAltImage = CommanFunctions.scale(buttonAltImage,
					buttonHalfWidth, buttonHeight);

			// Banners are screenWidth - 40 wide and as tall as a button.
			topAdd = Image.createImage("/topadd.png");
			topAdd = CommanFunctions.scale(topAdd, screenWidth - 40,
					buttonHeight);
			bottomAdd = Image.createImage("/bottamad.png");
			bottomAdd = CommanFunctions.scale(bottomAdd, screenWidth - 40,
					buttonHeight);

		} catch (Exception e) {
		}

		// Wraps both texts once, for screens wider than 128 where paint draws these lines.
		disclaimerLines = ScrollableTextFieldExt.getTextRows(Constants.disclaimer,
				font, screenWidth - 20);
		helpLines = ScrollableTextFieldExt.getTextRows(Constants.helpText, font,
				screenWidth - 20);
		// Centres the button stack vertically, e.g. height 320, buttons 32 high, gap 5: (320 - 37
		// * 5) / 2 = 67.
		menuY = (screenHeight - (buttonImage.getHeight() + gap)
				* menuItems.length) / 2;
		// Same centring for the wrapped text; a result below zero starts the text above the top
		// edge.
		disclaimerY = (screenHeight - (font.getHeight() + gap)
				* disclaimerLines.length) / 2;
		helpY = (screenHeight - (font.getHeight() + gap) * helpLines.length) / 2;
		startAds();
		// The loop has no exit, so the canvas repaints every 100 ms for as long as the thread runs
		// and picks up changes made on other threads.
		Thread thread = new Thread(new Runnable() {
			public void run() {

				while (true) {
					try {
						Thread.sleep(100);
					} catch (Exception e) {
					}
					mypaint();
				}
			}
		});
		thread.start();
	}

	/**
	 * The first call only records the size, in Constants.CANVAS_WIDTH and CANVAS_HEIGHT. Any later
	 * other size sets orientationWrong, which makes keyPressed ignore keys and paint draw the
	 * warning over everything, until the first size comes back.
	 */
	protected void sizeChanged(int w, int h) {
		if (!firstSize) {
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				orientationWrong = false;
			} else {
				orientationWrong = true;
			}
		} else {
			Constants.CANVAS_WIDTH = w;
			Constants.CANVAS_HEIGHT = h;
		}
		// Width and height follow every size, even a wrong orientation, but menuY, the wrapped
		// lines and the scaled images keep the values the constructor computed.
		screenWidth = w;
		screenHeight = h;
		firstSize = false;
	}

	private void startAds() {

		// When the two strings match ignoring case, the ads are requested at once with false.
		// Otherwise a thread waits one second and requests them with true.
		if (ApplicationMidlet.isRFWP
				.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		} else {

			Thread thread = new Thread(new Runnable() {

				public void run() {

					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					getAds.getAdsBannerInThread(true);
				}
			});
			thread.start();
		}
	}

	/**
	 * Returns start plus the absolute random value modulo limit - start, e.g. randam(5, 10) gives
	 * 5 + (val % 5), in 5..9.
	 */
	public static int randam(int start, int limit) {
		Random rand = new Random();

		int val = Math.abs(rand.nextInt());
		int diff = limit - start;

		return start + (val % diff);
	}

	/**
	 * Sets state back to 1 and repaints at once through mypaint.
	 */
	final void resetState() {
		state = 1;
		mypaint();
	}

	/**
	 * The order of steps is content, then banners over it, then the back image, then the
	 * orientation warning, so each later layer covers the earlier ones.
	 */
	public void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);
		if (state == 1) {
			if (screen == 0) {
				g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);

				g.setColor(0x00ffffff);
				int menuPaintY = menuY;
				for (byte i = 0; i < menuItems.length; i++) {
					// The highlighted button image shows only while no banner is selected, while
					// the text colour at 227 follows selectedIndex alone.
					if (i == selectedIndex && !topSelected && !bottomSelected) {
						g.drawImage(buttonImage, screenWidth / 2,
								menuPaintY, Graphics.HCENTER
										| Graphics.TOP);
					} else {
						g.drawImage(buttonAltImage, screenWidth / 2,
								menuPaintY, Graphics.HCENTER
										| Graphics.TOP);
					}
					if (i == selectedIndex) {
						g.setColor(0x00ffffff);
					} else
						g.setColor(0x00000000);
					// Text sits gap px below the button top on wider screens and 1 px below it on
					// screens 128 wide or less.
					if (screenWidth > 128) {
						g.drawString(menuItems[i], screenWidth / 2, menuPaintY
								+ gap, Graphics.HCENTER | Graphics.TOP);
					} else {
						g.drawString(menuItems[i], screenWidth / 2, menuPaintY
								+ 1, Graphics.HCENTER | Graphics.TOP);
					}
					// Same step as menuY and the hit test in pointerPressed, so taps line up with
					// drawn buttons.
					menuPaintY += buttonImage.getHeight() + gap;
				}
			} else if (screen == 1) {

				g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0x00000000);

				// Wide screens draw the pre-wrapped lines without scrolling; narrow ones draw
				// scrollableText, which UP and DOWN scroll.
				if (screenWidth > 128) {
					g.setClip(0, 0, screenWidth, screenHeight);
					g.setColor(0x00000000);
					int lineY = disclaimerY;
					for (byte i = 0; i < disclaimerLines.length; i++) {
						g.drawString(disclaimerLines[i], screenWidth / 2,
								lineY + gap, Graphics.HCENTER | Graphics.TOP);
						lineY += font.getHeight() + gap;
					}
					g.setClip(0, 0, screenWidth, screenHeight);
				} else {
					g.setClip(0, 0, screenWidth, screenHeight);
					// The shift places the field inside its margins; translating back keeps the
					// banners drawn later in screen coordinates.
					g.translate(10, 25);
					scrollableText.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, screenWidth, screenHeight);
				}
			} else if (screen == 2) {

				g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0x00000000);

				// Starts two font heights above centre; the four lines are spaced font height + 5
				// apart.
				int paintY = screenHeight / 2 - (font.getHeight() << 1);
				g.drawString(ConfigValue.appName, screenWidth / 2, paintY,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString(ConfigValue.version, screenWidth / 2, paintY
						+ font.getHeight() + 5, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("Developed By", screenWidth / 2, paintY
						+ 2 * (font.getHeight() + 5), Graphics.HCENTER
						| Graphics.TOP);
				g.drawString(ConfigValue.vendor, screenWidth / 2, paintY
						+ 3 * (font.getHeight() + 5), Graphics.HCENTER
						| Graphics.TOP);

				// A bottom strip one font high carries the soft-key labels that LEFT_SOFT_KEY and
				// RIGHT_SOFT_KEY act on in keyPressed.
				g.setColor(Constants.appThemeColorCode);
				g.fillRect(0, screenHeight - font.getHeight(), screenWidth,
						font.getHeight());
				g.setColor(Constants.appFontColorCode);
				g.drawString("Privacy Policy", 0, screenHeight, Graphics.LEFT
						| Graphics.BOTTOM);
				g.drawString("Back", screenWidth, screenHeight, Graphics.RIGHT
						| Graphics.BOTTOM);

			} else if (screen == 3) {

				g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0x00000000);

				if (screenWidth > 128) {
					int lineY = helpY;
					for (byte i = 0; i < helpLines.length; i++) {
						g.drawString(helpLines[i], screenWidth / 2,
								lineY + gap, Graphics.HCENTER | Graphics.TOP);
						lineY += font.getHeight() + gap;
					}
				} else {
					g.setClip(0, 0, screenWidth, screenHeight);
					g.translate(10, 25);
					scrollableText.paint(g);
					g.translate(-10, -25);
					g.setClip(0, 0, screenWidth, screenHeight);
				}
			}
		} else {

			g.setColor(0x00ffff00);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		drawTop(g);
		// On About the bottom banner is lifted by one font height so it sits above the soft-key
		// strip.
		if (screen != 2) {
			drawBottom(g, 0);
		} else {

			drawBottom(g, font.getHeight());
		}
		if (isTouchEnable && screen != 0) {
			g.drawImage(backImage, screenWidth, screenHeight, Graphics.RIGHT
					| Graphics.BOTTOM);
		}
		if (orientationWrong) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.setColor(0);
			g.drawString("screen orientation change", screenWidth / 2, 55,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("is not supported", screenWidth / 2, 75,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Please switch back to", screenWidth / 2, 95,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("previous screen orientation", screenWidth / 2,
					115, Graphics.HCENTER | Graphics.TOP);
			return;
		}
	}

	/**
	 * Also stores the banner height in ShowTopTen.topAddHeght on each draw; the highlight band is
	 * 5 px taller than the banner.
	 */
	public static void drawTop(Graphics g) {
		if (topAdd != null) {
			ShowTopTen.topAddHeght = topAdd.getHeight();
			if (topSelected) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, 0, screenWidth, topAdd.getHeight() + 5);
			}
			g.drawImage(topAdd, screenWidth / 2, 1, Graphics.HCENTER
					| Graphics.TOP);
		}
	}

	/**
	 * fixY lifts the banner; the highlight band reaches 2 px beyond it above and below.
	 */
	public static void drawBottom(Graphics g, int fixY) {
		if (bottomAdd != null) {
			if (bottomSelected) {
				g.setColor(150, 200, 0);
				g.fillRect(0, screenHeight - (bottomAdd.getHeight() + fixY)
						- 2, screenWidth, bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, screenWidth / 2, screenHeight - fixY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * serviceRepaints makes the queued paint finish before this returns, for callers on the timer
	 * thread, input handlers and ad callbacks.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * DOWN_KEY moves the selection forward, UP_KEY moves it back, OK_KEY activates, LEFT_SOFT_KEY
	 * opens the privacy policy on the About screen, and RIGHT_SOFT_KEY goes back or stops the
	 * midlet on the menu.
	 */
	public void keyPressed(int key) {
		if (orientationWrong) {
			return;
		}
		// Any key clears a non-1 state before it is handled.
		state = 1;
		if (key == Constants.DOWN_KEY) {

			if (screen == 0) {
				// Past the last item the selection moves to the bottom banner as index menuCount,
				// or wraps to 0 without one; from index 4, DOWN gives 5 and the bottom banner.
				selectedIndex++;
				if (selectedIndex >= menuCount) {

					if (bottomAdd != null) {
						selectedIndex = menuCount;
						topSelected = false;
						bottomSelected = true;

					} else {
						selectedIndex = 0;
					}

				} else {
					topSelected = false;
					bottomSelected = false;
				}
			} else if ((screen == 1) || (screen == 3 && screenWidth <= 128)) {
				scrollableText.scrollDown();
			} else {
				// On screens that do not scroll, DOWN and UP move the highlight to the bottom or
				// top banner.
				if (bottomAdd != null) {

					topSelected = false;
					bottomSelected = true;

				}
			}
		} else if (key == Constants.UP_KEY) {
			System.out.println("screen " + screen);
			if (screen == 0) {
				// Before the first item the selection moves to the top banner as -1, or wraps to
				// menuCount - 1 without one.
				selectedIndex--;
				if (selectedIndex < 0) {

					if (topAdd != null) {
						selectedIndex = -1;
						topSelected = true;
						bottomSelected = false;
					} else {
						selectedIndex = menuCount - 1;
					}

				} else {
					topSelected = false;
					bottomSelected = false;
				}
			} else if ((screen == 1) || (screen == 3 && screenWidth <= 128)) {
				scrollableText.scrollUp();
			} else {
				if (topAdd != null) {
					bottomSelected = false;
					topSelected = true;
				}
			}

		} else if (key == Constants.OK_KEY) {

			// Banner flags take priority over selectedIndex, so OK on a sub-screen opens a banner
			// URL instead of a menu item.
			if (topSelected) {
				if (topAdd != null) {
					midlet.iOpenUrl(topAddURL);
				}
			} else if (bottomSelected) {
				if (bottomAdd != null) {
					midlet.iOpenUrl(bottomAddURL);
				}

			} else {
				if (selectedIndex == 0) {
					midlet.callShowTopTen();
				} else if (selectedIndex == 1) {
					// Each sub-screen opens with the top banner highlighted, so fire there opens
					// topAddURL. Going back with RIGHT_SOFT_KEY clears both flags.
					topSelected = true;
					screen = 1;
					// One scrollable field serves both texts, so its text is replaced on each
					// entry.
					scrollableText.setText(Constants.disclaimer);
				} else if (selectedIndex == 2) {
					topSelected = true;
					screen = 3;
					scrollableText.setText(Constants.helpText);
				} else if (selectedIndex == 3) {
					topSelected = true;
					screen = 2;
				} else if (selectedIndex == 4) {
					midlet.midpStop();
				}
			}

		}

		else if (key == Constants.LEFT_SOFT_KEY) {
			if (screen == 2) {

				ApplicationMidlet.midlet
						.iOpenUrl(Constants.privacy_Policy);
			}
		} else if (key == Constants.RIGHT_SOFT_KEY) {
			// Back clears both banner flags so the menu shows a button highlighted again.
			if (screen != 0) {
				screen = 0;
				bottomSelected = false;
				topSelected = false;
			} else {
				midlet.midpStop();
			}
		}
		mypaint();
	}

	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;

		// Hands twice the font height to ShowTopTen.
		ShowTopTen.fontHeight = font.getHeight() << 1;

		if (topAdd != null) {
			// A tap inside the top banner's drawn area opens its URL at once, with no selection
			// step.
			if (y > 1 && y < topAdd.getHeight()) {
				if (x > (screenWidth / 2 - topAdd.getWidth() / 2)
						&& (x < screenWidth / 2 + topAdd.getWidth() / 2)) {
					midlet.iOpenUrl(topAddURL);
				}
			}

		}
		if (bottomAdd != null) {
			if (y > (screenHeight - bottomAdd.getHeight()) && y < screenHeight) {
				if (x > (screenWidth / 2 - bottomAdd.getWidth() / 2)
						&& (x < screenWidth / 2 + bottomAdd.getWidth() / 2)) {
					// Taps over the back image's column are left for the back-corner check below.
					if (x < (screenWidth - backImage.getWidth())) {
						midlet.iOpenUrl(bottomAddURL);
					}

				}
			}
		}
		// Menu buttons are hit-tested only on the menu screen, walking down the buttons the same
		// way paint does.
		if (screen == 0) {
			int itemY = menuY;
			byte selectedItem = -1;
			for (byte i = 0; i < menuItems.length; i++) {
				// A hit needs x within buttonHalfWidth of the centre and y within the button, which
				// is drawn from itemY down.
				if ((x > (screenWidth / 2 - buttonHalfWidth))
						&& (x < screenWidth / 2 + buttonHalfWidth)) {
					if ((y >= itemY)
							&& (y < (itemY + buttonImage.getHeight()))) {
						selectedItem = i;
						break;
					}
				}

				itemY += buttonImage.getHeight() + gap;
			}
			if (selectedItem != -1) {
				topSelected = false;
				bottomSelected = false;

				// Tapping the item that is already selected activates it through keyPressed(OK_KEY). A
				// first tap only moves the selection.
				if (selectedIndex == selectedItem) {
					keyPressed(Constants.OK_KEY);
				}
				// Set after keyPressed runs, which already acted on the same index.
				selectedIndex = selectedItem;
			}
		}

		// This corner is checked on every screen. On screen 0, keyPressed(RIGHT_SOFT_KEY) stops the
		// midlet.
		if ((x > (screenWidth - backImage.getWidth()))
				&& (y > (screenHeight - backImage.getHeight()))) {
			System.out.println(" Touch On Back Button ");
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;
	}

	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;

	}

	/**
	 * The vector is read as an Image at 0 and a URL string at 1; shorter or null input changes no
	 * banner but still repaints and counts.
	 */
	public void adsReceived(Vector ads) {
		try {
			System.out.println("adsReceived " + ads);
			if (ads != null && ads.size() >= 2) {
				// odd calls fill the top banner, even calls the bottom one
				if (adCount % 2 != 0) {
					if (ads.elementAt(0) instanceof Image) {
						topAdd = (Image) ads.elementAt(0);
						topAddURL = (String) ads.elementAt(1);
					}
				} else {
					if (ads.elementAt(0) instanceof Image) {
						bottomAdd = (Image) ads.elementAt(0);
						bottomAddURL = (String) ads.elementAt(1);
					}

				}
			}
			mypaint();
			adCount++;
		} catch (Exception e) {
		}

	}

	/**
	 * Errors change nothing; the placeholder or last received banners stay.
	 */
	public void adsReceivedError(int arg0) {

	}
}
