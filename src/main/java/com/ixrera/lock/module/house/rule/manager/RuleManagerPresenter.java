/*
 * Presenter for a PanelThreeView that hands the view to YMBasePresenter and declares no members of
 * its own.
 */
package com.ixrera.lock.module.house.rule.manager;

import app.home.panel.three.PanelThreeMarker;
import app.home.panel.three.PanelThreeView;

import com.ixrera.lock.base.YMBasePresenter;

public class RuleManagerPresenter extends YMBasePresenter<PanelThreeView> implements PanelThreeMarker {

    public RuleManagerPresenter(PanelThreeView view) {
        super(view);
    }
}
