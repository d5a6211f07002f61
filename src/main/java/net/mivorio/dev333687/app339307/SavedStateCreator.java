/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel through its Parcel
 * constructor; newArray returns a typed array of the requested length.
 */
package net.mivorio.dev333687.app339307;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SlidingPanel.SavedState[i];
    }
}
