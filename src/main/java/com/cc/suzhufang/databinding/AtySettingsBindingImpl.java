/*
 * Maps the aty_settings view tree into the AtySettingsBinding fields and keeps the included
 * toolbar binding in step with it. The public constructor has mapBindings fill a 5-slot array: the
 * root, the toolbar include and three id'd rows. The private constructor casts those slots into
 * the base fields, registers the toolbar and marks everything dirty. The methods share mDirtyFlags
 * under the object's lock: invalidateAll sets bit 1, a whole-layout toolbar change sets bit 0, and
 * executeBindings clears both before running the toolbar's bindings.
 */
package com.cc.suzhufang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.BR;
import com.belronor.common.databinding.LayoutCommonToolbarBinding;

/**
 * Concrete binding for aty_settings; the included toolbar is observed field 0, giving one toolbar
 * flag and one whole-layout flag.
 */
public class AtySettingsBindingImpl extends AtySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 is the root, 1 the toolbar include, the others the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits under root slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.cc.suzhufang.R.layout.layout_common_toolbar});
        // The ids take slots 2 to 4, the indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_account, 2);
        sViewsWithIds.put(com.cc.suzhufang.R.id.ll_about, 3);
        sViewsWithIds.put(com.cc.suzhufang.R.id.tv_logout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AtySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is llAbout, llAccount, toolbar, tvLogout, so slot 3 comes before slot 2.
        // The 1 counts the toolbar as observed field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.llToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here. The toolbar invalidates itself right after, and
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        llToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar makes this binding report pending work too.
        if (llToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, although nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlToolbar((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlToolbar(LayoutCommonToolbarBinding LlToolbar, int fieldId) {
        switch (fieldId) {
            // Any field id other than BR._all leaves the flags alone and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(llToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
