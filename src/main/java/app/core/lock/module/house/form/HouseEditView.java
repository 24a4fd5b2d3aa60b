/*
 * The presenter reads the lock and the built record from this view and hands the saved record back
 * through onSaveSuccess.
 */
package app.core.lock.module.house.form;

import app.base.SessionView;

import com.ralbedex.entity.house.HomeInformation;
import com.ixrera.lock.model.entity.YMLock;

/**
 * House edit form: the lock whose house is edited, the record built from the form fields, and the
 * callback once the backend has saved it.
 */
public interface HouseEditView extends SessionView {

    YMLock getLock();

    HomeInformation buildHomeInformation();

    void onSaveSuccess(HomeInformation homeInformation);
}
