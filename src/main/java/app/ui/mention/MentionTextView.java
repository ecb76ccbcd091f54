/*
 * A display TextView that colours its tags. It registers itself as its own TextWatcher in init,
 * and afterTextChanged passes the text, tags and tagTextColor to TagHighlighter whenever at least
 * one tag is set. setTags and setTagTextColor only take effect on the next text change and do not
 * re-colour existing text.
 */
package app.ui.mention;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tag.TagItem;
import util.TagHighlighter;

import java.util.ArrayList;
import java.util.List;

public class MentionTextView
        extends AppCompatTextView
        implements TextWatcher {

    public List<TagItem> tags = new ArrayList<>();
    public int tagTextColor = TagHighlighter.DEFAULT_TAG_COLOR;

    public MentionTextView(Context context) {
        super(context);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (tags.size() > 0) {
            TagHighlighter.highlightTags(getContext(), s, tags, tagTextColor);
        }
    }

    public void setTags(List<? extends TagItem> tagList) {
        // A copy is stored, so the caller can reuse its list.
        this.tags = new ArrayList<>(tagList);
    }

    public void setTagTextColor(int color) {
        this.tagTextColor = color;
    }

    public final void init() {
        // Removing first avoids registering the same watcher twice.
        removeTextChangedListener(this);
        addTextChangedListener(this);
    }
}
