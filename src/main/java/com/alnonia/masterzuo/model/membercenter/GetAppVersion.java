/*
 * Parses a version check response: BaseResponse supplies the shared fields and data holds four
 * strings about an app release. Every value stays a string with no parsing, so any comparison of
 * APP_VER or test of APP_FORCE is left to the caller.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class GetAppVersion extends BaseResponse {

    /**
     * Null when the response has no data object, so callers must check it before reading the
     * version fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String APP_FORCE;
        private String APP_VER;
        private String APP_DESC;
        private String APP_LINK_PATH;

        public String getAPP_FORCE() {
            return APP_FORCE;
        }

        public void setAPP_FORCE(String APP_FORCE) {
            this.APP_FORCE = APP_FORCE;
        }

        public String getAPP_VER() {
            return APP_VER;
        }

        public void setAPP_VER(String APP_VER) {
            this.APP_VER = APP_VER;
        }

        public String getAPP_DESC() {
            return APP_DESC;
        }

        public void setAPP_DESC(String APP_DESC) {
            this.APP_DESC = APP_DESC;
        }

        public String getAPP_LINK_PATH() {
            return APP_LINK_PATH;
        }

        public void setAPP_LINK_PATH(String APP_LINK_PATH) {
            this.APP_LINK_PATH = APP_LINK_PATH;
        }
    }
}
