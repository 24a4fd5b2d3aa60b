/*
 * Holds a long ret code with a list of SmartLock entries and reads that pair from JSON through
 * parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class MultiLocksResponse {
	/**
	 * Declared long here, whereas OneLockResponse and PersonResponse declare ret as int.
	 */
	public @Expose long ret;
	public @Expose List<SmartLock> obj;
	/**
	 * Leaves ret at 0 and obj null; Gson also uses this constructor when parsing, so keys missing
	 * from the JSON keep those defaults.
	 */
	public MultiLocksResponse(){
		
	}
	public MultiLocksResponse(long ret)
	{
		this.ret = ret;
	}
	
	public MultiLocksResponse(long ret, List<SmartLock> smartlocks)
	{
		this.ret = ret;
		obj = smartlocks;
	}
	
	public List<SmartLock> getObj() {
		return obj;
	}

	public long getRet() {
		return ret;
	}
	
	public void setObj(List<SmartLock> smartlock) {
		this.obj = smartlock;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
	
	/**
	 * An empty string gives null; any parse failure comes straight from Gson.fromJson, since nothing
	 * catches it here.
	 */
	public static MultiLocksResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			Gson gson = new Gson();
			return gson.fromJson(str, MultiLocksResponse.class);
		}
		return null;
	}
}
