/*
 * Defines the achievement ranges, each holding a lowercase string value.
 */
package to.valreza.android.api.model

public enum class MyAchievementRangeType(
  public val value: String,
) {
  WEEKLY("weekly"),
  MONTHLY("monthly"),
  ALL_TIME("alltime"),
}
