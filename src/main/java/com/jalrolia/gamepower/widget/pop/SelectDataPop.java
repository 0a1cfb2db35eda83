/*
 * Shows a list of text choices in a pop-up and reports which row was picked. onInit builds the
 * adapter once and attaches it to the list, and setData fills it. A tap on a row goes to the
 * SelectListener, if setListener was given one, and then closes the pop-up. setData needs onInit
 * to have run first, because the adapter is only created there.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.SelectDataAdapter;
import com.jalrolia.gamepower.base.BasePop;

import java.util.Arrays;

/**
 * 选择数据
 */
public class SelectDataPop extends BasePop {

    /**
     * Set only when setListener receives a SelectListener; while it is null, a row tap just
     * dismisses.
     */
    private SelectListener listener;

    @BindView(R.id.fl_select_data_dismiss)
    FrameLayout fl_select_data_dismiss;
    @BindView(R.id.rv_select_data)
    RecyclerView rv_select_data;
    @BindView(R.id.ll_select_data)
    LinearLayout ll_select_data;

    public SelectDataPop(@NonNull Context context) {
        super(context);
    }

    public SelectDataPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDataPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getDismissView() {
        return fl_select_data_dismiss;
    }

    @Override
    protected View getContentView() {
        return ll_select_data;
    }

    @Override
    protected int getAnimStyle() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_data;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The null check stops a repeated onInit from building a second adapter and dropping rows
        // already set.
        if (adapter == null) {
            adapter = new SelectDataAdapter(-1, (position, name) -> {
                if (listener != null) {
                    listener.onItemSelected(position, name);
                }
                // Dismiss runs after the callback, whether or not a listener is set.
                SelectDataPop.this.dismiss();
            });
            rv_select_data.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_select_data.setAdapter(adapter);
        }
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void bindListeners() {

    }

    private SelectDataAdapter adapter;

    public void setData(CharSequence[] data) {
        // Arrays.asList throws NullPointerException for a null array. An empty array gives an
        // empty list.
        adapter.setList(Arrays.asList(data));
    }

    @Override
    public void setListener(@NonNull BasePop.PopListener listener) {
        // A listener of another PopListener type still reaches the base class, but the previous
        // selection callback stays in place.
        if (listener instanceof SelectListener) {
            this.listener = (SelectListener) listener;
        }
        super.setListener(listener);
    }

    public interface SelectListener extends BasePop.PopListener {
        /**
         * @param position 选中的条目
         * @param name     对应的文字
         */
        void onItemSelected(int position, CharSequence name);
    }

}
