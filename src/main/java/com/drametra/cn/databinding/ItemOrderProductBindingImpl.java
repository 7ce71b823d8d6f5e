/*
 * Turns an inflated item_order_product tree into this binding. mapBindings fills a five-slot
 * array, with the root in slot 0 and the ids of sViewsWithIds in slots 1 to 4, and the private
 * constructor casts them into the parent's fields. mDirtyFlags is touched only under the lock on
 * this, and it marks a pending rebind until executeBindings zeroes it.
 */
package com.drametra.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Concrete binding for item_order_product. No expressions are bound, so a rebind only clears the
 * dirty flag.
 */
public class ItemOrderProductBindingImpl extends ItemOrderProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, rootView, found by its layout tag. The other ids
        // take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtPrice, 3);
        sViewsWithIds.put(R.id.txtDetail, 4);
    }

    public ItemOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is 4 id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In alphabetical field order, layout comes from slot 1 and rootView from slot 0, then
        // txtDetail, txtPrice and txtTitle come from slots 4, 3 and 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootView is the parent's field for slot 0, so the root tag is cleared there rather than
        // on a separate view field.
        this.rootView.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flag for 0x1 and schedules the first executeBindings.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
