/*
 * Id and name pair with no JSON annotations, so it is mapped by the field names id and name.
 */
package com.ixrera.xiaoyu.common.bean.entity;

/**
 * A house configuration item ("configurelist" in basic_data).
 */
public class Configure {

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
