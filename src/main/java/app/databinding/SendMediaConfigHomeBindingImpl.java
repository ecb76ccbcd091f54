/*
 * Connects the send-media configuration screen to a SendMediaConfigViewModel. Three observed
 * sources each own a dirty bit: the uiState StateFlow, the textFlow MutableStateFlow and the
 * priceInput LiveData. onFieldChange sets a source's bit when it emits, and executeBindings
 * snapshots and clears the bits, then recomputes only the view values whose mask meets the
 * snapshot, registering each source again as it reads it. Clicks go through eleven ClickListener
 * instances that call _internalCallbackOnClick with their own id. Two inverse listeners copy typed
 * text back into textFlow and priceInput; every path to the view model first checks that one was
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;
import to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState;
import to.valreza.android.utils.BindingAdaptersKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickHandler so the ClickListener fields built in the constructor can call back into
 * _internalCallbackOnClick on this instance.
 */
public class SendMediaConfigHomeBindingImpl extends SendMediaConfigHomeBinding implements ClickListener.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These eight views are found by id and land in slots 24 to 31. They are only handed to
        // the superclass and never bound, which is why the constructor clears no tag on them.
        sViewsWithIds.put(R.id.sendMediaConfigHomePriceLayout, 24);
        sViewsWithIds.put(R.id.sendMediaConfigHomePriceTitle, 25);
        sViewsWithIds.put(R.id.sendMediaConfigHomeUnifyPriceLabel, 26);
        sViewsWithIds.put(R.id.sendMediaConfigHomePriceButtonGroup, 27);
        sViewsWithIds.put(R.id.sendMediaConfigHomeExpirationLayout, 28);
        sViewsWithIds.put(R.id.sendMediaConfigHomeExpirationTitle, 29);
        sViewsWithIds.put(R.id.sendMediaConfigHomeTargetLayout, 30);
        sViewsWithIds.put(R.id.sendMediaConfigHomeMessageTitle, 31);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootContainer;
    /**
     * Slot 21; its text is rebuilt from uiState.msgCount on every pass that covers uiState.
     */
    @NonNull
    public final TextView messageCountText;
    // listeners
    @androidx.annotation.Nullable
    public final View.OnClickListener mNextButtonClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPrice1000ClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPrice10ClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mOneDayClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPrice500ClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mUnifyPriceClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mNoLimitClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPrice100ClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mOneWeekClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPriceResetClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener mPrice50ClickListener;

    public SendMediaConfigHomeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Thirty-two slots: the root in slot 0, the bound views in slots 1 to 23, and the id-only
        // views in slots 24 to 31.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 32, sIncludes, sViewsWithIds));
    }
    public SendMediaConfigHomeBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 3 is the number of observable local fields, matching registration slots 0, 1 and 2
        // used in executeBindings and in the onFieldChange switch. The casts must stay in the
        // superclass parameter order.
        super(bindingComponent, rootView, 3
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (to.valreza.android.component.TextArea) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (to.valreza.android.component.TextArea) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slots 0 to 23 all get setTag(null) here, clearing the layout tags mapBindings used to
        // find them; the id-found slots 24 to 31 keep theirs.
        this.cvMention.setTag(null);
        this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootContainer.setTag(null);
        this.messageCountText = (TextView) bindings[21];
        this.messageCountText.setTag(null);
        this.sendMediaConfigHomeExpirationButtonNoLimit.setTag(null);
        this.sendMediaConfigHomeExpirationButtonOneDay.setTag(null);
        this.sendMediaConfigHomeExpirationButtonOneWeek.setTag(null);
        this.sendMediaConfigHomeExpirationRadioButtonNoLimit.setTag(null);
        this.sendMediaConfigHomeExpirationRadioButtonOneDay.setTag(null);
        this.sendMediaConfigHomeExpirationRadioButtonOneWeek.setTag(null);
        this.sendMediaConfigHomeMessageInput.setTag(null);
        this.sendMediaConfigHomeNextButton.setTag(null);
        this.sendMediaConfigHomePriceButton0.setTag(null);
        this.sendMediaConfigHomePriceButton1.setTag(null);
        this.sendMediaConfigHomePriceButton2.setTag(null);
        this.sendMediaConfigHomePriceButton3.setTag(null);
        this.sendMediaConfigHomePriceButton4.setTag(null);
        this.sendMediaConfigHomePriceButton5.setTag(null);
        this.sendMediaConfigHomePriceInput.setTag(null);
        this.sendMediaConfigHomePriceInputError.setTag(null);
        this.sendMediaConfigHomeTargetDesc.setTag(null);
        this.sendMediaConfigHomeTargetLabel.setTag(null);
        this.sendMediaConfigHomeTargetTitle.setTag(null);
        this.sendMediaConfigHomeUnifyPriceCheckBox.setTag(null);
        this.sendMediaConfigHomeUnifyPriceLayout.setTag(null);
        setRootTag(rootView);
        // listeners
        mNextButtonClickListener = new ClickListener(this, 11);
        mPrice1000ClickListener = new ClickListener(this, 6);
        mPrice10ClickListener = new ClickListener(this, 2);
        mOneDayClickListener = new ClickListener(this, 9);
        mPrice500ClickListener = new ClickListener(this, 5);
        mUnifyPriceClickListener = new ClickListener(this, 1);
        mNoLimitClickListener = new ClickListener(this, 8);
        mPrice100ClickListener = new ClickListener(this, 4);
        mOneWeekClickListener = new ClickListener(this, 10);
        mPriceResetClickListener = new ClickListener(this, 7);
        mPrice50ClickListener = new ClickListener(this, 3);
        // Called last, so the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x10 alone. Every mask in executeBindings includes
                // 0x10 (0x1f, 0x19, 0x1a, 0x1c), so the next pass recomputes every value, and it
                // is also the only pass that attaches the click and text listeners. For example,
                // 0x10 & 0x1a = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes its snapshot.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 is also the id passed to notifyPropertyChanged in setViewModel. Other ids return
        // false and change nothing; a value of another type throws ClassCastException at the cast.
        if (33 == variableId) {
            setViewModel((SendMediaConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SendMediaConfigViewModel SharedVm) {
        this.viewModel = SharedVm;
        synchronized(this) {
            // Bit 0x8 sits in all three masks 0x19, 0x1a and 0x1c, so a new view model makes the
            // next pass read all three sources from it and move their registrations over. The
            // listener block under 0x10 is not rerun; the listeners read this.viewModel each time they
            // fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under in executeBindings: 0 for
        // uiState, 1 for textFlow, 2 for priceInput. Any other slot returns false, so nothing is
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState>) object, fieldId);
            case 1 :
                return onChangeViewModelTextFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMediaPriceBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState> SharedVmUiState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks uiState dirty. Returning true tells
        // the caller a rebind is needed; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SharedVmSendMediaConfigMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule as uiState, but sets bit 0x2, which only the textFlow mask 0x1a
                    // and the outer 0x1f check contain.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMediaPriceBinding(androidx.lifecycle.MutableLiveData<java.lang.String> SharedVmMediaPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, which reaches the views only through the priceInput mask 0x1c.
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
            // The snapshot and the reset happen under one lock. A source that emits while this
            // pass runs sets a fresh bit in mDirtyFlags and gets its own later pass instead of
            // being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when there is no view model or no state. For
        // example, a null uiState leaves currentMediaPriceValid false, which puts the price input
        // in ERROR and shows the error label; the count text is formatted with 0.
        boolean viewModelUiStateNoLimit = false;
        long viewModelTotalPrice = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateMsgCount = 0;
        boolean viewModelPriceUnified = false;
        boolean viewModelUiStateOneDay = false;
        boolean viewModelUiStateNoticeCid = false;
        boolean viewModelUiStateOneWeek = false;
        to.valreza.android.component.TextArea.TextAreaState viewModelUiStateCurrentMediaPriceValidBooleanTextAreaStateENABLEDTextAreaStateERROR = null;
        boolean viewModelTotalPriceNotZero = false;
        java.lang.String ViewModelTextFlowGetValue = null;
        java.lang.String ViewModelUiStateGetNoticeCidDescViewModelGetUiStateContext = null;
        int viewModelUiStateCurrentMediaPriceValidViewGONEViewVISIBLE = 0;
        to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateNoticeCidLabelViewModelGetUiStateContext = null;
        java.lang.String messageCountTextAndroidStringSendMediaConfigHomeMessageCountViewModelUiStateMsgCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMediaPriceBinding = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTextFlow = null;
        java.lang.String ViewModelMediaPriceBindingGetValue = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState> viewModelUiState = null;
        int viewModelUiStateIsUnifyPriceLayoutVisibleViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0 to 4: any of the three sources, the view model itself, or
        // invalidate-all.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is invalidate-all 0x10 plus view model 0x8 plus uiState 0x1. A change to
                // textFlow alone skips this block, since 0x2 & 0x19 = 0.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.uiState
                            viewModelUiState = viewModel.getUiState();
                        }
                        // Runs on every uiState pass, even with a null flow, so registration slot
                        // 0 always follows the flow just read; its later emissions come back
                        // through onFieldChange case 0 and set 0x1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);
                        SendMediaConfigUiState androidxDatabindingViewDataBindingSafeUnboxViewModelUiState = null;
                        to.valreza.android.model.SendMediaConfigExpirationPeriod viewModelUiStateExpirationPeriod = null;
                        boolean viewModelUiStateIsCurrentMediaPriceValid = false;
                        boolean viewModelUiStateUnifyPriceLayoutVisible = false;

                        if (viewModelUiState != null) {
                            // read viewModel.uiState.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelUiState = viewModelUiState.getValue();
                        }

                        // With a null state value, every derived local keeps its default from
                        // above.
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelUiState != null) {
                            // read viewModel.uiState.getNoticeCidLabel(getRoot().getContext())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateNoticeCidLabelViewModelGetUiStateContext = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.getNoticeCidLabel(getRoot().getContext());
                            // read viewModel.uiState.noticeCid
                            viewModelUiStateNoticeCid = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.isNoticeCid();
                            // read viewModel.uiState.expirationPeriod
                            viewModelUiStateExpirationPeriod = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.getExpirationPeriod();
                            // read viewModel.uiState.currentMediaPriceValid
                            viewModelUiStateIsCurrentMediaPriceValid = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.isCurrentMediaPriceValid();
                            // read viewModel.uiState.getNoticeCidDesc(getRoot().getContext())
                            ViewModelUiStateGetNoticeCidDescViewModelGetUiStateContext = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.getNoticeCidDesc(getRoot().getContext());
                            // read viewModel.uiState.msgCount
                            androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateMsgCount = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.getMsgCount();
                            // read viewModel.uiState.totalPrice
                            viewModelTotalPrice = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.getTotalPrice();
                            // read viewModel.uiState.unifyPriceLayoutVisible
                            viewModelUiStateUnifyPriceLayoutVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.isUnifyPriceLayoutVisible();
                            // read viewModel.uiState.priceUnified
                            viewModelPriceUnified = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState.isPriceUnified();
                        }
                        // Marks which side of currentMediaPriceValid was taken, using the bit
                        // pairs from the flag mapping. Only the local snapshot changes;
                        // mDirtyFlags stays as it was.
                        if ((dirtyFlags & 0x19L) != 0) {
                            if(viewModelUiStateIsCurrentMediaPriceValid) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // Same marking for unifyPriceLayoutVisible, again on the local copy only.
                        if ((dirtyFlags & 0x19L) != 0) {
                            if(viewModelUiStateUnifyPriceLayoutVisible) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read (viewModel.uiState.expirationPeriod == NO_LIMIT)
                        viewModelUiStateNoLimit = (viewModelUiStateExpirationPeriod) == (to.valreza.android.model.SendMediaConfigExpirationPeriod.NO_LIMIT);
                        // read (viewModel.uiState.expirationPeriod == ONE_DAY)
                        viewModelUiStateOneDay = (viewModelUiStateExpirationPeriod) == (to.valreza.android.model.SendMediaConfigExpirationPeriod.ONE_DAY);
                        // read (viewModel.uiState.expirationPeriod == ONE_WEEK)
                        viewModelUiStateOneWeek = (viewModelUiStateExpirationPeriod) == (to.valreza.android.model.SendMediaConfigExpirationPeriod.ONE_WEEK);
                        // read viewModel.uiState.currentMediaPriceValid ? TextAreaState.ENABLED : TextAreaState.ERROR
                        viewModelUiStateCurrentMediaPriceValidBooleanTextAreaStateENABLEDTextAreaStateERROR = ((viewModelUiStateIsCurrentMediaPriceValid) ? (to.valreza.android.component.TextArea.TextAreaState.ENABLED) : (to.valreza.android.component.TextArea.TextAreaState.ERROR));
                        // read viewModel.uiState.currentMediaPriceValid ? View.GONE : View.VISIBLE
                        viewModelUiStateCurrentMediaPriceValidViewGONEViewVISIBLE = ((viewModelUiStateIsCurrentMediaPriceValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read @string/send_media_config_home_message_count(viewModel.uiState.msgCount)
                        messageCountTextAndroidStringSendMediaConfigHomeMessageCountViewModelUiStateMsgCount = messageCountText.getResources().getString(R.string.send_media_config_home_message_count, androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateMsgCount);
                        // read viewModel.uiState.totalPrice != 0
                        viewModelTotalPriceNotZero = ((viewModelTotalPrice) != (0));
                        // read viewModel.uiState.unifyPriceLayoutVisible ? View.VISIBLE : View.GONE
                        viewModelUiStateIsUnifyPriceLayoutVisibleViewVISIBLEViewGONE = ((viewModelUiStateUnifyPriceLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a is invalidate-all, view model, and textFlow bit 0x2.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textFlow
                            viewModelTextFlow = viewModel.getTextFlow();
                        }
                        // Registration slot 1 is kept pointing at the current textFlow, so typed
                        // text written back by mMessageChangedListener comes round as a textFlow
                        // change.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTextFlow);

                        if (viewModelTextFlow != null) {
                            // read viewModel.textFlow.getValue()
                            ViewModelTextFlowGetValue = viewModelTextFlow.getValue();
                        }
                }
                // 0x1c is invalidate-all, view model, and priceInput bit 0x4. priceInput is
                // LiveData, so it uses the LiveData registration call rather than the StateFlow
                // one.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceInput
                            viewModelMediaPriceBinding = viewModel.getPriceInput();
                        }
                        updateLiveDataRegistration(2, viewModelMediaPriceBinding);

                        if (viewModelMediaPriceBinding != null) {
                            // read viewModel.priceInput.getValue()
                            ViewModelMediaPriceBindingGetValue = viewModelMediaPriceBinding.getValue();
                        }
                }
        }
        // Uses the same mask as the read block, so the values written here were always freshly
        // computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.setVisibleFlag(this.cvMention, viewModelUiStateNoticeCid);
            TextViewBindingAdapter.setText(this.messageCountText, messageCountTextAndroidStringSendMediaConfigHomeMessageCountViewModelUiStateMsgCount);
            // The one-day and one-week listeners go out on every uiState pass together with
            // totalPrice != 0, while the no-limit listener is attached only under 0x10.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sendMediaConfigHomeExpirationButtonOneDay, mOneDayClickListener, viewModelTotalPriceNotZero);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sendMediaConfigHomeExpirationButtonOneWeek, mOneWeekClickListener, viewModelTotalPriceNotZero);
            CompoundButtonBindingAdapter.setChecked(this.sendMediaConfigHomeExpirationRadioButtonNoLimit, viewModelUiStateNoLimit);
            CompoundButtonBindingAdapter.setChecked(this.sendMediaConfigHomeExpirationRadioButtonOneDay, viewModelUiStateOneDay);
            CompoundButtonBindingAdapter.setChecked(this.sendMediaConfigHomeExpirationRadioButtonOneWeek, viewModelUiStateOneWeek);
            to.valreza.android.component.TextAreaKt.bindState(this.sendMediaConfigHomePriceInput, viewModelUiStateCurrentMediaPriceValidBooleanTextAreaStateENABLEDTextAreaStateERROR);
            // The error label is hidden exactly when the price is valid, the inverse of the
            // TextArea state computed above.
            this.sendMediaConfigHomePriceInputError.setVisibility(viewModelUiStateCurrentMediaPriceValidViewGONEViewVISIBLE);
            // cvMention and the three target views share the noticeCid flag for visibility; the
            // label and description texts use the strings read with the root's context.
            BindingAdaptersKt.setVisibleFlag(this.sendMediaConfigHomeTargetDesc, viewModelUiStateNoticeCid);
            TextViewBindingAdapter.setText(this.sendMediaConfigHomeTargetDesc, ViewModelUiStateGetNoticeCidDescViewModelGetUiStateContext);
            BindingAdaptersKt.setVisibleFlag(this.sendMediaConfigHomeTargetLabel, viewModelUiStateNoticeCid);
            TextViewBindingAdapter.setText(this.sendMediaConfigHomeTargetLabel, androidxDatabindingViewDataBindingSafeUnboxViewModelUiStateNoticeCidLabelViewModelGetUiStateContext);
            BindingAdaptersKt.setVisibleFlag(this.sendMediaConfigHomeTargetTitle, viewModelUiStateNoticeCid);
            CompoundButtonBindingAdapter.setChecked(this.sendMediaConfigHomeUnifyPriceCheckBox, viewModelPriceUnified);
            this.sendMediaConfigHomeUnifyPriceLayout.setVisibility(viewModelUiStateIsUnifyPriceLayoutVisibleViewVISIBLEViewGONE);
        }
        // Runs only on invalidate-all. The listeners are fixed objects that look up this.viewModel
        // when they fire, so swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sendMediaConfigHomeExpirationButtonNoLimit.setOnClickListener(mNoLimitClickListener);
            // Hooks mMessageChangedListener to the message input, so edits flow back into
            // textFlow.
            to.valreza.android.component.TextAreaKt.bindTextAttrChanged(this.sendMediaConfigHomeMessageInput, mMessageChangedListener);
            this.sendMediaConfigHomeNextButton.setOnClickListener(mNextButtonClickListener);
            this.sendMediaConfigHomePriceButton0.setOnClickListener(mPrice10ClickListener);
            this.sendMediaConfigHomePriceButton1.setOnClickListener(mPrice50ClickListener);
            this.sendMediaConfigHomePriceButton2.setOnClickListener(mPrice100ClickListener);
            this.sendMediaConfigHomePriceButton3.setOnClickListener(mPrice500ClickListener);
            this.sendMediaConfigHomePriceButton4.setOnClickListener(mPrice1000ClickListener);
            this.sendMediaConfigHomePriceButton5.setOnClickListener(mPriceResetClickListener);
            to.valreza.android.component.TextAreaKt.bindTextAttrChanged(this.sendMediaConfigHomePriceInput, mPriceChangedListener);
            this.sendMediaConfigHomeUnifyPriceLayout.setOnClickListener(mUnifyPriceClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A value typed into the message input returns here once the inverse listener has
            // written it to textFlow and the flow has emitted.
            to.valreza.android.component.TextAreaKt.bindText(this.sendMediaConfigHomeMessageInput, ViewModelTextFlowGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Same round trip for the price input through priceInput, including the reset to 0
            // from source 7.
            to.valreza.android.component.TextAreaKt.bindText(this.sendMediaConfigHomePriceInput, ViewModelMediaPriceBindingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the firing ClickListener was built with. Each case reads this.viewModel
        // once and drops the click when no view model is set.
        switch(sourceId) {
            // Source 11 comes from the next button.
            case 11: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.confirmSend()
                    viewModel.confirmSend();
                }
                break;
            }
            // Source 6 comes from price button 4.
            case 6: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addPrice(1000)
                    viewModel.addPrice(1000);
                }
                break;
            }
            // Source 2 comes from price button 0.
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addPrice(10)
                    viewModel.addPrice(10);
                }
                break;
            }
            // Source 9 comes from the one-day expiration button, whose listener is attached
            // through the uiState block.
            case 9: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setExpirationPeriod(ONE_DAY)
                    viewModel.setExpirationPeriod(to.valreza.android.model.SendMediaConfigExpirationPeriod.ONE_DAY);
                }
                break;
            }
            // Source 5 comes from price button 3.
            case 5: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addPrice(500)
                    viewModel.addPrice(500);
                }
                break;
            }
            // Source 1 comes from the unify-price layout, not from the checkbox inside it; the
            // checkbox only mirrors priceUnified.
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.togglePriceUnified()
                    viewModel.togglePriceUnified();
                }
                break;
            }
            // Source 8 comes from the no-limit button, whose listener is attached directly under
            // invalidate-all.
            case 8: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setExpirationPeriod(NO_LIMIT)
                    viewModel.setExpirationPeriod(to.valreza.android.model.SendMediaConfigExpirationPeriod.NO_LIMIT);
                }
                break;
            }
            // Source 4 comes from price button 2.
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addPrice(100)
                    viewModel.addPrice(100);
                }
                break;
            }
            // Source 10 comes from the one-week expiration button.
            case 10: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setExpirationPeriod(ONE_WEEK)
                    viewModel.setExpirationPeriod(to.valreza.android.model.SendMediaConfigExpirationPeriod.ONE_WEEK);
                }
                break;
            }
            // Source 7 comes from price button 5, the reset button.
            case 7: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setPriceInput(0)
                    viewModel.setPriceInput(0);
                }
                break;
            }
            // Source 3 comes from price button 1.
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addPrice(50)
                    viewModel.addPrice(50);
                }
                break;
            }
        }
    }
    /**
     * Created by a field initializer, which runs right after super() and before the constructor
     * body, so it already exists when the first pass attaches it.
     */
    public androidx.databinding.InverseBindingListener mMessageChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textFlow.value
            //         is viewModel.textFlow.setValue(TextAreaKt.getTextValue(sendMediaConfigHomeMessageInput))
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textFlow != null
            boolean viewModelTextFlowJavaLangObjectNull = false;
            // viewModel
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = SendMediaConfigHomeBindingImpl.this.viewModel;
            // viewModel.textFlow
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTextFlow = null;
            // viewModel.textFlow.setValue(TextAreaKt.getTextValue(sendMediaConfigHomeMessageInput))
            java.lang.String viewModelTextFlowSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomeMessageInput = null;
            // TextAreaKt.getTextValue(sendMediaConfigHomeMessageInput)
            java.lang.String textAreaKtGetTextValueSendMediaConfigHomeMessageInput = null;

            // The text is read even when there is no view model; in that case it is simply
            // dropped.
            textAreaKtGetTextValueSendMediaConfigHomeMessageInput = to.valreza.android.component.TextAreaKt.getTextValue(sendMediaConfigHomeMessageInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.textFlow
                viewModelTextFlow = viewModel.getTextFlow();

                viewModelTextFlowJavaLangObjectNull = (viewModelTextFlow) != (null);
                if (viewModelTextFlowJavaLangObjectNull) {
                    viewModelTextFlowSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomeMessageInput = (textAreaKtGetTextValueSendMediaConfigHomeMessageInput);
                    // read viewModel.textFlow.setValue(TextAreaKt.getTextValue(sendMediaConfigHomeMessageInput))
                    viewModelTextFlow.setValue(viewModelTextFlowSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomeMessageInput);
                }
            }
        }
    };
    /**
     * Copies the price input's text into priceInput as a String; no number parsing happens here.
     */
    public androidx.databinding.InverseBindingListener mPriceChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.priceInput
            //         is viewModel.priceInput.setValue(TextAreaKt.getTextValue(sendMediaConfigHomePriceInput))
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceInput = null;
            // viewModel.priceInput != null
            boolean viewModelPriceInputJavaLangObjectNull = false;
            // viewModel.priceInput.setValue(TextAreaKt.getTextValue(sendMediaConfigHomePriceInput))
            java.lang.String viewModelPriceInputSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomePriceInput = null;
            // viewModel
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = SendMediaConfigHomeBindingImpl.this.viewModel;
            // TextAreaKt.getTextValue(sendMediaConfigHomePriceInput)
            java.lang.String textAreaKtGetTextValueSendMediaConfigHomePriceInput = null;

            textAreaKtGetTextValueSendMediaConfigHomePriceInput = to.valreza.android.component.TextAreaKt.getTextValue(sendMediaConfigHomePriceInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.priceInput
                viewModelPriceInput = viewModel.getPriceInput();

                viewModelPriceInputJavaLangObjectNull = (viewModelPriceInput) != (null);
                if (viewModelPriceInputJavaLangObjectNull) {
                    viewModelPriceInputSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomePriceInput = (textAreaKtGetTextValueSendMediaConfigHomePriceInput);
                    // read viewModel.priceInput.setValue(TextAreaKt.getTextValue(sendMediaConfigHomePriceInput))
                    viewModelPriceInput.setValue(viewModelPriceInputSetValueJavaLangStringTextAreaKtGetTextValueSendMediaConfigHomePriceInput);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel.textFlow
        flag 2 (0x4L): viewModel.priceInput
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.uiState.unifyPriceLayoutVisible is false
        flag 6 (0x40L): viewModel.uiState.unifyPriceLayoutVisible is true
        flag 7 (0x80L): viewModel.uiState.currentMediaPriceValid is false
        flag 8 (0x100L): viewModel.uiState.currentMediaPriceValid is true
        flag 9 (0x200L): viewModel.uiState.currentMediaPriceValid is false
        flag 10 (0x400L): viewModel.uiState.currentMediaPriceValid is true
    flag mapping end*/
}
