/*
 * Connects MoreActivity to its layout. The constructor looks up the three required views and
 * assigns them to the activity's fields, fills moreScreen from the more_screen string array, and
 * attaches to each of five views a debouncing click listener that forwards to target.onClick. The
 * five views are kept in fields so that unbind can remove their listeners. unbind clears the
 * activity's fields and listeners, and a second call throws IllegalStateException because target
 * is already null.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yyydjk.library.DropDownMenu;
import com.ixrera.xiaoyu.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View view2131296605;

  private View view2131296701;

  private View view2131296716;

  private View view2131296713;

  private View view2131296702;

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the exception raised when the view is
    // missing or has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // All five clickable ids share one handler. MoreActivity.onClick tells them apart with
    // view.getId().
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_map, "method 'onClick'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_whole_rent, "method 'onClick'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_together_rent, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_month_rent, "method 'onClick'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    target.moreScreen = context.getResources().getStringArray(R.array.more_screen);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.layoutRoot = null;
    target.dropDownMenu = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
