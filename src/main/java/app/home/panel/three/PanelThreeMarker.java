package app.home.panel.three;

import app.base.AppMarker;

/**
 * 房源信息接口
 */

public interface PanelThreeMarker extends AppMarker {
}
