/*
 * Generic reply envelope with a long ret code, a message and a payload of any type. parse reads it
 * from JSON, and serialize writes it out through ObjectSerialize.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class HouseApiResponse {
	@Expose
	public long ret = 0;
	@Expose
	public String message = null;
	@Expose
	public Object obj = null;

	public HouseApiResponse(long ret) {
		setRet(ret);
	}

	public HouseApiResponse(long ret, Object obj) {
		setRet(ret);
		setObj(obj);
	}

	/**
	 * Arguments come in the order ret, obj, message, which is not the order CommonResponse uses. A
	 * String passed second therefore lands in obj, not in message.
	 */
	public HouseApiResponse(long ret, Object obj, String message) {
		setRet(ret);
		setObj(obj);
		setMessage(message);
	}

	/**
	 * Empty input gives null, and Gson errors are not caught. obj is rebuilt as generic maps,
	 * lists, strings or doubles rather than a typed entity.
	 */
	public static HouseApiResponse parse(String str) {
		HouseApiResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, HouseApiResponse.class);
		}
		return ret;
	}

	public static String serialize(HouseApiResponse entity) {
		return ObjectSerialize.serialize(entity);
	}

	public String getMessage() {
		return message;
	}

	public Object getObj() {
		return obj;
	}

	public long getRet() {
		return ret;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}

}
