// Stand-in for PictureSelector 2.5.x (com.luck.picture.lib, not served): look of the gallery
// screen. This stand-in picks through the system picker, so the style is only kept.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean isOpenCheckNumStyle;
    public boolean isOpenCompletedNumStyle;
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureCheckedStyle;
}
