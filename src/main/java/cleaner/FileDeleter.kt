/*
 * Keeps one shared deleter that removes trees from storage and then detaches them from the
 * in-memory tree, so sizes and listings match what is left.
 */
package cleaner

import android.content.Context
import com.torrebex.clean3v2.entity.FileTree

/**
 * Deletes scanned file trees from storage: normal files through java.io.File, the others through
 * DocumentFile from the tree's uri (see [FileTree.deleteFile]).
 */
class FileDeleter private constructor() {

    /**
     * Deletes every tree of [trees] and takes it out of the scanned tree: its length is subtracted
     * from it and its ancestors, and it is removed from its parent's children. Runs on the calling
     * thread, so callers call it off the main thread; [callback], if any, runs once all are done.
     */
    fun delete(trees: List<FileTree>, context: Context, callback: (() -> Unit)?) {
        trees.forEach { tree ->
            tree.deleteFile(context)
            tree.reduceLength(tree.length)
            // A parent with a null children list is skipped.
            tree.parent?.children?.remove(tree)
        }
        // Runs on the deleting thread after every tree is done. With an empty list it runs at
        // once.
        callback?.invoke()
    }

    companion object {
        /**
         * Java callers reach the same object through the field or through getInstance.
         */
        @JvmField
        val instance = FileDeleter()

        @JvmStatic
        fun getInstance(): FileDeleter = instance
    }
}
