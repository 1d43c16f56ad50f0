/*
 * Maps the views of aty_change_phone_new into the parent's fields and keeps one dirty flag. The
 * static table gives the eight views with ids slots 1 to 8, mapBindings fills an array of 9 from
 * the root, and the private constructor casts each slot into a field. With nothing observed,
 * invalidateAll sets the only flag, hasPendingBindings reads it, and executeBindings just clears
 * it.
 */
package com.cc.suzhufang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for aty_change_phone_new; it observes nothing, so only the single whole-layout dirty
 * flag exists.
 */
public class AtyChangePhoneNewBindingImpl extends AtyChangePhoneNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so only the ids below are resolved.
        sIncludes = null;
        // 9 slots: 0 is the root, 1 to 8 the id'd views.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads; for example, et_phone
        // at 3 becomes etPhone, and tv_phone at 2 becomes tvPhone.
        sViewsWithIds.put(com.cc.suzhufang.R.id.iv_back, 1);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_phone, 2);
        sViewsWithIds.put(com.cc.suzhufang.R.id.et_phone, 3);
        sViewsWithIds.put(com.cc.suzhufang.R.id.et_uuid, 4);
        sViewsWithIds.put(com.cc.suzhufang.R.id.iv_uuid, 5);
        sViewsWithIds.put(com.cc.suzhufang.R.id.et_code, 6);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_getCode, 7);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtyChangePhoneNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root at 0 and the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AtyChangePhoneNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The arguments follow the parent's parameter
        // order: etCode takes slot 6, etPhone slot 3 and etUuid slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; requestRebind schedules a pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no child binding, this flag is the only sign of pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so every change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
