/*
 * Keeps no state of its own; the callback is its only behaviour. Because the class is final and
 * its constructor is protected, instances can only be created from within this package.
 */
package com.ixrera.lock.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import app.util2.KeyboardUtils;

/**
 * Result receiver handed to the input method manager; it reacts only when the soft keyboard ends
 * up hidden, whether it was already hidden or just got hidden.
 */
public final class KeyboardHiddenReceiver extends ResultReceiver {
    /**
     * Called with the result code of the input method request; resultData is never read.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case InputMethodManager.RESULT_UNCHANGED_HIDDEN:
            case InputMethodManager.RESULT_HIDDEN:
                // Both hidden results fall through to the same notification; other result codes
                // are ignored.
                KeyboardUtils.toggleKeyboard();
        }
    }

    protected KeyboardHiddenReceiver() {
        // A null handler means onReceiveResult runs on whichever thread sends the result instead
        // of being posted to a handler.
        super((Handler) null);
    }
}
