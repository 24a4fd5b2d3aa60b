/*
 * Pairs a long ret code with a string payload in obj; parse reads it from JSON, and serialize
 * passes it to ObjectSerialize.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class PasswdResponse {
	public @Expose String obj;
	
	public @Expose long ret;
	public PasswdResponse(long ret)
	{
		this.setRet(ret);
	}
	
	/**
	 * Lets Gson construct instances in parse, so ret stays 0 and obj stays null for any keys the
	 * JSON omits.
	 */
	public PasswdResponse(){}
	
	/**
	 * The second argument becomes obj, whereas the ret-only constructor leaves obj null.
	 */
	public PasswdResponse(long ret,  String t)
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
	 * Null or empty input returns null; other input goes straight to Gson.fromJson with no exception
	 * handling.
	 */
	public static PasswdResponse parse(String response){
		if(StringUtil.isNotEmpty(response)){
			Gson gson = new Gson();
			return gson.fromJson(response, PasswdResponse.class);
		}
		return null;
	}
	public static String serialize(PasswdResponse response){
		return ObjectSerialize.serialize(response);
	}
}
