/*
 * Generic reply envelope holding a numeric ret code, an optional message and a payload of any
 * type. parse reads it from JSON with Gson, and serialize turns it into text through
 * ObjectSerialize.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class CommonResponse {
	@Expose
	public long ret = 0;
	@Expose
	public String message = null;
	@Expose
	public Object obj = null;

	public CommonResponse(long ret) {
		setRet(ret);
	}

	public CommonResponse(long ret, Object obj) {
		setRet(ret);
		setObj(obj);
	}

	public CommonResponse(long ret, String message, Object obj) {
		setRet(ret);
		setMessage(message);
		setObj(obj);
	}

	/**
	 * Returns null when StringUtil.isNotEmpty rejects str. Gson errors on malformed JSON are not
	 * caught here. obj comes back as Gson's generic maps, lists, strings or doubles, not as a
	 * typed entity.
	 */
	public static CommonResponse parse(String str) {
		CommonResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, CommonResponse.class);
		}
		return ret;
	}

	public static String serialize(CommonResponse entity) {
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
