/*
 * Wraps an int ret code with either one UserDirectives or a list of them. Each constructor sets
 * ret and one of the two payload fields, and parse rebuilds the wrapper from JSON.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class UserDirectivesResponse {
    public @Expose int ret;
    public @Expose UserDirectives obj;
    public List<UserDirectives> lists;
    public UserDirectivesResponse(int ret,UserDirectives obj){
        this.setRet(ret);
        this.setObj(obj);
    }
    public UserDirectivesResponse(int ret, List<UserDirectives> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * No no-arg constructor exists, so Gson allocates the object without running either
     * constructor, and absent keys leave ret at 0 and both payloads null.
     */
    public static UserDirectivesResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            Gson gson = new Gson();
            return gson.fromJson(response,UserDirectivesResponse.class);
        }
        return null;
    }

    public List<UserDirectives> getLists() {
        return lists;
    }

    public UserDirectives getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    public void setLists(List<UserDirectives> lists) {
        this.lists = lists;
    }

    public void setObj(UserDirectives obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
