/*
 * Fills the fields of AtyPwdLoginBinding from an inflated aty_pwd_login tree and keeps the dirty
 * state that drives rebinds. mapBindings walks the root into an 11-entry array, with slot 0
 * holding the root and the rest placed by the id table. The private constructor casts each slot to
 * its widget type, so a layout whose view types differ from these casts fails here with
 * ClassCastException. Rebinds only reset the flag.
 */
package com.cc.suzhufang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for aty_pwd_login; it observes nothing, so only the single whole-layout dirty
 * flag exists.
 */
public class AtyPwdLoginBindingImpl extends AtyPwdLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 11 slots: 0 is the root, 1 to 10 the id'd views.
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids; values are the array slots mapBindings stores each matching view in.
        sViewsWithIds.put(com.cc.suzhufang.R.id.iv_back, 1);
        sViewsWithIds.put(com.cc.suzhufang.R.id.et_phone, 2);
        sViewsWithIds.put(com.cc.suzhufang.R.id.et_pwd, 3);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_login, 4);
        sViewsWithIds.put(com.cc.suzhufang.R.id.cb_agree, 5);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_protocol, 6);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_privacy, 7);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_codeLogin, 8);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_forgetPwd, 9);
        sViewsWithIds.put(com.cc.suzhufang.R.id.iv_szd, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtyPwdLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AtyPwdLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: cbAgree comes first from slot 5, and
        // tvProtocol comes last from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag under the lock, then requests a rebind that the library carries out
     * later rather than inside this call.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: nothing is observed, so no field change can mark the layout dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a pass only zeroes the flag. After that,
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
