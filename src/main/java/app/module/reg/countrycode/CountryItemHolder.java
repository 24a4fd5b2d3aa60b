/*
 * Looks up the two text views of a country row once, when the holder is created, so binding can
 * set their text without searching the layout again.
 */
package app.module.reg.countrycode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.xiaoyu.R;

/**
 * Country row: the name and the dialing code.
 */
public class CountryItemHolder extends RecyclerView.ViewHolder {
    public TextView txtName;
    public TextView txtCode;

    public CountryItemHolder(View itemView) {
        super(itemView);
        txtName = itemView.findViewById(R.id.txtName);
        txtCode = itemView.findViewById(R.id.txtCode);
    }
}
