package MelnoVio;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.ui.CommandUI;

import publisher.PublisherServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Starts ApplicationMidlet under MicroEmulator's Headless with the shipped JAD, a few attributes
 * replaced, and acts on it as the phone does: keys, taps, drags, soft-key commands, and a record of
 * what the current screen paints. One start a JVM: each test class starts the phone once.
 */
class Phone {

	/** What has been written to standard output since the start, or since waitForOutput. */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	static void start(String iof, String wwwd, String... options) throws IOException {
		// Needs the build to have put the JAD in target/classes first.
		String jad = new String(Files.readAllBytes(Paths.get("target/classes/MelnoVio.jad")), "UTF-8");
		// (?m) makes ^ and $ match each line, so only the IOF and WWWD lines change. A JAD without
		// them keeps its text.
		jad = jad.replaceAll("(?m)^IOF: .*$", "IOF: " + iof).replaceAll("(?m)^WWWD: .*$", "WWWD: " + wwwd);
		File file = File.createTempFile("MelnoVio", ".jad");
		file.deleteOnExit();
		Files.write(file.toPath(), jad.getBytes("UTF-8"));
		final PrintStream console = System.out;
		// Every byte goes both to out, for the tests, and to the real console. Autoflush is on.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				out.write(b);
				console.write(b);
			}
		}, true, "UTF-8"));
		final List<String> args = new ArrayList<String>(Arrays.asList(options));
		// The options come first and the MIDlet class last. The system class loader makes the
		// MIDlet's statics the same ones the tests read.
		args.addAll(Arrays.asList("--usesystemclassloader", "--propertiesjad", file.getPath(),
				"MelnoVio.ApplicationMidlet"));
		// Headless runs on its own thread so start returns at once, and the tests then wait for
		// screens.
		new Thread(new Runnable() {
			public void run() {
				Headless.main(args.toArray(new String[0]));
			}
		}).start();
	}

	/**
	 * Starts the stand-in publisher's server, approving these SMIDs, on this machine. It counts the
	 * requests in asked and holds each reply until reply is counted down. Gives its address.
	 */
	static HttpServer publisher(final AtomicInteger asked, final CountDownLatch reply,
			String... approved) throws IOException {
		final PublisherServer publisher = new PublisherServer(Arrays.asList(approved));
		// Port 0 lets the system choose a free port. The context "/" takes every path, /check
		// included.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				asked.incrementAndGet();
				try {
					// The result of await is ignored: a latch that is never counted down only
					// delays each reply by 10 s.
					reply.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
				publisher.handle(exchange);
			}
		});
		server.start();
		return server;
	}

	static String address(HttpServer server) {
		return "http://localhost:" + server.getAddress().getPort() + "/check";
	}

	/** An address on this machine where nothing answers. */
	static String deadAddress() throws IOException {
		// The port was free at close, so nothing listens there, and a request is refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return "http://localhost:" + socket.getLocalPort() + "/check";
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
	}

	static Displayable current() {
		// The display is null until startApp has run.
		return ApplicationMidlet.display == null ? null : ApplicationMidlet.display.getCurrent();
	}

	static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		// Polls every 20 ms and fails after 10 s, naming the screen then shown.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what + "; the phone shows " + current());
			}
			Thread.sleep(20);
		}
	}

	static String output() throws IOException {
		return out.toString("UTF-8");
	}

	/** Waits until text is written to standard output, then forgets what was written. */
	static void waitForOutput(final String text) throws Exception {
		waitUntil(text, new Callable<Boolean>() {
			public Boolean call() throws IOException {
				return output().contains(text);
			}
		});
		// After this, output() holds only what is written later, so earlier text can't satisfy the
		// next wait.
		out.reset();
	}

	static <T> T waitFor(final Class<T> screen) throws Exception {
		waitUntil(screen.getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				return screen.isInstance(current());
			}
		});
		return screen.cast(current());
	}

	/** Waits until the phone has handled every event sent so far, or the MIDlet has ended. */
	static void settle() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		// callSerially runs after the events already queued, so the count-down shows they were
		// handled.
		ApplicationMidlet.display.callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		long end = System.currentTimeMillis() + 10000;
		// It also stops once the MIDlet has ended, as nothing is left to serve the call, or after
		// 10 s, without failing.
		while (!done.await(20, TimeUnit.MILLISECONDS) && !ended() && System.currentTimeMillis() < end) {
		}
	}

	static void key(int... codes) throws InterruptedException {
		for (int code : codes) {
			// The same display is released, as a key that ends the MIDlet leaves it none.
			DisplayAccess access = access();
			access.keyPressed(code);
			access.keyReleased(code);
		}
		settle();
	}

	static void tap(int x, int y) throws InterruptedException {
		access().pointerPressed(x, y);
		access().pointerReleased(x, y);
		settle();
	}

	/** Presses at the first point, then drags in steps of 5 pixels to the second. */
	static void drag(int x, int y, int toX, int toY) throws InterruptedException {
		access().pointerPressed(x, y);
		settle();
		// 150 to 40 is 110 px, so 22 steps. Under 5 px there are no steps, only press and release.
		// The last step always lands on the target.
		int steps = Math.max(Math.abs(toX - x), Math.abs(toY - y)) / 5;
		for (int i = 1; i <= steps; i++) {
			access().pointerDragged(x + (toX - x) * i / steps, y + (toY - y) * i / steps);
			settle();
		}
		access().pointerReleased(toX, toY);
		settle();
	}

	/** Chooses the current screen's command with this label, as its soft key does. */
	static void command(String label) throws InterruptedException {
		Vector commands = access().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				// Only the first command with the label is chosen.
				access().commandAction(command, current());
				settle();
				return;
			}
		}
		fail("no command " + label + " on " + current());
	}

	/** Resizes the phone's screen, as a turn of the phone does. */
	static void resize(int width, int height) throws InterruptedException {
		((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay())
				.setDisplayRectangle(new Rectangle(0, 0, width, height));
		// Tells the current screen its size changed, as the emulator does on a turn.
		access().sizeChanged();
		settle();
	}

	/** True once the MIDlet has ended and the phone has gone back to its launcher. */
	static boolean ended() {
		return MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet;
	}

	static void waitForEnd() throws Exception {
		waitUntil("the MIDlet to end", new Callable<Boolean>() {
			public Boolean call() {
				return ended();
			}
		});
	}

	static Painted paint() {
		Painted painted = new Painted();
		// Paints into the recording Graphics below, not onto the screen.
		access().paint(painted);
		return painted;
	}

	/** What one paint of the current screen drew: texts with their colour and place, fills, images. */
	static class Painted extends Graphics {
		final List<String> texts = new ArrayList<String>();
		final List<String> places = new ArrayList<String>();
		final List<String> fills = new ArrayList<String>();
		final List<Image> images = new ArrayList<Image>();
		private int color;
		private Font font = Font.getDefaultFont();

		public void drawString(String text, int x, int y, int anchor) {
			texts.add(text);
			// Only colour and screen y are kept: the translation is added, and x and the anchor
			// are dropped.
			places.add("#" + Integer.toHexString(color) + " y" + (y + getTranslateY()));
		}

		public void fillRect(int x, int y, int width, int height) {
			fills.add("#" + Integer.toHexString(color) + " y" + (y + getTranslateY()));
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			images.add(image);
		}

		/** The colour and place at which text was drawn, as "#ffffff y42", or null. */
		String text(String text) {
			// The first drawing of that text counts.
			int i = texts.indexOf(text);
			return i < 0 ? null : places.get(i);
		}

		boolean shows(String text) {
			return texts.contains(text);
		}

		/** All texts drawn, in order, joined by spaces. */
		String words() {
			StringBuilder words = new StringBuilder();
			for (String text : texts) {
				words.append(words.length() == 0 ? "" : " ").append(text);
			}
			return words.toString();
		}

		public void setColor(int rgb) {
			// Alpha is dropped and hex has no leading zeros, so 0x008000 is kept as "#8000".
			color = rgb & 0xffffff;
		}

		public int getColor() {
			return color;
		}

		public void setFont(Font font) {
			this.font = font;
		}

		public Font getFont() {
			return font;
		}

		/**
		 * Clipping is ignored, so text scrolled off the screen is still recorded.
		 */
		public void setClip(int x, int y, int width, int height) {
		}

		public void clipRect(int x, int y, int width, int height) {
		}
	}
}
