/*
 * Empty Application subclass that adds nothing to Android's Application.
 */
package com.ixrera.frame.base;

import android.app.Application;

public class BaseApplication extends Application {
}
