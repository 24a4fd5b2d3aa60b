/*
 * Declares both sides of the real-name screen: the view supplies ID number, name and zip path and
 * receives the person and face-match results, while the presenter adds matchFaceAndId.
 */
package com.ixrera.xiaoyu.ui.user.realname.fill;

import com.ralbedex.entity.Person;
import com.ralbedex.idresponseRuozhtong.IDResponseRuoZhTong;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface FillRealNameContract {

	interface View extends ImpBaseView {
		String getHead();

		void responseData(Person entity);

		void responseMatchFaceAndId(IDResponseRuoZhTong response);

		String getIdNumber();

		String getName();

		void closeLoading();
	}

	interface Presenter extends ImpBasePresenter {
		void matchFaceAndId();
	}
}
