/*
 * Checks every installed user app against a cloud hash lookup. While it runs, the screen shows one
 * row per app, then either slides in a list of infected apps or shows a result fragment. initData
 * sets up the uninstall receiver, the adapter and the animations. It then skips the scan if the
 * last clean result is under a minute old, or starts it. A background thread hashes each APK,
 * stores a VirusEntity and posts row and result messages to uiHandler. Lookup callbacks count down
 * a latch, and once it opens, hashes that failed are uploaded in one batch and completion is
 * posted. virusList and virusResults grow in step, and uninstall broadcasts remove the selected
 * entry from both.
 */
package com.dorratia.cn3.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.antivirus.bean.VirusDispatchResponse;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.util.HashUtils;
import com.dorratia.base.util.NetworkUtils;
import com.dorratia.base.util.ScreenUtils;
import com.dorratia.base.util.SharedPrefs;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.GreenChannel;
import com.dorratia.cn3.db.VirusEntityStore;
import com.dorratia.cn3.databinding.AntivirusBaseBinding;
import com.dorratia.cn3.entity.VirusEntity;
import com.dorratia.cn3.event.VirusResultEvent;
import com.dorratia.cn3.ui.adapter.VirusAdapter;
import com.dorratia.cn3.ui.fragment.ResultFragment;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import virus.cloud.api.AntivirusManager;

/**
 * 文件名：AntivirusActivity<p>
 * 描述：病毒扫描页 <p>
 */
public class AntivirusActivity extends BaseActivity<AntivirusBaseBinding> implements Handler.Callback {
    /**
     * These message codes are handled in handleMessage. The scan thread and lookup callbacks send
     * them so that all view changes run on the handler's looper.
     */
    private static final int MSG_LAYOUT_VIRUS_ITEM = 0x01;//扫描中添加扫描项
    private static final int MSG_UNINSTALL_BTN = 0x02;//刷新扫描结果列表
    private static final int MSG_HAS_VIRUS = 0x03;//发现病毒
    private static final int MSG_SCAN_COMPLETE = 0x04;//扫描完成

    private Handler uiHandler;
    private ActionBar actionBar;
    private Thread scanThread;//扫描线程
    /**
     * Written on the main thread by onDestroy and read by the scan thread. The scan loop stops and
     * the completion message is skipped once it is false.
     */
    private volatile boolean scanning;//是否正在扫描

    private AlertDialog virusDialog;

    //隐藏的动画
    private AnimationSet hideAnimation = new AnimationSet(true);
    //显示的动画
    private AnimationSet showAnimation = new AnimationSet(true);
    // 显示扫描结果的动画.
    private AnimationSet resultAnimation = new AnimationSet(true);

    private VirusAdapter adapter;//RecyclerView Adapter
    /**
     * Index-aligned with virusResults: each infected app is appended to both in the same step and
     * removed from both at the same index.
     */
    private List<VirusEntity> virusList = new ArrayList<>();//病毒apk列表
    private List<String> virusResults = new ArrayList<>();//病毒名称列表
    /**
     * Set by the adapter's position listener. PackageRemovedReceiver uses the pair to decide which
     * entry an uninstall broadcast removes.
     */
    private int selectedIndex;//当前选中的索引
    private String selectedPackage = "";//当前选中的包名

    //注册包名的广播接收,获取扫描图标的点击卸载动作结果
    private PackageRemovedReceiver packageReceiver;
    private IntentFilter packageFilter;
    //绿色通道包名列表
    private List<String> greenChannelList;
    //待上传SHA1的apk列表
    private List<String> uploadedHashes = new ArrayList<>();
    //原生广告
    private NativeExpressADData2 nativeAd;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_antivirus;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Package-name prefixes that are exempt from scanning. See isGreenChannel.
        greenChannelList = GreenChannel.getGreenChannel(this);

        // The Handler dispatches to this activity's handleMessage on the looper of the thread
        // running initData.
        uiHandler = new Handler(this);

        binding.setVariable(2, this);

