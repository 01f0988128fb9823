package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

/**
 * Stand-in for the description of a saved game that the picker hands back.
 */
public interface SnapshotMetadata extends Parcelable {
	public String getUniqueName();
}
