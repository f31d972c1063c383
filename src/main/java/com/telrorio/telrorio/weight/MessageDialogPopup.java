package com.telrorio.telrorio.weight;

import android.content.Context;

/**
 * One-button message dialog: {@code init(title, content, button, listener)} and
 * {@code initLine(...)} (extra line spacing for long text). It is
 * {@link MessageDialogBeautifulBgPopup} under the name its callers use, with the same layout and
 * the same behaviour; the button does not dismiss by itself, the close icon does.
 */
public class MessageDialogPopup extends MessageDialogBeautifulBgPopup {

    public MessageDialogPopup(Context context) {
        super(context);
    }
}
