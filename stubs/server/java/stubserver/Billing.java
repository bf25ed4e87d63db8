package stubserver;

/**
 * Stand-in for the payment (billing) service behind the H5 payment page.
 *
 * The stand-in has no money to take, so every payment it is asked to confirm comes back unpaid:
 * an order placed from the VIP center stays unpaid and nobody becomes a member. The one exception
 * is for the app's tests: a test (and only a test, never a start option, setting, property or
 * page) may call {@link #setPaid(boolean)} to make the billing service report payments as made,
 * so that the paid path of the app can be exercised. Reset it to false when the test ends.
 */
public final class Billing {

    private static volatile boolean paid = false;

    private Billing() {
    }

    /** For tests only: whether the billing service reports the next payments as made. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Asked by the pay page's confirm call: true only when a test has set it. */
    static boolean isPaid() {
        return paid;
    }
}
