/*
 * Adds nothing to SessionView; it only gives this package its own view type.
 */
package app.lock.menu.item;

import app.base.SessionView;

public interface MenuItemView extends SessionView {
}
