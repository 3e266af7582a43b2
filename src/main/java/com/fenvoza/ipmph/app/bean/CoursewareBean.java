/*
 * Models a courseware page reply in which the outer class fixes BaseBean's type argument to
 * DataBean. DataBean describes the goods and nests a list of CoursesBean for its courses and a
 * list of the shared CouponBean for its coupons. Those coupons arrive in the camelCase key
 * spelling, so only CouponBean's ID, faceValue, ruleType group is filled for them. Similar keys
 * change type between levels: freeTrial is a boolean on the goods and text on each course.
 * Ownership is spelled hasPermissions here rather than hasPriv, so code moving data between beans
 * has to map these fields by hand.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of a courseware (class or practice) page: the goods, its courses and its coupons.
 */
public class CoursewareBean extends BaseBean<CoursewareBean.DataBean> {

    /**
     * DataBean's fields default to null, except freeTrial, which is false when the key is absent.
     */
    public static class DataBean {

        private String name;
        /**
         * type is a code shown through typeName, and this class defines no code values.
         */
        private String type;
        private String typeName;
        private String logoFile;
        private String description;
        /**
         * price and sellPrice are both kept as text, and nothing here parses or compares them.
         */
        private String price;
        private String sellPrice;
        /**
         * "1" when the user owns the goods.
         */
        private String hasPermissions;
        /**
         * "N" asks an owner to sign the protocol; toSignHint says why.
         */
        private String isSigned;
        private String toSignHint;
        /**
         * "0" means off the shelf.
         */
        private String isSynchronize;
        /**
         * true when a face-to-face class can be tried.
         */
        private boolean freeTrial;
        /**
         * "1" when a recorded ("FDB") class can be tried.
         */
        private String appClassFreeTrial;
        /**
         * goodsType appears both here and on each CoursesBean, so a course row carries its own
         * goods type rather than taking the page's.
         */
        private String goodsType;
        /**
         * courses is null when the page sends none, and the setter stores the given list without
         * copying it.
         */
        private List<CoursesBean> courses;
        /**
         * The coupons reuse CouponBean, and for this reply only its camelCase fields (ID,
         * faceValue, ruleType, isOverCard, isReceive and the rest) are filled.
         */
        private List<CouponBean> coupons;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getHasPermissions() {
            return hasPermissions;
        }

        public void setHasPermissions(String hasPermissions) {
            this.hasPermissions = hasPermissions;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public String getToSignHint() {
            return toSignHint;
        }

        public void setToSignHint(String toSignHint) {
            this.toSignHint = toSignHint;
        }

        public String getIsSynchronize() {
            return isSynchronize;
        }

        public void setIsSynchronize(String isSynchronize) {
            this.isSynchronize = isSynchronize;
        }

        /**
         * The getter uses the is-prefix naming for booleans, but Gson maps the key through the
         * field name freeTrial, not through this method.
         */
        public boolean isFreeTrial() {
            return freeTrial;
        }

        public void setFreeTrial(boolean freeTrial) {
            this.freeTrial = freeTrial;
        }

        public String getAppClassFreeTrial() {
            return appClassFreeTrial;
        }

        public void setAppClassFreeTrial(String appClassFreeTrial) {
            this.appClassFreeTrial = appClassFreeTrial;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public List<CouponBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponBean> coupons) {
            this.coupons = coupons;
        }

        /**
         * CoursesBean is a trimmed course row without isSynchronize, isSigned or
         * appClassFreeTrial, so those checks can only be made on the goods.
         */
        public static class CoursesBean {

            /**
             * ID is text here, unlike the int ID of CouponDetailsBean.ProductsBean.
             */
            private String ID;
            private String name;
            private String type;
            private String typeName;
            private String logoFile;
            private String sellPrice;
            /**
             * hasPermissions is sent for each course as well as for the goods, and this class does
             * not tie the two values together.
             */
            private String hasPermissions;
            /**
             * Text here, unlike the boolean freeTrial of the goods.
             */
            private String freeTrial;
            private String goodsType;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getHasPermissions() {
                return hasPermissions;
            }

            public void setHasPermissions(String hasPermissions) {
                this.hasPermissions = hasPermissions;
            }

            public String getFreeTrial() {
                return freeTrial;
            }

            public void setFreeTrial(String freeTrial) {
                this.freeTrial = freeTrial;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
