/*
 * Builds the settings list. When data is initialized, six fixed rows, ending in a native ad slot,
 * are loaded into a MineAdapter. A later EventBus event appends ad-inside entries from
 * AdInsideStore after those rows. fixedItemCount splits the adapter data: indices below it are
 * local rows, and indices from it onward are remote entries. A row click opens a URL or a market
 * page when the row has a package value, and otherwise dispatches on the row's icon resource.
 */
package com.dorratia.cn3.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.base.util.ToastUtil;
import com.dorratia.cn3.AppConfig;
import com.dorratia.cn3.bean.AdInsideBean;
import com.dorratia.cn3.databinding.FragmentSettingBinding;
import com.dorratia.cn3.event.EventConstants;
import com.dorratia.cn3.ui.activity.AboutActivity;
import com.dorratia.cn3.ui.activity.WebDetailActivity;
import com.dorratia.cn3.ui.adapter.MineAdapter;
import com.dorratia.cleaner.util.AdInsideStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentSettingBinding> {

    /**
     * Created in initData; initView and the event handler both use it, so both depend on initData
     * having run.
     */
    private MineAdapter adapter;

    /**
     * Number of local rows, 6 after loadSettingItems; every index at or past it belongs to the
     * appended remote entries.
     */
    private int fixedItemCount;

    /**
     * Shows the support address from AppConfig.supportEmail; both buttons only dismiss the dialog.
     */
    private void showContactDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("联系我们")
                .setMessage("我们的官方邮箱是：" + AppConfig.supportEmail + "，在使用软件过程中遇到任何问题都可以随时与我们取得联系~")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Replaces the whole adapter data with the local rows, which drops any appended remote entries
     * and resets fixedItemCount to the list size.
     */
    private void loadSettingItems() {

        List<AdInsideBean.AdInsideData> list = new ArrayList<>();

        // Local rows carry no package value, so clicks on them fall through to the resource-id
        // switch.
        AdInsideBean.AdInsideData privacy = new AdInsideBean.AdInsideData();
        privacy.setTitle(getResources().getString(R.string.mine_setting_privacy));
        privacy.setInterval(false);
        privacy.setResId(R.drawable.ic_setting_privacy);
        list.add(privacy);

        AdInsideBean.AdInsideData service = new AdInsideBean.AdInsideData();
        service.setTitle(getResources().getString(R.string.mine_setting_service));
        service.setInterval(false);
        service.setResId(R.drawable.ic_setting_service);
        list.add(service);

        AdInsideBean.AdInsideData rate = new AdInsideBean.AdInsideData();
        rate.setTitle(getResources().getString(R.string.mine_setting_comment));
        rate.setInterval(false);
        rate.setResId(R.drawable.ic_setting_rate);
        list.add(rate);

        AdInsideBean.AdInsideData about = new AdInsideBean.AdInsideData();
        about.setTitle(getResources().getString(R.string.mine_setting_about));
        about.setInterval(false);
        about.setResId(R.drawable.ic_setting_about);
        list.add(about);

        AdInsideBean.AdInsideData contact = new AdInsideBean.AdInsideData();
        contact.setTitle(getResources().getString(R.string.mime_setting_contact));
        contact.setInterval(false);
        contact.setResId(R.drawable.ic_setting_contact);
        list.add(contact);

        // Native ad slot with an empty title and resource id 0. No case in the click switch
        // matches 0, so tapping this row does nothing.
        AdInsideBean.AdInsideData ad = new AdInsideBean.AdInsideData();
        ad.setTitle("");
        ad.setInterval(false);
        ad.setNativeAd(true);
        ad.setResId(0);
        list.add(ad);

        fixedItemCount = list.size();
        adapter.replaceData(list);
    }

    /**
     * Reports a change when the remote entry count differs, or when any pair at the same position
     * has a different package value. Example: with fixedItemCount 6, an adapter size of 8 and new
     * data of size 2, the counts match, so the packages at adapter indices 6 and 7 are compared
     * with new entries 0 and 1.
     */
    private boolean isAdDataChanged(AdInsideBean adInsideBean) {

        int oldSize = adapter.getData().size() - fixedItemCount;
        int newSize = adInsideBean.getData().size();
        if (newSize != oldSize) {
            return true;
        }

        boolean modified = false;

        for (int i = fixedItemCount; i < adapter.getData().size(); i++) {
            // Calls equals on the existing entry's package, so every remote entry already in the
            // adapter needs a non-null package.
            if (!adapter.getData().get(i).getPack().equals(adInsideBean.getData().get(i - fixedItemCount).getPack())) {
                modified = true;
            }
        }

        return modified;
    }

    /**
     * Opens url with ACTION_VIEW, adding the new-task flag.
     */
    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The inner adapter parameter shadows the field, so the row is read through
        // MineFragment.this.adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdInsideBean.AdInsideData data = MineFragment.this.adapter.getData().get(position);
                String pkgName = data.getPack();
                // A non-empty package value marks a remote entry. An http or https value is opened
                // as a web page; any other value is opened as a market details page for that
                // package id.
                if (!TextUtils.isEmpty(pkgName)) {
                    if (pkgName.startsWith("http://") || pkgName.startsWith("https://")) {
                        openUrl(pkgName);
                    } else {
                        Uri uri = Uri.parse("market://details?id=" + data.getPack());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), R.string.no_market, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Local rows are identified by the icon resources set in loadSettingItems, so
                    // changing an icon there means changing the matching case here.
                    switch (data.getResId()) {
                        case R.drawable.ic_setting_privacy:
                            WebDetailActivity.start(requireContext(), "隐私权限", AppConfig.privacyUrl);
                            break;
                        case R.drawable.ic_setting_service:
                            WebDetailActivity.start(requireContext(), "用户协议", AppConfig.userAgreementUrl);
                            break;
                        case R.drawable.ic_setting_rate:
                            // Rating points the market at this app's own package name.
                            Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                ToastUtil.show(getActivity(), getResources().getString(R.string.no_market));
                            }
                            break;
                        case R.drawable.ic_setting_about:
                            startActivity(new Intent(getActivity(), AboutActivity.class));
                            break;
                        case R.drawable.ic_setting_contact:
                            showContactDialog();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Exposes this fragment to the layout binding under the variable id passed here; the
        // adapter starts empty and is filled by loadSettingItems.
        binding.setVariable(20, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new MineAdapter(R.layout.item_mine_list, new ArrayList<AdInsideBean.AdInsideData>());
        binding.recyclerView.setAdapter(adapter);

        loadSettingItems();
    }

    /**
     * Reloads the stored ad-inside bean. Nothing happens when the bean is null or unchanged;
     * otherwise the remote entries are replaced with its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNetworkAdInformation(EventConstants event) {

        int size = adapter.getData().size();
        AdInsideBean bean = AdInsideStore.getAdInsideBean(getActivity());

        if (bean != null) {
            if (isAdDataChanged(bean)) {
                // 移除广告数据
                if (size > fixedItemCount) {
                    // Removing at fixedItemCount each time works because every removal shifts the
                    // next remote entry down into that index. With a size of 8 and 6 fixed rows,
                    // index 6 is removed twice.
                    for (int i = fixedItemCount; i < size; i++) {
                        adapter.remove(fixedItemCount);
                    }
                }

                // 加入广告数据
                adapter.addData(bean.getData());
            }
        }
    }
}
