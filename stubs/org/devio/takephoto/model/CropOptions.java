// Stand-in for TakePhoto 4.1 (org.devio.takephoto, not served): how a result is cropped.
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    /** true: crop in-process (centre crop to the aspect); false: the system crop screen where one exists. */
    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
