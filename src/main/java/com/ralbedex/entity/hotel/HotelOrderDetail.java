/*
 * Bundles a hotel order with the hotel's information record, its premises and a list of
 * HotelOrderList entries into one Gson-mapped response. The getters and setters only read and
 * write these four public fields, and each field stays null when its key is absent from the JSON.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HotelOrderDetail {

	@Expose
	public List<HotelOrderList> orders;

	@Expose
	public HotelInformation information;

	@Expose
	public HotelPremises premises;

	@Expose
	public HotelOrder order;

	public HotelOrderDetail() {
		super();
	}

	public HotelInformation getInformation() {
		return information;
	}

	public HotelOrder getOrder() {
		return order;
	}

	public List<HotelOrderList> getOrders() {
		return orders;
	}

	public HotelPremises getPremises() {
		return premises;
	}

	public void setInformation(HotelInformation information) {
		this.information = information;
	}

	public void setOrder(HotelOrder order) {
		this.order = order;
	}

	public void setOrders(List<HotelOrderList> orders) {
		this.orders = orders;
	}

	public void setPremises(HotelPremises premises) {
		this.premises = premises;
	}

}
