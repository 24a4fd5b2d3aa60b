/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package com.zensaro.app.ui.lock.record;

import app.base.AppMarker;

public interface RecordPresenter extends AppMarker {
}
