/*
 * Holds the views of a layout for choosing text access in the post editor, plus a bindable
 * PostEditorViewModel. The views are a done button, a toolbar with a title, and a public and an
 * unlocked access option, each with a layout, an icon and a title. Every static inflate and bind
 * method ends in the base class with R.layout.fragment_post_editor_text_access_config. The object
 * that comes back is a subclass that supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;

public abstract class PostEditorTextAccessConfigBinding extends ViewDataBinding {

    @NonNull
    public final TextView doneButton;
    @NonNull
    public final ImageView publicAccessButtonIcon;
    @NonNull
    public final ConstraintLayout publicAccessButtonLayout;
    @NonNull
    public final TextView publicAccessButtonTitle;
    @NonNull
    public final ConstraintLayout publicAccessLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView unlockedAccessButtonIcon;
    @NonNull
    public final ConstraintLayout unlockedAccessButtonLayout;
    @NonNull
    public final TextView unlockedAccessButtonTitle;
    @NonNull
    public final ConstraintLayout unlockedAccessLayout;

    /**
     * Nothing in this class writes it; getViewModel returns it as it stands, so it stays null
     * until set through a subclass.
     */
    @androidx.databinding.Bindable
    protected PostEditorViewModel viewModel;

    /**
     * The views arrive already found and cast. _localFieldCount goes straight to ViewDataBinding
     * and sizes how many observed fields a subclass can register.
     */
    public PostEditorTextAccessConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView doneButton, ImageView publicAccessButtonIcon
        , ConstraintLayout publicAccessButtonLayout, TextView publicAccessButtonTitle
        , ConstraintLayout publicAccessLayout, Toolbar toolbar, TextView toolbarTitle
        , ImageView unlockedAccessButtonIcon, ConstraintLayout unlockedAccessButtonLayout
        , TextView unlockedAccessButtonTitle, ConstraintLayout unlockedAccessLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.publicAccessButtonIcon = publicAccessButtonIcon;
        this.publicAccessButtonLayout = publicAccessButtonLayout;
        this.publicAccessButtonTitle = publicAccessButtonTitle;
        this.publicAccessLayout = publicAccessLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.unlockedAccessButtonIcon = unlockedAccessButtonIcon;
        this.unlockedAccessButtonLayout = unlockedAccessButtonLayout;
        this.unlockedAccessButtonTitle = unlockedAccessButtonTitle;
        this.unlockedAccessLayout = unlockedAccessLayout;
    }

    /**
     * Declared without a body; the instance returned by inflate or bind supplies it.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PostEditorViewModel ViewModel);

    @androidx.annotation.Nullable
    public PostEditorViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, root
     * only lends layout parameters and the new view is not added to it.
     */
    @NonNull
    public static PostEditorTextAccessConfigBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostEditorTextAccessConfigBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<PostEditorTextAccessConfigBinding>inflateInternal(inflater, R.layout.fragment_post_editor_text_access_config, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated detached, as with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static PostEditorTextAccessConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostEditorTextAccessConfigBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<PostEditorTextAccessConfigBinding>inflateInternal(inflater, R.layout.fragment_post_editor_text_access_config, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one. The cast
     * relies on the base class returning a binding of this type for this layout.
     */
    public static PostEditorTextAccessConfigBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostEditorTextAccessConfigBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (PostEditorTextAccessConfigBinding)bind(component, view, R.layout.fragment_post_editor_text_access_config);
    }
}
