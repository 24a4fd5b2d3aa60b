package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Same layout as UserDirectivesResponse, with int ret and either obj or lists set by the
 * constructor.
 */
public class UserDirectivesTypeResponse {

    public @a_2 int ret;
    public @a_2 UserDirectivesType obj;
    public List<UserDirectivesType> lists;
    public UserDirectivesTypeResponse(int ret,UserDirectivesType obj){
        this.setRet(ret);
        this.setObj(obj);
    }
    public UserDirectivesTypeResponse(int ret,List<UserDirectivesType> lists){
        this.setRet(ret);
        this.setLists(lists);
    }

    /**
     * An empty response returns null; non-empty input is passed to f_2.a unchecked.
     */
    public static UserDirectivesTypeResponse parse(String response){
        if(StringUtil.isNotEmpty(response)){
            f_2 gson = new f_2();
            return gson.a(response,UserDirectivesTypeResponse.class);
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
