/*
 * Declares no members and only carries the AppMarker contract it extends.
 */
package app.shared.api;

import app.base.AppMarker;

public interface SharedApi extends AppMarker {
}
