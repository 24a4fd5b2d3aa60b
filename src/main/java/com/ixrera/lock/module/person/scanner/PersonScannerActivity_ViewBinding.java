/*
 * Wires the scanner screen's views to the activity's fields and routes clicks on the flash icon
 * and its label to switchFlash. The constructor looks up each required view in the given root and
 * casts it to the field's type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixrera.lock.module.person.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class PersonScannerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses the null as the sign that the bindings are already
     * released.
     */
    public PersonScannerActivity target;

    public View imgOpenLightView;
    public View txtOpenLightView;

    public PersonScannerActivity_ViewBinding(PersonScannerActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
        target.customBorderView = Utils.findRequiredViewAsType(source, R.id.customBorderView, "field 'customBorderView'", CustomBorderView.class);
        View view;
        // The view is looked up once as a plain View, cast for the field, and kept in
        // imgOpenLightView so its listener can still be removed after the activity field is
        // nulled.
        view = Utils.findRequiredView(source, R.id.imgOpenLight, "field 'imgOpenLight' and method 'switchFlash'");
        target.imgOpenLight = Utils.castView(view, R.id.imgOpenLight, "field 'imgOpenLight'", ImageView.class);
        imgOpenLightView = view;
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
        // quick double tap does not toggle the light twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchFlash();
            }
        });
        // Same pattern as the icon: both views call the same switchFlash method on the activity.
        view = Utils.findRequiredView(source, R.id.txtOpenLight, "field 'txtOpenLight' and method 'switchFlash'");
        target.txtOpenLight = Utils.castView(view, R.id.txtOpenLight, "field 'txtOpenLight'", TextView.class);
        txtOpenLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchFlash();
            }
        });
    }

    @Override
    public void unbind() {
        PersonScannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.barcodeView = null;
        target.customBorderView = null;
        target.imgOpenLight = null;
        target.txtOpenLight = null;

        // Listeners are detached through the held view references, because the matching activity
        // fields were nulled just above.
        imgOpenLightView.setOnClickListener(null);
        imgOpenLightView = null;
        txtOpenLightView.setOnClickListener(null);
        txtOpenLightView = null;
    }
}
