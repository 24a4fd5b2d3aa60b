// Stand-in for JTabLayout (com.liang:jtablayout, renamed com.melsanor in this app; not served):
// colour blending for tab titles.
package com.melsanor.jtab.utils;

public class ColorUtils {

    private ColorUtils() {
    }

    /** The colour fraction of the way from startColor (0) to endColor (1), channel by channel. */
    public static int evaluate(int startColor, int endColor, float fraction) {
        int startA = (startColor >>> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;
        int endA = (endColor >>> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;
        int a = Math.round(startA + (endA - startA) * fraction);
        int r = Math.round(startR + (endR - startR) * fraction);
        int g = Math.round(startG + (endG - startG) * fraction);
        int b = Math.round(startB + (endB - startB) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
