/*
 * Maps the home banner reply onto a fixed set of list fields: one for the background and one per
 * exam type key. A name-based JSON mapper fills a field only when its name equals a reply key. A
 * caller picks the list for the current exam type through the matching getter. Adding an exam type
 * therefore means adding a field with the exact key spelling, plus its getter and setter. Under
 * name-based mapping, a field with no key in the reply stays null.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Home banner data (class name spelled as the callers use it). sybjt holds the page background;
 * every other list is keyed by an exam type key and holds that exam type's banner images, so
 * the field names must stay exactly as the keys are spelled.
 */
public class BannerBaen {

    /**
     * Only the first entry is used.
     */
    private List<SybjtBean> sybjt;
    /**
     * Some keys start with a capital E and others do not. The field names keep each exact case
     * because name matching is case-sensitive.
     */
    private List<BannerDataBean> jkgls;
    /**
     * The trailing digits are part of the key and must stay in the field name.
     */
    private List<BannerDataBean> neikexuezhongji01;
    private List<BannerDataBean> waikexuezhongji01;
    /**
     * The getter for a capital-led field such as Elczyy is getElczyy. The setter parameter shares
     * the field's name, so this.Elczyy is needed to reach the field.
     */
    private List<BannerDataBean> Elczyy;
    private List<BannerDataBean> Elczly;
    private List<BannerDataBean> xiangcunquankezhiyezhuliyishi;
    /**
     * Ehls00 and Ehls01 are separate keys that differ only in their last digit. Each has its own
     * list, and neither falls back to the other.
     */
    private List<BannerDataBean> Ehls00;
    private List<BannerDataBean> Ehls01;
    private List<BannerDataBean> Ehlzj0;
    private List<BannerDataBean> Ezyys0z;
    private List<BannerDataBean> Ezyzysz;
    private List<BannerDataBean> Ekqzly;
    private List<BannerDataBean> Ekqzyy;
    private List<BannerDataBean> Efckxz;
    private List<BannerDataBean> Eekxzj;

    /**
     * Returns the list itself, so a caller reading the first entry must check for null and for an
     * empty list. Calling get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public List<SybjtBean> getSybjt() {
        return sybjt;
    }

    public void setSybjt(List<SybjtBean> sybjt) {
        this.sybjt = sybjt;
    }

    public List<BannerDataBean> getJkgls() {
        return jkgls;
    }

    public void setJkgls(List<BannerDataBean> jkgls) {
        this.jkgls = jkgls;
    }

    public List<BannerDataBean> getNeikexuezhongji01() {
        return neikexuezhongji01;
    }

    public void setNeikexuezhongji01(List<BannerDataBean> neikexuezhongji01) {
        this.neikexuezhongji01 = neikexuezhongji01;
    }

    public List<BannerDataBean> getWaikexuezhongji01() {
        return waikexuezhongji01;
    }

    public void setWaikexuezhongji01(List<BannerDataBean> waikexuezhongji01) {
        this.waikexuezhongji01 = waikexuezhongji01;
    }

    public List<BannerDataBean> getElczyy() {
        return Elczyy;
    }

    public void setElczyy(List<BannerDataBean> Elczyy) {
        this.Elczyy = Elczyy;
    }

    public List<BannerDataBean> getElczly() {
        return Elczly;
    }

    public void setElczly(List<BannerDataBean> Elczly) {
        this.Elczly = Elczly;
    }

    public List<BannerDataBean> getXiangcunquankezhiyezhuliyishi() {
        return xiangcunquankezhiyezhuliyishi;
    }

    public void setXiangcunquankezhiyezhuliyishi(List<BannerDataBean> xiangcunquankezhiyezhuliyishi) {
        this.xiangcunquankezhiyezhuliyishi = xiangcunquankezhiyezhuliyishi;
    }

    public List<BannerDataBean> getEhls00() {
        return Ehls00;
    }

    public void setEhls00(List<BannerDataBean> Ehls00) {
        this.Ehls00 = Ehls00;
    }

    public List<BannerDataBean> getEhls01() {
        return Ehls01;
    }

    public void setEhls01(List<BannerDataBean> Ehls01) {
        this.Ehls01 = Ehls01;
    }

    public List<BannerDataBean> getEhlzj0() {
        return Ehlzj0;
    }

    public void setEhlzj0(List<BannerDataBean> Ehlzj0) {
        this.Ehlzj0 = Ehlzj0;
    }

    public List<BannerDataBean> getEzyys0z() {
        return Ezyys0z;
    }

    public void setEzyys0z(List<BannerDataBean> Ezyys0z) {
        this.Ezyys0z = Ezyys0z;
    }

    public List<BannerDataBean> getEzyzysz() {
        return Ezyzysz;
    }

    public void setEzyzysz(List<BannerDataBean> Ezyzysz) {
        this.Ezyzysz = Ezyzysz;
    }

    public List<BannerDataBean> getEkqzly() {
        return Ekqzly;
    }

    public void setEkqzly(List<BannerDataBean> Ekqzly) {
        this.Ekqzly = Ekqzly;
    }

    public List<BannerDataBean> getEkqzyy() {
        return Ekqzyy;
    }

    public void setEkqzyy(List<BannerDataBean> Ekqzyy) {
        this.Ekqzyy = Ekqzyy;
    }

    public List<BannerDataBean> getEfckxz() {
        return Efckxz;
    }

    public void setEfckxz(List<BannerDataBean> Efckxz) {
        this.Efckxz = Efckxz;
    }

    public List<BannerDataBean> getEekxzj() {
        return Eekxzj;
    }

    public void setEekxzj(List<BannerDataBean> Eekxzj) {
        this.Eekxzj = Eekxzj;
    }

    /**
     * Background entry. It has only a logo, unlike BannerDataBean, which also carries a link.
     */
    public static class SybjtBean {

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
