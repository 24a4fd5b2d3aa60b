/*
 * ButterKnife binder for RentingFragment. The constructor looks up each annotated view in the
 * inflated layout, assigns the six view fields, and attaches to the eight clickable views a
 * listener that forwards to RentingFragment.onClick; unbind reverses all of this. It keeps its own
 * reference to each clickable view so that unbind can detach the listeners after the fragment's
 * fields have been nulled.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.ixrera.xiaoyu.R;

public class RentingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RentingFragment target;

  private View tvCityView;
  private View tvMoreView;
  private View layoutMapView;
  private View etSearchView;
  private View layoutWholeRentView;
  private View layoutTogetherRentView;
  private View layoutMonthRentView;
  private View rlMessageView;

  /**
   * ButterKnife.bind(this, view) in onCreateView creates this object and returns it as the
   * fragment's Unbinder.
   */
  @UiThread
  public RentingFragment_ViewBinding(final RentingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not in the layout or the
    // view has the wrong type, and the description string names the field in that message.
    target.mEmptyBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mEmptyBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // posted, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listHouse = Utils.findRequiredViewAsType(source, R.id.list_house, "field 'listHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap' and method 'onClick'");
    target.layoutMap = Utils.castView(view, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    layoutMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    // et_search and the three rent-type layouts are bound only for the click and have no field;
    // onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_whole_rent, "method 'onClick'");
    layoutWholeRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_together_rent, "method 'onClick'");
    layoutTogetherRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_month_rent, "method 'onClick'");
    layoutMonthRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentingFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once onDestroyView has run.
    target.mEmptyBanner = null;
    target.tvCity = null;
    target.tvMore = null;
    target.listHouse = null;
    target.layoutMap = null;
    target.mTvMsgCount = null;

    // Listeners are removed from the saved views because each anonymous listener holds the
    // fragment as its target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    layoutMapView.setOnClickListener(null);
    layoutMapView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    layoutWholeRentView.setOnClickListener(null);
    layoutWholeRentView = null;
    layoutTogetherRentView.setOnClickListener(null);
    layoutTogetherRentView = null;
    layoutMonthRentView.setOnClickListener(null);
    layoutMonthRentView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
