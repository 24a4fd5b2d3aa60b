/*
 * Carries an int ret code and a single Person, read from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;

public class PersonResponse {
	public @Expose int ret;
	public @Expose Person obj;
	public Person getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}
	
	public void setObj(Person person) {
		this.obj = person;
	}
	
	public void setRet(int ret) {
		this.ret = ret;
	}
	
	/**
	 * Empty input returns null; malformed JSON throws JsonSyntaxException from Gson, and a missing
	 * "obj" key leaves the person null.
	 */
	public static PersonResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			Gson gson = new Gson();
			return gson.fromJson(str, PersonResponse.class);
		}
		return null;
	}
}
