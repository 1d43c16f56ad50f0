/*
 * Concrete binding for fragment_wuye. The public constructor has mapBindings split the inflated
 * tree into 23 slots. The private constructor casts those slots in the base class's parameter
 * order, keeps the root LinearLayout, tags the root with this binding and marks it dirty. Because
 * the layout has neither variables nor observed fields, setVariable accepts any id, onFieldChange
 * reports nothing and executeBindings just clears the flag. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it, all while
 * holding the instance monitor.
 */
package com.cc.suzhufang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cc.suzhufang.R;

/**
 * Concrete binding for fragment_wuye; views are only mapped, nothing is bound.
 */
public class FragmentWuyeBindingImpl extends FragmentWuyeBinding {

    /**
     * Null since the layout includes no other layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map shared by all instances and filled once when the class loads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 22 in layout order, matching the
        // casts in the private constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_xiaoquName, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.ll_btn1, 4);
        sViewsWithIds.put(R.id.iv_btn1, 5);
        sViewsWithIds.put(R.id.tv_btn1, 6);
        sViewsWithIds.put(R.id.ll_btn2, 7);
        sViewsWithIds.put(R.id.iv_btn2, 8);
        sViewsWithIds.put(R.id.tv_btn2, 9);
        sViewsWithIds.put(R.id.ll_btn3, 10);
        sViewsWithIds.put(R.id.iv_btn3, 11);
        sViewsWithIds.put(R.id.tv_btn3, 12);
        sViewsWithIds.put(R.id.ll_btn4, 13);
        sViewsWithIds.put(R.id.iv_btn4, 14);
        sViewsWithIds.put(R.id.tv_btn4, 15);
        sViewsWithIds.put(R.id.ll_btn5, 16);
        sViewsWithIds.put(R.id.iv_btn5, 17);
        sViewsWithIds.put(R.id.tv_btn5, 18);
        sViewsWithIds.put(R.id.ll_btn6, 19);
        sViewsWithIds.put(R.id.iv_btn6, 20);
        sViewsWithIds.put(R.id.tv_btn6, 21);
        sViewsWithIds.put(R.id.rv, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWuyeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the root in slot 0 plus the 22 ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * For example, ivBtn1 is the second base parameter and is read from bindings[5] because
     * R.id.iv_btn1 maps to 5, while tvXiaoquName is the last parameter yet comes from slot 2.
     */
    private FragmentWuyeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        // The root is in slot 0 and is absent from sViewsWithIds, so it is kept only in this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag data binding put on the root during inflation; setRootTag then stores this
        // binding there so binding that view again finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; the first binding pass then clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings and executeBindings, so the flag change is seen
        // consistently across threads.
        synchronized(this) {
                // Bit 0 is the only flag because no fields are observed; it stands for one full
                // rebind of the layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones initial value, means a binding pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids belong to this layout; any id yields true and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so nothing reported here can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, since there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
