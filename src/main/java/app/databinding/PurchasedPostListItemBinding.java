/*
 * Fills a purchased pay post list row from a PurchasedPayPostListItem: several text views get
 * author and post values, and one view's visibility is toggled. setItem stores the item, marks it
 * dirty and requests a rebind; executeBindings later snapshots the dirty bits, reads the author
 * and post fields, and writes them to the views. mDirtyFlags is shared between these paths and is
 * accessed under the object's lock. Bit 0x1 means the item changed and 0x2 means everything must
 * be redone, so both are tested together with the mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import to.valreza.android.R;
import to.valreza.android.model.Post;
import to.valreza.android.model.Profile;
import to.valreza.android.model.PurchasedPayPostListItem;

public class PurchasedPostListItemBinding extends ItemPurchasedPayPostListBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; it is filled by the static block at the end.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchasedPostListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 10 slots, which the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PurchasedPostListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Tags on these views are cleared once the views are captured in the array.
        this.authorName.setTag(null);
        this.content.setTag(null);
        this.likedCount.setTag(null);
        // Slot 0 is the row's root ConstraintLayout; it is stored here because the superclass
        // constructor is not given it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyCount.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first executeBindings fills every view, even before
        // any setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier item bit collapses into the full-rebind
                // bit 0x2, which the 0x3 mask still treats as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled; any other id returns false so the caller learns the
        // variable was not accepted.
        if (20 == variableId) {
            setItem((PurchasedPayPostListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PurchasedPayPostListItem item) {
        // The field is written before the lock; the flag set under the lock is what makes
        // executeBindings pick the new item up.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 20, the same id that setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem arriving during binding sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPostContentVisibility = 0;
        boolean itemPostContentNotEmpty = false;
        java.lang.String itemAuthorName = null;
        java.lang.String itemPostContent = null;
        boolean itemPostIsNotDeleted = false;
        java.lang.String itemPostLikeCountString = null;
        PurchasedPayPostListItem item = mItem;
        java.lang.String itemPostReplyCountString = null;

        // Runs when the item changed or everything was invalidated. A null item or null post
        // leaves itemPostIsDeleted false, so the row is treated as not deleted.
        if ((dirtyFlags & 0x3L) != 0) {
                Profile itemAuthor = null;
                Post itemPost = null;
                boolean itemPostIsDeleted = false;

                if (item != null) {
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.post
                    itemPost = item.getPost();
                }

                if (itemAuthor != null) {
                    // read item.author.name
                    itemAuthorName = itemAuthor.getName();
                }
                if (itemPost != null) {
                    // read item.post.deleted
                    itemPostIsDeleted = itemPost.isDeleted();
                    // read item.post.content
                    itemPostContent = itemPost.getContent();
                    // read item.post.likeCountString
                    itemPostLikeCountString = itemPost.getLikeCountString();
                    // read item.post.replyCountString
                    itemPostReplyCountString = itemPost.getReplyCountString();
                }

                itemPostIsNotDeleted = !itemPostIsDeleted;
            // Bits 0x4 and 0x8 are set only in the local copy to record which branch applies; 0x8
            // (not deleted) gates the content check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPostIsNotDeleted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the content is only inspected when the post is not deleted
        if ((dirtyFlags & 0x8L) != 0) {
                java.lang.String itemPostContentTrim = null;

                // Whitespace-only content counts as empty: content "  hi " trims to "hi" with
                // length 2, giving true, while "   " trims to length 0, giving false.
                if (itemPostContent != null) {
                    // read item.post.content.trim()
                    itemPostContentTrim = itemPostContent.trim();
                }

                // read item.post.content.trim().length() > 0
                itemPostContentNotEmpty = (itemPostContentTrim != null ? itemPostContentTrim.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A deleted post forces false whatever its content; 0x10 and 0x20 then record the
                // chosen branch in the local copy.
                boolean itemPostContentVisible = itemPostIsNotDeleted ? itemPostContentNotEmpty : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPostContentVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
                itemPostContentVisibility = (itemPostContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each value stays null when the item, author or post is missing, and that null is
            // what the view receives.
            TextViewBindingAdapter.setText(this.authorName, itemAuthorName);
            this.content.setVisibility(itemPostContentVisibility);
            TextViewBindingAdapter.setText(this.content, itemPostContent);
            // likedCount receives the like count string and replyCount the reply count
            // string, exactly as read above.
            TextViewBindingAdapter.setText(this.likedCount, itemPostLikeCountString);
            TextViewBindingAdapter.setText(this.replyCount, itemPostReplyCountString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    static {
        // Slots 5 to 9 are resolved by these ids; the constructor casts them to the image, layout
        // and container types it expects.
        sViewsWithIds.put(R.id.authorLayout, 5);
        sViewsWithIds.put(R.id.AuthorProfileImage, 6);
        sViewsWithIds.put(R.id.creatorBadge, 7);
        sViewsWithIds.put(R.id.postInfoLayout, 8);
        sViewsWithIds.put(R.id.thumbnailImage, 9);
    }
}
