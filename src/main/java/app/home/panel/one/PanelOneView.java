package app.home.panel.one;

import app.base.SessionView;

/**
 * 房源信息接口
 */

public interface PanelOneView extends SessionView {
}
