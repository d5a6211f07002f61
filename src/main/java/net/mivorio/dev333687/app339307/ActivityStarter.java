package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when the ad code runs it.
 */
final class ActivityStarter implements Runnable {
    private final Activity activity;
    private final Intent intent;

    /**
     * Holds the activity strongly for as long as this runnable is kept.
     */
    ActivityStarter(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
