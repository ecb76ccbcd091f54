/*
 * Declares the abstract binding for the activity_profile_fan_rank layout: it holds the layout's
 * views as final fields and the bindable FanRankViewModel, while a concrete subclass supplies
 * setFanRankViewModel and the view lookup. Every static inflate and bind method ends in
 * inflateInternal or bind with that layout id, and the overloads differ only in parent, attach
 * flag and binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ProfileFanRankBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView topPagerTabView;
    @NonNull
    public final ImageView profileBackgroundImage;
    @NonNull
    public final TextView profileDisplayNameText;
    @NonNull
    public final Toolbar profileFanRankToolbar;
    @NonNull
    public final ImageView profileImageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout misaToTabLayout;
    @NonNull
    public final ViewPager2 misaToViewPager;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView profileUsernameText;

    @Bindable
    protected to.valreza.android.ui.fanRank.FanRankViewModel fanRankViewModel;

    /**
     * Views arrive in the subclass's argument order, and several parameter names differ from their
     * fields: profileBackground goes to profileBackgroundImage, tabLayoutForMisaTo to
     * misaToTabLayout and viewPagerForMisaTo to misaToViewPager, so callers must match positions,
     * not names.
     */
    public ProfileFanRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView cvTopPagerTab,
                                    ImageView profileBackground, TextView profileDisplaynameText, Toolbar profileFanRankToolbar,
                                    ImageView profileImage, TextView profileUsernameText, TabLayout tabLayout, TabLayout tabLayoutForMisaTo
            , ViewPager2 viewPager, ViewPager2 viewPagerForMisaTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topPagerTabView = cvTopPagerTab;
        this.profileBackgroundImage = profileBackground;
        this.profileDisplayNameText = profileDisplaynameText;
        this.profileFanRankToolbar = profileFanRankToolbar;
        this.profileImageView = profileImage;
        this.profileUsernameText = profileUsernameText;
        this.tabLayout = tabLayout;
        this.misaToTabLayout = tabLayoutForMisaTo;
        this.viewPager = viewPager;
        this.misaToViewPager = viewPagerForMisaTo;
    }

    public abstract void setFanRankViewModel(@Nullable to.valreza.android.ui.fanRank.FanRankViewModel FanRankViewModel);

    @Nullable
    public to.valreza.android.ui.fanRank.FanRankViewModel getFanRankViewModel() {
        // Returns null until a view model has been set.
        return fanRankViewModel;
    }

    @NonNull
    public static ProfileFanRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileFanRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container supplies layout
        // parameters for the root view.
        return ViewDataBinding.<ProfileFanRankBinding>inflateInternal(inflater, to.valreza.android.R.layout.activity_profile_fan_rank, null, false, component);
    }

    @NonNull
    public static ProfileFanRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // When attachToRoot is true the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileFanRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileFanRankBinding>inflateInternal(inflater, to.valreza.android.R.layout.activity_profile_fan_rank, root, attachToRoot, component);
    }

    public static ProfileFanRankBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_profile_fan_rank, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFanRankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileFanRankBinding)bind(component, view, to.valreza.android.R.layout.activity_profile_fan_rank);
    }
}
