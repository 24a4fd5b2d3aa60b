package app.lock.unlock;

import app.base.AppMarker;

/**
 * 手动登记
 */

public interface UnlockMarker extends AppMarker {
}
