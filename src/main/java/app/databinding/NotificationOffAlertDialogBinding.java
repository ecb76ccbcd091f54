/*
 * Declares the binding type for the fragment_dialog_notification_off_alert layout. It holds the
 * dialog's views and a bindable NoticeViewModel field, uiEventHandler, and offers inflate and bind
 * factories. A concrete subclass supplies setUiEventHandler and the binding logic. Every factory
 * ends in inflateInternal or the base bind with that one layout id and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.NoticeViewModel;

public abstract class NotificationOffAlertDialogBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected NoticeViewModel uiEventHandler;
    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView notifyIcon;
    @NonNull
    public final LinearLayout bodyLayer;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A subclass passes views in this parameter order, and they are stored under other names:
     * buttonClose becomes closeButton, iconGetNotified notifyIcon, layerBody bodyLayer and
     * layerButton confirmButton.
     */
    public NotificationOffAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonClose, ImageView iconGetNotified, LinearLayout layerBody, TextView layerButton, ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = buttonClose;
        this.notifyIcon = iconGetNotified;
        this.bodyLayer = layerBody;
        this.confirmButton = layerButton;
        this.rootLayout = root;
    }


    /**
     * Implemented by the concrete binding; the getter below only returns the field.
     */
    public abstract void setUiEventHandler(@Nullable NoticeViewModel uiEventHandler);
    @Nullable
    public NoticeViewModel getUiEventHandler() {
        return uiEventHandler;
    }

    /**
     * Uses the default binding component with no parent, so the inflated views are not attached
     * anywhere.
     */
    @NonNull
    public static NotificationOffAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationOffAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationOffAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated views are added to root; both deprecated
        // overloads use the same layout id.
        return (NotificationOffAlertDialogBinding)inflateInternal(inflater, R.layout.fragment_dialog_notification_off_alert, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NotificationOffAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (NotificationOffAlertDialogBinding)inflateInternal(inflater, R.layout.fragment_dialog_notification_off_alert, null, false, bindingComponent);
    }


    /**
     * view must be the root of a fragment_dialog_notification_off_alert layout for the cast to
     * this type to hold.
     */
    public static NotificationOffAlertDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationOffAlertDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (NotificationOffAlertDialogBinding)bind(bindingComponent, view, R.layout.fragment_dialog_notification_off_alert);
    }

}
