package app.home.panel.two;

import app.base.AppMarker;

/**
 * 房源信息接口
 */

public interface PanelTwoMarker extends AppMarker {
}
