/*
 * Only extends SessionView and declares no members itself.
 */
package app.shared.api.extra;

import app.base.SessionView;

public interface ExtraBaseApi extends SessionView {

}
