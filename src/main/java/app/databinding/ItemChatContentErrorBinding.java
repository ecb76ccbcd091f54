/*
 * Wraps an inflated chat error item whose root is a LinearLayout and holds no child views; getRoot
 * is its only access to views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import to.valreza.android.R;

public final class ItemChatContentErrorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemChatContentErrorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds to an already inflated root view.
     *
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemChatContentErrorBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a NullPointerException naming rootView.
        // A root of another type fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemChatContentErrorBinding((LinearLayout) rootView);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemChatContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent.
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
    public static ItemChatContentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_chat_content_error, parent, false);
        // The layout is always inflated with attachToParent false, so inflate returns the item
        // root rather than parent and bind receives the right view. When attachToParent is true,
        // parent must not be null, because the view is then added to it by hand.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
