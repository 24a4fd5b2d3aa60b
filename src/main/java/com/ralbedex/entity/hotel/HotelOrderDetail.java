package com.ralbedex.entity.hotel;

import c.c.b.y.a_2;

import java.util.List;

/**
 * Groups the hotel information and premises with one order and a list of HotelOrderList entries;
 * each field is null when it is missing from the JSON.
 */
public class HotelOrderDetail {

	@a_2
	public List<HotelOrderList> orders;

	@a_2
	public HotelInformation information;

	@a_2
	public HotelPremises premises;

	@a_2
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
