/*
 * Binds a reply item shown when a reply is not visible: a ConstraintLayout root, a
 * LinearLayoutCompat contentLayout and an AppCompatTextView content. bind requires both children
 * and throws a NullPointerException naming the first missing id. The two inflate methods inflate
 * item_reply_not_visible and always finish through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class ItemReplyNotVisibleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final LinearLayoutCompat contentLayout;

    public ItemReplyNotVisibleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView content,
            @NonNull LinearLayoutCompat contentLayout) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds to an already inflated root view.
     *
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemReplyNotVisibleBinding bind(@NonNull View rootView) {
        String missingId;
        // R here is the imported library R class, so this is that package's content id.
        // contentLayout and the layout resource below use the app's R written out in full.
        AppCompatTextView content = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            missingId = rootView.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // contentLayout is only checked after content. A layout missing both reports only content.
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, to.valreza.android.R.id.contentLayout);
        if (contentLayout == null) {
            missingId = rootView.getResources().getResourceName(to.valreza.android.R.id.contentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked; only the two children have been verified.
        return new ItemReplyNotVisibleBinding((ConstraintLayout) rootView, content, contentLayout);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemReplyNotVisibleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root has no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding, optionally attaching it to {@code parent}.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   The parent that this binding should be inflated into, if {@code attachToParent}
     * is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} argument.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemReplyNotVisibleBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(to.valreza.android.R.layout.item_reply_not_visible, parent, false);
        // Inflation never attaches, so the returned view is the item root that bind expects. With
        // attachToParent true, parent must be non-null for this call.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
