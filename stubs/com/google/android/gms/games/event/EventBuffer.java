package com.google.android.gms.games.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the loaded events; close() releases them.
 */
public class EventBuffer {
	private final List<Event> events;
	
	/**
	 * Copies a list; real buffers wrap DataHolders.
	 */
	public EventBuffer(List<Event> events) {
		this.events = new ArrayList<Event>(events);
	}
	
	public int getCount() {
		return events.size();
	}
	
	public Event get(int index) {
		return events.get(index);
	}
	
	public void close() {
		events.clear();
	}
}
