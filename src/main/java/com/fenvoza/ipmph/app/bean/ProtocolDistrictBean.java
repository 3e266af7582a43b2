/*
 * Describes a three-level region tree with a single class, DataBean, whose city and district lists
 * hold further DataBean nodes. The reply's data is a list of top-level nodes, as the BaseBean type
 * argument List<DataBean> shows.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of the region list: provinces, each with its cities, each with its districts.
 */
public class ProtocolDistrictBean extends BaseBean<List<ProtocolDistrictBean.DataBean>> {

    /**
     * One region. key is the code sent back to the server, value the name shown. A province
     * fills city, a city fills district.
     */
    public static class DataBean {

        private String key;
        private String value;
        /**
         * These lists refer to DataBean itself. A node at a level that does not use one of them
         * leaves it null, so readers must pick the list that matches the node's level.
         */
        private List<DataBean> city;
        private List<DataBean> district;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<DataBean> getCity() {
            return city;
        }

        public void setCity(List<DataBean> city) {
            this.city = city;
        }

        public List<DataBean> getDistrict() {
            return district;
        }

        public void setDistrict(List<DataBean> district) {
            this.district = district;
        }
    }
}
