/*
 * Carries a long status ret and one BindingLockTempPasswdHistory. parse fills one from JSON with
 * Gson and returns null for empty input, letting Gson's exception through for malformed text.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.BindingLockTempPasswdHistory;
import com.ralbedex.tools.StringUtil;

public class BindingLockTempPasswdHistoryResponse {
    @Expose
    public long ret;

    @Expose
    public BindingLockTempPasswdHistory obj;
    
    public static BindingLockTempPasswdHistoryResponse parse(String json) {
        if (StringUtil.isNotEmpty(json)) {
            Gson gson = new Gson();
            BindingLockTempPasswdHistoryResponse data = gson.fromJson(json, BindingLockTempPasswdHistoryResponse.class);
            return data;
        }

        return null;
    }
	    
    /**
     * Gson uses this no-arg constructor, so fields absent from the JSON stay 0 and null.
     */
    public BindingLockTempPasswdHistoryResponse() {
		super();
	}

	public BindingLockTempPasswdHistoryResponse(long ret, BindingLockTempPasswdHistory obj) {
		this.ret = ret;
		this.obj = obj;
	}
	
	/**
	 * Only ret is set; obj is left null.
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
