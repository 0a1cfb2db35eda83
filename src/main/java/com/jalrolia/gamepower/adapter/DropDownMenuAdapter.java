/*
 * Shows each DropDownMenuBean's name and marks one row as selected; setSelectPosition stores the
 * index and redraws the whole list.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DropDownMenuBean;

/**
 * 下拉菜单的选项：选中项高亮。
 */
public class DropDownMenuAdapter extends BaseQuickAdapter<DropDownMenuBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until another index is set; an index outside
     * the list marks no row.
     */
    private int selectPosition;

    public interface OnMenuSelectListener {
        void onSelected();
    }

    public DropDownMenuAdapter() {
        super(R.layout.item_drop_down_menu);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, DropDownMenuBean item) {
        holder.setText(R.id.tv_menu_name, item.getMenuName());
        // The layout position is compared, so the stored index must count rows as they are laid
        // out.
        holder.getView(R.id.tv_menu_name).setSelected(holder.getLayoutPosition() == selectPosition);
    }
}
