/*
 * Presenter for a PanelOneView that hands the view to YMBasePresenter and declares no members of
 * its own.
 */
package com.ixrera.lock.module.house.rule.addition;

import app.home.panel.one.PanelOneMarker;
import app.home.panel.one.PanelOneView;

import com.ixrera.lock.base.YMBasePresenter;

public class RuleAdditionPresenter extends YMBasePresenter<PanelOneView> implements PanelOneMarker {

    public RuleAdditionPresenter(PanelOneView view) {
        super(view);
    }
}
