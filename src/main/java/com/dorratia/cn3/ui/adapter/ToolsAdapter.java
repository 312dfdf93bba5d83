/*
 * Draws the child rows of a tools list whose data mixes ToolParentBean and ToolChildBean entries.
 * Only items of type 65282 are bound, with icon and title taken from the bean. Each child looks up
 * its own index to decide on its divider: the very last row hides it and shows the bottom gap, and
 * a child followed by a parent also hides it.
 */
package com.dorratia.cn3.ui.adapter;

import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.cn3.bean.ToolChildBean;
import com.dorratia.cn3.bean.ToolParentBean;

public class ToolsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Compares by reference, not equals, so the exact instance's position is found; returns -1 if
     * absent.
     */
    private int indexOf(MultiItemEntity item) {

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        //根据type不同绘制不同UI
        if (item.getItemType() == 65282) {
            ToolChildBean lv0 = (ToolChildBean) item;
            helper.setImageResource(R.id.tool_child_icon, lv0.getIcon());
            helper.setText(R.id.tool_child_title, lv0.getTitle());
            int index = indexOf(lv0);
            if (index == getItemCount() - 1) {
                //最后一个item
                helper.setVisible(R.id.child_gap, true);
                helper.itemView.findViewById(R.id.tools_child_div).setVisibility(View.INVISIBLE);
            }
            if (index < getItemCount() - 1 && mData.get(index + 1) instanceof ToolParentBean) {
                //最后一个childItem
                helper.itemView.findViewById(R.id.tools_child_div).setVisibility(View.INVISIBLE);
            }
        }
    }

    protected ToolsAdapter() {
        super(null);
    }
}
