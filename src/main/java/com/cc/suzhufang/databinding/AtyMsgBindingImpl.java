/*
 * Turns the slot array that the library fills from an inflated aty_msg tree into the parent's
 * twelve view fields, then runs a one-bit dirty cycle. The constructor maps ids to slots, passes
 * the cast slots up, moves the root's tag to this binding and invalidates. The library then calls
 * executeBindings, which only resets the flag because nothing is observed or bound. Every access
 * to the flag word holds the instance lock.
 */
package com.cc.suzhufang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for aty_msg; it observes nothing, so only the single whole-layout dirty
 * flag exists.
 */
public class AtyMsgBindingImpl extends AtyMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 13 slots: 0 is the root, 1 to 12 the id'd views.
        sViewsWithIds = new SparseIntArray();
        // Slots follow this id order, not field order. For example, tv_op in slot 1 becomes tvOp,
        // while ll_filter in slot 6 becomes the first constructor argument, llFilter.
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_op, 1);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_xx, 2);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_xx, 3);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_wl, 4);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_wl, 5);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_filter, 6);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_main_xx, 7);
        sViewsWithIds.put(com.cc.suzhufang.R.id.rv_xx, 8);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_main_wl, 9);
        sViewsWithIds.put(com.cc.suzhufang.R.id.rv_wl, 10);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_op, 11);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_qx, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtyMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one above the largest slot, 12 for tv_qx; adding a view id means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AtyMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because this layout observes nothing, then the twelve views
        // cast from their slots in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then keeps this binding on the root under the
        // library's key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones word left by the field initializer with 0x1 and requests the first
        // rebind.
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
            // Any set bit counts as pending, including the all-ones initial value before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only the flag is reset; with no bound expressions there is nothing to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
