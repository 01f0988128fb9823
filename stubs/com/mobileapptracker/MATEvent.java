package com.mobileapptracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a MAT event (the MAT SDK is not served by the registries): what it would send.
 */
public class MATEvent {
	public final String name;
	public List<MATEventItem> eventItems = new ArrayList<MATEventItem>();
	public double revenue = 0;
	public String currencyCode = null;
	
	public MATEvent(String name) {
		this.name = name;
	}
	
	public MATEvent withEventItems(List<MATEventItem> items) {
		eventItems = items;
		return this;
	}
	
	public MATEvent withRevenue(double revenue) {
		this.revenue = revenue;
		return this;
	}
	
	public MATEvent withCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}
}
