package com.telrorio.telrorio.event;

/**
 * Asks the home screen to switch tabs. page is the tab index (2 and 3 from the publish and
 * workbench flows); 999 is posted by the profile settings screen after the profile changed.
 */
public class PageChangeEvent {

    private int page;

    public PageChangeEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
