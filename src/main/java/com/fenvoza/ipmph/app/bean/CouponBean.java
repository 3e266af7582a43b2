/*
 * Represents one coupon for two replies whose keys differ only in letter case. Gson fills either
 * the lowercase group or the camelCase group and leaves the other at null or 0. A reader must know
 * which reply built the object and use the matching getter, for example getFacevalue versus
 * getFaceValue or getRuletype versus getRuleType. The same concept can also change type between
 * groups: isovercard is an int and isOverCard a String. A missing isovercard key therefore reads
 * as 0, which its rule treats as "cannot be combined with a gift card". isSelect is client state
 * that the order screen writes onto the object itself.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * A coupon. Two replies use this class with different key spellings: the order screen's coupon
 * list (id, facevalue, ruletype, isovercard, validitiystart...) and the coupons of a courseware
 * page (ID, faceValue, ruleType, isOverCard, validitiyStart...). Gson keys are case-sensitive, so
 * both spellings are kept as separate fields.
 */
public class CouponBean {

    /**
     * id and ID are separate fields, and a courseware coupon fills only ID.
     */
    private String id;
    private String facevalue;
    /**
     * "0" subtracts the face value, anything else multiplies by the discount.
     */
    private String ruletype;
    /**
     * 0 means the coupon cannot be combined with a gift card.
     */
    private int isovercard;
    /**
     * fullvalue is text, and this class does not parse it or compare it with any price.
     */
    private String fullvalue;
    /**
     * Validity dates are kept as the server's text, and this class parses none of them, so
     * comparing or formatting them happens in callers.
     */
    private String validitiystart;
    private String validitiyend;
    /**
     * A fraction such as "0.85", read with BigDecimal.
     */
    private String discount;
    /**
     * type is an int, so an absent key and a sent 0 read the same.
     */
    private int type;
    /**
     * Not sent by the server: 1 while the coupon is chosen on the order screen.
     */
    private int isSelect;
    /**
     * Batch ID of a courseware coupon.
     */
    private String ID;
    /**
     * faceValue is text like facevalue, and on an order-screen coupon it stays null, so parsing it
     * there would fail.
     */
    private String faceValue;
    private String ruleType;
    /**
     * isOverCard is a String while isovercard is an int. The same flag therefore needs a string
     * comparison for one reply and an int comparison for the other.
     */
    private String isOverCard;
    /**
     * "Y" once the user has received the coupon.
     */
    private String isReceive;
    private String canUse;
    private String fullValueDesc;
    /**
     * validitiyStart and validitiyEnd keep the server's misspelling because Gson matches field
     * names to keys. Renaming either field would leave it unfilled.
     */
    private String validitiyStart;
    private String validitiyEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFacevalue() {
        return facevalue;
    }

    public void setFacevalue(String facevalue) {
        this.facevalue = facevalue;
    }

    public String getRuletype() {
        return ruletype;
    }

    public void setRuletype(String ruletype) {
        this.ruletype = ruletype;
    }

    public int getIsovercard() {
        return isovercard;
    }

    public void setIsovercard(int isovercard) {
        this.isovercard = isovercard;
    }

    public String getFullvalue() {
        return fullvalue;
    }

    public void setFullvalue(String fullvalue) {
        this.fullvalue = fullvalue;
    }

    public String getValiditiystart() {
        return validitiystart;
    }

    public void setValiditiystart(String validitiystart) {
        this.validitiystart = validitiystart;
    }

    public String getValiditiyend() {
        return validitiyend;
    }

    public void setValiditiyend(String validitiyend) {
        this.validitiyend = validitiyend;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getIsOverCard() {
        return isOverCard;
    }

    public void setIsOverCard(String isOverCard) {
        this.isOverCard = isOverCard;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    public String getFullValueDesc() {
        return fullValueDesc;
    }

    public void setFullValueDesc(String fullValueDesc) {
        this.fullValueDesc = fullValueDesc;
    }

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
}
