/*
 * Resolves the thirteen screen and item layouts of this app to their binding classes, and chains
 * in the mappers of the modules it depends on. The static block fills layoutIds from
 * McpeModsResources.layout with local codes 1 to 13. getDataBinder looks a layout up there,
 * requires the root view to carry the matching "layout/<name>_0" tag and builds the binding;
 * getDataBinderForViews does the same for a view array but handles only download_view.
 * getDataBinderMappers lists the base-adapter mapper and three module mappers, among them the
 * purchase mapper in mini.moon.iapv4. Unlike the other branches, the skin_fullscreen_fragment
 * branch builds its binding in place from the child views and calls requestRebind before
 * returning.
 */
package mini.tools.mcpemods;

import app.ads.MessageBuilder;

import app.ui.binding.ContentDetailBinding;
import app.ui.binding.EmptyStateListBindingImpl;
import app.ui.binding.GuideBinding;
import app.ui.binding.ImageTextItemBindingImpl;
import app.ui.binding.ItemsScreenBindingImpl;
import app.ui.binding.ModCardBindingImpl;
import app.ui.binding.CoinListBinding;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.SkinItemBindingImpl;
import app.ui.binding.SkinViewerBindingImpl;
import app.ui.binding.StepItemBindingImpl;
import app.ui.binding.TitleItemBindingImpl;

