import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.app.Headless;

// The running MIDlet in MicroEmulator's Headless host: its commands pressed, its screens read
public class Phone {

	interface Check {
		boolean ok() throws Exception;
	}

	static void start() throws Exception {

		// An in-memory RMS starts every run empty; the system class loader lets tests see the same
		// statics as the MIDlet.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "FW"});
		// The MIDlet is ready once its main form has set its commands.
		waitFor(() -> MainCanvas.cmd_exit != null && MainCanvas.cmd_exit.getLabel().equals("Выход"));
	}

	static void waitFor(Check check) throws Exception {

		// 15 seconds; on timeout the message carries the screen text to show where it stopped.
		long end = System.currentTimeMillis() + 15000;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("not seen; the screen shows: " + screen());
			Thread.sleep(20);
		}
	}

	static void press(Command c) {

		// Calls the MIDlet's listener directly, as the host would, with the shown screen.
		FW.fw.commandAction(c, FW.CD);
	}

	// presses c and waits until mainform has made the main form anew, its commands last
	static void toMain(Command c) throws Exception {

		Command exit = MainCanvas.cmd_exit;
		press(c);
		waitFor(() -> MainCanvas.cmd_exit != exit);
	}

	// presses c and waits for the screen it builds, which ends with text and gets a new Back
	static String open(Command c, String text) throws Exception {

		Command back = MainCanvas.cmd_close;
		press(c);
		// Both checks: the old screen may already hold the text, but only the new one brings a new
		// Back.
		waitFor(() -> screen().contains(text) && MainCanvas.cmd_close != back);
		return screen();
	}

	// presses c and returns the alert it shows, once the form is back
	static String alert(Command c) throws Exception {

		press(c);
		waitFor(() -> FW.CD instanceof Alert);
		// Read while the alert still shows; after it times out the form returns.
		String text = ((Alert) FW.CD).getString();
		waitFor(() -> FW.CD == FW.F);
		return text;
	}

	static void home() throws Exception {

		waitFor(() -> FW.CD == FW.F);
		// The main form is the only screen with this field label.
		if (!screen().contains("Номер адресата:=")) toMain(MainCanvas.cmd_close);
	}

	// the current screen as text: images as [img], text fields as label=text
	static String screen() {

		// An alert reads as its text alone.
		if (FW.CD instanceof Alert) return ((Alert) FW.CD).getString();
		if (!(FW.CD instanceof Form)) return "";
		Form f = (Form) FW.CD;
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < f.size(); i++) {
			Item item = f.get(i);
			if (item instanceof ImageItem) s.append("[img]");
			if (item instanceof StringItem) s.append(((StringItem) item).getText());
			if (item instanceof TextField) s.append(item.getLabel() + "=" + ((TextField) item).getString() + "\n");
		}
		return s.toString();
	}

}
