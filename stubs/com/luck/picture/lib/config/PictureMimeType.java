// Stand-in for PictureSelector 2.5.x (com.luck.picture.lib, not served): media kinds to choose from.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    static final int TYPE_ALL = 0;
    static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
