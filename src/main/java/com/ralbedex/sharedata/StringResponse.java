/*
 * Pairs a long ret code with a string in obj; parse reads it from JSON, and serialize hands it to
 * ObjectSerialize. Its fields, constructors and methods match PasswdResponse one for one.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class StringResponse {

	public @Expose String obj;
	
	public @Expose long ret;
	public StringResponse(long ret)
	{
		this.setRet(ret);
	}
	
	/**
	 * Gson uses this no-arg constructor when parsing, so omitted keys leave ret at 0 and obj null.
	 */
	public StringResponse(){}
	
	public StringResponse(long ret,  String t)
	{
		this.setRet(ret);
		this.setObj(t);
	}


	public String getObj() {
		return obj;
	}
	public long getRet() {
		return ret;
	}
	
	public void setObj(String t) {
		this.obj = t;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
	/**
	 * Returns null when the input is empty; parse failures from Gson.fromJson are not caught.
	 */
	public static StringResponse parse(String response){
		if(StringUtil.isNotEmpty(response)){
			Gson gson = new Gson();
			return gson.fromJson(response, StringResponse.class);
		}
		return null;
	}
	public static String serialize(StringResponse response){
		return ObjectSerialize.serialize(response);
	}
}
