package com.google.android.gms.common.api;

import java.util.function.Supplier;

/**
 * Stand-in for a Google Play services call whose result comes later: the result is made and
 * handed to the callback on the main looper once the client is connected.
 */
public class PendingResult<R extends Result> {
	private final GoogleApiClient client;
	private final Supplier<R> result;
	
	public PendingResult(GoogleApiClient client, Supplier<R> result) {
		this.client = client;
		this.result = result;
	}
	
	public void setResultCallback(final ResultCallback<? super R> callback) {
		client.whenConnected(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result.get());
			}
		});
	}
}
