/*
 * Keeps the live-cast host screen's views in step with a LiveCastViewModel. Each StateFlow or
 * LiveData the layout reads is registered under a local field id from 0 to 25, and a change to it
 * sets the matching bit in dirtyFlags. executeBindings then recomputes and applies only the views
 * whose bits are set. Bit 26 marks a new view model and bit 27 a full invalidation, and both are
 * part of every mask, so either one refreshes every view. Edits in three text fields flow back
 * through inverse listeners that write the typed text into the view model, and four click
 * listeners route taps through onCallbackClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.live.LiveCastViewModel;
import to.valreza.android.ui.model.faceFilter.FilterPanelState;
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent;
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState;
import to.valreza.android.ui.model.liveCast.LiveCastHostState;
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState;
import to.valreza.android.utils.BindingAdaptersKt;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;

/**
 * Extends the base binding that declares most view fields and the viewModel field. It also serves
 * as the click handler for its own ClickListener instances, so taps come back into onCallbackClick
 * with the source id each listener was built with.
 */
public class LiveCastHostBroadcastBinding extends ActivityLiveCastBinding implements ClickListener.ClickHandler {

    /**
     * Null because no included layouts are declared through this table; the two nested bindings at
     * slots 32 and 33 are bound directly in the constructor with bindView.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expressions to their slots in the bindings
     * array. These fill slots 33 to 78, after the tagged views at 0 to 32, which is why
     * mapBindings is asked for 79 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 33 is the bottom sheet root, which the constructor wraps in
        // LiveCallFilterBottomSheetBinding when that view is present.
        sViewsWithIds.put(R.id.bottom_sheet, 33);
        sViewsWithIds.put(R.id.backgroundImageView, 34);
        sViewsWithIds.put(R.id.cameraOffProfileImage, 35);
        sViewsWithIds.put(R.id.liveConfigTitleLabel, 36);
        sViewsWithIds.put(R.id.configLayoutLiveTitleInputIcon, 37);
        sViewsWithIds.put(R.id.liveConfigPermissionLabel, 38);
        sViewsWithIds.put(R.id.liveConfigPermissionLayout, 39);
        sViewsWithIds.put(R.id.configLayoutMembershipConfigButton, 40);
        sViewsWithIds.put(R.id.configLayoutMembershipConfigIcon, 41);
        sViewsWithIds.put(R.id.configLayoutMembershipConfigArrow, 42);
        sViewsWithIds.put(R.id.liveConfigNoticeLabel, 43);
        sViewsWithIds.put(R.id.liveConfigNoticeLayout, 44);
        sViewsWithIds.put(R.id.configLayoutNoticeInputIcon, 45);
        sViewsWithIds.put(R.id.configLayoutNoticeConfigButton, 46);
        sViewsWithIds.put(R.id.liveConfigSettingsLabel, 47);
        sViewsWithIds.put(R.id.liveConfigSettingsLayout, 48);
        sViewsWithIds.put(R.id.configLayoutBackgroundImageConfigButton, 49);
        sViewsWithIds.put(R.id.configLayoutBackgroundImageConfigButtonIcon, 50);
        sViewsWithIds.put(R.id.configLayoutBgConfigButtonLabel, 51);
        sViewsWithIds.put(R.id.configLayoutCameraToggleButton, 52);
        sViewsWithIds.put(R.id.configLayoutBeautyFilterToggleButtonLabel, 53);
        sViewsWithIds.put(R.id.configLayoutCloseButton, 54);
        sViewsWithIds.put(R.id.configLayoutLiveCreateButton, 55);
        sViewsWithIds.put(R.id.bgConfigCloseButton, 56);
        sViewsWithIds.put(R.id.backgroundImageConfigPreviewImageView, 57);
        sViewsWithIds.put(R.id.bgConfigDeleteButton, 58);
        sViewsWithIds.put(R.id.bgConfigUpdateButton, 59);
        sViewsWithIds.put(R.id.creatingTitle, 60);
        sViewsWithIds.put(R.id.liveStreamViewerScreen, 61);
        sViewsWithIds.put(R.id.inputLayout, 62);
        sViewsWithIds.put(R.id.sendMessageButton, 63);
        sViewsWithIds.put(R.id.closingLayoutCancelButton, 64);
        sViewsWithIds.put(R.id.closingLayoutCloseButton, 65);
        sViewsWithIds.put(R.id.broadcastingOptionsContainer, 66);
        sViewsWithIds.put(R.id.broadcastingOptions, 67);
        sViewsWithIds.put(R.id.optionsSwitchCameraButton, 68);
        sViewsWithIds.put(R.id.optionsPermissionButton, 69);
        sViewsWithIds.put(R.id.optionsNoticeEditButton, 70);
        sViewsWithIds.put(R.id.optionsShareButton, 71);
        sViewsWithIds.put(R.id.optionsCustomChatBtn, 72);
        sViewsWithIds.put(R.id.optionsCameraFlipBtn, 73);
        sViewsWithIds.put(R.id.closedLayoutCloseButton, 74);
        sViewsWithIds.put(R.id.keyboardBackground, 75);
        sViewsWithIds.put(R.id.composeView_toast, 76);
        sViewsWithIds.put(R.id.composeView_modal, 77);
        sViewsWithIds.put(R.id.composeViewScreen, 78);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Found at slot 10; executeBindings sets its text from the selected membership plan title
     * flow, field id 8.
     */
    @NonNull
    public final AppCompatTextView titleLabel;
    /**
     * Nested binding for the view at slot 32, or null when the inflated layout lacks that view; no
     * binding expression in this class writes into it.
     */
    @Nullable
    public final ViewLiveSkeletonBinding bottomSheetBinding;
    @NonNull
    public final ConstraintLayout backgroundImageLayout;
    /**
     * Slot 3; its visibility is computed from the negation of the filter panel's expanded flow,
     * under field bit 19.
     */
    @NonNull
    public final ConstraintLayout filterPanelLayout;
    /**
     * Slot 31; executeBindings fills this label with the closed-layout description from field id
     * 5, while the title hint goes to the title edit text instead.
     */
    @NonNull
    public final AppCompatTextView liveTitleHintLabel;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback17;
    /**
     * Built with source id 2 and attached to configLayoutBeautyFilterToggleButton. Like
     * mCallback17, which carries source id 3 and sits on optionsBeautyFilterToggleButton, it sends
     * FilterSettingIconClicked, so both beauty-filter buttons raise the same event.
     */
    @Nullable
    public final View.OnClickListener mCallback12;
    /**
     * Built with source id 4 and attached to optionsTranslationButton; a tap calls
     * onTranslationButtonClicked on the current view model.
     */
    @Nullable
    public final View.OnClickListener mCallback15;
    /**
     * Built with source id 1 and attached to localVideoViewContainer; a tap sends
     * CameraFrameClicked to the host state.
     */
    @Nullable
    public final View.OnClickListener mCallback16;
    /**
     * Inverse half of the two-way binding on the live title field. It is installed as a text
     * watcher on the first full bind and copies the field's current text into the view model's
     * title LiveData. Writing that LiveData marks field bit 3, so the next pass sets the same text
     * back onto the field. With no view model or no LiveData the typed text is not stored
     * anywhere.
     */
    public InverseBindingListener titleTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            String zvaGet = TextViewBindingAdapter.getTextString(configLayoutLiveTitleEditText);
            // The view model is read from the binding each time the watcher fires instead of being
            // captured once, so a model set later through setViewModel receives the edits.
            LiveCastViewModel viewModel = LiveCastHostBroadcastBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelTitleInput = viewModel.getConfigLayoutTitleInputBinding();

