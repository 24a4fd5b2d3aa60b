package app.ui.setting;

import app.base.SessionView;

/**
 * Setting screen contract; release is redeclared here from SessionView.
 */
public interface SettingPresenter extends SessionView {
    String getHint();

    String getSubtitle();

    String getSettingTitle();

    @Override
    void release();

    void reset();

    void updateSetting(String title, String subtitle);
}
