/*
 * Wraps a list of upgrade target classes in the shared BaseBean type, with a List of DataBean as
 * its payload, so one response carries many targets. Each DataBean holds an int ID, its goods
 * type, names, logo and price.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean listing the classes an order can be upgraded to.
 */
public class GoUpClassBean extends BaseBean<List<GoUpClassBean.DataBean>> {
    public static class DataBean {
        /**
         * An int, unlike the String IDs in the other beans, so a target with no ID reads as 0.
         */
        private int ID;
        private String goodsType;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Declared after the first accessors; field order has no effect on access.
         */
        private String name;
        private String typeName;
        private String logoFile;
        /**
         * sellPrice stays text; parse it before any arithmetic.
         */
        private String sellPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
