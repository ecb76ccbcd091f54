/*
 * Finds the views of the heads_up_notification_live_call layout by id and keeps direct references
 * to them. The root RelativeLayout serves both as the binding's root and as rlRoot. Callers either
 * inflate the layout through inflate, which then calls bind, or pass an existing root to bind.
 * bind stops at the first view it cannot find and throws, so a returned binding always has every
 * field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadsUpNotificationLiveCallBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAccept;
    @NonNull
    public final ImageView ivHeart;
    @NonNull
    public final ImageView ivReject;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvCallType;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvName;

    public HeadsUpNotificationLiveCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAccept, @NonNull ImageView ivHeart, @NonNull ImageView ivReject, @NonNull RelativeLayout rlRoot, @NonNull TextView tvCallType, @NonNull TextView tvFee, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAccept = ivAccept;
        this.ivHeart = ivHeart;
        this.ivReject = ivReject;
        this.rlRoot = rlRoot;
        this.tvCallType = tvCallType;
        this.tvFee = tvFee;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeadsUpNotificationLiveCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadsUpNotificationLiveCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root instead of
        // the parent, which is what bind needs. The view is then added to the parent by hand.
        // Asking to attach with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.heads_up_notification_live_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadsUpNotificationLiveCallBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still names the missing view
        // for the exception message.
        int id = R.id.iv_accept;
        ImageView ivAccept = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAccept != null) {
            id = R.id.iv_heart;
            ImageView ivHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeart != null) {
                id = R.id.iv_reject;
                ImageView ivReject = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivReject != null) {
                    // The root is itself rlRoot, so it is cast instead of looked up. A root that
                    // is not a RelativeLayout throws a ClassCastException.
                    RelativeLayout rlRoot = (RelativeLayout) rootView;
                    id = R.id.tv_call_type;
                    TextView tvCallType = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCallType != null) {
                        id = R.id.tv_fee;
                        TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFee != null) {
                            id = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                // rlRoot fills both the rootView and the rlRoot parameters.
                                return new HeadsUpNotificationLiveCallBinding(rlRoot, ivAccept, ivHeart, ivReject, rlRoot, tvCallType, tvFee, tvName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of that
        // view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
