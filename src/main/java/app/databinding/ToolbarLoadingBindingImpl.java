package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

/**
 * Drives a toolbar screen that shows a progress bar while a LiveData<Boolean> from
 * PostLinkMediaPlayerViewModel is true, and a web view container otherwise. It extends
 * ActivityPostLinkMediaPlayerBinding and fills in that class's toolbar, webViewContainer and
 * viewModel fields from an array of views found in the layout. State flows through mDirtyFlags:
 * setViewModel, LiveData change callbacks and invalidateAll set bits under a lock, and
 * executeBindings takes and clears them, then rereads the LiveData and applies the visibilities.
 * After construction, invalidateAll schedules the first full pass.
 */
public class ToolbarLoadingBindingImpl extends ActivityPostLinkMediaPlayerBinding  {

    /**
     * Null because the layout embeds no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the toolbar slot 3 in the bindings array; the other views take slots 0 to 2 by
        // their position in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final ProgressBar loadingBar;

    public ToolbarLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a four-slot array, matching the highest slot index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; the LiveData uses field slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tags that were used to locate these views, so the tags no longer mark
        // them.
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[2];
        this.loadingBar.setTag(null);
        this.webViewContainer.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first executeBindings pass applies the visibilities even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with the single rebind-all
                // bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet applied a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.feed.PostLinkMediaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.feed.PostLinkMediaPlayerViewModel Vm) {
        // Writes the field before taking the lock, then marks bit 0x2 so the next pass rereads the
        // LiveData from the new view model.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field slot 0 is the LiveData registered in executeBindings; other slots are not
                // observed and return false.
                return onViewModelLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsWebViewLoading, int fieldId) {
        // Only field id 0 marks the loading bit 0x1 and returns true, which leads to a rebind.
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
            // Copies and clears the flags atomically, so a change arriving during this pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsWebViewLoading = null;
        int progressBarVisibility = 0;
        int webViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWebViewLoading1 = null;
        to.valreza.android.ui.feed.PostLinkMediaPlayerViewModel viewModel = this.viewModel;

        // The mask 0x7 covers all three bits, so any of them rereads the LiveData and recomputes
        // both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWebViewLoading
                    viewModelIsWebViewLoading1 = viewModel.isLoading();
                }
                // Registers the current LiveData in slot 0 on every pass, so changing the view
                // model moves observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelIsWebViewLoading1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWebViewLoading)
                viewModelIsWebViewLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWebViewLoading1 != null ? viewModelIsWebViewLoading1.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsWebViewLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWebViewLoading) ? View.VISIBLE : View.GONE
            progressBarVisibility = ((viewModelIsWebViewLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWebViewLoading) ? View.INVISIBLE : View.VISIBLE
            webViewVisibility = ((viewModelIsWebViewLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when a relevant bit was set, so a pass with no changes leaves
        // them as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingBar.setVisibility(progressBarVisibility);
            this.webViewContainer.setVisibility(webViewVisibility);
        }
    }
    // Dirty flags: 0x1 viewModel.isWebViewLoading, 0x2 viewModel, 0x4 rebind all.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
