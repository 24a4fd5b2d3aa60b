/*
 * Lets the user pick a country from a searchable, letter-indexed list and returns that country's
 * name and dialing code to the caller as an activity result. allCountries holds the full list,
 * loaded once in initView. displayList is the list the adapter shows. Each search edit rebuilds
 * displayList in place by matching names case-insensitively and passes it to the adapter. A side
 * bar jumps the list to a letter's position, and tapping a country row finishes the activity with
 * RESULT_OK.
 */
package com.ixrera.lock.module.reg.countrycode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResUtils;

import app.module.reg.countrycode.CountryCode;
import app.module.reg.countrycode.CountryItemHolder;
import app.module.reg.countrycode.CountryListAdapter;
import app.module.reg.countrycode.CountryListItem;
import app.module.reg.countrycode.LetterHolder;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.SideBar;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends YMBaseActivity {
    @BindView(R.id.editSearch)
    public EditText editSearch;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.sideBar)
    public SideBar sideBar;
    @BindView(R.id.txtLetter)
    public TextView txtLetter;

    /**
     * Kept as a field so the side bar listener can scroll to a letter's position.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The same instance is given to the adapter, and the search filter clears and refills it
     * rather than replacing it.
     */
    public ArrayList<CountryCode> displayList = new ArrayList<>();
    public ArrayList<CountryCode> allCountries = new ArrayList<>();

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorMainBg);
    }

    @Override
    public BasePresenter createPresenter() {
        // This activity has no presenter; all of its logic lives in the view code.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both lists are cleared before they are filled, so a repeated initView does not duplicate
        // entries.
        allCountries.clear();
        allCountries.addAll(CountryCode.loadList(this, null));
        displayList.clear();
        displayList.addAll(allCountries);
        final CountryAdapter adapter = new CountryAdapter(displayList);
        recycleView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);

        recycleView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is a substring match on the lowercased name. For example, the key
                // "IN" matches both "India" and "China". An empty key matches every name, which
                // restores the full list.
                String key = s.toString();
                displayList.clear();
                for(CountryCode code : allCountries) {
                    if(code.name.toLowerCase().contains(key.toLowerCase())) {
                        displayList.add(code);
                    }
                }
                adapter.setData(displayList);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        // Append "#" after the existing index letters
        sideBar.addLetter("#", sideBar.letters.size());
        // Dragging on the side bar shows the current letter in the txtLetter overlay. When the
        // adapter returns a position other than -1, that position is scrolled to offset 0, which
        // puts it at the top of the list. Otherwise the list stays where it is.
        sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                txtLetter.setVisibility(View.VISIBLE);
                txtLetter.setText(letter);
                int pos = adapter.getLetterPosition(letter);
                if (pos != -1) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }

            @Override
            public void onTouchReleased() {
                // The overlay is hidden once the finger lifts.
                txtLetter.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    /**
     * An inner class, so it can use the activity's getLayoutInflater, setResult and finish.
     */
    public class CountryAdapter extends CountryListAdapter<RecyclerView.ViewHolder> {

        public CountryAdapter(List<? extends CountryListItem> list) {
            super(list);
        }

        @Override
        public RecyclerView.ViewHolder createCountryHolder(ViewGroup parent, int viewType) {
            return new
                    CountryItemHolder(getLayoutInflater().inflate(R.layout.item_country_large_padding, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder createLetterHolder(ViewGroup parent, int viewType) {
            return new LetterHolder(getLayoutInflater().inflate(R.layout.item_letter, parent, false));
        }

        @Override
        public void bindCountryHolder(RecyclerView.ViewHolder holder, CountryListItem item, int position) {
            // The casts assume the holder was made by createCountryHolder and the item is a
            // CountryCode.
            CountryItemHolder cHolder = (CountryItemHolder) holder;

            final CountryCode country = (CountryCode) item;
            cHolder.txtName.setText(country.name);
            // The code is shown with a leading plus; for example, code 86 is displayed as "+86".
            cHolder.txtCode.setText(MessageFormat.format("+{0}", country.code));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Concatenating with "" stores both extras as Strings whatever the field types
                    // are; a null value becomes the text "null".
                    intent.putExtra("name", "" + country.name);
                    intent.putExtra("code", "" + country.code);
                    // Sets RESULT_OK with the chosen country, then finish returns control to the
                    // calling screen.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public void bindLetterHolder(RecyclerView.ViewHolder holder, LetterItem item, int position) {
            LetterHolder lHolder = (LetterHolder) holder;

            // Section headers always show the letter in upper case.
            lHolder.txtLetter.setText(item.letter.toUpperCase());
        }
    }
}
