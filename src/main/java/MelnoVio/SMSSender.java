package MelnoVio;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSender implements Runnable, CommandListener {

	private String destination;
	private String text;
	private Command backCommand = new Command("Back",
			Command.BACK, 2);
	private boolean sent = false;

	/**
	 * Only destination is set here; the address and text come from promptAndSend.
	 */
	public SMSSender(ApplicationMidlet midlet, String iSmsport,
			Display iDisplay, Displayable formSmsHome) {
		destination = null;

	}

	/**
	 * Dispatches the send task to a background thread, which then shows an
	 * alert telling whether this message was sent.
	 * 
	 * @param d
	 *            dest address
	 * @param iTextMessage
	 *            msg
	 */
	public void promptAndSend(String d, String iTextMessage) {

		System.out.println("destinationAddress " + d + " iTextMessage "
				+ iTextMessage);

		destination = d;
		text = iTextMessage;

		new Thread(this).start();

		ApplicationMidlet.midlet.callSmsStoreCanvas();

	}

	public void commandAction(Command command, Displayable d) {
		try {
			if (command == backCommand) {
				ApplicationMidlet.midlet.callSmsStoreCanvas();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * sent is cleared first and set only after send returns, so any Throwable leaves it false. An
	 * opened connection is closed either way, and then the alert tells the result.
	 */
	public void run() {
		sent = false;
		String addr = destination;
		MessageConnection conn = null;
		try {
			conn = (MessageConnection) Connector.open(addr);
			TextMessage msg = (TextMessage) conn.newMessage(
					MessageConnection.TEXT_MESSAGE);
			msg.setAddress(addr);
			msg.setPayloadText(text);
			conn.send(msg);
			sent = true;
		} catch (Throwable t) {
			System.out.println("Send caught: ");
			t.printStackTrace();
		}
		if (null != conn) {
			try {
				conn.close();
			} catch (IOException e) {
				System.out.println("Closing connection caught: ");
				e.printStackTrace();
			}
		}
		if (!sent) {
			CommanFunctions.showAlert("Sending Failed");
		} else {
			CommanFunctions.showAlert("Message Sent");
		}
	}
}
