/*
 * Holds one house feature tag, an id and a name; a house's tag text is a comma-separated list of
 * these ids.
 */
package com.ixrera.xiaoyu.common.bean.entity;

/**
 * A house feature tag ("taglist" in basic_data); houses list tag ids comma-separated.
 */
public class Tag {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
