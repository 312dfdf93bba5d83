/*
 * Dialog callback that does nothing when invoked, shared as one object.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.content.DialogInterface

object EmptyDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {}
}
