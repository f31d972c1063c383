package com.telrorio.telrorio.bean.fuwu;

/**
 * An industry news article, also the row shape of tender lists on the home page. content (HTML) is
 * only filled by the detail call.
 */
public class ZixunBean {

    private int articleId;
    private String title;
    private String abstractText;
    private String type;
    private String provinceName;
    private String cityName;
    private String budget;
    private String publishTime;
    private String source;
    private String content;

    public int getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public String getType() {
        return type;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBudget() {
        return budget;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }
}
