/*
 * A process-wide holder for one title and one HTML body. A caller stores both with setContent
 * before opening the page that reads them back through the getters.
 */
package com.eldalin.renren.utils;

/**
 * ContentActivity 要显示的内容：setContent(正文HTML, 标题)
 */
public class ContentManager {
    private static final ContentManager instance = new ContentManager();
    private String contentTitle = "";
    private String contentBody = "";

    public static ContentManager getInstance() {
        return instance;
    }

    /**
     * Overwrites both values at once, so a page reading them always gets a matching pair.
     */
    public void setContent(String contentTitle, String contentBody) {
        this.contentTitle = contentTitle;
        this.contentBody = contentBody;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentBody() {
        return contentBody;
    }
}
