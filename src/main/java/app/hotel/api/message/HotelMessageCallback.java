/*
 * One-method callback that hands a message string to its implementer.
 */
package app.hotel.api.message;

public interface HotelMessageCallback {
    void showMessage(String message);
}
