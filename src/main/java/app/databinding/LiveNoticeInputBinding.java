/*
 * Two-way binds the live-notice input dialog: it mirrors three flows of
 * LiveNoticeInputDialogViewModel onto the text area and error message, and pushes typed text back
 * into the view model. The constructor maps seven views, wires the text listener and calls
 * invalidateAll, which leaves flag 0x10 set so the first executeBindings reads every flow and
 * attaches the listener. After that, setViewModel or an emission from a registered flow sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock and refreshes only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import to.valreza.android.R;

public class LiveNoticeInputBinding extends LiveNoticeInputDialogFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveNoticeInputTitle, 3);
        sViewsWithIds.put(R.id.liveNoticeButtonLayout, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
    }
    @NonNull
    public final ConstraintLayout container;
    // writes text typed into the input area back to viewModel.noticeTextBinding
    public InverseBindingListener textBindingListener;

    public LiveNoticeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: index 0 is the root container, 1 and 2 are the text area and
        // error message that have no entry in sViewsWithIds, and 3 to 6 are looked up by their
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LiveNoticeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells ViewDataBinding how many observed fields this binding tracks, matching the
        // local ids 0 to 2 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (to.valreza.android.component.TextArea) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The bound views carried tags for lookup during mapBindings; those are cleared once
        // captured, and setRootTag records this binding on the root.
        this.liveNoticeErrorMessage.setTag(null);
        this.liveNoticeInputArea.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Runs when the text area reports a text change and copies the current text into
        // viewModel.noticeTextBinding; if the view model or its flow is null the text is dropped.
        // Writing the flow makes it emit through its registration, which sets flag 0x2 and rebinds
        // the same text into the area; MutableStateFlow ignores an equal value, so this does not
        // loop.
        this.textBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String viewModelNoticeTextValue = to.valreza.android.component.TextAreaKt.getTextValue(liveNoticeInputArea);
                MutableStateFlow<String> viewModelNoticeText = null;
                // localize variables for thread safety
                // viewModel
                to.valreza.android.ui.dialog.LiveNoticeInputDialogViewModel viewModel = LiveNoticeInputBinding.this.viewModel;
                // viewModel.noticeTextBinding != null
                boolean viewModelNoticeTextJavaLangObjectNull = false;
                if (viewModel != null) {
                    // viewModel.noticeTextBinding
                    viewModelNoticeText = viewModel.getNoticeTextBinding();
                    viewModelNoticeTextJavaLangObjectNull = (viewModelNoticeText) != (null);
                }

                if (viewModelNoticeTextJavaLangObjectNull) {
                    viewModelNoticeText.setValue(viewModelNoticeTextValue);
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit: it lies in every mask in executeBindings, so all
                // three flows are read, and the text listener is attached, which happens only
                // under this bit.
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
        // Id 50 is the only variable this binding accepts; any other id returns false so the
        // caller can tell it was not applied.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.dialog.LiveNoticeInputDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.dialog.LiveNoticeInputDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks 0x19, 0x1a and 0x1c, so a new view model causes
            // every flow to be reread and re-registered on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the index passed to updateStateFlowRegistration in
        // executeBindings: 0 for noticeTextAreaState, 1 for noticeTextBinding, 2 for
        // noticeContainsProhibitedWords.
        switch (localFieldId) {
            case 0 :
                return onNoticeTextAreaStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.component.TextArea.TextAreaState>) object, fieldId);
            case 1 :
                return onNoticeTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onNoticeContainsProhibitedWordsChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onNoticeTextAreaStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.component.TextArea.TextAreaState> ViewModelNoticeTextAreaState, int fieldId) {
        // Only fieldId 0 counts as a change and marks bit 0x1; any other id returns false and
        // leaves the bindings untouched, and the two handlers below follow the same rule for bits
        // 0x2 and 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNoticeTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNoticeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNoticeContainsProhibitedWordsChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNoticeContainsProhibitedWords, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // and schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        to.valreza.android.component.TextArea.TextAreaState viewModelNoticeTextAreaStateGet = null;
        // viewModel
        to.valreza.android.ui.dialog.LiveNoticeInputDialogViewModel viewModel = this.viewModel;
        java.lang.String viewModelNoticeTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.component.TextArea.TextAreaState> viewModelNoticeTextAreaState = null;
        int viewModelNoticeContainsProhibitedWordsViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNoticeText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeContainsProhibitedWordsGetValue = false;
        java.lang.Boolean viewModelNoticeContainsProhibitedWordsGetValue1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelNoticeContainsProhibitedWords = null;

        // 0x1f covers bits 0 to 4; with none of them set there is nothing to read, and every view
        // update below is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is the state-flow bit plus the view-model and initial bits, so the state
            // is reread only when it emits or its source may have changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeTextAreaState
                        viewModelNoticeTextAreaState = viewModel.getNoticeTextAreaState();
                    }
                    // Registers the current flow, or null when there is no view model, under local
                    // id 0 so its emissions reach onNoticeTextAreaStateChanged.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNoticeTextAreaState);


                if (viewModelNoticeTextAreaState != null) {
                    // read viewModel.noticeTextAreaState.getValue()
                    viewModelNoticeTextAreaStateGet = viewModelNoticeTextAreaState.getValue();
                }
            }
            // Mask 0x1a combines the text flow, view model and initial bits. Example: typing sets
            // only 0x2, so just this block and the bindText call run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeTextBinding
                        viewModelNoticeText = viewModel.getNoticeTextBinding();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNoticeText);


                if (viewModelNoticeText != null) {
                    // read viewModel.noticeTextBinding.getValue()
                    viewModelNoticeTextGetValue = viewModelNoticeText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeContainsProhibitedWords
                        viewModelNoticeContainsProhibitedWords = viewModel.getNoticeContainsProhibitedWords();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelNoticeContainsProhibitedWords);


                // A missing view model, missing flow or null value all unbox to false, so the
                // error message is GONE unless the flow holds true.
                if (viewModelNoticeContainsProhibitedWords != null) {
                    // read viewModel.noticeContainsProhibitedWords.getValue()
                    viewModelNoticeContainsProhibitedWordsGetValue1 = viewModelNoticeContainsProhibitedWords.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.noticeContainsProhibitedWords.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeContainsProhibitedWordsGetValue = ViewDataBinding.safeUnbox(viewModelNoticeContainsProhibitedWordsGetValue1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeContainsProhibitedWordsGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noticeContainsProhibitedWords.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNoticeContainsProhibitedWordsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoticeContainsProhibitedWordsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.liveNoticeErrorMessage.setVisibility(viewModelNoticeContainsProhibitedWordsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            to.valreza.android.component.TextAreaKt.bindText(this.liveNoticeInputArea, viewModelNoticeTextGetValue);
        }
        // The listener is attached only under the initial-bind bit, so it is set once and survives
        // view-model swaps, reading this.viewModel each time it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            to.valreza.android.component.TextAreaKt.bindTextAttrChanged(this.liveNoticeInputArea, textBindingListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            to.valreza.android.component.TextAreaKt.bindState(this.liveNoticeInputArea, viewModelNoticeTextAreaStateGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10; the
     * methods of this class read and write it inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noticeTextAreaState
        flag 1 (0x2L): viewModel.noticeTextBinding
        flag 2 (0x4L): viewModel.noticeContainsProhibitedWords
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.noticeContainsProhibitedWords ? View.VISIBLE : View.GONE == View.GONE
        flag 6 (0x40L): viewModel.noticeContainsProhibitedWords ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
