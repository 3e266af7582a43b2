/*
 * Holds one article-style record entirely as strings: an ID, several title variants, summary, logo
 * file, publish date, catalog id, content, and title and link pairs pointing to the previous and
 * next items. It has no logic, and every field is read and written only through its getter and
 * setter pair.
 */
package com.fenvoza.ipmph.app.bean;

public class PrivacyBean {

    /**
     * The capitalised name is also the getter and setter stem, getID and setID, so any name-based
     * mapping must match "ID" exactly.
     */
    private String ID;
    private String summary;
    private String title;
    private String logoFile;
    private String subTitle;
    /**
     * Kept as an unparsed string, so no date format is checked or normalised here.
     */
    private String publishDate;
    private String catalogId;
    private String masterTitle;
    private String prevTitle;
    /**
     * prevTitle/prevLink and nextTitle/nextLink form two independent pairs, and nothing here
     * requires a link to be present when its title is.
     */
    private String prevLink;
    private String nextTitle;
    private String nextLink;
    private String content;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogoFile() {
        return logoFile;
    }

    public void setLogoFile(String logoFile) {
        this.logoFile = logoFile;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getMasterTitle() {
        return masterTitle;
    }

    public void setMasterTitle(String masterTitle) {
        this.masterTitle = masterTitle;
    }

    public String getPrevTitle() {
        return prevTitle;
    }

    public void setPrevTitle(String prevTitle) {
        this.prevTitle = prevTitle;
    }

    public String getPrevLink() {
        return prevLink;
    }

    public void setPrevLink(String prevLink) {
        this.prevLink = prevLink;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
