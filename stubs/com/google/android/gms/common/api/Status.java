package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services status: a code of zero or less is a success.
 */
public final class Status implements Result {
	private final int statusCode;
	
	public Status(int statusCode) {
		this.statusCode = statusCode;
	}
	
	public boolean isSuccess() {
		return statusCode <= 0;
	}
	
	@Override
	public Status getStatus() {
		return this;
	}
}
