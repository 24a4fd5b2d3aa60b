package app.home.panel.one;

import app.base.AppMarker;

/**
 * 房源信息接口
 */

public interface PanelOneMarker extends AppMarker {
}
