/*
 * Scans the device for junk, shows the totals by type and then deletes part of it, either when the
 * user taps the clean button or when a countdown runs out. After the storage permission is
 * granted, the activity binds the cleaner service. The service runs a cache scan, and its
 * completion starts a file scan. The scan callbacks add up the cache, residual-log and APK sizes
 * in shared fields, mostly by posting messages that handleMessage applies on the main thread.
 * Collapsing the app bar is the trigger for the next UI step: the per-type rows after a scan, or
 * the result fragment after a clean or an empty scan. Countdown events arrive through the event
 * bus and can start a clean or skip straight to the result.
 */
package com.dorratia.cn3.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.ResultListener;
import com.dorratia.base.util.Logger;
import com.dorratia.base.util.ToastUtil;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.databinding.JunkFilesBaseBinding;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.event.PathSizeEvent;
import com.dorratia.cn3.service.CleanerService;
import com.dorratia.cn3.ui.fragment.ResultFragment;
import com.dorratia.cleaner.util.AppInfoUtil;
import com.dorratia.cleaner.util.CountdownTimerManager;
import com.dorratia.cleaner.util.FileSizeFormatter;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.SystemInfoUtil;
import com.dorratia.cleaner.util.ViewUtils;
import com.dorratia.cn3.widget.CleanProgressView;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JunkFilesActivity extends BaseActivity<JunkFilesBaseBinding> implements CleanerService.AppScanListener, Handler.Callback, FileUtil.FileScanListener, CleanerService.CleanCallback {

    public static final String TAG = JunkFilesActivity.class.getSimpleName();

    /**
     * Set when the connection is made and cleared on disconnect; it stays null until the
     * permission is granted and the bind completes, which is why onDestroy checks it.
     */
    private CleanerService cleanerService;
    /**
     * Holds the return value of bindService so that onDestroy unbinds only a connection that was
     * actually requested.
     */
    private boolean serviceBound = false;
    /**
     * Created in initData with this activity as its callback; it carries progress, APK and
     * log-file messages into handleMessage and also runs the delayed steps.
     */
    private Handler handler;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * APK entries built by addApp from the file scan; each has isInstall set when its package
     * matches an entry in userApps.
     */
    List<AppInfo> junkApps = new ArrayList<>();
    /**
     * User apps reported by the cache scan. addApp needs this list filled first, and it is,
     * because the file scan only starts once the cache scan completes.
     */
    List<AppInfo> userApps = new ArrayList<>();
    List<File> residualFiles = new ArrayList<>();
    List<File> apkFiles = new ArrayList<>();
    /**
     * The part of apkFiles whose parsed package is flagged as installed; deleteJunkFiles removes
     * these together with the residual files.
     */
    List<File> installedApkFiles = new ArrayList<>();
    /**
     * Shared by onProgress and message type 2, so that progress updates are sent at most once
     * every updateInterval milliseconds.
     */
    long lastUpdateTime = 0;
    int updateInterval = 50;
    /**
     * While true, a bound service starts a cache scan. It is turned off by clean, by a TAG
     * countdown event or by onDestroy, and turned back on by a zero-size TAG event.
     */
    private boolean autoClean = true;
    /**
     * One-time guard, so the type rows are added only on the first collapse after a scan.
     */
    private boolean itemsShown = false;
    /**
     * Set only when the scan found a nonzero total; together with itemsShown it decides whether
     * the next collapse builds the rows.
     */
    private boolean scanDone = false;
    /**
     * Asks the next collapse of the app bar to show the result fragment; it is cleared as soon as
     * the fragment is added.
     */
    private boolean needShowResult = false;
    /**
     * Stops the countdown from calling clean a second time once a clean is under way.
     */
    private boolean cleaning = false;
    /**
     * Position of the next list child to hide while the list animates out.
     */
    int animIndex = 0;
    /**
     * Inflated in initData and added as the sixth row of the result list, where it serves as the
     * container for the native ad.
     */
    private ViewGroup resultView;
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
        return R.layout.activity_junk_files;
    }

    @Override
    protected void initView() {
    }

    /**
     * 总的垃圾文件大小
     */
    private long totalSize;

    /**
     * 应用缓存
     */
    private long cacheSize;

    /**
     * APK 文件
     */
    private long obsoleteApkSize;

    /**
     * 残留文件
     */
    private long residualSize;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any cache scan already running in the service is cancelled first, so that the scan
            // started below is the one that reports to this activity.
            cleanerService = ((CleanerService.CleanerBinder) service).getService();
            if (cleanerService.isCacheScanning()) {
                cleanerService.getCacheScanTask().cancel(true);
            }
            // The progress view animates right away only when autoClean is on and the TAG timer
            // reports finished.
            if (autoClean && CountdownTimerManager.getInstance().getTimer(TAG).isFinished()) {
                binding.cleanProgressView.startAnimation(-1);
            }
            // The scan starts 1250 ms after connecting, and only if autoClean is still on at that
            // point, so an event or onDestroy in the meantime prevents it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (autoClean) {
                        cleanerService.scanCache(JunkFilesActivity.this);
                    }
                }
            }, 1250);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanerService = null;
        }
    };

    /**
     * Called when the cache scan finishes: any file scan still running is cancelled, and a new one
     * is started with this activity as its listener.
     */
    @Override
    public void onComplete(Context context, List<AppInfo> appInfoList) {
        if (cleanerService.isScanning()) {
            cleanerService.getScanTask().cancel(true);
        }
        cleanerService.scanFiles(new String[]{}, this);
    }

    /**
     * Redraws the progress view on every callback but sends the percentage at most once every 50
     * ms. For example, cur 3 of total 40 gives 3 * 100 / 40 = 7 under integer division.
     */
    @Override
    public void onProgress(Context context, int cur, int total, AppInfo appInfo) {
        binding.cleanProgressView.postInvalidate();
        if (System.currentTimeMillis() - lastUpdateTime > updateInterval) {
            lastUpdateTime = System.currentTimeMillis();
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = cur * 100 / total;
            handler.sendMessage(message);
        }
        if (appInfo != null) {
            collectCacheApp(appInfo);
        }
    }

    /**
     * Only user apps count: their cache size is added both to cacheSize and to totalSize, and the
     * app is kept in userApps for the later package match.
     */
    private void collectCacheApp(AppInfo info) {
        if (!info.isUserApp()) {
            return;
        }
        totalSize = totalSize + info.getCacheSize();
        cacheSize = cacheSize + info.getCacheSize();
        userApps.add(info);
    }

    /**
     * Runs on the main thread through message type 3. Each APK size is added both to
     * obsoleteApkSize and to totalSize, whether or not its package turns out to be installed.
     */
    private void addApp(AppInfo appInfo) {
        for (AppInfo info : userApps) {
            if (TextUtils.equals(appInfo.getPackName(), info.getPackName())) {
                appInfo.isInstall = true;
            }
        }
        junkApps.add(appInfo);
        obsoleteApkSize = obsoleteApkSize + appInfo.getPkgSize();
        totalSize = totalSize + appInfo.getPkgSize();
    }

    /**
     * Removes the tracked cache size from the total and resets it; the cacheSize argument is not
     * used, only the field is.
     */
    @Override
    public void onCleanCompleted(Context context, long cacheSize) {
        totalSize = totalSize - this.cacheSize;
        this.cacheSize = 0;
    }

    /**
     * Completes the scan display at 100%. A nonzero total marks the scan as done, so the collapse
     * below builds the type rows; a zero total asks the collapse to show the result fragment
     * instead.
     */
    @Override
    public void onComplete() {
        binding.cleanProgressView.setTitle("100%");
        if (totalSize > 0) {
            scanDone = true;
            binding.cleanProgressView.setSubTitle(FileSizeFormatter.formatSize(totalSize));
        } else {
            needShowResult = true;
            binding.cleanProgressView.setSubTitle("0");
        }

        // Stops the progress animators after a 200 ms delay rather than straight away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.cleanProgressView.stopAnimators();
            }
        }, 200);

        //collapse appbar
        binding.appBar.setExpanded(false, true);
    }

    /**
     * Click handler that also runs when the countdown reaches zero. It does nothing when no junk
     * was measured, and otherwise starts the chain of list-out animation, progress countdown and
     * deletion.
     */
    public void clean(View view) {

        if (totalSize <= 0) {
            return;
        }
        cleaning = true;
        Logger.debug("staring clean ...");
        animateListOut(totalSize);
        autoClean = false;
        // Restarts the TAG timer, which onServiceConnected checks to decide whether the progress
        // view animates on a later bind.
        CountdownTimerManager.getInstance().getTimer(TAG).start();
    }

    /**
     * Slides each row out to the right in child order, hiding each one as its animation ends. When
     * the whole layout animation ends, the list is removed, the clean button slides down and the
     * progress countdown starts.
     */
    private void animateListOut(long totalJunkSize) {
        animIndex = 0;
        Animation layoutAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(layoutAnimation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.resultContainer.setLayoutAnimation(layoutAnimationController);
        binding.resultContainer.startLayoutAnimation();

        layoutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.debug("--->onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.debug("--->onAnimationEnd");
                // This relies on ORDER_NORMAL, which ends the children in index order, so that
                // animIndex always points at the child whose animation just finished.
                binding.resultContainer.getChildAt(animIndex).setVisibility(View.INVISIBLE);
                animIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.debug("--->onAnimationRepeat");
            }
        });

        binding.resultContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.resultContainer.setVisibility(View.GONE);
                Animation leftAnim = AnimationUtils.loadAnimation(JunkFilesActivity.this, R.anim.translate_bottom_out);
                leftAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.cleanButton.setVisibility(View.GONE);
                        // The animation is cleared after the button is set to GONE, so the
                        // finished slide-down does not keep drawing it.
                        binding.cleanButton.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.cleanButton.startAnimation(leftAnim);

                animateProgress();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * The result fragment gets a cache size of 0 and the given total. commitAllowingStateLoss lets
     * the commit go through even when the collapse callback fires after the state has been saved.
     */
    private void showResultFragment(long total) {
        binding.typeContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment resultFragment = ResultFragment.newWithCacheSize(0, total);
        transaction.add(R.id.llt_resul_container, resultFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The 10-second countdown ticks every second under the name "CleanCountDown", and onCodeEvent
     * must match that exact name.
     */
    private void startCountDown() {
        CountdownTimerManager.getInstance().startTimer(10000, 1000, "CleanCountDown");
        CountdownTimerManager.getInstance().getTimer("CleanCountDown").start();
    }

    /**
     * Expands the app bar and counts down from 100% to 0% over 2500 ms in linear steps. When the
     * count ends it asks for the result fragment, collapses the bar 500 ms later so that the
     * fragment appears, and deletes the files.
     */
    private void animateProgress() {
        binding.appBar.setExpanded(true, true);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        CleanProgressView view = binding.cleanProgressView;
        animator.setDuration(2500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int progress = (Integer) valueAnimator.getAnimatedValue();
                int temp = 100 - progress;
                binding.cleanProgressView.setTitle(temp + "%");
                // The first frame, at progress 0, only sets the title, which keeps the size
                // division below from dividing by zero.
                if (progress == 0) {
                    return;
                }
                // The subtitle shrinks as progress grows. For example, a totalSize of 200 MB shows
                // 200 MB at progress 1, 4 MB at progress 50 and 2 MB at progress 100.
                long subSize = totalSize / progress;
                String subTitle = FileSizeFormatter.formatSize(subSize);
                binding.cleanProgressView.setSubTitle(subTitle);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                binding.cleanProgressView.stopAnimators();
                binding.cleanProgressView.startAnimation(1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.cleanProgressView.setTitle("0%");
                binding.cleanProgressView.setSubTitle("0");

                needShowResult = true;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.appBar.setExpanded(false, true);
                    }
                }, 500);

                deleteJunkFiles();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Deletes only the residual log files and the APKs whose package is installed; the application
     * deletes them asynchronously, and no cache is removed here. Any exception is printed and
     * swallowed, so the UI flow carries on.
     */
    private void deleteJunkFiles() {
        try {
            List<String> deleteList = new ArrayList<>();
            for (File file : residualFiles) {
                deleteList.add(file.getAbsolutePath());
            }
            for (File file : installedApkFiles) {
                deleteList.add(file.getAbsolutePath());
            }
            if (!deleteList.isEmpty()) {
                BaseApplication.getInstance().deleteFilesAsync(deleteList);
            }
            cleanerService.setCleanCallback((CleanerService.CleanCallback) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a row index to its size: 0 is cache, 1 is always 0, 2 is residual, 3 is obsolete APKs
     * and 4 is available memory; any other index gives 0.
     */
    private long getTypeSize(int type) {
        long totalSize = 0;
        switch (type) {
            case 0:
                totalSize = cacheSize;
                break;
            case 1:
                totalSize = 0;
                break;
            case 2:
                totalSize = residualSize;
                break;
            case 3:
                totalSize = obsoleteApkSize;
                break;
            case 4:
                // This case also adds the available memory to the overall total, so every call
                // raises totalSize. The itemsShown guard limits that to a single call.
                totalSize = SystemInfoUtil.getAvailMemory(this);
                this.totalSize += totalSize;
                break;
            default:
                break;
        }

        return totalSize;
    }

    /**
     * Uses the same indexes as getTypeSize; any index outside 0 to 4, including the ad row 5,
     * gives an empty name.
     */
    private String getTypeName(int type) {
        String name = "";
        switch (type) {
            case 0:
                name = getResources().getString(R.string.cache_junk);
                break;
            case 1:
                name = getResources().getString(R.string.ad_junk);
                break;
            case 2:
                name = getResources().getString(R.string.residual);
                break;
            case 3:
                name = getResources().getString(R.string.obsolete_apk);
                break;
            case 4:
                name = getResources().getString(R.string.memory_free);
                break;
            default:
                break;
        }

        return name;
    }

    /**
     * Builds six rows: indexes 0 to 4 are type rows, and index 5 is the ad container, whose native
     * ad handle is kept for onDestroy. The rows then slide in from the left, and when they finish
     * the clean button appears and the 10-second countdown starts.
     */
    private void showJunkItems() {
        for (int i = 0; i < 6; i++) {
            View view = null;
            String name =  getTypeName(i);
            long size =  getTypeSize(i);
            if (i == 5) {
                nativeAd = AdLoader.Companion.getInstance().loadNativeAd(this, resultView, "main_native", "main_native2.0",new AdListener(){});
                binding.resultContainer.addView(resultView);
            } else {
                view = getLayoutInflater().inflate(R.layout.view_junk_type_item, binding.resultContainer, false);
                ImageView typeImg = (ImageView) view.findViewById(R.id.app_icon);
                TextView typeName = (TextView) view.findViewById(R.id.app_name);
                TextView typeSize = (TextView) view.findViewById(R.id.app_size);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_del);
                // Each checkbox is hidden but checked, so the user cannot deselect any type; all
                // of them count toward the clean.
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(true);
                typeName.setText(name);
                typeSize.setText(FileSizeFormatter.formatSize(size));
                binding.resultContainer.addView(view);
            }
        }
        Animation layoutAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_left_in);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(layoutAnimation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.resultContainer.setLayoutAnimation(layoutAnimationController);
        binding.resultContainer.startLayoutAnimation();
        binding.resultContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.cleanButton.setVisibility(View.VISIBLE);
                startCountDown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets up the toolbar and the collapse handling, creates the 30-second TAG timer and the
     * handler, and then asks for the storage permission. The service is bound only after the
     * permission is granted.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(16, this);
        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        collapsingToolbar = binding.collapsingToolbar;
        collapsingToolbar.setTitle("");
        actionBar.setTitle("");
        ViewUtils.setDragEnabled(binding.appBar, true);
        binding.scrollView.setNestedScrollingEnabled(false);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The bar counts as collapsed only when the absolute offset equals the full scroll
                // range; any partial offset clears the title and hides the up button.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    collapsingToolbar.setTitle(getResources().getString(R.string.junk_file_clean));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    if (!itemsShown && scanDone) {
                        itemsShown = true;
                        showJunkItems();
                    }
                    // Checked after the row step, so a single collapse can handle both flags. It
                    // passes the current totalSize, which includes the memory size added by
                    // getTypeSize.
                    if (needShowResult) {
                        needShowResult = false;
                        showResultFragment(totalSize);
                    }
                } else {
                    collapsingToolbar.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });

        CountdownTimerManager.getInstance().startTimer(30000, 1000, TAG);

        // The handler must exist before the bind, because onServiceConnected posts to it.
        handler = new Handler(this);

        String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        checkAndRequestPermissions(needPermissions, new ResultListener() {
            @Override
            public void onFinished() {
                serviceBound = bindService(new Intent(JunkFilesActivity.this, CleanerService.class), serviceConnection, Service.BIND_AUTO_CREATE);
            }

            @Override
            public void onResult(List<String> list) {
                // On denial only a toast is shown: the service is never bound, so no scan runs.
                ToastUtil.show(JunkFilesActivity.this, "Failed to obtain permission", Toast.LENGTH_SHORT);
            }
        });

        // Inflated with the list as parent but not attached to it (false), so that showJunkItems
        // can add it later as the ad row.
        resultView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_result_list_item, binding.resultContainer, false);
    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onCleanStarted(Context context) {

    }

    /**
     * Applies scan results on the main thread: 1 shows the progress, 3 records an APK and 4
     * records a log file, while type 2 only refreshes the throttle time.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int progress = msg.arg1;
                // A scan progress of 100 is shown as 99, so only onComplete displays 100%.
                if (progress == 100) {
                    progress = progress - 1;
                }
                binding.cleanProgressView.setTitle(progress + "%");
                binding.cleanProgressView.setSubTitle(FileSizeFormatter.formatSize(totalSize));
                break;
            case 2:
                File file = (File) msg.obj;
                if (System.currentTimeMillis() - lastUpdateTime > updateInterval) {
                    lastUpdateTime = System.currentTimeMillis();
                }
                break;
            case 3:
                addApp((AppInfo) msg.obj);
                break;
            case 4:
                collectResidualFile((File) msg.obj);
                break;
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Runs on the main thread through message type 4; the file's length is added both to
     * residualSize and to totalSize.
     */
    private void collectResidualFile(File file) {
        residualSize = residualSize + file.length();
        totalSize = totalSize + file.length();
        residualFiles.add(file);
    }

    @Override
    public void onFileFound(File folder) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = folder;
        handler.sendMessage(message);
    }

    /**
     * Files ending in apk count only when their archive can be parsed as a package. Files ending
     * in txt count only when their path contains a /log/ directory. The results go to the handler
     * as message type 3 or 4.
     */
    @Override
    public void onSuffixMatched(File file, String extension) {
        binding.cleanProgressView.postInvalidate();
        if (TextUtils.equals("apk", extension)) {
            PackageInfo info = SystemInfoUtil.getPackageArchiveInfo(this, file.getPath());
            if (info != null) {
                AppInfo appInfo = AppInfoUtil.buildAppInfo(this, info);
                // The installed check happens before the size and file name are set, and those
                // values do not change it.
                if (appInfo.isInstall) {
                    installedApkFiles.add(file);
                }
                appInfo.setPkgSize(file.length());
                apkFiles.add(file);
                appInfo.fileName = file.getName();
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = appInfo;
                handler.sendMessage(msg);
            }
        } else if (TextUtils.equals("txt", extension) && file.getPath().contains("/log/")) {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = file;
            handler.sendMessage(msg);
        }
    }

    /**
     * Receives countdown events on the main thread and tells them apart by path: one path is the
     * TAG timer, the other is the clean countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(PathSizeEvent event) {
        if (TextUtils.equals(TAG, event.path)) {
            if (event.size != 0) {
                // A nonzero TAG event that arrives while autoClean is on turns auto-clean off,
                // hides the button and collapses the bar to show the result fragment, which skips
                // the scan.
                if (autoClean) {
                    autoClean = false;
                    binding.cleanButton.setVisibility(View.INVISIBLE);
                    needShowResult = true;
                    binding.appBar.setExpanded(false, true);
                }
            } else {
                // A zero-size TAG event turns auto-clean back on.
                autoClean = true;
            }
        } else if (TextUtils.equals("CleanCountDown", event.path)) {
            // A nonzero size is shown as the seconds left on the button; zero restores the plain
            // label and starts the clean unless one is already under way.
            if (event.size != 0) {
                binding.cleanButton.setText(getResources().getString(R.string.clean) + " (" + event.size + ")");
            } else {
                binding.cleanButton.setText(R.string.clean);
                if (!cleaning) {
                    clean(binding.cleanButton);
                }
            }
        }
    }

    /**
     * Turns auto-clean off so the delayed scan start does nothing. It destroys the ad and then
     * cancels and detaches both service scans, so their callbacks no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        autoClean = false;
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        //清除缓存扫描
        if (cleanerService != null) {
            if (cleanerService.isCacheScanning()) {
                cleanerService.getCacheScanTask().cancel(true);
                cleanerService.getCacheScanTask().setListener(null);
            }
            if (cleanerService.isScanning()) {
                cleanerService.getScanTask().cancel(true);
                cleanerService.getScanTask().setListener(null);
            }
        }
        // The service is only bound once the storage permission was granted
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Removes this activity from the app's activity stack before the default up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        ActivityStack.remove(this);
        return super.onSupportNavigateUp();
    }
}
