// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out the five platforms by NAME and
// records every share; setOutcome() chooses how the next shares answer (complete by default).
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    public enum Outcome { COMPLETE, CANCEL, ERROR }

    /** One recorded share: the platform name and its params. */
    public static class Share {
        public final String platform;
        public final Platform.ShareParams params;

        Share(String platform, Platform.ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }

    private static final List<Share> shares = new ArrayList<>();
    private static Outcome outcome = Outcome.COMPLETE;

    private ShareSDK() {
    }

    /**
     * Only these five names resolve in this stub and any other name gives null, whereas ShareSDK
     * itself returns every platform it was set up with.
     */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        return null;
    }

    /**
     * The record and the switchable outcome exist only in this stub; the ShareSDK library keeps no
     * list of past shares.
     */
    static synchronized void record(Platform platform, Platform.ShareParams params) {
        shares.add(new Share(platform.getName(), params));
    }

    public static synchronized List<Share> getShares() {
        return new ArrayList<>(shares);
    }

    public static synchronized void clearShares() {
        shares.clear();
    }

    public static void setOutcome(Outcome next) {
        outcome = next == null ? Outcome.COMPLETE : next;
    }

    static Outcome getOutcome() {
        return outcome;
    }
}
