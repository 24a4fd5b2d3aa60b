/*
 * Carries an int status ret and a list of BindingLockPerson; parse fills one from JSON with Gson
 * and returns null for empty input.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class BindingLockPersonResponse {
    @Expose
    public int ret;

    @Expose
    public List<BindingLockPerson> obj;
    
    /**
     * A default Gson binds fields by name whether or not they carry Expose. With no no-arg
     * constructor present, Gson creates the object without running the constructor below.
     */
    public static BindingLockPersonResponse parse(String json) {
        if (StringUtil.isNotEmpty(json)) {
            Gson gson = new Gson();
            BindingLockPersonResponse data = gson.fromJson(json, BindingLockPersonResponse.class);
            return data;
        }

        return null;
    }
	    
    public BindingLockPersonResponse(int ret, List<BindingLockPerson> obj) {
		super();
		setRet(ret);
		setObj(obj);
	}

	public List<BindingLockPerson> getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(List<BindingLockPerson> obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
