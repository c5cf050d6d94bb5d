import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

// The MIDlet: it starts MainCanvas once and keeps the last command pressed for its loop
public class FW extends MIDlet implements CommandListener {

	public static FW fw;
	public static Form F;
	public static Displayable CD;
	public static Alert A;
	public static Command LC;

	public void startApp() {

		// A host calls startApp again after a pause; this keeps a second MainCanvas and thread
		// from starting.
		if (fw != null) return;
		fw = this;
		MainCanvas.instance = new MainCanvas();
		new Thread(MainCanvas.instance).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {

		// Tells the host the MIDlet has ended; ExitTest waits for that.
		notifyDestroyed();
	}

	// the loop reads and clears LC under the same lock
	public synchronized void commandAction(Command c, Displayable d) {

		LC = c;
	}

}
