/*
 * Lets the user edit a nickname passed in as the "content" extra and returns the edited text as
 * the result. A ByteLimitTextWatcher caps input at 30, and its afterTextChanged override enables
 * the save button only while the field is non-empty. The existing name is prefilled only if its
 * UTF-8 form fits that same 30. Saving rejects empty text and the characters <, > and backslash,
 * then finishes with the new name in the "content" extra.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import common.ui.widget.base.helper.ByteLimitTextWatcher;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtils;

import java.io.UnsupportedEncodingException;

public class EditActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.at_auto_complete_text)
    AppCompatEditText at_auto_complete_text;
    @BindView(R.id.iv_auto_complete_text_delete)
    ImageView iv_auto_complete_text_delete;

    private String content;


    /**
     * Enabled state and colour change together, so a disabled button both looks grey and ignores
     * taps.
     */
    private void setSaveEnabled(boolean enabled) {
        if (enabled) {
            tvRightBtn.setTextColor(Color.parseColor("#ff2626"));
            tvRightBtn.setEnabled(true);
        } else {
            tvRightBtn.setTextColor(Color.parseColor("#cccccc"));
            tvRightBtn.setEnabled(false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Must be non-null, since initView calls getBytes on it.
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        // The subclass lets the parent apply its limit first, then reads the resulting text to
        // decide whether saving is allowed.
        final ByteLimitTextWatcher textWatcher = new ByteLimitTextWatcher(at_auto_complete_text, null, 30) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setSaveEnabled(!TextUtils.isEmpty(s.toString()));
            }
        };
        at_auto_complete_text.addTextChangedListener(textWatcher);
        try {
            // Measured in UTF-8 bytes against 30: ten three-byte characters (30 bytes) are
            // prefilled, while eleven (33 bytes) leave the field empty.
            if (content.getBytes("utf-8").length <= 30) {
                at_auto_complete_text.setText(content);
                at_auto_complete_text.setSelection(content.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        iv_auto_complete_text_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除内容
                at_auto_complete_text.setText("");
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(EditActivity.this);
                finish();
            }
        });
        tvTitle.setText("修改昵称");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRightBtn.setText("保存");
        tvRightBtn.setVisibility(View.VISIBLE);
        // The button starts disabled until the watcher sees non-empty text.
        setSaveEnabled(false);
        // The keyboard request is posted to run 500 ms later on the UI thread instead of during
        // setup.
        at_auto_complete_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(EditActivity.this, at_auto_complete_text);
            }
        }, 500);
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is overwritten with the edited text, so content holds what was last
                // submitted.
                content = at_auto_complete_text.getText().toString();
                if (!content.isEmpty()) {
                    // A name containing <, > or backslash is refused with a toast, and this path
                    // returns before the keyboard is hidden, leaving it open.
                    if (content.contains("<")  || content.contains(">") || content.contains("\\")) {
                        ToastUtils.show("内容不能包含<>\\");
                        return;
                    }

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("content", content);
                    // 209715 is the result code sent back with the new name, so a caller must
                    // check for that value, not RESULT_OK.
                    setResult(209715, resultIntent);
                    finish();

                } else {
                    ToastUtils.show("昵称不能为空");
                }
                // Reached after both a successful save and the empty-name toast.
                KeyboardUtils.hideKeyboard(EditActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

}
