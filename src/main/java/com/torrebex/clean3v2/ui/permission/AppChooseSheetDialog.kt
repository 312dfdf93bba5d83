/*
 * Shows a bottom sheet with a two-column grid of launchable apps, and on confirm launches the
 * intent that AppDataAccess.buildPackageDirIntent builds for each checked package. show() first
 * asks the host activity for the list-reading permission. Only when that callback runs does it
 * load the app list, once per sheet, on an IO coroutine. The result is then published on the main
 * thread into a companion list that every instance shares. The select-all switch state lives in
 * selectAll and is handed to the adapter on every bind, so a reload keeps the user's choice. The
 * context must be a HostActivity, because both the permission request and the settings launch cast
 * to it.
 */
package com.torrebex.clean3v2.ui.permission

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrebex.clean3v2.databinding.AppMenuChooseSheetBinding
import com.torrebex.clean3v2.entity.AppData
import com.torrebex.clean3v2.ui.host.HostActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.AppDataAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppChooseSheetDialog(private val context: AppCompatActivity) :
    BottomSheetDialog(context) {

    /**
     * Set in onCreate. show() calls super.show() before anything can load, and Dialog.show() runs
     * onCreate on first display, so the progress bar is reachable by the time loadDataList uses
     * it.
     */
    lateinit var binding: AppMenuChooseSheetBinding

    private val adapter = AppChooseSheetAdapter(context)
    /**
     * Mirrors the switch so setData after an async reload applies the same selection mode as the
     * switch shows.
     */
    private var selectAll = false

    /**
     * Blocks a second load while one is running; reset in showAppList.
     */
    private var loading = false
    /**
     * Per instance while the list is shared, so a new sheet reloads even if an earlier one already
     * filled appList.
     */
    private var dataLoaded = false

    private fun loadDataList() {
        if (loading) {
            return
        }
        loading = true
        binding.progressbar.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            val tmpAppList = ArrayList<AppData>()
            // 获取全部可启动应用的应用列表
            val intent = Intent(Intent.ACTION_MAIN).apply {
                // filter for only launchable apps
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // One ResolveInfo comes back per launcher activity, so a package with two launcher
            // activities yields two entries.
            val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)

            for (resolveInfo in resolveInfoList) {
                try {
                    // System app means the FLAG_SYSTEM bit is set in the package's ApplicationInfo
                    // flags.
                    val isSystem =
                        (context.packageManager.getPackageInfo(
                            resolveInfo.activityInfo.packageName,
                            0
                        ).applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    val appName = resolveInfo.loadLabel(context.packageManager).toString()
                    val packageName = resolveInfo.activityInfo.packageName
                    val icon = resolveInfo.loadIcon(context.packageManager)
                    tmpAppList.add(AppData(appName, packageName, icon, isSystem))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                // The shared list is replaced on the main thread, where every sheet reads it, so
                // it never holds duplicates across reloads or a half-filled list.
                getApps().apply {
                    clear()
                    addAll(tmpAppList)
                }
                showAppList()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showAppList() {
        // Runs on the main thread from loadDataList; it clears the loading guard and marks this
        // sheet as loaded.
        adapter.setData(appList, selectAll)
        loading = false
        dataLoaded = true
        binding.progressbar.visibility = View.GONE
    }


    /**
     * The result comes back through HostActivity's settings launcher, not to this dialog.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun openAppSettings(packageName:String) {
        val intent = AppDataAccess.buildPackageDirIntent(packageName)
        (context as HostActivity).getSettingsLauncher.launch(intent)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppMenuChooseSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonRecyclerview.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AppChooseSheetDialog.adapter
        }
        // Binds whatever the shared list already holds, so a sheet opened after an earlier load
        // shows apps before its own reload finishes.
        adapter.setData(appList, selectAll)

        binding.chooseOkButton.setOnClickListener(::onConfirmClick)
        binding.systemSwitch.setOnCheckedChangeListener(::onSelectAllChanged)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet to full width; its height follows its content.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun show() {
        // The load happens inside the permission callback, so without the grant the list stays as
        // it was.
        super.show()
        (context as HostActivity).requestPermissionThen(
            "需授权读取应用列表权限，否则无法读取到需要授权的应用"
        ) {
            if (!dataLoaded)
                loadDataList()
        }
    }

    private fun onConfirmClick(@Suppress("unused") view: View) {
        // Below Android 13 confirm only dismisses; on 13 and later each checked item starts its
        // own settings launch in list order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (data in adapter.getCheckedItems())
                openAppSettings(data.packageName)
        }
        dismiss()
    }

    private fun onSelectAllChanged(@Suppress("unused") v: CompoundButton, isChecked: Boolean) {
        selectAll = isChecked
        adapter.refresh(isChecked)
    }

    companion object {
        /**
         * One list per process, mutated only on the main thread, and getApps hands out this same
         * mutable instance.
         */
        private val appList = ArrayList<AppData>()
        fun getApps() = appList
    }

}
