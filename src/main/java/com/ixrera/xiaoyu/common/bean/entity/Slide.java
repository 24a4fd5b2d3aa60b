/*
 * Holds one home-page banner: the article it opens and the path of its picture, each read from the
 * JSON key named by a constant that Slide inherits from SlideConstant.
 */
package com.ixrera.xiaoyu.common.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrera.xiaoyu.common.bean.entity.constants.SlideConstant;

/**
 * A banner of the renting home page ("slide" in house_home); picUrl is relative to the banner
 * host.
 */
public class Slide extends SlideConstant {

    /**
     * Extending SlideConstant is what lets these annotations use its constants without a class
     * prefix.
     */
    @JSONField(name = ARTICLE_ID)
    private int articleId;

    @JSONField(name = PIC_URL)
    private String picUrl;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
