/*
 * Fills the display fields of one tree: its base name is decoded from the encoded path. A tree
 * directly under the storage root gets the name of the app whose package name equals its name, or
 * an empty string if none matches. Dangerous trees get a cautionary remark.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree
import storage.StoragePaths

class ResolveTreeInfo(
    private val tree: FileTree,
    private val fragment: FileManagerFragment
) {
    suspend fun resolve(): FileTree {
        tree.baseName = fragment.packageHelper.decodeName(tree.encodedPath)
        if (tree.parent?.lowercasePath == StoragePaths.rootPath.lowercase()) {
            tree.appName = fragment.appPermissions.firstOrNull { it.packageName == tree.name }?.appName.orEmpty()
        }
        if (tree.inDangerous) {
            tree.remarkHint = "备注：谨慎清理"
        }
        return tree
    }
}
