package billing;

/**
 * Stand-in for the phone's paid-SMS billing service, which can't be had here. It charges nothing
 * and answers every payment unpaid.
 */
public class SmsBilling {
	public static boolean pay(int id) {
		System.out.println("billing stand-in: payment " + id + " unpaid");
		return false;
	}
}
