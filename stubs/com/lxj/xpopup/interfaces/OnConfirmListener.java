package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the popup library's confirm callback (not available here).
 */
public interface OnConfirmListener {
    void onConfirm();
}
