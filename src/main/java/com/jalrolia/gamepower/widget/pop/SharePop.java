/*
 * Offers a share sheet that sends one piece of content to social platforms through ShareSDK,
 * copies its link, opens it in a browser, or raises a report. Callers fill the share fields with
 * setShareInfo, setShareInfoWithCode or setWxShareInfo before the user taps. shareTo builds the
 * ShareSDK parameters from those fields at tap time and, after a completed share, reports
 * shareCode through CommentApi. bindListeners wires the platform, copy, report and browser rows
 * only when a ShareListener is already held; the cancel button is always wired. The pop's context
 * must be a BaseActivity, because reporting scopes its request to that activity's lifecycle.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.utils.BrowserUtil;
import com.jalrolia.gamepower.utils.ToastUtils;

import java.util.HashMap;

public class SharePop extends BasePop {

    /**
     * Set by setListener when it receives a ShareListener. Whether it is present decides if most
     * rows get click handlers, and it receives onReport.
     */
    private ShareListener shareListener;

    private String shareTitle;
    private String shareText;
    private String shareImageUrl;
    private String shareUrl;
    private String wxMiniPath;

    /**
     * Sent by reportShare after a successful share. It stays 0 unless setShareInfoWithCode or
     * setWxShareInfo sets it.
     */
    private int shareCode;

    /**
     * When true, a share to the Wechat channel goes out as a mini program that opens wxMiniPath,
     * not as a web page.
     */
    private boolean isWxMiniProgram;

    @BindView(R.id.fl_info_share_dismiss)
    FrameLayout fl_info_share_dismiss;
    @BindView(R.id.ll_info_share)
    LinearLayout ll_info_share;
    @BindView(R.id.ll_share_wx_wechat)
    LinearLayout ll_share_wx_wechat;
    @BindView(R.id.ll_share_wx_circle)
    LinearLayout ll_share_wx_circle;
    @BindView(R.id.ll_share_qq)
    LinearLayout ll_share_qq;

    @BindView(R.id.ll_share_qq_space)
    LinearLayout ll_share_qq_space;
    @BindView(R.id.ll_share_weibo)
    LinearLayout ll_share_weibo;

    @BindView(R.id.ll_share_copy_link)
    LinearLayout ll_share_copy_link;
    @BindView(R.id.ll_share_report)
    LinearLayout ll_share_report;

    @BindView(R.id.tv_share_cancel)
    TextView tv_share_cancel;
    @BindView(R.id.ll_one_row)
    LinearLayout llOneRow;
    @BindView(R.id.ll_share_web)
    LinearLayout llShareWeb;

    public SharePop(@NonNull Context context) {
        super(context);
    }

    public SharePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SharePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected View getDismissView() {
        return fl_info_share_dismiss;
    }

    @Override
    protected View getContentView() {
        return ll_info_share;
    }

    @Override
    protected int getAnimStyle() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    private void reportShare(int code) {
        // The request is disposed when the hosting BaseActivity reaches ON_DESTROY, and a
        // successful result is ignored. The cast throws ClassCastException if the pop was built
        // with any other context.
        CommentApi.getInstance().reportShare(code).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResponseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }
        });
    }

    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // a missing app falls through to false.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Leaves shareCode and the mini program flag as they were, so values from an earlier
     * setShareInfoWithCode or setWxShareInfo call carry over.
     */
    public void setShareInfo(String title, String text, String image, String url) {
        this.shareTitle = title;
        this.shareText = text;
        this.shareImageUrl = image;
        this.shareUrl = url;
    }

    public void setShareInfoWithCode(String title, String text, String image, String url, int code) {
        this.shareTitle = title;
        this.shareText = text;
        this.shareImageUrl = image;
        this.shareUrl = url;
        this.shareCode = code;
    }

    public void setWxShareInfo(String title, String text, String image, String url, String wxMiniPath, boolean isMiniID) {
        setShareInfo(title, text, image, url);
        // The fixed code 6003 overrides any code set earlier.
        this.shareCode = 6003;
        this.isWxMiniProgram = isMiniID;
        this.wxMiniPath = wxMiniPath;
    }

    public void shareTo(String channelName) {
        ToastUtils.show("正在处理分享内容");
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        // 微博分享时用标题作为正文
        if (channelName.equals(SinaWeibo.NAME)) {
            shareParams.setText(shareTitle);
        } else {
            shareParams.setText(shareText);
        }
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setUrl(shareUrl);
        // The URL is set as both the link and the title link, so the same address is used
        // whichever field a platform reads.
        shareParams.setTitleUrl(shareUrl);
        // Only the Wechat friends channel gets the mini program. WechatMoments and every other
        // channel still share a web page even when isWxMiniProgram is true.
        if (isWxMiniProgram && channelName.equals(Wechat.NAME)) {
            // 小程序分享类型
            shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
            // 进入小程序类型：0-正式版；1-开发版；2-体验版
            shareParams.setWxMiniProgramType(0);
            // 分享小程序path
            shareParams.setWxPath(wxMiniPath);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        // channelName is one of the platform NAME constants passed from bindListeners. Each call
        // sets a fresh callback on that platform before sharing.
        Platform platform = ShareSDK.getPlatform(channelName);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.show("取消分享");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported; cancel and error just show a toast.
                reportShare(shareCode);
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");
            }
        });
        platform.share(shareParams);
    }

    @Override
    protected void bindListeners() {
        // Without a ShareListener at this point, the channel, copy, report and browser rows get no
        // click handler, and only cancel still closes the pop.
        if (shareListener != null) {
            ll_share_wx_wechat.setOnClickListener(v -> {
                shareTo(Wechat.NAME);
                // The pop closes right after shareTo starts the share, without waiting for its
                // result.
                dismiss();
            });
            ll_share_wx_circle.setOnClickListener(v -> {
                shareTo(WechatMoments.NAME);
                dismiss();
            });
            ll_share_qq.setOnClickListener(v -> {
                shareTo(QQ.NAME);
                dismiss();
            });
            ll_share_qq_space.setOnClickListener(v -> {
                shareTo(QZone.NAME);
                dismiss();
            });
            ll_share_weibo.setOnClickListener(v -> {
                // Checks for the Weibo client's package first. If it is missing, the pop stays
                // open and nothing is shared.
                if (!isAppInstalled(getContext(), "com.sina.weibo")) {
                    ToastUtils.show("您尚未安装微博客户端");
                } else {
                    shareTo(SinaWeibo.NAME);
                    dismiss();
                }

            });
            ll_share_copy_link.setOnClickListener(v -> {
                // Uses the application context for the clipboard service. If the service is null a
                // failure toast is shown, and the pop closes either way.
                ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, shareUrl);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("所选内容已经复制到剪贴板");
                } else {
                    ToastUtils.show("复制失败，请重试");
                }
                dismiss();

            });
            ll_share_report.setOnClickListener(v -> {
                shareListener.onReport();
                dismiss();
            });
            llShareWeb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openUrl(v.getContext(), shareUrl);
                    dismiss();
                }
            });
        }
        tv_share_cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setListener(@NonNull PopListener listener) {
        // Any listener type reaches the base class, but only a ShareListener also replaces
        // shareListener.
        if (listener instanceof ShareListener) {
            this.shareListener = (ShareListener) listener;
        }
        super.setListener(listener);
    }

    public void hideOneRow() {
        llOneRow.setVisibility(View.GONE);
    }

    public interface ShareListener extends PopListener {
        /**
         * 举报内容
         */
        void onReport();
    }

}
