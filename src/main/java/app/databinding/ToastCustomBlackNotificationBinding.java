/*
 * Binds the toast_custom_black_notification layout, a ConstraintLayout root holding one TextView
 * for the message text. inflate builds the tree detached and calls bind. bind finds the text view
 * and throws a NullPointerException naming its ID if it is absent. Otherwise it wraps the cast
 * root and the view in an immutable holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ToastCustomBlackNotificationBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final TextView content;

public ToastCustomBlackNotificationBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView content) {
    this.rootView = rootView;
    this.content = content;
}

@NonNull
public static ToastCustomBlackNotificationBinding bind(@NonNull final View rootView) {
    // With only one required view, the missing-view check is inline rather than in a labelled
    // block.
    final var id = R.id.content;
    final TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToastCustomBlackNotificationBinding((ConstraintLayout) rootView, content);
}

@NonNull
public static ToastCustomBlackNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ToastCustomBlackNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
    // The layout is referenced through the fully qualified app R class, because the R imported at
    // the top is a different class.
    final View root = inflater.inflate(to.valreza.android.R.layout.toast_custom_black_notification, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
