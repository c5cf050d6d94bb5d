// String routines
public class S {

	public static int gc(String s, int i) {

		return s.charAt(i);
	}

	// s with the char at i set to c
	public static String gc(String s, int c, int i) {

		return s.substring(0, i) + (char) c + s.substring(i + 1);
	}

	// "" is 0
	public static int parseInt(String s) {

		return (s.length() == 0 ? 0 : Integer.parseInt(s));
	}

}
