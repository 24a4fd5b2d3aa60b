/*
 * Holds one message string, exposed read-only.
 */
package com.ixrera.xiaoyu.ui.comment.bean;

/**
 * 评价
 */
public class EvaluateBean {

    private String message;

    public String getMessage() {
        return message;
    }

}
