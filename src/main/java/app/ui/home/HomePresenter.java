package app.ui.home;

import app.base.SessionView;

/**
 * Home screen contract, covering check-code state, retry, reload and the home texts.
 */
public interface HomePresenter extends SessionView {
    boolean isEnabled();

    void onConfirmEvent();

    String getHomeName();

    void reloadData();

    void onRetry();

    String getWelcomeText();

    String getStatusText();
}
