/*
 * Empty default callbacks let a subclass override only the events it handles.
 */
package com.torrebex.clean3v2.ui.home

import java.io.File

/** What a FileScanner reports; a screen overrides the callbacks it needs. */
open class ScanListener {
    open fun onDirectory(directory: File) {}

    open fun onResult(taskId: Long, file: Any?) {}
}
