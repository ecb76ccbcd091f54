/*
 * Pairs the chosen channel list type with its active filter, serializable through Moshi.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedChannelListType(val selected: ChannelListType, val filtered: ChannelListFilterType)