import databinding.BindingBase;
import androidx.databinding.DataBinderMapper;
import databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public class DataBinderMapperImpl extends databinding.DataBinderMapper {
    /**
     * Codes start at 1 so that the 0 that SparseIntArray.get returns for an unknown key never
     * matches a case.
     */
    private static final int LAYOUT_COMMONTOOLBAR = 1;

    private static final int LAYOUT_CONTENTDETAILFRAGMENT = 2;

    private static final int LAYOUT_CONTENTLISTFRAGMENT = 3;

    private static final int LAYOUT_CONTENTLISTITEMRECTANGLE = 4;

    private static final int LAYOUT_DOWNLOADVIEW = 5;

    private static final int LAYOUT_GAMELAUNCHERFRAGMENT = 6;

    private static final int LAYOUT_GUIDEFRAGMENT = 7;

    private static final int LAYOUT_GUIDEITEM = 8;

    private static final int LAYOUT_HOMEFRAGMENT = 9;

    private static final int LAYOUT_HOMEITEM = 10;

    private static final int LAYOUT_PACKITEM = 11;

    private static final int LAYOUT_PACKSFRAGMENT = 12;

    private static final int LAYOUT_SKINFULLSCREENFRAGMENT = 13;

    /**
     * The table holds thirteen entries, one per code. Its keys come from McpeModsResources.layout
     * at class initialization, so each key value must be distinct, or a later put replaces an
     * earlier one.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        layoutIds.put(McpeModsResources.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
        layoutIds.put(McpeModsResources.layout.content_detail_fragment, LAYOUT_CONTENTDETAILFRAGMENT);
        layoutIds.put(McpeModsResources.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
        layoutIds.put(McpeModsResources.layout.content_list_item_rectangle, LAYOUT_CONTENTLISTITEMRECTANGLE);
        layoutIds.put(McpeModsResources.layout.download_view, LAYOUT_DOWNLOADVIEW);
        layoutIds.put(McpeModsResources.layout.game_launcher_fragment, LAYOUT_GAMELAUNCHERFRAGMENT);
        layoutIds.put(McpeModsResources.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
        layoutIds.put(McpeModsResources.layout.guide_item, LAYOUT_GUIDEITEM);
        layoutIds.put(McpeModsResources.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        layoutIds.put(McpeModsResources.layout.home_item, LAYOUT_HOMEITEM);
        layoutIds.put(McpeModsResources.layout.pack_item, LAYOUT_PACKITEM);
        layoutIds.put(McpeModsResources.layout.packs_fragment, LAYOUT_PACKSFRAGMENT);
        layoutIds.put(McpeModsResources.layout.skin_fullscreen_fragment, LAYOUT_SKINFULLSCREENFRAGMENT);
    }

    @Override
    public final List<DataBinderMapper> getDataBinderMappers() {
        // The capacity of four matches the four mappers added. A new list is built on each call,
        // so every caller gets fresh mapper instances.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new mini.moon.ads.DataBinderMapperImpl());
        result.add(new mini.moon.core.DataBinderMapperImpl());
        result.add(new mini.moon.iapv4.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final BindingBase getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: a layoutId equal to McpeModsResources.layout.guide_item maps to 8 and takes
        // the LAYOUT_GUIDEITEM branch. A layoutId from another module maps to 0, skips every
        // branch and returns null here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with a missing tag throws before the switch, and the null result is
            // kept for layouts this mapper does not own.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The binding class picked for each layout does not follow the layout's name:
                // common_toolbar yields TitleItemBindingImpl and home_fragment yields
                // CoinListBinding. This switch is therefore the place to check which class a
                // layout gets.
                case  LAYOUT_COMMONTOOLBAR: {
                    if ("layout/common_toolbar_0".equals(tag)) {
                        return new TitleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for common_toolbar is invalid. Received: "));
                }
                case  LAYOUT_CONTENTDETAILFRAGMENT: {
                    if ("layout/content_detail_fragment_0".equals(tag)) {
                        return new ContentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for content_detail_fragment is invalid. Received: "));
                }
                case  LAYOUT_CONTENTLISTFRAGMENT: {
                    if ("layout/content_list_fragment_0".equals(tag)) {
                        return new EmptyStateListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for content_list_fragment is invalid. Received: "));
                }
                case  LAYOUT_CONTENTLISTITEMRECTANGLE: {
                    if ("layout/content_list_item_rectangle_0".equals(tag)) {
                        return new ModCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for content_list_item_rectangle is invalid. Received: "));
                }
                case  LAYOUT_DOWNLOADVIEW: {
                    if ("layout/download_view_0".equals(tag)) {
                        // download_view goes through the array constructor even for a single view,
                        // wrapping it so that the same ProgressBindingImpl constructor serves both
                        // this path and getDataBinderForViews.
                        return new ProgressBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for download_view is invalid. Received: "));
                }
                case  LAYOUT_GAMELAUNCHERFRAGMENT: {
                    if ("layout/game_launcher_fragment_0".equals(tag)) {
                        return new GuideBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for game_launcher_fragment is invalid. Received: "));
                }
                case  LAYOUT_GUIDEFRAGMENT: {
                    if ("layout/guide_fragment_0".equals(tag)) {
                        return new ItemsScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for guide_fragment is invalid. Received: "));
                }
                case  LAYOUT_GUIDEITEM: {
                    if ("layout/guide_item_0".equals(tag)) {
                        return new StepItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for guide_item is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENT: {
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new CoinListBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for home_fragment is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEM: {
                    if ("layout/home_item_0".equals(tag)) {
                        return new ImageTextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for home_item is invalid. Received: "));
                }
                case  LAYOUT_PACKITEM: {
                    if ("layout/pack_item_0".equals(tag)) {
                        return new SkinItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for pack_item is invalid. Received: "));
                }
                case  LAYOUT_PACKSFRAGMENT: {
                    if ("layout/packs_fragment_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for packs_fragment is invalid. Received: "));
                }
                case  LAYOUT_SKINFULLSCREENFRAGMENT: {
                    if ("layout/skin_fullscreen_fragment_0".equals(tag)) {
                        // Child views found by the binding: [0] root layout, [1] toolbar, [2] frame, [3] skin renderer, [4] ad view
                        Object[] bindings = BindingBase.mapBindings(view, 5, SkinViewerBindingImpl.sViewsWithIds);
                        // Each slot is cast to the type its constructor parameter expects. A
                        // layout change that reorders or retypes those children therefore fails
                        // here with a ClassCastException.
                        SkinViewerBindingImpl binding = new SkinViewerBindingImpl(component, view, (BottomAdView) bindings[4],
                                (FrameLayout) bindings[2], (SkinGLSurfaceView) bindings[3], (CommonToolbar) bindings[1]);
                        // The value -1L sets every bit of the 64-bit flag word, and it is narrowed
                        // to 1L under the lock just before the rebind request.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The tag is cleared on the child at index 0, the root layout per the
                        // comment above, before setRootTag runs, so the layout tag that was
                        // checked is not left on that view.
                        binding.setRootTag(view);
                        // Writing the flags while holding the binding's own monitor makes the new
                        // value visible to any other thread that reads them under the same lock.
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // The flags already hold 1L when requestRebind runs, so whatever that call
                        // reads sees a pending change.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for skin_fullscreen_fragment is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final BindingBase getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
        // An empty array returns null before any indexing, so view[0] below always exists.
        if(view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag decides the case, and the other views in the array are
            // passed to the binding without a tag check here.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // download_view is the only layout handled for a view array, so every other known
                // layout whose first view has a tag returns null.
                case  LAYOUT_DOWNLOADVIEW: {
                    if ("layout/download_view_0".equals(tag)) {
                        return new ProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for download_view is invalid. Received: "));
                }
            }
        }
        return null;
    }

}
