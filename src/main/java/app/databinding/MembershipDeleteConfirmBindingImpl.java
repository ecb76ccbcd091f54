/*
 * Binds a delete-confirmation dialog for a membership plan: a check box the user ticks to agree, a
 * delete button, a cancel button and a description. Two LiveData values on the view model drive
 * it: one enables the delete button and one holds the agreed state. The check box writes changes
 * back into that second value through checkedListener. Changes arrive through onFieldChange or
 * setViewModel as bits in dirtyFlags, and executeBindings reads and clears those bits to update
 * only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.membership.management.MembershipPlanDeleteConfirmDialogViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class MembershipDeleteConfirmBindingImpl extends DialogFragmentMembershipPlanDeleteConfirmBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 3);
        // Slots 1 (check box) and 2 (delete button) are absent here because they carry bindings;
        // mapBindings still fills them from the layout, and the constructor then clears their
        // tags.
        sViewsWithIds.put(R.id.cancelButton, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedListener = new InverseBindingListener(){
        // Runs when the check box changes state: it reads isChecked and stores the result in the
        // view model's mutable confirmed LiveData, doing nothing when the view model or that
        // LiveData is null.
        @Override
        public void onChange() {
            // writes the check box state back into the view model
            boolean VmIsAgreedGet = getAgreeCheckBox(MembershipDeleteConfirmBindingImpl.this).isChecked();
            // viewModel
            MembershipPlanDeleteConfirmDialogViewModel viewModel = MembershipDeleteConfirmBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSetConfirmedCallbackArg_0 = false;
            boolean viewModelMutableAgreedJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMutableAgreed = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMutableAgreed = viewModel.getConfirmed();
                viewModelSetConfirmedCallbackArg_0 = VmIsAgreedGet;

                viewModelMutableAgreedJavaLangObjectNull = (viewModelMutableAgreed) != (null);
                if (viewModelMutableAgreedJavaLangObjectNull) {




                    // setValue notifies the observer registered in slot 1, so onAgreedChanged
                    // marks bit 0x2 and the next executeBindings pushes the same value back to the
                    // check box.
                    viewModelMutableAgreed.setValue(viewModelSetConfirmedCallbackArg_0);
                }
            }
        }
    };

    public MembershipDeleteConfirmBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MembershipDeleteConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for the button-enabled value, 1 for the
        // agreed value.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.deleteButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.agreeCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static androidx.appcompat.widget.AppCompatCheckBox getAgreeCheckBox(MembershipDeleteConfirmBindingImpl binding) {
        return binding.agreeCheckBox;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough: every mask tested in executeBindings (0xf, 0xd, 0xe, 0x8)
            // includes it, so all views are refreshed and the listener is attached.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of the viewModel variable
        if (50 == variableId) {
            setViewModel((MembershipPlanDeleteConfirmDialogViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MembershipPlanDeleteConfirmDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model makes executeBindings re-read
            // and re-register both LiveData values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case number matches the slot index passed to updateLiveDataRegistration in
                // executeBindings.
                return onConfirmEnabledChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onAgreedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onConfirmEnabledChanged(androidx.lifecycle.LiveData<Boolean> VmIsConfirmButtonEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags
        // untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onAgreedChanged(androidx.lifecycle.MutableLiveData<Boolean> VmIsAgreed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.Boolean vmIsConfirmButtonEnabled = null;
        boolean JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsConfirmButtonEnabledViewModelFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConfirmButtonEnabled = null;
        java.lang.Boolean vmIsAgreed = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMutableAgreed = null;
        MembershipPlanDeleteConfirmDialogViewModel viewModel = this.viewModel;
        boolean JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsAgreedFalse = false;



        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelIsConfirmButtonEnabled = viewModel.isConfirmButtonEnabled();
                        }
                        // Re-registering on every pass moves observation to the new LiveData when
                        // the view model has changed, or drops it when the value is null.
                        updateLiveDataRegistration(0, viewModelIsConfirmButtonEnabled);


                    if (viewModelIsConfirmButtonEnabled != null) {
                        vmIsConfirmButtonEnabled = viewModelIsConfirmButtonEnabled.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so the button stays disabled
                    // until the LiveData holds a value.
                    JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsConfirmButtonEnabledViewModelFalse = ViewDataBinding.safeUnbox(vmIsConfirmButtonEnabled);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelMutableAgreed = viewModel.getConfirmed();
                        }
                        updateLiveDataRegistration(1, viewModelMutableAgreed);


                    if (viewModelMutableAgreed != null) {
                        vmIsAgreed = viewModelMutableAgreed.getValue();
                    }


                    // The same unboxing applies here: with no view model the check box is shown
                    // unchecked.
                    JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsAgreedFalse = ViewDataBinding.safeUnbox(vmIsAgreed);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.deleteButton.setEnabled(JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsConfirmButtonEnabledViewModelFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: only onAgreedChanged fired, so dirtyFlags is 0x2. 0x2 & 0xe is non-zero and
            // this branch runs, while 0x2 & 0xd is zero and the button is left alone.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, JavaLangBooleanBooleanViewModelSetConfirmedViewModelIsAgreedFalse);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only when bit 0x8 is set, that is, after invalidateAll.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedListener);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConfirmButtonEnabled()
        flag 1 (0x2L): viewModel.getConfirmed()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
