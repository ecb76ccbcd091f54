/*
 * Three plain constants, ALL, UNREAD and NOT_REPLIED, with no fields or behavior.
 */
package to.valreza.android.model

enum class ChannelListFilterType {
  ALL,
  UNREAD, NOT_REPLIED
}
