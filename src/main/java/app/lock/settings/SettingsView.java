/*
 * Settings view contract: item selection by position and a config head event hook.
 */
package app.lock.settings;

import app.base.SessionView;

public interface SettingsView extends SessionView{
    void selectItem(int position);

    void onCfgHeadEvent();
}
