// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not
// served): inflates a layout (or sets it as an activity's content) and hands back the binding
// class that the app's mapper (app.layout.LayoutBinderMapper, through DataBinderMapperImpl)
// gives for that layout.
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBinderMapper sMapper;

    /**
     * This is always null, because the stub has no setDefaultComponent, which the library offers
     * for changing it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /**
     * The library builds its mapper once in a static initializer, but here it is made on first
     * use, so an absent app mapper fails at the first bind, not at class load.
     */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }

    /** Inflates layoutId (into parent when attachToParent) and returns its binding. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(sDefaultComponent, parent, startChildren, layoutId);
        }
        return bind(sDefaultComponent, view, layoutId);
    }

    /** Sets layoutId as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        markLayoutRoot(root, layoutId);
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
                                                                  int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        if (childrenAdded > 0) {
            markLayoutRoot(children[0], layoutId);
        }
        return (T) mapper().getDataBinder(component, children, layoutId);
    }

    /**
     * The data binding build step tags the root of each binding layout "layout/<name>_0"; this
     * project's layouts are plain, so an untagged root gets that tag here from the layout's
     * resource name before the mapper checks it.
     */
    private static void markLayoutRoot(View root, int layoutId) {
        if (root == null || root.getTag() != null) {
            return;
        }
        try {
            String name = root.getResources().getResourceEntryName(layoutId);
            root.setTag("layout/" + name + "_0");
        } catch (Resources.NotFoundException e) {
            // Unknown layout id: leave the root untagged.
        }
    }
}
