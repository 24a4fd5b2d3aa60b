/*
 * Two public fields, no methods, and no @Expose marks on either field.
 */
package com.ralbedex.entity;

/**
 * One past withdrawal in HouseCashOut's list: the user who withdrew and the amount, the two values
 * a cash-out request carries (userid, price).
 */
public class HouseCashWithdrawal {
	public long userid;
	public float price;
}
