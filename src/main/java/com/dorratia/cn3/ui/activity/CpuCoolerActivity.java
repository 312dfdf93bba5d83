/*
 * Runs a cooling animation in which app icons, taken from the local app table and from
 * AppListEvent posts, fly in from off-screen while spinning and shrinking, then collapses the app
 * bar to reveal a result fragment. onAttachedToWindow calls toggleAnimation, which places one
 * ImageView per collected bitmap and staggers animateAway for each. pendingAnimations counts the
 * icon animations still running. The result is reached either when the last icon animation ends
 * while idle is true, or when a PathSizeEvent for TAG carries a non-zero size. Both paths set
 * resultReady and collapse the bar, and the offset listener adds the fragment once the bar is
 * fully collapsed.
 */
package com.dorratia.cn3.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.util.ScreenUtils;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.databinding.ActivityCpuCoolerBinding;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.dorratia.cn3.event.AppListEvent;
import com.dorratia.cn3.event.PathSizeEvent;
import com.dorratia.cn3.ui.fragment.ResultFragment;
import com.dorratia.cleaner.util.CountdownTimerManager;
import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cleaner.util.ViewUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CpuCoolerActivity extends BaseActivity<ActivityCpuCoolerBinding> {
    /**
     * Key for the countdown timer, and the path value a PathSizeEvent must carry for onCodeEvent
     * to act on it.
     */
    public static final String TAG = CpuCoolerActivity.class.getSimpleName();
    /**
     * True while animationView is running; toggleAnimation flips it on every call.
     */
    boolean running = false;

    Handler handler;
    /**
     * Icons for the animation, filled from the database in initData and by onAppInfoEvent, and
     * read by addFloatingIcons.
     */
    List<BitmapDrawable> bitmapDrawables;
    private ObjectAnimator refreshAnimator;

    /**
     * 扫描完成页面
     */
    private boolean resultReady = false;
    /**
     * Cleared by a non-zero PathSizeEvent or when the result is shown, and set again by a
     * zero-size event. While it is false, the last icon animation ending does nothing.
     */
    private boolean idle = true;

    /**
     * TOOLBAR
     */
    CollapsingToolbarLayout toolbarLayout;

    /**
     * animationendlistener count
     */
    private int pendingAnimations = 0;

    // Random coordinate off screen: either past the far edge or before the near one
    private int randomPosition(int range, int rangeOffset, boolean horizontal) {
        // rand falls in [rangeOffset, range) and is then pushed past the screen. Example with
        // width 1080 and half 540: rand 700 becomes 1240, right of the screen, and rand 100
        // becomes -640, beyond the left edge by more than a 400-pixel icon.
        int rand = new Random().nextInt(range - rangeOffset) + rangeOffset;
        if (horizontal) {
            int width = ScreenUtils.getScreenWidth(this) / 2;
            if (rand >= width) {
                rand += width;
            } else {
                rand = -(width + rand);
            }
        } else {
            int height = ScreenUtils.getScreenHeight(this) / 2;
            if (rand >= height) {
                rand += height;
            } else {
                rand = -(height + rand);
            }
        }
        return rand;
    }

    public static Bitmap toBitmap(Drawable d) {
        if (d == null) {
            return null;
        }
        // Bitmap.createBitmap throws IllegalArgumentException when either intrinsic size is not
        // positive, so the drawable needs a real intrinsic size.
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Only opaque drawables get RGB_565; anything with transparency keeps its alpha channel in
        // ARGB_8888.
        Bitmap.Config config = d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }

    private void animateAway(View view, int duration) {
        // Each icon turns two full rotations and scales from full size to zero. At the same time
        // its translation moves from its off-screen spot to a third of the screen width and
        // height, since a single-value ofFloat animates from the current value.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 720f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(this) / 3);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(this) / 3);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotation).with(translationX).with(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished icon decrements the counter. The branch runs only for the last
                // one, and only if no non-zero PathSizeEvent took over earlier.
                pendingAnimations--;
                if (pendingAnimations == 0 && idle) {
                    resultReady = true;
                    // running is true at this point, so this call stops animationView rather than
                    // starting a new round.
                    toggleAnimation();
                    // Collapsing the bar fires the offset listener, which shows the result
                    // fragment because resultReady is now set.
                    binding.appBarLayout.setExpanded(false, true);
                    CountdownTimerManager.getInstance().getTimer(TAG).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void addAppIcons(List<AppInfoEntity> apps) {
        for (AppInfoEntity app : apps) {
            Bitmap bitmap = toBitmap(app.getIconDrawable(this));
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            bitmapDrawables.add(drawable);
        }
    }

    private void addFloatingIcons() {
        for (int i = 0; i < bitmapDrawables.size(); i++) {
            // The counter is raised for every icon before any animation is posted, so an early
            // finish cannot bring it to zero while icons are still pending. With an empty list it
            // stays 0 and no animation end ever triggers the result.
            pendingAnimations++;
            final ImageView icon = new ImageView(this);
            icon.setImageDrawable(bitmapDrawables.get(i));
            // Icons are 400 by 400 pixels, and randomPosition keeps their start outside the
            // visible area.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 400);
            icon.setLayoutParams(layoutParams);
            int translationX = randomPosition(ScreenUtils.getScreenWidth(this), 2, true);
            int translationY = randomPosition(ScreenUtils.getScreenHeight(this), 2, false);
            icon.setX(translationX);
            icon.setY(translationY);
            binding.iconContainer.addView(icon);
            final int duration = 2000;
            // Icon i starts after i*200 ms and runs 2000 ms, so with 30 icons the last one ends at
            // 29*200+2000 = 7800 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateAway(icon, duration);
                }
            }, i * 200);
        }
    }

    private void showResultFragment() {
        binding.resultContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction f = fragmentManager.beginTransaction();
        // The fragment goes into llt_result_container. commitAllowingStateLoss does not throw if
        // the activity state has already been saved; the add is simply not kept across a restore.
        f.add(R.id.llt_result_container, ResultFragment.newWithType(2));
        f.commitAllowingStateLoss();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates a 30-second countdown with 1-second ticks under TAG; the final icon animation
        // later starts that same timer by key.
        CountdownTimerManager.getInstance().startTimer(30 * 1000, 1000, TAG);
        binding.setVariable(11, this);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbarLayout = binding.collapsingToolbar;
        toolbarLayout.setTitle("");
        actionBar.setTitle("");
        ViewUtils.configureAppBar(binding.appBarLayout, true);
        binding.scrollView.setNestedScrollingEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The bar is fully collapsed when the offset magnitude equals the scroll range,
                // for example offset -600 with range 600. Clearing resultReady and idle here stops
                // later offset changes from adding the fragment again until resultReady is set
                // once more.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    if (resultReady) {
                        resultReady = false;
                        idle = false;
                        showResultFragment();
                    }
                    toolbarLayout.setTitle(getResources().getString(R.string.cpu_cooler));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else {
                    toolbarLayout.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });
        bitmapDrawables = new ArrayList<>();
        handler = new Handler();
        // Takes at most the first 30 stored app rows as icon sources.
        QueryBuilder<AppInfoEntity> builder = DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().queryBuilder();
        builder.offset(0);
        builder.limit(30);
        List<AppInfoEntity> list = builder.list();
        addAppIcons(list);

        // Spins the refresh icon one turn every 300 ms with no end; onDestroy cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.refreshIcon, "rotation", 0, 360);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        refreshAnimator = animator;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    public void toggleAnimation() {
        if (!running) {
            running = true;
            binding.animationView.start();
            // The container is cleared before icons are rebuilt, so a new round does not stack on
            // icons left from an earlier one. Only bitmaps present at this moment are drawn; later
            // events show only on the next start.
            binding.iconContainer.removeAllViews();
            addFloatingIcons();
        } else {
            running = false;
            binding.animationView.stop();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(AppListEvent event) {
        // Events without an app or an icon are ignored; the rest add a bitmap copy of the icon to
        // the shared list.
        AppInfo info = event.currentApp;
        if (info == null || info.getAppIcon() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(event.currentApp.getAppIcon());
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        bitmapDrawables.add(drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running starts false, so the first attach starts the animation and lays out the icons.
        toggleAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(PathSizeEvent event) {
        // Events posted for any other path are ignored.
        if (!TextUtils.equals(TAG, event.path)) {
            return;
        }
        // A non-zero size while idle jumps straight to the result: animations stop, icons are
        // removed, and idle turns false, so a later animation end does nothing. A zero size
        // re-arms idle.
        if (event.size != 0) {
            if (idle) {
                idle = false;
                resultReady = true;
                binding.appBarLayout.setExpanded(false, true);
                binding.animationView.stop();
                binding.iconContainer.removeAllViews();
            }
        } else {
            idle = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping animationView and cancelling the endless spinner keeps both from running after
        // the activity is gone.
        binding.animationView.stop();
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item returns true; only home removes this activity through ActivityStack.
        if (id == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation finishes the activity and then lets the superclass handle the up action as
        // well.
        finish();
        return super.onSupportNavigateUp();
    }
}
