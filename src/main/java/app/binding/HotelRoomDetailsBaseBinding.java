/*
 * Abstract data-binding base for the hotel room details item; its constructor takes the component,
 * root, field count and the item's button, image and text views, passing the first three to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HotelRoomDetailsBaseBinding extends ViewDataBinding {

    public HotelRoomDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPreOrder
        , ImageView imgHotel
        , TextView txtHotelName
        , TextView txtOriginalPrice
        , TextView txtPrice
        , TextView txtSpecial
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
