package app.ui.setting;

import app.base.SessionView;

/**
 * Setting screen contract; clearSession is redeclared here from SessionView.
 */
public interface SettingPresenter extends SessionView {
    String getHint();

    String getSubtitle();

    String getSettingTitle();

    @Override
    void clearSession();

    void reset();

    void updateSetting(String title, String subtitle);
}
