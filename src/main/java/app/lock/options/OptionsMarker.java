package app.lock.options;

import app.base.AppMarker;

/**
 * 门锁授权
 */

public interface OptionsMarker extends AppMarker {
}
