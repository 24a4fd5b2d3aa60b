/*
 * Presenter for the scan screen that adds nothing beyond the base presenter; it only hands the
 * view to the superclass constructor.
 */
package com.ixrera.lock.module.reg.scanner;

import app.core.lock.contract.reg.scanner.IScanLockerQrcodePresenter;
import app.core.lock.contract.reg.scanner.IScanLockerQrcodeView;

import com.ixrera.lock.base.YMBasePresenter;

public class ScanLockerQrcodePresenter extends YMBasePresenter<IScanLockerQrcodeView> implements IScanLockerQrcodePresenter {
	public ScanLockerQrcodePresenter(IScanLockerQrcodeView view) {
		super(view);
	}
}
