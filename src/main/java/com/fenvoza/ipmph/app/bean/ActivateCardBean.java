/*
 * Plain data holder for one card entry from the card replies: every field has a matching getter
 * and setter and nothing else. Values arrive as text, except cardType and type, which are ints.
 * Fields the reply leaves out stay at Java defaults: null for text and 0 for the ints. Which
 * fields are filled depends on whether the entry is a gift card or a coupon.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One card record. The same class serves three replies: the activation result (BaseBean of one
 * bean), the card check before activating and the card list (BaseBean of a list). The list mixes
 * gift cards (cardType 0) and coupons (cardType 1), so each entry fills only its own group of
 * fields.
 */
public class ActivateCardBean {

    /**
     * Like every text field here, this stays null when the entry does not carry it, and code
     * reading it has to allow for that.
     */
    private String examType;
    private String examTypeName;
    /**
     * "0" for a course, "1" for a class.
     */
    private String resourceType;
    /**
     * Spelled as the server sends it. "0" means the activation period is over.
     */
    private String activateStaus;
    private String activateType;
    private String courseType;
    private String resourceName;
    /**
     * Amounts such as sellPrice, money, faceValue and discount stay as the text received; anything
     * that calculates with them must parse them first.
     */
    private String sellPrice;
    private String logoFile;
    private String courseID;
    private String classID;
    private String courseName;
    /**
     * 0 is a gift card, 1 a coupon; the card list adapter picks its layout from it.
     */
    private int cardType;
    /**
     * "0" means the coupon is still valid; any other value shows it as expired.
     */
    private String useStatus;
    private String batchID;
    private String ID;
    /**
     * Gift-card balance, shown as text.
     */
    private String money;
    private String cardNo;
    private String addTime;
    private String bookName;
    private String faceValue;
    /**
     * "0" is a full-reduction coupon, "1" a discount coupon.
     */
    private String ruleType;
    /**
     * "1" means the coupon can be combined with a gift card.
     */
    private String isOverCard;
    private String fullValueDesc;
    /**
     * A fraction such as "0.85", read with BigDecimal for discount coupons.
     */
    private String discount;
    private String validitiyStart;
    private String validitiyEnd;
    /**
     * 0 marks a new-user coupon.
     */
    private int type;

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

    /**
     * Compared as text: "0" and "1" are strings here, not numbers.
     */
    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * The accessors repeat the field's spelling, so a search for the correctly spelled word finds
     * none of its uses.
     */
    public String getActivateStaus() {
        return activateStaus;
    }

    public void setActivateStaus(String activateStaus) {
        this.activateStaus = activateStaus;
    }

    public String getActivateType() {
        return activateType;
    }

    public void setActivateType(String activateType) {
        this.activateType = activateType;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getLogoFile() {
        return logoFile;
    }

    public void setLogoFile(String logoFile) {
        this.logoFile = logoFile;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * As an int, this is 0 when the reply never set it, which is the gift-card value, so such an
     * entry is laid out as a gift card.
     */
    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Only the exact text "0" counts as still valid, so values such as "00" or " 0" show as
     * expired.
     */
    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    /**
     * The property is named ID in capitals, so bean tools that derive names from getters see it as
     * "ID".
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The balance as text, shown directly; null for entries that are coupons.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * A text flag: test it with "1".equals(...), so that a null value simply fails the test.
     */
    public String getIsOverCard() {
        return isOverCard;
    }

    public void setIsOverCard(String isOverCard) {
        this.isOverCard = isOverCard;
    }

    public String getFullValueDesc() {
        return fullValueDesc;
    }

    public void setFullValueDesc(String fullValueDesc) {
        this.fullValueDesc = fullValueDesc;
    }

    /**
     * Returned as raw text, unparsed; for entries that are not discount coupons, expect null.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Same spelling rule as getActivateStaus: the accessors carry the field's "validitiy"
     * spelling.
     */
    public String getValiditiyStart() {
        return validitiyStart;
    }

    public void setValiditiyStart(String validitiyStart) {
        this.validitiyStart = validitiyStart;
    }

    public String getValiditiyEnd() {
        return validitiyEnd;
    }

    public void setValiditiyEnd(String validitiyEnd) {
        this.validitiyEnd = validitiyEnd;
    }

    /**
     * As an int, this is 0 when never set, and 0 marks a new-user coupon, so a missing value reads
     * as a new-user coupon.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
