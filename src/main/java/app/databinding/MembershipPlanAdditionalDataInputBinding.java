/*
 * Two-way binds a membership additional-data form to MembershipPlanAdditionalDataInputViewModel:
 * eleven LiveData values drive the title, the text fields, section visibility and the submit
 * button, and four text fields write user edits back. The view model arrives through setViewModel or
 * setVariable, which set a dirty bit and request a rebind. LiveData changes arrive through
 * onFieldChange, which sets one bit per observed slot. executeBindings takes and clears the bits
 * under the lock, then re-reads and re-observes only the values whose bits are set, and pushes
 * only those values into views. The bits in mDirtyFlags are the shared state that ties these
 * methods together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.membership.additionaldatainput.MembershipPlanAdditionalDataInputViewModel;

public class MembershipPlanAdditionalDataInputBinding extends MembershipPlanAdditionalDataInputFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 15 in the bindings
        // array, after the tagged views in slots 0 to 11. sIncludes is null because no included
        // layouts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.postcodeSearchButton, 13);
        sViewsWithIds.put(R.id.emailIcon, 14);
        sViewsWithIds.put(R.id.gmailIcon, 15);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView titleTextView;
    /**
     * homeAddressLayout, emailLayout and gmailLayout receive only visibility from executeBindings,
     * switched between VISIBLE and GONE.
     */
    @NonNull
    public final LinearLayoutCompat homeAddressLayout;
    @NonNull
    public final LinearLayoutCompat emailLayout;
    @NonNull
    public final LinearLayoutCompat gmailLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailAddressListener = new InverseBindingListener() {
        // Runs when emailEditText's text changes, once executeBindings has installed it as a text
        // watcher, and copies the current text into vm.getEmailInput(). With no vm or a null
        // LiveData the edit is dropped, not queued. Setting the value notifies the slot 7
        // observer, which sets bit 0x80 and writes the same text back through setText.
        // TextViewBindingAdapter.setText returns early when the contents are unchanged, so the
        // round trip ends there.
        @Override
        public void onChange() {
            // Inverse of vm.emailAddressText.getValue()
            String vmEmailAddressGetValue = TextViewBindingAdapter.getTextString(emailEditText);
            // vm
            MembershipPlanAdditionalDataInputViewModel vm = MembershipPlanAdditionalDataInputBinding.this.mViewModel;
            // vm.emailAddressText != null
            boolean vmEmailAddressJavaLangObjectNull = false;
            // vm.emailAddressText
            MutableLiveData<String> vmEmailAddress = null;

            vmEmailAddressJavaLangObjectNull = (vm) != (null);
            if (vmEmailAddressJavaLangObjectNull) {

                vmEmailAddress = vm.getEmailInput();

                vmEmailAddressJavaLangObjectNull = (vmEmailAddress) != (null);
                if (vmEmailAddressJavaLangObjectNull) {

                    vmEmailAddress.setValue(vmEmailAddressGetValue);
                }
            }
        }
    };
    public InverseBindingListener gmailAddressListener = new InverseBindingListener() {
        // Same flow as emailAddressListener, for gmailEditText into vm.getGmailInput(),
        // observed in slot 5 with dirty bit 0x20.
        @Override
        public void onChange() {
            // Inverse of vm.gmailAddressText.getValue()
            String vmGmailAddressGetValue = TextViewBindingAdapter.getTextString(gmailEditText);
            // vm
            MembershipPlanAdditionalDataInputViewModel vm = MembershipPlanAdditionalDataInputBinding.this.mViewModel;
            // vm.gmailAddressText != null
            boolean vmGmailAddressJavaLangObjectNull = false;
            // vm.gmailAddressText
            MutableLiveData<String> vmGmailAddress = null;

            vmGmailAddressJavaLangObjectNull = (vm) != (null);
            if (vmGmailAddressJavaLangObjectNull) {

                vmGmailAddress = vm.getGmailInput();

                vmGmailAddressJavaLangObjectNull = (vmGmailAddress) != (null);
                if (vmGmailAddressJavaLangObjectNull) {

                    vmGmailAddress.setValue(vmGmailAddressGetValue);
                }
            }
        }
    };
    public InverseBindingListener homeAddressDetailedListener = new InverseBindingListener() {
        // Same flow, for homeAddress2EditText into vm.getHomeAddressDetailedInput(), with slot 0
        // and bit 0x1. homeAddressEditText and postcodeEditText have no such listener, so typing
        // in them never reaches the view model.
        @Override
        public void onChange() {
            // Inverse of vm.homeAddressDetailedText.getValue()
            String vmHomeAddressDetailedGetValue = TextViewBindingAdapter.getTextString(homeAddress2EditText);
            // vm
            MembershipPlanAdditionalDataInputViewModel vm = MembershipPlanAdditionalDataInputBinding.this.mViewModel;
            // vm.homeAddressDetailedText != null
            boolean vmHomeAddressDetailedJavaLangObjectNull = false;
            // vm.homeAddressDetailedText
            MutableLiveData<String> vmHomeAddressDetailed = null;

            vmHomeAddressDetailedJavaLangObjectNull = (vm) != (null);
            if (vmHomeAddressDetailedJavaLangObjectNull) {

                vmHomeAddressDetailed = vm.getHomeAddressDetailedInput();

                vmHomeAddressDetailedJavaLangObjectNull = (vmHomeAddressDetailed) != (null);
                if (vmHomeAddressDetailedJavaLangObjectNull) {

                    vmHomeAddressDetailed.setValue(vmHomeAddressDetailedGetValue);
                }
            }
        }
    };
    public InverseBindingListener homePhoneNumberListener = new InverseBindingListener() {
        // Same flow, for phoneNumEditText into vm.getHomePhoneNumberBinding(), with slot 9 and bit 0x200.
        @Override
        public void onChange() {
            // Inverse of vm.homePhoneNumber.getValue()
            String vmHomePhoneNumberGetValue = TextViewBindingAdapter.getTextString(phoneNumEditText);
            // vm
            MembershipPlanAdditionalDataInputViewModel vm = MembershipPlanAdditionalDataInputBinding.this.mViewModel;
            // vm.homePhoneNumber != null
            boolean vmHomePhoneNumberJavaLangObjectNull = false;
            // vm.homePhoneNumber
            MutableLiveData<String> vmHomePhoneNumber = null;

            vmHomePhoneNumberJavaLangObjectNull = (vm) != (null);
            if (vmHomePhoneNumberJavaLangObjectNull) {

                vmHomePhoneNumber = vm.getHomePhoneNumberBinding();

                vmHomePhoneNumberJavaLangObjectNull = (vmHomePhoneNumber) != (null);
                if (vmHomePhoneNumberJavaLangObjectNull) {

                    vmHomePhoneNumber.setValue(vmHomePhoneNumberGetValue);
                }
            }
        }
    };
    public MembershipPlanAdditionalDataInputBinding(@Nullable DataBindingComponent dcl, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array: tagged views go in by
        // their tag index, and the ids in sViewsWithIds go in by their mapped index.
        this(dcl, root, ViewDataBinding.mapBindings(dcl, root, 16, sIncludes, sViewsWithIds));
    }
    public MembershipPlanAdditionalDataInputBinding(DataBindingComponent dcl, View root, Object[] bindings) {
        // The 11 is the number of LiveData observer slots, 0 through 10, that
        // updateLiveDataRegistration and onFieldChange use. The casts are positional, so their
        // order must match the superclass constructor's parameters; if either side is reordered,
        // the wrong views get bound or a ClassCastException is thrown.
        super(dcl, root, 11, ((EditText) bindings[8]), ((AppCompatImageView) bindings[14]), ((EditText) bindings[10]), ((AppCompatImageView) bindings[15]), ((EditText) bindings[6]), ((EditText) bindings[5]), ((EditText) bindings[3]), ((EditText) bindings[4]), ((MaterialButton) bindings[13]), ((MaterialButton) bindings[11]), ((Toolbar) bindings[12]));
        // Clearing the tags removes the markers that mapBindings matched on, which leaves each
        // view's tag free.
        this.emailEditText.setTag(null);
        this.gmailEditText.setTag(null);
        this.homeAddress2EditText.setTag(null);
        this.homeAddressEditText.setTag(null);
        this.rootLayout = ((LinearLayoutCompat) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleTextView = ((TextView) bindings[1]);
        this.titleTextView.setTag(null);
        this.homeAddressLayout = ((LinearLayoutCompat) bindings[2]);
        this.homeAddressLayout.setTag(null);
        this.emailLayout = ((LinearLayoutCompat) bindings[7]);
        this.emailLayout.setTag(null);
        this.gmailLayout = ((LinearLayoutCompat) bindings[9]);
        this.gmailLayout.setTag(null);
        this.phoneNumEditText.setTag(null);
        this.postcodeEditText.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then sets bit 0x1000, so
        // the first executeBindings binds every value and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so every value in this pass comes from the same view model even if
        // setViewModel runs in between.
        MembershipPlanAdditionalDataInputViewModel vm = this.mViewModel;
        String vmHomeAddressDetailedText = null;
        String vmHomeAddressText = null;
        int vmIsHomeAddressLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean vmIsSubmitButtonEnabled = false;
        int vmIsSubmitButtonEnabledWhiteNewColorBlack20 = 0;
        String vmHomePostcodeText = null;
        String vmGmailAddressText = null;
        int vmIsGmailLayoutVisibleViewVISIBLEViewGONE = 0;
        String vmEmailAddressText = null;
        String vmTitleText = null;
        String vmHomePhoneNumber = null;
        int vmIsEmailLayoutVisibleViewVISIBLEViewGONE = 0;

        // 0x1fff covers every slot bit, the vm bit and the full-invalidation bit, so this read
        // phase runs whenever anything at all is pending.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is the slot's own bit plus 0x800 and 0x1000, so a block re-reads its value
            // when its LiveData fired, when vm changed, or when everything was invalidated. For
            // example, if only isSubmitButtonEnabled fires, dirtyFlags is 0x8. Then 0x8 & 0x1808
            // is nonzero and that block runs, while 0x8 & 0x1801 is zero and the other blocks
            // skip, leaving their views untouched.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read vm.homeAddressDetailedText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getHomeAddressDetailedInput();
                }
                // Registering points slot 0's observer at the current LiveData, or removes it when
                // data is null. Slot N later reports through onFieldChange case N, which sets bit
                // 1 << N; slot 0, for example, sets 0x1.
                updateLiveDataRegistration(0, data);

                if (data != null) {
                    // read vm.homeAddressDetailedText.getValue()
                    vmHomeAddressDetailedText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read vm.homeAddressText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getHomeAddressTextBinding();
                }
                updateLiveDataRegistration(1, data);

                if (data != null) {
                    // read vm.homeAddressText.getValue()
                    vmHomeAddressText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read vm.isHomeAddressLayoutVisible
                LiveData<Boolean> data = null;
                if ((vm) != (null)) {
                    data = vm.getHomeAddressRequired();
                }
                updateLiveDataRegistration(2, data);

                // safeUnbox turns a null Boolean into false, so with no vm or no value yet the
                // home address section is GONE.
                boolean vmIsHomeAddressLayoutVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (vmIsHomeAddressLayoutVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.isHomeAddressLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                vmIsHomeAddressLayoutVisibleViewVISIBLEViewGONE = ((vmIsHomeAddressLayoutVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read vm.isSubmitButtonEnabled
                LiveData<Boolean> data = null;
                if ((vm) != (null)) {
                    data = vm.isSubmitButtonEnabled();
                }
                updateLiveDataRegistration(3, data);

                // The same false default means a missing vm leaves the submit button disabled with
                // newColorBlack20 text.
                vmIsSubmitButtonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (vmIsSubmitButtonEnabled) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read vm.isSubmitButtonEnabled.getValue() ? @color/white : @color/newColorBlack20
                vmIsSubmitButtonEnabledWhiteNewColorBlack20 = ViewDataBinding.getColorFromResource(submitButton,
                        (vmIsSubmitButtonEnabled) ? (R.color.white) : (R.color.newColorBlack20));
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read vm.homePostcodeText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getHomePostcodeTextBinding();
                }
                updateLiveDataRegistration(4, data);

                if (data != null) {
                    // read vm.homePostcodeText.getValue()
                    vmHomePostcodeText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read vm.gmailAddressText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getGmailInput();
                }
                updateLiveDataRegistration(5, data);

                if (data != null) {
                    // read vm.gmailAddressText.getValue()
                    vmGmailAddressText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read vm.isGmailLayoutVisible
                LiveData<Boolean> data = null;
                if ((vm) != (null)) {
                    data = vm.getGmailRequired();
                }
                updateLiveDataRegistration(6, data);

                boolean vmIsGmailLayoutVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (vmIsGmailLayoutVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read vm.isGmailLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                vmIsGmailLayoutVisibleViewVISIBLEViewGONE = ((vmIsGmailLayoutVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read vm.emailAddressText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getEmailInput();
                }
                updateLiveDataRegistration(7, data);

                if (data != null) {
                    // read vm.emailAddressText.getValue()
                    vmEmailAddressText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read vm.titleText
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getTitleTextBinding();
                }
                updateLiveDataRegistration(8, data);

                if (data != null) {
                    // read vm.titleText.getValue()
                    vmTitleText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read vm.homePhoneNumber
                LiveData<String> data = null;
                if ((vm) != (null)) {
                    data = vm.getHomePhoneNumberBinding();
                }
                updateLiveDataRegistration(9, data);

                if (data != null) {
                    // read vm.homePhoneNumber.getValue()
                    vmHomePhoneNumber = data.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read vm.isEmailLayoutVisible
                LiveData<Boolean> data = null;
                if ((vm) != (null)) {
                    data = vm.getEmailRequired();
                }
                updateLiveDataRegistration(10, data);

                boolean vmIsEmailLayoutVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (vmIsEmailLayoutVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read vm.isEmailLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                vmIsEmailLayoutVisibleViewVISIBLEViewGONE = ((vmIsEmailLayoutVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only after all reads, and each write is guarded by the same mask as
        // its read. Without that guard, a value that was not re-read would still hold its null or
        // zero default and would wipe the view.
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, vmEmailAddressText);
        }
        // Only invalidateAll sets bit 0x1000, so the text watchers are installed on full
        // invalidation and not again when vm or a LiveData changes. The listeners read this.vm at
        // change time, so a later setViewModel still takes effect. The null arguments leave the
        // before-change and on-change callbacks unset.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.gmailEditText, null, null, null, gmailAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.homeAddress2EditText, null, null, null, homeAddressDetailedListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumEditText, null, null, null, homePhoneNumberListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.gmailEditText, vmGmailAddressText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.homeAddress2EditText, vmHomeAddressDetailedText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.homeAddressEditText, vmHomeAddressText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, vmTitleText);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.homeAddressLayout.setVisibility(vmIsHomeAddressLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.emailLayout.setVisibility(vmIsEmailLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.gmailLayout.setVisibility(vmIsGmailLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumEditText, vmHomePhoneNumber);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.postcodeEditText, vmHomePostcodeText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Text color and enabled state come from the same Boolean in the same block, so the
            // button's look always matches whether it can be pressed.
            this.submitButton.setTextColor(vmIsSubmitButtonEnabledWhiteNewColorBlack20);
            this.submitButton.setEnabled(vmIsSubmitButtonEnabled);
        }
    }
    // dirty flag: bits 0x1-0x400 for the observed LiveData fields, 0x800 for vm, 0x1000 for invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, but the constructor's invalidateAll replaces that with
            // 0x1000; from then on, any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, and no work is lost, because 0x1000 alone
            // passes every mask in executeBindings.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MembershipPlanAdditionalDataInputViewModel vm) {
        // The field is written outside the lock, and only the dirty bit is guarded. Bit 0x800
        // makes every read block run, which re-registers all eleven observers against the new view
        // model's LiveData, or drops them when vm is null.
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Property id 50 is the same variable id that setVariable accepts for vm.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 50 is accepted; any other id returns false and leaves the binding unchanged.
        if (50 == variableId) {
            setViewModel((MembershipPlanAdditionalDataInputViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each cast matches the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeVmHomeAddressDetailedText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVmHomeAddressText((LiveData<String>) object, fieldId);
            case 2:
                return onChangeVmIsHomeAddressLayoutVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeVmIsSubmitButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeVmHomePostcodeText((LiveData<String>) object, fieldId);
            case 5:
                return onChangeVmGmailAddressText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeVmIsGmailLayoutVisible((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeVmEmailAddressText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeVmTitleText((LiveData<String>) object, fieldId);
            case 9:
                return onChangeVmHomePhoneNumber((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeVmIsEmailLayoutVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeVmHomeAddressDetailedText(MutableLiveData<String> vmHomeAddressDetailedText, int fieldId) {
        // A LiveData observer reports its changes with fieldId 0, so any other id returns false
        // and sets no bit. Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmHomeAddressText(LiveData<String> vmHomeAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmIsHomeAddressLayoutVisible(LiveData<Boolean> vmIsHomeAddressLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 reruns only the submit button block, whose mask is 0x1808.
     */
    public final boolean onChangeVmIsSubmitButtonEnabled(LiveData<Boolean> vmIsSubmitButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmHomePostcodeText(LiveData<String> vmHomePostcodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmGmailAddressText(MutableLiveData<String> vmGmailAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 reruns only the gmail visibility block, whose mask is 0x1840.
     */
    public final boolean onChangeVmIsGmailLayoutVisible(LiveData<Boolean> vmIsGmailLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmEmailAddressText(MutableLiveData<String> vmEmailAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmTitleText(LiveData<String> vmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmHomePhoneNumber(MutableLiveData<String> vmHomePhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 reruns only the email visibility block, whose mask is 0x1c00.
     */
    public final boolean onChangeVmIsEmailLayoutVisible(LiveData<Boolean> vmIsEmailLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
}
