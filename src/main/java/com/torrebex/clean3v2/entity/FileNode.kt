/*
 * Represents one storage entry as a java.io.File, optionally paired with a Storage Access
 * Framework DocumentFile, and carries its display data and checked state. Copy, delete, rename and
 * parent lookup check documentFile first and fall back to the plain File, so a node built from a
 * document keeps using the document API. copyFile picks one of four recursive copy routines based
 * on the source kind and on whether the target is app data on Android R or later. Companion
 * factories build nodes from a File, a DocumentFile or a FileTree; the derived text properties
 * feed display and path encoding.
 */
package com.torrebex.clean3v2.entity

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import intents.getMimeType
import intents.openFile
import intents.openFileWithType

import com.bridaro.fo.FoHelper

import util.AppDataAccess
import documents.deleteDocument
import documents.formatTime
import documents.isAppData
import documents.writeDocumentInto
import documents.writeDocumentIntoFile
import documents.writeFileInto

import storage.StoragePaths

import dialogs.showListDialog

import logging.defaultLogger
import logging.errorInDebug

import java.io.File

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy, so fileChecked
 * is ignored by them; size and lastModified stay at -1 unless a factory or caller sets them.
 */
data class FileNode(
    val file: File,
    val documentFile: DocumentFile? = null,
    val remarkType: Int = 0,
    val remarkHint: String = "",
    var appName: String = "",
    var baseName: String = "",
    var size: Long = -1L,
    var lastModified: Long = -1L,
    var isFile: Boolean = false,
    var childrenSize: Int = 0,
    /**
     * 文件树 当前节点是目录时，children才有意义
     */
    var children: MutableList<FileNode> = mutableListOf(),
) {
    /**
     * 用于标记文件是否被选中了
     */
    var fileChecked = false

    val name: String
        get() = this.file.name

    /**
     * Prefers the document's parent so a document-backed node stays document-backed; otherwise it
     * wraps file.parentFile, and the non-null assertion throws for a path with no parent, such as
     * the file-system root.
     */
    val parent: FileNode
        get() {
            val parentDocument = this.documentFile?.parentFile
            if (parentDocument != null) {
                return documentFile2Node(parentDocument)
            }
            return file2Node(this.file.parentFile!!)
        }

    fun getAbsPath(): String = this.file.absolutePath

    /**
     * Splits shortPath on "/", drops blank segments and passes each remaining segment through
     * FoHelper.fx before rejoining them. For example, a shortPath of "/data/x/" yields segments
     * data and x, giving "/" + fx(data) + "/" + fx(x).
     */
    val encodedPath: String
        get() {
            val paths =
                shortPath.split("/")
                    .filter {
                        it.isNotBlank()
                    }.map {
                        FoHelper.fx(it)
                    }
            return "/${paths.joinToString(separator = "/")}"
        }

    /**
     * target is the destination directory, and the copy is placed inside it under this node's
     * name. On R and later, an app-data target is first resolved to a DocumentFile; if that yields
     * null, the copy silently does nothing. Any exception is only logged in debug builds, so
     * callers get no failure signal.
     */
    fun copyFile(context: Context, target: File) {
        try {
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                target.isAppData()
            ) {
                val targetRealDocumentFile = AppDataAccess.getDocumentFile(context, target) ?: return
                if (this.documentFile != null) {
                    copyDocumentToDocument(
                        context,
                        this.documentFile,
                        name,
                        targetRealDocumentFile
                    )
                } else {
                    copyFileToDocument(context, this.file, targetRealDocumentFile)
                }
            } else {
                if (this.documentFile != null) {
                    copyDocumentToFile(context, this.documentFile, name, target)
                } else {
                    copyFileToFile(this.file, target)
                }
            }
        } catch (e: Exception) {
            defaultLogger().errorInDebug { "copy file error: $e" }
        }
    }

    private fun copyDocumentToDocument(
        context: Context,
        currentDocumentFIle: DocumentFile,
        filename: String,
        parent: DocumentFile
    ) {
        // For a file, the new document's MIME type comes from the file name. If createFile or
        // createDirectory returns null, only that branch is abandoned, and the rest of the tree is
        // still copied.
        if (currentDocumentFIle.isFile) {
            val newDocFile = parent.createFile(
                getMimeType(filename),
                filename
            ) ?: return
            currentDocumentFIle.writeDocumentInto(context, newDocFile)
        } else {
            val newParent = parent.createDirectory(filename) ?: return
            val childNodes = currentDocumentFIle.listFiles()
            // A child whose name is null is copied under an empty name.
            childNodes.forEach { file ->
                copyDocumentToDocument(context, file, file.name ?: "", newParent)
            }
        }
    }

    /**
     * Follows the same recursion as copyDocumentToDocument. If listFiles returns null, for example
     * for an unreadable directory, the directory is still created but left empty.
     */
    private fun copyFileToDocument(context: Context, file: File, parent: DocumentFile) {
        if (file.isFile) {
            val newDocFile = parent.createFile(
                getMimeType(file.name),
                file.name
            ) ?: return
            file.writeFileInto(context, newDocFile)
        } else {
            val newParent = parent.createDirectory(file.name) ?: return
            val childNodes = file.listFiles()
            childNodes?.forEach {
                copyFileToDocument(context, it, newParent)
            }
        }
    }

    private fun copyDocumentToFile(
        context: Context,
        currentDocumentFIle: DocumentFile,
        filename: String,
        parent: File
    ) {
        // The target file is created empty before the document's bytes are written into it.
        // Directories that already exist are reused, so copying into an existing tree merges the
        // two.
        if (currentDocumentFIle.isFile) {
            val targetFile = File(parent, filename)
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
            currentDocumentFIle.writeDocumentIntoFile(context, targetFile)
        } else {
            val targetFile = File(parent, filename)
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
            val childNodes = currentDocumentFIle.listFiles()
            childNodes.forEach { file ->
                copyDocumentToFile(context, file, file.name ?: "", targetFile)
            }
        }
    }

    /**
     * Existing directories are merged into rather than replaced, and an existing file with the
     * same name is overwritten by copyTo.
     */
    private fun copyFileToFile(source: File, target: File) {
        if (source.isFile) {
            val targetFile = File(target, source.name)
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
            // the target was just created above, so it has to be overwritten
            source.copyTo(targetFile, overwrite = true)
        } else {
            val targetFile = File(target, source.name)
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
            val childNodes = source.listFiles()
            childNodes?.forEach {
                copyFileToFile(it, targetFile)
            }
        }
    }

    /**
     * 删除自身，并重建节点，移除其子节点
     */
    fun deleteFileAndRecreate() {
        // Leaves an empty entry with the same name and kind. The isFile field, not the entry on
        // disk, decides whether a file or a directory is recreated; the document branch recreates
        // it in the same parent with a wildcard MIME type.
        if (this.documentFile != null) {
            this.documentFile.deleteDocument()
            if (this.isFile) {
                this.documentFile.parentFile?.createFile("*/*", this.name)
            } else {
                this.documentFile.parentFile?.createDirectory(this.name)
            }
        } else {
            this.file.deleteRecursively()
            if (this.isFile) {
                this.file.createNewFile()
            } else {
                this.file.mkdirs()
            }
        }
    }

    /**
     * The value returned is the result of whichever delete ran; the File branch removes a
     * directory together with its contents.
     */
    fun deleteFile() = if (this.documentFile != null) {
        this.documentFile.deleteDocument()
    } else {
        this.file.deleteRecursively()
    }

    fun renameFile(newName: String): Boolean {
        if (this.documentFile != null) {
            return this.documentFile.renameTo(newName)
        }
        // The new name stays in the same parent directory; failure is reported as false rather
        // than thrown.
        return this.file.renameTo(File(file.parentFile, newName))
    }

    /**
     * Directories are ignored. A blank authority becomes the package name plus ".fileprovider",
     * e.g. "com.a" gives "com.a.fileprovider". That authority must match a FileProvider that
     * covers this path, otherwise getUriForFile throws IllegalArgumentException.
     */
    fun shareFile(context: Context, authority: String = "") {
        if (!this.isFile) return
        val authorityRealValue = if (authority.isBlank()) {
            context.packageName + ".fileprovider"
        } else authority
        val uri = FileProvider.getUriForFile(context, authorityRealValue, this.file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 临时授权
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "application/octet-stream"
        }
        context.startActivity(intent)
    }

    fun viewFile(context: Context) {
        // The callback passed as onChooserShow lets the user pick a broad type by hand and reopens
        // the file with it.
        context.openFile(
            this.file, onChooserShow = { file ->
                val arrays = arrayOf("文本", "图片", "音频", "视频")
                showListDialog(
                    context,
                    "选择文件类型",
                    arrays.asList()
                ) { _, which ->
                    val type = when (which) {
                        // Indices 0 to 2 follow the label order; any other index falls through to
                        // video.
                        0 -> "text/*"
                        1 -> "image/*"
                        2 -> "audio/*"
                        else -> "video/*"
                    }
                    context.openFileWithType(file, type)
                }
            }
        )
    }

    /**
     * Comparison ignores case. The result is true when the node sits directly inside the primary
     * restricted path, or when the node is itself one of the dangerous directories. Deeper
     * descendants match neither test.
     */
    val inDangerous: Boolean
        get() {
            if (this.file.parentFile?.absolutePath?.lowercase() == StoragePaths.primaryRestrictedPath().lowercase()) {
                return true
            }
            val list = StoragePaths.dangerousDirs()
            for (item in list) {
                if (item.absolutePath.lowercase() == this.file.absolutePath.lowercase()) return true
            }
            return false
        }

    /**
     * The result is lowercased. The external storage root is removed, and then a leading
     * "/android" (8 characters) is stripped. Example: "/storage/emulated/0/Android/data/x" with
     * root "/storage/emulated/0" becomes "/android/data/x", then "/data/x".
     */
    private val shortPath
        get() = run {
            val sourcePath = this.file.absolutePath.lowercase()
            val parentPath =
                Environment.getExternalStorageDirectory().absolutePath.lowercase()
            val localPath = sourcePath.replace(parentPath, "")
            if (localPath.startsWith("/android")) {
                return@run localPath.substring(8)
            }
            return@run localPath
        }

    val extraInfo: String
        get() {
            // Directories get their child count as a prefix, e.g. childrenSize 3 gives "3项  "
            // followed by the formatted time; files show only the time.
            val prefix = if (this.isFile) "" else "${childrenSize}项  "
            return prefix + formatTime(lastModified, "yyyy-MM-dd HH:mm")
        }

    val remarkName: String
        get() = this.appName.takeUnless {
            it.isBlank()
        } ?: this.baseName

    companion object {
        /**
         * The node keeps the defaults isFile false and size and lastModified at -1.
         */
        fun file2Node(file: File): FileNode = FileNode(file = file)

        @TargetApi(Build.VERSION_CODES.R)
        fun documentFile2Node(documentFile: DocumentFile): FileNode {
            return FileNode(
                file = AppDataAccess.toFile(documentFile),
                documentFile = documentFile
            )
        }

        /**
         * Normal files get no DocumentFile. Directories are wrapped with fromTreeUri and other
         * entries with fromSingleUri. Length, modification time and child count are copied from
         * the tree.
         */
        fun fileTree2Node(context: Context, tree: FileTree): FileNode = FileNode(
            file = File(tree.path),
            documentFile = if (tree.isNormalFile) {
                null
            } else if (tree.isDirectory) {
                DocumentFile.fromTreeUri(context, tree.uri)
            } else {
                DocumentFile.fromSingleUri(context, tree.uri)
            },
            size = tree.length,
            lastModified = tree.lastModified,
            childrenSize = tree.children.size,
            isFile = !tree.isDirectory()
        )
    }

}
