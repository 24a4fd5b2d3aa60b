/*
 * Pairs a ret code with one MessagePushConfig or a list of them, and parse rebuilds that pair from
 * JSON. Each constructor fills ret and exactly one of obj or lists, leaving the other null.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.MessagePushConfig;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class MessagePushConfigResponse {
    public @Expose int ret;
    public @Expose MessagePushConfig obj;
    public List<MessagePushConfig> lists;
    public MessagePushConfigResponse(int ret, MessagePushConfig obj){
        this.setRet(ret);
        this.setObj(obj);
    }

    public MessagePushConfigResponse(int ret, List<MessagePushConfig> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * Empty input yields null; otherwise a fresh Gson maps the JSON, and malformed text throws
     * JsonSyntaxException out of this method.
     */
    public static MessagePushConfigResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            Gson gson = new Gson();
            return gson.fromJson(response,MessagePushConfigResponse.class);
        }
        return null;
    }

    public List<MessagePushConfig> getLists() {
        return lists;
    }

    public MessagePushConfig getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    public void setLists(List<MessagePushConfig> lists) {
        this.lists = lists;
    }

    public void setObj(MessagePushConfig obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
