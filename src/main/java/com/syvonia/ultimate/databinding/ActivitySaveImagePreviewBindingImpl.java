/*
 * Builds the binding for the saved-picture layout. mapBindings walks the root view once and
 * collects each view with a known id into a slot array, and the slots then fill the parent's
 * fields. With no variables or observed fields, every rebinding step does nothing: setVariable
 * refuses any id and executeBindings is empty.
 */
package com.syvonia.ultimate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvonia.ultimate.R;

/** Binds activity_save_image_preview: views by id, no variables. */
public class ActivitySaveImagePreviewBindingImpl extends ActivitySaveImagePreviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFacebook, 1);
        sViewsWithIds.put(R.id.ivFinalImage, 2);
        sViewsWithIds.put(R.id.ivHome, 3);
        sViewsWithIds.put(R.id.ivInstagram, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
        sViewsWithIds.put(R.id.ivWhatsApp, 6);
        sViewsWithIds.put(R.id.llSetWallpaper, 7);
    }

    public ActivitySaveImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySaveImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Only a rebind is requested, and it ends in executeBindings, which is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is nothing to bind, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the field count is 0, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
