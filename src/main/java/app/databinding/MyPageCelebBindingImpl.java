/*
 * Binds the creator My Page layout to a MyPageCelebViewModel and a MyPageCreatorUiIntentListener
 * through a 69-slot view map, where slots 28–68 come from sViewsWithIds. Each observed LiveData
 * and the uiState flow reports changes through onFieldChange, which sets one bit in mDirtyFlags.
 * setViewModel sets 0x400, setCreatorIntentListener sets 0x800, and invalidateAll sets 0x1000.
 * executeBindings takes and clears the flags under the lock, re-reads and re-registers only the
 * sources whose masks match, then pushes text, visibility and icons to the views. Three
 * ClickListener objects send clicks back through _internalCallbackOnClick to whichever intent
 * listener is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import to.valreza.android.R;

/**
 * Implements ClickListener.ClickHandler so the three ClickListener instances built in the
 * constructor can call _internalCallbackOnClick with their own source id.
 */
public class MyPageCelebBindingImpl extends FragmentMyPageCelebBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no expression bound to it to a fixed slot in the bindings array
     * from mapBindings. The constructor then reads each view back by that slot, so every slot here
     * must match the index used in the constructor.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, the view with id toolBarShareButton lands in bindings[28], and the
        // constructor passes bindings[28] to the superclass as a MaterialButton; changing either
        // number alone would hand the wrong view to that field.
        sViewsWithIds.put(R.id.toolBarShareButton, 28);
        sViewsWithIds.put(R.id.toolBarSettingButton, 29);
        sViewsWithIds.put(R.id.newSettingAlert, 30);
        sViewsWithIds.put(R.id.profileLayout, 31);
        sViewsWithIds.put(R.id.profileImage, 32);
        sViewsWithIds.put(R.id.verifiedIcon, 33);
        sViewsWithIds.put(R.id.profileLayoutDesc, 34);
        sViewsWithIds.put(R.id.profileLayoutArrowIcon, 35);
        sViewsWithIds.put(R.id.banners, 36);
        sViewsWithIds.put(R.id.emailVerificationLayout, 37);
        sViewsWithIds.put(R.id.emailVerificationLayoutIcon, 38);
        sViewsWithIds.put(R.id.emailVerificationLayoutCloseButton, 39);
        sViewsWithIds.put(R.id.emailVerificationLayoutTitle, 40);
        sViewsWithIds.put(R.id.withdrawLayout, 41);
        sViewsWithIds.put(R.id.totalWithdrawableArrow, 42);
        sViewsWithIds.put(R.id.pendingWithdrawLayout, 43);
        sViewsWithIds.put(R.id.pendingWithdrawableArrow, 44);
        sViewsWithIds.put(R.id.revenueChartDivider, 45);
        sViewsWithIds.put(R.id.followersLayout, 46);
        sViewsWithIds.put(R.id.followersArrowIcon, 47);
        sViewsWithIds.put(R.id.fanRankLayout, 48);
        sViewsWithIds.put(R.id.creatorAdminTitle, 49);
        sViewsWithIds.put(R.id.creatorAdminArrowIcon, 50);
        sViewsWithIds.put(R.id.followingsLayout, 51);
        sViewsWithIds.put(R.id.followingsArrowIcon, 52);
        sViewsWithIds.put(R.id.purchasedItemsLayout, 53);
        sViewsWithIds.put(R.id.walletHeartsArrowIcon, 54);
        sViewsWithIds.put(R.id.paymentManagementArrowIcon, 55);
        sViewsWithIds.put(R.id.userGuideLayout, 56);
        sViewsWithIds.put(R.id.inconvenienceReportLayout, 57);
        sViewsWithIds.put(R.id.userProfile, 58);
        sViewsWithIds.put(R.id.username, 59);
        sViewsWithIds.put(R.id.greetings, 60);
        sViewsWithIds.put(R.id.subscribers, 61);
        sViewsWithIds.put(R.id.followers, 62);
        sViewsWithIds.put(R.id.followings, 63);
        sViewsWithIds.put(R.id.creatorProfit, 64);
        sViewsWithIds.put(R.id.creatorWalletAddress, 65);
        sViewsWithIds.put(R.id.revenueNoDataMessage, 66);
        sViewsWithIds.put(R.id.dailyRevenueMenuOpenButton, 67);
        sViewsWithIds.put(R.id.commonLoadingIndicator, 68);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat creatorDailyRevenueLayout;
    /**
     * These view fields are declared here rather than in the superclass and are filled from
     * bindings slots 14, 20, 27, 4, 7 and 2 in the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followersCountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followingsCountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appVersionAndCodeText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat revenueLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat screenedLayout;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Built once in the constructor and never replaced, which is why executeBindings attaches them
     * only on the full-rebind bit 0x1000.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Entry constructor: collects the views of root into an array and hands it to the array
     * constructor below.
     */
    public MyPageCelebBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is the array size, covering slots 0–68: slots 0–27 are views with bound expressions
        // and slots 28–68 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. It must run the superclass constructor, field setup, tag
     * clearing and listener creation before invalidateAll schedules the first bind.
     */
    public MyPageCelebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed local fields, matching localFieldId 0 through 9 in
        // onFieldChange and the ids passed to the registration calls in executeBindings. Each
        // following argument is cast from its slot in the order the superclass constructor
        // declares its view fields.
        super(bindingComponent, root, 10
            , (androidx.compose.ui.platform.ComposeView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[26]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[57]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[53]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (android.view.View) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[15]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (to.valreza.android.ui.myPage.MyPageProfileView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (com.google.android.material.button.MaterialButton) bindings[67]
            , (android.widget.ProgressBar) bindings[68]
            );
        // mapBindings found these bound views by their tags; setting each tag back to null frees
        // the tag for other use once the view is stored in a field.
        this.creatorAdminLayout.setTag(null);
        this.creatorAdminProgressBar.setTag(null);
        this.creatorDailyRevenueRangeDescription.setTag(null);
        this.creatorDailyRevenueRangeMenuOpenButton.setTag(null);
        this.creatorDailyRevenueSum.setTag(null);
        this.helpCenterLayout.setTag(null);
        // Assigned before setTag because these fields belong to this class and are not set by the
        // superclass constructor.
        this.followersCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.followersCountText.setTag(null);
        this.screenedLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.screenedLayout.setTag(null);
        this.followingsCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.followingsCountText.setTag(null);
        this.appVersionAndCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.appVersionAndCodeText.setTag(null);
        this.revenueLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.revenueLayout.setTag(null);
        this.creatorDailyRevenueLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.creatorDailyRevenueLayout.setTag(null);
        this.membershipManagementLayout.setTag(null);
        this.paymentManagementHearts.setTag(null);
        this.paymentManagementLayout.setTag(null);
        this.pendingWithdrawableBalance.setTag(null);
        this.profileLayoutTitle.setTag(null);
        this.revenueChart.setTag(null);
        this.revenueChartEmptyDescription.setTag(null);
        this.revenueChartEmptyIcon.setTag(null);
        this.revenueLayoutToggleButton.setTag(null);
        this.scrollView.setTag(null);
        this.subscribersLayout.setTag(null);
        this.subscriptionLayout.setTag(null);
        this.totalWithdrawableBalance.setTag(null);
        this.vipManagementLayout.setTag(null);
        this.walletHearts.setTag(null);
        this.walletHeartsLayout.setTag(null);
        // Attaches this binding to the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Marks everything dirty and requests the first bind; without it the views would show no
        // data until some source changed.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Assigning rather than OR-ing is enough because every section mask in
     * executeBindings includes 0x1000, so every read and every view update runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the rebind-all bit; it also makes the click-listener section run,
                // which happens on no other bit.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and onFieldChange use to write the flags, so a bit
        // set on another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework. It dispatches on the variable id and
     * returns false for any id this layout does not declare, so the caller can tell the variable
     * was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id that setViewModel reports through notifyPropertyChanged, and 13 is
        // the one setCreatorIntentListener reports.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.myPage.MyPageCelebViewModel) variable);
        }
        else if (13 == variableId) {
            setCreatorIntentListener((to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the intent listener. No view value is derived from it, so bit 0x800 matches no inner
     * section mask; clicks pick up the new listener because _internalCallbackOnClick reads the
     * field at click time.
     */
    @Override
    public void setCreatorIntentListener(@androidx.annotation.Nullable to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener CreatorIntentListener) {
        this.creatorIntentListener = CreatorIntentListener;
        synchronized(this) {
            // OR keeps any bits already pending, so an earlier change not yet bound is not lost.
            mDirtyFlags |= 0x800L;
        }
        // Tells property-change callbacks registered on this binding that variable 13 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x400, which every section mask (0x14xx) includes. The
     * next executeBindings therefore re-reads every source from the new model and re-registers
     * observers away from the old one's LiveData.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.myPage.MyPageCelebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies property-change callbacks for variable 50; super.requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes. localFieldId is the id given at registration (0 for
     * user up to 9 for appVersionAndCode), and the matching handler sets bit 1 shifted left by
     * that id. It returns false for any other id, which means no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser>) object, fieldId);
            case 1 :
                return onChangeVmFollowersCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsPaymentManagementLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsKorean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsScreened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsAdminUriRequestInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                // Field 6 is registered through updateStateFlowRegistration, not
                // updateLiveDataRegistration, so its object is the uiState flow type; the handler
                // still only sets a bit.
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.myPage.MyPageCreatorUiState>) object, fieldId);
            case 7 :
                return onChangeVmWalletHeartsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmFollowingsCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmAppVersionAndCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observed value changed; only then is bit 0x1 set and true returned
     * so a rebind follows. For example, a new user value sets 0x1, and the next executeBindings
     * refreshes only profileLayoutTitle.
     */
    public final boolean onChangeVmUser(androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for field 1: bit 0x2, which reaches only the followers section (mask 0x1402).
     */
    public final boolean onChangeVmFollowersCountText(androidx.lifecycle.LiveData<java.lang.String> VmFollowersCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, bit 0x4, drives both paymentManagementLayout and walletHeartsLayout visibility.
     */
    public final boolean onChangeVmIsPaymentManagementLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPaymentManagementLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, bit 0x8, selects the help center title string.
     */
    public final boolean onChangeVmIsKorean(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsKorean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, bit 0x10, drives the visibility of six creator sections at once.
     */
    public final boolean onChangeVmIsScreened(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsScreened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, bit 0x20, controls only creatorAdminProgressBar.
     */
    public final boolean onChangeVmIsAdminUriRequestInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsAdminUriRequestInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, bit 0x40, covers every uiState-derived view, so any new state value refreshes all
     * ten revenue-related bindings together.
     */
    public final boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.myPage.MyPageCreatorUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, bit 0x80, updates both wallet heart text views.
     */
    public final boolean onChangeVmWalletHeartsText(androidx.lifecycle.LiveData<java.lang.String> VmWalletHeartsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8, bit 0x100, updates followingsCountText.
     */
    public final boolean onChangeVmFollowingsCountText(androidx.lifecycle.LiveData<java.lang.String> VmFollowingsCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9, bit 0x200, updates appVersionAndCodeText; the highest observed-field bit, just
     * below the view model bit 0x400.
     */
    public final boolean onChangeVmAppVersionAndCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmAppVersionAndCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each source is read only if its section mask matches the snapshot of
     * dirty bits, and each view is updated only if its mask matches. Reads happen before any view
     * is written.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step. A change that arrives while this pass
        // runs sets a fresh bit in mDirtyFlags and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmUserName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsKoreanLiveData = null;
        boolean vmIsKorean = false;
        androidx.lifecycle.LiveData<java.lang.String> vmFollowingsCountText = null;
        java.lang.String vmFollowingsCountTextGetValue = null;
        androidx.lifecycle.LiveData vmAppVersionAndCode = null;
        java.lang.String vmAppVersionAndCodeGetValue = null;
        int vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE1 = 0;
        java.lang.String helpCenterTitle = null;
        int vmIsAdminUriRequestInProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmFollowersCountText = null;
        java.lang.String vmFollowersCountTextGetValue = null;
        boolean vmUiStateCreatorDailyRevenueLayoutVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsAdminUriRequestInProgressLiveData = null;
        boolean vmIsAdminUriRequestInProgress = false;
        int vmUiStateRevenueLayoutToggleButtonIcon = 0;
        int vmIsScreenedLayoutVISIBLELayoutGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPaymentManagementLayoutVisibleLiveData = null;
        boolean vmIsPaymentManagementLayoutVisible = false;
        boolean notVmIsPaymentManagementLayoutVisible = false;
        java.lang.String vmUiStateCreatorDailyRevenueRangeDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsScreenedLiveData = null;
        boolean vmIsScreened = false;
        // The view model is read once into a local, so every section in this pass uses the same
        // model even if setViewModel runs concurrently. When it is null, every source reads as
        // null and every flag as false.
        to.valreza.android.ui.myPage.MyPageCelebViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<to.valreza.android.model.AuthUser> vmUser = null;
        to.valreza.android.model.AuthUser vmUserGetValue = null;
        java.lang.String vmUiStateCreatorDailyRevenueSum = null;
        androidx.lifecycle.LiveData<java.lang.String> vmWalletHeartsText = null;
        java.lang.String vmWalletHeartsTextGetValue = null;
        boolean vmUiStateRevenueLayoutExpanded = false;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.myPage.MyPageCreatorUiState> vmUiState = null;
        to.valreza.android.ui.model.myPage.MyPageCreatorUiState vmUiStateGetValue = null;
        boolean vmUiStateRevenueChartEmptyLayoutVisible = false;
        java.lang.String vmUiStateTotalPendingWithdrawableBalance = null;
        java.lang.String vmUiStateTotalWithdrawableBalance = null;
        boolean vmUiStateRevenueChartVisible = false;
        int vmUiStateRevenueChartVisibility = 0;
        int vmUiStateRevenueLayoutVisibility = 0;

        // the intent listener bit (0x800) alone needs no reads
        if ((dirtyFlags & 0x17ffL) != 0) {


            // 0x1401 is rebind-all, view model and user bit 0x1; the same mask guards the
            // profileLayoutTitle update below, so read and write always happen together.
            if ((dirtyFlags & 0x1401L) != 0) {
                        // read vm.user
                        vmUser = viewModel != null ? viewModel.getAuthUserData() : null;
                        // Moves observation of field 0 to the current LiveData so later changes
                        // arrive as onFieldChange(0, …). Passing null when there is no model drops
                        // the observation.
                        updateLiveDataRegistration(0, vmUser);


                        // read vm.user.getValue()
                        vmUserGetValue = vmUser != null ? vmUser.getValue() : null;
                        // read vm.user.getValue().getName()
                        vmUserName = vmUserGetValue != null ? vmUserGetValue.getName() : null;
            }
            // Followers section: runs on 0x1000, 0x400 or 0x2, reading the current count text for
            // followersCountText.
            if ((dirtyFlags & 0x1402L) != 0) {

                        // read vm.followersCountText
                        vmFollowersCountText = viewModel != null ? viewModel.getFollowersCountText() : null;
                        // Registers field 1 so later followers changes call
                        // onChangeVmFollowersCountText.
                        updateLiveDataRegistration(1, vmFollowersCountText);


                        // read vm.followersCountText.getValue()
                        vmFollowersCountTextGetValue = vmFollowersCountText != null ? vmFollowersCountText.getValue() : null;
            }
            // Payment management section; a single boolean feeds two views with opposite
            // visibility.
            if ((dirtyFlags & 0x1404L) != 0) {

                        // read vm.isPaymentManagementLayoutVisible
                        vmIsPaymentManagementLayoutVisibleLiveData = viewModel != null ? viewModel.isPaymentManagementLayoutVisible() : null;
                        // Registers field 2 so later visibility changes arrive as
                        // onChangeVmIsPaymentManagementLayoutVisible.
                        updateLiveDataRegistration(2, vmIsPaymentManagementLayoutVisibleLiveData);
                        // safeUnbox turns a missing LiveData or a null value into false. With no
                        // model, paymentManagementLayout becomes GONE and walletHeartsLayout
                        // VISIBLE.
                        vmIsPaymentManagementLayoutVisible = androidx.databinding.ViewDataBinding.safeUnbox((vmIsPaymentManagementLayoutVisibleLiveData != null ? vmIsPaymentManagementLayoutVisibleLiveData.getValue() : null));


                // The bits set in this block (0x4000000 or 0x2000000) go only into the local
                // dirtyFlags copy, to record which branch the value took; mDirtyFlags is not
                // changed.
                if((dirtyFlags & 0x1404L) != 0) {
                    if(vmIsPaymentManagementLayoutVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                        // read !vm.isPaymentManagementLayoutVisible
                        notVmIsPaymentManagementLayoutVisible = !vmIsPaymentManagementLayoutVisible;
                        // read vm.isPaymentManagementLayoutVisible ? View.VISIBLE : View.GONE
                        vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE = ((vmIsPaymentManagementLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The negated value drives walletHeartsLayout. For example, true gives
                // paymentManagementLayout VISIBLE and walletHeartsLayout GONE, so exactly one of
                // the two is ever shown.
                if((dirtyFlags & 0x1404L) != 0) {
                    if(notVmIsPaymentManagementLayoutVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                        // read !vm.isPaymentManagementLayoutVisible ? View.VISIBLE : View.GONE
                        vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE1 = ((notVmIsPaymentManagementLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Help center title section: runs on 0x1000, 0x400 or 0x8.
            if ((dirtyFlags & 0x1408L) != 0) {

                        // read vm.isKorean
                        vmIsKoreanLiveData = viewModel != null ? viewModel.isKorean() : null;
                        // Registers field 3 so locale changes in isKorean trigger
                        // onChangeVmIsKorean.
                        updateLiveDataRegistration(3, vmIsKoreanLiveData);
                        // A null value unboxes to false, so without a value the global title
                        // string is chosen.
                        vmIsKorean = androidx.databinding.ViewDataBinding.safeUnbox((vmIsKoreanLiveData != null ? vmIsKoreanLiveData.getValue() : null));


                // Marks the chosen branch in the local copy only (0x10000 for true, 0x8000 for
                // false).
                if((dirtyFlags & 0x1408L) != 0) {
                    if(vmIsKorean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                        // read vm.isKorean ? @string/my_page_contact_help_center_title : @string/my_page_contact_help_center_title_global
                        helpCenterTitle = this.helpCenterLayout.getResources().getString(((vmIsKorean) ? (R.string.my_page_contact_help_center_title) : (R.string.my_page_contact_help_center_title_global)));
            }
            // Screened section: one boolean sets the visibility of six views.
            if ((dirtyFlags & 0x1410L) != 0) {

                        // read vm.isScreened
                        vmIsScreenedLiveData = viewModel != null ? viewModel.isScreened() : null;
                        // Registers field 4 so later screened changes call onChangeVmIsScreened.
                        updateLiveDataRegistration(4, vmIsScreenedLiveData);
                        // null unboxes to false, which leaves all six sections VISIBLE.
                        vmIsScreened = androidx.databinding.ViewDataBinding.safeUnbox((vmIsScreenedLiveData != null ? vmIsScreenedLiveData.getValue() : null));


                // Records the branch in the local copy only (0x40000 or 0x20000).
                if((dirtyFlags & 0x1410L) != 0) {
                    if(vmIsScreened) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                        // The mapping is inverted: screened true gives GONE. For example,
                        // isScreened true hides creatorAdminLayout, screenedLayout, membership,
                        // subscribers, subscription and VIP layouts together.
                        vmIsScreenedLayoutVISIBLELayoutGONE = ((vmIsScreened) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Admin request section: runs on 0x1000, 0x400 or 0x20 and feeds only the progress
            // bar.
            if ((dirtyFlags & 0x1420L) != 0) {

                        // read vm.isAdminUriRequestInProgress
                        vmIsAdminUriRequestInProgressLiveData = viewModel != null ? viewModel.isAdminUriRequestInProgress() : null;
                        // Registers field 5 so progress changes call
                        // onChangeVmIsAdminUriRequestInProgress.
                        updateLiveDataRegistration(5, vmIsAdminUriRequestInProgressLiveData);
                        // A null value unboxes to false, keeping the progress bar GONE.
                        vmIsAdminUriRequestInProgress = androidx.databinding.ViewDataBinding.safeUnbox((vmIsAdminUriRequestInProgressLiveData != null ? vmIsAdminUriRequestInProgressLiveData.getValue() : null));


                // Records the branch in the local copy only (0x400000 or 0x200000).
                if((dirtyFlags & 0x1420L) != 0) {
                    if(vmIsAdminUriRequestInProgress) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                        // The progress bar is VISIBLE only while the request flag is true, and
                        // GONE otherwise so it takes no space.
                        vmIsAdminUriRequestInProgressViewVISIBLEViewGONE = ((vmIsAdminUriRequestInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // uiState section: one state value supplies all revenue texts, flags and the toggle
            // icon.
            if ((dirtyFlags & 0x1440L) != 0) {

                        // read vm.uiState
                        vmUiState = viewModel != null ? viewModel.getUiState() : null;
                        // Uses the flow registration helper instead of the LiveData one; it still
                        // reports as local field 6, so emissions come back through
                        // onChangeVmUiState.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmUiState);


                        // read vm.uiState.getValue()
                        vmUiStateGetValue = vmUiState != null ? vmUiState.getValue() : null;


                // If the state value is null, every field keeps its default: texts null and flags
                // false. As a result revenueChart is INVISIBLE, revenueLayout is GONE and the
                // toggle icon receives 0.
                if (vmUiStateGetValue != null) {
                        vmUiStateCreatorDailyRevenueSum = vmUiStateGetValue.getCreatorDailyRevenueSum();
                        vmUiStateCreatorDailyRevenueLayoutVisible = vmUiStateGetValue.isCreatorDailyRevenueLayoutVisible();
                        vmUiStateRevenueLayoutToggleButtonIcon = vmUiStateGetValue.getRevenueLayoutToggleButtonIcon();
                        vmUiStateRevenueChartVisible = vmUiStateGetValue.isRevenueChartVisible();
                        vmUiStateRevenueChartEmptyLayoutVisible = vmUiStateGetValue.isRevenueChartEmptyLayoutVisible();
                        vmUiStateTotalPendingWithdrawableBalance = vmUiStateGetValue.getTotalPendingWithdrawableBalance();
                        vmUiStateCreatorDailyRevenueRangeDescription = vmUiStateGetValue.getCreatorDailyRevenueRangeDescription();
                        vmUiStateRevenueLayoutExpanded = vmUiStateGetValue.isRevenueLayoutExpanded();
                        vmUiStateTotalWithdrawableBalance = vmUiStateGetValue.getTotalWithdrawableBalance();
                }

                // Both branch bits here (chart visible 0x1000000 or 0x800000, layout expanded
                // 0x4000 or 0x2000) are set only in the local copy. The next two locals are
                // derived from the same two flags.
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmUiStateRevenueChartVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // revenueLayoutExpanded maps to VISIBLE or GONE, while revenueChartVisible maps to
                // VISIBLE or INVISIBLE, so a hidden chart still keeps its space in the layout.
                if((dirtyFlags & 0x1440L) != 0) {
                    if(vmUiStateRevenueLayoutExpanded) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                        // read vm.uiState.revenueChartVisible ? View.VISIBLE : View.INVISIBLE
                        vmUiStateRevenueChartVisibility = ((vmUiStateRevenueChartVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read vm.uiState.revenueLayoutExpanded ? View.VISIBLE : View.GONE
                        vmUiStateRevenueLayoutVisibility = ((vmUiStateRevenueLayoutExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Wallet hearts section: one text value is read for two views.
            if ((dirtyFlags & 0x1480L) != 0) {

                        // read vm.walletHeartsText
                        vmWalletHeartsText = viewModel != null ? viewModel.getWalletHeartsText() : null;
                        // Registers field 7 so later text changes call onChangeVmWalletHeartsText.
                        updateLiveDataRegistration(7, vmWalletHeartsText);


                        // read vm.walletHeartsText.getValue()
                        vmWalletHeartsTextGetValue = vmWalletHeartsText != null ? vmWalletHeartsText.getValue() : null;
            }
            // Followings section: runs on 0x1000, 0x400 or 0x100.
            if ((dirtyFlags & 0x1500L) != 0) {

                        // read vm.followingsCountText
                        vmFollowingsCountText = viewModel != null ? viewModel.getFollowingsCountText() : null;
                        // Registers field 8 so later count changes call
                        // onChangeVmFollowingsCountText.
                        updateLiveDataRegistration(8, vmFollowingsCountText);


                        // read vm.followingsCountText.getValue()
                        vmFollowingsCountTextGetValue = vmFollowingsCountText != null ? vmFollowingsCountText.getValue() : null;
            }
            // App version section: the LiveData is held untyped, so its value is cast to String
            // after reading.
            if ((dirtyFlags & 0x1600L) != 0) {

                        // read vm.appVersionAndCode
                        vmAppVersionAndCode = viewModel != null ? viewModel.getAppVersion() : null;
                        // Registers field 9 so later version text changes call
                        // onChangeVmAppVersionAndCode.
                        updateLiveDataRegistration(9, vmAppVersionAndCode);


                        // read vm.appVersionAndCode.getValue()
                        vmAppVersionAndCodeGetValue = vmAppVersionAndCode != null ? (java.lang.String) vmAppVersionAndCode.getValue() : null;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1410L) != 0) {

            // All six views share the value derived from isScreened; their mask matches the read
            // section's mask 0x1410, so the derived value is always fresh here.
            this.creatorAdminLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
            this.screenedLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
            this.membershipManagementLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
            this.subscribersLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
            this.subscriptionLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
            this.vipManagementLayout.setVisibility(vmIsScreenedLayoutVISIBLELayoutGONE);
        }
        // Only bit 0x20, 0x400 or 0x1000 reaches here, so other changes leave the progress bar
        // untouched.
        if ((dirtyFlags & 0x1420L) != 0) {

            // Shows the progress bar only while an admin request is in progress.
            this.creatorAdminProgressBar.setVisibility(vmIsAdminUriRequestInProgressViewVISIBLEViewGONE);
        }
        // Every uiState-derived view is rewritten together on any new state, view model change or
        // full rebind.
        if ((dirtyFlags & 0x1440L) != 0) {

            // Texts go through androidx.databinding.adapters.TextViewBindingAdapter.setText with values that stay null when
            // the state is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorDailyRevenueRangeDescription, vmUiStateCreatorDailyRevenueRangeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorDailyRevenueSum, vmUiStateCreatorDailyRevenueSum);
            // Shows or hides the whole revenue block by whether the layout is expanded.
            this.revenueLayout.setVisibility(vmUiStateRevenueLayoutVisibility);
            // Boolean visibility flags go through setVisibleFlag instead of setVisibility, for
            // views whose state holds a boolean instead of a visibility constant.
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.creatorDailyRevenueLayout, vmUiStateCreatorDailyRevenueLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingWithdrawableBalance, vmUiStateTotalPendingWithdrawableBalance);
            // Takes VISIBLE or INVISIBLE, never GONE, so the chart area keeps its size when
            // hidden.
            this.revenueChart.setVisibility(vmUiStateRevenueChartVisibility);
            // The empty-chart description and icon share one flag, so they always appear and hide
            // together.
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.revenueChartEmptyDescription, vmUiStateRevenueChartEmptyLayoutVisible);
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.revenueChartEmptyIcon, vmUiStateRevenueChartEmptyLayoutVisible);
            // The toggle icon comes from the state as an int through setDynamicIcon; with a null
            // state it receives 0.
            to.valreza.android.utils.BindingAdaptersKt.setDynamicIcon(this.revenueLayoutToggleButton, vmUiStateRevenueLayoutToggleButtonIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWithdrawableBalance, vmUiStateTotalWithdrawableBalance);
        }
        // Listeners are final and set only on the rebind-all bit, so they are attached once per
        // invalidateAll and not on every data change.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Both the range description text (callback 2) and the open button (callback 3) lead
            // to the same menu call in _internalCallbackOnClick.
            this.creatorDailyRevenueRangeDescription.setOnClickListener(mCallback2);
            this.creatorDailyRevenueRangeMenuOpenButton.setOnClickListener(mCallback3);
            // Callback 1 on the toggle button leads to toggleRevenueLayout.
            this.revenueLayoutToggleButton.setOnClickListener(mCallback1);
        }
        // Runs whenever isKorean, the view model or the full-rebind bit changed.
        if ((dirtyFlags & 0x1408L) != 0) {

            // The title string was resolved earlier from helpCenterLayout's resources and is
            // passed to bindDynamicTitle on the same view.
            to.valreza.android.ui.myPage.SettingMenuBindingAdaptersKt.bindDynamicTitle(this.helpCenterLayout, helpCenterTitle);
        }
        // Only the followers bit, view model or full rebind refreshes this text.
        if ((dirtyFlags & 0x1402L) != 0) {

            // The value may be null when there is no model or no LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersCountText, vmFollowersCountTextGetValue);
        }
        // Refreshes followingsCountText on bit 0x100, 0x400 or 0x1000.
        if ((dirtyFlags & 0x1500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingsCountText, vmFollowingsCountTextGetValue);
        }
        // Refreshes the version text on bit 0x200, 0x400 or 0x1000.
        if ((dirtyFlags & 0x1600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionAndCodeText, vmAppVersionAndCodeGetValue);
        }
        // One wallet hearts value fills two text views, so they always show the same text.
        if ((dirtyFlags & 0x1480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentManagementHearts, vmWalletHeartsTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletHearts, vmWalletHeartsTextGetValue);
        }
        // The two layouts receive opposite visibility from the same payment management boolean.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.paymentManagementLayout.setVisibility(vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE);
            this.walletHeartsLayout.setVisibility(vmIsPaymentManagementLayoutVisibleViewVISIBLEViewGONE1);
        }
        // The profile title shows the user's name, or null when the model, LiveData, user or name
        // is missing.
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileLayoutTitle, vmUserName);
        }
    }
    // Listener Stub Implementations
    // 1: revenue layout toggle, 2 and 3: daily revenue range menu
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to ClickListener in the constructor: 1 toggles the revenue
        // layout, while 2 and 3 both open the daily revenue range menu. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // creatorIntentListener
                to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener creatorIntentListener = this.creatorIntentListener;
                // creatorIntentListener != null
                boolean creatorIntentListenerJavaLangObjectNull = (creatorIntentListener) != (null);
                // The field is copied into a local before the null check so the same reference is
                // checked and then called. With no listener set the click is dropped.
                if (creatorIntentListenerJavaLangObjectNull) {



                    // Asks the intent listener to flip the revenue layout; the view only changes
                    // when a new uiState arrives and executeBindings runs.
                    creatorIntentListener.toggleRevenueLayout();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // creatorIntentListener
                to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener creatorIntentListener = this.creatorIntentListener;
                // creatorIntentListener != null
                boolean creatorIntentListenerJavaLangObjectNull = (creatorIntentListener) != (null);
                // Same null guard: if no intent listener has been set, the click on the range
                // description is ignored.
                if (creatorIntentListenerJavaLangObjectNull) {



                    // Asks the intent listener to open the daily revenue range menu from the
                    // description text.
                    creatorIntentListener.openCreatorDailyRevenueRangeMenu();
                }
                break;
            }
            // Same action as case 2, triggered from creatorDailyRevenueRangeMenuOpenButton instead
            // of the description text.
            case 3: {
                // localize variables for thread safety
                // creatorIntentListener
                to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener creatorIntentListener = this.creatorIntentListener;
                // creatorIntentListener != null
                boolean creatorIntentListenerJavaLangObjectNull = (creatorIntentListener) != (null);
                if (creatorIntentListenerJavaLangObjectNull) {



                    // Opens the same range menu as case 2, so both views behave alike.
                    creatorIntentListener.openCreatorDailyRevenueRangeMenu();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0x1-0x200 observed fields, 0x400 view model, 0x800 intent listener, 0x1000 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
