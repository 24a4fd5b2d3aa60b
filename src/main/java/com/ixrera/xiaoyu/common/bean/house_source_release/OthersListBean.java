/*
 * Mutable check-box item for a house's "others" options. id and name identify the option, and
 * checked and clicked are its two flags. The setters change either flag in place, so a screen can
 * lock an item while still showing whether it is ticked.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

/**
 * 描述：房源"其他"选项（othersList）的勾选项
 * checked 是否勾选；clicked 是否可点（详情页只展示，不可点）
 */
public class OthersListBean {

    private int id;
    private String name;
    private boolean checked;
    private boolean clicked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
