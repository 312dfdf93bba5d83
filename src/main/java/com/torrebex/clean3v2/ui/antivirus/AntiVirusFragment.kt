/*
 * Scans installed user apps for malware and lists the flagged ones, with actions to uninstall an
 * app or open its details. initView either restores earlier results from the view model or asks
 * for permission and runs startScan. startScan hashes each app and checks it against a bundled
 * package list or a remote lookup, then appends each result to one adapter on the main thread.
 * After every lookup ends, the flagged items are copied into the displayed adapter and into
 * virusResults. Uninstalling stores the package in the view model's keyword, and onResume uses it
 * to drop a removed app from the list.
 */
package com.torrebex.clean3v2.ui.antivirus

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentAntivirusBinding
import com.torrebex.clean3v2.entity.GreenChannel
import com.torrebex.clean3v2.entity.PackageList
import com.torrebex.clean3v2.entity.VirusCheckEntity
import com.torrebex.clean3v2.ui.result.ResultFragment
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertHelper
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import listener.ChooseListener
import logging.logcat
import settings.SettingsHelper
import util.HashUtils
import util.PermissionChecker
import util.VirusRepository

@AndroidEntryPoint
class AntiVirusFragment : Hilt_AntiVirusFragment<FragmentAntivirusBinding>() {
    /**
     * Loaded lazily on the first isGreenChannel call, so hostActivity must be available by then.
     */
    private val greenChannels: List<String> by lazy {
        GreenChannel.getGreenChannels(hostActivity)
    }

    private val viewModel by viewModels<AntivirusViewModel>()

    /**
     * Collects every scanned entity, clean or flagged, while startScan runs; it is not the adapter
     * bound to the list.
     */
    @Inject
    lateinit var virusCheckAdapter: VirusCheckAdapter

    /**
     * Bound to the list in initBinding and filled only with flagged items once the scan ends or
     * results are restored.
     */
    @Inject
    lateinit var virusAdapter: VirusCheckAdapter

    override fun getLayoutId() = R.layout.fragment_antivirus

    override fun initBinding() {
        mBinding.apply {
            fragment = this@AntiVirusFragment
            virusAdapter.clickListener = VirusCheckAdapter.OnVirusClickListener {
                uninstallVirus(it)
            }
            adapter = virusAdapter
        }
        // The binding's viewModel variable holds a click callback, not AntivirusViewModel; a tap
        // on position pos opens that item's details.
        mBinding.viewModel = ChooseListener { pos, view -> showVirusInfo(pos, view) }
    }

