package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Response holding a result code and a list of bound lock persons.
 */
public class BindingLockPersonResponse {
    @a_2
    public int ret;

    @a_2
    public List<BindingLockPerson> obj;
    
    /**
     * Empty or null input yields null rather than an empty response.
     */
    public static BindingLockPersonResponse parse(String json) {
        if (StringUtil.isNotEmpty(json)) {
            f_2 gson = new f_2();
            BindingLockPersonResponse data = gson.a(json, BindingLockPersonResponse.class);
            return data;
        }

        return null;
    }
	    
    /**
     * No no-argument constructor is defined, so JSON parsing has to build the object without
     * calling a constructor.
     */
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
