package com.ralbedex.entity.homenet;

import c.c.b.y.a_2;

/**
 * Holds one home-network order together with its information record and company id; the a_2-marked
 * fields are the ones f_2 reads and writes.
 */
public class HomeOrderDetail {
	@a_2
	public HomeNetOrder order;

	@a_2
	public HomeNetInformation information;

	@a_2
	public int companyId;

	public HomeOrderDetail() {
		super();
	}

	public int getCompanyId() {
		return companyId;
	}

	public HomeNetInformation getInformation() {
		return information;
	}

	public HomeNetOrder getOrder() {
		return order;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setInformation(HomeNetInformation information) {
		this.information = information;
	}

	public void setOrder(HomeNetOrder order) {
		this.order = order;
	}

}
