/*
 * Barcode capture manager whose framework-error hook is overridden with an empty body, so that
 * hook does nothing here.
 */
package app.ui.scan;

import android.app.Activity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanCapture extends CaptureManager {
    public ScanCapture(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    @Override
    public void displayFrameworkBugMessageAndExit(String message) {

    }
}
