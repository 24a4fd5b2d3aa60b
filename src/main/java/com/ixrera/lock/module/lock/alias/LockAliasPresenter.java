/*
 * Presenter for the lock alias screen; it adds nothing to YMBasePresenter beyond tying it to a
 * MenuView2 and marking it with MenuMarker.
 */
package com.ixrera.lock.module.lock.alias;

import app.lock.menu.MenuMarker;
import app.lock.menu.MenuView2;

import com.ixrera.lock.base.YMBasePresenter;

public class LockAliasPresenter extends YMBasePresenter<MenuView2> implements MenuMarker {
	public LockAliasPresenter(MenuView2 view) {
		super(view);
	}
}
