package app.home.banner;

import app.base.AppMarker;

/**
 * 房源 BannerImage
 */

public interface BannerViewMarker extends AppMarker {
}
