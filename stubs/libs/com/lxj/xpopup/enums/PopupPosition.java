package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's popup positions: the side a drawer opens from.
 */
public enum PopupPosition {
    Left,
    Right
}
