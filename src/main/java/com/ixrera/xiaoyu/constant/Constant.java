/*
 * Storage paths built once from Android's Environment when the class is first loaded.
 */
package com.ixrera.xiaoyu.constant;

import android.os.Environment;

public class Constant {


    /**
     * Ends in "/", so a file name can be appended directly; the two public-directory paths below
     * come from getAbsolutePath and do not end in "/".
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory() + "/xiaoyu/cache/image/temp/"; // 图片缓存路径


    /**
     * 下载
     */
    public static final String DOWNLOADS_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * 公共图片
     */
    public static final String PICTURES_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();


}
