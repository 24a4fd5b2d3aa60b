// Stand-in for TakePhoto 4.1 (org.devio.takephoto, not served): limits for compressing a result.
package org.devio.takephoto.model;

public class LubanOptions {
    private int maxSize;
    private int maxWidth;
    private int maxHeight;

    private LubanOptions() {
    }

    /** Largest file size in bytes (0: no limit). */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest width in pixels (0: no limit). */
    public int getMaxWidth() {
        return maxWidth;
    }

    /** Largest height in pixels (0: no limit). */
    public int getMaxHeight() {
        return maxHeight;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
