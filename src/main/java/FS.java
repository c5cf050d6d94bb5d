import javax.microedition.lcdui.TextField;

// Text fields of the current form FW.F, by their index
public class FS {

	public static int add(String label, String text, int max, int constraints) {

		// Returns the index the form gives the field, which getString and setString take.
		return FW.F.append(new TextField(label, text, max, constraints));
	}

	// "" where there is no form or no text field at that index
	public static String getString(int index) {

		if (FW.F == null || index >= FW.F.size() || !(FW.F.get(index) instanceof TextField)) return "";
		return ((TextField) FW.F.get(index)).getString();
	}

	/**
	 * Unlike getString, this throws where there is no form, no item at index or no text field.
	 */
	public static void setString(int index, String text) {

		((TextField) FW.F.get(index)).setString(text);
	}

}
