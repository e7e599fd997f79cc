package MelnoVio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;

public class SMSSend implements CommandListener, ItemCommandListener {

	private ApplicationMidlet midlet;
	private Command backCommand = new Command("Back",
			Command.BACK, 2);
	private Command sendCommand = new Command("Send", Command.OK,
			1);
	private Command addRecipientCommand = new Command("Add Recipient",
			Command.OK, 1);
	private Command formBackCommand = new Command("Back",
			Command.BACK, 2);
	/**
	 * Both banner commands share a label; commandAction(Command, Item) tells them apart by
	 * identity.
	 */
	private Command topAddCommand = new Command("Click",
			Command.BACK, 2);
	private Command bottomAddCommand = new Command("Click",
			Command.BACK, 2);
	private Display display;

	private String smsPort;

	private TextField destinationField;
	private TextField messageField;
	Form form;
	private Alert invalidAlert;
	private Alert sendingAlert;
	private SMSSender sender;
	Displayable current = null;
	private ImageItem topAddItem;
	private ImageItem bottomAddItem;
	private String initialMessage = "";

	/**
	 * Imageless placeholders; shownumberbox replaces them when the canvas has banners.
	 */
	public SMSSend(ApplicationMidlet pmidlet) {
		super();
		midlet = pmidlet;
		topAddItem = new ImageItem("", null, ImageItem.LAYOUT_RIGHT, "");
		bottomAddItem = new ImageItem("", null, ImageItem.LAYOUT_RIGHT, "");
	}

	/**
	 * The initial message fills messageField; commandAction sends what that field then holds.
	 */
	public void SMSSendInit(Display pDisplay, String initialMessage) {
		display = pDisplay;
		// The port is fixed here and passed to each new SMSSender.
		smsPort = "10021";
		this.initialMessage = initialMessage;
		shownumberbox();
	}

	public void commandAction(Command c, Displayable s) {
		System.out.println("commandAction  " + c.getLabel());
		try {
			// Commands are matched by reference; sendingAlert has this as listener, so its
			// dismissal arrives as Alert.DISMISS_COMMAND.
			if (c == formBackCommand || c == Alert.DISMISS_COMMAND) {

				ApplicationMidlet.midlet.callShowTopTen();
			}

			else if (c == addRecipientCommand) {

				shownumberbox();

			}

			else if (c == sendCommand) {
				// Reads the fields as edited, so changes to the initial message are what gets
				// sent.
				String destination = destinationField.getString();
				String text = messageField.getString();
				// Validate the destination phone number
				if (isValidNumber(destination)) {
					String sending = "Sending message to " + destination
							+ "...";
					sendingAlert.setString(sending);
					sender.promptAndSend("sms://" + destination,
							text);
				} else {
					invalidAlert.setString("Invalid phone number");
					ApplicationMidlet.display.setCurrent(invalidAlert);

				}
			} else if (c == backCommand) {
				ApplicationMidlet.midlet.callShowTopTen();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Empty input and a lone "+" are rejected.
	 */
	private static boolean isValidNumber(String number) {
		// Verify the number has an optional "+" prefix
		// and only digits afterwards.
		char[] chars = number.toCharArray();
		// "+" alone keeps i at 0, and '+' fails the digit test; "+12" passes.
		if (chars.length == 0) {
			return false;
		}
		int i = 0;
		if (chars[0] == '+' && chars.length > 1) {
			i = 1;
		}
		for (; i < chars.length; i++) {
			char c = chars[i];
			if (!Character.isDigit(c)) {
				return false;
			}
		}

		return true;

	}

	public void shownumberbox() {

		// Each call builds fresh fields, so an earlier destination is not kept.
		form = new Form(ConfigValue.appName);
		destinationField = new TextField("Destination Address",
				null, 100, TextField.PHONENUMBER);
		messageField = new TextField("", initialMessage, 1000,
				TextField.ANY);
		form.addCommand(sendCommand);
		form.addCommand(formBackCommand);
		form.setCommandListener(this);
		// Set up alerts for later use
		invalidAlert = new Alert("SMS", null, null, AlertType.ERROR);
		invalidAlert.setTimeout(5000);
		sendingAlert = new Alert("SMS", null, null, AlertType.INFO);
		sendingAlert.setTimeout(5000);
		sendingAlert.setCommandListener(this); // back from alert
		sender = new SMSSender(midlet, smsPort, display, sendingAlert);

		// The bottom banner goes above the fields and the top banner below them.
		if (MainCanvas.bottomAdd != null) {
			bottomAddItem = new ImageItem("", MainCanvas.bottomAdd,
					ImageItem.LAYOUT_LEFT, "");
			// Selecting the item fires this command to commandAction(Command, Item).
			bottomAddItem.setDefaultCommand(bottomAddCommand);
			bottomAddItem.setItemCommandListener(this);
			form.append(bottomAddItem);
		}

		form.append(destinationField);
		form.append(messageField);
		if (MainCanvas.topAdd != null) {
			topAddItem = new ImageItem("", MainCanvas.topAdd,
					ImageItem.LAYOUT_LEFT, "");
			topAddItem.setDefaultCommand(topAddCommand);
			topAddItem.setItemCommandListener(this);
			form.append(topAddItem);
		}

		current = form;
		midlet.ShowNumberbox();

	}

	/**
	 * Each banner command opens the URL stored in MainCanvas at the time of the click.
	 */
	public void commandAction(Command command, Item item) {
		System.out.println("item  click oin addd");
		if (command == topAddCommand) {

			ApplicationMidlet.midlet
					.iOpenUrl(MainCanvas.topAddURL);
		}
		if (command == bottomAddCommand) {

			ApplicationMidlet.midlet
					.iOpenUrl(MainCanvas.bottomAddURL);
		}
	}

}
