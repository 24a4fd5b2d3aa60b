/*
 * Shows a fixed array of strings in an adapter view, one row per entry. Each row puts its string
 * into the tv_name text view of an inflated item layout.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

public class ApartmentAdapter extends BaseAdapter {

    private String[] apartmentArray;
    private Context context;

    public ApartmentAdapter(Context context,String[] apartmentArray) {
        this.apartmentArray = apartmentArray;
        this.context = context;
    }

    @Override
    public int getCount() {
        return apartmentArray.length;
    }

    @Override
    public Object getItem(int i) {
        return apartmentArray[i];
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position, so ids are stable only while the array stays the
        // same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only its text is replaced. A new row is inflated without
        // attaching it, because the adapter view adds it to the parent itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popup_item_apartment, viewGroup,false);
        }
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(apartmentArray[i]);
        return view;
    }
}
