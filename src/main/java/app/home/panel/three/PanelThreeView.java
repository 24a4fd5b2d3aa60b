package app.home.panel.three;

import app.base.SessionView;

/**
 * 房源信息接口
 */

public interface PanelThreeView extends SessionView {

}
