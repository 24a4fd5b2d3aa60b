package app.home.banner;

import app.base.SessionView;

/**
 * 房源Banner
 */

public interface BannerMarker extends SessionView {
}
