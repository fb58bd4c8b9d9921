/*
 * Resolves the five purchase-screen layouts of this module to their binding classes. The static
 * block fills layoutIds with local codes 1 to 5, keyed by the resource values in
 * IapResources.layout. getDataBinder looks the requested layout up in that table, requires the
 * root view to carry the matching "layout/<name>_0" tag, and then builds the binding.
 * getDataBinderMappers returns the base-adapter mapper as the only dependency, and
 * getDataBinderForViews returns null for every layout once its tag check passes.
 */
package mini.moon.iapv4;

import app.ads.MessageBuilder;

import databinding.BindingBase;
import androidx.databinding.DataBinderMapper;
import databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import purchase.ActivityPurchaseBinding;
import purchase.DialogPurchaseBinding;
import purchase.ItemFeatureUnlockViewBinding;
import purchase.ItemPurchaseValueViewBinding;
import purchase.UpgradePremiumSuccessDialogBinding;

public class DataBinderMapperImpl extends databinding.DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * stay free to mean "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYPURCHASE = 1;

    private static final int LAYOUT_DIALOGPURCHASE = 2;

    private static final int LAYOUT_ITEMFEATUREUNLOCKVIEW = 3;

    private static final int LAYOUT_ITEMPURCHASEVALUEVIEW = 4;

    private static final int LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG = 5;

    /**
     * The static block fills this table once. Its keys are the IapResources.layout values as they
     * stand when this class is initialized, because those fields are not final.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(IapResources.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
        layoutIds.put(IapResources.layout.dialog_purchase, LAYOUT_DIALOGPURCHASE);
        layoutIds.put(IapResources.layout.item_feature_unlock_view, LAYOUT_ITEMFEATUREUNLOCKVIEW);
        layoutIds.put(IapResources.layout.item_purchase_value_view, LAYOUT_ITEMPURCHASEVALUEVIEW);
        layoutIds.put(IapResources.layout.upgrade_premium_success_dialog, LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG);
    }

    @Override
    public final List<DataBinderMapper> getDataBinderMappers() {
        // Each call builds a new list, sized for its single entry.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final BindingBase getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: a layoutId of 0x7f0d004e (dialog_purchase) gives 2 and reaches the
        // LAYOUT_DIALOGPURCHASE branch. Any layoutId that was never put into layoutIds gives 0,
        // skips the branch and ends in null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag throws before the switch, so a layout this mapper owns
            // never falls through to the null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPURCHASE: {
                    // Only the exact _0 tag is accepted, and any other tag value for this layout
                    // throws instead of returning null.
                    if ("layout/activity_purchase_0".equals(tag)) {
                        return new ActivityPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for activity_purchase is invalid. Received: "));
                }
                case  LAYOUT_DIALOGPURCHASE: {
                    if ("layout/dialog_purchase_0".equals(tag)) {
                        return new DialogPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for dialog_purchase is invalid. Received: "));
                }
                case  LAYOUT_ITEMFEATUREUNLOCKVIEW: {
                    if ("layout/item_feature_unlock_view_0".equals(tag)) {
                        return new ItemFeatureUnlockViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for item_feature_unlock_view is invalid. Received: "));
                }
                case  LAYOUT_ITEMPURCHASEVALUEVIEW: {
                    if ("layout/item_purchase_value_view_0".equals(tag)) {
                        return new ItemPurchaseValueViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for item_purchase_value_view is invalid. Received: "));
                }
                case  LAYOUT_UPGRADEPREMIUMSUCCESSDIALOG: {
                    if ("layout/upgrade_premium_success_dialog_0".equals(tag)) {
                        return new UpgradePremiumSuccessDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.append(tag, "The tag for upgrade_premium_success_dialog is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final BindingBase getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
        // An empty array returns null before any lookup, so view[0] below is always in range.
        if(view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no case follows it, so a known layout
            // whose first view has a tag still returns null.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
