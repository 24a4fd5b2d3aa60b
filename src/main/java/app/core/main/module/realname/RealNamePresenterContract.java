package app.core.main.module.realname;

import app.base.AppMarker;

/**
 * Marker type of the real-name presenter; it adds nothing to AppMarker.
 */
public interface RealNamePresenterContract extends AppMarker {
}
