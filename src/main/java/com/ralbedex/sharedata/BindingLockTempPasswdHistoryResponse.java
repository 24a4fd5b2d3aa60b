package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.BindingLockTempPasswdHistory;
import com.ralbedex.tools.StringUtil;

/**
 * Response holding a long result code and a single temporary password history record.
 */
public class BindingLockTempPasswdHistoryResponse {
    @a_2
    public long ret;

    @a_2
    public BindingLockTempPasswdHistory obj;
    
    /**
     * Returns null for empty or null JSON, so callers must check before using ret.
     */
    public static BindingLockTempPasswdHistoryResponse parse(String json) {
        if (StringUtil.isNotEmpty(json)) {
            f_2 gson = new f_2();
            BindingLockTempPasswdHistoryResponse data = gson.a(json, BindingLockTempPasswdHistoryResponse.class);
            return data;
        }

        return null;
    }
	    
    public BindingLockTempPasswdHistoryResponse() {
		super();
	}

	public BindingLockTempPasswdHistoryResponse(long ret, BindingLockTempPasswdHistory obj) {
		this.ret = ret;
		this.obj = obj;
	}
	
	/**
	 * Leaves obj null, used when only a result code is returned.
	 */
	public BindingLockTempPasswdHistoryResponse(long ret) {
		this.ret = ret;
	}
	
	public BindingLockTempPasswdHistory getObj() {
		return obj;
	}

	public long getRet() {
		return ret;
	}

	public void setObj(BindingLockTempPasswdHistory obj) {
		this.obj = obj;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}


}
