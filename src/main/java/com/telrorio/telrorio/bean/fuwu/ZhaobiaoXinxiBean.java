package com.telrorio.telrorio.bean.fuwu;

import com.telrorio.telrorio.param.FileInfoDTO;

import java.util.List;

/**
 * A tender notice. The contact fields (owner*, agent*) and files are blank unless the caller
 * unlocked it (possess) or has a membership. type is the dictionary value of its tender type,
 * compared as a string with ZixunOptionBean.dictValue.
 */
public class ZhaobiaoXinxiBean {

    private int articleId;
    private String title;
    private String type;
    private String provinceName;
    private String cityName;
    private String publishTime;
    private String bidTime;
    private String joinTime;
    private String budget;
    private String winMoney;
    private String winBy;
    private String source;
    private String owner;
    private String ownerName;
    private String ownerNum;
    private String agent;
    private String agentName;
    private String agentNum;
    /**
     * HTML.
     */
    private String content;
    private List<FileBean> files;
    /**
     * True when the caller collected it.
     */
    private boolean collect;
    /**
     * True when the caller unlocked it.
     */
    private boolean possess;

    public int getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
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

    public String getPublishTime() {
        return publishTime;
    }

    public String getBidTime() {
        return bidTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getBudget() {
        return budget;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public String getWinBy() {
        return winBy;
    }

    public String getSource() {
        return source;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerNum() {
        return ownerNum;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public String getContent() {
        return content;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isPossess() {
        return possess;
    }

    /**
     * An attachment of a tender: a FileInfoDTO plus its size.
     */
    public static class FileBean extends FileInfoDTO {

        /**
         * File size; the key is spelled so.
         */
        private double lenght;

        public double getLenght() {
            return lenght;
        }
    }
}
