/*
 * Binds the fragment_home layout to its sixteen id'd views. mapBindings fills a seventeen-slot
 * array, with the root RelativeLayout in slot 0 and the ids in slots 1 to 16 in layout order. The
 * private constructor then picks slots in the base constructor's alphabetical parameter order and
 * casts each one to its declared type. No expressions are bound, so the dirty flag is the only
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each
 * inside the instance lock.
 */
package com.drametra.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Slot 0 is the root RelativeLayout. The 16 ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bMapView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.imgMapType, 3);
        sViewsWithIds.put(R.id.imgAddFriend, 4);
        sViewsWithIds.put(R.id.imgFriendList, 5);
        sViewsWithIds.put(R.id.imgAuth, 6);
        sViewsWithIds.put(R.id.imgVip, 7);
        sViewsWithIds.put(R.id.layoutMapType, 8);
        sViewsWithIds.put(R.id.layoutStandardMap, 9);
        sViewsWithIds.put(R.id.imgStandardMapSelect, 10);
        sViewsWithIds.put(R.id.txtStandardMap, 11);
        sViewsWithIds.put(R.id.imgStandardCheckBox, 12);
        sViewsWithIds.put(R.id.layoutSatelliteMap, 13);
        sViewsWithIds.put(R.id.imgSatelliteMapSelect, 14);
        sViewsWithIds.put(R.id.txtSatelliteMap, 15);
        sViewsWithIds.put(R.id.imgSatelliteCheckBox, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and stores each view it finds at its slot index.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is 16 id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Example: the base's second parameter, imgAddFriend, reads slot 4, the number
     * R.id.imgAddFriend got above. Swapping two indexes would cast the wrong view, which throws
     * ClassCastException where the types differ and silently swaps views where they match.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root itself, cast to RelativeLayout, so a different root type in the
        // layout fails here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's marker tag. setRootTag stores this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which only clears the flag because no expressions exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before requesting the rebind, so the scheduled pass and
        // hasPendingBindings both see pending work.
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
        // No variables exist. Every id reports set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
