/*
 * Groups advertisement entries into five lists, market, person, workStation, supplier and index,
 * each exposed through a getter and setter. Every list is null until set, so callers must check
 * before iterating. Each entry is a GuanggaoItem holding four strings.
 */
package com.telrorio.telrorio.bean;

import java.util.List;

public class GuanggaoBean {


    /**
     * Lists are stored by reference as given; nothing here copies or filters them.
     */
    private List<GuanggaoItem> market;
    private List<GuanggaoItem> person;

    private List<GuanggaoItem> workStation; // 工作台-广告

    private List<GuanggaoItem> supplier;

    private List<GuanggaoItem> index; // 首页-广告

    public List<GuanggaoItem> getMarket() {
        return market;
    }

    public void setMarket(List<GuanggaoItem> market) {
        this.market = market;
    }

    public List<GuanggaoItem> getWorkStation() {
        return workStation;
    }

    public void setWorkStation(List<GuanggaoItem> workStation) {
        this.workStation = workStation;
    }

    public List<GuanggaoItem> getPerson() {
        return person;
    }

    public void setPerson(List<GuanggaoItem> person) {
        this.person = person;
    }

    public List<GuanggaoItem> getSupplier() {
        return supplier;
    }

    public void setSupplier(List<GuanggaoItem> supplier) {
        this.supplier = supplier;
    }

    public List<GuanggaoItem> getIndex() {
        return index;
    }

    public void setIndex(List<GuanggaoItem> index) {
        this.index = index;
    }

    /**
     * Static nested class, so entries can be created without an enclosing GuanggaoBean; it holds
     * uri, link, content and adLink as plain strings with no validation.
     */
    public static class GuanggaoItem{
        private String uri;
        private String link;
        private String content;
        private String adLink;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdLink() {
            return adLink;
        }

        public void setAdLink(String adLink) {
            this.adLink = adLink;
        }
    }
}
