/*
 * Builds the screen shown after a cleaning task. The int type argument picks a builder, and each
 * builder fills binding.container with a header row, a deep-clean row for types 6 and 7, and a
 * last row used as the native ad slot. It then plays a one-second slide-in layout animation over
 * those rows. Static factories pack the type with the size or flags each builder reads. Type
 * values the switch does not handle leave the container empty.
 */
package com.dorratia.cn3.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.cn3.databinding.EmptyBaseBinding;
import com.dorratia.cn3.databinding.FragmentResultBinding;
import com.dorratia.cn3.databinding.ItemCheckBindingBase;
import com.dorratia.cn3.ui.activity.DeepCleanActivity;
import com.dorratia.cn3.ui.activity.ResultActivity;
import com.dorratia.cleaner.util.FileSizeFormatter;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

public class ResultFragment extends BaseFragment<FragmentResultBinding> {

    /**
     * Read only for types 0, 5, 6 and 7; when non-zero, its formatted form follows the result hint
     * in the header.
     */
    private long cacheSize;
    /**
     * Read only for type 4; true shows the release text with memSize, false the plain completed
     * text.
     */
    private boolean newClean;

    private long memSize;
    private int resultType;

    /**
     * Ad returned by the last loadNativeAd call, destroyed in onDestroy if set.
     */
    private NativeExpressADData2 nativeAd;

    /**
     * Parent row passed to AdLoader for the ad; each builder sets it and clears its children right
     * before loading.
     */
    ViewGroup listContainer;

