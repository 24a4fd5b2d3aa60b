/*
 * Wires the activity's view fields to the inflated layout and clears them again, with unbind
 * undoing exactly what the constructor set.
 */
package com.ixrera.lock.module.hotel.search;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the search bar, the three filter toggles and the hotel list.
 */
public class SearchHotelActivity_ViewBinding implements Unbinder {
    public SearchHotelActivity target;

    public SearchHotelActivity_ViewBinding(SearchHotelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing or has another view
        // type, so a broken layout fails here and not at first use.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchHotelBar.class);
        target.checkPrice = Utils.findRequiredViewAsType(source, R.id.checkPrice, "field 'checkPrice'", CheckBox.class);
        target.checkStar = Utils.findRequiredViewAsType(source, R.id.checkStar, "field 'checkStar'", CheckBox.class);
        target.checkMore = Utils.findRequiredViewAsType(source, R.id.checkMore, "field 'checkMore'", CheckBox.class);
        target.recyclerHotel = Utils.findRequiredViewAsType(source, R.id.recyclerHotel, "field 'recyclerHotel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHotelActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.checkPrice = null;
        target.checkStar = null;
        target.checkMore = null;
        target.recyclerHotel = null;
    }
}
