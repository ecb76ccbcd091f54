/*
 * Binds the subscription checkout screen and shows its progress bar only while the view model's
 * isLoading LiveData holds true. setViewModel sets a bit and asks for a rebind. executeBindings
 * reads isLoading and registers it as local field 0, so later value changes come back through
 * onFieldChange and onLoadingChanged, then sets the bar's visibility. dirtyFlags is shared under
 * the object's lock by these paths.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutViewModel;

public class SubscriptionCheckoutBinding extends ActivitySubscriptionCheckoutBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    // one bit per bound variable; -1 means everything needs to be rebound
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    static {
        viewsWithIds = new SparseIntArray();
        // Views found only by id get fixed slots 2 to 4. Slots 0 and 1 hold the root and the
        // progress bar, which are found by their tags.
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(R.id.backButton, 3);
        viewsWithIds.put(R.id.webViewContainer, 4);
    }

    public SubscriptionCheckoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the total slot count, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, includes, viewsWithIds));
    }

    public SubscriptionCheckoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 1 reserves field 0 for the isLoading LiveData. The superclass receives
        // slots 3, 2 and 4 in the order its constructor declares them.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all bit; the 0x7 mask in executeBindings includes it, so the first pass
            // reads everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the same id setViewModel announces with notifyPropertyChanged.
        if (50 == variableId) {
            setViewModel((SubscriptionCheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SubscriptionCheckoutViewModel Vm) {
        // Bit 0x2 means the view model object itself was replaced.
        this.viewModel = Vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called for changes on the registered LiveData. Returning true for field id 0 tells
     * ViewDataBinding a rebind is needed; other ids are ignored.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> VmIsWebViewLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 means the isLoading value changed.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsLoadingJavaLangObjectNull = null;
        boolean viewModelIsLoadingBoxingSafeUnboxViewModelIsLoadingJavaLangObjectNull = false;
        int viewModelIsLoadingViewModelIsLoadingJavaLangObjectNullInt = 0;

        // Any of the LiveData bit 0x1, the model bit 0x2 or the all bit 0x4 re-reads the whole
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // This runs even when the LiveData is null, so a LiveData from a replaced or removed
            // view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingJavaLangObjectNull = viewModelIsLoading.getValue();
            }

            // read boxingSafeUnbox(viewModel.isLoading.getValue())
            viewModelIsLoadingBoxingSafeUnboxViewModelIsLoadingJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangObjectNull);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingBoxingSafeUnboxViewModelIsLoadingJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read boxingSafeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewModelIsLoadingJavaLangObjectNullInt = ((viewModelIsLoadingBoxingSafeUnboxViewModelIsLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: no view model gives a null LiveData, then a null value, then false, so the bar
        // is GONE; a value of true makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewModelIsLoadingJavaLangObjectNullInt);
        }
    }
}
