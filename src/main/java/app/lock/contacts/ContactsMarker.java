/*
 * Contacts screen AppMarker contract; it declares no members of its own.
 */
package app.lock.contacts;

import app.base.AppMarker;

public interface ContactsMarker extends AppMarker {
}
