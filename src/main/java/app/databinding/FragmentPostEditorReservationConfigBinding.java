/*
 * Holds typed references to the views of fragment_post_editor_reservation_config, plus one
 * bindable PostEditorViewModel. The views are two option buttons, each with an icon and a title, a
 * reserved-post layout, and a toolbar. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which builds the
 * concrete subclass and passes the found views to the constructor. The view model starts null and
 * is supplied through the abstract setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;

public abstract class FragmentPostEditorReservationConfigBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton immediatePostButton;
    @NonNull
    public final AppCompatImageView immediatePostIcon;
    @NonNull
    public final AppCompatTextView immediatePostTitle;
    @NonNull
    public final MaterialButton reservedPostButton;
    @NonNull
    public final AppCompatImageView reservedPostIcon;
    @NonNull
    public final LinearLayoutCompat reservedPostLayout;
    @NonNull
    public final AppCompatTextView reservedPostTitle;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read back by getViewModel. Writing the field directly bypasses setViewModel and the subclass
     * logic behind it.
     */
    @Bindable
    protected PostEditorViewModel viewModel;

    /**
     * The views must be passed in parameter order, since each is stored unchecked in the final
     * field of the same name. localFieldCount goes to ViewDataBinding and sizes its tracking of
     * observable fields.
     */
    public FragmentPostEditorReservationConfigBinding(Object object, View view, int localFieldCount, MaterialButton immediatePostButton, AppCompatImageView immediatePostIcon, AppCompatTextView immediatePostTitle, MaterialButton reservedPostButton, AppCompatImageView reservedPostIcon, LinearLayoutCompat reservedPostLayout, AppCompatTextView reservedPostTitle, Toolbar toolbar) {
        super(object, view, localFieldCount);
        this.immediatePostButton = immediatePostButton;
        this.immediatePostIcon = immediatePostIcon;
        this.immediatePostTitle = immediatePostTitle;
        this.reservedPostButton = reservedPostButton;
        this.reservedPostIcon = reservedPostIcon;
        this.reservedPostLayout = reservedPostLayout;
        this.reservedPostTitle = reservedPostTitle;
        this.toolbar = toolbar;
    }

    /**
     * Binds an already inflated root of this layout, using the default component from
     * DataBindingUtil, which is null unless one was registered.
     */
    public static FragmentPostEditorReservationConfigBinding bindView(@NonNull View view) {
        return FragmentPostEditorReservationConfigBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library create the matching subclass, so the view must be the root of
     * this layout. The object argument is used as the DataBindingComponent.
     */
    @Deprecated
    public static FragmentPostEditorReservationConfigBinding bindViewWithComponent(@NonNull View view, @Nullable Object object) {
        return (FragmentPostEditorReservationConfigBinding)ViewDataBinding.bind(object, view, R.layout.fragment_post_editor_reservation_config);
    }

    /**
     * Produces a detached hierarchy with no parent, so the caller must add the root to a
     * container.
     */
    @NonNull
    public static FragmentPostEditorReservationConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentPostEditorReservationConfigBinding.inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, viewGroup only supplies layout params. With true, the root is also
     * added to viewGroup.
     */
    @NonNull
    public static FragmentPostEditorReservationConfigBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return FragmentPostEditorReservationConfigBinding.inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The full form that inflateWithRoot reaches with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentPostEditorReservationConfigBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        return (FragmentPostEditorReservationConfigBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_post_editor_reservation_config, viewGroup, attachToRoot, object);
    }

    /**
     * The plain inflate reaches this one with the default component. The object argument is used
     * as the DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentPostEditorReservationConfigBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        return (FragmentPostEditorReservationConfigBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_post_editor_reservation_config, null, false, object);
    }

    @Nullable
    public PostEditorViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implemented by the concrete subclass. Null is allowed and clears the current view model.
     */
    public abstract void setViewModel(@Nullable PostEditorViewModel viewModel);
}
