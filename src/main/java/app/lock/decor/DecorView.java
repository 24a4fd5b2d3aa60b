/*
 * Decor screen view contract; it adds nothing to SessionView.
 */
package app.lock.decor;

import app.base.SessionView;

public interface DecorView extends SessionView{
}
