package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for CheckVersionLib's force-update hook. Setting it makes the update forced: it is
 * called when the user cancels the update or download dialog.
 */
public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
