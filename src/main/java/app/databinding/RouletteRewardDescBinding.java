/*
 * Declares the typed view references and the bindable rewardDesc variable for a roulette reward
 * description row, and leaves setRewardDesc to a concrete subclass. The static factories either
 * inflate the item_roulette_reward_list_reward_desc layout or bind an existing view from it. Each
 * overload without a component argument forwards to the one that takes DataBindingUtil's default
 * component, so every path ends in inflateInternal or bind with the same layout id.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RouletteRewardDescBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView chance;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView desc;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView policy;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat policyLayout;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardType;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat titleLayout;

    /**
     * Receives views that the concrete subclass has already located. The base constructor gets the
     * component, the root and the count of observed local fields. The fields are final, so they
     * point at the same views for the binding's whole lifetime.
     */
    public RouletteRewardDescBinding(
        final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount,
        final androidx.appcompat.widget.AppCompatTextView chance,
        final androidx.appcompat.widget.AppCompatTextView desc,
        final androidx.appcompat.widget.AppCompatTextView policy,
        final androidx.appcompat.widget.LinearLayoutCompat policyLayout,
        final androidx.appcompat.widget.AppCompatTextView rewardType,
        final androidx.appcompat.widget.AppCompatTextView title,
        final androidx.appcompat.widget.LinearLayoutCompat titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chance = chance;
        this.desc = desc;
        this.policy = policy;
        this.policyLayout = policyLayout;
        this.rewardType = rewardType;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * Holds the last value passed to setRewardDesc, and getRewardDesc only reads it, so it is null
     * until a subclass setter runs.
     */
    @androidx.databinding.Bindable
    protected to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RewardDesc rewardDesc;

    public abstract void setRewardDesc(@androidx.annotation.Nullable to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RewardDesc rewardDesc);

    @androidx.annotation.Nullable
    public to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RewardDesc getRewardDesc() {
        return rewardDesc;
    }

    @androidx.annotation.NonNull
    public static RouletteRewardDescBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static RouletteRewardDescBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static RouletteRewardDescBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // With attachToRoot false, the root only supplies layout parameters and the caller must
        // add the view itself. The cast holds only when the layout's binding class is this type.
        return (RouletteRewardDescBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.item_roulette_reward_list_reward_desc, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static RouletteRewardDescBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Passes no parent and no attach flag, so the returned root gets no layout parameters from
        // a container.
        return (RouletteRewardDescBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.item_roulette_reward_list_reward_desc, null, false, bindingComponent);
    }


    public static RouletteRewardDescBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static RouletteRewardDescBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The view must have been inflated from item_roulette_reward_list_reward_desc for the cast
        // to this type to hold.
        return (RouletteRewardDescBinding)bind(bindingComponent, view, to.valreza.android.R.layout.item_roulette_reward_list_reward_desc);
    }

}
