/*
 * Presenter for the home listing screen; it only passes its BannerMarker view to YMBasePresenter.
 */
package com.ixrera.lock.module.house.nroom;

import app.home.banner.BannerMarker;
import app.home.banner.BannerViewMarker;

import com.ixrera.lock.base.YMBasePresenter;

public class HomeNetRoomPresenter extends YMBasePresenter<BannerMarker> implements BannerViewMarker {

    public HomeNetRoomPresenter( BannerMarker view) {
        super(view);
    }
}
