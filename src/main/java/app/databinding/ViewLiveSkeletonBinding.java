/*
 * Gives typed access to the placeholder views of a skeleton layout: a ConstraintLayout root
 * holding five guidelines and thirteen plain views, grouped under toolbar, info, input and chat
 * list prefixes. Every reference is resolved once in bindView and then kept in final fields, so
 * callers read them without further lookups. inflateView and inflateViewWithParent inflate the
 * layout and delegate to bindView. bindView either returns a fully populated binding or throws
 * when any child id is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * A view binding class for the layout resource: {@code R.layout.view_live_skeleton}.
 */
public final class ViewLiveSkeletonBinding implements ViewBinding {

    /**
     * Guideline fields are typed as Guideline, so a view of another type under that id fails with
     * ClassCastException at its assignment in bindView rather than coming back as null.
     */
    @NonNull
    public final Guideline chatListLayoutTopGuideline;

    @NonNull
    public final Guideline infoLayoutTopGuideline;

    /**
     * The placeholder views are held only as plain View, so any widget type placed under these ids
     * binds without a narrowing cast.
     */
    @NonNull
    public final View infoView01;

    @NonNull
    public final View infoView02;

    @NonNull
    public final Guideline inputLayoutTopGuideline;

    @NonNull
    public final View inputView01;

    @NonNull
    public final View inputView02;

    @NonNull
    public final View inputView03;

    @NonNull
    public final Guideline toolbarLayoutBottomGuideline;

    @NonNull
    public final Guideline toolbarLayoutTopGuideline;

    @NonNull
    public final View toolbarProfileView;

    @NonNull
    public final View toolbarView01;

    @NonNull
    public final View toolbarView02;

    @NonNull
    public final View toolbarView03;

    @NonNull
    public final View toolbarView04;

    @NonNull
    public final View toolbarView05;

    @NonNull
    public final View toolbarView06;

    @NonNull
    public final View toolbarView07;

    /**
     * This is the same object bindView received, cast to ConstraintLayout; getRoot returns it with
     * that narrower type.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes references that are already resolved and performs no checks, so building a binding
     * directly skips the missing-view checks that bindView performs.
     */
    public ViewLiveSkeletonBinding(@NonNull ConstraintLayout root,
            @NonNull Guideline chatListLayoutTopGuideline, @NonNull Guideline infoLayoutTopGuideline,
            @NonNull View infoView01, @NonNull View infoView02,
            @NonNull Guideline inputLayoutTopGuideline, @NonNull View inputView01,
            @NonNull View inputView02, @NonNull View inputView03,
            @NonNull Guideline toolbarLayoutBottomGuideline, @NonNull Guideline toolbarLayoutTopGuideline,
            @NonNull View toolbarProfileView, @NonNull View toolbarView01,
            @NonNull View toolbarView02, @NonNull View toolbarView03,
            @NonNull View toolbarView04, @NonNull View toolbarView05,
            @NonNull View toolbarView06, @NonNull View toolbarView07) {
        // All fields are final and set once here, so a binding never changes which views it refers
        // to.
        this.root = root;
        this.chatListLayoutTopGuideline = chatListLayoutTopGuideline;
        this.infoLayoutTopGuideline = infoLayoutTopGuideline;
        this.infoView01 = infoView01;
        this.infoView02 = infoView02;
        this.inputLayoutTopGuideline = inputLayoutTopGuideline;
        this.inputView01 = inputView01;
        this.inputView02 = inputView02;
        this.inputView03 = inputView03;
        this.toolbarLayoutBottomGuideline = toolbarLayoutBottomGuideline;
        this.toolbarLayoutTopGuideline = toolbarLayoutTopGuideline;
        this.toolbarProfileView = toolbarProfileView;
        this.toolbarView01 = toolbarView01;
        this.toolbarView02 = toolbarView02;
        this.toolbarView03 = toolbarView03;
        this.toolbarView04 = toolbarView04;
        this.toolbarView05 = toolbarView05;
        this.toolbarView06 = toolbarView06;
        this.toolbarView07 = toolbarView07;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Overrides ViewBinding.getRoot with a ConstraintLayout return type, so callers need no
        // cast.
        return root;
    }

