package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's mini-program media: the mini program's original id
 * (userName), the page path, a fallback web URL for old clients, a title and a thumb.
 */
public class UMMin {

    private final String webpageUrl;
    private String title;
    private UMImage thumb;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
