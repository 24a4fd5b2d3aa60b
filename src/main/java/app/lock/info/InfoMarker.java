package app.lock.info;

import app.base.AppMarker;

/**
 * Empty marker interface that tags the info screen under the app marker.
 */
public interface InfoMarker extends AppMarker {
}
