/*
 * Connects ReleaseMapActivity to its map view, search box and back icon: the constructor assigns
 * them from source, and unbind() releases target and nulls them. No click listener is installed
 * here; the activity registers its own listener on mImgBack in init().
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of ReleaseMapActivity and routes their clicks to it.
 */
public class ReleaseMapActivity_ViewBinding implements Unbinder {
    private ReleaseMapActivity target;

    @UiThread
    public ReleaseMapActivity_ViewBinding(final ReleaseMapActivity target, View source) {
        this.target = target;

        // The MapView is looked up by id and class like any widget, so a missing map_view id
        // throws before the activity can touch mMapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.etSearch = null;
        target.mImgBack = null;
    }
}
