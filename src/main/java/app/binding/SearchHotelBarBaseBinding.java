/*
 * Abstract data-binding base for the hotel search bar. The constructor receives eight views and
 * passes component, root and field count to ViewDataBinding; it keeps six as public final fields
 * (searchButton, searchEditText, backImage, cityText, comeInText, comeOutText), while the
 * searchValueView container and splitLineText are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHotelBarBaseBinding extends ViewDataBinding {
    public final ImageButton searchButton;

    public final EditText searchEditText;

    public final ImageView backImage;

    public final TextView cityText;

    public final TextView comeInText;

    public final TextView comeOutText;

    public SearchHotelBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton searchButton
        , EditText searchEditText
        , ImageView backImage
        , ConstraintLayout searchValueView
        , TextView cityText
        , TextView comeInText
        , TextView comeOutText
        , TextView splitLineText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.backImage = backImage;
        this.cityText = cityText;
        this.comeInText = comeInText;
        this.comeOutText = comeOutText;
    }
}
