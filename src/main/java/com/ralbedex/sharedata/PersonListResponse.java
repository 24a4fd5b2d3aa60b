/*
 * Carries an int ret code with a list of Person records and rebuilds that pair from JSON in parse,
 * returning null for empty input.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class PersonListResponse {
	public @Expose int ret;
	public @Expose List<Person> obj;
	public List<Person> getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}
	
	public void setObj(List<Person> obj) {
		this.obj = obj;
	}
	
	public void setRet(int ret) {
		this.ret = ret;
	}
	
	/**
	 * Gson takes the element type Person from the field's generic declaration, and a JSON null or
	 * missing "obj" leaves the list null rather than empty.
	 */
	public static PersonListResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			Gson gson = new Gson();
			return gson.fromJson(str, PersonListResponse.class);
		}
		return null;
	}
}
