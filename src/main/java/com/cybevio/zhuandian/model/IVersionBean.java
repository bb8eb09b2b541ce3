/*
 * Maps the version check reply: the inherited code and message plus a data object describing the
 * newest build. It says whether the build is forced, how long to wait before offering it again and
 * where to download it. The version code arrives as text, and comparing it needs Integer.parseInt,
 * which throws NumberFormatException on null, empty or non-numeric text.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the latest app version.
 */
public class IVersionBean extends ResultBean {
    private VersionBean data;

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }

    /**
     * The latest version. version is the version code as text and must parse as an integer to be
     * compared with the installed one.
     */
    public static class VersionBean {
        private String version;
        /**
         * Name shown to the user, separate from the numeric version code.
         */
        private String versionName;
        /**
         * Release notes as text; null when the body omits them.
         */
        private String upgradeContent;
        /**
         * The dialog cannot be closed.
         */
        private boolean mustUpgrade;
        /**
         * Days before an optional upgrade is offered again.
         */
        private int upgradeRemindDays;
        /**
         * Address of the package to download.
         */
        private String appUrl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUpgradeContent() {
            return upgradeContent;
        }

        public void setUpgradeContent(String upgradeContent) {
            this.upgradeContent = upgradeContent;
        }

        /**
         * A primitive boolean, so a body without the flag reads as false, an optional upgrade.
         */
        public boolean isMustUpgrade() {
            return mustUpgrade;
        }

        public void setMustUpgrade(boolean mustUpgrade) {
            this.mustUpgrade = mustUpgrade;
        }

        /**
         * A primitive int, so a missing value reads as 0.
         */
        public int getUpgradeRemindDays() {
            return upgradeRemindDays;
        }

        public void setUpgradeRemindDays(int upgradeRemindDays) {
            this.upgradeRemindDays = upgradeRemindDays;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}
