package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

/**
 * Same shape as CommonResponse, but the three-argument constructor takes obj before message, so
 * the argument order differs between the two classes.
 */
public class HouseApiResponse {
	@a_2
	public long ret = 0;
	@a_2
	public String message = null;
	@a_2
	public Object obj = null;

	public HouseApiResponse(long ret) {
		setRet(ret);
	}

	public HouseApiResponse(long ret, Object obj) {
		setRet(ret);
		setObj(obj);
	}

	public HouseApiResponse(long ret, Object obj, String message) {
		setRet(ret);
		setObj(obj);
		setMessage(message);
	}

	/**
	 * Empty input yields null. Malformed JSON throws.
	 */
	public static HouseApiResponse parse(String str) {
		HouseApiResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, HouseApiResponse.class);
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
