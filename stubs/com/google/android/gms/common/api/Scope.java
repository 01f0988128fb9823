package com.google.android.gms.common.api;

/**
 * Stand-in for an OAuth scope that a client asks for; it only has its name.
 */
public final class Scope {
	private final String uri;
	
	public Scope(String uri) {
		this.uri = uri;
	}
	
	@Override
	public String toString() {
		return uri;
	}
}
