/*
 * Wraps a ret code together with either a single MessagePhone or a list of them, and parse turns a
 * JSON string back into that shape.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.MessagePhone;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Response wrapper with a status code and either one object or a list, filled by JSON parsing
 * through Gson.
 */
public class MessagePhoneResponse {
    public @Expose int ret;
    public @Expose MessagePhone obj;
    public List<MessagePhone> lists;
    public MessagePhoneResponse(int ret, MessagePhone obj){
        this.setRet(ret);
        this.setObj(obj);
    }
    public MessagePhoneResponse(int ret, List<MessagePhone> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * Gson builds the instance without running either constructor, since there is no no-arg one,
     * so keys absent from the JSON leave ret at 0 and obj or lists at null.
     */
    public static MessagePhoneResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            Gson gson = new Gson();
            return gson.fromJson(response,MessagePhoneResponse.class);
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
