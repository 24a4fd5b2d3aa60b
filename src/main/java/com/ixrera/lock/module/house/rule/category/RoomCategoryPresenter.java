/*
 * Presenter for a PanelTwoView that hands the view to YMBasePresenter and declares no members of
 * its own.
 */
package com.ixrera.lock.module.house.rule.category;

import app.home.panel.two.PanelTwoMarker;
import app.home.panel.two.PanelTwoView;

import com.ixrera.lock.base.YMBasePresenter;

public class RoomCategoryPresenter extends YMBasePresenter<PanelTwoView> implements PanelTwoMarker {

    public RoomCategoryPresenter(PanelTwoView view) {
        super(view);
    }
}
