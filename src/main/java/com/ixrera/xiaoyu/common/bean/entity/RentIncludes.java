/*
 * Holds one item the rent can cover, as an id and a name; a house lists the ids it includes in
 * comma-separated text.
 */
package com.ixrera.xiaoyu.common.bean.entity;

/**
 * An item that the rent can include ("rent_includeslist" in basic_data).
 */
public class RentIncludes {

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
