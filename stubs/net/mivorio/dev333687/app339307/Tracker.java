package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not here: it only logs the name of each screen
 * that opens.
 */
final class Tracker {
    static void trackActivity(final Activity activity) {
        Log.i("Tracker", activity.getClass().getSimpleName());
    }
}
