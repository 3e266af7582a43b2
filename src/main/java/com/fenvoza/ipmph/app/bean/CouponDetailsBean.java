/*
 * Holds the coupon details payload as one list of ProductsBean entries. Each entry carries an ID,
 * goods type, name, price text, logo and shelf flag for a product the coupon can be used on.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Payload of the coupon details reply: the goods the coupon can be used for.
 */
public class CouponDetailsBean {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        /**
         * ID is an int here, unlike the String IDs in the course beans, so a missing key reads as
         * 0.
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


        private String name;
        /**
         * sellPrice is text, so formatting and arithmetic are left to callers.
         */
        private String sellPrice;
        private String logoFile;
        /**
         * 0 means the product is off the shelf and cannot be opened.
         */
        private int isSynchronize;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * The getter returns 0 both for an off-the-shelf product and when the key is absent, so a
         * missing key also marks the product as not openable.
         */
        public int getIsSynchronize() {
            return isSynchronize;
        }

        public void setIsSynchronize(int isSynchronize) {
            this.isSynchronize = isSynchronize;
        }
    }
}
