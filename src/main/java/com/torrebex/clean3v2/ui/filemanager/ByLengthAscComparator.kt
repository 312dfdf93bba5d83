/*
 * Orders file trees by length, smallest first, using compareValues.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree

class ByLengthAscComparator : Comparator<FileTree> {
    override fun compare(o1: FileTree, o2: FileTree): Int {
        return compareValues(o1.length, o2.length)
    }
}
