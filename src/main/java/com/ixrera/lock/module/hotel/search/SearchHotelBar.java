/*
 * Compound view that inflates its layout into itself through data binding and exposes the inner
 * views through getters, so each screen attaches its own listeners and text. Both constructors run
 * init, so binding is set before any getter can be called.
 */
package com.ixrera.lock.module.hotel.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.binding.SearchHotelBarBaseBinding;

import com.ixrera.xiaoyu.R;

/**
 * Search bar of the hotel and home searches: back, city, check-in and check-out dates, keyword
 * and search button, inflated from layout_search_hotel_bar_view.
 */
public class SearchHotelBar extends ConstraintLayout {

    public SearchHotelBarBaseBinding binding;

    public SearchHotelBar(Context context) {
        super(context);
        init(context);
    }

    public SearchHotelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // With attachToParent true the inflated views become children of this ConstraintLayout,
        // and the returned binding keeps the references the getters read.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_hotel_bar_view, this, true);
    }

    public ImageView getBackView() {
        return binding.backImage;
    }

    public TextView getCityView() {
        return binding.cityText;
    }

    public TextView getComeInView() {
        return binding.comeInText;
    }

    public TextView getComeOutView() {
        return binding.comeOutText;
    }

    public EditText getSearchView() {
        return binding.searchEditText;
    }

    public ImageButton getSearchButton() {
        return binding.searchButton;
    }
}