    private fun startScan() {
        val scope = lifecycleScope
        val dispatcher = Dispatchers.IO
        // The handler logs any exception that escapes the scan, including one rethrown by
        // awaitAll, on the IO dispatcher.
        scope.launch(CoroutineExceptionHandler { _, e ->
            scope.launch(dispatcher) {
                this@AntiVirusFragment.logcat { "request virus info error: $e" }
            }
        } + dispatcher) {
            // Inside supervisorScope, one failing async child does not cancel its siblings;
            // awaitAll still rethrows the first failure.
            supervisorScope {
                val manager = hostActivity.packageManager
                // hashes of apps whose lookup failed
                val failedHashes: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
                val jobs = mutableListOf<Deferred<Unit>>()
                // System apps and any package whose name starts with a green-channel entry are
                // skipped, so the progress max counts only the apps actually scanned.
                val packageInfoList = manager.getInstalledApplications(0).filter {
                    PermissionChecker.isUserApp(it) && !isGreenChannel(it)
                }

                // Progress is set per app from its index, so with 5 scanned apps it moves through
                // 0 to 4 against a max of 5.
                mBinding.scanProgress.max = packageInfoList.size

                packageInfoList.forEachIndexed { index, appInfo ->
                    val appName = appInfo.loadLabel(manager).toString()
                    // Hashing runs one app at a time in this loop on the IO thread; only the
                    // lookups inside async run concurrently. A missing hash becomes an empty
                    // string.
                    val sha1 = HashUtils.getFileHash(appInfo.sourceDir, "SHA-1") ?: ""
                    val sha256 = HashUtils.getFileHash(appInfo.sourceDir, "SHA-256") ?: ""
                    // A case-insensitive match in the bundled list marks the app as a virus with
                    // no remote lookup, and its desc becomes the entity's extra info.
                    val pkgData = findPackageData(appInfo.packageName)
                    val isVirus = pkgData != null
                    jobs.add(async {
                        withContext(Dispatchers.Main) {
                            mBinding.statusText.text = "正在扫描: ${appInfo.loadLabel(manager)}"
                            mBinding.scanProgress.progress = index
                        }
                        val entity: VirusCheckEntity? = if (isVirus) {
                            VirusCheckEntity(
                                appInfo.packageName,
                                appName,
                                appInfo.loadIcon(manager),
                                true,
                                pkgData!!.desc
                            )
                        } else {
                            try {
                                val result = VirusRepository.getInstance().checkVirus(sha1)
                                // The app counts as safe only when the reported positives count is
                                // exactly 0; for example, 0 gives a clean entry and 3 gives a
                                // flagged one. result.second is kept as the extra info.
                                val safe = result.first?.data?.multiengines?.positives == 0
                                VirusCheckEntity(
                                    appInfo.packageName,
                                    appName,
                                    appInfo.loadIcon(manager),
                                    !safe,
                                    result.second
                                )
                            } catch (e: Exception) {
                                // Both hashes of the app are queued for reporting whatever kind of
                                // exception occurred.
                                failedHashes.add(sha1)
                                failedHashes.add(sha256)
                                // A ScanException still lists the app as clean with empty info;
                                // any other exception leaves the app out of the results.
                                if (e is VirusRepository.ScanException) {
                                    VirusCheckEntity(
                                        appInfo.packageName,
                                        appName,
                                        appInfo.loadIcon(manager),
                                        false,
                                        ""
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                        if (entity != null) {
                            withContext(Dispatchers.Main) {
                                // Appending on the single main thread keeps concurrent jobs from
                                // reading and replacing the list at the same time.
                                virusCheckAdapter.setItems(virusCheckAdapter.items() + entity)
                            }
                        }
                    })
                }
                // Waiting here ensures every failed hash has been collected before the scan time
                // is saved and the report is sent.
                jobs.awaitAll()
                SettingsHelper.setLastScanTime(System.currentTimeMillis())
                if (failedHashes.isNotEmpty()) {
                    // The supervisor scope is passed along as the coroutine scope for the report.
                    VirusRepository.getInstance().reportHashes(failedHashes, this)
                }
                // The flagged items are taken from the collecting adapter and copied into the
                // displayed adapter and into virusResults, which lets initView restore them
                // without a rescan.
                val virusEntities = virusCheckAdapter.getVirusItems()
                withContext(Dispatchers.Main) {
                    mBinding.antiView.stopAnimation()
                    if (virusEntities.isNotEmpty()) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        virusAdapter.setItems(virusEntities.toList())
                        viewModel.virusResults.postValue(virusEntities.toList())
                    } else {
                        showNoVirus()
                    }
                }
            }
        }
    }

    private fun findPackageData(pkg: String): PackageList.PackageData? {
        // With an empty bundled list, every app falls through to the remote lookup.
        if (CleanerApplication.packageDataList.isEmpty()) return null
        CleanerApplication.packageDataList.forEach {
            // Names must match in full apart from case; the first matching entry wins.
            if (pkg.lowercase(Locale.ROOT) == it.name.lowercase(Locale.ROOT)) return it
        }
        return null
    }

    private fun isGreenChannel(app: ApplicationInfo): Boolean {
        greenChannels.forEach {
            // This is a prefix match: an entry "com.abc." matches "com.abc.x" but not "cn.com.abc.x".
            if (app.packageName.lowercase(Locale.ROOT).startsWith(it.lowercase(Locale.ROOT))) return true
        }
        return false
    }

    private fun requestPermission() {
        // When hasPermission returns true, the host asks through requestPermissionThen and starts
        // the scan in its callback. Otherwise a non-cancelable alert offers only a button that
        // navigates up.
        if (PermissionChecker.hasPermission(hostActivity)) {
            hostActivity.requestPermissionThen(
                "我们需要您授予【读取应用列表权限】，用于病毒扫描，是否授权？"
            ) {
                startScan()
            }
        } else {
            AlertHelper.alert(hostActivity, R.string.disconnect, R.string.dialog_hint) {
                setCancelable(false)
                setPositiveButton(R.string.dialog_ensure) {
                    navigateUp()
                }
            }.show()
        }
    }

    private fun showNoVirus() {
        mBinding.noVirusContainer.visibility = View.VISIBLE
        // The child transaction needs the fragment attached. commitAllowingStateLoss lets it
        // commit even if state has already been saved.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.no_virus, ResultFragment.newInstance(0xff00))
                .commitAllowingStateLoss()
        }
    }

    private fun uninstallVirus(entity: VirusCheckEntity) {
        with(hostActivity) {
            val pkg = entity.packageName
            // The package is saved before the system uninstall screen opens, so onResume can check
            // whether it is gone.
            viewModel.keyword = pkg
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg")))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.titleBar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Empty or missing results mean no earlier scan survives in the view model, so the
        // scanning view is shown and a new scan is requested.
        if (viewModel.virusResults.value.isNullOrEmpty()) {
            mBinding.run {
                scanProgress.progress = 0
                recyclerView.visibility = View.GONE
                antiView.visibility = View.VISIBLE
            }
            requestPermission()
        } else {
            viewModel.virusResults.value?.let { virusAdapter.setItems(it) }
            mBinding.run {
                recyclerView.visibility = View.VISIBLE
                antiView.visibility = View.GONE
            }
        }
    }

    private fun showVirusInfo(pos: Int, view: View) {
        // A position with no item does nothing. Otherwise the app name and extra info are passed
        // under the keys "title" and "info".
        virusAdapter.getItem(pos)?.let { entity ->
            findNavController().navigate(
                R.id.action_antiVirusFragment_to_virusInfoFragment,
                bundleOf("title" to entity.appName, "info" to entity.extraInfo)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The item is removed only when the stored package is no longer installed. Once the list
        // becomes empty, the no-virus view is shown.
        if (viewModel.keyword.isNotEmpty()) {
            val res = PermissionChecker.isAppInstalled(hostActivity, viewModel.keyword)
            if (!res) virusAdapter.removeByPackageName(viewModel.keyword)
            // This is set directly rather than posted, because onResume runs on the main thread.
            viewModel.virusResults.value = virusAdapter.getVirusItems()
            if (virusAdapter.getVirusItems().isEmpty()) showNoVirus()
        }
    }
}
