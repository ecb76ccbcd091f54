/*
 * Timing figures of the chat message mapping: one mapping's duration in milliseconds with the size
 * of the message list it mapped, and the maximum, minimum and running average of those figures
 * that LogMappingTimeDelegate keeps and logs when its scope ends.
 */
package message

data class MappingTime(val time: Long, val size: Int)

data class MappingStats(val max: MappingTime, val min: MappingTime, val average: MappingTime)
