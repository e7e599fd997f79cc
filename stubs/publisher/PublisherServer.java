/*
 * Stand-in for the publisher's server that HTTPPost asks at start-up (the real one can't be had
 * here). It answers "Yes" when the posted SMID is one of those it was started with, and "No"
 * otherwise.
 *
 * java -cp target/classes publisher.PublisherServer PORT SMID...
 */
package publisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class PublisherServer implements HttpHandler {

	private final List<String> approved;

	public PublisherServer(List<String> approved) {
		this.approved = approved;
	}

	public static HttpServer start(int port, List<String> approved)
			throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				"localhost", port), 0);
		server.createContext("/", new PublisherServer(approved));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]),
				Arrays.asList(args).subList(1, args.length));
		System.out.println("publisher server on port " + args[0]);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String smid = null;
		for (String field : read(exchange.getRequestBody()).split("&")) {
			if (field.startsWith("SMID=")) {
				smid = field.substring("SMID=".length());
			}
		}
		byte[] reply = (approved.contains(smid) ? "Yes" : "No").getBytes("UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[512];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
