/*
 * Shows one game's introduction page: a list whose header holds labelled fact rows, a text
 * introduction and a WebView for the HTML description. initParams reads the game name from the
 * intent, and initView puts it into the title and wires the back button. initData reads the game
 * bean from the intent, fills the header and hides each fact row that has no value. It then
 * attaches the adapter and requests the description by the bean's id, loading the returned HTML
 * into the WebView. The request is tied to ON_DESTROY, so no result is delivered after the
 * activity is destroyed.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.module.game_detail.adapters.GameIntroduceAdapter;
import com.jalrolia.gamepower.utils.BrowserUtil;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

public class GameIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read from the "game_detail_name" extra and used only as the title text; it is null if the
     * extra is absent.
     */
    private String gameName;

    @Override
    protected void initParams() {
        super.initParams();
        gameName = getIntent().getStringExtra("game_detail_name");
    }

    @Override
    protected void initData() {
        // The bean is dereferenced throughout the method without a null check, so the launching
        // intent must carry the "game_intoduce" parcelable.
        GameIntoduceBean bean = getIntent().getParcelableExtra("game_intoduce");
        BaseQuickAdapter<GameIntoduceBean,BaseViewHolder> adapter = new GameIntroduceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent and then handed to the adapter through
        // adapter.setHeaderView before the adapter is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_introduce_desc_web, null, false);
        TextView tv_developer = view.findViewById(R.id.tv_developer);
        TextView tv_publisher = view.findViewById(R.id.tv_publisher);
        TextView tv_sale_time = view.findViewById(R.id.tv_sale_time);
        TextView tv_game_type = view.findViewById(R.id.tv_game_type);
        TextView tv_platform = view.findViewById(R.id.tv_platform);
        TextView tv_language = view.findViewById(R.id.tv_language);
        TextView tv_age = view.findViewById(R.id.tv_age);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_rom = view.findViewById(R.id.tv_rom);
        TextView tv_content = view.findViewById(R.id.tv_content);
        LinearLayout ll_developer = view.findViewById(R.id.ll_developer);
        LinearLayout ll_publisher = view.findViewById(R.id.ll_publisher);
        LinearLayout ll_sale_time = view.findViewById(R.id.ll_sale_time);
        LinearLayout ll_game_type = view.findViewById(R.id.ll_game_type);
        LinearLayout ll_platform = view.findViewById(R.id.ll_platform);
        LinearLayout ll_language = view.findViewById(R.id.ll_language);
        LinearLayout ll_age = view.findViewById(R.id.ll_age);
        LinearLayout ll_num = view.findViewById(R.id.ll_num);
        LinearLayout ll_rom = view.findViewById(R.id.ll_rom);
        // Each fact row follows the same rule: the row layout is GONE when the value is null or ""
        // (TextUtils.isEmpty), and the text is set either way.
        ll_developer.setVisibility(TextUtils.isEmpty(bean.getDevelopers()) ? View.GONE : View.VISIBLE);
        tv_developer.setText(bean.getDevelopers());
        ll_publisher.setVisibility(TextUtils.isEmpty(bean.getPublishers()) ? View.GONE : View.VISIBLE);
        tv_publisher.setText(bean.getPublishers());
        // The sale-time row is hidden only when publish_time is 0; its text prefers display_date
        // whenever that is non-empty.
        ll_sale_time.setVisibility(bean.getPublish_time() == 0 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bean.getDisplay_date())){
            // Appending "000" to the decimal string multiplies it by 1000, e.g. publish_time
            // 1500000000 becomes "1500000000000", which is formatted with a year-month-day
            // pattern.
            tv_sale_time.setText(FormatUtils.formatTime(bean.getPublish_time() + "000", "yyyy年MM月dd日"));
        }else {
            tv_sale_time.setText(bean.getDisplay_date());
        }
        ll_game_type.setVisibility(TextUtils.isEmpty(bean.getGenres()) ? View.GONE : View.VISIBLE);
        tv_game_type.setText(bean.getGenres());
        ll_platform.setVisibility(TextUtils.isEmpty(bean.getSupport_platform()) ? View.GONE : View.VISIBLE);
        tv_platform.setText(bean.getSupport_platform());
        ll_language.setVisibility(TextUtils.isEmpty(bean.getSupport_language()) ? View.GONE : View.VISIBLE);
        tv_language.setText(bean.getSupport_language());
        ll_num.setVisibility(TextUtils.isEmpty(bean.getLocal_players()) ? View.GONE : View.VISIBLE);
        tv_num.setText(bean.getLocal_players());
        ll_rom.setVisibility(TextUtils.isEmpty(bean.getVolume()) ? View.GONE : View.VISIBLE);
        tv_rom.setText(bean.getVolume());
        // The introduction has no wrapping row and is always set, even when empty.
        tv_content.setText(bean.getIntroduction());
        LollipopFixedWebView webView = view.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        BrowserUtil.configureSettings(settings);
        // A transparent background lets whatever lies behind the WebView in the header show
        // through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        adapter.setHeaderView(view);
        recyclerView.setAdapter(adapter);
        webView.setWebViewClient(new WebViewClient() {
            // links inside the description are not followed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // Only onSuccess is overridden, so a failed request falls back to ResponseObserver's
        // default handling and the WebView stays empty.
        GameApi.getInstance().getIntroduction(bean.getId()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ResponseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                // The HTML is also stored on the bean. A null base URL means relative links and
                // resources in the HTML resolve against about:blank.
                bean.setDesc(s);
                webView.loadDataWithBaseURL(null, s,"text/html" , "utf-8", null);
            }


        });
    }

    /**
     * Intentionally empty; the back button is wired in initView.
     */
    @Override
    protected void initListener() {


    }

    @Override
    protected void initView() {
        super.initView();
        // Fake bold thickens the glyphs through the Paint without a bold font.
        tv_title.getPaint().setFakeBoldText(true);
        // Relies on gameName having already been read by initParams.
        tv_title.setText(gameName);
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used; the description request goes straight through GameApi.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_introduce;
    }
}
