/*
 * Lists files of one FileType with a checkbox per row, keeping selection in a boolean array
 * parallel to mData by index instead of on the beans. The array is rebuilt, all false, whenever
 * setNewData replaces the data, and refilled by selectAll. Row checkboxes are wired to
 * SelectClickListener, which flips an entry and reports through selectionListener whether every
 * row is now selected. getSelectedItems maps true entries back to beans, and deleteSelectedFiles
 * uses it to delete files and reload the rows that remain.
 */
package com.dorratia.cn3.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.bean.DocumentFileBean;
import com.dorratia.cleaner.util.DocumentScanner;
import com.dorratia.cleaner.util.FileType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件扫描adapter
 */
public final class DocumentFileAdapter extends BaseQuickAdapter<DocumentFileBean, BaseViewHolder> {

    /**
     * A single type per adapter, so every row gets the same icon.
     */
    private final FileType mimeType;

    /**
     * Entry i is the selection of mData.get(i); its length must equal the data size, which
     * setNewData and selectAll keep.
     */
    private boolean[] selectedStates;

    public DocumentFileAdapter(FileType mimeType) {
        super(R.layout.recycler_document_item);
        this.mimeType = mimeType;
        // Sized from whatever data exists at construction; setNewData resizes it when data is
        // supplied.
        int size = mData!=null?mData.size():0;
        selectedStates = new boolean[size];
        for(int i = 0; i < size; i++)
            selectedStates[i] = false;
    }

    /**
     * These static accessors let SelectClickListener reach private state; the array returned is
     * the live one, so writes through it change selection.
     */
    public static final boolean isAllSelected(DocumentFileAdapter adapter) {
        return adapter.checkAllSelected();
    }

    public static final boolean[] getSelectedStates(DocumentFileAdapter adapter) {
        return adapter.selectedStates;
    }

    /**
     * 检测是否全部被选中
     */
    private boolean checkAllSelected() {
        // An empty list counts as all selected, since the loop finds no false entry.
        for (boolean state : selectedStates) {
            if (!state) {
                return false;
            }
        }
        return true;
    }

    // 回调是否全选
    private Function1<? super Boolean, Unit> selectionListener;

    public final Function1<Boolean, Unit> getSelectionListener() {
        // The stored wildcard-typed listener is cast so callers can invoke it with a Boolean.
        return (Function1<Boolean, Unit>) this.selectionListener;
    }

    public final void setSelectionListener(Function1<? super Boolean, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * 设置全部选中状态
     */
    public final void selectAll(boolean selected) {
        int size = mData!=null?mData.size():0;
        // A new array is made instead of filling the old one, so its length also follows any
        // change in mData size.
        this.selectedStates = new boolean[size];
        for(int i = 0; i < size; i++)
            this.selectedStates[i] = selected;
        notifyDataSetChanged();
    }

    public final List<DocumentFileBean> getSelectedItems() {
        List<DocumentFileBean> selectedItems = new ArrayList<>();
        // Walks the array length and reads mData at the same index, relying on both having the
        // same size.
        for(int i = 0, till = this.selectedStates.length; i < till; ++i) {
            if (selectedStates[i]) {
                DocumentFileBean item = this.mData.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "mData[i]");
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /** Deletes the checked files from storage and keeps the other rows (the APK and audio managers' clean). */
    public final void deleteSelectedFiles() {
        // Removal works on a copy; remove drops the first element equal to each bean, and
        // setNewData then swaps the copy in and clears every flag, since kept rows move to new
        // indices.
        List<DocumentFileBean> left = new ArrayList<>(this.mData);
        for (DocumentFileBean bean : getSelectedItems()) {
            new File(bean.getFilePath()).delete();
            left.remove(bean);
        }
        setNewData(left);
    }

    @Override
    public void setNewData(List<DocumentFileBean> data) {
        // Each data replacement resets selection to none; a null list gives an empty array.
        int size = data != null ? data.size() : 0;
        this.selectedStates = new boolean[size];
        for(int i = 0; i < size; i++)
            this.selectedStates[i] = false;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentFileBean item) {
        if(holder == null) return;
        View itemView = holder.itemView;
        if(itemView == null) return;

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.mContext);
        int drawId;
        // Any FileType other than the seven listed makes binding throw
        // NoWhenBranchMatchedException.
        switch(this.mimeType) {
            case TXT:
                drawId = R.drawable.ic_file_txt;
                break;
            case WORD:
                drawId = R.drawable.ic_file_word;
                break;
            case EXCEL:
                drawId = R.drawable.ic_file_excel;
                break;
            case PPT:
                drawId = R.drawable.ic_file_ppt;
                break;
            case PDF:
                drawId = R.drawable.ic_file_pdf;
                break;
            case APK:
                drawId = R.drawable.ic_file_apk;
                break;
            case AUDIO:
                drawId = R.drawable.ic_file_audio;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        requestManager.load(drawId).into((ImageView) itemView.findViewById(R.id.document_icon));
        TextView tv_document_name = itemView.findViewById(R.id.document_name);
        Intrinsics.checkNotNullExpressionValue(tv_document_name, "view.document_name");
        String fileName = item != null ? item.getFileName() : null;
        tv_document_name.setText(fileName != null ? fileName : "");
        TextView tv_document_path = itemView.findViewById(R.id.document_path);
        Intrinsics.checkNotNullExpressionValue(tv_document_path, "view.document_path");
        String filePath = item != null ? item.getFilePath() : null;
        tv_document_path.setText(filePath != null ? filePath : "");
        TextView tv_document_size = itemView.findViewById(R.id.document_size);
        Intrinsics.checkNotNullExpressionValue(tv_document_size, "view.document_size");
        tv_document_size.setText(DocumentScanner.Companion.formatFileSize(item!=null?item.getFileSize():0));

        CheckBox cb_document_selected_state = itemView.findViewById(R.id.document_selected_state);
        Intrinsics.checkNotNullExpressionValue(cb_document_selected_state, "view.document_selected_state");
        // The index is the holder's adapter position, so row positions must line up with mData
        // indices.
        cb_document_selected_state.setChecked(selectedStates[holder.getAdapterPosition()]);
        // A new listener on each bind ties the click to this row's view and holder.
        itemView.findViewById(R.id.document_selected_state).setOnClickListener(new SelectClickListener(itemView, this, item, holder));
    }
}
