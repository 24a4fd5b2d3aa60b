// Stand-in for PictureSelector 2.5.x (com.luck.picture.lib, not served): request code constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of a selection started with forResult(CHOOSE_REQUEST). */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
