/*
 * Four plain constants, ALL, VIP, PRIMARY and SUBSCRIBER, with no fields or behavior.
 */
package to.valreza.android.model

enum class ChannelListType {
  ALL,
  VIP,
  PRIMARY,
  SUBSCRIBER,
}
