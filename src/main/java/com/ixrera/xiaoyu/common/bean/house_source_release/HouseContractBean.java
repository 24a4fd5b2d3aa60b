/*
 * Holds one order or contract, wrapped with a result code; the same ObjBean also serves as each
 * row of an order list. Besides plain getters and setters, it works out one value, the rent unit
 * text, from pay_unit so that screens can label both price and duration. The screens hand an
 * ObjBean on as fastjson text, so its getters decide what is written out and its setters decide
 * what is read back. Because getPayUnitText is a public getter, fastjson also writes a payUnitText
 * key; with no matching setter, that key is dropped when the text is parsed back.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

/**
 * 合同/订单信息（before_order、order_info 的返回；订单列表的每一项也是一个 ObjBean）
 */
public class HouseContractBean {

    private int ret;
    private String message;
    private ObjBean obj;

    public int getRet() {
        return ret;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * One order or contract. The screens pass it on as fastjson text and parse it back, so every
     * field has a getter and a setter.
     */
    public static class ObjBean {
        /**
         * orderid : 0
         * houseid : 0
         * name : string
         * address : string
         * room_num : 0
         * office_num : 0
         * toilet_num : 0
         * price : 0
         * price_rent : 0
         * price_deposit : 0
         * pay_deposit : 0
         * pay_disposable : 0
         * pay_unit : 0
         * duration : 0
         * status : 0
         * create_time : string
         * finish_time : string
         */

        private int orderid;
        /**
         * Identifies the house; orderid identifies the order itself.
         */
        private int houseid;
        private String name;
        private String address;
        private int room_num;
        private int office_num;
        private int toilet_num;
        private float price;            // 租金单价
        private float price_rent;       // 应付租金
        private float price_deposit;    // 应付押金
        private int pay_deposit;        // 押几
        private int pay_disposable;     // 付几
        private int pay_unit;           // 计价单位 (0:元/月, 1:元/天)
        /**
         * Example: pay_unit 1 and duration 30 means thirty days; with pay_unit 0 the same 30 means
         * thirty months.
         */
        private int duration;           // 租期，以 pay_unit 计
        private int status;             // 0:待付款, 1:已完成, 2:合约中
        private String create_time;     // 毫秒时间戳
        private String finish_time;     // 毫秒时间戳

        /**
         * The unit that price and duration are counted in, from pay_unit: 0 is a month, 1 a day;
         * any other code gives an empty text.
         */
        public String getPayUnitText() {
            // Example: pay_unit 0 with price 2500 and duration 12 gives 月, so both numbers are
            // read per month; pay_unit 1 gives 天. The text is worked out on every call and nothing
            // is cached, so setting pay_unit changes it at once.
            switch (pay_unit) {
                case 0:
                    return "月";
                case 1:
                    return "天";
                default:
                    // Only codes other than 0 and 1 reach this branch; a pay_unit missing from the
                    // payload stays at the int default 0, so it shows 月 rather than the empty
                    // text.
                    return "";
            }
        }

        public int getOrderid() {
            return orderid;
        }

        /**
         * The setters are what fastjson calls when the text passed between screens is parsed back;
         * a private field without a setter would come back at its default value.
         */
        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getHouseid() {
            return houseid;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public int getOffice_num() {
            return office_num;
        }

        public void setOffice_num(int office_num) {
            this.office_num = office_num;
        }

        public int getToilet_num() {
            return toilet_num;
        }

        public void setToilet_num(int toilet_num) {
            this.toilet_num = toilet_num;
        }

        /**
         * This is the unit price, counted per getPayUnitText, whereas price_rent and price_deposit
         * are the amounts due.
         */
        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getPrice_rent() {
            return price_rent;
        }

        public void setPrice_rent(float price_rent) {
            this.price_rent = price_rent;
        }

        public float getPrice_deposit() {
            return price_deposit;
        }

        public void setPrice_deposit(float price_deposit) {
            this.price_deposit = price_deposit;
        }

        public int getPay_deposit() {
            return pay_deposit;
        }

        public void setPay_deposit(int pay_deposit) {
            this.pay_deposit = pay_deposit;
        }

        public int getPay_disposable() {
            return pay_disposable;
        }

        public void setPay_disposable(int pay_disposable) {
            this.pay_disposable = pay_disposable;
        }

        /**
         * This is the raw code that getPayUnitText reads.
         */
        public int getPay_unit() {
            return pay_unit;
        }

        public void setPay_unit(int pay_unit) {
            this.pay_unit = pay_unit;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }
    }
}
