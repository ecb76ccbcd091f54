/*
 * Connects the roulette home screen's views to a StateFlow of RouletteHomeUiState and sends its
 * button clicks to a RouletteHomeIntentListener. The constructor maps the inflated layout into a
 * 37-slot array, passes most views to the superclass and keeps a few itself. It then clears their
 * lookup tags and creates nine numbered click listeners. Setters and StateFlow emissions set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and copies
 * the current state's text, enabled flags and visibilities onto the views. Clicks come back
 * through dispatchClick by number and are ignored while no intent listener is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.roulette.RouletteHomeIntentListener;
import to.valreza.android.ui.model.roulette.RouletteHomeUiState;
import to.valreza.android.utils.BindingAdaptersKt;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class RouletteHomeBinding extends FragmentRouletteHomeBinding implements ClickListener.ClickHandler {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 26 to 36 of the bindings array, after slots 0 to 25, which hold
        // the tagged views. The array size of 37 passed to mapBindings must stay one above the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 26);
        sViewsWithIds.put(R.id.toolbarGuideLine, 27);
        sViewsWithIds.put(R.id.spinButtonTitle, 28);
        sViewsWithIds.put(R.id.skipButtonTitle, 29);
        sViewsWithIds.put(R.id.skipButton, 30);
        sViewsWithIds.put(R.id.rewardButtonIcon, 31);
        sViewsWithIds.put(R.id.rewardButtonArrowIcon, 32);
        sViewsWithIds.put(R.id.winningLayout, 33);
        sViewsWithIds.put(R.id.winningLayoutDescription, 34);
        sViewsWithIds.put(R.id.winningLayoutPlayButtonTitle, 35);
        sViewsWithIds.put(R.id.animationView, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton playAgainButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton winningPlayButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView targetProfileTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rouletteTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rouletteLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's hierarchy and fills one array entry per slot. The second
     * constructor then takes its views from that array by index.
     */
    public RouletteHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    public RouletteHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only uiState, at local field id 0, is
        // observed. Each cast index must match the slot the view received during mapping, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[36]
                , (to.valreza.android.utils.BottomCropImageView) bindings[26]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (to.valreza.android.utils.TopFadedEdgeRecyclerView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (to.valreza.android.ui.roulette.RouletteView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        );
        // Clears the tag that mapBindings used to find each view, so the view's tag is free again
        // once it is bound.
        this.closeButton.setTag(null);
        this.heartButton.setTag(null);
        this.historyButton.setTag(null);
        this.historyList.setTag(null);
        this.loadingButtonLayout.setTag(null);
        // These views are held here rather than in the superclass. The superclass fields used
        // below, such as closeButton, are already assigned by the super call above.
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.loadingLayout.setTag(null);
        this.playAgainButton = (com.google.android.material.button.MaterialButton) bindings[24];
        this.playAgainButton.setTag(null);
        this.winningPlayButton = (com.google.android.material.button.MaterialButton) bindings[25];
        this.winningPlayButton.setTag(null);
        this.targetProfileTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.targetProfileTitle.setTag(null);
        this.rouletteTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.rouletteTitle.setTag(null);
        this.rouletteLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.rouletteLayout.setTag(null);
        this.profileImage.setTag(null);
        this.progressBar.setTag(null);
        this.rewardButton.setTag(null);
        this.rewardButtonLayout.setTag(null);
        this.roulette.setTag(null);
        this.shareButton.setTag(null);
        this.sideButtonsLayout.setTag(null);
        this.skipButtonLayout.setTag(null);
        this.spinButton.setTag(null);
        this.spinButtonDesc.setTag(null);
        this.spinButtonLayout.setTag(null);
        this.toolbar.setTag(null);
        this.winningLayoutPlayButton.setTag(null);
        this.winningLayoutPlayButtonDescription.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 9);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        // Sets only the 0x4 bit. The first executeBindings run therefore both attaches the click
        // listeners and applies uiState, because 0x4 also matches the 0x5 mask.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags, since the layout has no included child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing them, because 0x4 already covers every
            // binding this class performs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45: uiState, 22: intentListener
        if (45 == variableId) {
            setUiState((StateFlow<RouletteHomeUiState>) variable);
        } else if (22 == variableId) {
            setIntentListener((RouletteHomeIntentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable StateFlow<RouletteHomeUiState> UiState) {
        // Starts observing the new StateFlow as local field 0 and stops observing the previous
        // one, so each emission reaches onFieldChange. Passing null only removes the observation.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized (this) {
            // Bit 0x1 means uiState changed. It selects the state-driven view updates in
            // executeBindings but not the listener wiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setIntentListener(@Nullable RouletteHomeIntentListener Listener) {
        // The intent listener is read only when a click happens. Bit 0x2 therefore matches neither
        // mask in executeBindings, and setting the listener changes no views.
        this.intentListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the uiState flow, is registered. Any other id returns false, which
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((StateFlow<RouletteHomeUiState>) object, fieldId);
        }
        return false;
    }

    public final boolean onUiStateChanged(StateFlow<RouletteHomeUiState> UiState, int fieldId) {
        // A true result marks the binding dirty so the base class schedules a rebind. fieldId 0
        // covers every change of the observed flow.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<RouletteHomeUiState> uiState = this.uiState;
        // These defaults apply when no state is available: null text and false booleans. Most of
        // the visibility values are recomputed below from those false booleans.
        String uiStateTargetProfileName = null;
        String uiStateWinningLayoutPlayButtonDescription = null;
        String uiStateSpinButtonDescription = null;
        String uiStateRouletteTitle = null;
        boolean uiStateHistoryButtonEnabled = false;
        boolean uiStateIsHeartButtonEnabled = false;
        boolean uiStateIsRewardButtonEnabled = false;
        boolean isShareButtonEnabled = false;
        boolean isSpinButtonEnabled = false;
        boolean isSideButtonLayoutVisible = false;
        boolean isToolbarVisible = false;
        int loadingButtonLayoutVisibility = 0;
        int playAgainButtonVisibility = 0;
        int historyListVisibility = 0;
        int skipButtonLayoutVisibility = 0;
        int progressBarVisibility = 0;
        int winningPlayButtonVisibility = 0;
        int spinButtonLayoutVisibility = 0;
        int rouletteLayoutVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            RouletteHomeUiState uiStateValue = null;
            boolean isLoadingLayoutVisible = false;
            boolean isSkipButtonVisible = false;
            boolean hidePlayAgainButton = false;
            boolean isSpinButtonVisible = false;
            boolean isRouletteLayoutVisible = false;
            boolean hideWinHistories = false;
            boolean uiStateLoading = false;

            // With no flow set, or a flow that holds null, every flag stays false. That gives GONE
            // for the loading, skip, spin and progress views, VISIBLE for the history list and
            // play-again button, and INVISIBLE for the roulette.
            if (uiState != null) {
                // read uiState.getValue()
                uiStateValue = uiState.getValue();
            }
            if (uiStateValue != null) {
                uiStateHistoryButtonEnabled = uiStateValue.isHistoryButtonEnabled();
                uiStateTargetProfileName = uiStateValue.getTargetProfileName();
                isLoadingLayoutVisible = uiStateValue.isLoadingLayoutVisible();
                isSkipButtonVisible = uiStateValue.isSkipButtonVisible();
                uiStateIsRewardButtonEnabled = uiStateValue.isRewardButtonEnabled();
                // Both descriptions are built with the root view's context, so they follow that
                // context's resources and locale.
                uiStateWinningLayoutPlayButtonDescription = uiStateValue.buildWinningDialogPlayButtonDescription(getRoot().getContext());
                uiStateSpinButtonDescription = uiStateValue.buildSpinButtonDescription(getRoot().getContext());
                uiStateIsHeartButtonEnabled = uiStateValue.isHeartButtonEnabled();
                hidePlayAgainButton = uiStateValue.getHidePlayAgainButton();
                isSpinButtonVisible = uiStateValue.isSpinButtonVisible();
                uiStateRouletteTitle = uiStateValue.getRouletteTitle();
                isRouletteLayoutVisible = uiStateValue.isRouletteLayoutVisible();
                isShareButtonEnabled = uiStateValue.isShareButtonEnabled();
                hideWinHistories = uiStateValue.getHideWinHistories();
                isSideButtonLayoutVisible = uiStateValue.isSideButtonLayoutVisible();
                isSpinButtonEnabled = uiStateValue.isSpinButtonEnabled();
                isToolbarVisible = uiStateValue.isToolbarVisible();
                uiStateLoading = uiStateValue.isLoading();
            }

            // The bits set in these repeated blocks record which branch each flag took. The view
            // updates below use only the 0x1, 0x2 and 0x4 bits.
            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoadingLayoutVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSkipButtonVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hidePlayAgainButton) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSpinButtonVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isRouletteLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hideWinHistories) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (uiStateLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            loadingButtonLayoutVisibility = isLoadingLayoutVisible ? View.VISIBLE : View.GONE;
            // winningPlayButton uses the opposite mapping from playAgainButton. With
            // hidePlayAgainButton true, playAgainButton is GONE and winningPlayButton is VISIBLE.
            playAgainButtonVisibility = hidePlayAgainButton ? View.GONE : View.VISIBLE;
            // Uses INVISIBLE instead of GONE, so the hidden history list still takes up its space
            // in the layout.
            historyListVisibility = hideWinHistories ? View.INVISIBLE : View.VISIBLE;
            skipButtonLayoutVisibility = isSkipButtonVisible ? View.VISIBLE : View.GONE;
            progressBarVisibility = uiStateLoading ? View.VISIBLE : View.GONE;
            winningPlayButtonVisibility = hidePlayAgainButton ? View.VISIBLE : View.GONE;
            spinButtonLayoutVisibility = isSpinButtonVisible ? View.VISIBLE : View.GONE;
            // The roulette is hidden as INVISIBLE so it keeps its space, and the same value is
            // applied to both rouletteLayout and roulette.
            rouletteLayoutVisibility = isRouletteLayoutVisible ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate. The listener objects are final and never change, so
            // a later uiState change does not need to attach them again.
            closeButton.setOnClickListener(mCallback3);
            heartButton.setOnClickListener(mCallback4);
            this.playAgainButton.setOnClickListener(mCallback8);
            this.winningPlayButton.setOnClickListener(mCallback9);
            this.targetProfileTitle.setOnClickListener(mCallback2);
            this.profileImage.setOnClickListener(mCallback1);
            rewardButton.setOnClickListener(mCallback6);
            this.shareButton.setOnClickListener(mCallback5);
            this.winningLayoutPlayButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Reached whenever bit 0x1 or 0x4 is set, so every state-driven property is written
            // again on each emission, even if its value has not changed.
            heartButton.setEnabled(uiStateIsHeartButtonEnabled);
            historyButton.setEnabled(uiStateHistoryButtonEnabled);
            this.historyList.setVisibility(historyListVisibility);
            this.loadingButtonLayout.setVisibility(loadingButtonLayoutVisibility);
            // loadingLayout takes the same visibility value as playAgainButton.
            this.loadingLayout.setVisibility(playAgainButtonVisibility);
            this.playAgainButton.setVisibility(playAgainButtonVisibility);
            this.winningPlayButton.setVisibility(winningPlayButtonVisibility);
            TextViewBindingAdapter.setText(this.targetProfileTitle, uiStateTargetProfileName);
            TextViewBindingAdapter.setText(this.rouletteTitle, uiStateRouletteTitle);
            this.rouletteLayout.setVisibility(rouletteLayoutVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            rewardButton.setEnabled(uiStateIsRewardButtonEnabled);
            // rewardButtonLayout and sideButtonsLayout both use isSideButtonLayoutVisible,
            // converted by convertBooleanToVisibility.
            this.rewardButtonLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isSideButtonLayoutVisible));
            this.roulette.setVisibility(rouletteLayoutVisibility);
            shareButton.setEnabled(isShareButtonEnabled);
            this.sideButtonsLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isSideButtonLayoutVisible));
            this.skipButtonLayout.setVisibility(skipButtonLayoutVisibility);
            spinButton.setEnabled(isSpinButtonEnabled);
            BindingAdaptersKt.bindText(this.spinButtonDesc, uiStateSpinButtonDescription);
            this.spinButtonLayout.setVisibility(spinButtonLayoutVisibility);
            this.toolbar.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isToolbarVisible));
            BindingAdaptersKt.bindText(this.winningLayoutPlayButtonDescription, uiStateWinningLayoutPlayButtonDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies intentListener into a local so a concurrent reassignment cannot null
        // it between the check and the call. With no listener set, the click is simply ignored.
        switch(sourceId) {
            // Source 1 belongs to profileImage and source 2 to targetProfileTitle, so the image
            // and the name lead to the same onProfileClicked call.
            case 1: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onProfileClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onProfileClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.quit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onHeartButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onShareButtonClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onRewardButtonClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onWinningLayoutPlayButtonClicked();
                }
                break;
            }
            // Source 8 belongs to playAgainButton and source 9 to winningPlayButton, and both call
            // onWinningLayoutCloseButtonClicked. Source 7, winningLayoutPlayButton, is the one
            // that calls onWinningLayoutPlayButtonClicked.
            case 8: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onWinningLayoutCloseButtonClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                RouletteHomeIntentListener intentListener = this.intentListener;
                if (intentListener != null) {
                    intentListener.onWinningLayoutCloseButtonClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
