/*
 * Binds the home screen layout: it maps the inflated views and six included item bindings, fills
 * each item with its icon, texts and click listener, and sets three items' selected state from
 * Boolean variables. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, applies only the parts whose bits are set, then
 * runs each included binding. Clicks from the eight listeners come back through
 * _internalCallbackOnClick with their source id and go to the HomeFragment stored by setFragment,
 * which is read at click time.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

import callback.ClickHandler;

import bindingadapter.ViewBinder;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the six include tags inside the view at binding slot 3; each
     * include_home_main_item gets its own slot, 4 through 9, in the 15-slot binding array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 10 to 14, so mapBindings can place
     * them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3,
                new String[]{"include_home_main_item", "include_home_main_item",
                        "include_home_main_item", "include_home_main_item",
                        "include_home_main_item", "include_home_main_item"},
                new int[]{4, 5, 6, 7, 8, 9},
                new int[]{R.layout.include_home_main_item, R.layout.include_home_main_item,
                        R.layout.include_home_main_item, R.layout.include_home_main_item,
                        R.layout.include_home_main_item, R.layout.include_home_main_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.arv_background, 13);
        sViewsWithIds.put(R.id.native_container, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener fileAnalysisClick;
    @Nullable
    public final android.view.View.OnClickListener junkCleanClick;
    @Nullable
    public final android.view.View.OnClickListener fullScanClick;
    @Nullable
    public final android.view.View.OnClickListener wechatCleanClick;
    @Nullable
    public final android.view.View.OnClickListener bigFileClick;
    @Nullable
    public final android.view.View.OnClickListener qqCleanClick;
    @Nullable
    public final android.view.View.OnClickListener memoryBoostClick;
    @Nullable
    public final android.view.View.OnClickListener documentCleanClick;
    /**
     * Pending-change bits: 0x1 to 0x20 for the six included bindings, 0x80, 0x200, 0x400 and 0x800
     * for the setters below, and 0x2000 for a full refresh. It starts at -1, so every bit is set
     * until the constructor's invalidateAll replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 15-slot array using
     * sIncludes and sViewsWithIds, and the next constructor then unpacks that array.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot layout: 0 is the root coordinator, 1 the header image, 2 the score text, 3 the
     * constraint layout holding the includes, 4 to 9 the included item bindings and 10 to 14 the
     * id-mapped views. The 6 passed to super is the local field count, matching the six cases of
     * onFieldChange.
     */
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (com.torrebex.clean3v2.widget.ArcView) bindings[13]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[8]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[9]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[14]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) bindings[6]
        );
        // Registers this binding as the parent of each included item binding; the six calls cover
        // slots 4 to 9.
        setContainedBinding(this.cleanItem);
        setContainedBinding(this.cacheItem);
        setContainedBinding(this.storageItem);
        setContainedBinding(this.batteryItem);
        // Views this class handles directly have the tags that mapBindings used to find them
        // cleared once they are captured.
        this.headerImage.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.constraintLayout.setTag(null);
        setContainedBinding(this.antivirusItem);
        this.scoreText.setTag(null);
        setContainedBinding(this.memoryItem);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        this.fileAnalysisClick = new ClickHandler(this, 8);
        this.junkCleanClick = new ClickHandler(this, 3);
        this.fullScanClick = new ClickHandler(this, 1);
        this.wechatCleanClick = new ClickHandler(this, 5);
        this.bigFileClick = new ClickHandler(this, 4);
        this.qqCleanClick = new ClickHandler(this, 6);
        this.memoryBoostClick = new ClickHandler(this, 2);
        this.documentCleanClick = new ClickHandler(this, 7);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags with = rather than ORing into them; 0x2000 is part of every mask in
        // executeBindings, so all bound values are recomputed anyway.
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        cleanItem.invalidateAll();
        batteryItem.invalidateAll();
        memoryItem.invalidateAll();
        antivirusItem.invalidateAll();
        cacheItem.invalidateAll();
        storageItem.invalidateAll();
        // Each included binding is invalidated first, then one rebind is requested for this
        // parent.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each included binding in turn. It
        // returns true at the first one with pending work and false only when all seven are clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cleanItem.hasPendingBindings()) {
            return true;
        }
        if (batteryItem.hasPendingBindings()) {
            return true;
        }
        if (memoryItem.hasPendingBindings()) {
            return true;
        }
        if (antivirusItem.hasPendingBindings()) {
            return true;
        }
        if (cacheItem.hasPendingBindings()) {
            return true;
        }
        if (storageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed included binding reports a change; localFieldId 0 to 5 picks the
        // handler, and any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onJunkItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
            case 1:
                return onQqItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
            case 2:
                return onDocumentItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
            case 3:
                return onBigFileItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
            case 4:
                return onFileAnalysisItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
            case 5:
                return onWechatItemChange((com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onJunkItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0x1; returning true tells the caller a
        // rebind is needed. The five handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQqItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDocumentItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBigFileItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFileAnalysisItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onWechatItemChange(com.torrebex.clean3v2.databinding.IncludeHomeMainItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a variable id to its setter and returns false for any id it does not know.
        // The value is cast to the setter's type, so a value of another type throws
        // ClassCastException, while null passes through.
        boolean variableSet = true;
        if (39 == variableId) {
            setCacheVisible((Boolean) variable);
        } else if (41 == variableId) {
            setStorageVisible((Boolean) variable);
        } else if (38 == variableId) {
            setCleanVisible((Boolean) variable);
        } else if (25 == variableId) {
            setFragment((com.torrebex.clean3v2.ui.home.HomeFragment) variable);
        } else if (40 == variableId) {
            setBigFileEnabled((Boolean) variable);
        } else if (43 == variableId) {
            setAntivirusVisible((Boolean) variable);
        } else if (42 == variableId) {
            setBatteryVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAntivirusVisible(@Nullable Boolean AntivirusVisible) {
        // Stores into the cleanVisible field and sets bit 0x800; executeBindings reads
        // cleanVisible under mask 0x2800 to set memoryItem's selected state, and the notify plus
        // rebind schedule that pass.
        this.cleanVisible = AntivirusVisible;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setStorageVisible(@Nullable Boolean StorageVisible) {
        // Stores into cacheVisible and sets bit 0x80, which falls inside mask 0x2080 and so drives
        // antivirusItem's selected state on the next pass.
        this.cacheVisible = StorageVisible;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setCleanVisible(@Nullable Boolean CleanVisible) {
        // Only assigns the field: no dirty bit is set and no rebind is requested.
        this.memoryVisible = CleanVisible;
    }

    @Override
    public void setFragment(@Nullable com.torrebex.clean3v2.ui.home.HomeFragment Fragment) {
        // Sets bit 0x200 and requests a rebind. The click dispatch reads this.fragment at click
        // time, so a new fragment serves the next click even before bindings run.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setBigFileEnabled(@Nullable Boolean BigFileEnabled) {
        // Stores into batteryVisible and sets bit 0x400, inside mask 0x2400, which updates
        // batteryItem's selected state.
        this.batteryVisible = BigFileEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setCacheVisible(@Nullable Boolean CacheVisible) {
        // Like setCleanVisible, this only stores the value, here into antivirusVisible, with no
        // dirty bit or rebind.
        this.antivirusVisible = CacheVisible;
    }

    @Override
    public void setBatteryVisible(@Nullable Boolean BatteryVisible) {
        // Stores into storageVisible only, with no dirty bit or rebind.
        this.storageVisible = BatteryVisible;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case re-reads this.fragment and does nothing when it is null, so a click made
        // before setFragment, or after the fragment is set to null, has no effect.
        boolean fragmentJavaLangObjectNull = false;
        switch (sourceId) {
            // Id 8 is fileAnalysisClick, attached to storageItem.
            case 8: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToFileManager()
                    fragment.navigateToFileManager();
                }
                break;
            }
            // Id 3 is junkCleanClick, attached to cleanItem.
            case 3: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToDiskRuleClean()
                    fragment.navigateToDiskRuleClean();
                }
                break;
            }
            // Ids 1 and 2 both call navigateToAntiVirus; id 1 is the header image listener and id
            // 2 the score text listener.
            case 1: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToAntiVirus()
                    fragment.navigateToAntiVirus();
                }
                break;
            }
            case 2: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToAntiVirus()
                    fragment.navigateToAntiVirus();
                }
                break;
            }
            // Id 5 is wechatCleanClick on memoryItem, id 4 bigFileClick on batteryItem, id 6
            // qqCleanClick on antivirusItem and id 7 documentCleanClick on cacheItem.
            case 5: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.openWeChatClean()
                    fragment.openWeChatClean();
                }
                break;
            }
            case 4: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToFullScan()
                    fragment.navigateToFullScan();
                }
                break;
            }
            case 6: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.openQqClean()
                    fragment.openQqClean();
                }
                break;
            }
            case 7: {
                com.torrebex.clean3v2.ui.home.HomeFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.navigateToDocumentsManage()
                    fragment.navigateToDocumentsManage();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once. A Boolean becomes a selected state only if its mask bits are
        // dirty; otherwise the local stays false and is not applied.
        java.lang.Boolean cacheVisible = this.cacheVisible;
        java.lang.Boolean batteryVisible = this.batteryVisible;
        java.lang.Boolean cleanVisible = this.cleanVisible;
        long cacheVisibleDirty = 0x2080L & dirtyFlags;
        boolean cleanVisibleJavaLangBooleanFalse = false;
        // cacheVisible.booleanValue() ? false : true
        boolean cacheVisibleJavaLangBooleanFalse = cacheVisibleDirty != 0 ? !ViewDataBinding.safeUnbox(cacheVisible) : false;
        long batteryVisibleDirty = 0x2400L & dirtyFlags;
        // batteryVisible.booleanValue() ? false : true
        boolean batteryVisibleJavaLangBooleanFalse = batteryVisibleDirty != 0 ? !ViewDataBinding.safeUnbox(batteryVisible) : false;
        long cleanVisibleDirty = 0x2800L & dirtyFlags;
        if (cleanVisibleDirty != 0) {
            // cleanVisible.booleanValue() ? false : true
            cleanVisibleJavaLangBooleanFalse = !ViewDataBinding.safeUnbox(cleanVisible);
        }

        // Bit 0x2000 is set only by invalidateAll, so the fixed icons, texts, fixed selected
        // states and click listeners are applied on the first pass and after each full
        // invalidation, not on every variable change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.cleanItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_boost_higtline));
            this.cleanItem.setPrimaryText("\u4e00\u952e\u6e05\u9664\u5783\u573e");
            this.cleanItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_boost_higtline));
            this.cleanItem.setSelected(Boolean.FALSE);
            ViewBinder.setOnClickListener(this.cleanItem.getRoot(), junkCleanClick);
            this.cleanItem.setSecondaryText(getRoot().getResources().getString(R.string.junk_file_clean));
            this.cacheItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_notification_clean));
            this.cacheItem.setPrimaryText(getRoot().getResources().getString(R.string.document_manager_content));
            this.cacheItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_notification_clean));
            this.cacheItem.setSelected(Boolean.TRUE);
            ViewBinder.setOnClickListener(this.cacheItem.getRoot(), documentCleanClick);
            this.cacheItem.setSecondaryText(getRoot().getResources().getString(R.string.document_manager));
            this.storageItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_document));
            this.storageItem.setPrimaryText("\u5206\u6790\u54ea\u4e9b\u6587\u4ef6\u5360\u5185\u5b58");
            this.storageItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_document));
            this.storageItem.setSelected(Boolean.TRUE);
            ViewBinder.setOnClickListener(this.storageItem.getRoot(), fileAnalysisClick);
            this.storageItem.setSecondaryText(getRoot().getResources().getString(R.string.file_analysis));
            this.batteryItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_bigfile));
            this.batteryItem.setPrimaryText("\u5927\u91cf\u5783\u573e\u5728\u8fd9\u91cc");
            this.batteryItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_bigfile));
            ViewBinder.setOnClickListener(this.batteryItem.getRoot(), bigFileClick);
            this.batteryItem.setSecondaryText(getRoot().getResources().getString(R.string.full_scan_clean));
            ViewBinder.setOnClickListener(this.headerImage, fullScanClick);
            this.antivirusItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_qq_hightline));
            this.antivirusItem.setPrimaryText("\u6e05\u9664QQ\u7f13\u5b58\u5783\u573e");
            this.antivirusItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_qq_normal));
            ViewBinder.setOnClickListener(this.antivirusItem.getRoot(), qqCleanClick);
            this.antivirusItem.setSecondaryText(getRoot().getResources().getString(R.string.qq_clean));
            ViewBinder.setOnClickListener(this.scoreText, memoryBoostClick);
            this.memoryItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_wechat_hightline));
            this.memoryItem.setPrimaryText("\u6e05\u9664\u5fae\u4fe1\u7f13\u5b58\u5783\u573e");
            this.memoryItem.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_home_wechat_normal));
            ViewBinder.setOnClickListener(this.memoryItem.getRoot(), wechatCleanClick);
            this.memoryItem.setSecondaryText(getRoot().getResources().getString(R.string.wechat_clean));
        }
        // Each variable-driven selected state is applied only when its own mask matched, using the
        // value computed above.
        if (batteryVisibleDirty != 0) {
            this.batteryItem.setSelected(batteryVisibleJavaLangBooleanFalse);
        }
        if (cacheVisibleDirty != 0) {
            this.antivirusItem.setSelected(cacheVisibleJavaLangBooleanFalse);
        }
        if (cleanVisibleDirty != 0) {
            this.memoryItem.setSelected(cleanVisibleJavaLangBooleanFalse);
        }
        // Included bindings run after this pass has set their variables, so each item renders the
        // values assigned in this same pass.
        executeBindingsOn(this.cleanItem);
        executeBindingsOn(this.batteryItem);
        executeBindingsOn(this.memoryItem);
        executeBindingsOn(this.antivirusItem);
        executeBindingsOn(this.cacheItem);
        executeBindingsOn(this.storageItem);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all six included bindings so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cleanItem.setLifecycleOwner(lifecycleOwner);
        this.batteryItem.setLifecycleOwner(lifecycleOwner);
        this.memoryItem.setLifecycleOwner(lifecycleOwner);
        this.antivirusItem.setLifecycleOwner(lifecycleOwner);
        this.cacheItem.setLifecycleOwner(lifecycleOwner);
        this.storageItem.setLifecycleOwner(lifecycleOwner);
    }
}
