/*
 * Declares the data binding for a purchased pay-post list row: the view references for author,
 * content, counts and thumbnail, plus the bindable PurchasedPayPostListItem behind them. The class
 * is abstract, and a subclass implements setItem and the binding itself. Every inflate and bind
 * overload funnels into ViewDataBinding with the item_purchased_pay_post_list layout id, using
 * DataBindingUtil's default component unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.model.PurchasedPayPostListItem;

public abstract class ItemPurchasedPayPostListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView authorProfileImage;

    @NonNull
    public final ConstraintLayout authorLayout;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView content;

    @NonNull
    public final AppCompatImageView creatorBadge;

    @NonNull
    public final TextView likedCount;

    @NonNull
    public final LinearLayoutCompat postInfoLayout;

    @NonNull
    public final TextView replyCount;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * getItem returns whatever is stored here, which is null if nothing has been assigned.
     */
    @Bindable
    public PurchasedPayPostListItem mItem;

    public ItemPurchasedPayPostListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView authorProfileImage,
            ConstraintLayout authorLayout, TextView authorName, TextView content,
            AppCompatImageView creatorBadge, TextView likedCount,
            LinearLayoutCompat postInfoLayout, TextView replyCount,
            AppCompatImageView thumbnailImage) {
        // The first three arguments go unchanged to ViewDataBinding; the rest are stored as the
        // public view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorProfileImage = authorProfileImage;
        this.authorLayout = authorLayout;
        this.authorName = authorName;
        this.content = content;
        this.creatorBadge = creatorBadge;
        this.likedCount = likedCount;
        this.postInfoLayout = postInfoLayout;
        this.replyCount = replyCount;
        this.thumbnailImage = thumbnailImage;
    }

    public abstract void setItem(@androidx.annotation.Nullable PurchasedPayPostListItem item);

    @androidx.annotation.Nullable
    public PurchasedPayPostListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one with
        // setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates item_purchased_pay_post_list and returns the binding for it, so
        // that layout must produce a binding of this class's type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_purchased_pay_post_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_purchased_pay_post_list, null, false, component);
    }

    public static ItemPurchasedPayPostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPurchasedPayPostListBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding found for this layout id is an
        // ItemPurchasedPayPostListBinding and throws ClassCastException otherwise.
        return (ItemPurchasedPayPostListBinding)bind(component, view, R.layout.item_purchased_pay_post_list);
    }
}
