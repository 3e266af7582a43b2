/*
 * Describes a response whose payload type is a list of DataBean rows, fixed by passing
 * List<DataBean> as BaseBean's type argument. Each row pairs a person (user name, real name, ID
 * card number) with a protocol and a class, plus signing and deletion state and an add time. The
 * flags isDeleted and isSigned are raw strings, and their display labels live in separate ...Name
 * strings. Nothing here derives one from the other or keeps them in step.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

public class ProtocolListBean extends BaseBean<List<ProtocolListBean.DataBean>> {
    /**
     * Declared static so instances can be created without an enclosing ProtocolListBean, which a
     * mapper needs when it builds the rows of the list on its own.
     */
    public static class DataBean {

        private String userName;
        private String realName;
        /**
         * Held as text rather than a number, so leading zeros and non-digit characters are
         * preserved.
         */
        private String IDCardNo;
        private int protocolID;
        private String protocolName;
        private String isDeleted;
        /**
         * Raw flag value. isSignedName below carries its label, and setting one does not update
         * the other.
         */
        private String isSigned;
        private String signedDate;
        private String MPID;
        /**
         * classID and protocolID are ints, so they stay 0 until set, while MPID is a string and
         * stays null.
         */
        private int classID;

        private String className;
        private String isSignedName;
        private String isDeletedName;

        private String addTime;

        public int getClassID() {
            return classID;
        }

        public void setClassID(int classID) {
            this.classID = classID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIDCardNo() {
            return IDCardNo;
        }

        public void setIDCardNo(String IDCardNo) {
            this.IDCardNo = IDCardNo;
        }

        public int getProtocolID() {
            return protocolID;
        }

        public void setProtocolID(int protocolID) {
            this.protocolID = protocolID;
        }

        public String getProtocolName() {
            return protocolName;
        }

        public void setProtocolName(String protocolName) {
            this.protocolName = protocolName;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public String getSignedDate() {
            return signedDate;
        }

        public void setSignedDate(String signedDate) {
            this.signedDate = signedDate;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getIsSignedName() {
            return isSignedName;
        }

        public void setIsSignedName(String isSignedName) {
            this.isSignedName = isSignedName;
        }

        public String getIsDeletedName() {
            return isDeletedName;
        }

        public void setIsDeletedName(String isDeletedName) {
            this.isDeletedName = isDeletedName;
        }

        public String getMPID() {
            return MPID;
        }

        public void setMPID(String MPID) {
            this.MPID = MPID;
        }
    }
}
