/*
 * Keeps the switch-to-celeb data form's views in step with two bound objects: a form view model
 * that exposes each field as LiveData, and a shared handler that exposes a loading flag. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a copy of those bits and clears them, re-reads only the values whose bits are set,
 * re-registers the LiveData it read and writes the results to the views. Four inverse listeners
 * carry user edits of the nickname, username, agency code and terms checkbox back into the
 * matching MutableLiveData, which marks that field dirty again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebDataFormViewModel;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding. Apart from mainLayout and agencyLayout, the view fields and the formHandler
 * and formViewModel fields it uses are inherited from SwitchToCelebDataFormBinding.
 */
public class SwitchToCelebDataFormBindingImpl extends SwitchToCelebDataFormBinding  {

    /**
     * Null because the layout has no included sub-bindings for mapBindings to set up.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 through 32 of the array that mapBindings fills. Slots 0 through 9
     * are the ten views whose tags the constructor clears, so the array needs 33 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.nickname_text, 11);
        sViewsWithIds.put(R.id.nickname_divider, 12);
        sViewsWithIds.put(R.id.nickname_validation_text, 13);
        sViewsWithIds.put(R.id.nickname_restriction_text, 14);
        sViewsWithIds.put(R.id.username_text, 15);
        sViewsWithIds.put(R.id.username_divider, 16);
        sViewsWithIds.put(R.id.username_validation_text, 17);
        sViewsWithIds.put(R.id.username_condition_text, 18);
        sViewsWithIds.put(R.id.birthday_text, 19);
        sViewsWithIds.put(R.id.gender_text, 20);
        sViewsWithIds.put(R.id.gender_button_container, 21);
        sViewsWithIds.put(R.id.female_button, 22);
        sViewsWithIds.put(R.id.male_button, 23);
        sViewsWithIds.put(R.id.isSexualContentIncludedTitle, 24);
        sViewsWithIds.put(R.id.agencyTitle, 25);
        sViewsWithIds.put(R.id.agencyDivider, 26);
        sViewsWithIds.put(R.id.agencyValidationText, 27);
        sViewsWithIds.put(R.id.terms_accept_text, 28);
        sViewsWithIds.put(R.id.red_star_text, 29);
        sViewsWithIds.put(R.id.termsAcceptDesc, 30);
        sViewsWithIds.put(R.id.see_all_text, 31);
        // next_btn takes the last slot, 32, which is why the count passed to mapBindings is 33.
        sViewsWithIds.put(R.id.next_btn, 32);
    }
    // views
    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Kept as a field because executeBindings switches its visibility from isUsingAgencyCode.
     */
    @NonNull
    public final ConstraintLayout agencyLayout;

