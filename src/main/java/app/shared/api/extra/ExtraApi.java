/*
 * Empty interface that inherits AppMarker and declares no methods.
 */
package app.shared.api.extra;

import app.base.AppMarker;

public interface ExtraApi extends AppMarker {

}
