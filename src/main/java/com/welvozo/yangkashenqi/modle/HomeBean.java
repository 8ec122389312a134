/*
 * Holds one content response: a numeric status and a list of articles, each with a thumbnail, two
 * titles, an open address, HTML content and a link. There are only getters, and the snake_case
 * field names match the JSON keys the values are read from.
 */
package com.welvozo.yangkashenqi.modle;

import java.util.List;

public class HomeBean {
    private int status;
    /**
     * Null when the response carries no data key or a null one, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article entry; content and link_url are the two alternative sources for the detail page.
     */
    public static class DataBean {
        private String thumb;
        private String thumb_title;
        private String news_title;
        private String open_url;
        private String content;
        private String link_url;

        public String getThumb() {
            return thumb;
        }

        public String getThumb_title() {
            return thumb_title;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getOpen_url() {
            return open_url;
        }

        public String getContent() {
            return content;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
