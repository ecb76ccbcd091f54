/*
 * Abstract binding for the album preview layout (R.layout.item_album): the album's cover image,
 * its label and name texts and the frame around the image, plus three bindable values, the Album
 * item, a visible flag and a label string. Getters read the fields; the setters are abstract so
 * MediaPreviewBinding can flag each change and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.media3.Album;

public abstract class PreviewBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final FrameLayout imageFrame;

    @Bindable
    public Album item;

    @Bindable
    public boolean visible;

    @Bindable
    public String label;

    public PreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnailView, TextView labelView, TextView nameView, FrameLayout imageFrame) {
        super(_bindingComponent, _root, _localFieldCount);

        this.thumbnailView = thumbnailView;
        this.labelView = labelView;
        this.nameView = nameView;
        this.imageFrame = imageFrame;
    }

    @Nullable
    public Album getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable Album item);

    public boolean isVisible() {
        return this.visible;
    }

    public abstract void setVisible(boolean visible);

    @Nullable
    public String getLabel() {
        return this.label;
    }

    public abstract void setLabel(@Nullable String label);
}
