/*
 * ListView adapter that turns tag ids into display names through BasicDataParams. It keeps, in
 * order, at most three non-empty names. Each row inflates item_tag and shows the name in tv_tag.
 */
package com.ixrera.xiaoyu.ui.renting_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.renting_main.util.BasicDataParams;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {

    List<String> data = new ArrayList<>();
    Context mContext;

    public TagAdapter(Context context, String[] data) {
        mContext = context;
        // A null array throws NullPointerException in this loop.
        for (String tagId : data) {
            String item = BasicDataParams.getTagNameById(tagId);
            if (!StringUtil.isNullOrEmpty(item)) {
                this.data.add(item);
                // Ids with no name are skipped and do not count toward the limit. Example: for ids
                // a, b, c, d, e where b has no name, the list keeps a, c, d.
                if (this.data.size() >= 3) {
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because the list holds plain strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled row is reused, and a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_tag, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
        textView.setText(data.get(position));


        return convertView;
    }

}
