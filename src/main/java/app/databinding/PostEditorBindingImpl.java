/*
 * Binds the post editor screen's views to a PostEditorViewModel. It maps the inflated view tree
 * into fields, observes ten LiveData and StateFlow sources from the view model, and pushes their
 * values into the text, visibility and enabled state of views. Changes are tracked as bits in
 * mDirtyFlags: setters and observer callbacks OR in a bit and request a rebind, and
 * executeBindings takes and clears the bits under the lock, then recomputes and applies only the
 * affected views. Input flows back the other way: the content EditText's text is written into the
 * view model's edit text LiveData, and six click listeners share one callback that picks a view
 * model action by source id. Until a view model is set, values fall back to null, false or mostly
 * GONE, and clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.model.PostEditorPostAccessConfig;
import to.valreza.android.ui.feed.editor.PostEditorHomeViewModel;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;
import to.valreza.android.ui.model.post.editor.PostEditorHomeUiState;
import to.valreza.android.utils.BindingAdaptersKt;

/**
 * Implements ClickListener.ClickHandler so each ClickListener built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class PostEditorBindingImpl extends FragmentPostEditorHomeBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 24 to 41 after the tagged
     * slots 0 to 23; together they fill the 42-element array that mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 24);
        viewsWithIds.put(R.id.postTypeMediaButtonLayout, 25);
        viewsWithIds.put(R.id.postTypeMediaButton, 26);
        viewsWithIds.put(R.id.postTypeAudioButtonLayout, 27);
        viewsWithIds.put(R.id.postTypeAudioButton, 28);
        viewsWithIds.put(R.id.linkThumbnail, 29);
        viewsWithIds.put(R.id.linkSummary, 30);
        viewsWithIds.put(R.id.linkAddress, 31);
        viewsWithIds.put(R.id.linkTitle, 32);
        viewsWithIds.put(R.id.linkPlayButton, 33);
        viewsWithIds.put(R.id.audioThumbnail, 34);
        viewsWithIds.put(R.id.postAccessConfigLayout, 35);
        viewsWithIds.put(R.id.postAccessConfigTitle, 36);
        viewsWithIds.put(R.id.arrowIcon, 37);
        viewsWithIds.put(R.id.postAccessConfigTarget, 38);
        viewsWithIds.put(R.id.textAccessConfigTitle, 39);
        viewsWithIds.put(R.id.textAccessConfigTarget, 40);
        viewsWithIds.put(R.id.profileImage, 41);
    }
    // views
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * These four views are not passed to the superclass; the constructor fills them from binding
     * slots 1, 10, 21 and 23.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat reservationConfigLayout;
    @NonNull
    public final android.widget.TextView editorTitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    // listeners
    public InverseBindingListener editTextCallback;
    /**
     * Each listener carries a source id, and the action is chosen by that id, not by the field
     * name; for example submitClickListener carries id 3, which deletes the link.
     */
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener mediaClickListener;
    @Nullable
    public final android.view.View.OnClickListener audioClickListener;
    @Nullable
    public final android.view.View.OnClickListener linkClickListener;
    @Nullable
    public final android.view.View.OnClickListener postAccessClickListener;
    /**
     * Starts as all bits set until the constructor's invalidateAll replaces it with 0x1000. Bits
     * 0x1 to 0x200 stand for local field ids 0 to 9, 0x800 means the view model was replaced, and
     * 0x1000 means full invalidation; higher bits only ever appear in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation path: mapBindings walks the root and returns a 42-slot view array, which the
     * three-argument constructor then unpacks.
     */
    public PostEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
    }
    public PostEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable fields, matching ids 0 to 9 used by the
        // registrations in executeBindings and by onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tag each bound view carried in the inflated layout, after mapBindings has
        // used it to place the view in its slot.
        this.audioDeleteButton.setTag(null);
        this.audioPreviewDuration.setTag(null);
        this.audioPreviewLayout.setTag(null);
        this.audioPreviewToggleButton.setTag(null);
        this.audioThumbnailButton.setTag(null);
        this.clickToPlayLabel.setTag(null);
        this.contentEditText.setTag(null);
        this.invalidLinkLayout.setTag(null);
        this.linkDeleteButton.setTag(null);
        this.linkEditButton.setTag(null);
        this.linkPreviewLayout.setTag(null);
        this.linkProgressBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.reservationConfigLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.reservationConfigLayout.setTag(null);
        this.editorTitleText = (android.widget.TextView) bindings[21];
        this.editorTitleText.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.loadingLayout.setTag(null);
        this.postReservationConfigLayout.setTag(null);
        this.postTypeLinkButton.setTag(null);
        this.postTypeLinkButtonLayout.setTag(null);
        this.postTypeSelectLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.textAccessConfigLayout.setTag(null);
        this.uploadList.setTag(null);
        // Stores this binding on the root so it can be looked up from the root view.
        setRootTag(root);
        // listeners
        editTextCallback = new InverseBindingListener() {
            // Runs through the text watcher that executeBindings installs on contentEditText
            // during a full rebind. If the view model or its LiveData is null, the typed text is
            // not stored anywhere.
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's edit text
                String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEditText);
                // localize variables for thread safety
                PostEditorViewModel viewModel = postEditorViewModel;
                MutableLiveData<String> editTextData = null;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    editTextData = viewModel.getEditTextContent();

                    boolean editTextDataNotNull = (editTextData) != (null);
                    if (editTextDataNotNull) {
                        // This setValue fires onEditTextChanged, which sets bit 0x2 and schedules
                        // a rebind that writes the same text back into contentEditText.
                        editTextData.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Ids 1 to 6 select the branch in _internalCallbackOnClick. These listeners are built once
        // and read the view model field only at click time, so a later view model swap needs no
        // new listeners.
        this.submitClickListener = new ClickListener(this, 3);
        this.cancelClickListener = new ClickListener(this, 4);
        this.mediaClickListener = new ClickListener(this, 1);
        this.audioClickListener = new ClickListener(this, 5);
        this.linkClickListener = new ClickListener(this, 2);
        this.postAccessClickListener = new ClickListener(this, 6);
        // The first bind gets bit 0x1000, so executeBindings reads every source and also installs
        // the click listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. This loses nothing, because 0x1000 is part of every block mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ids 50 and 11 belong to this layout; any other id returns false and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setPostEditorStateViewModel((PostEditorHomeViewModel) variable);
        }
        else if (11 == variableId) {
            setPostEditorViewModel((PostEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostEditorStateViewModel(@Nullable PostEditorHomeViewModel PostEditorStateViewModel) {
        this.postEditorStateViewModel = PostEditorStateViewModel;
    }
    @Override
    public void setPostEditorViewModel(@Nullable PostEditorViewModel PostEditorViewModel) {
        this.postEditorViewModel = PostEditorViewModel;
        // 0x800 is part of every per-source mask, so a new view model makes the next rebind
        // re-read all ten sources and move each observer to the new model's LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Id 11 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called when a registered observable emits. localFieldId is the id it was registered under,
     * which decides both the cast and the handler; unknown ids return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCrawlInProgressChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEditTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLinkInvalidChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLinkValidChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onReservationConfigTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onPostAccessConfigChanged((androidx.lifecycle.LiveData<PostEditorPostAccessConfig>) object, fieldId);
            case 6 :
                return onUiStateChanged((StateFlow<PostEditorHomeUiState>) object, fieldId);
            case 7 :
                return onReservationConfigLayoutVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onClickToPlayLabelChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onToolbarTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below ORs in one bit, from 0x1 for id 0 up to 0x200 for id 9. Returning true
     * makes the framework schedule a rebind. Any fieldId other than 0 returns false and leaves the
     * flags unchanged.
     */
    public final boolean onCrawlInProgressChanged(androidx.lifecycle.LiveData<java.lang.Boolean> CrawlInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEditTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkInvalidChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LinkInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkValidChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LinkValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReservationConfigTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ReservationConfigTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostAccessConfigChanged(androidx.lifecycle.LiveData<PostEditorPostAccessConfig> PostAccessConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The StateFlow uses the same bit scheme as the LiveData handlers, with bit 0x40 for id 6.
     */
    public final boolean onUiStateChanged(StateFlow<PostEditorHomeUiState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReservationConfigLayoutVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ReservationConfigLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClickToPlayLabelChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ClickToPlayLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the pending bits once, computes only the values whose mask matches, and then applies
     * only those views. Each mask is the source's own bit plus 0x800 and 0x1000, so a view is
     * touched only when its inputs may have changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. An emission during the computation sets fresh bits
        // and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass sees the same instance.
        PostEditorViewModel postEditorViewModel = this.postEditorViewModel;
        LiveData<Boolean> CrawlInProgress = null;
        Boolean CrawlInProgressValue = null;
        String EditTextValue = null;
        boolean LinkInvalidValue = false;
        boolean LinkValidValue = false;
        String ReservationConfigTitleValue = null;
        String ToolbarTitleValue = null;
        String AudioPreviewDurationTextValue = null;
        int AudioPreviewButtonIconResId = 0;
        boolean SubmitButtonIsEnabledValue = false;
        int LinkProgressBarVisibility = 0;
        int TextAccessConfigVisibility = 0;
        int MediaSelectorVisibility = 0;
        int AudioPreviewToggleButtonVisibility = 0;
        int LoadingLayoutVisibility = 0;
        int AudioPreviewLayoutVisibility = 0;
        int LinkDeleteVisibility = 0;
        int LinkEditVisibility = 0;
        int AudioThumbnailButtonVisibility = 0;
        int LinkPreviewVisibility = 0;
        int AudioDeleteButtonVisibility = 0;
        int UploadListVisibility = 0;
        int PostReservationConfigLayoutVisibility = 0;
        int ClickToPlayLabelVisibility = 0;
        // 0x1bff covers source bits 0x1 to 0x200 plus 0x800 and 0x1000. With none of them pending,
        // all source reads are skipped.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // 0x1801 = 0x1000 + 0x800 + 0x1: full invalidation, new view model, or crawl flag
            // change.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (postEditorViewModel != null) {
                    // read PostEditorVM.crawlInProgress
                    CrawlInProgress = postEditorViewModel.isCrawlingLive();
                }
                // Points observer slot 0 at whatever LiveData the current view model returns, so
                // later emissions reach onCrawlInProgressChanged.
                updateLiveDataRegistration(0, CrawlInProgress);

                if ((CrawlInProgress) != (null)) {
                    CrawlInProgressValue = CrawlInProgress.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // hides the progress bar.
                boolean CrawlInProgressUnboxed = safeUnbox(CrawlInProgressValue);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (CrawlInProgressUnboxed) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                LinkProgressBarVisibility = CrawlInProgressUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1802 adds bit 0x2 for the edit text source.
            if ((dirtyFlags & 0x1802L) != 0) {
                MutableLiveData<String> EditTextData = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.editText
                    EditTextData = postEditorViewModel.getEditTextContent();
                }
                // Observing the edit text LiveData is what lets view model updates, and the
                // write-back from editTextCallback, reach contentEditText.
                updateLiveDataRegistration(1, EditTextData);

                if ((EditTextData) != (null)) {
                    EditTextValue = EditTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1805L) != 0) {
                LiveData<Boolean> LinkInvalid = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.linkInvalid
                    LinkInvalid = postEditorViewModel.isLinkInvalid();
                }
                updateLiveDataRegistration(2, LinkInvalid);

                // A null LiveData or value unboxes to false. A true value sets branch bit
                // 0x1000000000000, which the crawl block further down tests.
                LinkInvalidValue = safeUnbox(LinkInvalid != null ? LinkInvalid.getValue() : null);
                if ((dirtyFlags & 0x1805L) != 0) {
                    if (LinkInvalidValue) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1809L) != 0) {
                LiveData<Boolean> LinkValid = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.linkValid
                    LinkValid = postEditorViewModel.isLinkValid();
                }
                updateLiveDataRegistration(3, LinkValid);

                // A true value sets branch bit 0x400000, which the crawl block further down tests.
                LinkValidValue = safeUnbox(LinkValid != null ? LinkValid.getValue() : null);
                if ((dirtyFlags & 0x1809L) != 0) {
                    if (LinkValidValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // 0x1810 adds bit 0x10 for the reservation config title.
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<String> ReservationConfigTitle = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.reservationConfigTitle
                    ReservationConfigTitle = postEditorViewModel.getReservationTitle();
                }
                updateLiveDataRegistration(4, ReservationConfigTitle);

                if ((ReservationConfigTitle) != (null)) {
                    ReservationConfigTitleValue = ReservationConfigTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<PostEditorPostAccessConfig> PostAccessConfig = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.postAccessConfig
                    PostAccessConfig = postEditorViewModel.getPostAccessConfigLive();
                }
                updateLiveDataRegistration(5, PostAccessConfig);

                // A null LiveData or value stays null and so is not PUBLIC.
                PostEditorPostAccessConfig PostAccessConfigValue = null;
                if ((PostAccessConfig) != (null)) {
                    PostAccessConfigValue = PostAccessConfig.getValue();
                }
                // read PostEditorVM.postAccessConfig.value == PUBLIC
                boolean PostAccessConfigIsPublic = (PostAccessConfigValue) == (PostEditorPostAccessConfig.PUBLIC);
                // Worked case: PUBLIC gives GONE; any other value, including null, gives VISIBLE
                // for textAccessConfigLayout.
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (PostAccessConfigIsPublic) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // the access config text is hidden for public posts
                TextAccessConfigVisibility = PostAccessConfigIsPublic ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // One state object drives ten visibilities, the submit button's enabled flag, the
            // duration text and the toggle icon, all under mask 0x1840.
            if ((dirtyFlags & 0x1840L) != 0) {
                StateFlow<PostEditorHomeUiState> UiState = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.uiState
                    UiState = postEditorViewModel.getUiState();
                }
                // Registered through the Ktx helper because this source is a StateFlow rather than
                // LiveData, under local field id 6.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, UiState);

                PostEditorHomeUiState UiStateValue = null;
                if ((UiState) != (null)) {
                    UiStateValue = UiState.getValue();
                }
                boolean MediaSelectorVisibleValue = false;
                boolean IsAudioPreviewToggleButtonVisibleValue = false;
                boolean IsLoadingLayoutVisibleValue = false;
                boolean IsAudioPreviewVisibleValue = false;
                boolean IsLinkDeleteButtonVisibleValue = false;
                boolean IsLinkEditButtonVisibleValue = false;
                boolean AudioThumbnailButtonVisible = false;
                boolean IsLinkPreviewVisibleValue = false;
                boolean IsAudioDeleteButtonVisibleValue = false;
                boolean UploadListVisibleValue = false;
                // With no view model or no state, every flag stays false, the icon id stays 0 and
                // the duration text stays null, so the submit button is disabled and all ten views
                // are GONE.
                if (UiStateValue != null) {
                    SubmitButtonIsEnabledValue = UiStateValue.isSubmitButtonEnabled();
                    MediaSelectorVisibleValue = UiStateValue.isMediaSelectorVisible();
                    IsAudioPreviewToggleButtonVisibleValue = UiStateValue.isAudioPreviewToggleButtonVisible();
                    AudioPreviewDurationTextValue = UiStateValue.getAudioPreviewDurationText();
                    IsLoadingLayoutVisibleValue = UiStateValue.isLoadingLayoutVisible();
                    IsAudioPreviewVisibleValue = UiStateValue.isAudioPreviewVisible();
                    IsLinkDeleteButtonVisibleValue = UiStateValue.isLinkDeleteButtonVisible();
                    IsLinkEditButtonVisibleValue = UiStateValue.isLinkEditButtonVisible();
                    AudioPreviewButtonIconResId = UiStateValue.getAudioPreviewButtonIconResId();
                    AudioThumbnailButtonVisible = UiStateValue.isAudioThumbnailButtonVisible();
                    IsLinkPreviewVisibleValue = UiStateValue.isLinkPreviewVisible();
                    IsAudioDeleteButtonVisibleValue = UiStateValue.isAudioDeleteButtonVisible();
                    UploadListVisibleValue = UiStateValue.isUploadListVisible();
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (MediaSelectorVisibleValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsAudioPreviewToggleButtonVisibleValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsLoadingLayoutVisibleValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsAudioPreviewVisibleValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsLinkDeleteButtonVisibleValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsLinkEditButtonVisibleValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (AudioThumbnailButtonVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsLinkPreviewVisibleValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (IsAudioDeleteButtonVisibleValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (UploadListVisibleValue) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // True maps to VISIBLE and false to GONE; INVISIBLE is never used.
                MediaSelectorVisibility = MediaSelectorVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                AudioPreviewToggleButtonVisibility = IsAudioPreviewToggleButtonVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                LoadingLayoutVisibility = IsLoadingLayoutVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                AudioPreviewLayoutVisibility = IsAudioPreviewVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                LinkDeleteVisibility = IsLinkDeleteButtonVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                LinkEditVisibility = IsLinkEditButtonVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                AudioThumbnailButtonVisibility = AudioThumbnailButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                LinkPreviewVisibility = IsLinkPreviewVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                AudioDeleteButtonVisibility = IsAudioDeleteButtonVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
                UploadListVisibility = UploadListVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1880 adds bit 0x80. This LiveData controls postReservationConfigLayout, which is a
            // different view from reservationConfigLayout.
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<Boolean> ReservationConfigLayoutVisible = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.reservationConfigLayoutVisible
                    ReservationConfigLayoutVisible = postEditorViewModel.isReservationConfigLayoutVisible();
                }
                updateLiveDataRegistration(7, ReservationConfigLayoutVisible);

                boolean ReservationConfigLayoutVisibleValue = safeUnbox(ReservationConfigLayoutVisible != null ? ReservationConfigLayoutVisible.getValue() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (ReservationConfigLayoutVisibleValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                PostReservationConfigLayoutVisibility = ReservationConfigLayoutVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1900 adds bit 0x100 for the click-to-play label.
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<Boolean> ClickToPlayLabelVisible = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.clickToPlayLabelVisible
                    ClickToPlayLabelVisible = postEditorViewModel.isClickToPlayLabelVisible();
                }
                updateLiveDataRegistration(8, ClickToPlayLabelVisible);

                boolean ClickToPlayLabelVisibleValue = safeUnbox(ClickToPlayLabelVisible != null ? ClickToPlayLabelVisible.getValue() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (ClickToPlayLabelVisibleValue) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                ClickToPlayLabelVisibility = ClickToPlayLabelVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1a00 = 0x1000 + 0x800 + 0x200. The toolbar title LiveData fills titleText.
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<String> ToolbarTitle = null;
                if (postEditorViewModel != null) {
                    // read PostEditorVM.toolbarTitle
                    ToolbarTitle = postEditorViewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(9, ToolbarTitle);

                if ((ToolbarTitle) != (null)) {
                    ToolbarTitleValue = ToolbarTitle.getValue();
                }
            }
        }
        // 0 is View.VISIBLE; the invalid-link block below can only switch this to GONE.
        int InvalidLinkLayoutVisibility = 0;
        boolean NotCrawlInProgress = false;
        // The mask holds the two branch bits set above when link valid or link invalid is true. So
        // crawl progress is read here only if one of those flags is true; otherwise
        // NotCrawlInProgress stays false.
        if ((dirtyFlags & 0x1000000400000L) != 0) {
            if (postEditorViewModel != null) {
                // read PostEditorVM.crawlInProgress
                CrawlInProgress = postEditorViewModel.isCrawlingLive();
            }
            updateLiveDataRegistration(0, CrawlInProgress);

            // If the LiveData is null, this falls back to the value captured in the first block.
            boolean CrawlInProgressUnboxed = safeUnbox(CrawlInProgress != null ? CrawlInProgress.getValue() : CrawlInProgressValue);
            if ((dirtyFlags & 0x1801L) != 0) {
                if (CrawlInProgressUnboxed) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            NotCrawlInProgress = !CrawlInProgressUnboxed;
        }
        int ReservationLayoutVisibility = 0;
        // Worked cases: link valid with no crawl gives VISIBLE; link valid while crawling gives
        // GONE; link not valid gives GONE whatever the crawl state is.
        if ((dirtyFlags & 0x1809L) != 0) {
            // link valid and no crawl in progress
            boolean LinkValidAndNotCrawling = LinkValidValue ? NotCrawlInProgress : false;
            if ((dirtyFlags & 0x1809L) != 0) {
                if (LinkValidAndNotCrawling) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            ReservationLayoutVisibility = LinkValidAndNotCrawling ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // NotCrawlInProgress is reused here: forcing it to false when the link is not invalid
        // makes it mean invalid and not crawling.
        if ((dirtyFlags & 0x1805L) != 0) {
            // from here on: link invalid and no crawl in progress
            if (!LinkInvalidValue) {
                NotCrawlInProgress = false;
            }
            if ((dirtyFlags & 0x1805L) != 0) {
                if (NotCrawlInProgress) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // Worked cases: invalid with no crawl keeps the default VISIBLE; invalid while
            // crawling, or not invalid, gives GONE.
            if (!NotCrawlInProgress) {
                InvalidLinkLayoutVisibility = android.view.View.GONE;
            }
        }
        // Only a full invalidation installs the listeners. A view model swap leaves them in place
        // because they read the field at event time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.audioDeleteButton.setOnClickListener(audioClickListener);
            this.audioPreviewToggleButton.setOnClickListener(postAccessClickListener);
            // Hooks editTextCallback into contentEditText so edits flow back to the view model.
            TextViewBindingAdapter.setTextWatcher(contentEditText, null, null, null, editTextCallback);
            this.linkDeleteButton.setOnClickListener(submitClickListener);
            this.linkEditButton.setOnClickListener(cancelClickListener);
            this.postTypeLinkButton.setOnClickListener(linkClickListener);
            this.postTypeLinkButtonLayout.setOnClickListener(mediaClickListener);
        }
        // The whole UI state group is applied together, because a single StateFlow emission may
        // change any of these views.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.audioDeleteButton.setVisibility(AudioDeleteButtonVisibility);
            TextViewBindingAdapter.setText(this.audioPreviewDuration, AudioPreviewDurationTextValue);
            this.audioPreviewLayout.setVisibility(AudioPreviewLayoutVisibility);
            this.audioPreviewToggleButton.setVisibility(AudioPreviewToggleButtonVisibility);
            BindingAdaptersKt.setDynamicIcon(this.audioPreviewToggleButton, AudioPreviewButtonIconResId);
            this.audioThumbnailButton.setVisibility(AudioThumbnailButtonVisibility);
            this.linkDeleteButton.setVisibility(LinkDeleteVisibility);
            this.linkEditButton.setVisibility(LinkEditVisibility);
            this.linkPreviewLayout.setVisibility(LinkPreviewVisibility);
            this.loadingLayout.setVisibility(LoadingLayoutVisibility);
            this.postTypeSelectLayout.setVisibility(MediaSelectorVisibility);
            // Disabled whenever the state is null, because SubmitButtonIsEnabledValue keeps its
            // false default.
            this.submitButton.setEnabled(SubmitButtonIsEnabledValue);
            this.uploadList.setVisibility(UploadListVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.clickToPlayLabel.setVisibility(ClickToPlayLabelVisibility);
        }
        // This also runs after the user types, because the write-back sets bit 0x2.
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.contentEditText, EditTextValue);
        }
        // Shares mask 0x1805 with the computation above, so the default VISIBLE is applied only
        // when that block ran.
        if ((dirtyFlags & 0x1805L) != 0) {
            this.invalidLinkLayout.setVisibility(InvalidLinkLayoutVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.linkProgressBar.setVisibility(LinkProgressBarVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ToolbarTitleValue);
        }
        if ((dirtyFlags & 0x1809L) != 0) {
            // reservationConfigLayout follows link valid and not crawling, while
            // postReservationConfigLayout below follows its own LiveData.
            this.reservationConfigLayout.setVisibility(ReservationLayoutVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.editorTitleText, ReservationConfigTitleValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.postReservationConfigLayout.setVisibility(PostReservationConfigLayoutVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.textAccessConfigLayout.setVisibility(TextAccessConfigVisibility);
        }
    }

    /**
     * sourceId is the id given to each ClickListener in the constructor. Every branch reads the
     * view model once and ignores the click when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 3 comes from submitClickListener, installed on linkDeleteButton.
            case 3: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.resetMedia();
                }
                break;
            }
            // Id 4 comes from cancelClickListener, installed on linkEditButton.
            case 4: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.showLinkInputDialog();
                }
                break;
            }
            // Id 1 comes from mediaClickListener, installed on postTypeLinkButtonLayout.
            case 1: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.showLinkInputDialog();
                }
                break;
            }
            // Id 5 comes from audioClickListener, installed on audioDeleteButton.
            case 5: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.showConfirmDeleteAudioFileDialog();
                }
                break;
            }
            // Id 2 comes from linkClickListener, installed on postTypeLinkButton.
            case 2: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.showLinkInputDialog();
                }
                break;
            }
            // Id 6 comes from postAccessClickListener, installed on audioPreviewToggleButton.
            case 6: {
                // localize variables for thread safety
                PostEditorViewModel postEditorViewModel = this.postEditorViewModel;

                boolean postEditorViewModelJavaLangObjectNull = (postEditorViewModel) != (null);
                if (postEditorViewModelJavaLangObjectNull) {
                    postEditorViewModel.togglePlayPause();
                }
                break;
            }
        }
    }
}
