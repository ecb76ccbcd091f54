/*
 * Binds the views of a merge layout for a video chat item: a purchase group, an upload-info stub,
 * a rounded wrapper, a duration label, a VideoView and its thumbnail. A merge layout has no root
 * of its own, so inflateView inflates its children straight into the given parent and then binds
 * that parent. As a result, getRoot returns the host parent rather than a view from the layout.
 * bindView looks up each child in a fixed order and stops at the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import to.valreza.android.R;

/**
 * A view binding class for the layout resource: {@code R.layout.merge_chat_item_video}.
 */
public final class ChatItemVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout purchaseGroup;

    @NonNull
    public final ViewStub uploadInfoStub;

    @NonNull
    public final RoundableLayout videoConstraintWrap;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView videoViewThumbnail;

    /**
     * Holds whatever container was passed to bindView; for this merge layout that is the host
     * parent, and no cast is applied to it.
     */
    @NonNull
    public final View rootView_;

    public ChatItemVideoBinding(@NonNull View rootView, @NonNull ConstraintLayout purchaseGroup,
            @NonNull ViewStub uploadInfoStub, @NonNull RoundableLayout videoConstraintWrap,
            @NonNull TextView videoDuration, @NonNull VideoView videoView,
            @NonNull ImageView videoViewThumbnail) {
        this.rootView_ = rootView;
        this.purchaseGroup = purchaseGroup;
        this.uploadInfoStub = uploadInfoStub;
        this.videoConstraintWrap = videoConstraintWrap;
        this.videoDuration = videoDuration;
        this.videoView = videoView;
        this.videoViewThumbnail = videoViewThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView_;
    }

    @NonNull
    public static ChatItemVideoBinding bindView(@NonNull View rootView) {

            int id;
            // Labeled block: each failed lookup stores its id and breaks out, so the code after
            // the block runs only when a view is missing and reports just the first one in lookup
            // order. For example, if both videoView and videoViewThumbnail are absent, the message
            // names videoView.
            missingId: {
                ConstraintLayout purchaseGroup = ViewBindings.findChildViewById(rootView, R.id.purchaseGroup);
                if (purchaseGroup == null) {
                    id = R.id.purchaseGroup;
                    break missingId;
                }
                ViewStub uploadInfoStub = ViewBindings.findChildViewById(rootView, R.id.uploadInfoStub);
                if (uploadInfoStub == null) {
                    id = R.id.uploadInfoStub;
                    break missingId;
                }
                RoundableLayout videoConstraintWrap = ViewBindings.findChildViewById(rootView, R.id.videoConstraintWrap);
                if (videoConstraintWrap == null) {
                    id = R.id.videoConstraintWrap;
                    break missingId;
                }
                TextView videoDuration = ViewBindings.findChildViewById(rootView, R.id.videoDuration);
                if (videoDuration == null) {
                    id = R.id.videoDuration;
                    break missingId;
                }
                VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
                if (videoView == null) {
                    id = R.id.videoView;
                    break missingId;
                }
                ImageView videoViewThumbnail = ViewBindings.findChildViewById(rootView, R.id.videoViewThumbnail);
                if (videoViewThumbnail == null) {
                    id = R.id.videoViewThumbnail;
                    break missingId;
                }
                return new ChatItemVideoBinding(rootView, purchaseGroup, uploadInfoStub,
                        videoConstraintWrap, videoDuration, videoView, videoViewThumbnail);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @NonNull
    public static ChatItemVideoBinding inflateView(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent even though it is annotated NonNull, because a merge layout cannot
        // be inflated without a parent to receive its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to parent, so bindView then finds
        // them by searching parent.
        inflater.inflate(R.layout.merge_chat_item_video, parent);
        return bindView(parent);
    }

}
