package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Stand-in for the maker's double-tap guard (stark.common.basic, not available here): true when
 * the previous tap was less than 500 ms ago.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}
