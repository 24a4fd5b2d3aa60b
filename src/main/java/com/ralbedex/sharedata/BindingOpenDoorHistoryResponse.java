/*
 * Carries a long status ret and one BindingOpenDoorHistory. parse fills one from JSON with Gson,
 * returning null for empty input and throwing for malformed text.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.tools.StringUtil;

public class BindingOpenDoorHistoryResponse {
    @Expose
    public long ret;

    @Expose
    public BindingOpenDoorHistory obj;
    
    public static BindingOpenDoorHistoryResponse parse(String json) {
        if (StringUtil.isNotEmpty(json)) {
            Gson gson = new Gson();
            BindingOpenDoorHistoryResponse data = gson.fromJson(json, BindingOpenDoorHistoryResponse.class);
            return data;
        }

        return null;
    }
	    
    /**
     * Gson calls this constructor, so a reply without obj leaves it null, and a reply without ret
     * leaves it 0.
     */
    public BindingOpenDoorHistoryResponse() {
		super();
	}

	public BindingOpenDoorHistoryResponse(long ret, BindingOpenDoorHistory obj) {
		this.ret = ret;
		this.obj = obj;
	}
	
	/**
	 * Only ret is set; obj stays null.
	 */
	public BindingOpenDoorHistoryResponse(long ret) {
		this.ret = ret;
	}
	
	public BindingOpenDoorHistory getObj() {
		return obj;
	}

	public long getRet() {
		return ret;
	}

	public void setObj(BindingOpenDoorHistory obj) {
		this.obj = obj;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}


}
