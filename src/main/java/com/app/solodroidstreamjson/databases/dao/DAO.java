/*
 * Room queries for the favorites table, keyed by channel id.
 */
package com.app.solodroidstreamjson.databases.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.solodroidstreamjson.models.Channel;

import java.util.List;

@Dao
public interface DAO {

    /**
     * Saving an id that is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(Channel channel);

    @Query("DELETE FROM tbl_favorite WHERE id = :id")
    void deleteFavorite(String id);

    /**
     * Returns null when the id is not a favorite.
     */
    @Query("SELECT * FROM tbl_favorite WHERE id = :id LIMIT 1")
    Channel getFavorite(String id);

    /**
     * Newest saved first.
     */
    @Query("SELECT * FROM tbl_favorite ORDER BY saved_date DESC")
    List<Channel> getAllFavorite();

}
