/*
 * Models the reply for one course's details as nested objects that Gson fills by field name. The
 * outer class fixes BaseBean's type argument to DataBean. DataBean holds the course's flat fields
 * plus a list of SpeakersBean entries, and each speaker has only a name and a logo. Every flag
 * here is text rather than boolean, so callers compare strings such as "0" or "N". They must also
 * allow for null when a key is absent.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of one course's details, for bought and not yet bought courses alike.
 */
public class CommonCourseBean extends BaseBean<CommonCourseBean.DataBean> {

    /**
     * DataBean's fields have no defaults, so any key the server leaves out stays null, including
     * the text flags isAllowedDownload and isSigned.
     */
    public static class DataBean {

        private String name;
        private String typeName;
        /**
         * logoFile is kept exactly as sent; nothing in this class builds or checks an address from
         * it.
         */
        private String logoFile;
        /**
         * HTML, loaded into a WebView.
         */
        private String description;
        /**
         * Learning progress such as "45%".
         */
        private String percent;
        /**
         * "0" hides the download tab.
         */
        private String isAllowedDownload;
        /**
         * "N" asks the user to sign the protocol; toSignHint says why.
         */
        private String isSigned;
        private String toSignHint;
        /**
         * speakers is null when the key is missing and empty when the course lists no speaker, so
         * code walking it must handle both cases.
         */
        private List<SpeakersBean> speakers;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getIsAllowedDownload() {
            return isAllowedDownload;
        }

        public void setIsAllowedDownload(String isAllowedDownload) {
            this.isAllowedDownload = isAllowedDownload;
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

        public List<SpeakersBean> getSpeakers() {
            return speakers;
        }

        /**
         * The setter stores the caller's list reference without copying it, so later edits to that
         * list show through getSpeakers.
         */
        public void setSpeakers(List<SpeakersBean> speakers) {
            this.speakers = speakers;
        }

        /**
         * SpeakersBean is a leaf record whose name and logoFile keys match the course's own but
         * describe a speaker.
         */
        public static class SpeakersBean {

            private String name;
            private String logoFile;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogoFile() {
                return logoFile;
            }

            public void setLogoFile(String logoFile) {
                this.logoFile = logoFile;
            }
        }
    }
}
