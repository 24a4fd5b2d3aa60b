/*
 * Pairs the view and presenter contracts for the contact info screen: the view supplies the person
 * id and receives delete results.
 */
package com.ixrera.xiaoyu.ui.contacts.info;

import com.ralbedex.entity.Person;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface ContactsInfoContact {
    interface View extends ImpBaseView {
        /**
         * Supplies the id sent as personId in the delete request.
         */
        long getPersonID();

        void closeLoading();

        /**
         * Receives the contact list parsed from a successful delete reply.
         */
        void responseDelContact(Person[] persons);
    }


    interface Presenter extends ImpBasePresenter {

    }
}
