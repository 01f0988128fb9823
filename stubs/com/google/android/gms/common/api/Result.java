package com.google.android.gms.common.api;

/**
 * Stand-in for the result of a Google Play services call.
 */
public interface Result {
	public Status getStatus();
}
