// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not
// served): maps a layout id (and its inflated root) to the binding class for that layout. The
// app's app.layout.LayoutBinderMapper extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library class, no getLayoutId or convertBrIdToString is declared, so subclasses
 * implement only the getDataBinder lookups.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout inflated to one root view, or null when the layout is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout inflated to several root views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Further mappers to ask for layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
