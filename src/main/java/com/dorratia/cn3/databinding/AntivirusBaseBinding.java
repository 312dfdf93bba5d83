/*
 * Holds the views of the antivirus layout as public final fields, so the screen can reach them
 * without looking them up by id. The subclass supplies every view through the constructor, once,
 * and the fields never change after that.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AntivirusBaseBinding extends android.databinding.ViewDataBinding {
    public final LinearLayout llVirus;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final com.dorratia.cn3.widget.radar.RadarScanView radarScan;
    public final com.dorratia.cn3.widget.VirusScanView scanView;
    public final RelativeLayout scanPage;
    public final com.dorratia.cn3.widget.radar.RandomTextView randomText;
    public final FrameLayout safetyContainer;
    public final android.support.v7.widget.Toolbar topBar;
    public final android.support.v7.widget.RecyclerView virusList;

    /**
     * The subclass passes 0 as _localFieldCount, since this layout watches no observable fields.
     * The view arguments arrive in alphabetical order of their names, which is the order the
     * subclass must follow.
     */
    protected AntivirusBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBar, LinearLayout llVirus, com.dorratia.cn3.widget.radar.RadarScanView radarScan, com.dorratia.cn3.widget.radar.RandomTextView randomText, FrameLayout safetyContainer, com.dorratia.cn3.widget.VirusScanView scanView, TextView scanFile, RelativeLayout scanPage, android.support.v4.widget.NestedScrollView scrollView, android.support.v7.widget.Toolbar topBar, android.support.v7.widget.RecyclerView virusList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVirus = llVirus;
        this.radarScan = radarScan;
        this.randomText = randomText;
        this.safetyContainer = safetyContainer;
        this.scanView = scanView;
        this.scanPage = scanPage;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.virusList = virusList;
    }
}
