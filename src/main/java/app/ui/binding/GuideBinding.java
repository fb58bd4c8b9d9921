/*
 * Connects the guide layout to a GameLauncherViewModel and keeps buttonThree's visibility in step
 * with the view model's limitReached LiveData. The constructor casts views out of the Object[]
 * that V.f_2.i returns and seeds the constructor bit. setViewModel and the change callback j()
 * only set dirty bits. d() then takes and clears all bits, re-reads limitReached through the
 * current view model and applies it. mDirtyFlags is the state these paths share, and every method
 * that touches it does so inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.launcher.GameLauncherViewModel;
import mini.tools.mcpemods.McpeModsResources;

/**
 * Binds the guide screen. The only value-driven state is the visibility of btnRemainAmount, which
 * follows viewModel.limitReached. Every other view is only wired.
 */
public final class GuideBinding extends ToolListBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // dirty bits: 0x1 viewModel.limitReached, 0x2 viewModel, 0x4 set by the constructor
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(McpeModsResources.id.toolbar, 2);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvInstall, 3);
        VIEW_INDEX_MAP.put(McpeModsResources.id.btnInstall, 4);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvOpenGame, 5);
        VIEW_INDEX_MAP.put(McpeModsResources.id.btnOpenGame, 6);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvSaveToGallery, 7);
        VIEW_INDEX_MAP.put(McpeModsResources.id.btnSaveToGallery, 8);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvViewSkin, 9);
        VIEW_INDEX_MAP.put(McpeModsResources.id.btnViewSkin, 10);
        VIEW_INDEX_MAP.put(McpeModsResources.id.btnRemoveAds, 11);
        VIEW_INDEX_MAP.put(McpeModsResources.id.rcvGuide, 12);
        VIEW_INDEX_MAP.put(McpeModsResources.id.ad_container, 13);
    }
    /**
     * The private constructor reads up to bindings[13], so the array built with the 14 passed here
     * must hold indexes 0 to 13.
     */
    public GuideBinding(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, V.f_2.i(root, 14, VIEW_INDEX_MAP));
    }
    /**
     * Each cast fixes the widget type expected at that slot, so a layout with another widget there
     * throws ClassCastException here.
     */
    private GuideBinding(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (mini.moon.ads.widget.BottomAdView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (mini.tools.mcpemods.presentation.widget.CommonToolbar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                );
        this.buttonThree.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        n(root);
        synchronized(this) {
                // Replaces the -1 initializer with only 0x4. The first d() then sees 0x4 & 0x7 =
                // 4, which is non-zero, so it calls setVisible even when no view model is set,
                // passing false.
                mDirtyFlags = 0x4L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GameLauncherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        b(3);
        super.l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeLimitReached((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. The LiveData argument itself is not read, because d() fetches
     * the value again.
     */
    private boolean onChangeLimitReached(LiveData ViewModelLimitReached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void d() {
        // Taking the flags and zeroing them in one locked step means a bit set while the views
        // update stays for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameLauncherViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLimitBoolean = null;
        MutableLiveData viewModelLimitReached = null;
        boolean limitReachedValue = false;

        // All three bits lie inside 0x7, so even a lone 0x2 from setViewModel re-reads
        // limitReached in full.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.limitReached
                    viewModelLimitReached = viewModel.getLimitReached();
                }
                o(0, viewModelLimitReached);

                if (viewModelLimitReached != null) {
                    // read the current value of viewModel.limitReached
                    viewModelLimitBoolean = (java.lang.Boolean) viewModelLimitReached.getValue();
                }

                // A null view model, LiveData or value leaves limitReachedValue false, and this
                // null check keeps the unboxing from throwing.
                if (viewModelLimitBoolean != null) {
                    limitReachedValue = viewModelLimitBoolean;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            util.ViewBindingAdapters.setVisible(this.buttonThree, limitReachedValue);
        }
    }
}
