// Stand-in for PictureSelector 2.5.x (com.luck.picture.lib, not served): the settings of one
// selection, started with forResult(requestCode) through the system picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.lang.ref.WeakReference;

public class PictureSelectionModel {

    private final WeakReference<Activity> mActivity;
    final int chooseMode;
    boolean compress;
    int minimumCompressSize = 100;
    int cutOutQuality = 90;
    int maxSelectNum = 9;
    int themeStyleId;
    ImageEngine imageEngine;
    PictureParameterStyle style;

    PictureSelectionModel(Activity activity, int chooseMode) {
        mActivity = new WeakReference<>(activity);
        this.chooseMode = chooseMode;
    }

    Context getContext() {
        Activity activity = mActivity.get();
        return activity != null ? activity.getApplicationContext() : null;
    }

    /** Compress chosen images larger than minimumCompressSize. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Size in KB up to which an image is left uncompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** JPEG quality (0-100) of compressed images. */
    public PictureSelectionModel cutOutQuality(int quality) {
        this.cutOutQuality = quality;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Theme of the gallery screen (kept; the system picker has its own look). */
    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Image loader of the gallery screen (kept; the system picker loads its own images). */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** Colours of the gallery screen (kept; the system picker has its own look). */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        this.style = style;
        return this;
    }

    /** Opens the system picker; its answer arrives in the activity's onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        PictureSelector.sLastSelection = this;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "No picker for images", e);
        }
    }
}
