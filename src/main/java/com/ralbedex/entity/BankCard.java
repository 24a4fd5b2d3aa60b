/*
 * Plain holder for a cardholder name, card name and card number, with public fields and matching
 * accessors; unlike the other entities its fields carry no @Expose marks.
 */
package com.ralbedex.entity;

public class BankCard {
	public String cardholdername;
	public String bankcardname;
	public String bankcardnumber;

	public String getBankcardname() {
		return bankcardname;
	}

	public String getBankcardnumber() {
		return bankcardnumber;
	}

	public String getCardholdername() {
		return cardholdername;
	}

	public void setBankcardname(String bankcardname) {
		this.bankcardname = bankcardname;
	}

	public void setBankcardnumber(String bankcardnumber) {
		this.bankcardnumber = bankcardnumber;
	}

	public void setCardholdername(String cardholdername) {
		this.cardholdername = cardholdername;
	}

}
