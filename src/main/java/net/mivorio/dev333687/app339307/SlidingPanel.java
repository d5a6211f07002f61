package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

/**
 * A panel that slides out of view; HidePanelOnAnimationEnd hides it when the slide ends.
 */
public class SlidingPanel extends View {
    public SlidingPanel(final Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        /**
         * Raw Creator. SavedState adds nothing to the base state read in super(parcel).
         */
        public static final Creator CREATOR = new SavedStateCreator();

        SavedState(final Parcel parcel) {
            super(parcel);
        }
    }
}
