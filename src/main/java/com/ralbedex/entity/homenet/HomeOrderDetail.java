package com.ralbedex.entity.homenet;

import com.google.gson.annotations.Expose;

/**
 * Holds one home-network order together with its information record and company id; the Expose-marked
 * fields are the ones Gson reads and writes.
 */
public class HomeOrderDetail {
	@Expose
	public HomeNetOrder order;

	@Expose
	public HomeNetInformation information;

	@Expose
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
