import org.junit.Test;
import org.microemu.MIDletBridge;

// Exit ends the MIDlet: the host has it destroyed and shows its launcher in its place
public class ExitTest {

	@Test
	public void exitEndsTheMIDlet() throws Exception {

		Phone.start();
		// Phone.start has waited until cmd_exit exists, so it is never null here.
		Phone.press(MainCanvas.cmd_exit);
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
	}

}
