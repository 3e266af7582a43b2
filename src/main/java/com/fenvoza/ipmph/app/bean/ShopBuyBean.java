/*
 * Holds the data of a quick-purchase order as plain state: order identifiers and a checked amount,
 * a large set of uppercase record columns, payment and balance figures, discount values and a
 * delivery address. Each member is a private field with a getter that returns it and a setter that
 * overwrites it. No setter validates, converts or links fields, so values can be stored in any
 * order and in any combination. The class extends BaseBean without a type argument, so any generic
 * members it inherits are used in their raw form.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * 快速购买的类
 */

public class ShopBuyBean extends BaseBean{
    /**
     * The order identifier and order number are separate String fields, and nothing here ties one
     * to the other, so setting one leaves the other unchanged or null.
     */
    private String OrderID;
    private String OrderNo;
    /**
     * The checked amount is kept as text, so a value such as "12.50" stays exactly as assigned and
     * a caller must parse it before doing arithmetic; it is null until set.
     */
    private String CheckAmount;
    /**
     * Declared as Object, so it accepts any value type, and callers must check or cast what
     * getOrderName returns before using it as a specific type.
     */
    private Object OrderName;

    public String getCheckAmount() {
        return CheckAmount;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left already refers to the field and no this prefix is needed.
     */
    public void setCheckAmount(String checkAmount) {
        CheckAmount = checkAmount;
    }

    public Object getOrderName() {
        return OrderName;
    }

    public void setOrderName(Object orderName) {
        OrderName = orderName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    /**
     * Accessor names below copy each field's spelling and case exactly, for example SITEID has
     * getSITEID and setSITEID, so renaming a field here also renames the methods callers use. The
     * int fields start at 0 when never set, so reading 0 cannot tell an unset value from a real
     * zero.
     */
    private int ID;
    private int SITEID;
    private int CATALOGID;
    private String CATALOGINNERCODE;
    /**
     * Many fields below are typed Object. They store whatever reference is assigned and stay null
     * until set, and they give callers no compile-time type, so each read needs an instanceof
     * check or a cast.
     */
    private Object BRANDID;
    private Object BRANCHINNERCODE;
    private Object TYPE;
    private Object SYNCHRONIZATIONFLAG;
    private String SN;
    private String NAME;
    private Object ALIAS;
    private Object BARCODE;
    private Object WORKFLOWID;
    private Object ISUP;
    private Object FACTORY;
    private Object WEIGHT;
    private Object PACKAGECOUNT;
    private Object ORDERFLAG;
    private Object COST;
    /**
     * Market price and price are ints, so they hold whole numbers only, and a fractional amount
     * cannot be stored in them.
     */
    private int MARKETPRICE;
    /**
     * PRICE, an int, and Price, a String declared further down, are two distinct fields because
     * Java names are case-sensitive. getPRICE and getPrice return different values, and setting
     * one does not change the other.
     */
    private int PRICE;
    private Object EFFECTDATE;
    private Object STORE;
    private Object STANDARD;
    private Object UNIT;
    private int POINT;
    private Object COMMENTCOUNT;
    private Object LEASTCOUNT;
    private Object SALECOUNT;
    private Object HITCOUNT;
    private Object IMAGE0;
    private Object IMAGE1;
    private Object IMAGE2;
    private Object IMAGE3;
    private Object RELATIVEGOODS;
    private Object KEYWORD;
    private Object TOPDATE;
    private Object TOPFLAG;
    private Object REDIRECTURL;
    private String PRODUCTTYPE;
    private String ATTRIBUTE;
    /**
     * CARDNUM, CARDPRICE and CARDCOUNT are independent ints. Nothing here derives one from the
     * others; for example, CARDPRICE is never computed from CARDNUM and CARDCOUNT.
     */
    private int CARDNUM;
    private int CARDPRICE;
    private int CARDCOUNT;
    private Object EXCHANGEPOINT;
    private Object GIFTINFO;
    private Object RECOMMENDGOODS;
    private Object STICKTIME;
    private Object PUBLISHDATE;
    private Object DOWNLINEDATE;
    private Object MEMO;
    private Object PROP1;
    private Object PROP2;
    private Object PROP3;
    private Object PROP4;
    private String ADDUSER;
    private String ADDTIME;
    private Object MODIFYUSER;
    private Object MODIFYTIME;
    private String Price;
    /**
     * PAYNAME and the balance figures CurrentOveAmount, TotalOve, CardOve and CurrentCardOve are
     * all Strings. The class computes nothing from them, so TotalOve, for example, is never
     * checked against CurrentOveAmount.
     */
    private String PAYNAME;
    private String CurrentOveAmount;
    private String TotalOve;
    private String CardOve;
    private String CurrentCardOve;
    /**
     * OrderOffer and OrderDiscount are doubles, unlike the String amounts around them. They read
     * as 0.0 when never set and can carry binary rounding; for example, 0.1 is not held exactly.
     */
    private double OrderOffer;
    private String RuleName;
    private double OrderDiscount;
    /**
     * PayAmount is stored as text, separately from the other amounts, and nothing here derives it
     * from price, offer or discount.
     */
    private String PayAmount;
    /**
     * ShowMemberAddress is a String rather than a boolean, so callers decide its meaning by
     * comparing text.
     */
    private String ShowMemberAddress;
    /**
     * The Addr_ fields form one address but are separate Strings, each set on its own; setting
     * some leaves the rest null or at their earlier values.
     */
    private String Addr_RealName;
    private String Addr_Province;
    private String Addr_City;
    private String Addr_District;
    private String Addr_Address;
    private String Addr_ZipCode;
    private String Addr_Mobile;

    public int getID() {
        return ID;
    }

    /**
     * this.ID is needed because the parameter shadows the field of the same name. Without it, the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSITEID() {
        return SITEID;
    }

    public void setSITEID(int SITEID) {
        this.SITEID = SITEID;
    }

    public int getCATALOGID() {
        return CATALOGID;
    }

    public void setCATALOGID(int CATALOGID) {
        this.CATALOGID = CATALOGID;
    }

    public String getCATALOGINNERCODE() {
        return CATALOGINNERCODE;
    }

    public void setCATALOGINNERCODE(String CATALOGINNERCODE) {
        this.CATALOGINNERCODE = CATALOGINNERCODE;
    }

    public Object getBRANDID() {
        return BRANDID;
    }

    public void setBRANDID(Object BRANDID) {
        this.BRANDID = BRANDID;
    }

    public Object getBRANCHINNERCODE() {
        return BRANCHINNERCODE;
    }

    public void setBRANCHINNERCODE(Object BRANCHINNERCODE) {
        this.BRANCHINNERCODE = BRANCHINNERCODE;
    }

    public Object getTYPE() {
        return TYPE;
    }

    public void setTYPE(Object TYPE) {
        this.TYPE = TYPE;
    }

    public Object getSYNCHRONIZATIONFLAG() {
        return SYNCHRONIZATIONFLAG;
    }

    public void setSYNCHRONIZATIONFLAG(Object SYNCHRONIZATIONFLAG) {
        this.SYNCHRONIZATIONFLAG = SYNCHRONIZATIONFLAG;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Object getALIAS() {
        return ALIAS;
    }

    public void setALIAS(Object ALIAS) {
        this.ALIAS = ALIAS;
    }

    public Object getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(Object BARCODE) {
        this.BARCODE = BARCODE;
    }

    public Object getWORKFLOWID() {
        return WORKFLOWID;
    }

    public void setWORKFLOWID(Object WORKFLOWID) {
        this.WORKFLOWID = WORKFLOWID;
    }

    public Object getISUP() {
        return ISUP;
    }

    public void setISUP(Object ISUP) {
        this.ISUP = ISUP;
    }

    public Object getFACTORY() {
        return FACTORY;
    }

    public void setFACTORY(Object FACTORY) {
        this.FACTORY = FACTORY;
    }

    public Object getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(Object WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public Object getPACKAGECOUNT() {
        return PACKAGECOUNT;
    }

    public void setPACKAGECOUNT(Object PACKAGECOUNT) {
        this.PACKAGECOUNT = PACKAGECOUNT;
    }

    public Object getORDERFLAG() {
        return ORDERFLAG;
    }

    public void setORDERFLAG(Object ORDERFLAG) {
        this.ORDERFLAG = ORDERFLAG;
    }

    public Object getCOST() {
        return COST;
    }

    public void setCOST(Object COST) {
        this.COST = COST;
    }

    public int getMARKETPRICE() {
        return MARKETPRICE;
    }

    public void setMARKETPRICE(int MARKETPRICE) {
        this.MARKETPRICE = MARKETPRICE;
    }

    /**
     * Returns the int PRICE field; for the String field Price, use getPrice instead.
     */
    public int getPRICE() {
        return PRICE;
    }

    public void setPRICE(int PRICE) {
        this.PRICE = PRICE;
    }

    public Object getEFFECTDATE() {
        return EFFECTDATE;
    }

    public void setEFFECTDATE(Object EFFECTDATE) {
        this.EFFECTDATE = EFFECTDATE;
    }

    public Object getSTORE() {
        return STORE;
    }

    public void setSTORE(Object STORE) {
        this.STORE = STORE;
    }

    public Object getSTANDARD() {
        return STANDARD;
    }

    public void setSTANDARD(Object STANDARD) {
        this.STANDARD = STANDARD;
    }

    public Object getUNIT() {
        return UNIT;
    }

    public void setUNIT(Object UNIT) {
        this.UNIT = UNIT;
    }

    public int getPOINT() {
        return POINT;
    }

    public void setPOINT(int POINT) {
        this.POINT = POINT;
    }

    public Object getCOMMENTCOUNT() {
        return COMMENTCOUNT;
    }

    public void setCOMMENTCOUNT(Object COMMENTCOUNT) {
        this.COMMENTCOUNT = COMMENTCOUNT;
    }

    public Object getLEASTCOUNT() {
        return LEASTCOUNT;
    }

    public void setLEASTCOUNT(Object LEASTCOUNT) {
        this.LEASTCOUNT = LEASTCOUNT;
    }

    public Object getSALECOUNT() {
        return SALECOUNT;
    }

    public void setSALECOUNT(Object SALECOUNT) {
        this.SALECOUNT = SALECOUNT;
    }

    public Object getHITCOUNT() {
        return HITCOUNT;
    }

    public void setHITCOUNT(Object HITCOUNT) {
        this.HITCOUNT = HITCOUNT;
    }

    public Object getIMAGE0() {
        return IMAGE0;
    }

    public void setIMAGE0(Object IMAGE0) {
        this.IMAGE0 = IMAGE0;
    }

    public Object getIMAGE1() {
        return IMAGE1;
    }

    public void setIMAGE1(Object IMAGE1) {
        this.IMAGE1 = IMAGE1;
    }

    public Object getIMAGE2() {
        return IMAGE2;
    }

    public void setIMAGE2(Object IMAGE2) {
        this.IMAGE2 = IMAGE2;
    }

    public Object getIMAGE3() {
        return IMAGE3;
    }

    public void setIMAGE3(Object IMAGE3) {
        this.IMAGE3 = IMAGE3;
    }

    public Object getRELATIVEGOODS() {
        return RELATIVEGOODS;
    }

    public void setRELATIVEGOODS(Object RELATIVEGOODS) {
        this.RELATIVEGOODS = RELATIVEGOODS;
    }

    public Object getKEYWORD() {
        return KEYWORD;
    }

    public void setKEYWORD(Object KEYWORD) {
        this.KEYWORD = KEYWORD;
    }

    public Object getTOPDATE() {
        return TOPDATE;
    }

    public void setTOPDATE(Object TOPDATE) {
        this.TOPDATE = TOPDATE;
    }

    public Object getTOPFLAG() {
        return TOPFLAG;
    }

    public void setTOPFLAG(Object TOPFLAG) {
        this.TOPFLAG = TOPFLAG;
    }

    public Object getREDIRECTURL() {
        return REDIRECTURL;
    }

    public void setREDIRECTURL(Object REDIRECTURL) {
        this.REDIRECTURL = REDIRECTURL;
    }

    public String getPRODUCTTYPE() {
        return PRODUCTTYPE;
    }

    public void setPRODUCTTYPE(String PRODUCTTYPE) {
        this.PRODUCTTYPE = PRODUCTTYPE;
    }

    public String getATTRIBUTE() {
        return ATTRIBUTE;
    }

    public void setATTRIBUTE(String ATTRIBUTE) {
        this.ATTRIBUTE = ATTRIBUTE;
    }

    public int getCARDNUM() {
        return CARDNUM;
    }

    public void setCARDNUM(int CARDNUM) {
        this.CARDNUM = CARDNUM;
    }

    public int getCARDPRICE() {
        return CARDPRICE;
    }

    public void setCARDPRICE(int CARDPRICE) {
        this.CARDPRICE = CARDPRICE;
    }

    public int getCARDCOUNT() {
        return CARDCOUNT;
    }

    public void setCARDCOUNT(int CARDCOUNT) {
        this.CARDCOUNT = CARDCOUNT;
    }

    public Object getEXCHANGEPOINT() {
        return EXCHANGEPOINT;
    }

    public void setEXCHANGEPOINT(Object EXCHANGEPOINT) {
        this.EXCHANGEPOINT = EXCHANGEPOINT;
    }

    public Object getGIFTINFO() {
        return GIFTINFO;
    }

    public void setGIFTINFO(Object GIFTINFO) {
        this.GIFTINFO = GIFTINFO;
    }

    public Object getRECOMMENDGOODS() {
        return RECOMMENDGOODS;
    }

    public void setRECOMMENDGOODS(Object RECOMMENDGOODS) {
        this.RECOMMENDGOODS = RECOMMENDGOODS;
    }

    public Object getSTICKTIME() {
        return STICKTIME;
    }

    public void setSTICKTIME(Object STICKTIME) {
        this.STICKTIME = STICKTIME;
    }

    public Object getPUBLISHDATE() {
        return PUBLISHDATE;
    }

    public void setPUBLISHDATE(Object PUBLISHDATE) {
        this.PUBLISHDATE = PUBLISHDATE;
    }

    public Object getDOWNLINEDATE() {
        return DOWNLINEDATE;
    }

    public void setDOWNLINEDATE(Object DOWNLINEDATE) {
        this.DOWNLINEDATE = DOWNLINEDATE;
    }

    public Object getMEMO() {
        return MEMO;
    }

    public void setMEMO(Object MEMO) {
        this.MEMO = MEMO;
    }

    public Object getPROP1() {
        return PROP1;
    }

    public void setPROP1(Object PROP1) {
        this.PROP1 = PROP1;
    }

    public Object getPROP2() {
        return PROP2;
    }

    public void setPROP2(Object PROP2) {
        this.PROP2 = PROP2;
    }

    public Object getPROP3() {
        return PROP3;
    }

    public void setPROP3(Object PROP3) {
        this.PROP3 = PROP3;
    }

    public Object getPROP4() {
        return PROP4;
    }

    public void setPROP4(Object PROP4) {
        this.PROP4 = PROP4;
    }

    public String getADDUSER() {
        return ADDUSER;
    }

    public void setADDUSER(String ADDUSER) {
        this.ADDUSER = ADDUSER;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }

    public Object getMODIFYUSER() {
        return MODIFYUSER;
    }

    public void setMODIFYUSER(Object MODIFYUSER) {
        this.MODIFYUSER = MODIFYUSER;
    }

    public Object getMODIFYTIME() {
        return MODIFYTIME;
    }

    public void setMODIFYTIME(Object MODIFYTIME) {
        this.MODIFYTIME = MODIFYTIME;
    }

    /**
     * Returns the String field Price, not the int read by getPRICE; it is null if setPrice was
     * never called.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPAYNAME() {
        return PAYNAME;
    }

    public void setPAYNAME(String PAYNAME) {
        this.PAYNAME = PAYNAME;
    }

    public String getCurrentOveAmount() {
        return CurrentOveAmount;
    }

    public void setCurrentOveAmount(String CurrentOveAmount) {
        this.CurrentOveAmount = CurrentOveAmount;
    }

    public String getTotalOve() {
        return TotalOve;
    }

    public void setTotalOve(String TotalOve) {
        this.TotalOve = TotalOve;
    }

    public String getCardOve() {
        return CardOve;
    }

    public void setCardOve(String CardOve) {
        this.CardOve = CardOve;
    }

    public String getCurrentCardOve() {
        return CurrentCardOve;
    }

    public void setCurrentCardOve(String CurrentCardOve) {
        this.CurrentCardOve = CurrentCardOve;
    }

    /**
     * Returns a primitive double, so an offer that was never set reads as 0.0 rather than null.
     */
    public double getOrderOffer() {
        return OrderOffer;
    }

    public void setOrderOffer(double OrderOffer) {
        this.OrderOffer = OrderOffer;
    }

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String RuleName) {
        this.RuleName = RuleName;
    }

    public double getOrderDiscount() {
        return OrderDiscount;
    }

    public void setOrderDiscount(double OrderDiscount) {
        this.OrderDiscount = OrderDiscount;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String PayAmount) {
        this.PayAmount = PayAmount;
    }

    public String getShowMemberAddress() {
        return ShowMemberAddress;
    }

    public void setShowMemberAddress(String ShowMemberAddress) {
        this.ShowMemberAddress = ShowMemberAddress;
    }

    public String getAddr_RealName() {
        return Addr_RealName;
    }

    public void setAddr_RealName(String Addr_RealName) {
        this.Addr_RealName = Addr_RealName;
    }

    public String getAddr_Province() {
        return Addr_Province;
    }

    public void setAddr_Province(String Addr_Province) {
        this.Addr_Province = Addr_Province;
    }

    public String getAddr_City() {
        return Addr_City;
    }

    public void setAddr_City(String Addr_City) {
        this.Addr_City = Addr_City;
    }

    public String getAddr_District() {
        return Addr_District;
    }

    public void setAddr_District(String Addr_District) {
        this.Addr_District = Addr_District;
    }

    public String getAddr_Address() {
        return Addr_Address;
    }

    public void setAddr_Address(String Addr_Address) {
        this.Addr_Address = Addr_Address;
    }

    public String getAddr_ZipCode() {
        return Addr_ZipCode;
    }

    public void setAddr_ZipCode(String Addr_ZipCode) {
        this.Addr_ZipCode = Addr_ZipCode;
    }

    public String getAddr_Mobile() {
        return Addr_Mobile;
    }

    /**
     * Stores the value exactly as given; no format or length check is made, and null is accepted
     * and then returned by getAddr_Mobile.
     */
    public void setAddr_Mobile(String Addr_Mobile) {
        this.Addr_Mobile = Addr_Mobile;
    }
}
