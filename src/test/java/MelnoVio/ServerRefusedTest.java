/*
 * Checks that a refusal keeps no approval, so the next start asks again; with the server stopped,
 * that start fails and shows an alert whose OK ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * First start with IOF other than "No": the server does not know the SMID, and later it is gone.
 */
public class ServerRefusedTest {

	static final AtomicInteger asked = new AtomicInteger();
	static final CountDownLatch reply = new CountDownLatch(1);
	static HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		// Only SMID 99 is approved, and the app's SMID is not that one.
		server = Phone.publisher(asked, reply, "99");
		Phone.start("Yes", Phone.address(server));
	}

	@Test
	public void refusalKeepsNothingAndWithoutServerTheAlertEndsTheMidlet() throws Exception {
		Phone.waitFor(LoadingCanvas.class);
		reply.countDown();
		Phone.waitFor(MainCanvas.class);
		assertEquals("", Configuration.Get("CheckADD"));

		server.stop(0);
		ApplicationMidlet.midlet.startApp();
		Alert alert = Phone.waitFor(Alert.class);
		assertEquals("Data connection unavailable", alert.getString());
		// Waiting 1.5 s shows that the alert does not time out; it stays until OK is chosen.
		Thread.sleep(1500);
		assertSame(alert, Phone.current());
		Phone.command("OK");
		Phone.waitForEnd();
	}
}
