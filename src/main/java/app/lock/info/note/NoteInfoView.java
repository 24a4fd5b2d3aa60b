/*
 * Note info view contract with name, address and code string accessors.
 */
package app.lock.info.note;

import app.base.SessionView;

public interface NoteInfoView extends SessionView{
    String name();

    String address();

    String code();
}
