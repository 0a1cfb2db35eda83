// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a share target. share() records the
// params in ShareSDK.getShares() and answers the listener at once with ShareSDK's set outcome.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub share records the params and answers the listener at once on the calling thread
     * with ShareSDK's set outcome. The ShareSDK library instead hands the share to the platform
     * and calls the listener later, from another thread.
     */
    public void share(ShareParams params) {
        ShareSDK.record(this, params);
        if (listener == null) {
            return;
        }
        switch (ShareSDK.getOutcome()) {
            case CANCEL:
                listener.onCancel(this, ACTION_SHARE);
                break;
            case ERROR:
                listener.onError(this, ACTION_SHARE, new RuntimeException("share failed"));
                break;
            default:
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
                break;
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String titleUrl;
        private int shareType;
        private int wxMiniProgramType;
        private String wxPath;

        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setText(String text) { this.text = text; }
        public String getText() { return text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public String getUrl() { return url; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getTitleUrl() { return titleUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public int getShareType() { return shareType; }
        public void setWxMiniProgramType(int type) { this.wxMiniProgramType = type; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public String getWxPath() { return wxPath; }
    }
}
