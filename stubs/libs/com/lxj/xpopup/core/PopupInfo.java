package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Options the XPopup builder hands to a popup view.
 */
public class PopupInfo {

    /** Blur a snapshot of the screen behind the popup instead of plain dimming. */
    public boolean hasBlurBg;
    /** Drawer side; Left when not set. */
    public PopupPosition popupPosition;
}
