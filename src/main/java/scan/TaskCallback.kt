/*
 * Both calls of one scan carry the same workerId, and onTaskFinished follows all of that scan's
 * updates.
 */
package scan

import com.torrebex.clean3v2.entity.FileTree

/** Progress and result of one storage scan, reported from the scan's worker thread. */
interface TaskCallback {
    fun onTaskUpdate(workerId: String, task: TaskInfo)

    fun onTaskFinished(workerId: String, resultTreeList: List<FileTree>)
}
