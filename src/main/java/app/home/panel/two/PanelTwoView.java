package app.home.panel.two;

import app.base.SessionView;

/**
 * 房源信息接口
 */

public interface PanelTwoView extends SessionView {
}
