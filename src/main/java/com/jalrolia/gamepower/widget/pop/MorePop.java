/*
 * A centered XPopup holding the report text and the listener from its constructor; onCreate puts
 * the text on the report item and wires up both items.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 商品页右上角“更多”菜单：一项举报（文字由调用方给出）与取消。
 */
public class MorePop extends CenterPopupView {
    private final String reportText;
    private final MoreListener listener;

    public interface MoreListener {
        void onReport();
    }

    public MorePop(@NonNull Context context, String reportText, MoreListener listener) {
        super(context);
        this.reportText = reportText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvReport = findViewById(R.id.tv_report);
        tvReport.setText(reportText);
        tvReport.setOnClickListener(v -> {
            // The popup is dismissed first and the listener is called right after, so onReport
            // runs while the dismiss is under way; with a null listener the tap only closes the
            // popup.
            dismiss();
            if (listener != null) listener.onReport();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
