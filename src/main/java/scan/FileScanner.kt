/*
 * Walks a folder tree on the IO dispatcher inside the fragment's lifecycleScope, so the scan stops
 * with that lifecycle. It reports through the listener set beforehand: onDirectory from the IO
 * thread, onResult from the main thread.
 */
package scan

import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torrebex.clean3v2.ui.home.ScanListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the files of the external storage for a screen, in the screen's lifecycle: each folder is
 * reported as it is entered, then the whole file list. A new scan replaces one still running.
 */
class FileScanner private constructor(private val fragment: Fragment) {
    private var listener: ScanListener? = null
    private var job: Job? = null
    private var taskId = 0L

    fun setScanListener(listener: ScanListener) {
        this.listener = listener
    }

    fun startScan(root: File = Environment.getExternalStorageDirectory()) {
        job?.cancel()
        // Each scan gets a new id that is passed to onResult, so the listener can tell the current
        // scan's result from an older one.
        val id = ++taskId
        job = fragment.lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                val found = mutableListOf<File>()
                root.walkTopDown().forEach { if (it.isDirectory) listener?.onDirectory(it) else found.add(it) }
                found
            }
            // Once the job is cancelled, withContext throws when its block returns, so a replaced
            // scan never reaches this call.
            listener?.onResult(id, files)
        }
    }

    companion object {
        fun create(fragment: Fragment) = FileScanner(fragment)
    }
}
