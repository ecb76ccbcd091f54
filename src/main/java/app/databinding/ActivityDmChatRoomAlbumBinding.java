/*
 * Declares the typed view fields and a bindable view model slot for the DM chat room album layout,
 * and leaves setViewModel to subclasses. Every static inflate and bind overload ends in
 * ViewDataBinding's internal inflate or bind for R.layout.activity_dm_chat_room_album, then casts
 * the result. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumViewModel;

public abstract class ActivityDmChatRoomAlbumBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton albumMediaAddButton;
    @NonNull
    public final Button albumMediaAddButtonOnEmptyLayout;
    @NonNull
    public final LinearLayout albumSliderLayout;
    @NonNull
    public final ConstraintLayout dmChatRoomAlbumLoading;
    @NonNull
    public final RecyclerView dmChatRoomAlbumRecyclerview;
    @NonNull
    public final RecyclerView dmChatRoomAlbumRecyclerviewMisaTo;
    @NonNull
    public final LinearLayout dmChatRoomAlbumToolbar;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read through getViewModel. Nothing in this class assigns it, so it stays null until a
     * subclass's setViewModel stores a value.
     */
    @Bindable
    protected DmChatRoomAlbumViewModel viewModel;
    public ActivityDmChatRoomAlbumBinding(Object bindingComponent, View root, int localeFieldCount, MaterialButton albumMediaAddButton, Button albumMediaAddButtonOnEmptyLayout, LinearLayout albumSliderLayout, ConstraintLayout dmChatRoomAlbumLoading, RecyclerView dmChatRoomAlbumRecyclerview, RecyclerView dmChatRoomAlbumRecyclerviewMisaTo, LinearLayout dmChatRoomAlbumToolbar, LinearLayout emptyLayout, ConstraintLayout rootLayout, Toolbar toolbar) {
        // localeFieldCount is passed to the superclass unchanged as the number of observable
        // fields a subclass will track.
        super(bindingComponent, root, localeFieldCount);
        this.albumMediaAddButton = albumMediaAddButton;
        this.albumMediaAddButtonOnEmptyLayout = albumMediaAddButtonOnEmptyLayout;
        this.albumSliderLayout = albumSliderLayout;
        this.dmChatRoomAlbumLoading = dmChatRoomAlbumLoading;
        this.dmChatRoomAlbumRecyclerview = dmChatRoomAlbumRecyclerview;
        this.dmChatRoomAlbumRecyclerviewMisaTo = dmChatRoomAlbumRecyclerviewMisaTo;
        this.dmChatRoomAlbumToolbar = dmChatRoomAlbumToolbar;
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Nullable
    public DmChatRoomAlbumViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the subclass decides how storing a view model marks bindings dirty and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable DmChatRoomAlbumViewModel dmChatRoomAlbumViewModel);

    @NonNull
    public static ActivityDmChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDmChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout is of this type. attachToRoot
        // decides whether the inflated view is added to root.
        return (ActivityDmChatRoomAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dm_chat_room_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDmChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDmChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated with no parent and is not
        // attached.
        return (ActivityDmChatRoomAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dm_chat_room_album, null, false, component);
    }

    public static ActivityDmChatRoomAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDmChatRoomAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that already exists instead of inflating a new one. The cast
        // relies on the same layout check as inflate.
        return (ActivityDmChatRoomAlbumBinding) ViewDataBinding.bind(component, view, R.layout.activity_dm_chat_room_album);
    }
}
