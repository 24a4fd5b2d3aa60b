/*
 * Verify view type that declares no members beyond what AppMarker brings.
 */
package app.ui.verify;

import app.base.AppMarker;

public interface VerifyView extends AppMarker {
}
