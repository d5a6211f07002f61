/*
 * Decides once whether home-as-up should be enabled and caches the answer, so later calls ignore
 * their arguments.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;

public final class HomeAsUpResolver {
    private boolean homeAsUpEnabled;
    private boolean homeAsUpChecked;

	public final boolean shouldUseHomeAsUp(Activity activity, String configuredUpMode) {
        if (!this.homeAsUpChecked) {
            String callMessage = "shouldUseHomeAsUp called from " + activity;
            boolean enabled;
            // Disabled only when the mode is "none" and there is no up target; a null mode does
            // not equal "none", so it leaves the feature enabled.
            if ("none".equals(configuredUpMode) && ActionBarHelper.getUpTarget(activity) == null) {
                enabled = false;
            } else {
                enabled = true;
            }
            this.homeAsUpEnabled = enabled;
            this.homeAsUpChecked = true;
        }
        return this.homeAsUpEnabled;
    }
}
