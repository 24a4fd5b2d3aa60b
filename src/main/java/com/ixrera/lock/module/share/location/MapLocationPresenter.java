/*
 * Presenter for the map screen; it only passes the activity to the base constructor and adds no
 * behaviour.
 */
package com.ixrera.lock.module.share.location;

import app.ui.splash.SplashPresenter;
import app.ui.splash.SplashView;

import com.ixrera.lock.base.YMBasePresenter;

public class MapLocationPresenter extends YMBasePresenter<SplashPresenter> implements SplashView{


    public MapLocationPresenter(SplashPresenter view_) {
        super(view_);
    }



}
