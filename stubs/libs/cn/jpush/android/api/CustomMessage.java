package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stand-in for JPush's CustomMessage: the app only receives and logs it. It holds the extras of the
 * broadcast that carried it.
 */
public class CustomMessage {

    private final Bundle extras;

    public CustomMessage(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CustomMessage{");
        for (String key : extras.keySet()) {
            sb.append(key).append('=').append(extras.get(key)).append(", ");
        }
        return sb.append('}').toString();
    }
}
