/*
 * Same code-to-text mapping as CommonUtils.messageInfo, but the text is shown as a short toast
 * instead of returned.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;

import app.util2.ErrorMessageMapper;

/**
 * Shows the message for a server return code (the ret of a reply) as a toast.
 */
public class MessageHintUtils {

    public static void showMsgHint(Context context, int code) {
        ToastUtils.showShortToast(context, context.getString(ErrorMessageMapper.getErrorStringRes(code)));
    }
}
