/*
 * Resolves a layout resource id to its data-binding class for six layouts. A static table turns
 * each R.layout id into a case number; getDataBinder looks that number up, checks that the root
 * view carries the expected "layout/<name>_0" tag and builds the matching binding, returning null
 * for layouts outside the table. collectDependencies adds the library's base-adapters mapper
 * alongside this one.
 */
package app.layout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.HotelRoomDetailsBinding;
import app.binding.RoomCategoryBinding;
import app.binding.RuleManagerBinding;
import app.binding.RuleAdditionBinding;
import app.binding.SearchHotelBarBinding;
import app.binding.SearchSettingBinding;

import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYROOMCATEGORY = 1;

    private static final int LAYOUT_ACTIVITYRULEADDITION = 2;

    private static final int LAYOUT_ACTIVITYRULEMANAGER = 3;

    private static final int LAYOUT_LAYOUTHOTELROOMDETAILSITEM = 4;

    private static final int LAYOUT_LAYOUTSEARCHHOTELBARVIEW = 5;

    private static final int LAYOUT_LAYOUTSEARCHSETTINGBOTTOMSHEET = 6;

    /**
     * Capacity 6, one entry per layout; the values 1 to 6 feed the switch below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_room_category, LAYOUT_ACTIVITYROOMCATEGORY);
        layoutIds.put(R.layout.activity_rule_addition, LAYOUT_ACTIVITYRULEADDITION);
        layoutIds.put(R.layout.activity_rule_manager, LAYOUT_ACTIVITYRULEMANAGER);
        layoutIds.put(R.layout.layout_hotel_room_details_item, LAYOUT_LAYOUTHOTELROOMDETAILSITEM);
        layoutIds.put(R.layout.layout_search_hotel_bar_view, LAYOUT_LAYOUTSEARCHHOTELBARVIEW);
        layoutIds.put(R.layout.layout_search_setting_bottom_sheet, LAYOUT_LAYOUTSEARCHSETTINGBOTTOMSHEET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key and case numbers start at 1, so 0 means
        // the layout is not handled here and the method falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every handled layout needs a tag on its root; a missing tag throws RuntimeException
            // rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYROOMCATEGORY: {
                    // The tag must match exactly: for activity_room_category only
                    // "layout/activity_room_category_0" is accepted, and any other value throws
                    // IllegalArgumentException naming the tag received.
                    if ("layout/activity_room_category_0".equals(tag)) {
                        return new RoomCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRULEADDITION: {
                    if ("layout/activity_rule_addition_0".equals(tag)) {
                        return new RuleAdditionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rule_addition is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRULEMANAGER: {
                    if ("layout/activity_rule_manager_0".equals(tag)) {
                        return new RuleManagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rule_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOTELROOMDETAILSITEM: {
                    if ("layout/layout_hotel_room_details_item_0".equals(tag)) {
                        return new HotelRoomDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hotel_room_details_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSEARCHHOTELBARVIEW: {
                    if ("layout/layout_search_hotel_bar_view_0".equals(tag)) {
                        return new SearchHotelBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_hotel_bar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSEARCHSETTINGBOTTOMSHEET: {
                    if ("layout/layout_search_setting_bottom_sheet_0".equals(tag)) {
                        return new SearchSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_setting_bottom_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds; each handled id either returns a binding or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Null or empty view arrays return null at once.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout this overload only checks that the first view has a tag; it builds no
        // binding and returns null in every case.
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // One-element list holding the data-binding library's base-adapters mapper, the only
        // dependency this mapper reports.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