                boolean androidxLifecycleLiveDataJavaLangStringNull = false;

                androidxLifecycleLiveDataJavaLangStringNull = (viewModelTitleInput) != (null);
                if (androidxLifecycleLiveDataJavaLangStringNull) {

                    // LiveData.setValue must run on the main thread; text watcher callbacks come
                    // from the EditText on that thread.
                    viewModelTitleInput.setValue(zvaGet);
                }
            }
        }
    };
    /**
     * Same pattern as the title watcher, but for the notice field: its text goes into the notice
     * LiveData, which is registered under field id 21, so the write comes back as a rebind of
     * configLayoutNoticeConfigText.
     */
    public InverseBindingListener noticeTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            String zvaGet = TextViewBindingAdapter.getTextString(configLayoutNoticeConfigText);

            LiveCastViewModel viewModel = LiveCastHostBroadcastBinding.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelNoticeInput = viewModel.getConfigLayoutNoticeInputBinding();

                boolean androidxLifecycleLiveDataJavaLangStringNull = false;

                androidxLifecycleLiveDataJavaLangStringNull = (viewModelNoticeInput) != (null);
                if (androidxLifecycleLiveDataJavaLangStringNull) {

                    viewModelNoticeInput.setValue(zvaGet);
                }
            }
        }
    };
    /**
     * Pushes the chat message field's text into the view model's message MutableStateFlow. That
     * flow is registered under field id 9, so each accepted write comes back as a rebind that sets
     * the text on messageInputEditText.
     */
    public InverseBindingListener messageTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {

            String zvaGet = TextViewBindingAdapter.getTextString(messageInputEditText);

            LiveCastViewModel viewModel = LiveCastHostBroadcastBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableStateFlow<String> viewModelMutableMessageInput = null;
            boolean viewModelMutableMessageInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMutableMessageInput = viewModel.getMessageInputBinding();

                viewModelMutableMessageInputJavaLangObjectNull = (viewModelMutableMessageInput) != (null);
                if (viewModelMutableMessageInputJavaLangObjectNull) {

                    // MutableStateFlow drops a value equal to its current one, so a text change
                    // that ends on the same string emits nothing and causes no rebind.
                    viewModelMutableMessageInput.setValue(zvaGet);
                }
            }
        }
    };
    /**
     * Bits 0 to 25 mean the observable registered under that local field id changed, bit 26 means
     * a new view model, bit 27 a full invalidation. It starts as all ones, but the constructor's
     * invalidateAll replaces it with bit 27 alone before any pass runs. Every read and write
     * happens under this object's lock.
     */
    public long dirtyFlags = -1L;

    /**
     * Inflation path: mapBindings walks the root view and fills an array of 79 slots, finding
     * tagged views by their binding tag and the rest through sViewsWithIds.
     */
    public LiveCastHostBroadcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Takes a ready view array; it must use the same slot numbers as sViewsWithIds and the
     * layout's binding tags, since every cast below picks views by index.
     */
    public LiveCastHostBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 is the number of local field ids reserved for observable registrations, matching
        // cases 0 to 25 in onFieldChange and the ids passed to the registration calls in
        // executeBindings. The casts that follow must stay in the base constructor's parameter
        // order.
        super(bindingComponent, root, 26
            , (AppCompatImageView) bindings[57]
            , (AppCompatImageView) bindings[34]
            , (MaterialButton) bindings[56]
            , (MaterialButton) bindings[58]
            , (ConstraintLayout) bindings[19]
            , (MaterialButton) bindings[59]
            , (bindings[33] != null) ? LiveCallFilterBottomSheetBinding.bindView((View) bindings[33]) : null
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[67]
            , (ConstraintLayout) bindings[66]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[35]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[30]
            , (MaterialButton) bindings[74]
            , (ConstraintLayout) bindings[25]
            , (MaterialButton) bindings[64]
            , (MaterialButton) bindings[65]
            , (ComposeView) bindings[77]
            , (ComposeView) bindings[78]
            , (ComposeView) bindings[76]
            , (ConstraintLayout) bindings[7]
            , (MaterialButton) bindings[49]
            , (AppCompatImageView) bindings[50]
            , (MaterialButton) bindings[17]
            , (AppCompatImageView) bindings[18]
            , (AppCompatTextView) bindings[53]
            , (AppCompatTextView) bindings[51]
            , (MaterialButton) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (MaterialButton) bindings[52]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (MaterialButton) bindings[54]
            , (MaterialButton) bindings[55]
            , (AppCompatEditText) bindings[9]
            , (AppCompatImageView) bindings[37]
            , (AppCompatImageView) bindings[42]
            , (MaterialButton) bindings[40]
            , (AppCompatImageView) bindings[41]
            , (MaterialButton) bindings[46]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[45]
            , (ConstraintLayout) bindings[21]
            , (AppCompatTextView) bindings[60]
            , (ConstraintLayout) bindings[62]
            , (FrameLayout) bindings[75]
            , (ConstraintLayout) bindings[23]
            , (AppCompatTextView) bindings[43]
            , (ConstraintLayout) bindings[44]
            , (AppCompatTextView) bindings[38]
            , (ConstraintLayout) bindings[39]
            , (AppCompatTextView) bindings[47]
            , (FrameLayout) bindings[48]
            , (AppCompatTextView) bindings[36]
            , (ThreeStatesConstraintLayout) bindings[8]
            , (ComposeView) bindings[61]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (AppCompatEditText) bindings[24]
            , (MaterialButton) bindings[28]
            , (ComposeView) bindings[73]
            , (MaterialButton) bindings[26]
            , (ComposeView) bindings[72]
            , (MaterialButton) bindings[27]
            , (MaterialButton) bindings[70]
            , (MaterialButton) bindings[69]
            , (MaterialButton) bindings[71]
            , (MaterialButton) bindings[68]
            , (MaterialButton) bindings[29]
            , (MaterialButton) bindings[63]
            , (ConstraintLayout) bindings[0]
            );
        // The binding tags were needed only to let mapBindings find these views; clearing them
        // leaves each tag empty for other code.
        this.bgConfigLayout.setTag(null);
        this.broadcastingLayout.setTag(null);
        this.cameraOffLayout.setTag(null);
        this.clBackground.setTag(null);
        this.closedLayout.setTag(null);
        this.closingLayout.setTag(null);
        this.configLayout.setTag(null);
        this.configLayoutBeautyFilterToggleButton.setTag(null);
        this.configLayoutBeautyFilterToggleButtonIcon.setTag(null);
        this.configLayoutCameraSwitchButton.setTag(null);
        this.configLayoutCameraSwitchButtonIcon.setTag(null);
        this.configLayoutCameraSwitchButtonLabel.setTag(null);
        this.configLayoutCameraToggleButtonIcon.setTag(null);
        this.configLayoutCameraToggleButtonLabel.setTag(null);
        this.configLayoutLiveTitleEditText.setTag(null);
        this.configLayoutNoticeConfigText.setTag(null);
        this.creatingLayout.setTag(null);
        this.keyboardEnabledView.setTag(null);
        this.liveConfigTitleLayout.setTag(null);
        this.localVideoViewContainer.setTag(null);
        this.localVideoViewContainerCopyFrame.setTag(null);
        // These views are declared in this class rather than the base, so they are assigned here
        // once super has returned.
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.titleLabel = (AppCompatTextView) bindings[10];
        this.titleLabel.setTag(null);
        // Bound only when slot 32 is filled; a layout without that view leaves the field null.
        this.bottomSheetBinding = (bindings[32] != null) ? ViewLiveSkeletonBinding.bindView((View) bindings[32]) : null;
        this.backgroundImageLayout = (ConstraintLayout) bindings[20];
        this.backgroundImageLayout.setTag(null);
        this.filterPanelLayout = (ConstraintLayout) bindings[3];
        this.filterPanelLayout.setTag(null);
        this.liveTitleHintLabel = (AppCompatTextView) bindings[31];
        this.liveTitleHintLabel.setTag(null);
        this.messageInputEditText.setTag(null);
        this.optionsBeautyFilterToggleButton.setTag(null);
        this.optionsCameraToggleButton.setTag(null);
        this.optionsMicToggleButton.setTag(null);
        this.optionsTranslationButton.setTag(null);
        this.stateLayoutContainer.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 3);
        // The numbers passed here are the sourceId values onCallbackClick switches on, and they do
        // not follow the field names: mCallback16 carries 1 and mCallback17 carries 3.
        mCallback12 = new ClickListener(this, 2);
        mCallback15 = new ClickListener(this, 4);
        mCallback16 = new ClickListener(this, 1);
        // Must come last: it sets bit 27 and requests a rebind, and only a pass with bit 27 set
        // attaches the click listeners and text watchers created above.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with bit 27 instead of adding to them. Because 0x8000000 is part
     * of every mask in executeBindings, the next pass recomputes every value, re-registers every
     * observable and reattaches listeners and watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8000000L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass always sees it.
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, including the full-invalidation bit set by the
     * constructor before the first pass.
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
     * Variable id 50 is the id setViewModel announces through notifyPropertyChanged. Any other id
     * leaves the binding untouched and returns false, so a caller can tell an unknown variable
     * from a null view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((LiveCastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging bit 26 so the pass that follows reads the new one. Bit 26
     * is in every mask, so every observable is fetched again from this model and re-registered
     * under its old id, replacing the previous model's flow. Listeners are not reattached, because
     * bit 27 stays clear. With null every flag reads as false: most layouts become GONE and
     * the local video containers INVISIBLE.
     */
    @Override
    public void setViewModel(@Nullable LiveCastViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        // Lets anything observing this binding learn that variable 50 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change; fieldId 0 means
     * the whole value changed. Each handler sets bit i for id i and returns true so that a rebind
     * is scheduled, while an id outside 0 to 25 returns false. The casts rely on each id holding
     * the type it was registered with: ids 3 and 21 are LiveData, 9 a MutableStateFlow, the rest
     * StateFlow.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBackgroundConfigVisibleChanged((StateFlow) object, fieldId);
            case 1 :
                return onConfigNoticeInputHintChanged((StateFlow) object, fieldId);
            case 2 :
                return onBeautyFilterToggleIconChanged((StateFlow) object, fieldId);
            case 3 :
                return onConfigTitleInputChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onCameraSwitchEnabledChanged((StateFlow) object, fieldId);
            case 5 :
                return onClosedLayoutDescChanged((StateFlow) object, fieldId);
            case 6 :
                return onClosingLayoutVisibleChanged((StateFlow) object, fieldId);
            case 7 :
                return onKeyboardEnabledLayoutVisibleChanged((StateFlow) object, fieldId);
            case 8 :
                return onSelectedMembershipPlanTitleChanged((StateFlow) object, fieldId);
            case 9 :
                return onMessageInputChanged((MutableStateFlow) object, fieldId);
            case 10 :
                return onLiveTitleEditTextFocusedChanged((StateFlow) object, fieldId);
            case 11 :
                return onMicToggleTextChanged((StateFlow) object, fieldId);
            case 12 :
                return onLocalVideoViewVisibleChanged((StateFlow) object, fieldId);
            case 13 :
                return onClosedLayoutVisibleChanged((StateFlow) object, fieldId);
            case 14 :
                return onMicToggleIconChanged((StateFlow) object, fieldId);
            case 15 :
                return onBroadcastingLayoutVisibleChanged((StateFlow) object, fieldId);
            case 16 :
                return onBackgroundImageVisibleChanged((StateFlow) object, fieldId);
            case 17 :
                return onCameraToggleIconChanged((StateFlow) object, fieldId);
            case 18 :
                return onCameraToggleTextChanged((StateFlow) object, fieldId);
            case 19 :
                return onFilterPanelExpandedChanged((StateFlow) object, fieldId);
            case 20 :
                return onConfigLayoutVisibleChanged((StateFlow) object, fieldId);
            case 21 :
                return onConfigNoticeInputChanged((MutableLiveData) object, fieldId);
            case 22 :
                return onHostMainUiStateChanged((StateFlow) object, fieldId);
            case 23 :
                return onCreatingLayoutVisibleChanged((StateFlow) object, fieldId);
            case 24 :
                return onLiveTitleHintChanged((StateFlow) object, fieldId);
            case 25 :
                return onCameraOffLayoutVisibleChanged((StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0 (0x1) is part of mask 0xc000001, which covers the bgConfigLayout visibility. Every
     * handler below has the same shape: only fieldId 0 sets its bit, and any other fieldId returns
     * false without marking anything.
     */
    public final boolean onBackgroundConfigVisibleChanged(StateFlow<Boolean> VmIsBackgroundConfigLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfigNoticeInputHintChanged(StateFlow<String> VmConfigLayoutNoticeInputHintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBeautyFilterToggleIconChanged(StateFlow<Integer> VmBeautyFilterToggleButtonIconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reruns the title text block. This is also the bit that a write from
     * titleTextCallback sets, so typing into the title field ends in a pass that writes the
     * LiveData value back to that field.
     */
    public final boolean onConfigTitleInputChanged(MutableLiveData<String> VmConfigLayoutTitleInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCameraSwitchEnabledChanged(StateFlow<Boolean> VmIsCameraSwitchButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClosedLayoutDescChanged(StateFlow<String> VmClosedLayoutDescBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClosingLayoutVisibleChanged(StateFlow<Boolean> VmIsClosingLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKeyboardEnabledLayoutVisibleChanged(StateFlow<Boolean> VmIsKeyboardEnabledLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedMembershipPlanTitleChanged(StateFlow<String> VmSelectedMembershipPlanTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) reruns only the message text block, so a change in chat input never touches
     * the other views.
     */
    public final boolean onMessageInputChanged(MutableStateFlow<String> VmMessageInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveTitleEditTextFocusedChanged(StateFlow<Boolean> VmLiveTitleEditTextFocusedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMicToggleTextChanged(StateFlow<Integer> VmMicToggleButtonTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLocalVideoViewVisibleChanged(StateFlow<Boolean> VmIsLocalVideoViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClosedLayoutVisibleChanged(StateFlow<Boolean> VmIsClosedLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMicToggleIconChanged(StateFlow<Integer> VmMicToggleButtonIconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBroadcastingLayoutVisibleChanged(StateFlow<Boolean> VmIsBroadcastingLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBackgroundImageVisibleChanged(StateFlow<Boolean> VmIsBackgroundImageLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCameraToggleIconChanged(StateFlow<Integer> VmCameraToggleButtonIconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCameraToggleTextChanged(StateFlow<Integer> VmCameraToggleButtonTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) reruns the filter panel block, which drives filterPanelLayout from the
     * inverse of the expanded flag.
     */
    public final boolean onFilterPanelExpandedChanged(StateFlow<Boolean> VmFilterPanelStateIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfigLayoutVisibleChanged(StateFlow<Boolean> VmIsConfigLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfigNoticeInputChanged(MutableLiveData<String> VmConfigLayoutNoticeInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) is the only bit tied to the translation button; both its text and its icon
     * are recomputed from the new main UI state.
     */
    public final boolean onHostMainUiStateChanged(StateFlow<LiveCastHostMainUiState> VmLiveCastHostStateHostMainUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCreatingLayoutVisibleChanged(StateFlow<Boolean> VmIsCreatingLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 is 0x1000000, which is why the hint block tests 0xd000000 instead of the 0xc000000
     * form used by the lower ids.
     */
    public final boolean onLiveTitleHintChanged(StateFlow<String> VmLiveTitleHintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 is 0x2000000, so the camera-off block tests 0xe000000.
     */
    public final boolean onCameraOffLayoutVisibleChanged(StateFlow<Boolean> VmIsCameraOffLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the source id each ClickListener was built with. 1, from the local video
     * container, sends CameraFrameClicked; 2 and 3, from the two beauty-filter buttons, both send
     * FilterSettingIconClicked; 4, from the translation button, calls the view model directly. The
     * current viewModel is read at click time, so a tap before any model is set, or with no host
     * state, does nothing, and unknown ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            LiveCastViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // The host state is looked up on every click rather than cached, so a replaced
                // host state receives later events.
                LiveCastHostState state = viewModel.getLiveCastHostState();
                if (state != null) {
                    state.onEvent(LiveCastHostBroadcastEvent.CameraFrameClicked.INSTANCE);
                }
            }
        } else if (sourceId == 2) {
            LiveCastViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                LiveCastHostState state = viewModel.getLiveCastHostState();
                if (state != null) {
                    state.onEvent(LiveCastHostBroadcastEvent.FilterSettingIconClicked.INSTANCE);
                }
            }
        } else if (sourceId == 3) {
            LiveCastViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                LiveCastHostState state = viewModel.getLiveCastHostState();
                if (state != null) {
                    state.onEvent(LiveCastHostBroadcastEvent.FilterSettingIconClicked.INSTANCE);
                }
            }
        } else if (sourceId == 4) {
            LiveCastViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onTranslationButtonClicked();
            }
        }
    }

    /**
     * Runs in two phases. First, for each observable whose own bit, bit 26 or bit 27 is set, it
     * fetches the flow from the current model, re-registers it under its field id and reads its
     * value. Then it writes each computed value to its views, testing the same mask again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives while this pass runs
        // sets fresh bits on the field and schedules another pass through onFieldChange, so it is
        // not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so that every block in this pass works against one model.
        LiveCastViewModel viewModel = this.mViewModel;
        // Every local is assigned on all paths to satisfy Java's definite assignment. Each apply
        // block below tests exactly the mask its value was computed under, so a default from an
        // else branch never reaches a view.
        int beautyFilterToggleIcon;
        String closedLayoutDesc;
        int keyboardEnabledVisibility;
        String selectedMembershipPlanTitle;
        int cameraOffVisibility;
        boolean cameraSwitchEnabled;
        int cameraSwitchLabelColor;
        boolean liveTitleFocused;
        int micToggleText;
        int bgConfigVisibility;
        int closedVisibility;
        int micToggleIcon;
        int broadcastingVisibility;
        String noticeInput;
        String noticeInputHint;
        Drawable translationIcon;
        String translationText;
        boolean filterPanelCollapsed;
        int closingVisibility;
        String messageInput;
        int cameraToggleIcon;
        int configVisibility;
        String titleInput;
        int cameraSwitchIconColor;
        int backgroundImageVisibility;
        int creatingVisibility;
        int cameraToggleText;
        String liveTitleHint;
        int localVideoVisibility;
        // 0xfffffff covers bits 0 to 27. With none of them set the whole compute phase is skipped,
        // and because every apply mask lies inside it, no view is touched either.
        if ((dirtyFlags & 0xfffffffL) != 0L) {
            // Mask 0xc000001 is bit 0 plus bit 26 (new model) plus bit 27 (invalidate all). Every
            // block below has the same shape: its own field bit ORed with 0xc000000.
            long backgroundConfigDirty = dirtyFlags & 0xc000001L;
            if (backgroundConfigDirty != 0L) {
                StateFlow<Boolean> backgroundConfigVisibleFlow = viewModel != null ? viewModel.isBackgroundConfigLayoutVisible() : null;
                // Re-registering on each pass keeps id 0 attached to whichever flow the current
                // model returns, and a null model passes null here.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, backgroundConfigVisibleFlow);
                // safeUnbox turns a missing flow or a null value into false, so the config layout
                // ends up GONE.
                boolean backgroundConfigVisible = ViewDataBinding.safeUnbox(backgroundConfigVisibleFlow != null ? backgroundConfigVisibleFlow.getValue() : null);
                if (backgroundConfigDirty != 0L) {
                    dirtyFlags |= backgroundConfigVisible ? 8796093022208L : 4398046511104L;
                }
                // View.GONE, not View.INVISIBLE, so a hidden panel takes no space in the
                // layout.
                bgConfigVisibility = backgroundConfigVisible ? View.VISIBLE : View.GONE;
            } else {
                bgConfigVisibility = 0;
            }
            if ((dirtyFlags & 0xc000002L) != 0L) {
                StateFlow<String> noticeInputHintFlow = viewModel != null ? viewModel.getConfigLayoutNoticeInputHintBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, noticeInputHintFlow);
                noticeInputHint = noticeInputHintFlow != null ? noticeInputHintFlow.getValue() : null;
            } else {
                noticeInputHint = null;
            }
            long hostStateDirty = dirtyFlags & 0xc400000L;
            if (hostStateDirty != 0L) {
                // Walks from the model to the host state, its main UI state flow, that flow's
                // value and the chat state; a null at any step makes enableAutoTranslation false.
                LiveCastHostState hostState = viewModel != null ? viewModel.getLiveCastHostState() : null;
                StateFlow<LiveCastHostMainUiState> hostMainUiState = hostState != null ? hostState.getHostMainUiState() : null;
                // Only the main UI state flow is observed, so the button changes only when that
                // flow emits a new main UI state value.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, hostMainUiState);
                LiveCastHostMainUiState hostMainUiStateValue = hostMainUiState != null ? hostMainUiState.getValue() : null;
                LiveCastChatMainState liveCastChatMainState = hostMainUiStateValue != null ? hostMainUiStateValue.getLiveCastChatMainState() : null;
                boolean enableAutoTranslation = liveCastChatMainState != null ? liveCastChatMainState.getEnableAutoTranslation() : false;
                if (hostStateDirty != 0L) {
                    if (enableAutoTranslation) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 2199023255552L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 1099511627776L;
                    }
                }
                // With auto translation on, the button gets the translation_button_off_v2 text and
                // the ic_translation_off icon; with it off, or unknown, it gets the on_v2 text and
                // ic_translation_chat.
                if (enableAutoTranslation) {
                    translationText = optionsTranslationButton.getResources().getString(R.string.live_cast_options_translation_button_off_v2);
                } else {
                    translationText = optionsTranslationButton.getResources().getString(R.string.live_cast_options_translation_button_on_v2);
                }
                int translationIconRes = enableAutoTranslation ? R.drawable.ic_translation_off : R.drawable.ic_translation_chat;
                // Both text and drawable come from the button's own resources and context, so they
                // follow that view's configuration and theme.
                translationIcon = AppCompatResources.getDrawable(optionsTranslationButton.getContext(), translationIconRes);
            } else {
                translationIcon = null;
                translationText = null;
            }
            if ((dirtyFlags & 0xc000004L) != 0L) {
                StateFlow<Integer> beautyFilterIconFlow = viewModel != null ? viewModel.getBeautyFilterToggleButtonIconBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, beautyFilterIconFlow);
                // A null flow or value unboxes to 0, and that number is passed to setImageSrc as
                // the icon resource id.
                beautyFilterToggleIcon = ViewDataBinding.safeUnbox(beautyFilterIconFlow != null ? beautyFilterIconFlow.getValue() : null);
            } else {
                beautyFilterToggleIcon = 0;
            }
            // This input is a LiveData rather than a StateFlow, so it is registered with
            // updateLiveDataRegistration. It is the same LiveData the title watcher writes, which
            // closes the two-way loop.
            if ((dirtyFlags & 0xc000008L) != 0L) {
                LiveData<String> titleInputData = viewModel != null ? viewModel.getConfigLayoutTitleInputBinding() : null;
                updateLiveDataRegistration(3, titleInputData);
                titleInput = titleInputData != null ? titleInputData.getValue() : null;
            } else {
                titleInput = null;
            }
            long cameraSwitchDirty = dirtyFlags & 0xc000010L;
            if (cameraSwitchDirty != 0L) {
                StateFlow<Boolean> cameraSwitchEnabledFlow = viewModel != null ? viewModel.isCameraSwitchButtonEnabled() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, cameraSwitchEnabledFlow);
                cameraSwitchEnabled = ViewDataBinding.safeUnbox(cameraSwitchEnabledFlow != null ? cameraSwitchEnabledFlow.getValue() : null);
                if (cameraSwitchDirty != 0L) {
                    if (cameraSwitchEnabled) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 140737488355328L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 70368744177664L;
                    }
                }
                // Label and icon follow one rule: white when the switch button is enabled, gray60
                // otherwise. A missing flow reads as disabled, so both turn gray and the button is
                // disabled.
                cameraSwitchLabelColor = ViewDataBinding.getColorFromResource(configLayoutCameraSwitchButtonLabel,
                        cameraSwitchEnabled ? R.color.white : R.color.gray60);
                cameraSwitchIconColor = ViewDataBinding.getColorFromResource(configLayoutCameraSwitchButtonIcon,
                        cameraSwitchEnabled ? R.color.white : R.color.gray60);
            } else {
                cameraSwitchEnabled = false;
                cameraSwitchLabelColor = 0;
                cameraSwitchIconColor = 0;
            }
            if ((dirtyFlags & 0xc000020L) != 0L) {
                StateFlow<String> closedLayoutDescFlow = viewModel != null ? viewModel.getClosedLayoutDescBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, closedLayoutDescFlow);
                closedLayoutDesc = closedLayoutDescFlow != null ? closedLayoutDescFlow.getValue() : null;
            } else {
                closedLayoutDesc = null;
            }
            long closingDirty = dirtyFlags & 0xc000040L;
            if (closingDirty != 0L) {
                StateFlow<Boolean> closingVisibleFlow = viewModel != null ? viewModel.isClosingLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, closingVisibleFlow);
                boolean closingVisible = ViewDataBinding.safeUnbox(closingVisibleFlow != null ? closingVisibleFlow.getValue() : null);
                if (closingDirty != 0L) {
                    dirtyFlags |= closingVisible ? 36028797018963968L : 18014398509481984L;
                }
                closingVisibility = closingVisible ? View.VISIBLE : View.GONE;
            } else {
                closingVisibility = 0;
            }
            long keyboardDirty = dirtyFlags & 0xc000080L;
            if (keyboardDirty != 0L) {
                StateFlow<Boolean> keyboardVisibleFlow = viewModel != null ? viewModel.isKeyboardEnabledLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, keyboardVisibleFlow);
                boolean keyboardVisible = ViewDataBinding.safeUnbox(keyboardVisibleFlow != null ? keyboardVisibleFlow.getValue() : null);
                if (keyboardDirty != 0L) {
                    dirtyFlags |= keyboardVisible ? 9007199254740992L : 4503599627370496L;
                }
                keyboardEnabledVisibility = keyboardVisible ? View.VISIBLE : View.GONE;
            } else {
                keyboardEnabledVisibility = 0;
            }
            if ((dirtyFlags & 0xc080000L) != 0L) {
                FilterPanelState filterPanelState = viewModel != null ? viewModel.getFilterPanelState() : null;
                // Observes only the expanded flow of the panel state found now; a different
                // FilterPanelState from the model is picked up only when bit 19, 26 or 27 forces
                // this block to run again.
                StateFlow<Boolean> expandedFlow = filterPanelState != null ? filterPanelState.isExpanded() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, expandedFlow);
                // The layout is driven by the inverse of expanded, so a missing flow counts as not
                // expanded and filterPanelCollapsed becomes true.
                filterPanelCollapsed = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(expandedFlow != null
                        ? expandedFlow.getValue() : null)));
            } else {
                filterPanelCollapsed = false;
            }
            if ((dirtyFlags & 0xc000100L) != 0L) {
                StateFlow<String> membershipPlanTitleFlow = viewModel != null ? viewModel.getSelectedMembershipPlanTitleBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, membershipPlanTitleFlow);
                selectedMembershipPlanTitle = membershipPlanTitleFlow != null ? membershipPlanTitleFlow.getValue() : null;
            } else {
                selectedMembershipPlanTitle = null;
            }
            if ((dirtyFlags & 0xc000200L) != 0L) {
                // The same MutableStateFlow that messageTextCallback writes, so typed text returns
                // here under bit 9.
                MutableStateFlow<String> messageInputFlow = viewModel != null ? viewModel.getMessageInputBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, messageInputFlow);
                messageInput = messageInputFlow != null ? messageInputFlow.getValue() : null;
            } else {
                messageInput = null;
            }
            if ((dirtyFlags & 0xc000400L) != 0L) {
                // Feeds setStateFilled on the title layout; a missing flow reads as false.
                StateFlow<Boolean> liveTitleFocusedFlow = viewModel != null ? viewModel.getLiveTitleEditTextFocusedFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, liveTitleFocusedFlow);
                liveTitleFocused = ViewDataBinding.safeUnbox(liveTitleFocusedFlow != null ? liveTitleFocusedFlow.getValue() : null);
            } else {
                liveTitleFocused = false;
            }
            if ((dirtyFlags & 0xc000800L) != 0L) {
                StateFlow<Integer> micTextFlow = viewModel != null ? viewModel.getMicToggleButtonTextBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, micTextFlow);
                // The Integer is a string resource id, which is applied to the mic button through
                // setText(int).
                micToggleText = ViewDataBinding.safeUnbox(micTextFlow != null ? micTextFlow.getValue() : null);
            } else {
                micToggleText = 0;
            }
            long localVideoDirty = dirtyFlags & 0xc001000L;
            if (localVideoDirty != 0L) {
                // The same value is later applied to both the container and its copy frame, so the
                // two always share one visibility.
                StateFlow<Boolean> localVideoVisibleFlow = viewModel != null ? viewModel.isLocalVideoViewVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, localVideoVisibleFlow);
                boolean localVideoVisible = ViewDataBinding.safeUnbox(localVideoVisibleFlow != null ? localVideoVisibleFlow.getValue() : null);
                if (localVideoDirty != 0L) {
                    dirtyFlags |= localVideoVisible ? 137438953472L : 68719476736L;
                }
                // hidden but still laid out
                localVideoVisibility = localVideoVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                localVideoVisibility = 0;
            }
            long closedDirty = dirtyFlags & 0xc002000L;
            if (closedDirty != 0L) {
                StateFlow<Boolean> closedVisibleFlow = viewModel != null ? viewModel.isClosedLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, closedVisibleFlow);
                // Same pattern as the other visibility blocks: a missing flow or null value gives
                // false, and the closed layout becomes GONE.
                boolean closedVisible = ViewDataBinding.safeUnbox(closedVisibleFlow != null ? closedVisibleFlow.getValue() : null);
                if (closedDirty != 0L) {
                    dirtyFlags |= closedVisible ? 34359738368L : 17179869184L;
                }
                closedVisibility = closedVisible ? View.VISIBLE : View.GONE;
            } else {
                closedVisibility = 0;
            }
            if ((0xc004000L & dirtyFlags) != 0L) {
                StateFlow<Integer> micIconFlow = viewModel != null ? viewModel.getMicToggleButtonIconBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, micIconFlow);
                micToggleIcon = ViewDataBinding.safeUnbox(micIconFlow != null ? micIconFlow.getValue() : null);
            } else {
                micToggleIcon = 0;
            }
            long broadcastingDirty = dirtyFlags & 0xc008000L;
            if (broadcastingDirty != 0L) {
                StateFlow<Boolean> broadcastingVisibleFlow = viewModel != null ? viewModel.isBroadcastingLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, broadcastingVisibleFlow);
                boolean broadcastingVisible = ViewDataBinding.safeUnbox(broadcastingVisibleFlow != null ? broadcastingVisibleFlow.getValue() : null);
                if (broadcastingDirty != 0L) {
                    dirtyFlags |= broadcastingVisible ? 562949953421312L : 281474976710656L;
                }
                broadcastingVisibility = broadcastingVisible ? View.VISIBLE : View.GONE;
            } else {
                broadcastingVisibility = 0;
            }
            long backgroundImageDirty = dirtyFlags & 0xc010000L;
            if (backgroundImageDirty != 0L) {
                StateFlow<Boolean> backgroundImageVisibleFlow = viewModel != null ? viewModel.isBackgroundImageLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, backgroundImageVisibleFlow);
                boolean backgroundImageVisible = ViewDataBinding.safeUnbox(backgroundImageVisibleFlow != null ? backgroundImageVisibleFlow.getValue() : null);
                if (backgroundImageDirty != 0L) {
                    dirtyFlags |= backgroundImageVisible ? 549755813888L : 274877906944L;
                }
                backgroundImageVisibility = backgroundImageVisible ? View.VISIBLE : View.GONE;
            } else {
                backgroundImageVisibility = 0;
            }
            if ((dirtyFlags & 0xc020000L) != 0L) {
                // One icon resource drives both the config-panel camera icon and the options
                // camera button, so the two always match.
                StateFlow<Integer> cameraIconFlow = viewModel != null ? viewModel.getCameraToggleButtonIconBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, cameraIconFlow);
                cameraToggleIcon = ViewDataBinding.safeUnbox(cameraIconFlow != null ? cameraIconFlow.getValue() : null);
            } else {
                cameraToggleIcon = 0;
            }
            if ((dirtyFlags & 0xc040000L) != 0L) {
                // Likewise one string resource id labels both the config-panel camera toggle and
                // the options camera button.
                StateFlow<Integer> cameraTextFlow = viewModel != null ? viewModel.getCameraToggleButtonTextBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, cameraTextFlow);
                cameraToggleText = ViewDataBinding.safeUnbox(cameraTextFlow != null ? cameraTextFlow.getValue() : null);
            } else {
                cameraToggleText = 0;
            }
            long configDirty = dirtyFlags & 0xc100000L;
            if (configDirty != 0L) {
                StateFlow<Boolean> configVisibleFlow = viewModel != null ? viewModel.isConfigLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, configVisibleFlow);
                boolean configVisible = ViewDataBinding.safeUnbox(configVisibleFlow != null ? configVisibleFlow.getValue() : null);
                if (configDirty != 0L) {
                    dirtyFlags |= configVisible ? 2147483648L : 1073741824L;
                }
                configVisibility = configVisible ? View.VISIBLE : View.GONE;
            } else {
                configVisibility = 0;
            }
            if ((0xc200000L & dirtyFlags) != 0L) {
                LiveData<String> noticeInputData = viewModel != null ? viewModel.getConfigLayoutNoticeInputBinding() : null;
                updateLiveDataRegistration(21, noticeInputData);
                noticeInput = noticeInputData != null ? noticeInputData.getValue() : null;
            } else {
                noticeInput = null;
            }
            long creatingDirty = dirtyFlags & 0xc800000L;
            if (creatingDirty != 0L) {
                StateFlow<Boolean> creatingVisibleFlow = viewModel != null ? viewModel.isCreatingLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, creatingVisibleFlow);
                boolean creatingVisible = ViewDataBinding.safeUnbox(creatingVisibleFlow != null ? creatingVisibleFlow.getValue() : null);
                if (creatingDirty != 0L) {
                    dirtyFlags |= creatingVisible ? 2251799813685248L : 1125899906842624L;
                }
                creatingVisibility = creatingVisible ? View.VISIBLE : View.GONE;
            } else {
                creatingVisibility = 0;
            }
            // 0xd000000 is bit 24 (0x1000000) together with bits 26 and 27; the result becomes the
            // hint of the title edit text.
            if ((0xd000000L & dirtyFlags) != 0L) {
                StateFlow<String> liveTitleHintFlow = viewModel != null ? viewModel.getLiveTitleHintBinding() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 24, liveTitleHintFlow);
                liveTitleHint = liveTitleHintFlow != null ? liveTitleHintFlow.getValue() : null;
            } else {
                liveTitleHint = null;
            }
            // 0xe000000 is bit 25 (0x2000000) together with bits 26 and 27.
            long cameraOffDirty = dirtyFlags & 0xe000000L;
            if (cameraOffDirty != 0L) {
                StateFlow<Boolean> cameraOffVisibleFlow = viewModel != null ? viewModel.isCameraOffLayoutVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, cameraOffVisibleFlow);
                boolean cameraOffVisible = ViewDataBinding.safeUnbox(cameraOffVisibleFlow != null ? cameraOffVisibleFlow.getValue() : null);
                if (cameraOffDirty != 0L) {
                    dirtyFlags |= cameraOffVisible ? 35184372088832L : 17592186044416L;
                }
                cameraOffVisibility = cameraOffVisible ? View.VISIBLE : View.GONE;
            } else {
                cameraOffVisibility = 0;
            }
        } else {
            // Reached only when no bit from 0 to 27 is set; every apply test below then fails too,
            // so none of these values is written.
            cameraSwitchLabelColor = 0;
            beautyFilterToggleIcon = 0;
            liveTitleHint = null;
            broadcastingVisibility = 0;
            cameraToggleIcon = 0;
            closingVisibility = 0;
            configVisibility = 0;
            cameraOffVisibility = 0;
            cameraToggleText = 0;
            backgroundImageVisibility = 0;
            cameraSwitchEnabled = false;
            closedVisibility = 0;
            bgConfigVisibility = 0;
            translationIcon = null;
            translationText = null;
            messageInput = null;
            closedLayoutDesc = null;
            noticeInput = null;
            cameraSwitchIconColor = 0;
            noticeInputHint = null;
            titleInput = null;
            filterPanelCollapsed = false;
            creatingVisibility = 0;
            keyboardEnabledVisibility = 0;
            liveTitleFocused = false;
            localVideoVisibility = 0;
            selectedMembershipPlanTitle = null;
            micToggleText = 0;
            micToggleIcon = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc000001L) != 0L) {
            // Each visibility write reruns only when its source bit, bit 26 or bit 27 is set, so
            // views whose inputs did not change are left alone.
            this.bgConfigLayout.setVisibility(bgConfigVisibility);
        }
        if ((dirtyFlags & 0xc008000L) != 0L) {
            this.broadcastingLayout.setVisibility(broadcastingVisibility);
        }
        if ((dirtyFlags & 0xe000000L) != 0L) {
            this.cameraOffLayout.setVisibility(cameraOffVisibility);
        }
        if ((dirtyFlags & 0xc010000L) != 0L) {
            this.clBackground.setVisibility(backgroundImageVisibility);
        }
        if ((dirtyFlags & 0xc002000L) != 0L) {
            this.closedLayout.setVisibility(closedVisibility);
        }
        if ((dirtyFlags & 0xc000040L) != 0L) {
            this.closingLayout.setVisibility(closingVisibility);
        }
        if ((0xc100000L & dirtyFlags) != 0L) {
            this.configLayout.setVisibility(configVisibility);
        }
        // Tests bit 27 alone, not bit 26. Listeners and text watchers are attached only on a full
        // invalidation, which the constructor triggers. They are not redone when only the view
        // model changes, because each one reads the current model when it fires.
        if ((0x8000000L & dirtyFlags) != 0L) {
            this.configLayoutBeautyFilterToggleButton.setOnClickListener(mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.configLayoutLiveTitleEditText, null, null, null, titleTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.configLayoutNoticeConfigText, null, null, null, noticeTextCallback);
            this.localVideoViewContainer.setOnClickListener(mCallback16);
            TextViewBindingAdapter.setTextWatcher(this.messageInputEditText, null, null, null, messageTextCallback);
            this.optionsBeautyFilterToggleButton.setOnClickListener(mCallback17);
            this.optionsTranslationButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc000004L) != 0L) {
            BindingAdaptersKt.setImageSrc(this.configLayoutBeautyFilterToggleButtonIcon, beautyFilterToggleIcon);
        }
        if ((dirtyFlags & 0xc000010L) != 0L) {
            // Enabled state, label color and icon tint all come from one flow value computed under
            // mask 0xc000010, so they cannot disagree.
            this.configLayoutCameraSwitchButton.setEnabled(cameraSwitchEnabled);
            this.configLayoutCameraSwitchButtonLabel.setTextColor(cameraSwitchLabelColor);
            // setImageTintList exists only from API 21, hence the guard; on older releases the
            // icon keeps whatever tint it had.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.configLayoutCameraSwitchButtonIcon.setImageTintList(Converters.convertColorToColorStateList(cameraSwitchIconColor));
            }
        }
        if ((0xc020000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setImageSrc(this.configLayoutCameraToggleButtonIcon, cameraToggleIcon);
            // Uses the same icon value as the config-panel camera icon above, so the two camera
            // controls change together.
            BindingAdaptersKt.setButtonIcon(this.optionsCameraToggleButton, cameraToggleIcon);
        }
        if ((0xc040000L & dirtyFlags) != 0L) {
            this.configLayoutCameraToggleButtonLabel.setText(cameraToggleText);
            this.optionsCameraToggleButton.setText(cameraToggleText);
        }
        if ((0xd000000L & dirtyFlags) != 0L) {
            // The hint comes from field id 24 and is set apart from the text, so a hint change
            // never rewrites typed text.
            this.configLayoutLiveTitleEditText.setHint(liveTitleHint);
        }
        if ((dirtyFlags & 0xc000008L) != 0L) {
            // Writes the view model's title back into the field; together with titleTextCallback
            // this keeps the field and the LiveData mirroring each other.
            TextViewBindingAdapter.setText(this.configLayoutLiveTitleEditText, titleInput);
        }
        if ((dirtyFlags & 0xc000002L) != 0L) {
            this.configLayoutNoticeConfigText.setHint(noticeInputHint);
        }
        if ((0xc200000L & dirtyFlags) != 0L) {
            // Writes the notice LiveData back into the notice field, the other half of the loop
            // with noticeTextCallback.
            TextViewBindingAdapter.setText(this.configLayoutNoticeConfigText, noticeInput);
        }
        if ((0xc800000L & dirtyFlags) != 0L) {
            this.creatingLayout.setVisibility(creatingVisibility);
        }
        if ((0xc000080L & dirtyFlags) != 0L) {
            this.keyboardEnabledView.setVisibility(keyboardEnabledVisibility);
        }
        if ((0xc000400L & dirtyFlags) != 0L) {
            // The filled state of this ThreeStatesConstraintLayout follows the title field's focus
            // flow.
            this.liveConfigTitleLayout.setStateFilled(liveTitleFocused);
        }
        if ((0xc001000L & dirtyFlags) != 0L) {
            // Both frames take the same value, which is 0 or 4 and never 8, so they keep their
            // space when hidden.
            this.localVideoViewContainer.setVisibility(localVideoVisibility);
            this.localVideoViewContainerCopyFrame.setVisibility(localVideoVisibility);
        }
        if ((0xc000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, selectedMembershipPlanTitle);
        }
        if ((0xc080000L & dirtyFlags) != 0L) {
            // Receives the inverted expanded flag computed above, turned into a visibility by
            // convertBooleanToVisibility.
            this.filterPanelLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(filterPanelCollapsed));
        }
        if ((0xc000020L & dirtyFlags) != 0L) {
            // The closed-layout description is written into liveTitleHintLabel.
            TextViewBindingAdapter.setText(this.liveTitleHintLabel, closedLayoutDesc);
        }
        if ((0xc000200L & dirtyFlags) != 0L) {
            // Writes the message flow back into the chat field, completing the loop with
            // messageTextCallback.
            TextViewBindingAdapter.setText(this.messageInputEditText, messageInput);
        }
        if ((0xc000800L & dirtyFlags) != 0L) {
            // Mic text and icon come from separate flows on bits 11 and 14, so either one can
            // update without the other.
            this.optionsMicToggleButton.setText(micToggleText);
        }
        if ((0xc004000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setButtonIcon(this.optionsMicToggleButton, micToggleIcon);
        }
        if ((dirtyFlags & 0xc400000L) != 0L) {
            // Text and icon are written together because both come from one enableAutoTranslation
            // value under mask 0xc400000.
            TextViewBindingAdapter.setText(this.optionsTranslationButton, translationText);
            this.optionsTranslationButton.setIcon(translationIcon);
        }
    }
}
