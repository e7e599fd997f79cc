/*
 * Stand-in for the phone's SMS network: MicroEmulator opens this class for "sms://" addresses (it
 * comes before microemu-jsr-120's own, which opens nothing). It makes text messages, and send
 * writes each message's address and text to standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

	private String address;

	public javax.microedition.io.Connection openConnection(String name,
			int mode, boolean timeouts) throws IOException {
		Connection connection = new Connection();
		connection.address = name;
		return connection;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String address) {
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("only text messages: " + type);
		}
		Text message = new Text();
		message.setAddress(address);
		return message;
	}

	public int numberOfSegments(Message message) {
		// Counts 160 characters a segment, so 160 characters give 2 and an empty text 1; in
		// JSR-120, 160 GSM-alphabet characters fit in one segment and a message that cannot be
		// sent gives 0.
		return ((TextMessage) message).getPayloadText().length() / 160 + 1;
	}

	public Message receive() throws IOException {
		throw new IOException("this phone receives no messages");
	}

	public void send(Message message) throws IOException {
		TextMessage text = (TextMessage) message;
		System.out.println("SMS to " + text.getAddress() + ": "
				+ text.getPayloadText());
	}

	public void setMessageListener(MessageListener listener) throws IOException {
		throw new IOException("this phone receives no messages");
	}

	public void close() {
	}

	private static class Text implements TextMessage {

		private String address;
		private String payload;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return null;
		}

		public String getPayloadText() {
			return payload;
		}

		public void setPayloadText(String payload) {
			this.payload = payload;
		}
	}
}
