/*
 * Connects the account info edit screen's views to an AccountInfoEditViewModel and to that view
 * model's ui state flow. Setting the view model, or a new value in the flow, sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads one AccountInfoEditUiState snapshot, and pushes text, colors, checked,
 * enabled and visibility values into the views. Click listeners are attached once, on a full
 * rebind. Each one routes its source id through _internalCallbackOnClick to a view model method,
 * and the view model is looked up when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.model.setting.AccountInfoEditUiState;
import to.valreza.android.ui.setting.SettingMenuView;
import to.valreza.android.ui.setting.accountInfo.AccountInfoEditViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountInfoEditBindingImpl extends AccountInfoEditBinding implements ClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no bound expression. Each maps to a fixed slot from 20 to 31
     * of the bindings array, after slots 0 to 19 used by bound views, which is why the constructor
     * finds toolbarLayout at bindings[20].
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 20);
        sViewsWithIds.put(R.id.toolbarTitle, 21);
        sViewsWithIds.put(R.id.signUpInfoTitle, 22);
        sViewsWithIds.put(R.id.signUpInfoIcon, 23);
        sViewsWithIds.put(R.id.certifiedPhoneNumbTitle, 24);
        sViewsWithIds.put(R.id.birthdayTitle, 25);
        sViewsWithIds.put(R.id.birthdayTextLayout, 26);
        sViewsWithIds.put(R.id.birthdayBottomStroke, 27);
        sViewsWithIds.put(R.id.birthdayPublicLabel, 28);
        sViewsWithIds.put(R.id.genderTitle, 29);
        sViewsWithIds.put(R.id.sexualContentIncludedTitle, 30);
        sViewsWithIds.put(R.id.sexualContentIncludedDesc, 31);
    }

    // bit 0: ui state changed, bit 1: view model changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array. This and the fields below are views this class keeps itself,
     * because the base constructor only takes the views it declares.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView birthdayText;

    @NonNull
    public final ConstraintLayout genderLayout;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final ConstraintLayout celebLayout;

    @NonNull
    public final ConstraintLayout clickableLayout;

    @NonNull
    public final ConstraintLayout phoneNumberLayout;

    @NonNull
    public final AppCompatTextView phoneNumberText;

    /**
     * The seven listeners are created once per binding and never replaced. The number in each name
     * matches the source id that _internalCallbackOnClick switches on.
     */
    @androidx.annotation.Nullable
    public final View.OnClickListener fifthClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener secondClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener firstClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener thirdClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener sixthClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener fourthClickListener;

    @androidx.annotation.Nullable
    public final View.OnClickListener seventhClickListener;

    /**
     * Maps the inflated tree into a 32-slot array, covering indices 0 to 31: the 20 bound views
     * plus the 12 entries of sViewsWithIds. The array is then handed to the array constructor.
     */
    public AccountInfoEditBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public AccountInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the ui state flow, registered
        // as field 0 in executeBindings. Each cast must match the view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (SettingMenuView) bindings[19]
            , (MaterialButton) bindings[1]
            , (View) bindings[27]
            , (AppCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[28]
            , (ConstraintLayout) bindings[12]
            , (SwitchCompat) bindings[13]
            , (ConstraintLayout) bindings[26]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[24]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[29]
            , (AppCompatCheckBox) bindings[17]
            , (View) bindings[18]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[30]
            , (LinearLayoutCompat) bindings[6]
            , (AppCompatImageView) bindings[23]
            , (AppCompatTextView) bindings[22]
            , (SwipeRefreshLayout) bindings[3]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[21]
            );
        // Each setTag(null) clears the tag the inflated view carried, so these views' tags hold
        // nothing once binding is set up.
        this.signUpInfoDesc.setTag(null);
        this.accountDeleteLayout.setTag(null);
        this.backButton.setTag(null);
        this.birthdayDesc.setTag(null);
        this.birthdayLayout.setTag(null);
        this.birthdayPublicLayout.setTag(null);
        this.birthdayPublicSwitch.setTag(null);
        this.doneButton.setTag(null);
        // Fields of this class can only be assigned after super returns, so they are read from the
        // same array here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayText = (AppCompatTextView) bindings[11];
        this.birthdayText.setTag(null);
        this.genderLayout = (ConstraintLayout) bindings[14];
        this.genderLayout.setTag(null);
        this.genderText = (AppCompatTextView) bindings[15];
        this.genderText.setTag(null);
        this.celebLayout = (ConstraintLayout) bindings[16];
        this.celebLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[4];
        this.clickableLayout.setTag(null);
        this.phoneNumberLayout = (ConstraintLayout) bindings[7];
        this.phoneNumberLayout.setTag(null);
        this.phoneNumberText = (AppCompatTextView) bindings[8];
        this.phoneNumberText.setTag(null);
        this.sexualContentIncludedCheckBox.setTag(null);
        this.sexualContentIncludedClickable.setTag(null);
        this.signUpInfoEmailVerificationBadge.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        this.fifthClickListener = new ClickListener(this, 5);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 3);
        this.sixthClickListener = new ClickListener(this, 6);
        this.fourthClickListener = new ClickListener(this, 4);
        this.seventhClickListener = new ClickListener(this, 7);
        // Runs last, after every listener field is set, because the full rebind it schedules
        // attaches those listeners. It replaces the initial -1 with 0x4, which still falls inside
        // the 0x7 mask, so every value is bound on the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Nothing is lost, because
     * 0x4 alone makes executeBindings recompute every value and reattach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings that zeroes dirtyFlags.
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
     * Only variable id 50 is handled, and it is routed to setViewModel. Any other id changes
     * nothing and returns false, telling the caller the variable was not set. A value of the wrong
     * type for id 50 fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((AccountInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x2 under the lock, notifies property 50 and requests a
     * rebind. The new view model's flow is only registered during executeBindings, so until then
     * the previous flow stays observed.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable AccountInfoEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed local field changes. Only field 0, the ui state
     * flow, exists here, and returning true is what makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<AccountInfoEditUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. Any other id returns false and causes no
     * rebind.
     */
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<AccountInfoEditUiState> UiState, int fieldId) {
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
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being written sets fresh bits and triggers another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountInfoEditViewModel viewModel = this.viewModel;
        // Any of the three low bits means the state may differ, so a view model change or a full
        // rebind also recomputes every value. For example, flags 0x2 give 0x2 here: all values are
        // recomputed and reapplied, but listeners are not reattached because 0x4 is clear.
        long uiStateDirtyFlags = dirtyFlags & 0x7L;
        Boolean birthdayPublic = null;
        String signUpInfoDescText = null;
        String genderTextValue;
        String birthdayTextValue;
        int doneButtonTextColor;
        boolean birthdayPublicChecked;
        int birthdayLayoutVisibility;
        boolean sexualContentIncludedChecked;
        boolean sexualContentIncludedCheckBoxEnabled;
        int emailVerificationBadgeVisibility;
        boolean doneButtonEnabled;
        int phoneNumberLayoutVisibility;
        boolean loading;
        int celebVisibility;
        int birthdayTextColor;
        String phoneNumber;
        boolean celeb;
        int genderLayoutVisibility;

        if (uiStateDirtyFlags != 0) {
            kotlinx.coroutines.flow.StateFlow<AccountInfoEditUiState> uiState;
            // With a null view model the flow is null, and registering null in the next step stops
            // observing any earlier flow.
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // observe the ui state flow as local field 0
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            // One getValue call feeds every view, so all views in a pass show the same snapshot. A
            // later emission sets bit 0x1 and causes another pass.
            AccountInfoEditUiState uiStateValue;
            if (uiState != null) {
                uiStateValue = uiState.getValue();
            } else {
                uiStateValue = null;
            }
            boolean birthdayLayoutVisible;
            boolean emailVerificationBadgeVisible;
            Boolean sexualContentIncluded;
            // Gender text, birthday text and both colors are resolved against the root view's
            // context on every pass.
            if (uiStateValue != null) {
                signUpInfoDescText = uiStateValue.getSignUpInfoDesc();
                sexualContentIncludedCheckBoxEnabled = uiStateValue.isSexualContentIncludedCheckBoxEnabled();
                birthdayPublic = uiStateValue.isBirthdayPublic();
                genderTextValue = uiStateValue.getGenderText(getRoot().getContext());
                birthdayLayoutVisible = uiStateValue.getBirthdayLayoutVisibility();
                phoneNumber = uiStateValue.getPhoneNumber();
                emailVerificationBadgeVisible = uiStateValue.getEmailVerificationBadgeVisibility();
                doneButtonEnabled = uiStateValue.isDoneButtonEnabled();
                doneButtonTextColor = uiStateValue.getDoneButtonTextColor(getRoot().getContext());
                celeb = uiStateValue.isCeleb();
                loading = uiStateValue.isLoading();
                birthdayTextColor = uiStateValue.getBirthdayTextColor(getRoot().getContext());
                birthdayTextValue = uiStateValue.getBirthdayText(getRoot().getContext());
                sexualContentIncluded = uiStateValue.isSexualContentIncluded();
            } else {
                sexualContentIncluded = null;
                signUpInfoDescText = null;
                birthdayTextValue = null;
                genderTextValue = null;
                phoneNumber = null;
                birthdayTextColor = 0;
                doneButtonTextColor = 0;
                sexualContentIncludedCheckBoxEnabled = false;
                birthdayLayoutVisible = false;
                emailVerificationBadgeVisible = false;
                doneButtonEnabled = false;
                celeb = false;
                loading = false;
            }
            if (uiStateDirtyFlags != 0) {
                dirtyFlags |= birthdayLayoutVisible ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= emailVerificationBadgeVisible ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= celeb ? 0x10L : 0x8L;
            }
            // safeUnbox turns a null Boolean into false, so a state without a birthday-public
            // value leaves the switch unchecked. The same applies to the sexual content checkbox
            // below.
            birthdayPublicChecked = ViewDataBinding.safeUnbox(birthdayPublic);
            // The gender row shows only when its text is non-null. An empty string still counts as
            // present and keeps the row visible; the phone row below follows the same rule.
            boolean hasGenderText = genderTextValue != null;
            birthdayLayoutVisibility = birthdayLayoutVisible ? View.VISIBLE : View.GONE;
            boolean hasPhoneNumber = phoneNumber != null;
            emailVerificationBadgeVisibility = emailVerificationBadgeVisible ? View.VISIBLE : View.GONE;
            // One celeb flag drives three views: birthdayDesc, birthdayPublicLayout and
            // celebLayout.
            celebVisibility = celeb ? View.VISIBLE : View.GONE;
            sexualContentIncludedChecked = ViewDataBinding.safeUnbox(sexualContentIncluded);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasGenderText ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasPhoneNumber ? 0x400L : 0x200L;
            }
            phoneNumberLayoutVisibility = hasPhoneNumber ? View.VISIBLE : View.GONE;
            genderLayoutVisibility = hasGenderText ? View.VISIBLE : View.GONE;
        } else {
            birthdayTextValue = null;
            genderTextValue = null;
            phoneNumber = null;
            celebVisibility = 0;
            celeb = false;
            doneButtonEnabled = false;
            birthdayPublicChecked = false;
            doneButtonTextColor = 0;
            birthdayTextColor = 0;
            birthdayLayoutVisibility = 0;
            genderLayoutVisibility = 0;
            phoneNumberLayoutVisibility = 0;
            sexualContentIncludedChecked = false;
            sexualContentIncludedCheckBoxEnabled = false;
            emailVerificationBadgeVisibility = 0;
            loading = false;
        }
        // All value-driven views are written together whenever any low bit is set. There is no
        // per-view filtering, so one changed state field rewrites every view.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.signUpInfoDesc, signUpInfoDescText);
            this.birthdayDesc.setVisibility(celebVisibility);
            this.birthdayLayout.setVisibility(birthdayLayoutVisibility);
            // The birthday row's listener is passed, together with celeb, to ViewBindingAdapter.setOnClick rather than
            // set directly, which is why the fourth listener is absent from the 0x4 block below.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.birthdayLayout, this.fourthClickListener, celeb);
            this.birthdayPublicLayout.setVisibility(celebVisibility);
            CompoundButtonBindingAdapter.setChecked(this.birthdayPublicSwitch, birthdayPublicChecked);
            this.doneButton.setEnabled(doneButtonEnabled);
            this.doneButton.setTextColor(doneButtonTextColor);
            TextViewBindingAdapter.setText(this.birthdayText, birthdayTextValue);
            this.birthdayText.setTextColor(birthdayTextColor);
            this.genderLayout.setVisibility(genderLayoutVisibility);
            TextViewBindingAdapter.setText(this.genderText, genderTextValue);
            this.celebLayout.setVisibility(celebVisibility);
            this.phoneNumberLayout.setVisibility(phoneNumberLayoutVisibility);
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumber);
            CompoundButtonBindingAdapter.setChecked(this.sexualContentIncludedCheckBox, sexualContentIncludedChecked);
            this.sexualContentIncludedCheckBox.setEnabled(sexualContentIncludedCheckBoxEnabled);
            this.signUpInfoEmailVerificationBadge.setVisibility(emailVerificationBadgeVisibility);
            // The loading flag drives the swipe layout's refresh indicator.
            this.swipeLayout.setRefreshing(loading);
        }
        // Listeners do not depend on the state, so they are attached only on a full rebind, which
        // is bit 0x4 as set by invalidateAll. They read the view model at click time, so a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountDeleteLayout.setOnClickListener(this.seventhClickListener);
            this.backButton.setOnClickListener(this.firstClickListener);
            this.birthdayPublicLayout.setOnClickListener(this.fifthClickListener);
            this.doneButton.setOnClickListener(this.secondClickListener);
            this.clickableLayout.setOnClickListener(this.thirdClickListener);
            this.sexualContentIncludedClickable.setOnClickListener(this.sixthClickListener);
        }
    }

    /**
     * Dispatches on the id each ClickCallback was built with: 1 back, 2 done, 3 the clickable
     * layout, 4 birthday row, 5 birthday-public row, 6 sexual content row, 7 account delete row.
     * Every case does nothing without a view model, and an unknown id matches no case and has no
     * effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read into a local once, so the check and the call in each case use the same instance
        // even if setViewModel runs in between.
        AccountInfoEditViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackButtonPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEmailVerifyClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onBirthdayEditClicked(viewModel.uiState.value.hasBirthdayChanged)
                    kotlinx.coroutines.flow.StateFlow<AccountInfoEditUiState> uiState = viewModel.getUiState();
                    // hasBirthdayChanged is read from the current flow value at click time, not
                    // from the last bound snapshot. If the flow or its value is null, the click is
                    // ignored.
                    if (uiState != null) {
                        AccountInfoEditUiState uiStateValue = uiState.getValue();
                        if (uiStateValue != null) {
                            viewModel.onBirthdayEditClicked(uiStateValue.getHasBirthdayChanged());
                        }
                    }
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleBirthdayPublic();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleSexualContentIncluded();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToAccountDeleteSurvey();
                }
                break;
            }
        }
    }
}
