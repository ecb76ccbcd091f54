/*
 * Data-binding adapters that let layout XML set view colours, sizes, images, HTML text, tags,
 * visibility and selection through custom attributes. Colour attributes take resource ids and
 * resolve them against the view's context, image attributes load drawables through Glide, and the
 * constraint helpers act only when the view sits in a ConstraintLayout or carries its layout
 * params.
 */
@file:JvmName("BindingAdaptersKt")

package to.valreza.android.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import app.ui.mention.MentionAutoCompleteTextView
import tag.TagItem
import to.valreza.android.component.TextArea

@BindingAdapter("backgroundColor")
fun View.setBindingBackgroundColor(@ColorRes color: Int) {
    this.setBackgroundColor(this.context.getColor(color))
}

@BindingAdapter("dimensionRatio")
fun View.setDimensionRatio(ratio: String?) {
    // Does nothing when the parent is not a ConstraintLayout or no ratio is given, so the
    // attribute is harmless elsewhere.
    val parent = this.parent as? ConstraintLayout
    if (null == parent) return
    if (null == ratio) return
    // The ratio goes through a fresh ConstraintSet on the parent, keyed by this view's id.
    val set = ConstraintSet()
    set.clone(parent)
    set.setDimensionRatio(this.id, ratio)
    set.applyTo(parent)
}

@BindingAdapter("dynamicIcon")
fun MaterialButton.setDynamicIcon(@DrawableRes res: Int) {
    this.setIconResource(res)
}

@BindingAdapter("layout_constraintHeight_max")
fun View.setMaxHeight(maxHeight: Int) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.matchConstraintMaxHeight = maxHeight
        // Reassigning layoutParams makes the view request a new layout so the change shows.
        this.layoutParams = it
    }
}

@BindingAdapter("layoutHeight")
fun View.setLayoutHeight(height: Float) {
    val existingLayoutParams = this.layoutParams
    // The float is truncated toward zero, so 120.7 gives a height of 120 pixels.
    existingLayoutParams.height = height.toInt()
    this.layoutParams = existingLayoutParams
}

@BindingAdapter("android:src")
fun ImageView.setImageResourceWithGlide(@DrawableRes res: Int){
    Glide.with(this.context) // 创建了一个加载图片的实例
        .load(res) // 传入图片资源 id
        .into(this) // 展示的控件
}

@BindingAdapter("android:src")
fun AppCompatImageView.setAppCompatImageResource(@DrawableRes res: Int){
    Glide.with(this.context) // 创建了一个加载图片的实例
        .load(res) // 传入图片资源 id
        .into(this) // 展示的控件
}

@BindingAdapter("textColor")
fun TextView.setTextColorRes(@ColorRes color: Int){
    this.setTextColor(this.context.getColor(color))
}

@BindingAdapter("textFromHtml")
fun TextView.setTextFromHtml(html: String) {
    // Legacy mode separates block elements with blank lines; images in the markup come from
    // getHtmlImageGetter for this view, and no tag handler is passed.
    this.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, this.getHtmlImageGetter(), null)
}

@BindingAdapter("app:label", "app:tag")
fun TextArea.setLabelAndTagOnTextArea(label: String?, tag: String?) {
    setLabelAndTag(label, tag)
}

@BindingAdapter("app:label", "app:tag")
fun MentionAutoCompleteTextView.setLabelAndTagList(label: String?, tag: String?) {
    // Both label and tag are required; if either is null, setTags is never called.
    if (null == label || null == tag) return
    // The pair is wrapped as one anonymous TagItem and passed as a one-element list.
    this.setTags(ArrayList<TagItem>().apply {
        this.add(object : TagItem {
            override val tag: String = tag
            override val label: String = label
        })
    })
}

@BindingAdapter("isVisible")
fun setVisibleFlag(view: View, isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:selected")
fun setSelectedFlag(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("imageSrc")
fun ImageView.setImageSrc(@DrawableRes res: Int) {
    setImageResource(res)
}

@BindingAdapter("buttonIcon")
fun MaterialButton.setButtonIcon(@DrawableRes res: Int) {
    setIconResource(res)
}

@BindingAdapter("bindText")
fun TextView.bindText(text: String?) {
    this.text = text
}
