// Reals held in int as fixed point, 16 bits after the point
public class F {

	public static int fromInt(int i) {

		return i << 16;
	}

	// the literal a.b: literal(0, 100) is 0.100
	public static int literal(int a, int b) {

		int d = 1;
		while (d <= b) d *= 10;
		// Fraction part is b over the next power of ten: literal(1, 5) is 65536 + 327680 / 10 =
		// 98304, that is 1.5.
		return (a << 16) + (int) (((long) b << 16) / d);
	}

	public static int mul(int a, int b) {

		// The long product keeps the 32 integer bits that an int product would lose before the
		// shift.
		return (int) (((long) a * b) >> 16);
	}

	public static int toInt(int a) {

		return a >> 16;
	}

}
