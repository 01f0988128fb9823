package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Play Games events: keeps the count of each event, and load answers them.
 */
public class Events {
	
	public interface LoadEventsResult extends Result {
		public EventBuffer getEvents();
	}
	
	public final Map<String, Long> counts = new LinkedHashMap<String, Long>();
	
	public void increment(GoogleApiClient client, String eventId, int incrementAmount) {
		Long before = counts.get(eventId);
		counts.put(eventId, (before == null ? 0 : before) + incrementAmount);
	}
	
	/**
	 * Ignores client and forceReload and always reports success, answering from the counts kept
	 * here instead of from Play Games.
	 */
	public PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
		return new PendingResult<LoadEventsResult>(client, new Supplier<LoadEventsResult>() {
			@Override
			public LoadEventsResult get() {
				final List<Event> events = new ArrayList<Event>();
				for(Map.Entry<String, Long> count : counts.entrySet()) {
					events.add(new Event(count.getKey(), count.getKey(), count.getValue()));
				}
				return new LoadEventsResult() {
					@Override
					public Status getStatus() {
						return new Status(0);
					}
					
					@Override
					public EventBuffer getEvents() {
						return new EventBuffer(events);
					}
				};
			}
		});
	}
}
