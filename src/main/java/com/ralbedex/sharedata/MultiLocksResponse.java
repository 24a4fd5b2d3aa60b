package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Here ret is a long, while some other responses use int, so the same status code can be a
 * different Java type.
 */
public class MultiLocksResponse {
	public @a_2 long ret;
	public @a_2 List<SmartLock> obj;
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
	 * An empty string gives null; any parse failure comes straight from f_2.a, since nothing
	 * catches it here.
	 */
	public static MultiLocksResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			f_2 gson = new f_2();
			return gson.a(str, MultiLocksResponse.class);
		}
		return null;
	}
}
