package com.daldavel.module.tracking;

/**
 * One purchasable item as the store describes it; the price is kept in micros.
 */
public class C2SRevenueInfo {
	public String pid;
	public String currency;
	public String description;
	public String title;
	public String formattedString;
	public long amountMicros;
	public int itemCount = 1;
	
	public double getPriceDouble() {
		return amountMicros / 1000000.0;
	}
	
	public float getPriceFloat() {
		return amountMicros / 1000000.0f;
	}
}
