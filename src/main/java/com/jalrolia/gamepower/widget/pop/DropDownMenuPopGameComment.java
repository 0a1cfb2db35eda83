/*
 * A FrameLayout that inflates pop_drop_down_menu into itself, shows the menu items in a vertical
 * list and starts hidden. show and dismiss change its visibility together with the anchor state,
 * so the anchor views must be set through setAnchorViews before the first show for the anchor to
 * follow. setMenuData loads the items and sets the click handler, and getCurSelectItem reads back
 * the item at the adapter's selected position.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.bean.DropDownMenuBean;

import java.util.List;

/**
 * 评论排序的下拉菜单，放在布局里、默认隐藏。锚点（整行、文字、箭头）随开合改变状态；
 * 点选一项后记住选中项并回调监听。
 */
public class DropDownMenuPopGameComment extends FrameLayout {
    private final RecyclerView recyclerView;
    private final DropDownMenuAdapter adapter = new DropDownMenuAdapter();
    private TextView anchorText;
    private ImageView anchorArrow;

    public DropDownMenuPopGameComment(Context context) {
        this(context, null);
    }

    public DropDownMenuPopGameComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pop_drop_down_menu, this, true);
        recyclerView = findViewById(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A tap on the area outside the list closes the menu through dismiss, which also resets
        // the anchor.
        findViewById(R.id.v_menu_dismiss).setOnClickListener(v -> dismiss());
        setVisibility(GONE);
    }

    /**
     * The text and arrow are null-checked in show and dismiss, so the menu also works when they
     * are not set.
     */
    public void setAnchorViews(LinearLayout anchor, TextView text, ImageView arrow) {
        this.anchorText = text;
        this.anchorArrow = arrow;
    }

    public void setMenuData(List<DropDownMenuBean> menus, DropDownMenuAdapter.OnMenuSelectListener listener) {
        adapter.setList(menus);
        // The selection is stored before the listener runs, so onSelected can read the new item
        // through getCurSelectItem.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.setSelectPosition(position);
            if (listener != null) listener.onSelected();
        });
    }

    public DropDownMenuBean getCurSelectItem() {
        return adapter.getItem(adapter.getSelectPosition());
    }

    /** Marks the item at position as selected (PersonalActivity's price-notice menu). */
    public void setSelect(int position) {
        adapter.setSelectPosition(position);
    }

    public void hide() {
        dismiss();
    }

    public void show() {
        setVisibility(VISIBLE);
        if (anchorText != null) anchorText.setSelected(true);
        // Rotating by 180 flips the arrow while the menu is open; dismiss sets it back to 0.
        if (anchorArrow != null) anchorArrow.setRotation(180);
    }

    public void dismiss() {
        setVisibility(GONE);
        if (anchorText != null) anchorText.setSelected(false);
        if (anchorArrow != null) anchorArrow.setRotation(0);
    }
}
