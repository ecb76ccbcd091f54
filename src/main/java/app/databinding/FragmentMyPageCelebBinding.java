/*
 * Holds typed references to every view of the fragment_my_page_celeb layout, plus two bindable
 * variables: a MyPageCelebViewModel and a MyPageCreatorUiIntentListener. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The data binding library then builds the concrete subclass and passes the views it found to the
 * protected constructor. The views are fixed once the binding is built. The two variables start
 * out null and can be replaced at any time through the abstract setters, which the concrete
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener;
import to.valreza.android.ui.myPage.MyPageCelebViewModel;
import to.valreza.android.ui.myPage.MyPageProfileView;
import to.valreza.android.ui.setting.SettingMenuView;

/**
 * Because the class is abstract, it is never created with new; an instance only comes from the
 * static factories below, and what they return is a subclass built for the inflated layout.
 */
public abstract class FragmentMyPageCelebBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView banners;
    @NonNull
    public final AppCompatImageView creatorAdminArrowIcon;
    @NonNull
    public final ConstraintLayout creatorAdminLayout;
    @NonNull
    public final ProgressBar creatorAdminProgressBar;
    @NonNull
    public final AppCompatTextView creatorAdminTitle;
    @NonNull
    public final AppCompatTextView creatorDailyRevenueRangeDescription;
    @NonNull
    public final MaterialButton creatorDailyRevenueRangeMenuOpenButton;
    @NonNull
    public final AppCompatTextView creatorDailyRevenueSum;
    @NonNull
    public final FrameLayout emailVerificationLayout;
    @NonNull
    public final MaterialButton emailVerificationLayoutCloseButton;
    @NonNull
    public final FrameLayout emailVerificationLayoutIcon;
    @NonNull
    public final AppCompatTextView emailVerificationLayoutTitle;
    @NonNull
    public final SettingMenuView fanRankLayout;
    @NonNull
    public final AppCompatImageView followersArrowIcon;
    @NonNull
    public final ConstraintLayout followersLayout;
    @NonNull
    public final AppCompatImageView followingsArrowIcon;
    @NonNull
    public final ConstraintLayout followingsLayout;
    @NonNull
    public final SettingMenuView helpCenterLayout;
    @NonNull
    public final SettingMenuView inconvenienceReportLayout;
    @NonNull
    public final SettingMenuView membershipManagementLayout;
    @NonNull
    public final AppCompatImageView newSettingAlert;
    @NonNull
    public final AppCompatImageView paymentManagementArrowIcon;
    @NonNull
    public final AppCompatTextView paymentManagementHearts;
    @NonNull
    public final ConstraintLayout paymentManagementLayout;
    @NonNull
    public final ConstraintLayout pendingWithdrawLayout;
    @NonNull
    public final AppCompatImageView pendingWithdrawableArrow;
    @NonNull
    public final AppCompatTextView pendingWithdrawableBalance;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final AppCompatImageView profileLayoutArrowIcon;
    @NonNull
    public final TextView profileLayoutDesc;
    @NonNull
    public final TextView profileLayoutTitle;
    @NonNull
    public final SettingMenuView purchasedItemsLayout;
    @NonNull
    public final LineChart revenueChart;
    @NonNull
    public final View revenueChartDivider;
    @NonNull
    public final AppCompatTextView revenueChartEmptyDescription;
    @NonNull
    public final AppCompatImageView revenueChartEmptyIcon;
    @NonNull
    public final MaterialButton revenueLayoutToggleButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SettingMenuView subscribersLayout;
    @NonNull
    public final SettingMenuView subscriptionLayout;
    @NonNull
    public final MaterialButton toolBarSettingButton;
    @NonNull
    public final MaterialButton toolBarShareButton;
    @NonNull
    public final AppCompatImageView totalWithdrawableArrow;
    @NonNull
    public final AppCompatTextView totalWithdrawableBalance;
    @NonNull
    public final SettingMenuView userGuideLayout;
    @NonNull
    public final AppCompatImageView verifiedIcon;
    @NonNull
    public final SettingMenuView vipManagementLayout;
    @NonNull
    public final AppCompatTextView walletHearts;
    @NonNull
    public final AppCompatImageView walletHeartsArrowIcon;
    @NonNull
    public final ConstraintLayout walletHeartsLayout;
    @NonNull
    public final ConstraintLayout withdrawLayout;
    @NonNull
    public final MyPageProfileView userProfile;
    @NonNull
    public final AppCompatTextView username;
    @NonNull
    public final AppCompatTextView greetings;
    @NonNull
    public final AppCompatTextView subscribers;
    @NonNull
    public final AppCompatTextView followers;
    @NonNull
    public final AppCompatTextView followings;
    @NonNull
    public final AppCompatTextView creatorProfit;
    @NonNull
    public final AppCompatTextView creatorWalletAddress;
    @NonNull
    public final AppCompatTextView revenueNoDataMessage;
    @NonNull
    public final MaterialButton dailyRevenueMenuOpenButton;
    @NonNull
    public final ProgressBar commonLoadingIndicator;
    /**
     * Read back by getViewModel. Assigning this public field directly skips setViewModel, so
     * whatever the subclass's setter does to update the bound views does not happen.
     */
    @Bindable
    protected MyPageCelebViewModel viewModel;
    /**
     * Read back by getCreatorIntentListener. As with viewModel, writing the field directly
     * bypasses setCreatorIntentListener and the subclass logic behind it.
     */
    @Bindable
    protected MyPageCreatorUiIntentListener creatorIntentListener;

    /**
     * The first three arguments go to ViewDataBinding: the binding component, the root view, and
     * localFieldCount, which sizes the superclass's tracking of observable fields. The view
     * arguments must arrive in exactly this parameter order, because each one is stored unchecked
     * into the field of the same name.
     */
    public FragmentMyPageCelebBinding(Object object, View view, int localFieldCount, ComposeView banners, AppCompatImageView creatorAdminArrowIcon, ConstraintLayout creatorAdminLayout, ProgressBar creatorAdminProgressBar, AppCompatTextView creatorAdminTitle, AppCompatTextView creatorDailyRevenueRangeDescription, MaterialButton creatorDailyRevenueRangeMenuOpenButton, AppCompatTextView creatorDailyRevenueSum, FrameLayout emailVerificationLayout, MaterialButton emailVerificationLayoutCloseButton, FrameLayout emailVerificationLayoutIcon, AppCompatTextView emailVerificationLayoutTitle, SettingMenuView fanRankLayout, AppCompatImageView followersArrowIcon, ConstraintLayout followersLayout, AppCompatImageView followingsArrowIcon, ConstraintLayout followingsLayout, SettingMenuView helpCenterLayout, SettingMenuView inconvenienceReportLayout, SettingMenuView membershipManagementLayout, AppCompatImageView newSettingAlert, AppCompatImageView paymentManagementArrowIcon, AppCompatTextView paymentManagementHearts, ConstraintLayout paymentManagementLayout, ConstraintLayout pendingWithdrawLayout, AppCompatImageView pendingWithdrawableArrow, AppCompatTextView pendingWithdrawableBalance, AppCompatImageView profileImage, ConstraintLayout profileLayout, AppCompatImageView profileLayoutArrowIcon, TextView profileLayoutDesc, TextView profileLayoutTitle, SettingMenuView purchasedItemsLayout, LineChart revenueChart, View revenueChartDivider, AppCompatTextView revenueChartEmptyDescription, AppCompatImageView revenueChartEmptyIcon, MaterialButton revenueLayoutToggleButton, ScrollView scrollView, SettingMenuView subscribersLayout, SettingMenuView subscriptionLayout, MaterialButton toolBarSettingButton, MaterialButton toolBarShareButton, AppCompatImageView totalWithdrawableArrow, AppCompatTextView totalWithdrawableBalance, SettingMenuView userGuideLayout, AppCompatImageView verifiedIcon, SettingMenuView vipManagementLayout, AppCompatTextView walletHearts, AppCompatImageView walletHeartsArrowIcon, ConstraintLayout walletHeartsLayout, ConstraintLayout withdrawLayout, MyPageProfileView userProfile, AppCompatTextView username, AppCompatTextView greetings, AppCompatTextView subscribers, AppCompatTextView followers, AppCompatTextView followings, AppCompatTextView creatorProfit, AppCompatTextView creatorWalletAddress, AppCompatTextView revenueNoDataMessage, MaterialButton dailyRevenueMenuOpenButton, ProgressBar commonLoadingIndicator) {
        super(object, view, localFieldCount);
        this.banners = banners;
        this.creatorAdminArrowIcon = creatorAdminArrowIcon;
        this.creatorAdminLayout = creatorAdminLayout;
        this.creatorAdminProgressBar = creatorAdminProgressBar;
        this.creatorAdminTitle = creatorAdminTitle;
        this.creatorDailyRevenueRangeDescription = creatorDailyRevenueRangeDescription;
        this.creatorDailyRevenueRangeMenuOpenButton = creatorDailyRevenueRangeMenuOpenButton;
        this.creatorDailyRevenueSum = creatorDailyRevenueSum;
        this.emailVerificationLayout = emailVerificationLayout;
        this.emailVerificationLayoutCloseButton = emailVerificationLayoutCloseButton;
        this.emailVerificationLayoutIcon = emailVerificationLayoutIcon;
        this.emailVerificationLayoutTitle = emailVerificationLayoutTitle;
        this.fanRankLayout = fanRankLayout;
        this.followersArrowIcon = followersArrowIcon;
        this.followersLayout = followersLayout;
        this.followingsArrowIcon = followingsArrowIcon;
        this.followingsLayout = followingsLayout;
        this.helpCenterLayout = helpCenterLayout;
        this.inconvenienceReportLayout = inconvenienceReportLayout;
        this.membershipManagementLayout = membershipManagementLayout;
        this.newSettingAlert = newSettingAlert;
        this.paymentManagementArrowIcon = paymentManagementArrowIcon;
        this.paymentManagementHearts = paymentManagementHearts;
        this.paymentManagementLayout = paymentManagementLayout;
        this.pendingWithdrawLayout = pendingWithdrawLayout;
        this.pendingWithdrawableArrow = pendingWithdrawableArrow;
        this.pendingWithdrawableBalance = pendingWithdrawableBalance;
        this.profileImage = profileImage;
        this.profileLayout = profileLayout;
        this.profileLayoutArrowIcon = profileLayoutArrowIcon;
        this.profileLayoutDesc = profileLayoutDesc;
        this.profileLayoutTitle = profileLayoutTitle;
        this.purchasedItemsLayout = purchasedItemsLayout;
        this.revenueChart = revenueChart;
        this.revenueChartDivider = revenueChartDivider;
        this.revenueChartEmptyDescription = revenueChartEmptyDescription;
        this.revenueChartEmptyIcon = revenueChartEmptyIcon;
        this.revenueLayoutToggleButton = revenueLayoutToggleButton;
        this.scrollView = scrollView;
        this.subscribersLayout = subscribersLayout;
        this.subscriptionLayout = subscriptionLayout;
        this.toolBarSettingButton = toolBarSettingButton;
        this.toolBarShareButton = toolBarShareButton;
        this.totalWithdrawableArrow = totalWithdrawableArrow;
        this.totalWithdrawableBalance = totalWithdrawableBalance;
        this.userGuideLayout = userGuideLayout;
        this.verifiedIcon = verifiedIcon;
        this.vipManagementLayout = vipManagementLayout;
        this.walletHearts = walletHearts;
        this.walletHeartsArrowIcon = walletHeartsArrowIcon;
        this.walletHeartsLayout = walletHeartsLayout;
        this.withdrawLayout = withdrawLayout;
        this.userProfile = userProfile;
        this.username = username;
        this.greetings = greetings;
        this.subscribers = subscribers;
        this.followers = followers;
        this.followings = followings;
        this.creatorProfit = creatorProfit;
        this.creatorWalletAddress = creatorWalletAddress;
        this.revenueNoDataMessage = revenueNoDataMessage;
        this.dailyRevenueMenuOpenButton = dailyRevenueMenuOpenButton;
        this.commonLoadingIndicator = commonLoadingIndicator;
    }

    /**
     * Wraps a view already inflated from fragment_my_page_celeb. It passes the component
     * DataBindingUtil holds as default, which is null unless one was registered with
     * setDefaultComponent.
     */
    public static FragmentMyPageCelebBinding bindView(@NonNull View view) {
        return FragmentMyPageCelebBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed so the library can create the subclass matching this layout, so the
     * view must be the root of that layout. The object argument is used as the
     * DataBindingComponent, and null means none.
     */
    @Deprecated
    public static FragmentMyPageCelebBinding bindViewWithComponent(@NonNull View view, @Nullable Object object) {
        return (FragmentMyPageCelebBinding)ViewDataBinding.bind(object, view, R.layout.fragment_my_page_celeb);
    }

    /**
     * Produces a fresh, detached hierarchy. It goes through inflateWithComponent with no parent
     * and attachToRoot false, so the root gets no layout params from a parent, and the caller must
     * add it to a container itself.
     */
    @NonNull
    public static FragmentMyPageCelebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentMyPageCelebBinding.inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like LayoutInflater.inflate. With attachToRoot true, the new hierarchy is also added
     * to viewGroup. With false, viewGroup only supplies the layout params for the root, which is
     * the form a fragment's onCreateView needs when the fragment manager adds the view.
     */
    @NonNull
    public static FragmentMyPageCelebBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return FragmentMyPageCelebBinding.inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The full form that the non-deprecated inflateWithRoot reaches with the default component.
     * The object argument becomes the DataBindingComponent handed to the subclass's constructor.
     */
    @Deprecated
    @NonNull
    public static FragmentMyPageCelebBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        return (FragmentMyPageCelebBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_page_celeb, viewGroup, attachToRoot, object);
    }

    /**
     * Same as inflateWithRootAndComponent with no parent and attachToRoot false. The plain inflate
     * method reaches this one with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentMyPageCelebBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        return (FragmentMyPageCelebBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_page_celeb, null, false, object);
    }

    /**
     * Null until a listener is supplied through setCreatorIntentListener or the public field.
     */
    @Nullable
    public MyPageCreatorUiIntentListener getCreatorIntentListener() {
        return this.creatorIntentListener;
    }

    /**
     * Null until a view model is supplied through setViewModel or the public field.
     */
    @Nullable
    public MyPageCelebViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implemented by the concrete subclass for this layout. Null is accepted and clears the
     * listener the bound views use.
     */
    public abstract void setCreatorIntentListener(@Nullable MyPageCreatorUiIntentListener listener);

    /**
     * Implemented by the concrete subclass. Null is accepted and clears the view model, so
     * expressions reading it see no data.
     */
    public abstract void setViewModel(@Nullable MyPageCelebViewModel viewModel);
}
