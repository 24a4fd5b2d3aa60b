package app.home.search;

import app.base.AppMarker;

/**
 * 搜索接口
 */

public interface SearchMarker extends AppMarker {
}
