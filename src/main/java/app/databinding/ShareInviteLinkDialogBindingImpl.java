/*
 * Binds the share-invite-link dialog layout one way to a ShareInviteLinkDialogViewModel. Three
 * LiveData values drive the views: a loading flag sets the progress bar's visibility, the link
 * string fills linkTextView, and a link-available flag enables copyButton. Each LiveData callback,
 * setViewModel and invalidateAll ORs a bit into mDirtyFlags. executeBindings consumes the bits
 * under the lock, so each view is touched only when its value, the view model, or the whole
 * binding changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ShareInviteLinkDialogBindingImpl extends ShareInviteLinkDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids are views the binding only exposes. Slots 0 to 3 hold the root, linkTextView,
        // the progress bar and copyButton, which it updates.
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.dialogTitle, 5);
        sViewsWithIds.put(R.id.dialogContent, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView2;

    public ShareInviteLinkDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the four bound views plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ShareInviteLinkDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the LiveData registrations at indexes 0, 1 and 2 used
        // in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.copyButton.setTag(null);
        this.linkTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is set on its own. Every mask in
                // executeBindings includes it, so the first pass after construction updates all
                // three views.
                mDirtyFlags = 0x10L;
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
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.link.ShareInviteLinkDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.link.ShareInviteLinkDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 means a new view model and is also in every mask, so replacing it re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index matches the registration index in executeBindings: 0 is loading, 1 is
        // link, 2 is link availability. Each handler sets the matching bit 0x1, 0x2 or 0x4 when
        // fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLinkAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLink(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLinkAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLinkAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means an update arriving
            // mid-pass leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        java.lang.String viewModelLinkGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLinkAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLink = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinkAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        to.valreza.android.ui.setting.link.ShareInviteLinkDialogViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five source bits, so nothing is read from the view model when
        // no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1, 0x8 and 0x10. For example, if only the link changed, dirtyFlags is 0x2,
            // which misses this mask, so the loading LiveData is neither read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registration happens even with a null LiveData, so index 0 tracks whatever the
                // current view model returns.
                updateLiveDataRegistration(0, viewModelIsLoading);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null view model, LiveData or value unboxes to false and hides the progress bar
                // with GONE, which also removes its space from the layout.
                viewModelIsLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelLink = viewModel.getInviteLink();
                }
                updateLiveDataRegistration(1, viewModelLink);
                // Unlike the boolean values, the link is not unboxed, so a null value reaches
                // setText as null.
                viewModelLinkGetValue = (viewModelLink != null) ? viewModelLink.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsLinkAvailable = viewModel.isLinkAvailable();
                }
                updateLiveDataRegistration(2, viewModelIsLinkAvailable);
                // A missing value unboxes to false, which disables the copy button.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinkAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsLinkAvailable != null) ? viewModelIsLinkAvailable.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinkAvailableGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // The view updates reuse the same masks as the reads above, so each view is written only
        // when its local was filled in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.copyButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinkAvailableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, viewModelLinkGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
