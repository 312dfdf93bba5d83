/*
 * Keeps named flags, counters and times in one private preferences file named settings. A key
 * never written reads as false, 0 or 0L. Every write is applied asynchronously. init must run
 * before any other member is used.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/** The app's saved flags, counters and times (one SharedPreferences file). */
object SettingsHelper {
    /**
     * Any access before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        // Calling init again only points at the same file.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    private fun flag(key: String) = prefs.getBoolean(key, false)

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a read
     * right after a write sees the new value.
     */
    private fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A time of 0 means never recorded, for example before the first scan.
     */
    private fun time(key: String) = prefs.getLong(key, 0L)

    private fun setTime(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** Whether the user confirmed the permission guide of the first launch. */
    var isPermissionGranted: Boolean
        get() = flag("permission_granted")
        set(value) = setFlag("permission_granted", value)

    /** Splash launches so far. */
    var launchCount: Int
        get() = prefs.getInt("launch_count", 0)
        set(value) = prefs.edit().putInt("launch_count", value).apply()

    /** The first launch is the one that counted launch 1 (or none yet). */
    fun isFirstLaunch() = launchCount <= 1

    fun isRated() = flag("rated")

    /**
     * Writes the same rated key that isRated reads.
     */
    fun setRateDialogAgreed(agreed: Boolean) = setFlag("rated", agreed)

    fun getLastScanTime() = time("last_scan_time")

    fun setLastScanTime(time: Long) = setTime("last_scan_time", time)

    fun getLastCleanTime() = time("last_clean_time")

    fun setLastCleanTime(time: Long) = setTime("last_clean_time", time)

    fun getLastCoolTime() = time("last_cool_time")

    fun setLastCoolTime(time: Long) = setTime("last_cool_time", time)

    fun isStorageRationaleShown() = flag("storage_rationale_shown")

    /** Whether the Android/data guide screen has been shown. */
    fun isAndroidDataPromptShown() = flag("data_file_prompt_shown")

    /**
     * Writes the key that isAndroidDataPromptShown reads.
     */
    fun setDataFilePromptShown(shown: Boolean) = setFlag("data_file_prompt_shown", shown)

    /** Whether a folder grant was taken or its guide shown; either ends the guide. */
    fun isDataAccessGranted() = flag("data_access_granted")

    fun setDataAccessGranted(granted: Boolean) = setFlag("data_access_granted", granted)

    /**
     * Shares data_access_granted with setDataAccessGranted, so isDataAccessGranted cannot tell a
     * real grant from a prompt that was only shown.
     */
    fun setDataFolderPrompted(prompted: Boolean) = setFlag("data_access_granted", prompted)

    fun setDataUriSaved(saved: Boolean) = setFlag("data_uri_saved", saved)

    fun setFileAccessRequested(requested: Boolean) = setFlag("file_access_requested", requested)

    fun setAppDataRequested(requested: Boolean) = setFlag("app_data_requested", requested)

    /** Whether the app-data permission was asked for; the permission dialog then stops offering it. */
    fun hasDataPermission() = flag("data_permission_requested")

    /**
     * Writes the key that hasDataPermission reads.
     */
    fun setDataPermissionRequested(requested: Boolean) = setFlag("data_permission_requested", requested)

    /** Whether the file manager's permission prompt was shown. */
    var promptShown: Boolean
        get() = flag("prompt_shown")
        set(value) = setFlag("prompt_shown", value)

    /** Agreeing to the privacy terms is confirming the permission guide. */
    fun setPrivacyAgreed(agreed: Boolean) = setFlag("permission_granted", agreed)

    /**
     * Stored as an int under its own key, privacy_level.
     */
    fun setPrivacyLevel(level: Int) = prefs.edit().putInt("privacy_level", level).apply()

    fun setAutoUpdateEnabled(enabled: Boolean) = setFlag("auto_update", enabled)

    fun setNotificationEnabled(enabled: Boolean) = setFlag("notification", enabled)

    fun setLocationEnabled(enabled: Boolean) = setFlag("location", enabled)

    fun setDataCollectionEnabled(enabled: Boolean) = setFlag("data_collection", enabled)
}
