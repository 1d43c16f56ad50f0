/*
 * Fills the parent's view fields from a slot array that the library builds by walking the inflated
 * aty_main tree, then keeps one dirty bit that drives the rebind cycle. The constructor hands the
 * slots up, tags the root and marks itself dirty. requestRebind then leads the library to call
 * executeBindings, which only clears the bit because there are no variables or expressions. The
 * flag word is read and written only while holding the instance lock.
 */
package com.cc.suzhufang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for aty_main; it observes nothing, so only the single whole-layout dirty
 * flag exists.
 */
public class AtyMainBindingImpl extends AtyMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 8 slots: 0 is the root, 1 to 7 the id'd views.
        sViewsWithIds = new SparseIntArray();
        // The number is the slot index: viewpager_home lands in bindings[1], which the constructor
        // passes as viewpagerHome, and ll_tab1 in bindings[3] becomes llTab1.
        sViewsWithIds.put(com.cc.suzhufang.R.id.viewpager_home, 1);
        sViewsWithIds.put(com.cc.suzhufang.R.id.nav_view, 2);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_tab1, 3);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_tab2, 4);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_tab3, 5);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_tab4, 6);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_tab5, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AtyMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 must stay one above the largest index put into sViewsWithIds; adding an
        // id means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AtyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base class tracks no observables for this layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (com.cc.suzhufang.widgets.UnScrollableViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root under the
        // library's own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this narrows the word to 0x1 and schedules the
        // first executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
