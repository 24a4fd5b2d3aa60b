// Stand-in for JTabLayout (com.liang:jtablayout, renamed com.melsanor in this app; not served):
// told the position of the tab that became selected, and of the one that lost the selection.
package com.melsanor.jtab.listener;

public interface OnTabSelectedListener {

    void onTabSelected(int position);

    void onTabUnselected(int position);
}