    /**
     * Inflation entry point: mapBindings walks root and returns the 33-slot array that the second
     * constructor casts into typed fields.
     */
    public SwitchToCelebDataFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public SwitchToCelebDataFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData observation slots, the same 0 to 9 range used by
        // onFieldChange and updateLiveDataRegistration. Each remaining argument casts one array
        // slot to its view type, so a change to sViewsWithIds or to this order gives a view to the
        // wrong field or throws ClassCastException.
        super(bindingComponent, root, 10
                , (View) bindings[26]
                , (EditText) bindings[8]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[3]
                , (TextView) bindings[19]
                , (AppCompatCheckBox) bindings[9]
                , (Button) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (AppCompatRadioButton) bindings[6]
                , (TextView) bindings[24]
                , (AppCompatRadioButton) bindings[5]
                , (LinearLayout) bindings[10]
                , (Button) bindings[23]
                , (Button) bindings[32]
                , (View) bindings[12]
                , (EditText) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[28]
                , (TextView) bindings[18]
                , (View) bindings[16]
                , (EditText) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                );
        // Slots 0 to 9 are the views located through their layout tags; each tag is cleared once
        // the view is held in a field.
        this.agencyEditText.setTag(null);
        this.birthdayEditText.setTag(null);
        this.checkbox.setTag(null);
        this.genderValidateText.setTag(null);
        this.isSexualContentIncludedNoButton.setTag(null);
        this.isSexualContentIncludedYesButton.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.agencyLayout = (ConstraintLayout) bindings[7];
        this.agencyLayout.setTag(null);
        this.nicknameEditText.setTag(null);
        this.usernameEditText.setTag(null);
        // Links the root view to this binding before the first bind is requested.
        setRootTag(root);
        // Schedules the first full bind. The inverse listener fields it will install are already
        // set, because Java runs field initializers after super returns and before the rest of the
        // constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which also replaces the all-ones starting value. Bit
                // 12 is in every mask that executeBindings tests except 0x10000, so it forces
                // every value to be re-read, and it is the only bit that installs the edit
                // listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending; only
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 33 or 49, so the caller learns that the variable was
        // not taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (33 == variableId) {
                setFormHandler((SwitchToCelebViewModel) variable);
            }
            else if (49 == variableId) {
                setFormViewModel((SwitchToCelebDataFormViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFormHandler(@Nullable SwitchToCelebViewModel SharedVm) {
        // Stores the handler and sets bit 10, which is in the 0x1c06 mask, so the loading flag and
        // the gender message are recomputed. It then announces id 33 and requests a rebind; no
        // view changes until executeBindings runs.
        this.formHandler = SharedVm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setFormViewModel(@Nullable SwitchToCelebDataFormViewModel ViewModel) {
        // Bit 11 is in every per-field mask, so a new form view model causes all its LiveData
        // values to be re-read and registered against the new object.
        this.formViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // slot n marks bit n. For example, slot 6 (agency code) sets 0x40. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onSexualContentNoChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSharedVmIsLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onGenderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onBirthdayChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSexualContentYesChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onAcceptTermsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onAgencyCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onUsernameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onUsingAgencyCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, sets bit 0 and returns true; any
     * other field id returns false and marks nothing.
     */
    public final boolean onSexualContentNoChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSexualContentIncludedNoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same fieldId 0 rule. Bit 1 is in the 0x1c06 mask, which ties the loading flag to the
     * visibility of the gender message.
     */
    public final boolean onSharedVmIsLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedVmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is also in the 0x1c06 mask, so a gender change reruns the loading check, which must
     * pass before gender is read.
     */
    public final boolean onGenderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBirthdayChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSexualContentYesChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSexualContentIncludedYesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAcceptTermsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAcceptTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives only the agency text; it does not touch the agency section's visibility, which
     * follows bit 8.
     */
    public final boolean onAgencyCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsingAgencyCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUsingAgencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 belongs to the nickname field even though the LiveData comes from getName().
     */
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass in three stages: read the dirty bits, compute values, write views. Bits set inside
     * this method, such as 0x10000, exist only in the local copy and never reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchToCelebViewModel formHandler = this.formHandler;
        SwitchToCelebDataFormViewModel formViewModel = this.formViewModel;
        // These locals default to false, null or 0 and keep that value when their block is
        // skipped. Each one is written to a view only under the same mask that computed it.
        boolean formHandlerNotLoading = false;
        boolean formViewModelSexualContentNoGetValueUnboxed = false;
        java.lang.String formViewModelBirthdayGetValue = null;
        boolean formViewModelSexualContentYesGetValueUnboxed = false;
        boolean formViewModelAcceptTermsGetValueUnboxed = false;
        java.lang.String formViewModelAgencyCodeGetValue = null;
        java.lang.String formViewModelUsernameGetValue = null;
        int agencyLayoutVisibility = 0;
        java.lang.String formViewModelNicknameGetValue = null;
        boolean formViewModelGenderGetValueIsNull = false;
        int genderValidationTextVisibility = 0;

            // 0x1c06 covers bits 1, 2, 10, 11 and 12: loading, gender, either bound object, or a
            // full rebind. If only the nickname changed (0x200), 0x200 & 0x1c06 is 0, so this
            // block and the gender message update are both skipped.
            if ((dirtyFlags & 0x1c06L) != 0) {

                LiveData<java.lang.Boolean> formHandlerSharedVmIsLoading = null;
                if (formHandler != null) {
                    formHandlerSharedVmIsLoading = formHandler.getLoadingState();
                }
                // Points slot 1 at the current loading LiveData, or at null when there is no
                // handler, so that later loading changes reach onSharedVmIsLoadingChanged.
                updateLiveDataRegistration(1, formHandlerSharedVmIsLoading);

                // read !safeUnbox(formHandler.getLoadingState().getValue())
                formHandlerNotLoading = !ViewDataBinding.safeUnbox(formHandlerSharedVmIsLoading != null ? formHandlerSharedVmIsLoading.getValue() : null);
                // A missing handler or a null value unboxes to false, so notLoading is true and
                // 0x10000 is set, which lets the gender block below run.
                if (formHandlerNotLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0x1bf9 is every form-view-model field bit except loading and gender, plus bits 11
            // and 12. Each inner block re-reads its LiveData only when its own bit, bit 11 or bit
            // 12 is set.
            if ((dirtyFlags & 0x1bf9L) != 0) {
                if ((dirtyFlags & 0x1801L) != 0) {

                    LiveData<java.lang.Boolean> formViewModelSexualContentNo = null;
                    if (formViewModel != null) {
                        formViewModelSexualContentNo = formViewModel.isSexualContentIncludedNoBinding();
                    }
                    // Re-registering the slot with the LiveData just read means that, after a view
                    // model swap, changes on the old object no longer mark this binding dirty.
                    updateLiveDataRegistration(0, formViewModelSexualContentNo);

                    // safeUnbox turns a null Boolean into false, so an unset value leaves the
                    // radio button unchecked.
                    formViewModelSexualContentNoGetValueUnboxed = ViewDataBinding.safeUnbox(formViewModelSexualContentNo != null ? formViewModelSexualContentNo.getValue() : null);
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                    LiveData<java.lang.String> formViewModelBirthday = null;
                    if (formViewModel != null) {
                        formViewModelBirthday = formViewModel.getBirthday();
                    }
                    updateLiveDataRegistration(3, formViewModelBirthday);

                    // With no view model or no LiveData, the birthday text stays null.
                    if (formViewModelBirthday != null) {
                        formViewModelBirthdayGetValue = formViewModelBirthday.getValue();
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                    LiveData<java.lang.Boolean> formViewModelSexualContentYes = null;
                    if (formViewModel != null) {
                        formViewModelSexualContentYes = formViewModel.isSexualContentIncludedYesBinding();
                    }
                    updateLiveDataRegistration(4, formViewModelSexualContentYes);

                    formViewModelSexualContentYesGetValueUnboxed = ViewDataBinding.safeUnbox(formViewModelSexualContentYes != null ? formViewModelSexualContentYes.getValue() : null);
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                    LiveData<java.lang.Boolean> formViewModelAcceptTerms = null;
                    if (formViewModel != null) {
                        formViewModelAcceptTerms = formViewModel.getTermAccepted();
                    }
                    updateLiveDataRegistration(5, formViewModelAcceptTerms);

                    formViewModelAcceptTermsGetValueUnboxed = ViewDataBinding.safeUnbox(formViewModelAcceptTerms != null ? formViewModelAcceptTerms.getValue() : null);
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                    LiveData<java.lang.String> formViewModelAgencyCode = null;
                    if (formViewModel != null) {
                        formViewModelAgencyCode = formViewModel.getSuggestedAgencyCode();
                    }
                    updateLiveDataRegistration(6, formViewModelAgencyCode);

                    if (formViewModelAgencyCode != null) {
                        formViewModelAgencyCodeGetValue = formViewModelAgencyCode.getValue();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                    LiveData<java.lang.String> formViewModelUsername = null;
                    if (formViewModel != null) {
                        formViewModelUsername = formViewModel.getUsername();
                    }
                    updateLiveDataRegistration(7, formViewModelUsername);

                    if (formViewModelUsername != null) {
                        formViewModelUsernameGetValue = formViewModelUsername.getValue();
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                    LiveData<java.lang.Boolean> formViewModelUsingAgencyCode = null;
                    if (formViewModel != null) {
                        formViewModelUsingAgencyCode = formViewModel.getUseAgency();
                    }
                    updateLiveDataRegistration(8, formViewModelUsingAgencyCode);

                    // A null LiveData or a null value reads as false, so the agency section starts
                    // hidden.
                    boolean usingAgencyCode = ViewDataBinding.safeUnbox(formViewModelUsingAgencyCode != null ? formViewModelUsingAgencyCode.getValue() : null);
                    if(usingAgencyCode) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }

                    // the agency section is shown only while an agency code is used
                    agencyLayoutVisibility = ((usingAgencyCode) ? (View.VISIBLE) : (View.GONE));
                }
                // The nickname text comes from getName(), the same LiveData that the nickname
                // inverse listener writes back into.
                if ((dirtyFlags & 0x1a00L) != 0) {

                    LiveData<java.lang.String> formViewModelNickname = null;
                    if (formViewModel != null) {
                        formViewModelNickname = formViewModel.getName();
                    }
                    updateLiveDataRegistration(9, formViewModelNickname);

                    if (formViewModelNickname != null) {
                        formViewModelNicknameGetValue = formViewModelNickname.getValue();
                    }
                }
            }
            // Runs only when the loading block ran in this pass and found the form not loading.
            // While loading, gender is neither read nor re-registered, and its null flag stays
            // false.
            if ((dirtyFlags & 0x10000L) != 0) {

                LiveData<java.lang.String> formViewModelGender = null;
                if (formViewModel != null) {
                    formViewModelGender = formViewModel.getGender();
                }
                updateLiveDataRegistration(2, formViewModelGender);

                // read formViewModel.getGender().getValue() == null
                formViewModelGenderGetValueIsNull = (formViewModelGender != null ? formViewModelGender.getValue() : null) == null;
            }
            // Example: not loading with a null gender gives true and VISIBLE; a chosen gender, or
            // a handler that is loading, gives false and GONE.
            if ((dirtyFlags & 0x1c06L) != 0) {

                // visible only while not loading and no gender is chosen yet
                boolean showGenderValidation = formHandlerNotLoading && formViewModelGenderGetValueIsNull;
                if(showGenderValidation) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                genderValidationTextVisibility = ((showGenderValidation) ? (View.VISIBLE) : (View.GONE));
            }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.agencyEditText, formViewModelAgencyCodeGetValue);
        }
        // Runs on a full rebind only, not on each value change. The birthday field and the two
        // radio buttons get no listener and are only written from the model.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.agencyEditText, null, null, null, agencyEditTextandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkbox, null, checkboxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEditText, null, null, null, nicknameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.birthdayEditText, formViewModelBirthdayGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // A null acceptTerms reads as unchecked. Taps go back to the same LiveData through the
            // checkbox listener installed on full rebind.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, formViewModelAcceptTermsGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1c06L) != 0) {

            this.genderValidateText.setVisibility(genderValidationTextVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.isSexualContentIncludedNoButton, formViewModelSexualContentNoGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.isSexualContentIncludedYesButton, formViewModelSexualContentYesGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // GONE, not INVISIBLE, so the hidden agency section takes no space in the form.
            this.agencyLayout.setVisibility(agencyLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameEditText, formViewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.usernameEditText, formViewModelUsernameGetValue);
        }
    }
    // inverse binding implementations
    public InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads isChecked and stores it in acceptTerms. With no view model, or a null LiveData,
        // the tap is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of formViewModelAcceptTermsGetValueUnboxed
            boolean callbackArg_0 = checkbox.isChecked();
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel.getTermAccepted()
            MutableLiveData<java.lang.Boolean> formViewModelAcceptTerms = null;
            // formViewModel
            SwitchToCelebDataFormViewModel formViewModel = SwitchToCelebDataFormBindingImpl.this.formViewModel;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {



                formViewModelAcceptTerms = formViewModel.getTermAccepted();

                if (formViewModelAcceptTerms != null) {
                    formViewModelAcceptTerms.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the username text through getTextString and stores it in getUsername(); it does
     * nothing while formViewModel or that LiveData is null.
     */
    public InverseBindingListener usernameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModelUsernameGetValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            // formViewModel.getUsername()
            MutableLiveData<java.lang.String> formViewModelUsername = null;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel
            SwitchToCelebDataFormViewModel formViewModel = SwitchToCelebDataFormBindingImpl.this.formViewModel;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {



                formViewModelUsername = formViewModel.getUsername();

                if (formViewModelUsername != null) {
                    formViewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow for the nickname field, targeting getName(), the LiveData that executeBindings
     * reads into nicknameEditText.
     */
    public InverseBindingListener nicknameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModelNicknameGetValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameEditText);
            // formViewModel.getName()
            MutableLiveData<java.lang.String> formViewModelNickname = null;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel
            SwitchToCelebDataFormViewModel formViewModel = SwitchToCelebDataFormBindingImpl.this.formViewModel;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {



                formViewModelNickname = formViewModel.getName();

                if (formViewModelNickname != null) {
                    formViewModelNickname.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow from agencyEditText into getAgencyCode(). It is installed once on a full rebind
     * and stays in place while agencyLayout is hidden.
     */
    public InverseBindingListener agencyEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModelAgencyCodeGetValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(agencyEditText);
            // formViewModel.getSuggestedAgencyCode()
            MutableLiveData<java.lang.String> formViewModelAgencyCode = null;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel
            SwitchToCelebDataFormViewModel formViewModel = SwitchToCelebDataFormBindingImpl.this.formViewModel;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {



                formViewModelAgencyCode = formViewModel.getSuggestedAgencyCode();

                if (formViewModelAgencyCode != null) {
                    formViewModelAgencyCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag: bits 0-9 observed LiveData, bit 10 formHandler, bit 11 formViewModel, bit 12 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
