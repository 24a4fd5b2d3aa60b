/*
 * Carries one order to the pay screen; the detail screen serializes it to JSON and passes it in
 * the "payParam" intent extra. Price and order time are kept as display text, so no arithmetic or
 * date handling happens here.
 */
package com.ixrera.lock.model.entity.pay;

/**
 * What the pay screen needs to know about the order it pays: the order code and its JSON, the
 * order type, the price and title shown, and the order time.
 */
public class PayParam {

    public String orderCode;

    /**
     * The full order as JSON, set by the caller alongside the few fields copied out of it.
     */
    public String orderJson;

    /**
     * The numeric order type turned into text, for example 4 becomes "4".
     */
    public String type;

    /**
     * Already computed by the caller; the detail screen sets it to (deposit + price) × count as
     * BigDecimal text.
     */
    public String price;

    public String title;

    public String orderTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Leaves orderJson out, so the log line does not carry the whole serialized order.
     */
    @Override
    public String toString() {
        return "PayParam{" +
                "orderCode='" + orderCode + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", title='" + title + '\'' +
                ", orderTime='" + orderTime + '\'' +
                '}';
    }
}
