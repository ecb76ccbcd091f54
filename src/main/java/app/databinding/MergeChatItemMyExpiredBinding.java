/*
 * Binds merge_chat_item_my_expired, a layout whose root LinearLayout is itself the
 * expiredItemGroup, so no child lookup is needed. inflate creates the root detached and adds it to
 * the parent on request. bind then wraps the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import to.valreza.android.R;

public final class MergeChatItemMyExpiredBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout expiredItemGroup;

    public MergeChatItemMyExpiredBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout expiredItemGroup) {
        this.rootView = rootView;
        this.expiredItemGroup = expiredItemGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MergeChatItemMyExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MergeChatItemMyExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.merge_chat_item_my_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MergeChatItemMyExpiredBinding bind(@NonNull View rootView) {
        // A null root is rejected here; otherwise both fields would silently hold null after the
        // casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The group is the root view itself, so rootView and expiredItemGroup always refer to the
        // same object.
        LinearLayout expiredItemGroup = (LinearLayout) rootView;

        return new MergeChatItemMyExpiredBinding((LinearLayout) rootView, expiredItemGroup);
    }
}
