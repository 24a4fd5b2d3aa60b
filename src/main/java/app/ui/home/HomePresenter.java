package app.ui.home;

import app.base.SessionView;

/**
 * Home screen contract, covering face match state, retry, reload and the home texts.
 */
public interface HomePresenter extends SessionView {
    boolean isFaceMatchPassed();

    void onConfirmEvent();

    String getHomeName();

    void reloadData();

    void onRetry();

    String getWelcomeText();

    String getStatusText();
}
