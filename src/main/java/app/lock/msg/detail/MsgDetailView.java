/*
 * Message detail view contract, adding a title accessor to SessionView.
 */
package app.lock.msg.detail;

import app.base.SessionView;

public interface MsgDetailView extends SessionView{
    String title();
}
