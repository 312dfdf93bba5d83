package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.widget.ScanProgressDialog

/**
 * createProgressDialog: Creates the progress dialog shown while files are being processed.
 */
internal val CreateProgressDialog: () -> ScanProgressDialog = {
    ScanProgressDialog.newInstance(
        "正在处理中...",
        cancelable = false
    )
}
