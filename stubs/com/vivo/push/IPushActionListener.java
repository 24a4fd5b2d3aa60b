// Stand-in for the Vivo push SDK (vendor jar, not served): result of a push switch action.
package com.vivo.push;

public interface IPushActionListener {
    /** @param state 0 on success */
    void onStateChanged(int state);
}
