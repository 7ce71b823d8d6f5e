/*
 * Builds the concrete binding for the mine screen by locating its views once, at construction, and
 * handing them to the abstract parent. A static table maps each view id to a slot number. The
 * public constructor has the base helper walk the root's tree and fill an array of 27 slots: the
 * root goes in slot 0 and the 26 mapped views in slots 1 to 26. The private constructor then casts
 * each slot into its field. The layout has no variables and no observed fields, so rebinding only
 * sets and clears a single dirty flag.
 */
package com.drametra.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because the layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indices in the bindings array. For example, the card1
     * id maps to 11, so bindings[11] becomes card1, and the layoutSeat2 id maps to 26, the last
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitleBg, 1);
        sViewsWithIds.put(R.id.imgHead, 2);
        sViewsWithIds.put(R.id.layoutUserInfo, 3);
        sViewsWithIds.put(R.id.txtName, 4);
        sViewsWithIds.put(R.id.imageVip, 5);
        sViewsWithIds.put(R.id.txtID, 6);
        sViewsWithIds.put(R.id.layoutVip, 7);
        sViewsWithIds.put(R.id.txtTip, 8);
        sViewsWithIds.put(R.id.txtTime, 9);
        sViewsWithIds.put(R.id.txtOpen, 10);
        sViewsWithIds.put(R.id.card1, 11);
        sViewsWithIds.put(R.id.layoutCommonFunc, 12);
        sViewsWithIds.put(R.id.layoutShare, 13);
        sViewsWithIds.put(R.id.layoutTutorial, 14);
        sViewsWithIds.put(R.id.layoutService, 15);
        sViewsWithIds.put(R.id.layoutFeedBack, 16);
        sViewsWithIds.put(R.id.layoutPrivacy, 17);
        sViewsWithIds.put(R.id.layoutUserAgree, 18);
        sViewsWithIds.put(R.id.layoutAboutUs, 19);
        sViewsWithIds.put(R.id.layoutSeat, 20);
        sViewsWithIds.put(R.id.card2, 21);
        sViewsWithIds.put(R.id.layoutOtherFunc, 22);
        sViewsWithIds.put(R.id.layoutCancelAccount, 23);
        sViewsWithIds.put(R.id.layoutLogout, 24);
        sViewsWithIds.put(R.id.layoutSeat1, 25);
        sViewsWithIds.put(R.id.layoutSeat2, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 27 is the 26 mapped slots plus slot 0 for the root. If an entry numbered 27 were added to
     * the table without raising this count, its slot would fall outside the array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class in the layout, or creating the binding fails with
     * ClassCastException. Passing 0 up means no observable fields are tracked.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root, typed here as a RelativeLayout. Its tag is cleared after mapping,
        // and setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings first runs.
        invalidateAll();
    }

    /**
     * Overwrites the flag instead of OR-ing into it, because bit 0 is the only flag in use. The
     * lock keeps this write from interleaving with the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables declared, nothing is stored, and true comes back for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the dirty flag to 0 under the
     * lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
