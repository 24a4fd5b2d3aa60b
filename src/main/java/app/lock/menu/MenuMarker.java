package app.lock.menu;

import app.base.AppMarker;

/**
 * 下载菜单类
 */

public interface MenuMarker extends AppMarker {
}
