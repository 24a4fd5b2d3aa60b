/*
 * Abstract data-binding base for the search setting bottom sheet. The constructor takes nine
 * views, passes component, root and field count to ViewDataBinding, and keeps six as public final
 * fields: confirmButton, resetButton, recyclerView, the RangeSeekBar seekBar, maxPriceText and
 * minPriceText; line, priceText and starText are accepted but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;

public abstract class SearchSettingBaseBinding extends ViewDataBinding {
    public final Button confirmButton;

    public final Button resetButton;

    public final RecyclerView recyclerView;

    public final RangeSeekBar seekBar;

    public final TextView maxPriceText;

    public final TextView minPriceText;

    public SearchSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , Button resetButton
        , View line
        , RecyclerView recyclerView
        , RangeSeekBar seekBar
        , TextView priceText
        , TextView starText
        , TextView maxPriceText
        , TextView minPriceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.maxPriceText = maxPriceText;
        this.minPriceText = minPriceText;
    }
}
