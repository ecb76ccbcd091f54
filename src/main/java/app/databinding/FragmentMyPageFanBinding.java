/*
 * Declares the typed view fields and factory methods for the fan my-page layout,
 * R.layout.fragment_my_page_fan, and leaves setViewModel to a subclass. All inflate overloads end
 * in ViewDataBinding.inflateInternal with the default binding component. bind returns the binding
 * for a view already inflated from that layout. The constructor takes the views in alphabetical
 * order of field name and stores each one unchanged, so a subclass must pass them in exactly that
 * order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.myPage.MyPageFanViewModel;
import to.valreza.android.ui.setting.SettingMenuView;

public abstract class FragmentMyPageFanBinding extends ViewDataBinding {
    @NonNull
    public final SettingMenuView achievementLayout;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final View badgeTip;

    @NonNull
    public final FrameLayout emailVerificationLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailVerificationLayoutCloseButton;

    @NonNull
    public final FrameLayout emailVerificationLayoutIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailVerificationLayoutTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView followingsArrowIcon;

    @NonNull
    public final ConstraintLayout followingsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView heartIcon;

    @NonNull
    public final SettingMenuView helpCenterLayout;

    @NonNull
    public final SettingMenuView inconvenienceReportLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myPageName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView myPageProfileImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myPageUsername;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView newSettingAlert;

    @NonNull
    public final SettingMenuView paymentManagementLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton profileEditButton;

    @NonNull
    public final SettingMenuView purchasedItemsLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SettingMenuView subscriptionLayout;

    @NonNull
    public final SettingMenuView switchToCelebLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton toolBarSettingButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView walletHearts;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView walletHeartsArrowIcon;

    @NonNull
    public final ConstraintLayout walletHeartsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView walletHeartsTitle;

    /**
     * Bindable, so a change to it can be announced through notifyPropertyChanged. It is null until
     * a view model is assigned, and getViewModel returns it as is.
     */
    @androidx.databinding.Bindable
    public MyPageFanViewModel mViewModel;

    /**
     * The local field count comes from the concrete subclass. Swapping two arguments of the same
     * type, such as two SettingMenuView rows, would compile but wire the wrong view to the field,
     * since types alone do not catch the mistake.
     */
    public FragmentMyPageFanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SettingMenuView achievementLayout
        , ConstraintLayout badgeLayout
        , View badgeTip
        , FrameLayout emailVerificationLayout
        , com.google.android.material.button.MaterialButton emailVerificationLayoutCloseButton
        , FrameLayout emailVerificationLayoutIcon
        , androidx.appcompat.widget.AppCompatTextView emailVerificationLayoutTitle
        , androidx.appcompat.widget.AppCompatImageView followingsArrowIcon
        , ConstraintLayout followingsLayout
        , androidx.appcompat.widget.AppCompatImageView heartIcon
        , SettingMenuView helpCenterLayout
        , SettingMenuView inconvenienceReportLayout
        , androidx.appcompat.widget.AppCompatTextView myPageName
        , androidx.appcompat.widget.AppCompatImageView myPageProfileImage
        , androidx.appcompat.widget.AppCompatTextView myPageUsername
        , androidx.appcompat.widget.AppCompatImageView newSettingAlert
        , SettingMenuView paymentManagementLayout
        , com.google.android.material.button.MaterialButton profileEditButton
        , SettingMenuView purchasedItemsLayout
        , ScrollView scrollView
        , SettingMenuView subscriptionLayout
        , SettingMenuView switchToCelebLayout
        , com.google.android.material.button.MaterialButton toolBarSettingButton
        , androidx.appcompat.widget.AppCompatTextView walletHearts
        , androidx.appcompat.widget.AppCompatImageView walletHeartsArrowIcon
        , ConstraintLayout walletHeartsLayout
        , androidx.appcompat.widget.AppCompatTextView walletHeartsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achievementLayout = achievementLayout;
        this.badgeLayout = badgeLayout;
        this.badgeTip = badgeTip;
        this.emailVerificationLayout = emailVerificationLayout;
        this.emailVerificationLayoutCloseButton = emailVerificationLayoutCloseButton;
        this.emailVerificationLayoutIcon = emailVerificationLayoutIcon;
        this.emailVerificationLayoutTitle = emailVerificationLayoutTitle;
        this.followingsArrowIcon = followingsArrowIcon;
        this.followingsLayout = followingsLayout;
        this.heartIcon = heartIcon;
        this.helpCenterLayout = helpCenterLayout;
        this.inconvenienceReportLayout = inconvenienceReportLayout;
        this.myPageName = myPageName;
        this.myPageProfileImage = myPageProfileImage;
        this.myPageUsername = myPageUsername;
        this.newSettingAlert = newSettingAlert;
        this.paymentManagementLayout = paymentManagementLayout;
        this.profileEditButton = profileEditButton;
        this.purchasedItemsLayout = purchasedItemsLayout;
        this.scrollView = scrollView;
        this.subscriptionLayout = subscriptionLayout;
        this.switchToCelebLayout = switchToCelebLayout;
        this.toolBarSettingButton = toolBarSettingButton;
        this.walletHearts = walletHearts;
        this.walletHeartsArrowIcon = walletHeartsArrowIcon;
        this.walletHeartsLayout = walletHeartsLayout;
        this.walletHeartsTitle = walletHeartsTitle;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and how its views
     * are refreshed.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable MyPageFanViewModel viewModel);

    /**
     * Inflates with no parent and the default component. This matches calling the three-argument
     * overload with null and false.
     */
    @NonNull
    public static FragmentMyPageFanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component. When attachToRoot is true, the inflated tree is added
     * to root; when it is false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentMyPageFanBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of inflateInternal is cast, so the layout id must produce a
     * FragmentMyPageFanBinding. The non-deprecated overloads reach this path through
     * DataBindingUtil.getDefaultComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentMyPageFanBinding inflateWithComponent(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object componentRef) {
        return (FragmentMyPageFanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page_fan, root, attachToRoot, componentRef);
    }

    /**
     * Same as the four-argument form with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static FragmentMyPageFanBinding inflateWithComponent(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object componentRef) {
        return (FragmentMyPageFanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page_fan, null, false, componentRef);
    }

    /**
     * For a view already inflated from fragment_my_page_fan. It returns the binding for that view,
     * using the default component.
     */
    public static FragmentMyPageFanBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view belongs to fragment_my_page_fan. A view from another layout yields
     * a different binding type or none.
     */
    @Deprecated
    public static FragmentMyPageFanBinding bindWithComponent(@NonNull View view, @androidx.annotation.Nullable Object componentRef) {
        return (FragmentMyPageFanBinding)ViewDataBinding.bind(componentRef, view, R.layout.fragment_my_page_fan);
    }

    @androidx.annotation.Nullable
    public MyPageFanViewModel getViewModel() {
        return mViewModel;
    }
}
