/*
 * Binds the create-content dialog layout to an events source and a view model. It picks which of
 * two panels is shown and whether labelView is visible. setEvents, setViewModel and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those
 * bits, reads only the sources whose bits are set, and writes view state. The events source is
 * observed as local field 0 from setEvents. viewModel.currentPage is observed as local field 1,
 * registered again on every bind that touches the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel;
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage;

/**
 * Concrete binding: homeLayout and mediaTypeLayout are inherited and filled by the super call,
 * while rootLayout and labelView are the two views this class holds itself.
 */
public class CreateContentDialogBindingImpl extends DialogCreateContentBinding  {

    /**
     * There are no included layouts, so mapBindings fills no include slots.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 30 of the bindings array. Slots 0 to 3 are the root and the
     * three views that carry binding expressions; mapBindings finds those by their binding tags,
     * not through this table.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.postButton, 4);
        sViewsWithIds.put(R.id.postIcon, 5);
        sViewsWithIds.put(R.id.postLabel, 6);
        sViewsWithIds.put(R.id.storyButton, 7);
        sViewsWithIds.put(R.id.storyIcon, 8);
        sViewsWithIds.put(R.id.storyTitle, 9);
        sViewsWithIds.put(R.id.albumButton, 10);
        sViewsWithIds.put(R.id.albumIcon, 11);
        sViewsWithIds.put(R.id.storeButton, 12);
        sViewsWithIds.put(R.id.storeIcon, 13);
        sViewsWithIds.put(R.id.liveCastButton, 14);
        sViewsWithIds.put(R.id.liveCastIcon, 15);
        sViewsWithIds.put(R.id.createRouletteButton, 16);
        sViewsWithIds.put(R.id.rouletteIcon, 17);
        sViewsWithIds.put(R.id.rouletteTitle, 18);
        sViewsWithIds.put(R.id.mediaTypeLayoutTitleLayout, 19);
        sViewsWithIds.put(R.id.mediaTypeLayoutBackButton, 20);
        sViewsWithIds.put(R.id.mediaTypeLayoutTitle, 21);
        sViewsWithIds.put(R.id.sendImageButtonLayout, 22);
        sViewsWithIds.put(R.id.sendImage, 23);
        sViewsWithIds.put(R.id.sendImageLabel, 24);
        sViewsWithIds.put(R.id.sendVideoButtonLayout, 25);
        sViewsWithIds.put(R.id.sendVideo, 26);
        sViewsWithIds.put(R.id.sendVideoLabel, 27);
        sViewsWithIds.put(R.id.sendAudioButtonLayout, 28);
        sViewsWithIds.put(R.id.sendAudio, 29);
        sViewsWithIds.put(R.id.sendAudioLabel, 30);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

    /**
     * 31 is the array size, one slot for each index 0 to 30 used below. mapBindings walks the
     * inflated tree once and puts each view into its slot.
     */
    public CreateContentDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the count of observable local fields: index 0 for events and index
     * 1 for viewModel.currentPage, matching the cases in onFieldChange. Each cast must match the
     * view type in that slot, or construction fails with ClassCastException.
     */
    public CreateContentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.homeLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        this.mediaTypeLayout.setTag(null);
        // Links the root view to this binding so lookups from the root return this instance.
        setRootTag(root);
        // Schedules the first full bind. The field initializer left mDirtyFlags at all ones, and
        // this call replaces that with the single 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: pending bits are replaced by 0x8, which is part of
        // both masks in executeBindings (0x9 and 0xe), so every view is rebound.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means some change has not yet been consumed; it returns to zero only
        // when executeBindings copies and clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // 45 and 50 are the variable ids for events and viewModel. Any other id returns false, so
        // the caller learns this layout has no such variable and the value is ignored.
        boolean variableSet = true;
        if (45 == variableId) {
            setEvents((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState>) variable);
        }
        else if (50 == variableId) {
            setViewModel((to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvents(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState> Events) {
        // Registers the new source as local field 0, replacing any earlier one, so its later
        // changes arrive in onFieldChange case 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Events);
        this.mEvents = Events;
        synchronized(this) {
            // 0x1 selects only the labelView part of executeBindings (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable id 45 first, then schedules executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel ViewModel) {
        // Nothing is registered here. The new view model's currentPage holder is fetched and
        // registered during the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls only in mask 0xe, so just the two panels' visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration: 0 from setEvents, 1 from
        // executeBindings. Returning true asks for a rebind; false leaves the binding as it is.
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState>) object, fieldId);
            case 1 :
                return onCurrentPageChanged((androidx.lifecycle.LiveData<to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState> object, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the events bit 0x1; any other fieldId
        // returns false.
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
    public final boolean onCurrentPageChanged(androidx.lifecycle.LiveData<to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage> object, int fieldId) {
        // As with events, only fieldId 0 counts. It sets 0x2, which reaches the visibility branch
        // through mask 0xe.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands during this bind then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one snapshot of the
        // inputs.
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState> events = this.mEvents;
        int ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = 0;
        CreateContentDialogViewModel viewModel = this.mViewModel;
        CreateContentDialogPage ViewModelCurrentPageAndroidxLifecycleLiveDataGetValue3 = null;
        to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState Events = null;
        int ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = 0;
        boolean isStoryNewChipVisible = false;

        // Mask 0x9 means events (0x1) or a full invalidate (0x8). If the source or its value is
        // null, isStoryNewChipVisible stays false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (events != null) {
                // read events.value
                Events = events.getValue();
            }


            if (Events != null) {
                // read events.value.storyNewChipVisible
                isStoryNewChipVisible = Events.isStoryNewChipVisible();
            }
        }
    
        // Mask 0xe means currentPage (0x2), viewModel (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
                LiveData<CreateContentDialogPage> viewModelCurrentPage = null;

                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage = viewModel.getCurrentPage();
                }
                // This runs even when viewModel is null. Passing null then drops observation of
                // the previous page holder; otherwise the current holder becomes local field 1.
                updateLiveDataRegistration(1, viewModelCurrentPage);

                // With no holder or no value the page stays null, which equals neither HOME nor
                // MEDIA_TYPE, so both panels end up GONE.
                if (viewModelCurrentPage != null) {
                    // read viewModel.currentPage.getValue()
                    ViewModelCurrentPageAndroidxLifecycleLiveDataGetValue3 = viewModelCurrentPage.getValue();
                }

                // read viewModel.currentPage.getValue() == to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.HOME
                ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = (((ViewModelCurrentPageAndroidxLifecycleLiveDataGetValue3) == (to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.HOME))? 1 : 0);
                // read viewModel.currentPage.getValue() == to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.MEDIA_TYPE
                ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = (((ViewModelCurrentPageAndroidxLifecycleLiveDataGetValue3) == (to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.MEDIA_TYPE))? 1 : 0);
                // Records in the local dirtyFlags which outcome each comparison had, using bits
                // 0x10 to 0x80 as listed in the flag mapping.
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE != 0 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE != 0 ? 0x20L : 0x10L;
                }
                // read viewModel.currentPage.getValue() == to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.HOME ? View.VISIBLE : View.GONE
                ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.currentPage.getValue() == to.valreza.android.ui.model.dialog.createContent.CreateContentDialogPage.MEDIA_TYPE ? View.VISIBLE : View.GONE
                ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE = ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each visibility int first holds 1 or 0 from its comparison, then becomes a View
        // constant. Example: page HOME gives 1 and 0, so homeLayout is VISIBLE and mediaTypeLayout
        // is GONE; MEDIA_TYPE gives the reverse.
        if ((dirtyFlags & 0xeL) != 0) {
            this.homeLayout.setVisibility(ViewModelCurrentPageHomeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE);
            this.mediaTypeLayout.setVisibility(ViewModelCurrentPageMediaTypeLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageGetValueViewVISIBLEViewGONE);
        }
        // Passes the storyNewChipVisible value read above to setVisibleFlag for labelView. It is
        // false when events or its value is null.
        if ((dirtyFlags & 0x9L) != 0) {
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.labelView, isStoryNewChipVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): viewModel.currentPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.currentPage.getValue() == HOME false
        flag 5 (0x20L): viewModel.currentPage.getValue() == HOME true
        flag 6 (0x40L): viewModel.currentPage.getValue() == MEDIA_TYPE false
        flag 7 (0x80L): viewModel.currentPage.getValue() == MEDIA_TYPE true
    flag mapping end*/
}
