package com.google.android.gms.games.event;

/**
 * Stand-in for a Play Games event and the count recorded for it.
 */
public class Event {
	private final String eventId;
	private final String name;
	private final long value;
	
	public Event(String eventId, String name, long value) {
		this.eventId = eventId;
		this.name = name;
		this.value = value;
	}
	
	public String getEventId() {
		return eventId;
	}
	
	public String getName() {
		return name;
	}
	
	public long getValue() {
		return value;
	}
}
