/*
 * Callbacks a screen implements: showing a ClientConfig, the showLoading2/hideLoading2 indicator,
 * an empty state, refreshing its list and returning its Fragment.
 */
package app.lock.ui.house;

import androidx.fragment.app.Fragment;

import app.base.SessionView;

import com.ralbedex.entity.house.ClientConfig;

public interface ClientConfigView extends SessionView {

    void showLoading2();
    void hideLoading2();
    Fragment getFragment();
    void showClientConfig(ClientConfig clientConfig);

    void refreshList();

    void showEmpty();
}
