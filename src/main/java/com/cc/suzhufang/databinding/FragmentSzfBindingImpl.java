/*
 * Concrete binding for fragment_szf. The public constructor has mapBindings walk the inflated tree
 * into a 19-slot array. The private constructor then casts those slots into the base class fields,
 * keeps the root, records this binding on it and marks everything dirty. No variables or
 * observables are involved, so setVariable accepts any id, onFieldChange reports no change and
 * executeBindings only clears the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and the binding framework uses that
 * flag to decide whether a rebind is still pending.
 */
package com.cc.suzhufang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cc.suzhufang.R;

/**
 * Concrete binding for fragment_szf; views are only mapped, nothing is bound.
 */
public class FragmentSzfBindingImpl extends FragmentSzfBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static map from view id to slot index, filled once in the static block and shared by all
     * instances of this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 18 in layout order, matching the
        // casts in the private constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.rv_menu, 2);
        sViewsWithIds.put(R.id.ll_index, 3);
        sViewsWithIds.put(R.id.ll_tj, 4);
        sViewsWithIds.put(R.id.tv_xf1, 5);
        sViewsWithIds.put(R.id.tv_esf1, 6);
        sViewsWithIds.put(R.id.ll_xf, 7);
        sViewsWithIds.put(R.id.tv_tj2, 8);
        sViewsWithIds.put(R.id.tv_esf2, 9);
        sViewsWithIds.put(R.id.ll_esf, 10);
        sViewsWithIds.put(R.id.tv_tj3, 11);
        sViewsWithIds.put(R.id.tv_xf3, 12);
        sViewsWithIds.put(R.id.srl_tj, 13);
        sViewsWithIds.put(R.id.rv_tj, 14);
        sViewsWithIds.put(R.id.srl_xf, 15);
        sViewsWithIds.put(R.id.rv_xf, 16);
        sViewsWithIds.put(R.id.srl_esf, 17);
        sViewsWithIds.put(R.id.rv_esf, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSzfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root plus the 18 ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * For example, llEsf is the second base parameter and comes from bindings[10] because
     * R.id.ll_esf maps to 10; changing a slot number in the static block means changing its cast
     * here too.
     */
    private FragmentSzfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root, which is not in sViewsWithIds and so gets only this private
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding put on the root for mapping, so that setRootTag can
        // then store this binding on the root, where a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first binding pass runs once and
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings, which read
        // and reset the flag under the same monitor.
        synchronized(this) {
                // Only bit 0 is used because nothing is observed; setting it marks a single
                // whole-layout rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass through ViewDataBinding instead of running executeBindings
        // directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; true is returned for every id and the passed value is
        // not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to listen to, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; there are no expressions, so the views keep
            // what inflation gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
