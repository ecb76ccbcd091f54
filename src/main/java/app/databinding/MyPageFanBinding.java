/*
 * Binds the fan's My Page screen to a MyPageFanViewModel through seven LiveData sources: the user,
 * three Boolean visibility flags and three display strings. Each source has its own dirty bit, set
 * by the matching on...Changed callback. Two more bits are shared: 0x80L for a new view model and
 * 0x100L for invalidate-all. executeBindings copies and clears the bits. For each source whose own
 * bit or a shared bit is set, it registers that LiveData again, reads its value and updates only
 * the dependent views. Booleans become View.VISIBLE or View.GONE, and strings go straight into
 * text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.myPage.MyPageFanViewModel;

public class MyPageFanBinding extends FragmentMyPageFanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id and get no data of their own. Each value is a bindings slot,
        // so R.id.toolBarSettingButton ends up in bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarSettingButton, 8);
        sViewsWithIds.put(R.id.newSettingAlert, 9);
        sViewsWithIds.put(R.id.myPageProfileImage, 10);
        sViewsWithIds.put(R.id.profileEditButton, 11);
        sViewsWithIds.put(R.id.emailVerificationLayout, 12);
        sViewsWithIds.put(R.id.emailVerificationLayoutIcon, 13);
        sViewsWithIds.put(R.id.emailVerificationLayoutCloseButton, 14);
        sViewsWithIds.put(R.id.emailVerificationLayoutTitle, 15);
        sViewsWithIds.put(R.id.followingsLayout, 16);
        sViewsWithIds.put(R.id.followingsArrowIcon, 17);
        sViewsWithIds.put(R.id.walletHeartsLayout, 18);
        sViewsWithIds.put(R.id.walletHeartsTitle, 19);
        sViewsWithIds.put(R.id.heartIcon, 20);
        sViewsWithIds.put(R.id.walletHeartsArrowIcon, 21);
        sViewsWithIds.put(R.id.badgeLayout, 22);
        sViewsWithIds.put(R.id.badgeTip, 23);
        sViewsWithIds.put(R.id.purchasedItemsLayout, 24);
        sViewsWithIds.put(R.id.achievementLayout, 25);
        sViewsWithIds.put(R.id.switchToCelebLayout, 26);
        sViewsWithIds.put(R.id.helpCenterLayout, 27);
        sViewsWithIds.put(R.id.inconvenienceReportLayout, 28);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followingsCountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout2;

    public MyPageFanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots, 0 to 28, matching the highest index the second constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public MyPageFanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields. It matches localFieldId cases 0 to 6 in
        // onFieldChange and the updateLiveDataRegistration indexes in executeBindings.
        super(bindingComponent, root, 7
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[27]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[24]
            , (android.widget.ScrollView) bindings[0]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[3]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // followingsCountText (slot 4) and badgeLayout2 (slot 6) are held by this class rather
        // than passed up, and executeBindings writes both.
        this.followingsCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.followingsCountText.setTag(null);
        this.badgeLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.badgeLayout2.setTag(null);
        // Clears the binding tags of the tagged views in slots 0 to 7, which mapBindings used to
        // find them. The id-mapped views in slots 8 to 28 have none.
        this.myPageName.setTag(null);
        this.myPageUsername.setTag(null);
        this.paymentManagementLayout.setTag(null);
        this.scrollView.setTag(null);
        this.subscriptionLayout.setTag(null);
        this.walletHearts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100L alone gives a full refresh, because every per-source mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the all-ones start value, until
            // executeBindings clears the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and it is treated as the view model. Any other id
        // returns false.
        if (50 == variableId) {
            setViewModel((MyPageFanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPageFanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80L is in every per-source mask, so a new view model makes executeBindings reread
            // and register all seven LiveData sources again.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own property 50 first. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each LiveData was registered under in executeBindings, so case
        // 3 is whatever isScreened returned. An unknown index returns false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser>) object, fieldId);
            case 1 :
                return onPaymentManagementLayoutVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFreeHeartEventBadgeVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onScreenedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onWalletHeartsTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onUsernameTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onFollowingsCountTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these callbacks reacts only to fieldId 0 and sets one bit. In onFieldChange order
     * the bits are 0x1L for user, then 0x2L, 0x4L, 0x8L, 0x10L, 0x20L and 0x40L.
     */
    public final boolean onUserChanged(androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser> ViewModelUser, int fieldId) {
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
    public final boolean onPaymentManagementLayoutVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPaymentManagementLayoutVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFreeHeartEventBadgeVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFreeHeartEventBadgeVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8L, which reaches only subscriptionLayout through the 0x188L mask.
     */
    public final boolean onScreenedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelScreened, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onWalletHeartsTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelWalletHeartsText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onUsernameTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsernameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40L, which refreshes only followingsCountText through the 0x1c0L mask.
     */
    public final boolean onFollowingsCountTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelFollowingsCountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. Changes signalled during this pass
        // therefore raise new bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.model.AuthUser viewModelUserValue = null;
        androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser> viewModelUser = null;
        java.lang.String viewModelFollowingsCountTextValue = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUsernameTextValue = null;
        java.lang.String viewModelWalletHeartsTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScreened = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPaymentManagementLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWalletHeartsText = null;
        int viewModelFreeHeartEventBadge = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFollowingsCountText = null;
        // The visibility ints start at 0, the value of View.VISIBLE. They are only written to
        // views under the same masks that compute them.
        int viewModelScreenedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFreeHeartEventBadgeVisibility = null;
        int viewModelPaymentManagementLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelPaymentManagementLayoutVisibleGetValue = false;
        boolean viewModelFreeHeartEventBadgeVisibilityValue = false;
        boolean viewModelScreenedGetValue = false;
        boolean viewModelScreenedGetValue1 = false;
        MyPageFanViewModel viewModel = mViewModel;

        // 0x1ffL is the union of all nine flags. Each inner block tests its own bit together with
        // 0x80L and 0x100L, so 0x181L means user, view model or invalidate-all.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getAuthUserData();
                    }
                    // Registering under index 0 routes later user changes to onUserChanged.
                    // Passing null when there is no view model drops the old observer.
                    updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserValue = viewModelUser.getValue();
                    }


                    // A missing view model, a null LiveData value or a null user leaves
                    // viewModelUserName null, and myPageName is given that null.
                    if (viewModelUserValue != null) {
                        // read viewModel.user.value.name
                        viewModelUserName = viewModelUserValue.getName();
                    }
            }
            // 0x182L is the payment visibility bit, the view model bit or the invalidate-all bit.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaymentManagementLayoutVisible
                        viewModelPaymentManagementLayoutVisible = viewModel.isPaymentManagementLayoutVisible();
                    }
                    updateLiveDataRegistration(1, viewModelPaymentManagementLayoutVisible);


                    if (viewModelPaymentManagementLayoutVisible != null) {
                        // read viewModel.isPaymentManagementLayoutVisible.getValue()
                        viewModelPaymentManagementLayoutVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPaymentManagementLayoutVisible.getValue());
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPaymentManagementLayoutVisibleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isPaymentManagementLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelPaymentManagementLayoutVisibleViewVISIBLEViewGONE = ((viewModelPaymentManagementLayoutVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeHeartEventBadgeVisibility
                        viewModelFreeHeartEventBadgeVisibility = viewModel.getFreeHeartEventBadgeVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelFreeHeartEventBadgeVisibility);


                    if (viewModelFreeHeartEventBadgeVisibility != null) {
                        // read viewModel.freeHeartEventBadgeVisibility.getValue()
                        viewModelFreeHeartEventBadgeVisibilityValue = ViewDataBinding.safeUnbox(viewModelFreeHeartEventBadgeVisibility.getValue());
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelFreeHeartEventBadgeVisibilityValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }



                    // read viewModel.freeHeartEventBadgeVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelFreeHeartEventBadge = ((viewModelFreeHeartEventBadgeVisibilityValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScreened
                        viewModelScreened = viewModel.isScreened();
                    }
                    updateLiveDataRegistration(3, viewModelScreened);


                    if (viewModelScreened != null) {
                        // read viewModel.isScreened.getValue()
                        viewModelScreenedGetValue = ViewDataBinding.safeUnbox(viewModelScreened.getValue());
                    }


                    // read !viewModel.isScreened.getValue()
                    viewModelScreenedGetValue1 = !(viewModelScreenedGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelScreenedGetValue1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (!viewModel.isScreened.getValue()) ? View.VISIBLE : View.GONE
                    viewModelScreenedViewVISIBLEViewGONE = ((viewModelScreenedGetValue1) ? (View.VISIBLE) : (View.GONE));
            }
            // Strings pass through unchanged, so a null value reaches
            // TextViewBindingAdapter.setText as null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletHeartsText
                        viewModelWalletHeartsText = viewModel.getWalletHeartsText();
                    }
                    updateLiveDataRegistration(4, viewModelWalletHeartsText);


                    if (viewModelWalletHeartsText != null) {
                        // read viewModel.walletHeartsText.getValue()
                        viewModelWalletHeartsTextValue = viewModelWalletHeartsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usernameTextBinding
                        viewModelUsernameText = viewModel.getUsernameTextBinding();
                    }
                    updateLiveDataRegistration(5, viewModelUsernameText);


                    if (viewModelUsernameText != null) {
                        // read viewModel.usernameTextBinding.getValue()
                        viewModelUsernameTextValue = viewModelUsernameText.getValue();
                    }
            }
            // 0x1c0L is the followings text bit, the view model bit or the invalidate-all bit.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followingsCountText
                        viewModelFollowingsCountText = viewModel.getFollowingsCountText();
                    }
                    updateLiveDataRegistration(6, viewModelFollowingsCountText);


                    if (viewModelFollowingsCountText != null) {
                        // read viewModel.followingsCountText.getValue()
                        viewModelFollowingsCountTextValue = viewModelFollowingsCountText.getValue();
                    }
            }
        }
        // Each view is written only when its own source bit or a shared bit is set. A change to
        // walletHeartsText alone (0x10L) touches only walletHearts.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingsCountText, viewModelFollowingsCountTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // badgeLayout2 follows freeHeartEventBadgeVisibility. The inherited badgeLayout is not
            // written in this method.
            this.badgeLayout2.setVisibility(viewModelFreeHeartEventBadge);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPageName, viewModelUserName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPageUsername, viewModelUsernameTextValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.paymentManagementLayout.setVisibility(viewModelPaymentManagementLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.subscriptionLayout.setVisibility(viewModelScreenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletHearts, viewModelWalletHeartsTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.isPaymentManagementLayoutVisible
        flag 2 (0x4L): viewModel.freeHeartEventBadgeVisibility
        flag 3 (0x8L): viewModel.isScreened
        flag 4 (0x10L): viewModel.walletHeartsText
        flag 5 (0x20L): viewModel.usernameTextBinding
        flag 6 (0x40L): viewModel.followingsCountText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
