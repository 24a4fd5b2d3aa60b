/*
 * Caches the header's letter text view, looked up once by id when the row view is created.
 */
package app.module.reg.countrycode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.xiaoyu.R;

/**
 * Letter header row of the country list.
 */
public class LetterHolder extends RecyclerView.ViewHolder {
    public TextView txtLetter;

    public LetterHolder(View itemView) {
        super(itemView);
        txtLetter = itemView.findViewById(R.id.txtLetter);
    }
}
