/*
 * Holds a response with an integer return code, an untyped message and one payload that carries
 * two lists, one of user directives and one of directive types. The getters and setters only read
 * or write the public fields.
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;

import java.util.List;

public class UserMsgPush {

    public Object message;
    public ObjBean obj;
    public int ret;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ObjBean {
        /**
         * Both lists are null until they are set, and nothing here keeps them the same length or
         * links their entries.
         */
        public List<UserDirectives> dis;
        public List<UserDirectivesType> types;

        public List<UserDirectives> getDis() {
            return dis;
        }

        public void setDis(List<UserDirectives> dis) {
            this.dis = dis;
        }

        public List<UserDirectivesType> getTypes() {
            return types;
        }

        public void setTypes(List<UserDirectivesType> types) {
            this.types = types;
        }
    }
}
