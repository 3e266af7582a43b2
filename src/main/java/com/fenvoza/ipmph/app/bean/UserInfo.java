/*
 * Holds the logged-in user's profile as a mutable bean: private fields with plain getters and
 * setters and no checks, so any String may be null and the primitive catalog IDs read 0 until set.
 * The exam-type fields (code, display name, news link and three catalog IDs) have the same names
 * and types as the fields of UpdateExamTypeBean's payload. The tests build one through a
 * customiser that sets examType, examTypeName and newsLink.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * The logged-in user, read from the user data reply and kept as JSON in Config under
 * "userinfo".
 */
public class UserInfo {

    private String userName;
    /**
     * Not in the reply: set locally after login, for a later re-login.
     */
    private String password;
    /**
     * "Y" when a mobile number is bound.
     */
    private String hasMobile;
    /**
     * "Y" for a user of an organisation.
     */
    private String isOrgUser;
    private String signPrivacy;
    /**
     * A code such as "linchuang" or "kouqiang" in the tests, while examTypeName holds the text the
     * home screen shows as its title.
     */
    private String examType;
    private String examTypeName;
    /**
     * The home feed test adds a news item under the user's link "lczyys" and expects it to be
     * listed after a refresh.
     */
    private String newsLink;
    /**
     * Catalog IDs of the chosen exam type.
     */
    private long courseCatalogID;
    private int questionCatalogID;
    private int pointCatalogID;
    private String branchInnerCode;
    /**
     * May hold "_" separators, which are removed before dialing.
     */
    private String customerServiceTel;
    private String QQ;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHasMobile() {
        return hasMobile;
    }

    public void setHasMobile(String hasMobile) {
        this.hasMobile = hasMobile;
    }

    public String getIsOrgUser() {
        return isOrgUser;
    }

    public void setIsOrgUser(String isOrgUser) {
        this.isOrgUser = isOrgUser;
    }

    public String getSignPrivacy() {
        return signPrivacy;
    }

    public void setSignPrivacy(String signPrivacy) {
        this.signPrivacy = signPrivacy;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public long getCourseCatalogID() {
        return courseCatalogID;
    }

    public void setCourseCatalogID(long courseCatalogID) {
        this.courseCatalogID = courseCatalogID;
    }

    public int getQuestionCatalogID() {
        return questionCatalogID;
    }

    public void setQuestionCatalogID(int questionCatalogID) {
        this.questionCatalogID = questionCatalogID;
    }

    public int getPointCatalogID() {
        return pointCatalogID;
    }

    public void setPointCatalogID(int pointCatalogID) {
        this.pointCatalogID = pointCatalogID;
    }

    public String getBranchInnerCode() {
        return branchInnerCode;
    }

    public void setBranchInnerCode(String branchInnerCode) {
        this.branchInnerCode = branchInnerCode;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }
}
