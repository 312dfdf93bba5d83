/*
 * Runs each scan as a task on one shared worker thread, so scans queue in the order they were
 * submitted. submit names the scan, counts every entry that buildTree reports, and passes the flat
 * node list to the callback.
 */
package scan

import android.app.Activity
import androidx.core.net.toUri
import com.torrebex.clean3v2.entity.FileTree
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Scans storage into FileTree trees on a worker thread: each directory's tree holds its children,
 * and every node's length is the size of the files below it. A scan's result lists every node it
 * visited, the scanned folder first, as the screens read the scanned files from one flat list.
 */
class TaskManager private constructor() {
    private val executor = Executors.newSingleThreadExecutor()
    private val workerIds = AtomicInteger()

    /** Scans the whole external storage, from its root tree. */
    fun scanAll(activity: Activity, callback: TaskCallback) {
        submit(callback) { report -> buildTree(FileTree.createRootFileTree(), report) }
    }

    /** Scans [tree]'s folder again, in place: its children and lengths are rebuilt. */
    fun scanTree(tree: FileTree, activity: Activity, callback: TaskCallback) {
        submit(callback) { report ->
            tree.reduceLength(tree.length)
            // The node's length was first lowered by its own value. A file node regains its size
            // on the next line, because buildTree adds no length for a node it cannot list.
            tree.children.clear()
            if (!tree.isDirectory) tree.addLength(File(tree.path).length())
            buildTree(tree, report)
        }
    }

    private fun submit(callback: TaskCallback, scan: ((File) -> Unit) -> List<FileTree>) {
        // Ids run scan-1, scan-2 and so on across the process, since the single manager is shared.
        val workerId = "scan-" + workerIds.incrementAndGet()
        executor.execute {
            var count = 0
            // Folders and files both count. A root with two files and one folder of three files
            // gives six updates, the last with count 6.
            val result = scan { file -> callback.onTaskUpdate(workerId, TaskInfo(file, ++count)) }
            callback.onTaskFinished(workerId, result)
        }
    }

    private fun buildTree(root: FileTree, report: (File) -> Unit): List<FileTree> {
        val nodes = mutableListOf<FileTree>()
        // The walk is breadth-first. A folder joins the result when it leaves the queue, a file as
        // soon as it is listed, so a root holding a/ and b.txt yields [root, b.txt, a, …].
        val pending = ArrayDeque<FileTree>().apply { add(root) }
        while (pending.isNotEmpty()) {
            val node = pending.removeFirst()
            nodes.add(node)
            // listFiles returns null for a file or an unreadable folder; such a node stays in the
            // result with no children.
            val entries = File(node.path).listFiles() ?: continue
            // listFiles has no set order, so sorting by lower-cased name keeps the children and
            // the reports repeatable.
            for (entry in entries.sortedBy { it.name.lowercase() }) {
                report(entry)
                val child = FileTree(entry.path, entry.toUri(), node, entry.name, 0L, entry.lastModified(),
                    entry.isDirectory, true)
                node.children.add(child)
                if (entry.isDirectory) pending.add(child) else {
                    child.addLength(entry.length())
                    nodes.add(child)
                }
            }
        }
        return nodes
    }

    companion object {
        private val manager = TaskManager()

        fun get() = manager
    }
}
