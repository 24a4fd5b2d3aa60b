/*
 * Key strings for slide data; the article and picture keys are protected, for subclasses and this
 * package.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class SlideConstant {

    public static final String SLIDE = "slide";

    protected static final String ARTICLE_ID = "article_id";

    protected static final String PIC_URL = "pic_url";

}
