package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

/**
 * Generic response with a long status code and an optional string payload in obj.
 */
public class StringResponse {

	public @a_2 String obj;
	
	public @a_2 long ret;
	/**
	 * obj stays null, which fits a status-only reply.
	 */
	public StringResponse(long ret)
	{
		this.setRet(ret);
	}
	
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
	 * Returns null when the input is empty; parse failures from f_2.a are not caught.
	 */
	public static StringResponse parse(String response){
		if(StringUtil.isNotEmpty(response)){
			f_2 gson = new f_2();
			return gson.a(response, StringResponse.class);
		}
		return null;
	}
	public static String serialize(StringResponse response){
		return ObjectSerialize.serialize(response);
	}
}
