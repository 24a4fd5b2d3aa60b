/*
 * Keeps one process-wide, lazily created list of open activities in the order they registered.
 */
package app.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open L screens: each activity registers itself on create and unregisters on destroy, and
 * clear() finishes every one still open (on logout, or when a new start screen takes over).
 */
public class CacheManager {

    public static CacheManager instance;

    public final List<Activity> activities = new ArrayList<>();

    public static synchronized CacheManager getInstance() {
        // getInstance is synchronized so lazy creation happens once. register, unregister and
        // clear are not synchronized and share a plain ArrayList.
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void register(Activity activity) {
        // Null is ignored, and the contains check keeps a repeated register from listing an
        // activity twice.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the registered activities, newest first. A screen started just before this call is
     * not registered yet, so it stays open.
     */
    public void clear() {
        // Working on a copy and emptying the list first means that finish, and any unregister it
        // leads to, never changes the list being looped over.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
