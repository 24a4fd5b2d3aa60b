package app.lock.menu;

import app.base.SessionView;

/**
 * 下载菜单类
 */

public interface MenuView2 extends SessionView {
}
