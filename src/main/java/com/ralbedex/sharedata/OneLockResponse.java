/*
 * Carries an int ret code and one SmartLock, and parse reads both from a JSON string, returning
 * null for empty input.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

public class OneLockResponse {
	public @Expose int ret;
	public @Expose SmartLock obj;
	
	public SmartLock getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}
	
	public void setObj(SmartLock smartlock) {
		this.obj = smartlock;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
	
	/**
	 * With no declared constructor, Gson uses the implicit no-arg one, so JSON without an "obj"
	 * key gives a null lock.
	 */
	public static OneLockResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			Gson gson = new Gson();
			return gson.fromJson(str, OneLockResponse.class);
		}
		return null;
	}
}
