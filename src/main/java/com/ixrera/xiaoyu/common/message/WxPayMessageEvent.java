/*
 * Carries a single int code, read through a getCode method generated by Lombok.
 */
package com.ixrera.xiaoyu.common.message;

import lombok.Getter;

/**
 * 只处理微信支付消息
 */
public class WxPayMessageEvent {

    @Getter
    private int code;

}
