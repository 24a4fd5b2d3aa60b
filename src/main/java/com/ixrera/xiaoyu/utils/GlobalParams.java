/*
 * Reads and writes login state through the SharedPreferencesUtils singleton, so every value
 * survives restarts and is shared by all callers in the process; only the current User comes from
 * the application object instead. saveLoginCredential must run before isLogin answers true, and
 * clearLoginCredential undoes it.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.base.BaseApplication;

/**
 * Login state of the X half, kept in SharedPreferencesUtils: the account and session id stored by
 * saveLoginCredential, the user id, push id and unread message count saved by the screens under
 * "userId", "pushId" and "messageCount".
 */
public class GlobalParams {
    /**
     * Keys must stay identical to the ones other code writes under, or reads here find nothing.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PUSH_ID = "pushId";
    private static final String KEY_MESSAGE_COUNT = "messageCount";

    /**
     * Stores the account (phone number) and the session id the server answered on login.
     */
    public static void saveLoginCredential(String account, String sessionId) {
        SharedPreferencesUtils.getInstance().saveString(KEY_ACCOUNT, account);
        SharedPreferencesUtils.getInstance().saveString(KEY_SESSION_ID, sessionId);
    }

    /**
     * Drops the stored account, session and user id; isLogin answers false afterwards.
     */
    public static void clearLoginCredential() {
        // Push id and message count are not removed, so they outlive a logout.
        SharedPreferencesUtils.getInstance().remove(KEY_ACCOUNT);
        SharedPreferencesUtils.getInstance().remove(KEY_SESSION_ID);
        SharedPreferencesUtils.getInstance().remove(KEY_USER_ID);
    }

    /**
     * Logged in while a session id from saveLoginCredential is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getSessionId());
    }

    public static String getSessionId() {
        return SharedPreferencesUtils.getInstance().getString(KEY_SESSION_ID);
    }

    public static String getAccount() {
        return SharedPreferencesUtils.getInstance().getString(KEY_ACCOUNT);
    }

    /**
     * Like the other string getters, answers "" when nothing was saved.
     */
    public static String getUserId() {
        return SharedPreferencesUtils.getInstance().getString(KEY_USER_ID);
    }

    public static String getPushId() {
        return SharedPreferencesUtils.getInstance().getString(KEY_PUSH_ID);
    }

    public static int getMessageCount() {
        // 0 when never saved, so no count and a saved 0 look the same.
        return SharedPreferencesUtils.getInstance().getInt(KEY_MESSAGE_COUNT);
    }

    /**
     * The user held by the application since the last login answer, or null.
     */
    public static User getUser(Context context) {
        // The cast needs the application class to be BaseApplication; any other class throws
        // ClassCastException.
        return ((BaseApplication) context.getApplicationContext()).getCurrentUser();
    }
}
