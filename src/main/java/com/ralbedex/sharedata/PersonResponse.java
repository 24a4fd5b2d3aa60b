package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;

/**
 * Single-person variant of PersonListResponse, with the same int ret.
 */
public class PersonResponse {
	public @a_2 int ret;
	public @a_2 Person obj;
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
	 * Empty input returns null instead of an empty PersonResponse.
	 */
	public static PersonResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			f_2 gson = new f_2();
			return gson.a(str, PersonResponse.class);
		}
		return null;
	}
}
