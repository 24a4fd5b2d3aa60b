/*
 * Maps one province row from JSON by its field names: a numeric province_code, a display name and
 * an int sort key; it has accessors only and no parsing of its own.
 */
package com.ralbedex.entity.house;

import com.google.gson.annotations.Expose;

public class Province {

	@Expose
	public long province_code;
	@Expose
	public String province_name;
	@Expose
	public int sort;
	
	public long getProvince_code() {
		return province_code;
	}
	
	public String getProvince_name() {
		return province_name;
	}
	
	public int getSort() {
		return sort;
	}

	public void setProvince_code(long province_code) {
		this.province_code = province_code;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
