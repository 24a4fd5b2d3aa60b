/*
 * Basic info view contract with name, phone, address and remark accessors and a clearInput hook.
 */
package app.lock.info.basic;

import app.base.SessionView;

public interface BasicInfoView extends SessionView{

    void clearInput();

    String name();

    String phone();

    String address();

    String remark();
}
