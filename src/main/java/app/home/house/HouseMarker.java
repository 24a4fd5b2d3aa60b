package app.home.house;

import app.base.AppMarker;

/**
 * 房源信息接口
 */
public interface HouseMarker extends AppMarker
{
}
