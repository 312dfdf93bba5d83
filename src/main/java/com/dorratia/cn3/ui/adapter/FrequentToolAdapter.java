/*
 * Shows a tools screen as one list: grid tools first, then a single ad slot, then linear tools,
 * with every position derived from the sizes of the two lists. getItemViewType classifies a
 * position through isDividerPosition and isLinearPosition, and toDataIndex maps it back into the
 * matching list. onCreateViewHolder and onBindViewHolder share the three view types: 0 for grid, 1
 * for linear and 2 for the ad slot, which is bound to a native ad.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.holder.BaseClickHolder;
import com.dorratia.base.holder.BaseHolder;
import com.dorratia.cn3.bean.FrequentToolBean;
import com.dorratia.cn3.ui.adapter.holder.FrequentGridHolder;
import com.dorratia.cn3.ui.adapter.holder.FrequentLinearHolder;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class FrequentToolAdapter extends RecyclerView.Adapter<BaseHolder> {

    private List<FrequentToolBean> gridTools;

    private List<FrequentToolBean> linearTools;

    private Context context;

    private BaseClickHolder.OnItemClickListener clickListener;

    public FrequentToolAdapter(Context context) {
        this.context = context;
        this.gridTools = new ArrayList<>();
        this.linearTools = new ArrayList<>();
    }

    /**
     * 获取左右布局实际数据索引下标
     * @param position 视图layout索引位置
     * @return 实际数据索引位置
     */
    public int toDataIndex(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return position;
            case 1:
                // Linear rows start after the grid tools and the slot; with 4 grid tools, position
                // 6 maps to linearTools index 1.
                return position - gridTools.size() - 1;
            default:
                // For the ad slot this yields 0; onBindViewHolder reads no list for that type.
                return position - gridTools.size();
        }
    }

    public void setClickListener(BaseClickHolder.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        FrequentToolBean tool;
        switch (getItemViewType(position)) {
            case 0:
                tool = gridTools.get(toDataIndex(position));
                FrequentGridHolder gridHolder = (FrequentGridHolder) holder;
                // The listener is set on every bind since holders are recycled between rows.
                gridHolder.setOnItemClickListener(clickListener); // item点击监听器
                gridHolder.titleText.setText(tool.getTitle());
                // A zero resource id leaves the logo view as it is.
                if (tool.getResId() == 0) {
                    return;
                }
                gridHolder.logoImage.setImageResource(tool.getResId());
                break;
            case 1:
                FrequentLinearHolder linearHolder = (FrequentLinearHolder) holder;
                linearHolder.setOnItemClickListener(clickListener); // item点击监听器
                tool = linearTools.get(toDataIndex(position));
                linearHolder.titleText.setText(tool.getTitle());
                if (tool.getResId() == 0) {
                    return;
                }
                linearHolder.logoImage.setImageResource(tool.getResId());
                break;
            default:
                // The slot's holder is a FrequentLinearHolder over the parent layout, and each
                // bind asks for a "tool_native" ad into its bannerContainer, with an AdListener
                // that overrides nothing.
                FrequentLinearHolder cheetahHolder = (FrequentLinearHolder) holder;
                AdLoader.Companion.getInstance().showNativeAd(context, cheetahHolder.bannerContainer,
                        "tool_native", new AdListener() {
                        });
                break;
        }
    }

    /**
     * 更新工具数据
     */
    public void updateTools(List<FrequentToolBean> gridTools, List<FrequentToolBean> linearTools) {
        // The lists are stored as given and must be non-null, because every position check calls
        // size().
        this.gridTools = gridTools;
        this.linearTools = linearTools;
        notifyDataSetChanged();
    }

    /**
     * 是否是分隔位置
     *
     * @return {@code true} 是，可以用于插入广告布局
     */
    public boolean isDividerPosition(int position) {
        // The ad slot sits right after the last grid tool: with 4 grid tools it is position 4,
        // with none it is position 0.
        return gridTools.size() == position;
    }

    /**
     * 是否是条形位置
     *
     * @return {@code true} 是
     */
    public boolean isLinearPosition(int position) {
        // With 4 grid tools, positions 0 to 3 are grid, 4 is the slot and 5 onward are linear.
        return position > gridTools.size() - 1 && !isDividerPosition(position);
    }

    @Override
    public int getItemCount() {
        // 分隔 +1
        return gridTools.size() + 0 + linearTools.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isLinearPosition(position)) {
            return 1;
        } else if (isDividerPosition(position)) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_tools_grid, parent, false);
                return new FrequentGridHolder(view);

            case 1:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_tools_linear, parent, false);
                return new FrequentLinearHolder(view);

            default:
                // Type 2 inflates the parent layout but reuses the linear holder class, which the
                // cast in onBindViewHolder depends on.
                view = LayoutInflater.from(context)
                        .inflate(R.layout.cn3_recycler_tools_parent, parent, false);
                return new FrequentLinearHolder(view);
        }
    }
}
