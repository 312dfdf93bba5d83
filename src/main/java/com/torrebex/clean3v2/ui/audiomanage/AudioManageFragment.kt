/*
 * Lists audio entries from the view model, lets the user open one or delete the checked ones, then
 * shows a result screen. The view model's audios LiveData fills the injected adapter, and the
 * adapter's selection listener keeps the title button's label and enabled state in step with the
 * checked size. confirmDelete removes the checked rows from the media store on the IO dispatcher.
 * It then reloads the list and adds a ResultFragment into the result container, which back presses
 * hide.
 */
package com.torrebex.clean3v2.ui.audiomanage

import android.annotation.SuppressLint
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.viewModels
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentAudioManageBinding
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import com.torrebex.clean3v2.widget.ScanProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import opener.FileOpener
import org.jetbrains.anko.alert
import util.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class AudioManageFragment : Hilt_AudioManageFragment<FragmentAudioManageBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_audio_manage

    @Inject
    lateinit var audioListAdapter: AudioListAdapter

    private val viewModel: AudioManageViewModel by viewModels()

    override fun observeFiles() {
        // Asking for permission comes first; a scan starts only when no permission is needed and
        // no path has been selected yet.
        if (hostActivity.isNeedStoragePermission) {
            hostActivity.checkAndRequestPermissions()
        } else if (CleanerApplication.selectedPathList.isEmpty()) {
            hostActivity.startScan()
        }
        // Each emitted list replaces the adapter items; an empty list hides the title button and
        // shows the placeholder instead.
        viewModel.audios.observe(this) {
            audioListAdapter.setItems(it)
            binding.titleText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.emptyPlaceholder.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun interceptsBackPress(): Boolean {
        // Back is intercepted only while the result screen is visible, so the first press hides it
        // instead of leaving.
        return binding.resultContainer.visibility == View.VISIBLE
    }

    override fun onBackIntercepted() {
        if (binding.resultContainer.visibility == View.VISIBLE) {
            binding.resultContainer.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        binding.fragment = this
        audioListAdapter.selectionListener = WxQQCleanAdapter.SelectionListener {
            // A total of zero shows the bare label and disables the button; any positive total is
            // appended, formatted, in parentheses.
            binding.titleText.text = if (it == 0L) "清理" else "清理(" + FileSizeFormatter.format(it) + ")"
            binding.titleText.isEnabled = it > 0
        }
        binding.adapter = audioListAdapter
        binding.setViewModel { position, _ ->
            val item = (audioListAdapter.getItem(position))
            item?.apply {
                FileOpener.openFile(hostActivity, File(item.filePath))
            }
        }
    }

    fun confirmDelete() {
        // The checked items are read before the dialog is shown; with none checked, no dialog
        // appears.
        val list = audioListAdapter.checkedItems
        if (list.isEmpty()) return
        hostActivity.alert("文件删除后将找不回，确认删除?", "温馨提示") {
            negativeButton(android.R.string.cancel) {}
            positiveButton(android.R.string.ok) {
                launch(
                    Dispatchers.IO,
                ) {
                    // Delete every checked file from the media store in parallel
                    list.map {
                        // Each item's id is appended to the external audio content URI to delete
                        // that one row; awaitAll waits for every delete, and the returned row
                        // counts are not checked.
                        async {
                            hostActivity.contentResolver.delete(
                                ContentUris.withAppendedId(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    it.id
                                ),
                                null,
                                null
                            )
                        }
                    }.awaitAll()
                    // UI work moves to the main thread; reloading through findAudios drops the
                    // deleted entries from the list.
                    withContext(Dispatchers.Main) {
                        viewModel.findAudios()
                        binding.resultContainer.visibility = View.VISIBLE
                        // The child transaction runs only while the fragment is still added;
                        // commitAllowingStateLoss lets it commit even after state was saved.
                        if (isAdded) {
                            childFragmentManager
                                .beginTransaction()
                                .add(R.id.result_container, ResultFragment.newInstance(0xFF05))
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }.show()
    }

    private val scanDialog: ScanProgressDialog by lazy {
        ScanProgressDialog.newInstance("正在清理..", cancelable = false)
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        // The toolbar becomes the action bar with an up button, and the first audio load starts
        // here.
        hostActivity.setSupportActionBar(binding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.findAudios()
    }
}
