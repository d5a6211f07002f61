package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad panel when the search for a network that can show starts again or moves on.
 */
public interface FallbackListener {
    void resetFallbackIndex();

    /**
     * The view is the container in which the next network would show.
     */
    void getNextFallbackNetwork(Activity activity, View view);
}
