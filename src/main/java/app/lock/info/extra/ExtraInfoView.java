/*
 * Extra info view contract with phone and remark accessors and a saveInfo hook.
 */
package app.lock.info.extra;

import app.base.SessionView;

public interface ExtraInfoView extends SessionView{
    String phone();

    void saveInfo();

    String remark();
}
