/*
 * Holds one configuration option for a checkbox grid: its id and name, whether it is ticked, and
 * whether the user may change it.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

/**
 * 描述：房屋配置（configurelist）的勾选项
 * checked 是否勾选；clicked 是否可点（详情页只展示，不可点）
 */
public class ConfigurelistBean {

    private int configId;
    private String configName;
    /**
     * Both flags default to false, so a new item shows as unticked and cannot be toggled until
     * setClicked(true) is called.
     */
    private boolean checked;
    private boolean clicked;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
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
