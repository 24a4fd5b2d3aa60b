package app.home.info;

import app.base.AppMarker;

/**
 * 房源信息接口
 */

public interface HomeInfoMarker extends AppMarker {
}
