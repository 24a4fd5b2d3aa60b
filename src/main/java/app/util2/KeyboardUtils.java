/*
 * Hides or toggles the soft keyboard through the InputMethodManager obtained from the application
 * instance. It also clears InputMethodManager's internal view fields by reflection when they point
 * into a given window. The Activity overload picks a view and delegates to the View overload, and
 * fixInputMethodLeak delegates to clearInputMethodViews. Each method returns silently when the
 * manager service is unavailable.
 */
package app.util2;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.ixrera.lock.YMApp;

import java.lang.reflect.Field;

public final class KeyboardUtils {
    public static void hideKeyboard(View view) {
        YMApp app = YMApp.getInstanceSynchronized();
        InputMethodManager manager = ((InputMethodManager) app.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager == null) {
            return;
        }
        IBinder windowToken = view.getWindowToken();
        // Flags 0 hide the keyboard however it was shown; the token names the window that owns the
        // input.
        manager.hideSoftInputFromWindow(windowToken, 0);

    }

    /**
     * Hides the keyboard from the activity's focused view, or from its window when nothing has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void toggleKeyboard() {
        YMApp app = YMApp.getInstanceSynchronized();
        InputMethodManager manager = ((InputMethodManager) app.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager == null) {
            return;
        }
        // With both flags 0, this shows the keyboard if it is hidden and hides it if it is shown.
        manager.toggleSoftInput(0, 0);
    }

    public static void fixInputMethodLeak(Activity activity) {
        Window window = activity.getWindow();
        clearInputMethodViews(window);
    }

    public static void clearInputMethodViews(Window window) {
        YMApp app = YMApp.getInstanceSynchronized();
        InputMethodManager inputMethodManager = ((InputMethodManager) app.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (inputMethodManager == null) {
            return;
        }
        // These are InputMethodManager's internal field names; a name absent on the running
        // platform throws and is skipped by the catch below.
        String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < arr.length; i++) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(arr[i]);
                Object obj_get;
                if (field == null) {
                    continue;
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                obj_get = field.get(inputMethodManager);
                if (!(obj_get instanceof View)) {
                    continue;
                }
                View v = (View) obj_get;
                // Only references into this window's view tree are cleared, so views of other
                // windows stay attached to the manager.
                if (v.getRootView() == window.getDecorView().getRootView()) {
                    field.set(inputMethodManager, null);
                }

            } catch (Throwable throwable) {
            }
        }
    }
}
