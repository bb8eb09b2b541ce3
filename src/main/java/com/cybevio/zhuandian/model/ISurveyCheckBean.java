/*
 * Maps the survey check reply: the inherited code and message plus a data object with a done flag
 * and a survey address.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the state of the profile survey.
 */
public class ISurveyCheckBean extends ResultBean {
    private SurveyCheckBean data;

    public SurveyCheckBean getData() {
        return data;
    }

    public void setData(SurveyCheckBean data) {
        this.data = data;
    }

    /**
     * state is true when the survey is done; otherwise url is the survey to fill in.
     */
    public static class SurveyCheckBean {
        /**
         * A primitive boolean, so a body without state reads as false, the same as not done.
         */
        private boolean state;
        /**
         * Null when the body omits it.
         */
        private String url;

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
