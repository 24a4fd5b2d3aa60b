/*
 * Groups a list of UserDirectives with a list of UserDirectivesType, decoded from a JSON array
 * whose objects hold dis and types arrays. Neither field carries @Expose, which makes no
 * difference here because parseToList uses a default Gson.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessagePushConfig {

    public List<UserDirectives> dis;
    public List<UserDirectivesType> types;

    /**
     * A missing dis or types key leaves that list null rather than empty, so callers should check
     * before iterating. A parse failure returns null for the whole result.
     */
    public static List<MessagePushConfig> parseToList(String json) {
        List<MessagePushConfig> list = new ArrayList<MessagePushConfig>();
        try {
            Gson gson = new Gson();
            MessagePushConfig[] locks = gson.fromJson(json, MessagePushConfig[].class);
            if (locks != null && locks.length > 0) {
                for (MessagePushConfig e : locks) {
                    if (e != null) {
                        list.add(e);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return list;
    }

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
