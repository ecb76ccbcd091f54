/*
 * Exposes typed references to the views of the post editor home screen. These cover the content
 * text field, the media, link and audio type selectors, the link preview with its loading and
 * invalid-link views, and the audio preview with its toggle and duration. They also cover the post
 * and text access settings, the reservation settings, the upload list and the toolbar. Two
 * bindable view models share the screen: a PostEditorViewModel, and a PostEditorHomeViewModel held
 * under the name postEditorStateViewModel. Each has its own getter and abstract setter. Instances
 * come from static factories that either inflate fragment_post_editor_home or attach to a view
 * tree already built from it. The plain factories fill in the default binding component and
 * forward to their deprecated twins.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorHomeViewModel;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;

public abstract class FragmentPostEditorHomeBinding extends ViewDataBinding {

    /**
     * All view fields are final and set once by the constructor, so a reference taken from the
     * binding stays valid for as long as the binding does.
     */
    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * The audio preview is made of several independent fields: a delete button, a duration button,
     * a toggle button, a thumbnail image and a thumbnail button, all inside audioPreviewLayout.
     */
    @NonNull
    public final MaterialButton audioDeleteButton;

    /**
     * audioPreviewDuration is a MaterialButton, not a TextView, so only button APIs apply to it.
     */
    @NonNull
    public final MaterialButton audioPreviewDuration;

    @NonNull
    public final ConstraintLayout audioPreviewLayout;

    @NonNull
    public final MaterialButton audioPreviewToggleButton;

    @NonNull
    public final AppCompatImageView audioThumbnail;

    @NonNull
    public final MaterialButton audioThumbnailButton;

    @NonNull
    public final TextView clickToPlayLabel;

    @NonNull
    public final EditText contentEditText;

    /**
     * The link area has three distinct views, invalidLinkLayout, linkPreviewLayout and
     * linkProgressBar. The binding exposes each on its own, and no field here ties them together.
     */
    @NonNull
    public final ConstraintLayout invalidLinkLayout;

    @NonNull
    public final TextView linkAddress;

    /**
     * The link preview offers separate delete, edit and play buttons, each its own MaterialButton
     * field.
     */
    @NonNull
    public final MaterialButton linkDeleteButton;

    @NonNull
    public final MaterialButton linkEditButton;

    @NonNull
    public final MaterialButton linkPlayButton;

    @NonNull
    public final ConstraintLayout linkPreviewLayout;

    @NonNull
    public final ProgressBar linkProgressBar;

    @NonNull
    public final LinearLayoutCompat linkSummary;

    @NonNull
    public final AppCompatImageView linkThumbnail;

    @NonNull
    public final TextView linkTitle;

    @NonNull
    public final ConstraintLayout postAccessConfigLayout;

    @NonNull
    public final TextView postAccessConfigTarget;

    @NonNull
    public final TextView postAccessConfigTitle;

    @NonNull
    public final LinearLayoutCompat postReservationConfigLayout;

    /**
     * Each post type button, for audio, link and media, has its own wrapping LinearLayoutCompat
     * field. This lets a button and its surrounding row be changed independently.
     */
    @NonNull
    public final MaterialButton postTypeAudioButton;

    @NonNull
    public final LinearLayoutCompat postTypeAudioButtonLayout;

    @NonNull
    public final MaterialButton postTypeLinkButton;

    @NonNull
    public final LinearLayoutCompat postTypeLinkButtonLayout;

    @NonNull
    public final MaterialButton postTypeMediaButton;

    @NonNull
    public final LinearLayoutCompat postTypeMediaButtonLayout;

    @NonNull
    public final LinearLayoutCompat postTypeSelectLayout;

    @NonNull
    public final AppCompatImageView profileImage;

    /**
     * rootLayout is a view field like any other here. getRoot() from ViewDataBinding returns the
     * root that was passed to the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This submitButton is a TextView, not a MaterialButton as on the other screens in this
     * package.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * Text access settings are kept separate from post access settings, each with its own layout,
     * title and target fields.
     */
    @NonNull
    public final ConstraintLayout textAccessConfigLayout;

    @NonNull
    public final TextView textAccessConfigTarget;

    @NonNull
    public final TextView textAccessConfigTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView uploadList;

    /**
     * Null until setPostEditorViewModel runs.
     */
    @Bindable
    protected PostEditorViewModel postEditorViewModel;

    /**
     * The field name postEditorStateViewModel does not match its type, PostEditorHomeViewModel.
     * Its getter and setter follow the field name, not the type.
     */
    @Bindable
    protected PostEditorHomeViewModel postEditorStateViewModel;

    /**
     * The first three arguments go to ViewDataBinding. The view arguments must follow exactly the
     * order listed here, because each is stored straight into the matching field without checks.
     */
    public FragmentPostEditorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrowIcon, MaterialButton audioDeleteButton, MaterialButton audioPreviewDuration, ConstraintLayout audioPreviewLayout, MaterialButton audioPreviewToggleButton, AppCompatImageView audioThumbnail, MaterialButton audioThumbnailButton, TextView clickToPlayLabel, EditText contentEditText, ConstraintLayout invalidLinkLayout, TextView linkAddress, MaterialButton linkDeleteButton, MaterialButton linkEditButton, MaterialButton linkPlayButton, ConstraintLayout linkPreviewLayout, ProgressBar linkProgressBar, LinearLayoutCompat linkSummary, AppCompatImageView linkThumbnail, TextView linkTitle, ConstraintLayout postAccessConfigLayout, TextView postAccessConfigTarget, TextView postAccessConfigTitle, LinearLayoutCompat postReservationConfigLayout, MaterialButton postTypeAudioButton, LinearLayoutCompat postTypeAudioButtonLayout, MaterialButton postTypeLinkButton, LinearLayoutCompat postTypeLinkButtonLayout, MaterialButton postTypeMediaButton, LinearLayoutCompat postTypeMediaButtonLayout, LinearLayoutCompat postTypeSelectLayout, AppCompatImageView profileImage, ConstraintLayout rootLayout, TextView submitButton, ConstraintLayout textAccessConfigLayout, TextView textAccessConfigTarget, TextView textAccessConfigTitle, Toolbar toolbar, RecyclerView uploadList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.audioDeleteButton = audioDeleteButton;
        this.audioPreviewDuration = audioPreviewDuration;
        this.audioPreviewLayout = audioPreviewLayout;
        this.audioPreviewToggleButton = audioPreviewToggleButton;
        this.audioThumbnail = audioThumbnail;
        this.audioThumbnailButton = audioThumbnailButton;
        this.clickToPlayLabel = clickToPlayLabel;
        this.contentEditText = contentEditText;
        this.invalidLinkLayout = invalidLinkLayout;
        this.linkAddress = linkAddress;
        this.linkDeleteButton = linkDeleteButton;
        this.linkEditButton = linkEditButton;
        this.linkPlayButton = linkPlayButton;
        this.linkPreviewLayout = linkPreviewLayout;
        this.linkProgressBar = linkProgressBar;
        this.linkSummary = linkSummary;
        this.linkThumbnail = linkThumbnail;
        this.linkTitle = linkTitle;
        this.postAccessConfigLayout = postAccessConfigLayout;
        this.postAccessConfigTarget = postAccessConfigTarget;
        this.postAccessConfigTitle = postAccessConfigTitle;
        this.postReservationConfigLayout = postReservationConfigLayout;
        this.postTypeAudioButton = postTypeAudioButton;
        this.postTypeAudioButtonLayout = postTypeAudioButtonLayout;
        this.postTypeLinkButton = postTypeLinkButton;
        this.postTypeLinkButtonLayout = postTypeLinkButtonLayout;
        this.postTypeMediaButton = postTypeMediaButton;
        this.postTypeMediaButtonLayout = postTypeMediaButtonLayout;
        this.postTypeSelectLayout = postTypeSelectLayout;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.textAccessConfigLayout = textAccessConfigLayout;
        this.textAccessConfigTarget = textAccessConfigTarget;
        this.textAccessConfigTitle = textAccessConfigTitle;
        this.toolbar = toolbar;
        this.uploadList = uploadList;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root to a container.
     */
    @NonNull
    public static FragmentPostEditorHomeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostEditorHomeBinding inflateLayout(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentPostEditorHomeBinding>inflateInternal(inflater, R.layout.fragment_post_editor_home, null, false, component);
    }

    /**
     * parent supplies the root's layout params. The root joins parent only when attachToParent is
     * true.
     */
    @NonNull
    public static FragmentPostEditorHomeBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostEditorHomeBinding inflateLayoutIntoWithComponent(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentPostEditorHomeBinding>inflateInternal(inflater, R.layout.fragment_post_editor_home, parent, attachToParent, component);
    }

    /**
     * Expects a view tree already inflated from fragment_post_editor_home rather than inflating a
     * new one.
     */
    public static FragmentPostEditorHomeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostEditorHomeBinding bindViewWithComponent(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        return (FragmentPostEditorHomeBinding)bind(component, view, R.layout.fragment_post_editor_home);
    }

    /**
     * Returns null until a PostEditorViewModel has been set.
     */
    @androidx.annotation.Nullable
    public PostEditorViewModel getPostEditorViewModel() {
        return postEditorViewModel;
    }

    public abstract void setPostEditorViewModel(@androidx.annotation.Nullable PostEditorViewModel postEditorViewModel);

    /**
     * Returns null until setPostEditorStateViewModel has been given a value.
     */
    @androidx.annotation.Nullable
    public PostEditorHomeViewModel getPostEditorStateViewModel() {
        return postEditorStateViewModel;
    }

    public abstract void setPostEditorStateViewModel(
            @androidx.annotation.Nullable PostEditorHomeViewModel postEditorStateViewModel);
}
