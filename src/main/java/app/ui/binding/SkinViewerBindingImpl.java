/*
 * Concrete skin viewer binding that takes its four views as constructor arguments instead of
 * casting them from a bindings array. It has no bound variables: d() only zeroes mDirtyFlags, and
 * j() returns false for every id. mDirtyFlags starts at the default zero and is only ever written
 * as zero, so f() returns false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public final class SkinViewerBindingImpl extends SkinViewerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mini.tools.mcpemods.McpeModsResources.id.toolbar, 1);
        sViewsWithIds.put(mini.tools.mcpemods.McpeModsResources.id.flSkinGLSurface, 2);
        sViewsWithIds.put(mini.tools.mcpemods.McpeModsResources.id.skinGLSurfaceView, 3);
        sViewsWithIds.put(mini.tools.mcpemods.McpeModsResources.id.ad_container, 4);
    }

    /**
     * The root and the four views go straight to SkinViewerBinding, with no lookup by id here.
     */
    public SkinViewerBindingImpl(V.c_2 bindingComponent, View root, BottomAdView adView,
            FrameLayout frameLayout, SkinGLSurfaceView skinView, CommonToolbar toolbar) {
        super(bindingComponent, root, adView, frameLayout, skinView, toolbar);
    }

    public long mDirtyFlags;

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
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
