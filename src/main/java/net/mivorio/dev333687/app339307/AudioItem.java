package net.mivorio.dev333687.app339307;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item that an ad paused, as the player's broadcast carries it.
 */
public final class AudioItem implements Parcelable {
    /**
     * Nothing is written to the parcel, so the creator has no fields to read back.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
    }
}
