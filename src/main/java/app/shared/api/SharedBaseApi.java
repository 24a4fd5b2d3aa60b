/*
 * Adds nothing beyond the SessionView contract it extends.
 */
package app.shared.api;

import app.base.SessionView;

public interface SharedBaseApi extends SessionView {

}
