package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * There is no explicit constructor; obj stays null until it is set or parsed.
 */
public class PersonListResponse {
	public @a_2 int ret;
	public @a_2 List<Person> obj;
	public List<Person> getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}
	
	public void setObj(List<Person> obj) {
		this.obj = obj;
	}
	
	public void setRet(int ret) {
		this.ret = ret;
	}
	
	/**
	 * An empty string returns null, so a missing body looks the same as no response.
	 */
	public static PersonListResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			f_2 gson = new f_2();
			return gson.a(str, PersonListResponse.class);
		}
		return null;
	}
}
