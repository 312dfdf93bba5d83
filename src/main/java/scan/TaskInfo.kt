package scan

import java.io.File

/** A scan's progress: the file it is visiting and how many it has visited. */
data class TaskInfo(val currentFile: File, val scannedCount: Int)
