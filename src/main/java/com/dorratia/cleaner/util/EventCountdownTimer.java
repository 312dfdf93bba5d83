/*
 * Counts down and posts the remaining whole seconds for its tag as a PathSizeEvent on the default
 * EventBus on every tick, then posts 0 when the countdown ends.
 */
package com.dorratia.cleaner.util;

import android.os.CountDownTimer;

import com.dorratia.base.log.Logger;
import com.dorratia.cn3.event.PathSizeEvent;

import org.greenrobot.eventbus.EventBus;

public class EventCountdownTimer extends CountDownTimer {
    String tag;

    public EventCountdownTimer(long millisInFuture, long countDownInterval, String tag) {
        super(millisInFuture, countDownInterval);
        this.tag = tag;

    }

    /**
     * Starts as true, so a timer that has not ticked yet reports finished; onTick clears it and
     * onFinish sets it again.
     */
    boolean finished = true;

    /**
     * 定时器是否结束
     */
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onFinish() {
        Logger.log("倒计时结束");
        EventBus.getDefault().post(new PathSizeEvent(tag, 0L));
        finished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left posts 4.
        long leftTime = millisUntilFinished / 1000;
        Logger.log("倒计时开始" + leftTime);
        EventBus.getDefault().post(new PathSizeEvent(tag, leftTime));
        finished = false;
    }
}
