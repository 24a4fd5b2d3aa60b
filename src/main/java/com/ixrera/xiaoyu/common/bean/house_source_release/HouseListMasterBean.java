/*
 * Holds the parsed reply of house_list_master: ret is the result code and obj the landlord's
 * houses, one ObjBean each. Both classes have getters only, so their fields are filled when the
 * reply is parsed and are read-only after that.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 我的房东房源列表（house_list_master 的返回）
 */
public class HouseListMasterBean {

    /**
     * Result code of the request, read through getRet before obj is used.
     */
    private int ret;
    private String message;
    private List<ObjBean> obj;

    public int getRet() {
        return ret;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * One house in the list. price is read together with pay_unit, which gives its unit, and
     * auditing gives its review state; the getters return the values exactly as parsed.
     */
    public static class ObjBean {
        /**
         * houseid : 0
         * name : string
         * mode : 0
         * price : 0
         * pay_unit : 0
         * pic : string
         * auditing : 0
         */

        private int houseid;
        private String name;
        private int mode;           // 出租方式，rent_way_spinner_item 的下标
        private float price;
        private int pay_unit;       // rental_valuation_unit_item 的下标 (0:元/月, 1:元/天)
        private String pic;         // 封面图片的相对路径
        private int auditing;       // 0:审核中, 1:审核通过, 2:审核失败

        public int getHouseid() {
            return houseid;
        }

        public String getName() {
            return name;
        }

        public int getMode() {
            return mode;
        }

        public float getPrice() {
            return price;
        }

        public int getPay_unit() {
            return pay_unit;
        }

        public String getPic() {
            return pic;
        }

        public int getAuditing() {
            return auditing;
        }
    }
}
