/*
 * Stand-in for the TNK offerwall SDK's stored ad row (table adItemDto), read and written by
 * AdItemDao.
 */
package com.tnkfactory.ad.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdItemDto(
    @PrimaryKey val appId: Long,
    val filterId: Int,
    val title: String,
)
