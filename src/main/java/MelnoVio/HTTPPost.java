package MelnoVio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the publisher's server, at the JAD's WWWD address, whether this app's SMID is approved.
 */
public class HTTPPost {

	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * POSTs "SMID=" and the SMID, and returns the reply's text. Throws when the server can't be
	 * reached.
	 */
	public String HttpByPost() throws IOException {
		// The connection is opened outside the try, so a failed open throws with nothing to close.
		// The finally closes it in every other case.
		HttpConnection connection = (HttpConnection) Connector
				.open(ApplicationMidlet.midlet.getAppProperty("WWWD"));
		try {
			byte[] body = ("SMID=" + ConfigValue.smid).getBytes();
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// The body must be written and closed before the input stream is opened, which sends
			// the request.
			OutputStream out = connection.openOutputStream();
			out.write(body);
			out.close();
			InputStream in = connection.openInputStream();
			StringBuffer reply = new StringBuffer();
			int c;
			while ((c = in.read()) != -1) {
				// Each byte becomes one char, so only single-byte text comes through unchanged.
				reply.append((char) c);
			}
			in.close();
			return reply.toString();
		} finally {
			connection.close();
		}
	}
}
