/*
 * Contract between the notifications screen and its presenter: the presenter reads the lock
 * through getHomeLock and returns the loaded settings through showDirectives.
 */
package com.ixrera.lock.module.lock.notifications;

import app.base.SessionView;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.HomeLock;

import java.util.List;

/**
 * Message settings of one lock: the lock, and the push settings the user holds for it.
 */
public interface LockNotificationsView extends SessionView {

    HomeLock getHomeLock();

    void showDirectives(List<UserDirectives> directives);
}
