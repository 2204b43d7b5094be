/*
 * Channel record that is also a Room entity for table tbl_favorite, keyed by its non-null id. Each
 * field but saved_date carries @Expose, and saved_date defaults to -1 until set.
 */
package com.app.solodroidstreamjson.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Entity(tableName = "tbl_favorite")
public class Channel implements Serializable {
    public long saved_date = -1;
    @PrimaryKey
    @NonNull
    @Expose
    public String id = "";
    @Expose
    public String category = "";
    @Expose
    public String title = "";
    @Expose
    public String image = "";
    @Expose
    public String description = "";
    @Expose
    public String streaming_url = "";
    @Expose
    public String user_agent = "";

}
