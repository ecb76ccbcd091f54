/*
 * Binds a spinner row for an inconvenience report: a ConstraintLayout root holding title and desc
 * TextViews. bind finds both by id, desc first, and fails on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemInconvenienceReportSpinnerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;

    public ItemInconvenienceReportSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView desc, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.title = title;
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
    public static ItemInconvenienceReportSpinnerBinding bind(@NonNull View rootView) {
        String missingId;
        // A null lookup result aborts with a NullPointerException whose message ends in the
        // resource name of R.id.desc.
        TextView desc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.desc);
        if (desc == null) {
            missingId = rootView.getResources().getResourceName(R.id.desc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The title id comes from a library's R class rather than the app's R, so the row's title
        // view must carry that id for the lookup to succeed.
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(com.appsflyer.R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked; only the two children were verified above.
        return new ItemInconvenienceReportSpinnerBinding((ConstraintLayout) rootView, desc,
                title);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemInconvenienceReportSpinnerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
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
    public static ItemInconvenienceReportSpinnerBinding inflate(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_inconvenience_report_spinner, parent, false);
        // Inflation always passes false, so the returned view is the row root and not parent. If
        // attachToParent is true, parent must not be null for this addView.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
