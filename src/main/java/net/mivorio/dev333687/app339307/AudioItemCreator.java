/*
 * Parcelable creator for AudioItem that reads nothing from the parcel, so each unparcelled item is
 * a fresh default AudioItem.
 */
package net.mivorio.dev333687.app339307;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		return new AudioItem();
	}

	@Override
	public final Object[] newArray(final int size) {
		return new AudioItem[size];
	}
}