    @SuppressLint("SetTextI18n")
    private void showReleaseResult() {
        for (int i = 0; i < 2; i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view;
            if (i == 0) {
                ItemCheckBindingBase b = DataBindingUtil.inflate(layoutInflater, R.layout.view_result_cooler_head_item, binding.container, false);
                b.tvTitle.setText(newClean ? getResources().getString(R.string.release_result) + " " + FileSizeFormatter.formatSize(memSize) : getResources().getString(R.string.boost_completed));
                view = b.getRoot();
            } else {
                EmptyBaseBinding b2 = DataBindingUtil.inflate(layoutInflater, R.layout.view_result_list_item, binding.container, false);
                view = b2.getRoot();
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        // The controller applies translate_bottom_in to each child in order, so the header and ad
        // rows slide in staggered, each over 1000 ms.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    /**
     * Type 3 screen: the no-virus header followed by the ad row.
     */
    private void showNoVirusResult() {
        for (int i = 0; i < 2; i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view;
            if (i == 0) {
                ItemCheckBindingBase b = DataBindingUtil.inflate(layoutInflater, R.layout.view_result_cooler_head_item, binding.container, false);
                b.tvTitle.setText(R.string.no_virus);
                view = b.getRoot();
            } else {
                EmptyBaseBinding b2 = DataBindingUtil.inflate(layoutInflater, R.layout.view_result_list_item, binding.container, false);
                view = b2.getRoot();
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    /**
     * Type 5 screen: the header shows the hint alone when cacheSize is 0, or the hint, a space and
     * the formatted size; then the ad row.
     */
    private void showCacheResult() {
        for (int i = 0; i < 2; i++) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view;
            if (i == 0) {
                view = layoutInflater.inflate(R.layout.view_result_head_item, binding.container, false);
                TextView appName = view.findViewById(R.id.app_name);
                if (cacheSize == 0) {
                    appName.setText(R.string.result_hint);
                } else {
                    appName.setText(getResources().getString(R.string.result_hint) + " " + FileSizeFormatter.formatSize(cacheSize));
                }
            } else {
                view = layoutInflater.inflate(R.layout.view_result_list_item, binding.container, false);
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    /**
     * Type 2 screen: the cooler hint header followed by the ad row.
     */
    private void showCoolerHint() {
        for (int i = 0; i < 2; i++) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view;
            if (i == 0) {
                view = layoutInflater.inflate(R.layout.view_result_cooler_head_item, binding.container, false);
                TextView appName = view.findViewById(R.id.app_name);
                appName.setText(R.string.result_cpu_cooler_hint);
            } else {
                view = layoutInflater.inflate(R.layout.view_result_list_item, binding.container, false);
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    /**
     * Type 0 screen, built from the same rows and rules as showCacheResult.
     */
    private void showDefaultResult() {
        for (int i = 0; i < 2; i++) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view;
            if (i == 0) {
                view = layoutInflater.inflate(R.layout.view_result_head_item, binding.container, false);
                TextView appName = view.findViewById(R.id.app_name);
                if (cacheSize == 0) {
                    appName.setText(R.string.result_hint);
                } else {
                    appName.setText(getResources().getString(R.string.result_hint) + " " + FileSizeFormatter.formatSize(cacheSize));
                }
            } else {
                view = layoutInflater.inflate(R.layout.view_result_list_item, binding.container, false);
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    /**
     * Maps resultType to one builder after reading the arguments that builder uses. Values other
     * than 0 and 2 to 7 match no case and add nothing. getArguments is used without a null check,
     * so the fragment must come from one of the factories.
     */
    private void dispatchResultType() {
        switch (resultType) {
            case 0:
                // Only types 0, 5, 6 and 7 read cacheSize.
                cacheSize = getArguments().getLong("cacheSize");
                showDefaultResult();
                break;

            case 3: {
                showNoVirusResult();
                break;
            }
            case 6: {
                cacheSize = getArguments().getLong("cacheSize");
                String mWeChatCleanId = "weixin";
                addAppCleanItem(mWeChatCleanId);
                break;
            }
            case 7: {
                cacheSize = getArguments().getLong("cacheSize");
                String mQQCleanId = "qq";
                addAppCleanItem(mQQCleanId);
                break;
            }
            case 2: {
                showCoolerHint();
                break;
            }
            case 5: {
                cacheSize = getArguments().getLong("cacheSize");
                showCacheResult();
                break;
            }
            case 4: {
                newClean = getArguments().getBoolean("newClean");
                memSize = getArguments().getLong("memSize");
                showReleaseResult();
                break;
            }
        }
    }

    /**
     * Requests a native ad into listContainer under the two placement names, with a listener that
     * overrides nothing. Each call replaces nativeAd.
     */
    private void loadNativeAd() {
        nativeAd = AdLoader.Companion.getInstance().loadNativeAd(
                getActivity(), listContainer, "result_native", "result_native2.0", new AdListener() {});
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.cn3_fragment_result;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this fragment as a binding variable for the layout.
        binding.setVariable(26, this);
        // Must be read before dispatchResultType, which switches on it.
        resultType = getArguments().getInt("type");
        ViewGroup group = (ViewGroup) binding.getRoot().findViewById(R.id.bottom_banner);
        dispatchResultType();
    }

    /**
     * Suits types 2 and 3, which read no size; for type 0, getLong returns 0 for the missing
     * cacheSize, so the header shows the hint alone.
     */
    public static ResultFragment newWithType(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For types 0, 5, 6 and 7, the ones that read cacheSize.
     */
    public static ResultFragment newWithCacheSize(int resultType, long cacheSize) {
        Bundle args = new Bundle();
        args.putInt("type", resultType);
        args.putLong("cacheSize", cacheSize);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always type 4, the only type that reads memSize and newClean.
     */
    public static ResultFragment newWithMemSize(long memSize, boolean isNewClean) {
        Bundle args = new Bundle();
        args.putInt("type", 4);
        args.putLong("memSize", memSize);
        args.putBoolean("newClean", isNewClean);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Types 6 and 7 use three rows: the size header, a row that opens DeepCleanActivity with the
     * given id on tap, and the ad row.
     */
    private void addAppCleanItem(String id) {
        for (int i = 0; i < 3; i++) {

            final View view;
            if (i == 0) {
                view = getLayoutInflater().inflate(R.layout.view_result_head_item, binding.container, false);
                TextView appName1 = view.findViewById(R.id.app_name);
                if (cacheSize == 0) {
                    appName1.setText(R.string.result_hint);
                } else {
                    appName1.setText(getResources().getString(R.string.result_hint) + " " + FileSizeFormatter.formatSize(cacheSize));
                }
            } else if (i == 1) {
                view = getLayoutInflater().inflate(R.layout.view_result_weixin_qq_item, binding.container, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DeepCleanActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        // Finishing a ResultActivity host after starting deep clean keeps the
                        // result screen out of the back stack.
                        if (getActivity() instanceof ResultActivity) {
                            getActivity().finish();
                        }
                    }
                });
            } else {
                view = getLayoutInflater().inflate(R.layout.view_result_list_item, binding.container, false);
                listContainer = (ViewGroup) view;
                listContainer.removeAllViews();
                loadNativeAd();
            }
            binding.container.addView(view);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        anim.setDuration(1000);

        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        binding.container.setLayoutAnimation(controller);
        binding.container.startLayoutAnimation();
    }

    @Override
    public void onDestroy() {
        // Releases the ad from loadNativeAd, if one was returned.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
