package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.CleanerApplication

/** Display names of known folders, from the bundled package list (name = a folder's encoded path). */
object PackageListNames {
    /** The description the package list gives for [encodedPath] (FileTree.encodedPath), or "" if none. */
    fun decodeName(encodedPath: String): String =
        CleanerApplication.packageDataList.firstOrNull { it.name == encodedPath }?.desc.orEmpty()
}
