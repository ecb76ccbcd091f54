/*
 * Binds the blocked-account screen to an AccountBlockedViewModel. One state flow supplies the
 * username, block code, release time and reason texts plus three visibility flags, and three click
 * listeners forward taps to the view model. A state change sets bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits, re-registers the state flow
 * in slot 0, reads the current state and rewrites every bound view. Listeners are attached only on
 * a pass carrying bit 0x4, since they look the view model up at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.accountStatus.AccountBlockedViewModel;
import to.valreza.android.ui.model.accountStatus.AccountBlockedUiState;

/**
 * Serves as the ClickHandler for its own three ClickListener instances, which differ only in the
 * source id they pass back.
 */
public class AccountBlockedBinding extends FragmentAccountBlockedBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only blockReasonLabel is found by id, at slot 11; slots 0 to 10 hold tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blockReasonLabel, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView usernameText;
    /**
     * Taken from slot 10; its taps arrive in handleClick as source id 3.
     */
    @NonNull
    public final MaterialButton historyButton;
    @NonNull
    public final AppCompatTextView blockCodeText;
    @NonNull
    public final AppCompatTextView releaseDatetimeText;
    @NonNull
    public final AppCompatTextView blockReasonText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Each listener is built once in the constructor with a fixed source id, 1, 2 or 3, which
     * handleClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;

    /**
     * Collects the layout's views into a 12-slot array, indices 0 to 11.
     */
    public AccountBlockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AccountBlockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable slot, the ui state flow; each
        // view passed up is cast by its slot in the layout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Once captured, tagged views get a null tag; the six views declared here come from slots
        // 0, 1, 10, 4, 6 and 7.
        this.blockCodeLabel.setTag(null);
        this.blockReleaseLabel.setTag(null);
        this.buttonLayout.setTag(null);
        this.copyUsernameButton.setTag(null);
        this.customerServiceDesc.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.usernameText.setTag(null);
        this.historyButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.historyButton.setTag(null);
        this.blockCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.blockCodeText.setTag(null);
        this.releaseDatetimeText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.releaseDatetimeText.setTag(null);
        this.blockReasonText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.blockReasonText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new callback.ClickListener(this, 2);
        this.clickListenerThree = new callback.ClickListener(this, 3);
        this.clickListenerOne = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so a full invalidate rewrites every
                // text and visibility and re-attaches the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setViewModel; other ids return false.
        if (50 == variableId) {
            setViewModel((AccountBlockedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountBlockedViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x2 is in mask 0x7 but not in the listener mask 0x4. A new view model therefore
            // refreshes texts and visibilities without re-attaching listeners, which reach the new
            // model through this.viewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public final boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<AccountBlockedUiState> VmUiState, int fieldId) {
        // Only fieldId 0 marks the state bit 0x1 and asks for a rebind; other fieldIds return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one registered through updateStateFlowRegistration in executeBindings.
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<AccountBlockedUiState>) object, fieldId);
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids: 1 is the copy button, 2 the customer-service text, 3 the history button. The
        // view model is read at click time, so a tap before setViewModel, or after it is set to null,
        // does nothing.
        switch(sourceId) {
            case 3: {
                AccountBlockedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openBlockHistory();
                }
                break;
            }
            case 2: {
                AccountBlockedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openHelpCenter();
                }
                break;
            }
            case 1: {
                AccountBlockedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.copyUsernameToClipboard();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a change during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountBlockedViewModel vm = this.viewModel;
        java.lang.String vmUiStateBuildFormattedUsername = null;
        java.lang.String vmUiStateBuildReleaseDatetimeText = null;
        java.lang.String vmUiStateGetBlockCodeDescription = null;
        java.lang.String vmUiStateGetBlockReasonDescription = null;
        int releaseDatetimeVisibility = 0;
        int blockCodeVisibility = 0;
        int historyButtonVisibility = 0;

        // Any of the three bits rebuilds all texts and visibilities together, since they all come
        // from the same state object.
        if ((dirtyFlags & 0x7L) != 0) {
            kotlinx.coroutines.flow.StateFlow<AccountBlockedUiState> vmUiState = null;
            AccountBlockedUiState vmUiStateGetValue = null;
            boolean uiStateIsBlockReleaseDatetimeLayoutVisible = false;
            boolean uiStateIsBlockCodeLayoutVisible = false;
            boolean uiStateIsOpenBlockHistoryButtonVisible = false;

                if (vm != null) {
                    vmUiState = vm.getUiState();
                }
            // Registered on every pass so slot 0 follows the state flow of the current view model;
            // a null model registers null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);

                if (vmUiState != null) {
                    vmUiStateGetValue = vmUiState.getValue();
                }

                if (vmUiStateGetValue != null) {
                    // The release time and username texts need a Context, taken from the root
                    // view.
                    vmUiStateBuildReleaseDatetimeText = vmUiStateGetValue.buildReleaseDatetimeText(getRoot().getContext());
                    vmUiStateGetBlockCodeDescription = vmUiStateGetValue.getBlockCodeDescription();
                    vmUiStateGetBlockReasonDescription = vmUiStateGetValue.getBlockReasonDescription();
                    uiStateIsBlockReleaseDatetimeLayoutVisible = vmUiStateGetValue.isBlockReleaseDatetimeLayoutVisible();
                    uiStateIsBlockCodeLayoutVisible = vmUiStateGetValue.isBlockCodeLayoutVisible();
                    uiStateIsOpenBlockHistoryButtonVisible = vmUiStateGetValue.isOpenBlockHistoryButtonVisible();
                    vmUiStateBuildFormattedUsername = vmUiStateGetValue.buildFormattedUsername(getRoot().getContext());
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateIsBlockReleaseDatetimeLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateIsBlockCodeLayoutVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateIsOpenBlockHistoryButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Each flag maps true to VISIBLE and false to GONE. With no state all three are
                // false, so the label rows and button layout are removed from layout and every
                // text is set to null.
                releaseDatetimeVisibility = (uiStateIsBlockReleaseDatetimeLayoutVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                blockCodeVisibility = (uiStateIsBlockCodeLayoutVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                historyButtonVisibility = (uiStateIsOpenBlockHistoryButtonVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The block code label and text share blockCodeVisibility, the release label and text
            // share releaseDatetimeVisibility, and the button layout follows the history-button
            // flag; blockReasonText has no visibility binding.
            this.blockCodeLabel.setVisibility(blockCodeVisibility);
            this.blockReleaseLabel.setVisibility(releaseDatetimeVisibility);
            this.buttonLayout.setVisibility(historyButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, vmUiStateBuildFormattedUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockCodeText, vmUiStateGetBlockCodeDescription);
                this.blockCodeText.setVisibility(blockCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDatetimeText, vmUiStateBuildReleaseDatetimeText);
                this.releaseDatetimeText.setVisibility(releaseDatetimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockReasonText, vmUiStateGetBlockReasonDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only on a full invalidate, as in the constructor's first pass.
            this.copyUsernameButton.setOnClickListener(clickListenerOne);
            this.customerServiceDesc.setOnClickListener(clickListenerTwo);
            this.historyButton.setOnClickListener(clickListenerThree);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.uiState.isBlockReleaseDatetimeLayoutVisible false
        flag 4 (0x10L): vm.uiState.isBlockReleaseDatetimeLayoutVisible true
        flag 5 (0x20L): vm.uiState.isOpenBlockHistoryButtonVisible false
        flag 6 (0x40L): vm.uiState.isOpenBlockHistoryButtonVisible true
        flag 7 (0x80L): vm.uiState.isBlockCodeLayoutVisible false
        flag 8 (0x100L): vm.uiState.isBlockCodeLayoutVisible true
    flag mapping end*/
}
