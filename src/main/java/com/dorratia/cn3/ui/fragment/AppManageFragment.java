/*
 * Shows either the user apps or the system apps, picked by listType, which is filled from
 * AppListEvent messages received on the main thread. initData reads the list type back from the
 * arguments, sets up the recycler view and adapter, and shows the progress layout. Events that are
 * still in progress update a counter text. A finished event loads the chosen list into the adapter
 * and hides the progress layout. The event handler uses the adapter, so events must not arrive
 * before initData has run.
 */
package com.dorratia.cn3.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.base.adapter.BaseRvHeaderFooterAdapter;
import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.databinding.ProgressListBaseBinding;
import com.dorratia.cn3.event.AppListEvent;
import com.dorratia.cn3.ui.adapter.AppManageAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list type comes in through the constructor and is kept in the arguments, so a fragment that
 * the system recreates through the no-argument constructor has it too.
 */
public class AppManageFragment extends BaseFragment<ProgressListBaseBinding> implements BaseRvHeaderFooterAdapter.OnItemClickListener {
    //0：用户应用  1：系统应用
    private            int         listType;
    /**
     * Holds the list taken from the finished event and stays null until then.
     */
    private            List<AppInfo> appList;
    private            AppManageAdapter adapter;

    public AppManageFragment() {
    }

    /**
     * For example, new AppManageFragment(1) stores 1 under "listType", and initData reads that 1
     * back even after the system recreates the fragment.
     */
    public AppManageFragment(int listType) {
        this.listType = listType;
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        setArguments(args);
    }
    @Override
    protected int getLayoutId2() {
        return R.layout.cn3_fragment_app_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments rather than from the field, because the no-argument constructor
        // leaves the field at 0.
        listType = getArguments().getInt("listType");

        adapter = new AppManageAdapter(getActivity());
        // bind this fragment to data-binding variable id 6
        binding.setVariable(6, this);
        binding.appList.setAdapter(adapter);
        binding.appList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(this);

        binding.progressBar.setMax(100);
        // Stays visible until a finished event hides it.
        binding.progressLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    public void onItemClick(View view, int position) {

    }
    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(AppListEvent event) {

        Logger.print(event.progress + "---" + event.total);

        if (event.finished) {
            if (listType == 0) {
                appList = event.getUserApps();
                adapter.setData(appList);
            } else if (listType == 1) {
                appList = event.getSystemApps();
                adapter.setData(appList);
            }

            Logger.print(appList.size() + "");
            binding.progressLayout.setVisibility(View.GONE);
        } else {
            // For example, progress 12 with total 80 shows "12/80".
            binding.progressText.setText(event.progress + "/" + event.total);
        }
    }

}
