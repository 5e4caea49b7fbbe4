/*
 * Maps a layout id and the root view's tag to that layout's binding object, and maps a tag back to
 * its layout id. Two layouts are known, and each is accepted only with its "_0" root tag. A known
 * layout id with any other tag throws, an unknown id yields null, and an unknown tag yields 0.
 * Bindings over several root views and names of binding ids are not supported here and answer
 * null.
 */
package androidx.databinding;

import android.view.View;

import com.syvonia.ultimate.databinding.ActivitySaveImagePreviewBindingImpl;
import com.taldafen.gms.databinding.ActivityPremiumLatestBindingImpl;

/**
 * The app's data-binding mapper, normally generated: DataBindingUtil finds the binding class of
 * a data-binding layout here by its layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and checked only after the layout id matches. A matching id with a
        // different tag, including a null tag, throws IllegalArgumentException instead of
        // returning null.
        Object tag = view.getTag();
        if (layoutId == com.taldafen.gms.R.layout.activity_premium_latest) {
            if ("layout/activity_premium_latest_0".equals(tag)) {
                return new ActivityPremiumLatestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_premium_latest is invalid. Received: " + tag);
        }
        if (layoutId == com.syvonia.ultimate.R.layout.activity_save_image_preview) {
            if ("layout/activity_save_image_preview_0".equals(tag)) {
                return new ActivitySaveImagePreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_save_image_preview is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * Every multi-root request returns null, whatever the layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the inverse of the tag check in getDataBinder: the same two tag strings map back
        // to their layout ids, and 0 means the tag belongs to no layout known here.
        if ("layout/activity_premium_latest_0".equals(tag)) return com.taldafen.gms.R.layout.activity_premium_latest;
        if ("layout/activity_save_image_preview_0".equals(tag)) return com.syvonia.ultimate.R.layout.activity_save_image_preview;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
