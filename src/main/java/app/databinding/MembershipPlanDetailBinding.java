/*
 * Binds the membership plan detail screen to its view model. executeBindings reads one state from
 * the view model's UI-state StateFlow and turns its flags and strings into visibilities, an
 * enabled state and texts for about twenty views. The flow is observed under local field id 0, so
 * each emission reaches onFieldChange, sets a dirty bit and schedules a rebind; setViewModel and
 * invalidateAll set bits of their own. Any pass with one of those bits set rewrites all bound
 * views together. The description's line limit is applied only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.model.TranslationState;
import to.valreza.android.ui.common.LayoutedTextView;
import to.valreza.android.ui.membership.MembershipPlanDetailViewModel;
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailUiState;

public class MembershipPlanDetailBinding extends FragmentMembershipPlanDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Shown only when the state reports that the plan was not found, and gone otherwise.
     */
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final AppCompatTextView membershipPlanPriceText;
    @NonNull
    public final LinearLayoutCompat benefitLayout;
    @NonNull
    public final LinearLayoutCompat benefitAccessLayout;
    @NonNull
    public final LinearLayoutCompat benefitChatLayout;
    @NonNull
    public final LinearLayoutCompat benefitPostLayout;
    @NonNull
    public final ConstraintLayout disabledMembershipPlanLayout;
    @NonNull
    public final ConstraintLayout membershipPlanLayout;
    @NonNull
    public final AppCompatImageView translateIcon;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Dirty bits: 1 for a UI-state emission, 2 for a new view model, 4 for a full rebind.
     * executeBindings ORs higher bits into its local copy only, and those never reach this field.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Views without binding expressions go to slots 18 to 36 of the array that mapBindings
        // fills. Slots 0 to 17 hold the root and the views whose properties executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(to.valreza.android.R.id.toolbar, 18);
        sViewsWithIds.put(to.valreza.android.R.id.backButton, 19);
        sViewsWithIds.put(to.valreza.android.R.id.shareButton, 20);
        sViewsWithIds.put(to.valreza.android.R.id.notFoundIcon, 21);
        sViewsWithIds.put(to.valreza.android.R.id.disabledMembershipPlanLayoutIcon, 22);
        sViewsWithIds.put(to.valreza.android.R.id.membershipPlanPrice, 23);
        sViewsWithIds.put(to.valreza.android.R.id.membershipPlanPriceChip, 24);
        sViewsWithIds.put(to.valreza.android.R.id.membershipOwnerProfileClickable, 25);
        sViewsWithIds.put(to.valreza.android.R.id.membershipOwnerProfileImage, 26);
        sViewsWithIds.put(to.valreza.android.R.id.membershipOwnerProfileName, 27);
        sViewsWithIds.put(to.valreza.android.R.id.divider, 28);
        sViewsWithIds.put(to.valreza.android.R.id.descriptionTitle, 29);
        sViewsWithIds.put(to.valreza.android.R.id.translateButton, 30);
        sViewsWithIds.put(to.valreza.android.R.id.translateButtonIcon, 31);
        sViewsWithIds.put(to.valreza.android.R.id.benefitChatDescription, 32);
        sViewsWithIds.put(to.valreza.android.R.id.benefitAccessIcon, 33);
        sViewsWithIds.put(to.valreza.android.R.id.benefitAccessDescription, 34);
        sViewsWithIds.put(to.valreza.android.R.id.otherMembershipPlanList, 35);
        sViewsWithIds.put(to.valreza.android.R.id.descriptionContentContainer, 36);
    }

    public MembershipPlanDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots cover indices 0 to 35.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    public MembershipPlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base-class views over by slot, mixing bound slots such as 5, 10 and 16 with
        // id-mapped slots from 18 upward. The 1 is the single observed field, the UI-state flow.
        super(bindingComponent, root, 1, (MaterialButton) bindings[19], (AppCompatTextView) bindings[34], (AppCompatImageView) bindings[33], (AppCompatTextView) bindings[32], (ConstraintLayout) bindings[16], (LayoutedTextView) bindings[5], (AppCompatTextView) bindings[29], (AppCompatImageView) bindings[22], (View) bindings[28], (MaterialButton) bindings[10], (LinearLayoutCompat) bindings[25], (AppCompatImageView) bindings[26], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[21], (RecyclerView) bindings[35], (MaterialButton) bindings[20], (MaterialButton) bindings[17], (ConstraintLayout) bindings[18], (MaterialButton) bindings[30], (AppCompatImageView) bindings[31], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[8], (to.valreza.android.ui.common.MinVisibleHeightLayout) bindings[36]);
        // -1 marks everything dirty until invalidateAll at the end resets the flags to the
        // full-rebind bit and schedules the first pass.
        this.mDirtyFlags = -1;
        // The tags that mapBindings relied on are cleared for every bound view, both base-class
        // fields and the ones declared here.
        this.bottomButtonLayout.setTag(null);
        this.descriptionContent.setTag(null);
        this.expandButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.membershipPlanPriceText = (AppCompatTextView) bindings[11];
        this.membershipPlanPriceText.setTag(null);
        this.benefitLayout = (LinearLayoutCompat) bindings[12];
        this.benefitLayout.setTag(null);
        this.benefitAccessLayout = (LinearLayoutCompat) bindings[13];
        this.benefitAccessLayout.setTag(null);
        this.benefitChatLayout = (LinearLayoutCompat) bindings[14];
        this.benefitChatLayout.setTag(null);
        this.benefitPostLayout = (LinearLayoutCompat) bindings[15];
        this.benefitPostLayout.setTag(null);
        this.disabledMembershipPlanLayout = (ConstraintLayout) bindings[2];
        this.disabledMembershipPlanLayout.setTag(null);
        this.membershipPlanLayout = (ConstraintLayout) bindings[3];
        this.membershipPlanLayout.setTag(null);
        this.translateIcon = (AppCompatImageView) bindings[6];
        this.translateIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.membershipPlanTitle.setTag(null);
        this.subscribeButton.setTag(null);
        this.translateButtonLayout.setTag(null);
        this.translateButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the flow registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelUiState(StateFlow<MembershipPlanDetailUiState> VmUiState, int fieldId) {
        // Field id 0 is a change of the flow's value. Only that marks the binding dirty and, by
        // returning true, schedules a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MembershipPlanDetailViewModel Vm) {
        // The model is stored before bit 2 is set, so the pass scheduled by requestRebind reads
        // the new model. notifyPropertyChanged(50) tells property observers that variable 50
        // changed.
        this.mViewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step keeps a change flagged during this pass
        // set for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        MembershipPlanDetailViewModel viewModel = this.mViewModel;
        int bottomButtonVisibility = 0;
        String translatedDescription;
        int membershipPlanVisibility;
        boolean isExpandableNull;
        boolean isTranslatedDescriptionNull;
        int notFoundVisibility;
        int progressBarVisibility;
        int expandButtonVisibility;
        int disabledMembershipPlanVisibility;
        boolean isSubscribeButtonEnabled;
        int translateButtonTextVisibility;
        int postAccessBenefitVisibility;
        int chatBenefitVisibility;
        String membershipPlanTitleText;
        int translatedTextVisibility;
        int translateButtonVisibility;
        String membershipPlanDescription;
        boolean isExpandable;
        int otherMembershipPlansVisibility;
        // 7 covers the UI state (1), view model (2) and full rebind (4) bits
        if ((dirtyFlags & 7) != 0) {
            StateFlow<MembershipPlanDetailUiState> viewModelUiState = null;
            MembershipPlanDetailUiState uiStateUiState = null;
            boolean isOtherMembershipPlansLayoutVisible;
            boolean isMembershipPlanLayoutVisible;
            boolean isTranslateButtonVisible;
            boolean isDisabledMembershipPlanLayoutVisible;
            Boolean expandable;
            boolean isChatBenefitVisible;
            boolean isPostAccessBenefitVisible;
            boolean isSubscribeButtonVisible;
            boolean isNotFoundLayoutVisible;
            TranslationState translationData;
            if (viewModel != null) {
                viewModelUiState = viewModel.getUiState();
            }
            // Registers the current view model's flow under local id 0. A null model passes null,
            // so a replaced flow no longer marks this binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);
            if (viewModelUiState != null) {
                // getValue reads only the newest value at the time of the pass, so emissions
                // between two passes are collapsed into one update.
                uiStateUiState = viewModelUiState.getValue();
            }
            // All fourteen values come from one state snapshot, so the views never mix fields from
            // two emissions.
            if (uiStateUiState != null) {
                membershipPlanTitleText = uiStateUiState.getMembershipPlanTitle();
                isOtherMembershipPlansLayoutVisible = uiStateUiState.isOtherMembershipPlansLayoutVisible();
                isMembershipPlanLayoutVisible = uiStateUiState.isMembershipPlanLayoutVisible();
                isTranslateButtonVisible = uiStateUiState.isTranslateButtonVisible();
                isDisabledMembershipPlanLayoutVisible = uiStateUiState.isDisabledMembershipPlanLayoutVisible();
                isSubscribeButtonEnabled = uiStateUiState.isSubscribeButtonEnabled();
                expandable = uiStateUiState.isExpandable();
                isChatBenefitVisible = uiStateUiState.isChatBenefitVisible();
                isPostAccessBenefitVisible = uiStateUiState.isPostAccessBenefitVisible();
                membershipPlanDescription = uiStateUiState.getMembershipPlanDescription();
                translationData = uiStateUiState.getTranslationData();
                translatedDescription = uiStateUiState.getTranslatedDescription();
                isSubscribeButtonVisible = uiStateUiState.isSubscribeButtonVisible();
                isNotFoundLayoutVisible = uiStateUiState.isNotFoundLayoutVisible();
            } else {
                // With no state, for example under a null view model, the is...Visible layouts end
                // up gone (8), the subscribe button is disabled and the texts are null. expandable
                // stays null and is handled below.
                isNotFoundLayoutVisible = false;
                isOtherMembershipPlansLayoutVisible = false;
                isMembershipPlanLayoutVisible = false;
                isTranslateButtonVisible = false;
                isDisabledMembershipPlanLayoutVisible = false;
                isSubscribeButtonEnabled = false;
                isChatBenefitVisible = false;
                isPostAccessBenefitVisible = false;
                isSubscribeButtonVisible = false;
                translationData = null;
                membershipPlanTitleText = null;
                expandable = null;
                membershipPlanDescription = null;
                translatedDescription = null;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isOtherMembershipPlansLayoutVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isMembershipPlanLayoutVisible ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isTranslateButtonVisible ? 256L : 128L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isDisabledMembershipPlanLayoutVisible ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isChatBenefitVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isPostAccessBenefitVisible ? 262144L : 131072L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isSubscribeButtonVisible ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isNotFoundLayoutVisible ? 65536L : 32768L;
            }
            // Each of these follows one rule: true gives View.VISIBLE and false gives
            // (View.GONE).
            otherMembershipPlansVisibility = isOtherMembershipPlansLayoutVisible ? View.VISIBLE : View.GONE;
            membershipPlanVisibility = isMembershipPlanLayoutVisible ? View.VISIBLE : View.GONE;
            translateButtonVisibility = isTranslateButtonVisible ? View.VISIBLE : View.GONE;
            disabledMembershipPlanVisibility = isDisabledMembershipPlanLayoutVisible ? View.VISIBLE : View.GONE;
            // expandable is a nullable Boolean. Its null case is recorded here before safeUnbox
            // turns null into false.
            isExpandableNull = expandable == null;
            boolean expandableUnboxed = ViewDataBinding.safeUnbox(expandable);
            chatBenefitVisibility = isChatBenefitVisible ? View.VISIBLE : View.GONE;
            postAccessBenefitVisibility = isPostAccessBenefitVisible ? View.VISIBLE : View.GONE;
            // instanceof is false for a null translationData, so a missing translation state
            // counts as not translating.
            boolean isTranslating = translationData instanceof TranslationState.Translating;
            isTranslatedDescriptionNull = translatedDescription == null;
            // Kept apart from isTranslatedDescriptionNull: this flag drives the text view's
            // visibility, the other drives the empty-string substitution below.
            boolean hasTranslatedDescription = translatedDescription != null;
            bottomButtonVisibility = isSubscribeButtonVisible ? View.VISIBLE : View.GONE;
            notFoundVisibility = isNotFoundLayoutVisible ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isExpandableNull ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 7) != 0) {
                if (isTranslating) {
                    dirtyFlags = dirtyFlags | 16777216L | 4294967296L;
                } else {
                    dirtyFlags = dirtyFlags | 8388608L | 2147483648L;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isTranslatedDescriptionNull ? 16L : 8L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= hasTranslatedDescription ? 64L : 32L;
            }
            isExpandable = expandableUnboxed;
            // While translating, the progress bar is visible (0) and the button text is invisible
            // (4). Otherwise the bar is gone (8) and the text is visible (0).
            progressBarVisibility = isTranslating ? View.VISIBLE : View.GONE;
            // Keeps its space while a translation is running
            translateButtonTextVisibility = isTranslating ? View.INVISIBLE : View.VISIBLE;
            // The translated text view is visible only when a translated description exists.
            translatedTextVisibility = hasTranslatedDescription ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isExpandable ? 1024L : 512L;
            }
            // This uses the unboxed value, so a null expandable hides the expand button: null
            // gives false and 8, and true gives 0.
            expandButtonVisibility = isExpandable ? View.VISIBLE : View.GONE;
        } else {
            // Reached when none of bits 1, 2 or 4 is set. These defaults are never applied,
            // because the view updates below share the same check.
            notFoundVisibility = 0;
            otherMembershipPlansVisibility = 0;
            expandButtonVisibility = 0;
            postAccessBenefitVisibility = 0;
            chatBenefitVisibility = 0;
            translatedTextVisibility = 0;
            membershipPlanVisibility = 0;
            isExpandableNull = false;
            isExpandable = false;
            translateButtonTextVisibility = 0;
            isTranslatedDescriptionNull = false;
            translateButtonVisibility = 0;
            isSubscribeButtonEnabled = false;
            disabledMembershipPlanVisibility = 0;
            progressBarVisibility = 0;
            membershipPlanDescription = null;
            translatedDescription = null;
            membershipPlanTitleText = null;
        }
        String translatedText;
        int translateIconVisibility;
        if ((dirtyFlags & 7) != 0) {
            // A null translated description is replaced by an empty string before it is set, and
            // in that case its view is also gone (8).
            translatedText = isTranslatedDescriptionNull ? "" : translatedDescription;
            // Shown while the expandable state is unknown or true
            if (isExpandableNull) {
                isExpandable = true;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isExpandable ? 268435456L : 134217728L;
            }
            // Traced for the expand button and this icon: a null expandable gives 8 and 0, false
            // gives 8 and 8, and true gives 0 and 0.
            translateIconVisibility = isExpandable ? View.VISIBLE : View.GONE;
        } else {
            translatedText = null;
            translateIconVisibility = 0;
        }
        // Every bound view is written in this one block whenever bit 1, 2 or 4 is set, so a single
        // emission replaces the whole displayed state.
        if ((dirtyFlags & 7) != 0) {
            this.bottomButtonLayout.setVisibility(bottomButtonVisibility);
            TextViewBindingAdapter.setText(this.descriptionContent, membershipPlanDescription);
            this.expandButton.setVisibility(expandButtonVisibility);
            this.mboundView1.setVisibility(notFoundVisibility);
            TextViewBindingAdapter.setText(this.membershipPlanPriceText, translatedText);
            this.membershipPlanPriceText.setVisibility(translatedTextVisibility);
            this.benefitLayout.setVisibility(membershipPlanVisibility);
            this.benefitAccessLayout.setVisibility(chatBenefitVisibility);
            this.benefitChatLayout.setVisibility(postAccessBenefitVisibility);
            this.benefitPostLayout.setVisibility(otherMembershipPlansVisibility);
            this.disabledMembershipPlanLayout.setVisibility(disabledMembershipPlanVisibility);
            this.membershipPlanLayout.setVisibility(membershipPlanVisibility);
            this.translateIcon.setVisibility(translateIconVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.membershipPlanTitle, membershipPlanTitleText);
            // The enabled flag is read separately from the bottom layout's visibility, so the
            // button can be shown yet disabled.
            this.subscribeButton.setEnabled(isSubscribeButtonEnabled);
            this.translateButtonLayout.setVisibility(translateButtonVisibility);
            this.translateButtonText.setVisibility(translateButtonTextVisibility);
        }
        // Only bit 4 applies the 20-line limit. It comes from the constructor's and
        // invalidateAll's full rebind, and it is not reapplied on a UI-state emission or a view
        // model change.
        if ((dirtyFlags & 4) != 0) {
            this.descriptionContent.setMaxLines(20);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a change is waiting for executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces bits 1 and 2, which loses nothing because executeBindings
            // handles all three bits the same way.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 50 is handled, and it is routed to setViewModel. Other ids return
        // false, and a value of another type fails the cast.
        if (50 != variableId) {
            return false;
        }
        setViewModel((MembershipPlanDetailViewModel) variable);
        return true;
    }
}
