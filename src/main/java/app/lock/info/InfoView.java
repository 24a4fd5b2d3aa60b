/*
 * Info screen view contract, adding a data reload and a subtitle accessor to SessionView.
 */
package app.lock.info;

import app.base.SessionView;

public interface InfoView extends SessionView{

    void reloadData();

    String subtitle();
}
