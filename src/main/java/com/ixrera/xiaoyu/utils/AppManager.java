/*
 * Keeps open activities in a stack in the order they were added and finishes them from the top
 * down: one given activity, the topmost one, one activity and all above it, or all of them. Each
 * finish first removes the activity from the stack, which is what lets the loops end.
 */
package com.ixrera.xiaoyu.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open X activities: each adds itself on create and is removed when it finishes.
 */
public class AppManager {
    /**
     * Created lazily under the class lock held by getInstance.
     */
    private static AppManager mInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppManager();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public void finishTopActivity() {
        if (!mActivityStack.isEmpty()) {
            finishActivity(mActivityStack.lastElement());
        }
    }

    /**
     * Finishes the given activity and every activity opened after it.
     */
    public void finishChainActivity(Activity activity) {
        int index = mActivityStack.indexOf(activity);
        if (index < 0) {
            return;
        }
        // For example, with the stack [A, B, C, D] and activity B, the index is 1, so D, C and B
        // are finished and [A] is left.
        while (mActivityStack.size() > index) {
            finishActivity(mActivityStack.lastElement());
        }
    }

    public void finishAllActivity() {
        while (!mActivityStack.isEmpty()) {
            finishActivity(mActivityStack.lastElement());
        }
    }
}
