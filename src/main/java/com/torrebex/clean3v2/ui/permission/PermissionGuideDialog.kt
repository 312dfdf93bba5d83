/*
 * Shows a non-cancelable dialog that lists requested permissions and a block of text with three
 * tappable policy links, then reports the user's choice to an optional listener. The companion
 * show() puts the items and the inner flag into the arguments bundle, and the lazy properties read
 * them back when first used. initView fills the binding from those values. cancel() and confirm()
 * notify the listener first and then dismiss the dialog.
 */
package com.torrebex.clean3v2.ui.permission

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.DialogPermissionRequestBinding
import com.torrebex.clean3v2.entity.PermissionItem
import com.torrebex.clean3v2.ui.web.WebDetailActivity
import com.kk.android.comvvmhelper.ui.BaseDialogFragment

import util.StringResources

import java.util.Locale

class PermissionGuideDialog : BaseDialogFragment<DialogPermissionRequestBinding>() {
    interface PermissionResultListener {
        fun onConfirm(permissions: List<String>)
        fun onCancel()
    }

    /**
     * Read lazily from the arguments, so it reflects what show() stored; it falls back to false
     * when the arguments or the key are absent.
     */
    private val innerFlag by lazy { this.arguments?.getBoolean("isInner") ?: false }

    val isInner: Boolean
        get() = innerFlag

    override fun dialogStyle(): Int =
        com.torrebex.antivirus.supercleaner.R.style.DialogAlterWithNoAnimation

    /**
     * A copy of the parcelable list from the arguments, or an empty list if none was passed; the
     * adapter, confirm() and the title-description visibility all read this same list.
     */
    val permissionItems: List<PermissionItem> by lazy {
        mutableListOf<PermissionItem>().apply {
            addAll(arguments?.getParcelableArrayList("permissions") ?: mutableListOf<PermissionItem>())
        }
    }
    val adapter by lazy { PermissionAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // cancel() or confirm().
        isCancelable = false
        // Gives the layout's data-binding variables this dialog and its adapter.
        mBinding.handler = this
        mBinding.adapter = adapter.apply { setItems(permissionItems) }
        mBinding.title = StringResources.getString(requireContext(), com.qq.e.R.string.app_name)
        // The channel check ignores case, so "Other" also matches; only that channel shows a
        // cancel button, and the confirm text differs between the two branches.
        if ("other" == CleanerApplication.umTrack.channel.lowercase(Locale.getDefault())) {
            mBinding.cancel.visibility = View.VISIBLE
            mBinding.cancel.text =
                StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_dialog_disagree)
            mBinding.confirm.text =
                StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_dialog_inner_granted)
        } else {
            mBinding.cancel.visibility = View.GONE
            mBinding.confirm.text =
                StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_dialog_granted)
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans
        // below.
        mBinding.dialogLinks.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        val builder = SpannableStringBuilder()
        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_part1))

        //外链
        val linkSpans = arrayOf<Any>(ForegroundColorSpan(StringResources.getColor(
            requireContext(),
            com.torrebex.antivirus.supercleaner.R.color.colorPrimary
        )), object : ClickableSpan() {
            override fun onClick(view: View) {
                WebDetailActivity.start(
                    requireContext(),
                    StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.mine_setting_privacy),
                    "http://docs.host.example/privacy.html"
                )
            }
        })
        // start marks where the next text begins, so the spans cover only that appended segment;
        // for example, a 10-character part1 followed by a 6-character part2 gives the range 10 to
        // 16.
        var start = builder.length
        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_part2))
        for (span in linkSpans) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_append2))

        // Each link gets new span objects, because calling setSpan again with a span already
        // attached would move it instead of adding a second range.
        val linkSpans2 = arrayOf<Any>(ForegroundColorSpan(StringResources.getColor(
            requireContext(),
            com.torrebex.antivirus.supercleaner.R.color.colorPrimary
        )), object : ClickableSpan() {
            override fun onClick(view: View) {
                WebDetailActivity.start(
                    requireContext(),
                    StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.mine_setting_info),
                    "http://docs.host.example/personal-information.html"
                )
            }
        })
        start = builder.length
        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_append1))
        for (span in linkSpans2) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_part3))

        val linkSpans3 = arrayOf<Any>(ForegroundColorSpan(StringResources.getColor(
            requireContext(),
            com.torrebex.antivirus.supercleaner.R.color.colorPrimary
        )), object : ClickableSpan() {
            override fun onClick(view: View) {

                WebDetailActivity.start(
                    requireContext(),
                    StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.mine_setting_service),
                    "http://docs.host.example/user-agreement.txt"
                )
            }
        })
        start = builder.length
        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_part4))
        for (span in linkSpans3) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        builder.append(StringResources.getString(requireContext(), com.torrebex.antivirus.supercleaner.R.string.permission_part5))

        // Stores an immutable copy of the built text, so later changes to the builder would not
        // reach the view.
        mBinding.dialogLinks.text = SpannedString(builder)

        // The permission description is hidden when no items were passed.
        mBinding.permissionTitleDesc.visibility = if (permissionItems.isEmpty()) View.GONE else View.VISIBLE

        // In inner mode, the whole link paragraph is hidden even though it was built.
        mBinding.dialogLinks.visibility = if(isInner) View.GONE else View.VISIBLE
    }

    private var listener: PermissionResultListener? = null


    fun cancel() {
        listener?.onCancel()
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        dismissAllowingStateLoss()
    }

    fun confirm() {
        // Flattens every item's permissions into one list in order; items [A, B] and [C] give [A,
        // B, C], and duplicates are kept.
        listener?.onConfirm(permissionItems.flatMap { it.permissions })
        dismissAllowingStateLoss()
    }

    override fun layoutId(): Int =
        com.torrebex.antivirus.supercleaner.R.layout.dialog_permission_request

    companion object {
        fun show(
            fm: FragmentManager,
            permissions: List<PermissionItem>,
            isInner: Boolean = false,
            listener: PermissionResultListener? = null
        ) {
            // The listener is set on the new instance before show(), so it is in place before
            // initView runs; the fragment is added under the tag "request_permissions".
            PermissionGuideDialog().apply {
                this.arguments =
                    bundleOf("permissions" to permissions, "isInner" to isInner)
                    this.listener = listener
            }.show(fm, "request_permissions")
        }
    }
}
