package com.mobileapptracker;

/**
 * Stand-in for an item of a MAT event (the MAT SDK is not served by the registries).
 */
public class MATEventItem {
	public final String item;
	public int quantity = 0;
	
	public MATEventItem(String item) {
		this.item = item;
	}
	
	public MATEventItem withQuantity(int quantity) {
		this.quantity = quantity;
		return this;
	}
}
