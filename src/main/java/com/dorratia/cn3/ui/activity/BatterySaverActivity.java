/*
 * Shows a battery-saving screen that lists some user apps from the local database, animates them
 * in, and on a clean tap slides every row out before adding a result fragment. A 30-second
 * countdown timer, shared through CountdownTimerManager under TAG, limits how often the screen
 * runs. If that timer is still running when the activity starts, the activity opens the result
 * activity and finishes instead. BatteryChangedEvents from the event bus update the battery view.
 * PathSizeEvents tagged with TAG flip the active and codeVerified flags, which decide whether the
 * app list is built and whether the result page opens. The battery receiver and the native ad are
 * released in onDestroy.
 */
package com.dorratia.cn3.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.bean.BatteryChangedBean;
import com.dorratia.cn3.databinding.ActivityBatterySaverBinding;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.dorratia.cn3.entity.AppInfoEntityDao;
import com.dorratia.cn3.event.BatteryChangedEvent;
import com.dorratia.cn3.event.PathSizeEvent;
import com.dorratia.cn3.receiver.BatteryChangedReceiver;
import com.dorratia.cn3.ui.fragment.ResultFragment;
import com.dorratia.cleaner.util.CountdownTimerManager;
import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cleaner.util.EventCountdownTimer;
import com.dorratia.cleaner.util.ViewUtils;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatterySaverActivity extends BaseActivity<ActivityBatterySaverBinding> {

    public static final String TAG = BatterySaverActivity.class.getSimpleName();
    /**
     * Stays true while this screen may still open the result page itself; it is cleared once the
     * result page opens or the clean animation finishes, so onCodeEvent cannot open it a second
     * time.
     */
    private boolean active = true;
    /**
     * Set when a PathSizeEvent for TAG reports a nonzero size; the delayed showAppList call is
     * skipped once this is true.
     */
    boolean codeVerified = false;
    List<AppInfoEntity> appInfos;
    ViewGroup adContainer;
    /**
     * Index of the next child row to hide during clean's row-by-row out animation; clean resets it
     * to 0.
     */
    int cleanIndex = 0;
    /**
     * Number of app rows added by showAppList; the count label shows it.
     */
    private int shownCount;
    private SimpleDateFormat dateFormat;
    private BatteryChangedReceiver batteryReceiver;
    ActionBar actionBar;
    private NativeExpressADData2 nativeAd;
    CollapsingToolbarLayout collapsingToolbar;

    @Override
    protected void initData(Bundle savedInstanceBundle) {

        // The timer lives in the shared manager and outlives this activity, so an unfinished one
        // means this screen was opened or cleaned within the last 30-second window.
        EventCountdownTimer timer = CountdownTimerManager.getInstance().getTimer(TAG);
        if (timer != null && !timer.isFinished()) {
            active = false;
            // active is cleared first so a PathSizeEvent that arrives before finish completes
            // cannot open the result page again; the return skips all setup below, including
            // receiver registration.
            openResultPage();
            finish();
            return;
        }

        // 30000 ms in total with 1000 ms ticks; after a clean, the clean animation calls start()
        // on this same timer.
        CountdownTimerManager.getInstance().startTimer(30000, 1000, TAG);

        appInfos = new ArrayList<>();
        binding.setVariable(8, this);

        setSupportActionBar(binding.toolbar);
        // Get the ActionBar here to configure the way it behaves.
        actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The ad row is inflated once, without attaching it to the container; showAppList appends
        // it after the app rows so it animates in with them.
        adContainer  = (ViewGroup) getLayoutInflater().inflate(R.layout.view_result_list_item, binding.processContainer, false);

        collapsingToolbar = binding.collapsingToolbar;
        collapsingToolbar.setTitle("");
        actionBar.setTitle("");


        registerBatteryReceiver();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Loads at most 15 apps flagged as user apps; the list may come back empty, and then no
        // app rows are built.
        QueryBuilder<AppInfoEntity> queryBuilder = DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().queryBuilder();
        queryBuilder.where(AppInfoEntityDao.Properties.UserApp.eq(true));
        queryBuilder.limit(15);
        List<AppInfoEntity> list = queryBuilder.list();
        if (null != list) {
            appInfos.addAll(list);
            Handler handler = new Handler();
            // The one-second delay gives a PathSizeEvent time to arrive; if that event has set
            // codeVerified by then, the list is never built.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!codeVerified) {
                        showAppList();
                    }
                }
            }, 1000);
        }

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's negative vertical offset, and its magnitude equals the total
                // scroll range only when the bar is fully collapsed: for example, an offset of
                // -300 with a range of 300 shows the title and the up arrow.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setTitle(getResources().getString(R.string.battery_saver));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else {
                    collapsingToolbar.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }

            }
        });
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        // Home only removes this activity from ActivityStack; returning true consumes every menu
        // selection, not only home.
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }

        return true;
    }

    /**
     * Expects appInfos to be filled; an empty query result adds no app rows.
     */
    private void showAppList() {
        binding.progressContainer.setVisibility(View.GONE);
        binding.appBar.setExpanded(false, true);
        // Ascending lock time puts the earliest-locked apps first, so the random cut below keeps
        // those.
        Collections.sort(appInfos, new Comparator<AppInfoEntity>() {
            @Override
            public int compare(AppInfoEntity o1, AppInfoEntity o2) {
                return Long.compare(o1.getLockTime(), o2.getLockTime());
            }
        });

        int size = appInfos.size();
        Random random = new Random();
        int minCount = 3;
        if (size < 3) {
            minCount = 0;
        }
        // With 3 or more apps, size becomes a random count from 3 to size-1: for example, 15 apps
        // give a range of 12 and a count from 3 to 14. With exactly 3 apps the range is 0, so all
        // 3 stay. With 1 or 2 apps minCount is 0: 2 apps give a random 0 or 1.
        int range = size - minCount;
        if (range > 0) {
            size = random.nextInt(range) + minCount;
        }

        // A random pick of 0 from a non-empty list is raised to 1 so at least one row appears; an
        // empty list keeps size 0.
        if (size <= 0 && !appInfos.isEmpty()) {
            size = 1;
        }
        for (int i = 0; i < size; i++) {
            shownCount++;
            AppInfoEntity battery = appInfos.get(i);
            View processItem = getLayoutInflater().inflate(R.layout.view_app_cache_item, binding.processContainer, false);
            ImageView iconView = processItem.findViewById(R.id.app_icon);
            TextView appNameView = processItem.findViewById(R.id.app_name);
            TextView appSizeView = processItem.findViewById(R.id.app_size);

            iconView.setImageDrawable(battery.getIconDrawable(this));
            appNameView.setText(battery.getAppName());
            // Apps with no positive lock time get an empty second line; otherwise the line is the
            // hint text followed by the lock time formatted as yyyy-MM-dd.
            appSizeView.setText(battery.getLockTime() <= 0 ? "" : getResources().getString(R.string.save_app_use_hint) + " " + dateFormat.format(battery.getLockTime()));
            binding.processContainer.addView(processItem);
        }

        binding.saveCountView.setText(shownCount + " " + getResources().getString(R.string.save_app_count));

        // The returned ad handle is kept so onDestroy can destroy it; the anonymous listener
        // overrides nothing.
        nativeAd = AdLoader.Companion.getInstance().loadNativeAd(this, adContainer, "main_native", "main_native2.0", new AdListener() {
        });
        binding.processContainer.addView(adContainer);

        Animation in = AnimationUtils.loadAnimation(this, R.anim.translate_left_in);
        final LayoutAnimationController controller = new LayoutAnimationController(in);
        // The scroll runs for one item animation length times the child count, and that count
        // includes the ad row: for example, a 300 ms animation over 6 children gives 1800 ms.
        final long duration = in.getDuration() * binding.processContainer.getChildCount();
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.processContainer.setLayoutAnimation(controller);
        binding.processContainer.startLayoutAnimation();
        binding.processContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // When the layout animation starts, the scroll position is driven linearly from 0
                // to the container's height over that duration, so the view follows the rows as
                // they slide in.
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, binding.processContainer.getHeight());
                valueAnimator.setDuration(duration);
                valueAnimator.setInterpolator(new LinearInterpolator());

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final int value = (Integer) animation.getAnimatedValue();
                        // Each scroll step is posted to the scroll view's queue instead of being
                        // applied inside the animator callback.
                        binding.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.scrollView.scrollTo(0, value);
                            }
                        });
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void openResultPage() {
        Intent intent = new Intent(this, ResultActivity.class);
        // Passes type 5 to ResultActivity, the same value the clean path gives to ResultFragment.
        intent.putExtra("type", 5);
        startActivity(intent);
        ActivityStack.remove(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_saver;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    public void clean(final View view) {
        // Resets cleanIndex so each clean hides rows from the first child onward.
        cleanIndex = 0;
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.processContainer.setLayoutAnimation(controller);
        binding.processContainer.startLayoutAnimation();

        // The listener is attached to the animation given to the controller. Each end callback
        // hides child cleanIndex, advances the index and shows childCount minus cleanIndex. The
        // child count includes the ad row, so with 5 children the label reads 3 after the second
        // callback.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.processContainer.getChildAt(cleanIndex).setVisibility(View.INVISIBLE);
                cleanIndex++;
                binding.saveCountView.setText(binding.processContainer.getChildCount() - cleanIndex + " " + getResources().getString(R.string.save_app_count));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.processContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the whole layout animation is done: the container is removed, the
                // clean button slides down and out, and the result fragment is added.
                binding.processContainer.setVisibility(View.GONE);

                Animation out = AnimationUtils.loadAnimation(BatterySaverActivity.this, R.anim.translate_bottom_out);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.cleanButton.setVisibility(View.GONE);
                        // The animation is cleared after the button is hidden so the finished out
                        // animation does not stay attached to it.
                        binding.cleanButton.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.cleanButton.startAnimation(out);

                // Clearing active stops a later PathSizeEvent from opening the result page over
                // the fragment; starting the TAG timer again begins a new window for the early
                // exit in initData.
                active = false;
                CountdownTimerManager.getInstance().getTimer(TAG).start();

                binding.appBar.setExpanded(false, false);
                ViewUtils.setAppBarDraggable(binding.appBar, true);

                showResultFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showResultFragment() {
        binding.resultContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives 5 and 0 and goes into llt_resul_container; commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        transaction.add(R.id.llt_resul_container, ResultFragment.newWithCacheSize(5, 0));
        transaction.commitAllowingStateLoss();
    }


    public void registerBatteryReceiver() {
        batteryReceiver = new BatteryChangedReceiver();
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered, not only at the next change.
        registerReceiver(batteryReceiver, batteryFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChangeedEvent(BatteryChangedEvent event) {

        BatteryChangedBean battery = event.battery;
        // Integer division turns level and scale into a percentage from 0 to 100: for example,
        // level 45 with scale 50 gives 90.
        int percent = (battery.level * 100) / battery.scale;
        binding.batteryView.setPower(percent);
        binding.batteryView.setPluged(event.battery.pluged);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(PathSizeEvent event) {
        // Only events whose path equals TAG are handled. A nonzero size marks the code as verified
        // and opens the result page once while active; a zero size sets active back to true.
        if (TextUtils.equals(TAG, event.path)) {
            if(event.size != 0){
                codeVerified = true;
                if (active) {
                    active = false;
                    openResultPage();
                }
            }else {
                active = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early-exit path in initData, where the receiver is never
        // created.
        if(null != batteryReceiver){
            unregisterReceiver(batteryReceiver);
        }
        // nativeAd stays null when showAppList never ran, for example after an early exit or once
        // codeVerified was set.
        if (null != nativeAd) {
            nativeAd.destroy();
        }
    }
}
