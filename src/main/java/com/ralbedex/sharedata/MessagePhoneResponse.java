package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.MessagePhone;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Response wrapper with a status code and either one object or a list, filled by JSON parsing
 * through f_2.
 */
public class MessagePhoneResponse {
    public @a_2 int ret;
    public @a_2 MessagePhone obj;
    public List<MessagePhone> lists;
    /**
     * This constructor leaves lists null, and the other one leaves obj null.
     */
    public MessagePhoneResponse(int ret, MessagePhone obj){
        this.setRet(ret);
        this.setObj(obj);
    }
    public MessagePhoneResponse(int ret, List<MessagePhone> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * Returns null for empty input instead of an empty response, so callers must null-check before
     * reading ret.
     */
    public static MessagePhoneResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            f_2 gson = new f_2();
            return gson.a(response,MessagePhoneResponse.class);
        }
        return null;
    }

    public List<MessagePhone> getLists() {
        return lists;
    }

    public MessagePhone getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    public void setLists(List<MessagePhone> lists) {
        this.lists = lists;
    }

    public void setObj(MessagePhone obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
