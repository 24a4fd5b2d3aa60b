/*
 * Turns sorted items into one flat row list, inserting a LetterItem whenever the first letter of
 * the sort key changes. Both row kinds are served to RecyclerView through two view types.
 * Subclasses supply the holders and the binding for each kind, and the adapter picks between them
 * by testing the row's class. getLetterPosition maps a letter to the position of its header row.
 */
package app.module.reg.countrycode;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list with a letter header before each run of countries whose pinyin starts with the
 * same letter; pinyin not starting with A-Z is filed under "#". The items are expected sorted by
 * pinyin, as CountryCode.loadList returns them.
 */
public abstract class CountryListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_COUNTRY = 0;
    public static final int TYPE_LETTER = 1;

    /**
     * Header row of one letter.
     */
    public static class LetterItem implements CountryListItem {
        public final String letter;

        public LetterItem(String letter) {
            this.letter = letter;
        }

        @Override
        public String getPinyin() {
            return letter;
        }
    }

    /**
     * Flat rows with headers included; positions from RecyclerView index this list, not the input
     * list.
     */
    public final List<CountryListItem> entries = new ArrayList<>();

    public CountryListAdapter(List<? extends CountryListItem> list) {
        // Because setData runs inside the constructor, a subclass override of it would run before
        // the subclass's own fields are initialised.
        setData(list);
    }

    /**
     * Rebuilds the rows from the given countries and refreshes the list.
     */
    public void setData(List<? extends CountryListItem> list) {
        entries.clear();
        // Headers mark each change of letter and are not deduplicated. Unsorted input with keys
        // starting A, B, A yields two A headers, and getLetterPosition then finds only the first.
        String current = null;
        if (list != null) {
            for (CountryListItem item : list) {
                String letter = letterOf(item.getPinyin());
                // The first item always gets a header, since current starts as null and no letter
                // equals it.
                if (!letter.equals(current)) {
                    entries.add(new LetterItem(letter));
                    current = letter;
                }
                entries.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public static String letterOf(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        // Only the first character counts: "ZHONGGUO" gives "Z". A key starting with a digit or an
        // accented letter such as "Ö" falls under "#", so a "#" header can appear before A or
        // after Z depending on where those keys sort.
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * Position of the header row of this letter, or -1 when no country is filed under it.
     */
    public int getLetterPosition(String letter) {
        // Linear scan over all rows with a case-insensitive match, so "z" finds the "Z" header.
        // The first matching header wins.
        for (int i = 0; i < entries.size(); i++) {
            CountryListItem item = entries.get(i);
            if (item instanceof LetterItem && ((LetterItem) item).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a LetterItem is treated as a country, which keeps this in step with
        // onBindViewHolder's instanceof test.
        return entries.get(position) instanceof LetterItem ? TYPE_LETTER : TYPE_COUNTRY;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LETTER gets a country holder.
        if (viewType == TYPE_LETTER) {
            return createLetterHolder(parent, viewType);
        }
        return createCountryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        CountryListItem item = entries.get(position);
        if (item instanceof LetterItem) {
            bindLetterHolder(holder, (LetterItem) item, position);
        } else {
            bindCountryHolder(holder, item, position);
        }
    }

    public abstract VH createCountryHolder(ViewGroup parent, int viewType);

    public abstract VH createLetterHolder(ViewGroup parent, int viewType);

    public abstract void bindCountryHolder(VH holder, CountryListItem item, int position);

    public abstract void bindLetterHolder(VH holder, LetterItem item, int position);
}
