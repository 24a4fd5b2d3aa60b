package app.hotel.api.rent;

import city.widget.SuspensionDecoration;

import com.ixrera.lock.model.entity.RentLocations;

/**
 * Letter headers and dividers for the city list; all drawing comes from SuspensionDecoration.
 */
public class RentLocationsList extends SuspensionDecoration<RentLocations> {

    public RentLocationsList(int decorationColor, int suspensionHeight, int dividerHeight) {
        // Arguments pass straight to SuspensionDecoration unchanged.
        super(decorationColor, suspensionHeight, dividerHeight);
    }
}
