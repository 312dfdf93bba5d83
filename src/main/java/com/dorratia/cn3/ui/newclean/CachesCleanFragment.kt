/*
 * Works through the file paths queued in BaseApplication.pendingDeletePaths while a progress view
 * runs, then hands the summed size to the hosting CleanActivity. initViews shows how many paths
 * are queued and launches scanCaches on the IO dispatcher through safeLaunch. scanCaches passes
 * each existing file to deleteFile, switching to the main thread to update the percentage and,
 * when the "broadcast" argument is set, to send a media-scan broadcast.
 */
package com.dorratia.cn3.ui.newclean

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.dorratia.base.log.Logger
import com.dorratia.cn3.BaseApplication
import com.torrebex.antivirus.supercleaner.R
import com.dorratia.cn3.newbase.BaseFragment
import com.dorratia.cn3.newbase.deleteFile
import com.dorratia.cn3.newbase.fileLength
import com.dorratia.cn3.newbase.stringValue
import com.dorratia.cn3.newbase.safeLaunch
import com.dorratia.cn3.widget.CleanProgressView
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CachesCleanFragment : BaseFragment() {
    companion object {
        /**
         * The flag is stored under the "broadcast" key, which broadcastFlag reads back, defaulting
         * to false when arguments are absent.
         */
        fun newInstance(flag: Boolean = false): CachesCleanFragment {
            val f = CachesCleanFragment()
            f.arguments = Bundle().apply { putBoolean("broadcast", flag) }
            return f
        }
    }
    /**
     * Copies the shared list on first access; a null shared list gives an empty copy, so the loop
     * is skipped and the screen goes straight to 100%.
     */
    private val cachedPaths: List<String> by lazy {
        mutableListOf<String>().apply { addAll(BaseApplication.pendingDeletePaths.orEmpty()) }
    }
    private val broadcastFlag: Boolean by lazy { arguments?.getBoolean("broadcast") ?: false }

    override fun getLayoutRes() = com.torrebex.antivirus.supercleaner.R.layout.fragment_caches_clean

    override fun initViews(saved: Bundle?) {
        val chan = view!!.findViewById<CleanProgressView>(R.id.clean_progress)
        chan.startAnimation(-1)
        chan.setSubTitle("正在清理中")
        val countView = view!!.findViewById<TextView>(R.id.clean_cache_files_count)
        val fmt = String.format(
            requireContext().stringValue(com.torrebex.antivirus.supercleaner.R.string.total_clean_cache_file),
            cachedPaths.size
        )
        countView.text = fmt
        safeLaunch {
            initDispatcher = Dispatchers.IO
            block = { scanCaches() }
            onError = { Logger.error("Clean Cache error: $it") }
        }
    }

    override fun onDestroyView() { super.onDestroyView() }

    private suspend fun scanCaches() {
        var total = 0L
        delay(1000)
        val n = cachedPaths.size
        val instant = n < 200
        repeat(n) { i ->
            val j = cachedPaths[i]
            val f = File(j)
            if (f.exists()) {
                // Lists under 200 entries pause for a random time below 100 ms per file
                if (instant) delay(Random(System.currentTimeMillis()).nextLong(100))
                total += f.fileLength()
                f.deleteFile()
                withContext(Dispatchers.Main) {
                    val chan = view!!.findViewById<CleanProgressView>(R.id.clean_progress)
                    // The percentage uses the index before counting the current file, so with n =
                    // 4 the last file shows 75%, and 100% is set only after the loop.
                    val chan2 = i * 100 / n
                    chan.setTitle("$chan2%")
                    if (broadcastFlag) {
                        val ix = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        ix.data = Uri.fromFile(f)
                        requireContext().sendBroadcast(ix)
                    }
                }
            }
        }
        // Clearing the shared list after the loop means a later fragment does not process the same
        // paths again.
        BaseApplication.pendingDeletePaths = null
        withContext(Dispatchers.Main) {
            val chan = view!!.findViewById<CleanProgressView>(R.id.clean_progress)
            chan.setTitle("100%")
            chan.setSubTitle("清理完成")
            // The pause keeps the finished state visible before the result screen replaces it with
            // the accumulated total.
            delay(500)
            (activity as? CleanActivity)?.showResultFragment(total)
        }
    }
}
