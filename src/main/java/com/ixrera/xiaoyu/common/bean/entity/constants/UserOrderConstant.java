/*
 * Order status codes, each paired with a display label, plus protected key strings for order
 * fields. The keys reach only subclasses and this package.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class UserOrderConstant {

    /**
     * Codes run 0, 1, 2, and each has a matching _TEXT label, so code mapping a status to text
     * must keep the pairs in step.
     */
    public static final int STATUS_UNPAID = 0;

    public static final String STATUS_UNPAID_TEXT = "待付款";

    public static final int STATUS_COMPLETED = 1;

    public static final String STATUS_COMPLETED_TEXT = "已完成";

    public static final int STATUS_IN_CONTRACT = 2;

    public static final String STATUS_IN_CONTRACT_TEXT = "合约中";

    /**
     * Snake_case keys for order fields; HOUSE_ID and the room count keys repeat the values used in
     * House.
     */
    protected static final String HOUSE_ID = "houseid";

    protected static final String USER_ID_TENANT = "userid_tenant";

    protected static final String USER_ID_MASTER = "userid_master";

    protected static final String ROOM_NUM = "room_num";

    protected static final String OFFICE_NUM = "office_num";

    protected static final String KITCHEN_NUM = "kitchen_num";

    protected static final String TOILET_NUM = "toilet_num";

    protected static final String PAY_PRICE = "pay_price";

    protected static final String BEGIN_TIME = "begin_time";

    protected static final String FINISH_TIME = "finish_time";

    protected static final String USER_NAME = "user_name";

}
