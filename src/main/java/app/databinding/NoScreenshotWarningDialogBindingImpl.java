/*
 * Binds the no-screenshot warning dialog layout to a NoScreenshotWarningDialogViewModel in both
 * directions. One LiveData drives the confirm button's enabled state, and a MutableLiveData from
 * getConfirmEnabledInput drives the checkbox. The inverse listener pushes user taps on the
 * checkbox back into that same MutableLiveData. setViewModel, the LiveData callbacks and
 * invalidateAll OR bits into mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class NoScreenshotWarningDialogBindingImpl extends NoScreenshotWarningDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the layout's unbound views are listed here; slots 0 to 2 hold the root, the
        // checkbox and the confirm button.
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.confirmButtonLayout, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    // Writes the checkbox state back into the view model.
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the new checked state and stores it only when both the view model and its
            // LiveData are non-null; otherwise the tap is not recorded.
            boolean callbackArg_0 = mboundView1.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            to.valreza.android.ui.common.NoScreenshotWarningDialogViewModel viewModel = NoScreenshotWarningDialogBindingImpl.this.viewModel;
            boolean viewModelIsAgreeJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelIsAgreed = viewModel.getConfirmEnabledInput();

                viewModelIsAgreeJavaLangObjectNull = (viewModelIsAgreed) != (null);
                if (viewModelIsAgreeJavaLangObjectNull) {
                    viewModelIsAgreed.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public NoScreenshotWarningDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NoScreenshotWarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations: index 0 for the button
        // state and index 1 for the checkbox state.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is the only bit that makes executeBindings
                // install the checkbox listener.
                mDirtyFlags = 0x8L;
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
        // Only variable id 50 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.common.NoScreenshotWarningDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.common.NoScreenshotWarningDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. It falls inside both the 0xd and 0xe masks, so the next
            // pass re-reads and re-registers both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the one passed to updateLiveDataRegistration, so case 0 is the button
        // LiveData and case 1 is the checkbox LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConfirmButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsConfirmButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConfirmButtonEnabled, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true reports that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsAgreed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means changes that arrive during
            // the pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConfirmButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmButtonEnabledGetValue = false;
        to.valreza.android.ui.common.NoScreenshotWarningDialogViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreedGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, so the button state is refreshed when its LiveData fires,
            // when the view model is replaced, or when everything is invalidated. For example,
            // after only a button LiveData change dirtyFlags is 0x1, so this branch runs and the
            // 0xe branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsConfirmButtonEnabled = viewModel.isConfirmButtonEnabled();
                }
                // Called even when the LiveData is null, so the registration at index 0 follows
                // the current view model.
                updateLiveDataRegistration(0, viewModelIsConfirmButtonEnabled);
                // A missing view model, a null LiveData or a null value all unbox to false,
                // leaving the button disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsConfirmButtonEnabled != null) ? viewModelIsConfirmButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelIsAgreed = viewModel.getConfirmEnabledInput();
                }
                updateLiveDataRegistration(1, viewModelIsAgreed);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsAgreed != null) ? viewModelIsAgreed.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreedGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, so the inverse listener is attached once rather than on
            // every value change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