        setSupportActionBar(binding.topBar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //注册应用卸载广播
        packageReceiver = new PackageRemovedReceiver();
        packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        // A package broadcast carries a "package:" URI, so the filter needs the "package" data
        // scheme to receive it. The receiver is unregistered in onDestroy.
        registerReceiver(packageReceiver, packageFilter);

        adapter = new VirusAdapter(AntivirusActivity.this);
        binding.virusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.virusList.setItemAnimator(new DefaultItemAnimator());
        binding.virusList.setAdapter(adapter);

        //层级展示完毕之后再加载原生广告
        adapter.setOnItemClickListener(new VirusAdapter.LayoutListener() {
            @Override
            public void onLayoutReady(ViewGroup layout) {
                // The native ad loads only after the adapter reports its layout, into that layout.
                // The returned handle is destroyed in onDestroy.
                nativeAd = AdLoader.Companion.getInstance().loadNativeAd(AntivirusActivity.this,
                        layout, "uninstall_native", "uninstall_native2.0", new AdListener() {
                        });
            }
        });


        if (NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            // Time since the last recorded clean result. For example, a record from 30 s ago gives
            // 30000 ms, which is at most 60000, so the result page is shown with no scan. The time
            // is only written when a scan finds nothing or the last infected app is uninstalled.
            // After a scan that left infected apps, the next visit scans again.
            long timeInterval = System.currentTimeMillis() - SharedPrefs.getLong(this, "last_virus");
            //如果距离上次扫描的时间间隔小于1分钟
            if (timeInterval <= 60 * 1000) {
                binding.scanView.setVisibility(View.GONE);
                binding.radarScan.setVisibility(View.GONE);
                binding.safetyContainer.setVisibility(View.VISIBLE);
                //展示扫描结果
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.safety_container, ResultFragment.newWithType(3))
                        .commit();
            } else {
                startScan();
            }
        } else {
            // Without a network no scan starts. Confirming the dialog closes the screen.
            virusDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_hint)
                    .setMessage(R.string.disconnect)
                    .setPositiveButton(R.string.dialog_ensure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityStack.remove(AntivirusActivity.this);
                        }
                    })
                    .create();
            virusDialog.show();
        }


        // Moves the view up by one screen height while fading it out, over 2000 ms.
        TranslateAnimation hideTA = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -ScreenUtils.getScreenHeight(this));
        AlphaAnimation alphaHide = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.addAnimation(hideTA);
        hideAnimation.addAnimation(alphaHide);
        hideAnimation.setDuration(2000);

        // Starts one screen height below its place and slides up into position while fading in,
        // over 2000 ms.
        TranslateAnimation showTA = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, ScreenUtils.getScreenHeight(this),
                Animation.ABSOLUTE, 0);
        AlphaAnimation alphaShow = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.addAnimation(showTA);
        showAnimation.addAnimation(alphaShow);
        showAnimation.setDuration(2000);

        // Uses the same translate and alpha instances as showAnimation.
        resultAnimation.addAnimation(showTA);
        resultAnimation.addAnimation(alphaShow);

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.scanView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The list is made visible when the slide-in starts, so it is visible while it
                // moves.
                binding.virusList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        resultAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.safetyContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LAYOUT_VIRUS_ITEM://扫描项
                // Adds a row with a spinner and no button. Rows are appended in the order the scan
                // loop visits apps, which lets MSG_UNINSTALL_BTN find a row by the loop position
                // it carries.
                VirusEntity entity = (VirusEntity) msg.obj;
                View view = getLayoutInflater().inflate(R.layout.include_item_virus, binding.llVirus, false);
                ImageView icon = view.findViewById(R.id.app_icon);
                TextView name = view.findViewById(R.id.virus_apk);
                ImageButton button = view.findViewById(R.id.uninstall);
                ProgressBar progressBar = view.findViewById(R.id.progress_bar);

                progressBar.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                icon.setImageDrawable(entity.getAppDrawable(AntivirusActivity.this));
                name.setText(entity.getAppName());
                binding.llVirus.addView(view);
                // Posted so the scroll runs after the new row has been laid out, which keeps it in
                // view.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case MSG_UNINSTALL_BTN://扫描结果列表
                int position = (int) msg.obj;
                int scanResult = msg.arg1;
                // Null when no child exists at that position. In that case the result is dropped
                // without touching any row.
                View itemView = binding.llVirus.getChildAt(position);
                if (itemView != null) {
                    ImageButton uninstallBtn = itemView.findViewById(R.id.uninstall);
                    ProgressBar itemProgressBar = itemView.findViewById(R.id.progress_bar);
                    TextView apkName = itemView.findViewById(R.id.virus_apk);
                    itemProgressBar.setVisibility(View.GONE);
                    uninstallBtn.setVisibility(View.VISIBLE);
                    // arg1 is 1 only for an infected app. Message.obtain starts arg1 at 0, so
                    // clean and unknown results keep the default styling and only swap the spinner
                    // for the button.
                    if (scanResult == 1) {
                        uninstallBtn.setBackgroundResource(R.drawable.ic_virus);
                        apkName.setTextColor(getResources().getColor(R.color.colorRed));
                    }
                }
                break;
            case MSG_HAS_VIRUS://发现病毒
                String virus = (String) msg.obj;
                // obj is the label of the infected app, shown in the animated text view.
                binding.randomText.addText(virus);
                binding.randomText.animateText();
                break;
            case MSG_SCAN_COMPLETE:
                // If no app was infected, showResultPage runs, which also records the clean-result
                // time.
                if (!virusList.isEmpty()) {
                    adapter.setData(virusList);
                    showListAnimation();
                } else {
                    showResultPage();
                }
            default:

        }

        // Returning false lets the Handler run its own handleMessage as well, which does nothing
        // for a plain Handler.
        return false;
    }

    @Override
    protected void initView() {
        // Uses adapter, so it depends on initData having created it first. The chosen position and
        // its package tell the receiver which entry to drop after an uninstall.
        adapter.setPositionListener(new VirusAdapter.PositionListener() {
            @Override
            public void onPositionSelected(int position) {
                selectedPackage = virusList.get(position).getPkgName();
                selectedIndex = position;
            }
        });
    }

    /**
     * 判断是否为绿色通道
     */
    private boolean isGreenChannel(ApplicationInfo info) {
        // Prefix test. For example, the entry "com.example" exempts "com.example.app" but not
        // "org.com.example".
        for (String str : greenChannelList) {
            // Prefix match. A package name that only contains a listed string is scanned.
            if (info.packageName.startsWith(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否系统App
     */
    private boolean isSystemApp(ApplicationInfo info) {
        // FLAG_SYSTEM is set for apps installed in the system image.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * 判断是否更新过的系统App
     */
    private boolean isUpdatedSystemApp(ApplicationInfo info) {
        // FLAG_UPDATED_SYSTEM_APP marks a system app that has been replaced by an update.
        return (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * 判断是否用户App
     */
    private boolean isUserApp(ApplicationInfo info) {
        // An app counts as a user app only when neither system flag is set, so updated system apps
        // are also skipped.
        return !isSystemApp(info) && !isUpdatedSystemApp(info);
    }

    public void startScan() {
        //开始扫描
        binding.scanView.start();
        scanning = true;
        scanThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared at the start of every scan so only this run's failed hashes are
                // uploaded.
                uploadedHashes.clear();
                try {
                    //过滤出普通的用户应用
                    List<ApplicationInfo> applications =
                            getPackageManager().getInstalledApplications(0);
                    List<ApplicationInfo> tempList = new ArrayList<>();
                    for (ApplicationInfo info : applications) {
                        if (isUserApp(info) && !isGreenChannel(info)) {
                            tempList.add(info);
                        }
                    }

                    // One count per app to scan. With no apps the count is 0, await returns at
                    // once, and completion leads to the result page.
                    final CountDownLatch latch = new CountDownLatch(tempList.size());

                    int i = 0;
                    // Checking scanning each round stops issuing lookups once onDestroy clears the
                    // flag.
                    for (; i < tempList.size() && scanning; i++) {
                        final int position = i;
                        ApplicationInfo applicationInfo = tempList.get(i);
                        final String apkName = applicationInfo.loadLabel(getPackageManager()).toString();
                        // The SHA-1 of the installed APK file is the key for both the local store
                        // and the cloud lookup.
                        final String apkHash = HashUtils.getFileHash(tempList.get(position).sourceDir, "SHA-1");
                        VirusEntity tempEntity = VirusEntityStore
                                .getInstance()
                                .queryByApkShaHash(apkHash);
                        // The first time a hash is seen, it is stored as clean and not uploaded.
                        // On later sightings only the label and APK path are refreshed.
                        if (tempEntity == null) {
                            tempEntity = new VirusEntity();
                            tempEntity.setApkSource(applicationInfo.sourceDir);
                            tempEntity.setPkgName(applicationInfo.packageName);
                            tempEntity.setAppName(apkName); //病毒列表的名字
                            tempEntity.setApkShaHash(apkHash);
                            tempEntity.setIsVirus(false);
                            tempEntity.setHasUploadShaHash(false);
                            VirusEntityStore.getInstance().save(tempEntity);
                        } else {
                            tempEntity.setAppName(apkName);
                            tempEntity.setApkSource(applicationInfo.sourceDir);
                            VirusEntityStore.getInstance().update(tempEntity);
                        }
                        final VirusEntity currentEntity = tempEntity;
                        Message msg = Message.obtain();
                        msg.obj = currentEntity;
                        msg.what = MSG_LAYOUT_VIRUS_ITEM;
                        // The row is shown now, and its spinner is replaced when this app's lookup
                        // result message arrives.
                        uiHandler.sendMessage(msg);

                        AntivirusManager
                                .getInstance()
                                .scanHash(apkHash, new AntivirusManager.ScanCallback() {
                                    @Override
                                    public void onSuccess(VirusDispatchResponse response, String name) {
                                        Message msg = Message.obtain();
                                        msg.obj = position;
                                        msg.what = MSG_UNINSTALL_BTN;
                                        // Any non-zero positives count marks the app infected. For
                                        // example, 0 gives clean and 3 gives infected.
                                        boolean hasVirus = response.getData().getMultiengines().getPositives() != 0;
                                        //本地保存病毒扫描结果
                                        VirusEntity tempEntity = VirusEntityStore.getInstance().queryByApkShaHash(apkHash);
                                        if (tempEntity != null) {
                                            tempEntity.setIsVirus(hasVirus);
                                            VirusEntityStore.getInstance().update(tempEntity);
                                            if (hasVirus) {
                                                msg.arg1 = 1;
                                                Message hasVirusMsg = Message.obtain();
                                                hasVirusMsg.obj = apkName;
                                                hasVirusMsg.what = MSG_HAS_VIRUS;
                                                uiHandler.sendMessage(hasVirusMsg);
                                                // virusList and virusResults are appended together
                                                // to keep their indices aligned. name is the
                                                // lookup's result text, later opened in
                                                // VirusInfoActivity.
                                                virusList.add(tempEntity);
                                                virusResults.add(name);
                                            } else {
                                                msg.arg1 = 0;
                                            }
                                        }
                                        uiHandler.sendMessage(msg);
                                        synchronized (latch) {
                                            latch.countDown();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // On any failure, a hash not yet flagged is queued for the
                                        // batch upload and flagged, so later scans do not queue it
                                        // again.
                                        if (!currentEntity.getHasUploadShaHash()) {
                                            uploadedHashes.add(apkHash);
                                            currentEntity.setHasUploadShaHash(true);
                                            VirusEntityStore.getInstance().update(currentEntity);
                                        }

                                        // Only a no-result error marks the app clean and updates
                                        // its row. Other errors send no row message, so that row
                                        // keeps its spinner.
                                        if (e instanceof AntivirusManager.NoResultException) {
                                            Message msg = Message.obtain();
                                            msg.obj = position;
                                            msg.what = MSG_UNINSTALL_BTN;
                                            //更新病毒数据库
                                            VirusEntity tempEntity = VirusEntityStore.getInstance().queryByApkShaHash(apkHash);
                                            if (tempEntity != null) {
                                                tempEntity.setIsVirus(false);
                                                VirusEntityStore.getInstance().update(tempEntity);
                                                msg.arg1 = 0;
                                            }
                                            uiHandler.sendMessage(msg);
                                        }

                                        synchronized (latch) {
                                            latch.countDown();
                                        }
                                    }
                                });

                    }
                    // Lookups that were never issued count down here, so the wait ends.
                    synchronized (latch) {
                        // For example, with 10 apps and the loop stopped at i = 3, this counts
                        // down 7 times. The other 3 counts come from the callbacks already issued.
                        for (int j = i; j < tempList.size(); j++) {
                            latch.countDown();
                        }
                    }
                    // await has no timeout, so it returns only after every issued lookup has
                    // called onSuccess or onError.
                    latch.await();

                    //批量上传Apk的SHA1值
                    if (!uploadedHashes.isEmpty()) {
                        // Uploads every hash queued by onError in this run in one call.
                        AntivirusManager.getInstance().uploadHashes(uploadedHashes);
                    }
                    // A scan stopped by onDestroy is not reported as complete.
                    if (scanning) {
                        uiHandler.sendEmptyMessage(MSG_SCAN_COMPLETE);
                    }
                } catch (Exception e) {
                    // An exception here, from hashing, the store or an interrupted wait, ends the
                    // scan without a completion message.
                    e.printStackTrace();
                }
            }
        };
        scanThread.start();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(AntivirusActivity.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is passed on only while the activity is not already finishing.
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    private void showListAnimation() {
        // Slides the scan page off upward while the infected-app list slides in from below.
        binding.scanPage.startAnimation(hideAnimation);
        binding.virusList.startAnimation(showAnimation);
    }

    private void showResultPage() {
        // Completion can arrive after finishing has begun. Returning early then avoids the
        // timestamp write and the fragment transaction.
        if (isFinishing()) {
            return;
        }
        // This timestamp lets initData skip a rescan within the next minute.
        SharedPrefs.putLong(AntivirusActivity.this,
                "last_virus", System.currentTimeMillis());
        binding.scanPage.startAnimation(hideAnimation);
        binding.safetyContainer.startAnimation(resultAnimation);
        //展示扫描结果
        getSupportFragmentManager().beginTransaction()
                .add(R.id.safety_container, ResultFragment.newWithType(3))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initData.
        unregisterReceiver(packageReceiver);
        binding.scanView.stop();
        //停止扫描
        scanning = false;
        // Drops queued UI messages so pending row updates do not run against the destroyed views.
        uiHandler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    /**
     * 广播接收
     */
    private class PackageRemovedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches only the selected package. For example, selectedPackage "com.example.app"
            // matches data "package:com.example.app", and that entry is removed at selectedIndex.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED) &&
                    TextUtils.equals(intent.getDataString(), "package:" + selectedPackage)) {
                virusList.remove(selectedIndex);
                virusResults.remove(selectedIndex);
                adapter.setData(virusList);
                // Once the last infected app is uninstalled, the clean-result time is recorded and
                // the result fragment is added.
                if (virusList.isEmpty()) {
                    SharedPrefs.putLong(AntivirusActivity.this,
                            "last_virus", System.currentTimeMillis());
                    binding.safetyContainer.setVisibility(View.VISIBLE);
                    //展示扫描结果
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.safety_container, ResultFragment.newWithType(3))
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * 查看病毒详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVirusInfoEvent(VirusResultEvent event) {
        // The event position indexes virusResults, which is aligned with the list the adapter
        // shows.
        String virusResult = virusResults.get(event.getPosition());
        Intent virusIntent = new Intent(AntivirusActivity.this, VirusInfoActivity.class);
        virusIntent.putExtra("result", virusResult);
        virusIntent.putExtra("title", event.getVirus().getAppName());
        startActivity(virusIntent);
    }
}
