/*
 * Checks that the server's approval is kept under CheckADD and spares later starts the request.
 * The latch holds the server's reply, so the loading screen and the still empty setting can be
 * seen before it answers.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * First start with IOF other than "No" and nothing kept: the server approves the SMID.
 */
public class ServerCheckTest {

	static final AtomicInteger asked = new AtomicInteger();
	static final CountDownLatch reply = new CountDownLatch(1);
	static HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = Phone.publisher(asked, reply, "1234");
		Phone.start("Yes", Phone.address(server));
	}

	@Test
	public void approvalIsKeptAndALaterStartAsksNoServer() throws Exception {
		Phone.waitFor(LoadingCanvas.class);
		assertEquals("", Configuration.Get("CheckADD"));
		reply.countDown();
		MainCanvas menu = Phone.waitFor(MainCanvas.class);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertEquals(1, asked.get());

		// A second start builds a new menu but, with the approval kept, sends no request: the
		// count stays 1.
		ApplicationMidlet.midlet.startApp();
		Phone.settle();
		assertNotSame(menu, Phone.waitFor(MainCanvas.class));
		assertEquals(1, asked.get());
	}
}
