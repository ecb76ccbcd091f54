/*
 * Declares the views of a post detail screen and one bindable PostDetailViewModel variable whose
 * setter a concrete subclass supplies. The views are a toolbar, the detail list, and a reply area
 * with a target description, release and submit buttons and an edit text. The static factories
 * inflate or bind activity_post_detail, and the overloads without a component forward to those
 * that take DataBindingUtil's default component.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class PostDetailBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView postDetailList;

    @androidx.annotation.NonNull
    public final android.widget.Button releaseReplyTargetButton;

    @androidx.annotation.NonNull
    public final android.widget.EditText replyEditText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout replyInputLayout;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout replyLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView replyTargetDesc;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout replyTargetLayout;

    @androidx.annotation.NonNull
    public final android.widget.Button submitReplyButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    /**
     * The fields are final and set once from views the subclass has already found, so they never
     * change after construction, even when the view model does.
     */
    public PostDetailBinding(
        final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount,
        final androidx.recyclerview.widget.RecyclerView postDetailList,
        final android.widget.Button releaseReplyTargetButton,
        final android.widget.EditText replyEditText,
        final android.widget.LinearLayout replyInputLayout,
        final android.widget.LinearLayout replyLayout,
        final android.widget.TextView replyTargetDesc,
        final androidx.constraintlayout.widget.ConstraintLayout replyTargetLayout,
        final android.widget.Button submitReplyButton,
        final androidx.appcompat.widget.Toolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postDetailList = postDetailList;
        this.releaseReplyTargetButton = releaseReplyTargetButton;
        this.replyEditText = replyEditText;
        this.replyInputLayout = replyInputLayout;
        this.replyLayout = replyLayout;
        this.replyTargetDesc = replyTargetDesc;
        this.replyTargetLayout = replyTargetLayout;
        this.submitReplyButton = submitReplyButton;
        this.toolBar = toolBar;
    }

    /**
     * Stores only what setViewModel assigns, so getViewModel returns null until a subclass setter
     * has run.
     */
    @androidx.databinding.Bindable
    protected to.valreza.android.ui.feed.PostDetailViewModel viewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.feed.PostDetailViewModel viewModel);

    @androidx.annotation.Nullable
    public to.valreza.android.ui.feed.PostDetailViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static PostDetailBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Forwards with the default component. A non-null root with attachToRoot true adds the
     * inflated screen to that root.
     */
    @androidx.annotation.NonNull
    public static PostDetailBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static PostDetailBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The cast holds only when activity_post_detail's binding class is this type or one of its
        // subclasses.
        return (PostDetailBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_post_detail, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static PostDetailBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Inflates without a parent, so the returned root has no container layout parameters until
        // the caller adds it somewhere.
        return (PostDetailBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_post_detail, null, false, bindingComponent);
    }


    /**
     * The view must have been inflated from activity_post_detail for the returned binding to match
     * it.
     */
    public static PostDetailBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static PostDetailBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        return (PostDetailBinding)bind(bindingComponent, view, to.valreza.android.R.layout.activity_post_detail);
    }

}
