/*
 * Holds the strings that describe one exam or self-test type, including its label, image link,
 * catalog identifiers and a key-value pair. The constructor sets only the label, the English
 * label, the image link and the course catalog ID. Every other field stays null until its setter
 * is called. No field is checked or derived.
 */
package com.fenvoza.ipmph.app.event;

public class HomeExamTypeEvent {
    //    考试或自测标签
    private String name;
    //   英文考试标签
    private String alias;
    //    图片地址
    private String newsLink;
    /**
     * The course, question and point catalogs each carry an ID with a matching inner code; only
     * courseCatalogID can be filled by the constructor.
     */
    private String courseCatalogID;
    private String courseCatalogInnercode;
    private String questionCatalogID;
    private String questionCatalogInnercode;
    private String pointCatalogID;
    private String pointCatalogInnercode;
    /**
     * The key and value are not set by the constructor, so readers get null until setKey or
     * setValue runs.
     */
    private String key;
    private String value;
    
    public String getAlias() {
        return alias;
    }
    
    public void setAlias(String alias) {
        this.alias = alias;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getNewsLink() {
        return newsLink;
    }
    
    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }
    
    public String getCourseCatalogID() {
        return courseCatalogID;
    }
    
    public void setCourseCatalogID(String courseCatalogID) {
        this.courseCatalogID = courseCatalogID;
    }
    
    public String getCourseCatalogInnercode() {
        return courseCatalogInnercode;
    }
    
    public void setCourseCatalogInnercode(String courseCatalogInnercode) {
        this.courseCatalogInnercode = courseCatalogInnercode;
    }
    
    public String getQuestionCatalogID() {
        return questionCatalogID;
    }
    
    public void setQuestionCatalogID(String questionCatalogID) {
        this.questionCatalogID = questionCatalogID;
    }
    
    public String getQuestionCatalogInnercode() {
        return questionCatalogInnercode;
    }
    
    public void setQuestionCatalogInnercode(String questionCatalogInnercode) {
        this.questionCatalogInnercode = questionCatalogInnercode;
    }
    
    public String getPointCatalogID() {
        return pointCatalogID;
    }
    
    public void setPointCatalogID(String pointCatalogID) {
        this.pointCatalogID = pointCatalogID;
    }
    
    public String getPointCatalogInnercode() {
        return pointCatalogInnercode;
    }
    
    public void setPointCatalogInnercode(String pointCatalogInnercode) {
        this.pointCatalogInnercode = pointCatalogInnercode;
    }
    
    /**
     * The question and point catalog fields, the course inner code, and the key and value all
     * start as null.
     */
    public HomeExamTypeEvent(String name, String alias, String newsLink, String courseCatalogID) {
        this.name = name;
        this.alias = alias;
        this.newsLink = newsLink;
        this.courseCatalogID = courseCatalogID;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public String getKey() {
        return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
}
