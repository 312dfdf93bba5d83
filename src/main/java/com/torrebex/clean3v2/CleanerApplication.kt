/*
 * Application class that, at startup, initializes SettingsHelper and reads the tracking config
 * into umTrack before any screen runs. The companion fields are mutable state shared across the
 * process. The screens set and read them directly, and this class does no synchronization on them.
 */
package com.torrebex.clean3v2

import com.dorratia.cn3.config.ConfigLoader
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.entity.PackageList
import com.torrebex.clean3v2.entity.UmTrack
import dagger.hilt.android.HiltAndroidApp
import settings.SettingsHelper

/**
 * The manifest's application. Its component is built by Hilt_CleanerApplication; the companion
 * holds what the screens share for the life of the process.
 */
@HiltAndroidApp
class CleanerApplication : Hilt_CleanerApplication() {

    override fun onCreate() {
        super.onCreate()
        SettingsHelper.init(this)
        // Copies the loaded config's app key, channel and push secret into a new UmTrack, which
        // replaces the empty default.
        umTrack = ConfigLoader.loadConfig(this).let { UmTrack(it.appKey, it.channel, it.pushSecret) }
    }

    companion object {
        /** Set once the splash screen has started the ad and analytics SDKs in this process. */
        var isSdkInitialized = false

        /** Umeng's app key, channel and push secret (asset umeng_config.json). */
        var umTrack = UmTrack()

        /** Package names of the bundled package list, kept out of the scans. */
        var excludedPackages: List<String> = emptyList()

        /** The bundled package list (PackageLoader): packages the antivirus scan reports. */
        var packageDataList: List<PackageList.PackageData> = emptyList()

        /** The trees of the last storage scan: what every clean screen reads and updates. */
        var fileTrees: List<FileTree> = emptyList()

        /** The package names of the green channel, kept out of the antivirus scan. */
        var cachedGreenChannels: MutableList<String> = mutableListOf()

        /** Paths the user picked in the file manager. */
        val selectedPathList: MutableList<String> = mutableListOf()
    }
}
