/*
 * A Robolectric run that prints rather than asserts. The static block starts the shared
 * BackendServer and prints its base URL before the Application is created. start then queries the
 * package's launcher activities and builds each one. It follows up to five screens each opens, and
 * prints the visible text of the last. Each hop advances the main looper two seconds so delayed
 * navigation fires.
 */
package com.ixrera.xiaoyu.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a start (README: "Start the app"): it starts the backend stand-in and points
 * the app at it, Robolectric creates the Application from the manifest, then this starts each of the
 * manifest's launchers in turn, follows the screens it opens, and prints what the last screen shows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    static {
        try {
            System.out.println("== Backend stand-in: " + BackendServer.shared().baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo launcher : app.getPackageManager().queryIntentActivities(main, 0)) {
            System.out.println("== Launcher: " + launcher.activityInfo.name);
            Intent intent = new Intent(main).setClassName(app, launcher.activityInfo.name);
            Activity screen = null;
            // The chain stops when a screen starts nothing or after five hops; screen holds the
            // last activity built.
            for (int hop = 0; intent != null && hop < 5; hop++) {
                screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("== Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is loaded from the component name the previous screen put in its intent,
            // and the cast is unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints depth-first. A view that is not VISIBLE hides its whole subtree, a TextView prints
     * its text (or its hint when the text is empty), and nothing is printed when both are empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
