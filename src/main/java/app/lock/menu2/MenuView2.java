/*
 * Extends SessionView with five show calls, one each for the door, scene, network, schedule and
 * owner menus.
 */
package app.lock.menu2;

import app.base.SessionView;

public interface MenuView2 extends SessionView {
    void showDoorMenu();

    void showSceneMenu();

    void showNetworkMenu();

    void showScheduleMenu();

    void showOwnerMenu();
}
