/*
 * Binds a bookmark-management layout to a StateFlow of BookmarkManagementHomeUiState and to an
 * intent listener. Setting either variable raises a bit in dirtyFlags and requests a rebind, and
 * emissions of the observed flow come back through onFieldChange and raise the same bit.
 * executeBindings later takes and clears those bits under the lock and reads the current state
 * value once. It then writes four visibilities, the select-all check state and the submit button's
 * enabled flag. A click on the select-all area runs onToggleAllClicked, which forwards to
 * whichever intent listener is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiState;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class BookmarkManagementHomeBindingImpl extends FragmentBookmarkManagementBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no nested layouts that need bindings of their own.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, each mapped to its slot in the bindings
     * array after the tagged views in slots 0 to 7.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 fill the rest of the 14-element array that mapBindings allocates in the
        // first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.selectAllCheckBoxDivider, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.submitButtonDivider, 12);
        sViewsWithIds.put(R.id.submitButtonLayout, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Visible whenever the submit button is not loading, whatever the empty-layout flag says; see
     * executeBindings.
     */
    @NonNull
    public final AppCompatTextView emptyLayoutText;
    /**
     * Visible only while isSubmitButtonLoading is true.
     */
    @NonNull
    public final ProgressBar submitProgress;
    /**
     * Built once in the constructor and attached to selectAllCheckBoxClickable only on a full
     * rebind, bit 0x4.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener toggleAllListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and collects views into 14 slots, then this hands the
     * array to the main constructor.
     */
    public BookmarkManagementHomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BookmarkManagementHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the uiState flow, which uses local
        // field id 0. Each cast takes the slot matching the superclass field order, so reordering
        // either side would bind the wrong view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used, so they do not stay on the
        // views.
        this.configLayoutGroup.setTag(null);
        this.emptyListLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayoutText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.emptyLayoutText.setTag(null);
        this.submitProgress = (android.widget.ProgressBar) bindings[5];
        this.submitProgress.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.selectAllCheckBoxClickable.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // listeners
        this.toggleAllListener = new ClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    /**
     * Bits in dirtyFlags: 0x1 uiState changed, 0x2 intentListener changed, 0x4 full rebind.
     * Assigning instead of OR-ing drops the other bits, which loses nothing because 0x4 already
     * covers every view executeBindings writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1 that stands until the constructor calls
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by numeric ids: 45 goes to setUiState and 13 to setIntentListener.
     * Any other id is ignored and reported by returning false, and a value of the wrong type for a
     * known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<BookmarkManagementHomeUiState>) variable);
        }
        else if (13 == variableId) {
            setIntentListener((BookmarkManagementHomeUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<BookmarkManagementHomeUiState> UiState) {
        // Moves observation to the new flow under local field id 0, so its later emissions reach
        // onFieldChange with that id.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setIntentListener(@androidx.annotation.Nullable to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener IntentListener) {
        // Only the stored reference changes, and no view reads it while binding, so the 0x2 bit
        // alone updates nothing and the new listener takes effect on the next click.
        this.intentListener = IntentListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only local field 0, the uiState flow, is observed, and any other id returns false so no
     * rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<BookmarkManagementHomeUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the flow's value changed as a whole: this marks 0x1 and returns true so a
     * rebind is scheduled, while other field ids are reported as not handled.
     */
    public final boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<BookmarkManagementHomeUiState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a snapshot because the shared flags are copied and cleared inside the lock, so
        // a setter that runs during binding raises fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the flow or its value is null: everything false, which hides
        // the config group, empty layout and progress bar, shows emptyLayoutText, unchecks
        // select-all and disables submit.
        boolean isSelectedAll = false;
        boolean uiStateEmptyLayoutVisible = false;
        boolean uiStateConfigLayoutVisible = false;
        boolean uiStateSubmitButtonLoading = false;
        boolean uiStateSubmitButtonLoadingNot = false;
        int emptyListLayoutAndroidVisibilityUiStateEmptyLayoutVisibleInt8 = 0;
        int configLayoutGroupAndroidVisibilityUiStateConfigLayoutVisibleInt8 = 0;
        boolean uiStateSubmitButtonEnabled = false;
        BookmarkManagementHomeUiState value = null;
        kotlinx.coroutines.flow.StateFlow<BookmarkManagementHomeUiState> uiState = this.uiState;
        int emptyLayoutTextAndroidVisibilityUiStateSubmitButtonLoadingNotIsEmptyInt8 = 0;
        int submitProgressAndroidVisibilityUiStateSubmitButtonLoadingIsEmptyInt8 = 0;

        // 0x5 means the state flow changed or a full rebind was asked for, and the intent-listener
        // bit 0x2 alone skips all state reads.
        if ((dirtyFlags & 0x5L) != 0) {

                if (uiState != null) {
                    // read uiState.value
                    value = uiState.getValue();
                }
                // With a null value all five flags keep their false defaults.
                if (value != null) {
                    // read uiState.value.isConfigLayoutVisible()
                    uiStateConfigLayoutVisible = value.isConfigLayoutVisible();
                    // read uiState.value.isEmptyLayoutVisible()
                    uiStateEmptyLayoutVisible = value.isEmptyLayoutVisible();
                    // read uiState.value.isSubmitButtonEnabled()
                    uiStateSubmitButtonEnabled = value.isSubmitButtonEnabled();
                    // read uiState.value.isSubmitButtonLoading()
                    uiStateSubmitButtonLoading = value.isSubmitButtonLoading();
                    // read uiState.value.isSelectedAll()
                    isSelectedAll = value.isSelectedAll();
                }
            // The extra bits 0x8 to 0x400 record which branch each condition took, but they live
            // only in the local copy and no later check in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateConfigLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateEmptyLayoutVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateSubmitButtonLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // read uiState.value.isConfigLayoutVisible() ? View.VISIBLE : View.GONE
                    configLayoutGroupAndroidVisibilityUiStateConfigLayoutVisibleInt8 = uiStateConfigLayoutVisible ? View.VISIBLE : View.GONE;
                    // read uiState.value.isEmptyLayoutVisible() ? View.VISIBLE : View.GONE
                    emptyListLayoutAndroidVisibilityUiStateEmptyLayoutVisibleInt8 = uiStateEmptyLayoutVisible ? View.VISIBLE : View.GONE;
                    // read !uiState.value.isSubmitButtonLoading()
                    uiStateSubmitButtonLoadingNot = !uiStateSubmitButtonLoading;
                    // read uiState.value.isSubmitButtonLoading() ? View.VISIBLE : View.GONE
                    submitProgressAndroidVisibilityUiStateSubmitButtonLoadingIsEmptyInt8 = uiStateSubmitButtonLoading ? View.VISIBLE : View.GONE;

            // Example: isSubmitButtonLoading true gives loadingNot false, so emptyLayoutText
            // becomes GONE and submitProgress VISIBLE, and false gives the reverse.
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateSubmitButtonLoadingNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    // read !uiState.value.isSubmitButtonLoading() ? View.VISIBLE : View.GONE
                    emptyLayoutTextAndroidVisibilityUiStateSubmitButtonLoadingNotIsEmptyInt8 = uiStateSubmitButtonLoadingNot ? View.VISIBLE : View.GONE;
    }
    // All state-driven views are written together, so any state change rewrites every one of them
    // even if only one flag moved.
    if ((dirtyFlags & 0x5L) != 0) {
        this.configLayoutGroup.setVisibility(configLayoutGroupAndroidVisibilityUiStateConfigLayoutVisibleInt8);
        this.emptyListLayout.setVisibility(emptyListLayoutAndroidVisibilityUiStateEmptyLayoutVisibleInt8);
        this.emptyLayoutText.setVisibility(emptyLayoutTextAndroidVisibilityUiStateSubmitButtonLoadingNotIsEmptyInt8);
        this.submitProgress.setVisibility(submitProgressAndroidVisibilityUiStateSubmitButtonLoadingIsEmptyInt8);
        // Passes the check box and isSelectedAll to CompoundButtonBindingAdapter.setChecked instead of setting the checked state
        // here.
        CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, isSelectedAll);
        this.submitButton.setEnabled(uiStateSubmitButtonEnabled);
    }
    // The listener never changes, so it is set only on a full rebind, and later uiState or
    // listener updates skip this step.
    if ((dirtyFlags & 0x4L) != 0) {
        this.selectAllCheckBoxClickable.setOnClickListener(this.toggleAllListener);
    }
    }
    /**
     * With no intent listener set the click is dropped, and otherwise toggleAll is the only action
     * taken.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        BookmarkManagementHomeUiIntentListener intentListener = this.intentListener;
        if (intentListener != null) {
            intentListener.toggleAll();
        }
    }
}
