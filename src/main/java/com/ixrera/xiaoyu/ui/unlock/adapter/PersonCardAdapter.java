/*
 * Plain ListView adapter over a list of PersonCardType that shows each entry's card type
 * description in a one-TextView row. getView reuses recycled row views and finds the TextView
 * through a holder stored as the view's tag.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbedex.entity.PersonCardType;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class PersonCardAdapter extends BaseAdapter {
    private LayoutInflater li;
    private List<PersonCardType> dataList;
    private Context ctx;
    public PersonCardAdapter(Context ctx, List<PersonCardType> dataList) {
        this.ctx = ctx;
        li = LayoutInflater.from(ctx);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PersonCardType getItem(int pos) {
        return dataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so an item's id changes whenever entries before it are
        // added or removed.
        return pos;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null convert view inflates item_card. The ViewHolder constructor stores itself as the
        // view's tag, and the else branch relies on that tag when the view comes back recycled.
        if (v == null) {
            v = View.inflate(ctx, R.layout.item_card, null);
            holder = new ViewHolder(v);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.carName.setText(getItem(pos).getCardtypedescription());
        return v;
    }

    class ViewHolder {
        TextView carName;
        public ViewHolder(View v) {
            carName = (TextView) v.findViewById(R.id.tv_card);
            v.setTag(this);
        }
    }
}
