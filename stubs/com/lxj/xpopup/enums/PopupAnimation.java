package com.lxj.xpopup.enums;

/**
 * Replacement of XPopup's popup animation enum (the library is not served by any registry),
 * written from its callers: how a popup's content comes in when it is shown.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
