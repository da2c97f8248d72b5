/*
 * Holds the two agreement texts in one shared instance: the main text and the privacy text.
 * setContent replaces both together.
 */
package com.eldalin.renren.utils;

/**
 * 用户协议与隐私政策（Func.loadAgreement 从服务器取得）
 */
public class UserContentManager {
    private static final UserContentManager instance = new UserContentManager();
    private String mainContent = "";
    private String privacyContent = "";

    public static UserContentManager getInstance() {
        return instance;
    }

    public void setContent(String mainContent, String privacyContent) {
        this.mainContent = mainContent;
        this.privacyContent = privacyContent;
    }

    public String getMainContent() {
        return mainContent;
    }

    public String getPrivacyContent() {
        return privacyContent;
    }

    /**
     * Another name for getMainContent.
     */
    public String getUserAgreement() {
        return mainContent;
    }

    /**
     * Another name for getPrivacyContent.
     */
    public String getPrivacyPolicy() {
        return privacyContent;
    }
}
