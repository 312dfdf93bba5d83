/*
 * Scans storage for files larger than 20 MB, lists them, and deletes the adapter's chosen files
 * after a confirmation dialog. Once write-storage permission is granted, the activity binds
 * CleanerService. On connection it cancels any scan already running, plays a timed 0–99% progress
 * animation and, 1250 ms later, starts scanFiles with itself as the listener. Matches are gathered
 * on the UI thread into selectedFiles and totalSize. onComplete and the clean animation then
 * collapse the app bar, and the collapse listener shows the file list once, or shows the result
 * fragment when resultPending is set. The running flag stops the delayed scan start after cleaning
 * begins or the activity is destroyed.
 */
package com.dorratia.cn3.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.ResultListener;
import com.dorratia.base.util.Logger;
import com.dorratia.base.util.ToastUtil;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.databinding.BigFilesCleanBinding;
import com.dorratia.cn3.event.FlagEvent;
import com.dorratia.cn3.service.CleanerService;
import com.dorratia.cn3.ui.adapter.BigFileAdapter;
import com.dorratia.cn3.ui.fragment.ResultFragment;
import com.dorratia.cleaner.util.ApkIconUtil;
import com.dorratia.cleaner.util.FileSizeFormatter;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.Md5Util;
import com.dorratia.cleaner.util.ViewUtils;
import com.dorratia.cn3.widget.CleanProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigFilesCleanActivity extends BaseActivity<BigFilesCleanBinding> implements FileUtil.FileScanListener, Handler.Callback {

    /**
     * Cleared when the clean is confirmed and in onDestroy; it is checked before the scan
     * animation and before the delayed scanFiles call, so neither starts once it is false.
     */
    private boolean running = true;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CleanerService.CleanerBinder binder = (CleanerService.CleanerBinder) service;
            cleanerService = binder.getService();
            // A scan still running in the service from an earlier use is cancelled before this
            // activity starts its own.
            if (cleanerService.isScanning()) {
                cleanerService.getScanTask().cancel(true);
            }

            if (running) {
                binding.progressView.startAnimation(-1);
                animateScanProgress();
            }
            // The real scan starts 1250 ms after the connection while the progress animation
            // plays; it is skipped if running was cleared in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        cleanerService.scanFiles(new String[0], BigFilesCleanActivity.this);
                    }
                }
            }, 1250);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanerService = null;
        }
    };
    CollapsingToolbarLayout collapsingToolbar;
    private Handler handler;
    /**
     * Keyed by file name, so when two large files in different folders share a name, only the
     * first one found is kept; showFileList builds the list from these values.
     */
    Map<String, File> selectedFiles;
    private BigFileAdapter adapter;
    /**
     * Sum in bytes of the lengths of files added to selectedFiles; if it is zero at completion,
     * the screen goes to the result instead of the list.
     */
    private long totalSize;
    /**
     * Guards showFileList so repeated collapses of the app bar build the list only once.
     */
    private boolean listShown = false;
    private boolean hasFiles = false;
    private CleanerService cleanerService;
    /**
     * Set when there is nothing to list or the clean animation has ended; the next full collapse
     * shows the result fragment and clears the flag.
     */
    private boolean resultPending = false;
    private boolean serviceBound = false;
    /**
     * Bytes freed, summed in recordCleanedSize and passed to ResultFragment.
     */
    private long cleanedSize;

    @Override
    protected void initData(Bundle savedInstanceBundle) {

        setSupportActionBar(binding.toolbar);
        // Get the ActionBar here to configure the way it behaves.
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        collapsingToolbar = binding.collapsingToolbar;
        collapsingToolbar.setTitle("");
        supportActionBar.setTitle("");

        binding.setVariable(9, this);
        Resources resources = getResources();
        String scanning = resources.getString(R.string.scanning);
        handler = new Handler(this);

        selectedFiles = new HashMap<>();
        List<File> files = new ArrayList<>();

        adapter = new BigFileAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setAppBarDraggable(binding.appBar, true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Logger.debug("--->" + i + " : " + appBarLayout.getTotalScrollRange());
                // The bar is fully collapsed only when the offset's magnitude equals the scroll
                // range. The list and the result appear only at that point, which is why
                // onComplete and the clean animation both collapse the bar.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setTitle(getResources().getString(R.string.big_file_clean));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                    if (!listShown && hasFiles) {
                        listShown = true;
                        showFileList();
                    }

                    if(resultPending){
                        resultPending  = false;
                        showResultFragment();
                    }
                } else {
                    collapsingToolbar.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }

            }
        });
        handler = new Handler(this);
        // The service is bound only after permission is granted; a denial shows a toast and no
        // scan runs. serviceBound keeps the bindService result so that onDestroy unbinds only
        // after a successful bind.
        checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new ResultListener() {
            @Override
            public void onFinished() {
                serviceBound = bindService(new Intent(BigFilesCleanActivity.this, CleanerService.class), serviceConnection, BIND_AUTO_CREATE);
            }

            @Override
            public void onResult(List<String> deniedList) {
                ToastUtil.show(BigFilesCleanActivity.this, "Failed to obtain permission", Toast.LENGTH_SHORT);
            }
        });
    }

    private void startClean() {
        animateCleanProgress();
        binding.cleanButton.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void animateCleanProgress() {
        // The bar is expanded for the clean animation so that the collapse at its end fires the
        // offset listener and shows the result.
        binding.appBar.setExpanded(true, true);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        final CleanProgressView v = binding.progressView;
        valueAnimator.setDuration(2500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The title counts down from 100% to 0% as value rises.
                binding.progressView.setTitle(100 - value + "%");

                // Value 0 is skipped because the subtitle below divides by it.
                if (value == 0) {
                    return;
                }

                // The subtitle shows totalSize divided by the current value, which is not a linear
                // remaining amount: 100 MB shows 25 MB at value 4 and 1 MB at value 100.
                String size = FileSizeFormatter.formatSize(totalSize / value);
                binding.progressView.setSubTitle(size);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.progressView.stopAnimators();
                binding.progressView.startAnimation(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progressView.setTitle("0%");
                binding.progressView.setSubTitle(0 + "");
                // resultPending is set before the delayed collapse, so the offset listener adds
                // the result fragment when the bar closes 500 ms later.
                resultPending = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.appBar.setExpanded(false, true);
                    }
                }, 500);
                // Runs right away, before the delayed collapse, so cleanedSize is ready when
                // showResultFragment reads it.
                recordCleanedSize();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    private void animateScanProgress() {
        // Runs 0–99 over 2500 ms with the default accelerate-decelerate interpolator; onComplete
        // sets the title to 100%.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 99);
        valueAnimator.setDuration(2500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                binding.progressView.setTitle(value + "%");
            }
        });
        valueAnimator.start();
    }

    private void recordCleanedSize() {
        // Freed size is summed from the selected files' lengths before the async delete removes them.
        for (File file : adapter.getSelectedFiles()) {
            cleanedSize = cleanedSize + file.length();
        }
        // A failure to start the delete is only printed, so the freed size summed above is still
        // reported.
        try {
            BaseApplication.getInstance().deleteFilesAsync(adapter.getFilesToDelete());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showResultFragment() {
        binding.resultContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives 0 and the freed byte count; the commit is allowed even after the
        // state has been saved.
        transaction.add(R.id.llt_result_container, ResultFragment.newWithCacheSize(0, cleanedSize));
        transaction.commitAllowingStateLoss();
    }

    private void showFileList() {
        List<File> files = new ArrayList<>();
        // The list order follows HashMap iteration, not the order in which files were found.
        for (String key : selectedFiles.keySet()) {
            files.add(selectedFiles.get(key));
        }
        adapter.setData(files);
        binding.cleanButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_files_clean;
    }

    @Override
    protected void initView() {

    }


    @Override
    public boolean handleMessage(Message msg) {
        // The switch has no cases, so every message, including what 2 from onFileFound, falls
        // through and false is returned.
        switch (msg.what) {
        }
        return false;
    }

    @Override
    public void onComplete() {
        binding.progressView.setTitle("100%");
        // A nonzero total marks that there are files to list; zero sets resultPending so the
        // collapse below goes straight to the result fragment.
        if (totalSize > 0) {
            hasFiles = true;
            binding.progressView.setSubTitle(FileSizeFormatter.formatSize(totalSize));
        } else {
            resultPending = true;
            binding.progressView.setSubTitle(0 + "");
        }
        // Particle animators stop 200 ms after the final 100% is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.progressView.stopAnimators();
            }
        }, 200);

        binding.appBar.setExpanded(false, true);
    }

    @Override
    public void onFileFound(File file) {
        // Each found file is wrapped in a Message with what 2 and sent to the handler created in
        // initData.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = file;
        handler.sendMessage(message);
    }

    @Override
    public void onSuffixMatched(final File file, String suffixPath) {

        // Only files larger than 20 × 1024 × 1024 = 20,971,520 bytes whose name is not already
        // collected qualify: a 25 MB video qualifies, a 15 MB one does not.
        if (file.length() > 20 * 1024 * 1024 && !selectedFiles.containsKey(file.getName())) {
            if (file.getName().endsWith(".apk")) {
                // For APKs, the icon is extracted and cached in the app cache dir under the MD5 of
                // the path unless that cache file already exists; this happens before the switch
                // to the UI thread.
                File cacheIcon = new File(getApplicationContext().getCacheDir().getPath() + File.separator + Md5Util.md5(file.getPath()));
                if (!cacheIcon.exists()) {
                    Drawable iconDrawable = ApkIconUtil.loadApkIcon(getApplicationContext(), file.getPath());
                    ApkIconUtil.saveIconToCache(getApplicationContext(), iconDrawable, Md5Util.md5(file.getPath()));
                }
            }

            // totalSize, selectedFiles and the progress view are changed only on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    totalSize = totalSize + file.length();
                    Logger.debug(FileSizeFormatter.formatSize(totalSize) + "--->");
                    selectedFiles.put(file.getName(), file);
                    binding.progressView.addRubbish();
                    binding.progressView.setSubTitle(FileSizeFormatter.formatSize(totalSize));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing running stops the pending delayed scanFiles call. Detaching the scan's listener
        // stops it calling back into this activity after destruction.
        running = false;
        if (cleanerService != null && cleanerService.isScanning()) {
            cleanerService.getScanTask().cancel(true);
            cleanerService.getScanTask().setListener(null);
        }
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }

    public void clean(View view) {
        // 1. 实例化AlertDialog.Builder时需要传入Context
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. 设置一些参数
        builder.setMessage(R.string.dialog_del_message)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hides the button and list and starts the clean animation; clearing
                        // running stops a scan start that is still pending.
                        startClean();
                        running = false;
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 3. 创建AlertDialog
        AlertDialog alertDialog = builder.create();

        alertDialog. show();
    }

    /**
     * Subscribes to FlagEvent on the main thread; the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateState(FlagEvent event) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home only removes this activity from ActivityStack; returning true consumes every menu
        // selection.
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }

        return true;
    }
}
