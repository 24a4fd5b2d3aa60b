// Stand-in for JTabLayout (com.liang:jtablayout, renamed com.melsanor in this app; not served):
// the line drawn under the selected tab: its colour, width (0 = the tab's width) and height in
// pixels.
package com.melsanor.jtab.indicator;

public class JIndicator {

    private int color = 0xFF000000;
    private int width;
    private int height;

    public JIndicator() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
