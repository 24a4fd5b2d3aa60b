/*
 * The single callback the presenter uses to hand over the parsed update, which may be null.
 */
package com.ixrera.lock.module.version;

import app.base.SessionView;

import com.ixrera.lock.model.entity.AppUpdate;

/**
 * Version screen: shows the update info the server holds for the app.
 */
public interface VersionView extends SessionView {

    void showAppUpdate(AppUpdate appUpdate);
}
