/*
 * Gives typed access to the sign-up screen that lists recommended creators, plus one bindable
 * SignUpCreatorRecommendedViewModel. The views are the recommended list, a skip button, a submit
 * button, the layout grouping the buttons, and a top layout exposed as toolbar. Instances come
 * from static factories that inflate fragment_sign_up_creator_recommended or wrap a view tree
 * already built from it. The plain factories supply the default binding component to their
 * deprecated twins.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.SignUpCreatorRecommendedViewModel;

public abstract class FragmentSignUpCreatorRecommendedBinding extends ViewDataBinding {

    /**
     * Like the other view fields, buttonLayout is final and assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final RecyclerView recommendedList;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Although it is named toolbar, this field is a ConstraintLayout, not a Toolbar widget.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @Bindable
    protected SignUpCreatorRecommendedViewModel signUpCreatorRecommendedViewModel;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores the five
     * views in parameter order.
     */
    public FragmentSignUpCreatorRecommendedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout buttonLayout, RecyclerView recommendedList,
            MaterialButton skipButton, MaterialButton submitButton, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.recommendedList = recommendedList;
        this.skipButton = skipButton;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Uses no parent and no attachment, so the caller places the root view.
     */
    @NonNull
    public static FragmentSignUpCreatorRecommendedBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpCreatorRecommendedBinding inflateLayout(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpCreatorRecommendedBinding>inflateInternal(inflater, R.layout.fragment_sign_up_creator_recommended, null, false, component);
    }

    /**
     * parent supplies layout params for the root. The root joins parent only when attachToParent
     * is true.
     */
    @NonNull
    public static FragmentSignUpCreatorRecommendedBinding inflateLayoutInto(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpCreatorRecommendedBinding inflateLayoutIntoWithComponent(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpCreatorRecommendedBinding>inflateInternal(inflater, R.layout.fragment_sign_up_creator_recommended, parent, attachToParent, component);
    }

    /**
     * Expects the root of a view tree already inflated from this layout.
     */
    public static FragmentSignUpCreatorRecommendedBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpCreatorRecommendedBinding bindViewWithComponent(
            @NonNull View view, @androidx.annotation.Nullable Object component) {
        return (FragmentSignUpCreatorRecommendedBinding)bind(component, view, R.layout.fragment_sign_up_creator_recommended);
    }

    /**
     * Returns null if the setter has not yet been given a view model.
     */
    @androidx.annotation.Nullable
    public SignUpCreatorRecommendedViewModel getSignUpCreatorRecommendedViewModel() {
        return signUpCreatorRecommendedViewModel;
    }

    /**
     * Each concrete subclass decides what setting the view model does to the views.
     */
    public abstract void setSignUpCreatorRecommendedViewModel(
            @androidx.annotation.Nullable SignUpCreatorRecommendedViewModel signUpCreatorRecommendedViewModel);
}
