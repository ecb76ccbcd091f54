/*
 * Room data access for stored ad items: reads all rows or reads by filter or appId, and inserts or
 * deletes rows.
 */
package com.tnkfactory.ad.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.tnkfactory.ad.repository.db.entity.AdItemDto

@Dao
interface AdItemDao {
  @Query("SELECT * FROM adItemDto")
  fun getAll(): List<AdItemDto>

  @Query("SELECT * FROM adItemDto WHERE filterId IN (:filterId)")
  fun loadAllByFilter(filterId: Int): List<AdItemDto>

  /**
   * Returns at most one row, or null when no row matches.
   */
  @Query("SELECT * FROM adItemDto WHERE appId LIKE :appId LIMIT 1")
  fun findByAppId(appId: Long): AdItemDto?

  @Insert
  fun insertAll(vararg users: AdItemDto)

  @Delete
  fun delete(user: AdItemDto)

  /**
   * Removes every row with this appId, not just one.
   */
  @Query("DELETE FROM adItemDto WHERE appId = :appId")
  fun deleteByUserId(appId: Long)
}
