/*
 * Binds a sign-up fragment layout to a SignUpCreatorRecommendedViewModel so that submitButton's
 * enabled state follows the view model's submit-enabled Boolean flow. The constructor maps the
 * views once and marks everything dirty. Setting the view model, or a change reported for the
 * observed flow, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-registers the flow observer and pushes the current value to the button.
 * mDirtyFlags is only read or written under this object's lock, because changes can arrive while a
 * bind is running.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.SignUpCreatorRecommendedViewModel;

public class SignUpCreatorRecommendedBindingImpl extends FragmentSignUpCreatorRecommendedBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 2 to 5 come from these ids, while slots
     * 0 and 1 (rootLayout and submitButton) are found by mapBindings in another way.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
        sViewsWithIds.put(R.id.recommendedList, 4);
        sViewsWithIds.put(R.id.buttonLayout, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public SignUpCreatorRecommendedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one slot for each index 0 to 5 that the next
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SignUpCreatorRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches the single flow registered at local
        // field id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only rootLayout and submitButton have their tags cleared after mapping; the views looked
        // up through sViewsWithIds are left as they are.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the button gets its state even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x4 on its own is enough, because executeBindings
                // acts on any bit within mask 0x7.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is also true before the constructor's first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false so the caller knows the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (50 == variableId) {
            setSignUpCreatorRecommendedViewModel((SignUpCreatorRecommendedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpCreatorRecommendedViewModel(@androidx.annotation.Nullable SignUpCreatorRecommendedViewModel Vm) {
        this.signUpCreatorRecommendedViewModel = Vm;
        synchronized(this) {
            // ORed, so bits already waiting for the next bind are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observable registered here; any other local field id is
                // ignored and returns false.
                return onVmIsSubmitButtonEnabledChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onVmIsSubmitButtonEnabledChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsSubmitButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the flow dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a change that arrives during this
            // bind sets a new bit and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmIsSubmitButtonEnabled = null;
        boolean localizedSubmitButtonEnabledVmIsSubmitButtonEnabled = false;
        SignUpCreatorRecommendedViewModel signUpCreatorRecommendedViewModel = this.signUpCreatorRecommendedViewModel;

        // All three bits lead to the same work, because the button depends on both the view model
        // and its flow.
        if ((dirtyFlags & 0x7L) != 0) {



                if (signUpCreatorRecommendedViewModel != null) {
                    // read signUpCreatorRecommendedViewModel.isSubmitButtonEnabled
                    vmIsSubmitButtonEnabled = signUpCreatorRecommendedViewModel.getSubmitButtonEnabled();
                }
                // This runs even when the flow is null, so replacing the view model or setting it
                // to null removes the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmIsSubmitButtonEnabled);


                // When the view model or flow is null the value stays false, and safeUnbox also
                // turns a null Boolean into false, so the button is disabled in those cases.
                if (vmIsSubmitButtonEnabled != null) {
                    // read signUpCreatorRecommendedViewModel.isSubmitButtonEnabled.getValue()
                    localizedSubmitButtonEnabledVmIsSubmitButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSubmitButtonEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(localizedSubmitButtonEnabledVmIsSubmitButtonEnabled);
        }
    }
    /**
     * The all-ones start keeps hasPendingBindings true until the constructor sets it to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpCreatorRecommendedViewModel.isSubmitButtonEnabled
        flag 1 (0x2L): signUpCreatorRecommendedViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
