/*
 * Wraps an int ret code with either a single UserDirectivesType or a list of them, built directly
 * through the two constructors or read from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.tools.StringUtil;

import java.util.List;

public class UserDirectivesTypeResponse {

    public @Expose int ret;
    public @Expose UserDirectivesType obj;
    public List<UserDirectivesType> lists;
    /**
     * Sets ret and obj only, leaving lists null; the list constructor below does the reverse, so
     * callers read whichever field matches the constructor used.
     */
    public UserDirectivesTypeResponse(int ret,UserDirectivesType obj){
        this.setRet(ret);
        this.setObj(obj);
    }
    public UserDirectivesTypeResponse(int ret,List<UserDirectivesType> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * An empty response returns null; non-empty input is passed to Gson.fromJson unchecked.
     */
    public static UserDirectivesTypeResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            Gson gson = new Gson();
            return gson.fromJson(response,UserDirectivesTypeResponse.class);
        }
        return null;
    }

    public List<UserDirectivesType> getLists() {
        return lists;
    }

    public UserDirectivesType getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    public void setLists(List<UserDirectivesType> lists) {
        this.lists = lists;
    }

    public void setObj(UserDirectivesType obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
