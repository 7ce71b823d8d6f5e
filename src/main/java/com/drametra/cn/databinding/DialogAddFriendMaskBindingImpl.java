/*
 * Binds the dialog_add_friend_mask views into the abstract parent's fields and tracks one dirty
 * bit for a layout with no expressions. mapBindings fills four slots from the root using
 * sViewsWithIds, and the private constructor casts each slot, clears the root's marker tag, stores
 * this binding on the root and calls invalidateAll. Later calls to invalidateAll, executeBindings
 * and hasPendingBindings share mDirtyFlags under the lock on this.
 */
package com.drametra.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Concrete binding for dialog_add_friend_mask. No expressions are bound, so a rebind only clears
 * the dirty flag.
 */
public class DialogAddFriendMaskBindingImpl extends DialogAddFriendMaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout. The ids take slots 1 to 3 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editPhone, 1);
        sViewsWithIds.put(R.id.txtAdd, 2);
        // The ids are numbered in layout order, so imgClose gets slot 3 though it sorts before
        // txtAdd.
        sViewsWithIds.put(R.id.imgClose, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogAddFriendMaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is 3 id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAddFriendMaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants views alphabetically, so editPhone, imgClose and txtAdd read slots 1, 3
        // and 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag so that setRootTag can put this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After super returns, the field initializer has set every bit; this call replaces that
        // value with the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from invalidateAll until executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, as there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
