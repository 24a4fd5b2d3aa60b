/*
 * Lets list rows say whether they start a group and supply the group's header text.
 */
package com.ixrera.xiaoyu.ui.contacts.suspension;

public interface ISuspensionInterface {
    /** 是否显示新的分类 */
    boolean isShowSuspension();

    /** 具体的分类内容 */
    String getSuspensionTag();
}
