/*
 * Holds one row of book or lesson data as String fields with plain getters and setters; unlike the
 * other beans, it does not extend BaseBean. Number-like values such as year, percent, counts,
 * ratio and total are kept as text, so callers must parse them and cope with null or non-numeric
 * content.
 */
package com.fenvoza.ipmph.app.bean;

/***
 * 教育教辅，多目查询Bean
 */
public class TeachEduBooksBean {

    /**
     * wkid, fid and wkname are stored independently, and nothing links wkname to wkid or checks
     * that they agree.
     */
    private String wkid;
    private String fid;
    private String wkname;
    private String year;
    /**
     * percent is stored exactly as given, with no range or format check, so the caller decides how
     * to read it.
     */
    private String percent;
    private String lengthstr;
    private String position;
    /**
     * id is separate from wkid and fid, and setting one does not change the others.
     */
    private String id;

    private String name;
    private String logofile;
    private String starlevel;
    private String examtype;
    private String importance;
    private String epcount;
    private String yearcount;
    private String ratio;
    private String prop1;
    /**
     * total is kept as text; no sum is computed from other fields here, and nothing checks it
     * against epcount or yearcount.
     */
    private String total;
    /**
     * catalogid is a String here, while ShopBuyBean keeps CATALOGID as an int, so comparing the
     * two needs a conversion.
     */
    private String catalogid;
    private String innercode;


    public String getWkname() {
        return wkname;
    }

    public void setWkname(String wkname) {
        this.wkname = wkname;
    }

    public String getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(String catalogid) {
        this.catalogid = catalogid;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getWkid() {
        return wkid;
    }

    public void setWkid(String wkid) {
        this.wkid = wkid;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getLengthstr() {
        return lengthstr;
    }

    public void setLengthstr(String lengthstr) {
        this.lengthstr = lengthstr;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }

    public String getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(String starlevel) {
        this.starlevel = starlevel;
    }

    public String getExamtype() {
        return examtype;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getEpcount() {
        return epcount;
    }

    public void setEpcount(String epcount) {
        this.epcount = epcount;
    }

    public String getYearcount() {
        return yearcount;
    }

    public void setYearcount(String yearcount) {
        this.yearcount = yearcount;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getProp1() {
        return prop1;
    }

    public void setProp1(String prop1) {
        this.prop1 = prop1;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Overwrites the stored text; null is accepted and then returned by getTotal.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
