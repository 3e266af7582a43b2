/*
 * Maps the order preview reply onto DataBean, the type argument passed to BaseBean. DataBean holds
 * flat text fields for amounts, flags and the class protocol, plus three nested shapes: a
 * MemberAddressBean for the delivery address, a list of GoodsdataBean rows, and inside each row an
 * optional ActivityBean. Nothing here computes or checks anything; every amount and flag stays as
 * the text the reply carries, so arithmetic and comparisons happen in the code that reads these
 * getters. Nested objects and lists that the reply omits are left null, not empty.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for an order preview: goods, amounts, address and class protocol.
 */
public class OrderPreviewBean extends BaseBean<OrderPreviewBean.DataBean> {
    /**
     * Static nested, so it can be created from the reply without an OrderPreviewBean instance; the
     * outer class adds no fields of its own.
     */
    public static class DataBean {
        /**
         * A primitive, so a reply without this key reads as false rather than null. It is the only
         * non-String flag in DataBean.
         */
        private boolean giftBook;
        private MemberAddressBean memberAddress;
        /**
         * classprotocoltitle and classprotocolcontent form a pair for the class protocol. Nothing
         * here links them, so one can be set while the other stays null.
         */
        private String classprotocoltitle;
        private String classprotocolcontent;
        /**
         * Kept as a String like every other id in this file, so leading zeros or non-numeric ids
         * survive unchanged.
         */
        private String selcouponid;
        private String showinfo;
        private String goodslogofile;
        private String goodstypename;
        /**
         * isusecard and isuseove are flags carried as Strings, not booleans. Readers must compare
         * them as text, and a missing key gives null rather than false.
         */
        private String isusecard;
        private String isuseove;
        /**
         * totalpayamount, currentcardove, totalove and payamount are amounts held as text. Parsing
         * them into numbers, and handling null or non-numeric values, is left to the caller.
         */
        private String totalpayamount;
        private String currentcardove;
        private String totalove;
        private String payamount;
        private String invoiceContent;
        /**
         * Null when the reply has no goodsdata key, but an empty list when the reply sends an
         * empty array, so code that loops over it must handle both cases.
         */
        private List<GoodsdataBean> goodsdata;

        public boolean getGiftBook() {
            return giftBook;
        }

        public void setGiftBook(boolean giftBook) {
            this.giftBook = giftBook;
        }

        public MemberAddressBean getMemberAddress() {
            return memberAddress;
        }

        public void setMemberAddress(MemberAddressBean memberAddress) {
            this.memberAddress = memberAddress;
        }

        public String getClassprotocoltitle() {
            return classprotocoltitle;
        }

        public void setClassprotocoltitle(String classprotocoltitle) {
            this.classprotocoltitle = classprotocoltitle;
        }

        public String getClassprotocolcontent() {
            return classprotocolcontent;
        }

        public void setClassprotocolcontent(String classprotocolcontent) {
            this.classprotocolcontent = classprotocolcontent;
        }

        public String getSelcouponid() {
            return selcouponid;
        }

        public void setSelcouponid(String selcouponid) {
            this.selcouponid = selcouponid;
        }

        public String getShowinfo() {
            return showinfo;
        }

        public void setShowinfo(String showinfo) {
            this.showinfo = showinfo;
        }

        public String getGoodslogofile() {
            return goodslogofile;
        }

        public void setGoodslogofile(String goodslogofile) {
            this.goodslogofile = goodslogofile;
        }

        public String getGoodstypename() {
            return goodstypename;
        }

        public void setGoodstypename(String goodstypename) {
            this.goodstypename = goodstypename;
        }

        public String getIsusecard() {
            return isusecard;
        }

        public void setIsusecard(String isusecard) {
            this.isusecard = isusecard;
        }

        public String getIsuseove() {
            return isuseove;
        }

        public void setIsuseove(String isuseove) {
            this.isuseove = isuseove;
        }

        public String getTotalpayamount() {
            return totalpayamount;
        }

        public void setTotalpayamount(String totalpayamount) {
            this.totalpayamount = totalpayamount;
        }

        public String getCurrentcardove() {
            return currentcardove;
        }

        public void setCurrentcardove(String currentcardove) {
            this.currentcardove = currentcardove;
        }

        public String getTotalove() {
            return totalove;
        }

        public void setTotalove(String totalove) {
            this.totalove = totalove;
        }

        public String getPayamount() {
            return payamount;
        }

        public void setPayamount(String payamount) {
            this.payamount = payamount;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public List<GoodsdataBean> getGoodsdata() {
            return goodsdata;
        }

        public void setGoodsdata(List<GoodsdataBean> goodsdata) {
            this.goodsdata = goodsdata;
        }

        /**
         * Delivery address of the member. Province, city and district each appear twice, as a
         * display name and as a separate code field, so changing one without the other lets the
         * pair disagree.
         */
        public static class MemberAddressBean {
            private String realname;
            private String mobile;
            private String province;
            private String provinceCode;
            private String city;
            private String cityCode;
            private String district;
            private String districtCode;
            private String address;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One goods row of the preview. goodsPrice is text, like the amounts in DataBean.
         */
        public static class GoodsdataBean {
            private String goodsID;
            private String goodsName;
            private String goodsPrice;
            /**
             * Null when the reply gives this goods no activity, so getActivity().getActivityname()
             * needs a null check first.
             */
            private ActivityBean activity;

            public String getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(String goodsID) {
                this.goodsID = goodsID;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            public void setActivity(ActivityBean activity) {
                this.activity = activity;
            }

            public static class ActivityBean {
                private String activityname;

                public String getActivityname() {
                    return activityname;
                }

                public void setActivityname(String activityname) {
                    this.activityname = activityname;
                }
            }
        }
    }
}
