/*
 * List adapter that binds RoomAttr name and value pairs to rows of one fixed item layout. convert
 * writes the name and the value into two TextViews and blanks either one when it is empty. The
 * value of a row whose name is exactly the literal label below is also passed to
 * TextViewUtils.formatValue.
 */
package com.ixrera.lock.widget;

import android.text.TextUtils;
import android.widget.TextView;

import app.util2.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

public class RoomAttrAdapter extends BaseQuickAdapter<RoomAttrAdapter.RoomAttr, BaseViewHolder> {

    public RoomAttrAdapter() {
        // Every row is inflated from this single layout.
        super(R.layout.layout_room_attr_view, null);
    }

    public static class RoomAttr {
        public String name;
        public String value;

        public RoomAttr(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, RoomAttr item) {
        TextView txtRoomAttr = ((TextView) helper.getView(R.id.txtRoomAttr));
        TextView txtRoomAttrVal = ((TextView) helper.getView(R.id.txtRoomAttrVal));
        if (!TextUtils.isEmpty(item.getName())) {
            txtRoomAttr.setText(item.getName());
        } else {
            // An explicit blank is needed because a recycled holder still shows the previous row's
            // text.
            txtRoomAttr.setText("");
        }
        if (!TextUtils.isEmpty(item.getValue())) {
            txtRoomAttrVal.setText(item.getValue());
            // Only runs when the value is non-empty; a null name simply does not match. The match is an
            // exact comparison with the literal label.
            if ("面积".equals(item.getName())) {
                // Reads back the text that was just set and hands it to TextViewUtils.formatValue
                // together with the view.
                TextViewUtils.formatValue(txtRoomAttrVal, txtRoomAttrVal.getText().toString());
            }
        } else {
            txtRoomAttrVal.setText("");
        }

    }
}