    /**
     * Resolves eighteen children one after another, each searched for beneath rootView, and builds
     * the binding only after all of them are found.
     */
    @NonNull
    public static ViewLiveSkeletonBinding bindView(@NonNull View rootView) {

            int id;
            // Every failed lookup sets id and breaks out of this block, so the throw below is
            // reached only when a view is missing and names the first missing one in the listed
            // order. For example, with toolbarView03 and toolbarView07 both absent, the message
            // names toolbarView03.
            missingId: {
                Guideline chatListLayoutTopGuideline = ViewBindings.findChildViewById(rootView, R.id.chatListLayoutTopGuideline);
                if (chatListLayoutTopGuideline == null) {
                    id = R.id.chatListLayoutTopGuideline;
                    break missingId;
                }
                Guideline infoLayoutTopGuideline = ViewBindings.findChildViewById(rootView, R.id.infoLayoutTopGuideline);
                if (infoLayoutTopGuideline == null) {
                    id = R.id.infoLayoutTopGuideline;
                    break missingId;
                }
                View infoView01 = ViewBindings.findChildViewById(rootView, R.id.infoView01);
                if (infoView01 == null) {
                    id = R.id.infoView01;
                    break missingId;
                }
                View infoView02 = ViewBindings.findChildViewById(rootView, R.id.infoView02);
                if (infoView02 == null) {
                    id = R.id.infoView02;
                    break missingId;
                }
                Guideline inputLayoutTopGuideline = ViewBindings.findChildViewById(rootView, R.id.inputLayoutTopGuideline);
                if (inputLayoutTopGuideline == null) {
                    id = R.id.inputLayoutTopGuideline;
                    break missingId;
                }
                View inputView01 = ViewBindings.findChildViewById(rootView, R.id.inputView01);
                if (inputView01 == null) {
                    id = R.id.inputView01;
                    break missingId;
                }
                View inputView02 = ViewBindings.findChildViewById(rootView, R.id.inputView02);
                if (inputView02 == null) {
                    id = R.id.inputView02;
                    break missingId;
                }
                View inputView03 = ViewBindings.findChildViewById(rootView, R.id.inputView03);
                if (inputView03 == null) {
                    id = R.id.inputView03;
                    break missingId;
                }
                Guideline toolbarLayoutBottomGuideline = ViewBindings.findChildViewById(rootView, R.id.toolbarLayoutBottomGuideline);
                if (toolbarLayoutBottomGuideline == null) {
                    id = R.id.toolbarLayoutBottomGuideline;
                    break missingId;
                }
                Guideline toolbarLayoutTopGuideline = ViewBindings.findChildViewById(rootView, R.id.toolbarLayoutTopGuideline);
                if (toolbarLayoutTopGuideline == null) {
                    id = R.id.toolbarLayoutTopGuideline;
                    break missingId;
                }
                View toolbarProfileView = ViewBindings.findChildViewById(rootView, R.id.toolbarProfileView);
                if (toolbarProfileView == null) {
                    id = R.id.toolbarProfileView;
                    break missingId;
                }
                View toolbarView01 = ViewBindings.findChildViewById(rootView, R.id.toolbarView01);
                if (toolbarView01 == null) {
                    id = R.id.toolbarView01;
                    break missingId;
                }
                View toolbarView02 = ViewBindings.findChildViewById(rootView, R.id.toolbarView02);
                if (toolbarView02 == null) {
                    id = R.id.toolbarView02;
                    break missingId;
                }
                View toolbarView03 = ViewBindings.findChildViewById(rootView, R.id.toolbarView03);
                if (toolbarView03 == null) {
                    id = R.id.toolbarView03;
                    break missingId;
                }
                View toolbarView04 = ViewBindings.findChildViewById(rootView, R.id.toolbarView04);
                if (toolbarView04 == null) {
                    id = R.id.toolbarView04;
                    break missingId;
                }
                View toolbarView05 = ViewBindings.findChildViewById(rootView, R.id.toolbarView05);
                if (toolbarView05 == null) {
                    id = R.id.toolbarView05;
                    break missingId;
                }
                View toolbarView06 = ViewBindings.findChildViewById(rootView, R.id.toolbarView06);
                if (toolbarView06 == null) {
                    id = R.id.toolbarView06;
                    break missingId;
                }
                View toolbarView07 = ViewBindings.findChildViewById(rootView, R.id.toolbarView07);
                if (toolbarView07 == null) {
                    id = R.id.toolbarView07;
                    break missingId;
                }
                // Reached only when all eighteen lookups succeeded; rootView is cast here, so a
                // root that is not a ConstraintLayout still throws ClassCastException even though
                // every child was found.
                return new ViewLiveSkeletonBinding((ConstraintLayout) rootView, chatListLayoutTopGuideline,
                        infoLayoutTopGuideline, infoView01, infoView02, inputLayoutTopGuideline,
                        inputView01, inputView02, inputView03, toolbarLayoutBottomGuideline,
                        toolbarLayoutTopGuideline, toolbarProfileView, toolbarView01,
                        toolbarView02, toolbarView03, toolbarView04, toolbarView05, toolbarView06,
                        toolbarView07);
            }
            // getResourceName expands the numeric id into its full package:type/name form for the
            // message; the exception is a NullPointerException even though no null is
            // dereferenced.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @NonNull
    public static ViewLiveSkeletonBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container until a
        // caller adds it somewhere.
        return inflateViewWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewLiveSkeletonBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, and the view is added by hand
        // afterwards; this way bindView always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.view_live_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the lookups see the same subtree whether or not the
        // view already sits in a parent.
        return bindView(root);
    }

}
