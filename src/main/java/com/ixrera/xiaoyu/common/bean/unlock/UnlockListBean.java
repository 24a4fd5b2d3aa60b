package com.ixrera.xiaoyu.common.bean.unlock;

import java.util.List;

/**
 * The unlocks of one day for the unlock record list: time is the day, ben its unlocks.
 */
public class UnlockListBean {

    /**
     * Day label of the group, kept as text; no date parsing is done here.
     */
    private String time;
    /**
     * That day's entries; null until setBen is called.
     */
    private List<DataBean> ben;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataBean> getBen() {
        return ben;
    }

    public void setBen(List<DataBean> ben) {
        this.ben = ben;
    }

    /**
     * One unlock: who (name), how (type 1 to 5) and at what time of day (dataTime).
     */
    public static class DataBean {
        private String name;
        /**
         * How the door was opened, an int the caller turns into text or an icon.
         */
        private int type;
        private String dataTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }
    }
}
