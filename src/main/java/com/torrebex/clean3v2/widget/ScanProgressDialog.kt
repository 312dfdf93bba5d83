/*
 * Shows a progress dialog. Its message, cancelability, ellipsis side and cancel control come from
 * the arguments Bundle written by newInstance, read lazily once when the view is set up. The shown
 * flag guards against a second show: showDefault checks it together with the dialog state and sets
 * it, initView sets it, and onDismiss and dismissIfShowing clear it. The cancel control is
 * titleText, whose click dismisses the dialog.
 */
package com.torrebex.clean3v2.widget

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.DialogScanProgressBinding
import com.kk.android.comvvmhelper.ui.BaseDialogFragment

import v4.DialogWidth

@DialogWidth(widthFraction = 0.75f)
class ScanProgressDialog : BaseDialogFragment<DialogScanProgressBinding>() {

    private var shown: Boolean = false

    private val loadingMsgLazy = lazy {
        arguments?.getString("loadingMsg") ?: "..."
    }

    private val cancelableLazy = lazy {
        // Bundle.getBoolean returns false for a missing key, so this elvis default applies only
        // when arguments is null; the same holds for showCancel's true default.
        arguments?.getBoolean("cancelable") ?: false
    }

    private val ellipseTypeLazy = lazy {
        // Here 0 maps to START, while newInstance writes 1, which maps to MIDDLE, by default.
        arguments?.getInt("msgEllipseType") ?: 0
    }

    private val showCancelLazy = lazy {
        arguments?.getBoolean("showCancel") ?: true
    }

    interface ScanCallback

    fun showDefault(manager: FragmentManager, tag: String = "scan_progress") {
        // All three checks must pass, because show commits a new add of this fragment.
        val alreadyShowing = dialog?.let { it.isShowing } ?: false
        if (!alreadyShowing && !this.isAdded && !shown) {
            show(manager, tag)
            shown = true
        }
    }

    companion object {
        fun newInstance(
            msg: String = "",
            cancelable: Boolean = false,
            ellipseType: Int = 1,
            showCancel: Boolean = true,
            listener: ScanCallback? = null
        ): ScanProgressDialog {
            return ScanProgressDialog().apply {
                arguments = bundleOf(
                    "loadingMsg" to msg,
                    "cancelable" to cancelable,
                    "msgEllipseType" to ellipseType,
                    "showCancel" to showCancel
                )
                setListener(listener)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ScanProgressDialog.setListener(listener: ScanCallback?) {
            // The callback is not kept.
        }

        private fun ScanProgressDialog.onCancelClick(view: View?) {
            dismissIfShowing()
        }
    }

    override fun layoutId(): Int = R.layout.dialog_scan_progress

    override fun initView(view: View, savedInstanceState: Bundle?) {
        isCancelable = readCancelable()
        shown = true
        mBinding.statusText.text = getLoadingMessage()
        mBinding.statusText.ellipsize = when (getEllipseType()) {
            0 -> TextUtils.TruncateAt.START
            1 -> TextUtils.TruncateAt.MIDDLE
            else -> TextUtils.TruncateAt.END
        }
        mBinding.titleText.isVisible = shouldShowCancel()
        mBinding.titleText.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    fun dismissIfShowing() {
        if (isDialogShowing()) {
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
            shown = false
        }
    }

    private fun readCancelable(): Boolean = cancelableLazy.value
    private fun getEllipseType(): Int = ellipseTypeLazy.value
    private fun getLoadingMessage(): String = loadingMsgLazy.value
    private fun shouldShowCancel(): Boolean = showCancelLazy.value

    /**
     * Parsed as (dialog?.isShowing ?: false) && shown, so a missing dialog counts as not showing.
     */
    private fun isDialogShowing(): Boolean = dialog?.isShowing ?: false && shown

}
