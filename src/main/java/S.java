// String routines
public class S {

	public static int charAt(String s, int i) {

		return s.charAt(i);
	}

	// s with the char at i set to c
	public static String setCharAt(String s, int c, int i) {

		// i must lie inside s; c is cut to 16 bits.
		return s.substring(0, i) + (char) c + s.substring(i + 1);
	}

	// "" is 0
	public static int parseInt(String s) {

		// Any other non-digit text still throws NumberFormatException.
		return (s.length() == 0 ? 0 : Integer.parseInt(s));
	}

}
