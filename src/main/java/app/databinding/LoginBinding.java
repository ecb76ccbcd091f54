/*
 * Binds a login screen's views to a LoginViewModel. The view model's loading, dev-menu, device-id,
 * sign-up-enabled and device-info sources drive button enabled states, visibilities and a text
 * view. A source change, a new view model or a full invalidation sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose masks intersect them. Bit 0x80 means everything and 0x40 means a
 * new view model, so every view mask includes both. The Google and Apple sources are read and
 * re-subscribed only on passes where the loading value is false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.auth.LoginViewModel;

/**
 * The view fields used below, such as appleLoginButton, and the viewModel field are inherited from
 * LoginFragmentBinding; only rootLayout and progressBar are declared here.
 */
public class LoginBinding extends LoginFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views without bindings, mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 11 to 16 follow the tagged views 0 to 10, so the array built by mapBindings
        // needs 17 slots, which is the count the first constructor passes.
        sViewsWithIds.put(R.id.logoLayout, 11);
        sViewsWithIds.put(R.id.loginValrezaLogo, 12);
        sViewsWithIds.put(R.id.loginValrezaDesc, 13);
        sViewsWithIds.put(R.id.loginButtonGroup, 14);
        sViewsWithIds.put(R.id.loginOrText, 15);
        sViewsWithIds.put(R.id.loginNoticeText, 16);
    }

    // bit set of pending binding updates; -1 marks everything dirty
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree, collects the views by tag or by the ids above into
        // a 17-slot array, and hands it to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local slots, matching ids 0 to 5 in onFieldChange. Array
        // positions fix which view reaches which base-class parameter, so the order here must
        // match the layout's indices.
        super(bindingComponent, root, 6
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[3]
                , (LinearLayoutCompat) bindings[14]
                , (TextView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[11]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[16]
                );
        // invalidateAll below narrows this to 0x80. Because every mask in executeBindings includes
        // 0x80, the first pass binds every view.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.appleLoginButton.setTag(null);
        this.devToolsButton.setTag(null);
        this.deviceId.setTag(null);
        this.deviceInfo.setTag(null);
        this.emailLoginButton.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.googleLoginButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.phoneNumbLoginButton.setTag(null);
        this.twitterLoginButton.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x80 alone already satisfies
            // every view mask.
            dirtyFlags = 128;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only variable this binding accepts. Any other id returns false and changes
        // nothing. A value of the wrong type under id 50 fails at the cast with
        // ClassCastException.
        if (50 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model re-reads every source, with Google and
            // Apple only when not loading, and moves each registration to the new sources.
            dirtyFlags |= 0x40L;
        }
        // Tells property observers of this binding that id 50 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings. Each slot
        // maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20.
        // Unknown slots mark nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsDevMenuButtonVisible((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDeviceId((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmIsGoogleSignUpEnabled((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsAppleSignUpEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsShowingDeviceInfo((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in masks 0xc1, 0xc9, 0xd1 and 0xd9, so a loading change touches the progress bar
     * and all six sign-in buttons.
     */
    public final boolean onChangeVmIsLoading(MutableLiveData<Boolean> VmIsLoading, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true lets the library request a rebind; false
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only devToolsButton's visibility, through mask 0xc2.
     */
    public final boolean onChangeVmIsDevMenuButtonVisible(StateFlow<Boolean> VmIsDevMenuButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only deviceId, through mask 0xc4.
     */
    public final boolean onChangeVmDeviceId(LiveData<String> VmDeviceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0xc9, so it redraws the four Google-driven buttons. It also hits 0xd9, so
     * the loading value is re-read first.
     */
    public final boolean onChangeVmIsGoogleSignUpEnabled(LiveData<Boolean> VmIsGoogleSignUpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in masks 0xd1 and 0xd9, refreshing appleLoginButton and emailLoginButton after
     * re-reading the loading value.
     */
    public final boolean onChangeVmIsAppleSignUpEnabled(LiveData<Boolean> VmIsAppleSignUpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only deviceInfo's visibility, through mask 0xe0.
     */
    public final boolean onChangeVmIsShowingDeviceInfo(LiveData<Boolean> VmIsShowingDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local is overwritten only by the block whose mask matches. Every view update below
        // uses the same mask as that block, or a mask contained in it, so no default value is ever
        // applied to a view.
        int vmIsDevMenuButtonVisibleViewVISIBLEViewGONE = 0;
        String vmDeviceId = null;
        boolean vmIsGoogleSignUpEnabledGetValue = false;
        int vmIsShowingDeviceInfoViewVISIBLEViewGONE = 0;
        boolean vmIsAppleSignUpEnabledGetValue = false;
        boolean viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsGoogleSignUpEnabledGetValue = false;
        Boolean viewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue1 = false;
        LoginViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsDevMenuButtonVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE = 0;
        Boolean vmIsDevMenuButtonVisibleGetValue = null;
        LiveData<Boolean> viewModelIsGoogleSignUpEnabled = null;
        Boolean vmIsShowingDeviceInfoGetValue = null;
        StateFlow<Boolean> viewModelIsDevMenuButtonVisible = null;
        LiveData<String> viewModelDeviceId = null;
        LiveData<Boolean> viewModelIsAppleSignUpEnabled = null;
        LiveData<Boolean> viewModelIsShowingDeviceInfo = null;
        LiveData<Boolean> viewModelIsLoading = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue = false;
        // 0xff covers every source bit plus 0x40 and 0x80. The derived bits 0x800 and 0x2000 are
        // set inside this block, which is why their checks come after it.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xd9 is the union of the masks that need the loading value: the progress bar (0xc1),
            // Apple and email (0xd1) and the four Google-driven buttons (0xc9).
            if ((dirtyFlags & 0xd9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getLoadingState();
                    }
                    // Subscribes slot 0 to the loading source. A null view model passes null here,
                    // which drops any earlier subscription.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue1 = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue1) ? (View.VISIBLE) : (View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGetValue1;
                // When not loading, 0x800 is set so the Apple source is read further down. When
                // loading, that read is skipped and the Apple and email buttons are forced off.
                if((dirtyFlags & 0xd1L) != 0) {
                    if(viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Same rule with 0x2000 for the Google source and its four buttons.
                if((dirtyFlags & 0xc9L) != 0) {
                    if(viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1) {
                            dirtyFlags |= 0x2_000L;
                    }
                    else {
                            dirtyFlags |= 0x1_000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isDevMenuButtonVisible
                        viewModelIsDevMenuButtonVisible = viewModel.getLoadingFlow();
                    }
                    // Slot 1 goes through the Kotlin flow registration helper instead of
                    // updateLiveDataRegistration, to match this source's type.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsDevMenuButtonVisible);


                    if (viewModelIsDevMenuButtonVisible != null) {
                        // read viewModel.isDevMenuButtonVisible.getValue()
                        vmIsDevMenuButtonVisibleGetValue = viewModelIsDevMenuButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDevMenuButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsDevMenuButtonVisibleGetValue = ViewDataBinding.safeUnbox(vmIsDevMenuButtonVisibleGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsDevMenuButtonVisibleGetValue) {
                            dirtyFlags |= 0x20_000L;
                    }
                    else {
                            dirtyFlags |= 0x10_000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDevMenuButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    vmIsDevMenuButtonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsDevMenuButtonVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.getDeviceId();
                    }
                    // Slot 2. With no view model or no value yet, vmDeviceId stays null and is
                    // passed on as null.
                    updateLiveDataRegistration(2, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.getValue()
                        vmDeviceId = viewModelDeviceId.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowingDeviceInfo
                        viewModelIsShowingDeviceInfo = viewModel.isShowingDeviceInfo();
                    }
                    // Slot 5. A null source or value unboxes to false, which hides
                    // deviceInfo.
                    updateLiveDataRegistration(5, viewModelIsShowingDeviceInfo);


                    if (viewModelIsShowingDeviceInfo != null) {
                        // read viewModel.isShowingDeviceInfo.getValue()
                        vmIsShowingDeviceInfoGetValue = viewModelIsShowingDeviceInfo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowingDeviceInfo.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue = ViewDataBinding.safeUnbox(vmIsShowingDeviceInfoGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue) {
                            dirtyFlags |= 0x8_000L;
                    }
                    else {
                            dirtyFlags |= 0x4_000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowingDeviceInfo.getValue()) ? View.VISIBLE : View.GONE
                    vmIsShowingDeviceInfoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: isLoading turns false, so only 0x1 is pending. 0x1 hits 0xd9, the value unboxes
        // to false, and its negation sets 0x800 and 0x2000. Both sign-up sources are then read,
        // the six buttons take their values, and the progress bar becomes GONE.
        if ((dirtyFlags & 0x2_000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isGoogleSignUpEnabled
                    viewModelIsGoogleSignUpEnabled = viewModel.isGoogleSignUpEnabled();
                }
                // Slot 3 is re-registered only on passes where 0x2000 was set. While loading,
                // whatever subscription existed for this slot is left as it was.
                updateLiveDataRegistration(3, viewModelIsGoogleSignUpEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGoogleSignUpEnabled)
                androidxDatabindingViewDataBindingSafeUnboxVmIsGoogleSignUpEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsGoogleSignUpEnabled != null ? viewModelIsGoogleSignUpEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isAppleSignUpEnabled
                    viewModelIsAppleSignUpEnabled = viewModel.isAppleSignUpEnabled();
                }
                // Slot 4, under the same loading-dependent rule as slot 3.
                updateLiveDataRegistration(4, viewModelIsAppleSignUpEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAppleSignUpEnabled)
                androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue1 = ViewDataBinding.safeUnbox(viewModelIsAppleSignUpEnabled != null ? viewModelIsAppleSignUpEnabled.getValue() : null);
        }


        if ((dirtyFlags & 0xd1L) != 0) {
                // read !isLoading ? isAppleSignUpEnabled : false
                vmIsAppleSignUpEnabledGetValue = ((viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1) ? (androidxDatabindingViewDataBindingSafeUnboxVmIsAppleSignUpEnabledGetValue1) : (false));
        }
        if ((dirtyFlags & 0xc9L) != 0) {
                // read !isLoading ? isGoogleSignUpEnabled : false
                vmIsGoogleSignUpEnabledGetValue = ((viewModelIsLoadingGetValueViewModelIsDevMenuButtonVisibleGetValue1) ? (androidxDatabindingViewDataBindingSafeUnboxVmIsGoogleSignUpEnabledGetValue) : (false));
        }
        if ((dirtyFlags & 0xd1L) != 0) {


            this.appleLoginButton.setEnabled(vmIsAppleSignUpEnabledGetValue);
            // emailLoginButton shares the Apple-driven value with appleLoginButton.
            this.emailLoginButton.setEnabled(vmIsAppleSignUpEnabledGetValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {


            // Facebook, Google, phone and Twitter buttons all share the Google-driven value.
            this.facebookLoginButton.setEnabled(vmIsGoogleSignUpEnabledGetValue);
            this.googleLoginButton.setEnabled(vmIsGoogleSignUpEnabledGetValue);
            this.phoneNumbLoginButton.setEnabled(vmIsGoogleSignUpEnabledGetValue);
            this.twitterLoginButton.setEnabled(vmIsGoogleSignUpEnabledGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


            this.devToolsButton.setVisibility(vmIsDevMenuButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {


            // vmDeviceId may be null here; how null is shown is decided by
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.deviceId, vmDeviceId);
        }
        if ((dirtyFlags & 0xe0L) != 0) {


            this.deviceInfo.setVisibility(vmIsShowingDeviceInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {


            // VISIBLE while loading is true, GONE when it is false or unknown.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE);
        }
    }
}
