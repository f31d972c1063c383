package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stand-in for JPush's JPushMessage: the app only receives and logs it. It holds the extras of the
 * broadcast that carried it.
 */
public class JPushMessage {

    private final Bundle extras;

    public JPushMessage(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("JPushMessage{");
        for (String key : extras.keySet()) {
            sb.append(key).append('=').append(extras.get(key)).append(", ");
        }
        return sb.append('}').toString();
    }
}
