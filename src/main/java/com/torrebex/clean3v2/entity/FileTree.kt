/*
 * Models one node of a storage tree: a file or directory with its path, uri, size, timestamps and
 * labels, linked to its parent and holding its children. Size changes made at a node are repeated
 * on every ancestor up to the parentless root. Nodes with isNormalFile set are copied, deleted and
 * renamed through java.io.File, and other nodes through a DocumentFile built from uri. Path checks
 * compare lowercased paths with directories from StoragePaths, while viewing and sharing hand the
 * file to other apps.
 */
package com.torrebex.clean3v2.entity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile

import opener.FileOpener

import com.bridaro.fo.FoHelper

import storage.StoragePaths

import util.FileSizeFormatter

import java.io.File
import java.util.Locale

import dialog.DialogHelper

/**
 * Because the body overrides equals and hashCode, the data-class versions do not apply; copy()
 * rebuilds file from path and resets fileChecked to false.
 */
data class FileTree(
    val path: String,
    var uri: Uri,
    var parent: FileTree?,
    var name: String = "", //文件名
    var length: Long = 0L,
    var lastModified: Long = 0, //最后修改时间
    var isDirectory: Boolean = false,
    var isNormalFile: Boolean = true, //是否是正常扫描到的文件
    var children: MutableList<FileTree> = mutableListOf(),
    val remarkType: Int = 0,
    var remarkHint: String = "",
    var appName: String = "",
    var baseName: String = "",
    var lowercasePath:String = "",
) {
    init {
        // 始终以 path 的小写形式覆盖传入值
        lowercasePath = path.lowercase()
    }

    /**
     * Computed once at construction, so assigning isDirectory later does not change it.
     */
    val isFile = !isDirectory
    var fileChecked = false
    var file: File = File(path)

    /**
     * Only positive amounts count; adding 100 to a file raises it, its directory and every
     * ancestor by 100 each.
     */
    fun addLength(length: Long) {
        if (length > 0) {
            this.length += length
            this.parent?.addLength(length)
        }
    }

    /**
     * The amount is clamped to this node's length, and the clamped amount is what the parent
     * loses: with length 50, reducing by 80 leaves 0 here and takes 50 from each ancestor.
     */
    fun reduceLength(length: Long) {
        var len = length
        if (len > this.length) {
            len = this.length
        }
        if (length > 0) {
            this.length -= len
            this.parent?.reduceLength(len)
        }
    }

    /**
     * 获取绝对路径
     */
    fun getAbsPath() = path

    /**
     * 获取编码路径
     */
    val encodedPath: String
        get() {
            // Empty segments are dropped, each remaining segment is lowercased and passed through
            // FoHelper.fx, and the results are joined under a leading "/"; "/data/x" yields the
            // segments "data" and "x".
            return "/" + getShortPath().split("/")
                .filter { !it.isBlank() }
                .joinToString("/") {
                    FoHelper.fx(it.lowercase(Locale.ROOT))
                }
        }

    private fun getShortPath(): String {
        // Every occurrence of the lowercased external-storage root is removed, then a leading
        // "/android" (8 characters) is cut off: with root /storage/emulated/0,
        // "/storage/emulated/0/Android/data/x" becomes "/android/data/x", then "/data/x".
        var ret = file.absolutePath.lowercase(Locale.ROOT)
        ret = ret.replace(
            Environment.getExternalStorageDirectory().absolutePath.lowercase(Locale.ROOT),
            ""
        )
        if (ret.startsWith("/android")) {
            ret = ret.substring(8)
        }
        return ret
    }

    /**
     * 是否为危险文件夹
     */
    val inDangerous: Boolean
        get() {
            // True for a direct child of the primary restricted directory, or for a path equal to
            // one of the dangerous directories; a root has no parent, so only the second test can
            // match it.
            return parent?.lowercasePath == (StoragePaths.primaryRestrictedPath().lowercase())
                    || StoragePaths.dangerousDirs().any { it.absolutePath.lowercase() == lowercasePath }
        }

    val extraInfo: String
        get() {
            // For a directory with three children the text starts with "3项  "; for a file it
            // starts empty, and both add the modification time.
            return ((if (isFile) "" else ("${children.size}项  "))
                    + FileSizeFormatter.formatTime(lastModified,  "yyyy-MM-dd HH:mm"))
        }

    /**
     * Android 11 及以上时，本对象路径是否以 StoragePaths 给出的受限目录开头
     */
    val onRData: Boolean
        get() = getAbsPath().onRData

    /**
     * Android 11 及以上时，路径是否以 StoragePaths 给出的受限目录开头
     */
    val String.onRData: Boolean
        get() {
            // Below Android 11 no path counts as restricted; from 11 on, the lowercased path is
            // tested as a prefix against both restricted paths.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                false
            } else lowercase().run {
                startsWith(StoragePaths.primaryRestrictedPath().lowercase()) || startsWith(StoragePaths.secondaryRestrictedPath().lowercase())
            }
        }

    fun getRemarkName(): String {
        // This name also takes part in equals and hashCode.
        return if (appName.isBlank()) baseName else appName
    }

    /**
     * copyToFile注意目标文件夹存在
     */
    fun copyTo(context: Context, target: FileTree) {
        // A restricted target makes the copy a silent no-op, with no result reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && target.onRData) {
            return
        }
        copyToFile(context, target.file)
    }

    /**
     * 将此文件树的内容拷贝到file目录下
     */
    private fun copyToFile(context: Context, file: File) {
        // Normal files use java.io.File. A file of the same name in the destination is replaced,
        // as the document path below does.
        if (isNormalFile) {
            if (this.file.isFile) {
                this.file.copyTo(File(file, this.file.name), overwrite = true)
            } else {
                val targetFile = File(file, this.file.name)
                if (!targetFile.exists()) {
                    targetFile.mkdirs()
                }
                children.forEach {
                    it.copyToFile(context, targetFile)
                }
            }
        } else if (isDirectory) {
            // Non-normal directories use name rather than the file name, and each child then picks
            // its copy route by its own isNormalFile.
            val targetFile = File(file, name)
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
            children.forEach {
                it.copyToFile(context, targetFile)
            }
        } else {
            val targetFile = File(file, name)
            // If fromSingleUri returns null, nothing is copied.
            DocumentFile.fromSingleUri(context, uri)?.let {
                FileSizeFormatter.copyDocumentToFile(it, context, targetFile)
            }
        }
    }

    fun deleteFileAndRecreate(context: Context) {
        val doc =
            if (isNormalFile) {
                null
            } else {
                DocumentFile.fromSingleUri(context, uri)
            }
        if (null != doc) {
            FileSizeFormatter.deleteDocument(doc)
            if (isFile) {
                doc.parentFile?.createFile("*/*", name)
            } else {
                doc.parentFile?.createDirectory(name)
            }
        } else {
            // The subtree is removed and an empty file or directory is left at the same path;
            // length and children of this node are not changed here.
            file.deleteRecursively()
            if (isFile) {
                file.createNewFile()
            } else {
                file.mkdirs()
            }
        }
    }

    fun deleteFile(context: Context) {
        val doc =
            if (isNormalFile) {
                null
            } else {
                DocumentFile.fromSingleUri(context, uri)
            }
        if (null != doc) {
            FileSizeFormatter.deleteDocument(doc)
        } else {
            // Only the storage is touched; length and children stay as they were.
            file.deleteRecursively()
        }
    }

    fun renameFile(context: Context, newName: String): Boolean {
        val doc = if (isNormalFile) null else DocumentFile.fromSingleUri(context, uri)
        // The rename stays in the same parent directory; java.io is used whenever doc is null,
        // including when no document could be built.
        return doc?.renameTo(newName) ?: file.renameTo(File(file.parentFile, newName))
    }

    fun viewFile(context: Context) {
        FileOpener.openFile(
            context,
            file,
            onPreOpenIntent = { fileToOpen ->
                DialogHelper.showListDialog(context,
                    title = "选择文件类型",
                    items = arrayOf(
                        "文本", "图片", "音频", "视频"
                    ).toList(),
                    onItemClick = { _, which ->
                        val contentType = when (which) {
                            0 -> "text/*"
                            1 -> "image/*"
                            // Indexes 0 to 2 pick text, image and audio; any other index opens the
                            // file as video.
                            2 -> "audio/*"
                            else -> "video/*"
                        }
                        FileOpener.openFileAs(context, fileToOpen, contentType)
                    })
            }
        )
    }

    fun shareFile(context: Context, authority: String = "") {
        // Directories return without sharing anything.
        if (!isFile) {
            return
        }
        // A blank authority falls back to the package name plus ".fileprovider"; FileProvider
        // throws IllegalArgumentException for a file outside the paths that authority covers.
        val data = FileProvider.getUriForFile(
            context,
            if (authority.isBlank()) context.packageName + ".fileprovider" else authority,
            file
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, data)
        intent.type = "application/octet-stream"
        context.startActivity(intent)
    }

    companion object {
        /**
         * The root has no parent and starts at length 0, so its size grows only through addLength
         * calls from descendants.
         */
        fun createRootFileTree(): FileTree {
            val root = Environment.getExternalStorageDirectory()
            return FileTree(
                root.path,
                uri = root.toUri(),
                null,
                name = root.name,
                length = 0,
                root.lastModified(),
                root.isDirectory,
                true
            )
        }
    }

    /**
     * Equality looks only at path, child count and remark name, so two nodes with different
     * lengths or uris can still be equal; hashCode reads the same three, and never the parent or
     * the children themselves, which point back at this node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileTree

        if (path != other.path) return false
        if (children.size != other.children.size) return false
        if (this.getRemarkName() != other.getRemarkName()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + children.size
        result = 31 * result + getRemarkName().hashCode()
        return result
    }

}
