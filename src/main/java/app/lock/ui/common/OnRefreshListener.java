/*
 * A one-method callback interface taking no arguments and returning nothing.
 */
package app.lock.ui.common;

public interface OnRefreshListener {

    void onRefresh();
}
