/*
 * Wraps the private preference file named setting. The four lists from the JSON file and the
 * search history are kept as JSON text, and getList parses them into a new list on every read.
 * Edits to a returned list therefore last only if they are written back. The user's settings are
 * single booleans and ints with defaults.
 */
package com.app.solodroidstreamjson.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.solodroidstreamjson.models.Apps;
import com.app.solodroidstreamjson.models.Category;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.models.MoreApps;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the lists of the JSON file (as JSON text) and the user's settings.
 */
public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Stores the JSON arrays of the file under their own keys: apps, categories, channels and
     * more_apps.
     */
    public void saveJsonList(String key, String json) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        sharedPreferences.edit().putString(key, json).apply();
    }

    /**
     * Gson needs the full ArrayList<T> type, which is built at runtime here because T is erased. A
     * missing key gives a new empty list instead of null.
     */
    private <T> List<T> getList(String key, Class<T> type) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    public List<Apps> getAppsList() {
        return getList("apps", Apps.class);
    }

    public List<Category> getCategoryList() {
        return getList("categories", Category.class);
    }

    public List<Channel> getPostList() {
        return getList("channels", Channel.class);
    }

    public List<MoreApps> getMoreAppsList() {
        return getList("more_apps", MoreApps.class);
    }

    public void savePostId(String id) {
        sharedPreferences.edit().putString("post_id", id).apply();
    }

    public String getPostId() {
        // Empty when no id has been saved.
        return sharedPreferences.getString("post_id", "");
    }

    /**
     * With nothing stored, the defaults are a light theme, portrait playback and column position
     * 0.
     */
    public boolean getIsDarkTheme() {
        return sharedPreferences.getBoolean("theme", false);
    }

    public void setIsDarkTheme(boolean isDarkTheme) {
        sharedPreferences.edit().putBoolean("theme", isDarkTheme).apply();
    }

    public boolean getIsLandscapeMode() {
        return sharedPreferences.getBoolean("landscape", false);
    }

    public void setIsLandscape(boolean isLandscape) {
        sharedPreferences.edit().putBoolean("landscape", isLandscape).apply();
    }

    /**
     * Column positions count from zero; the channel screens add one to get the grid's column
     * count.
     */
    public int getChannelColumnPosition() {
        return sharedPreferences.getInt("channel_list", 0);
    }

    public int getCategoryColumnPosition() {
        return sharedPreferences.getInt("category_list", 0);
    }

    public List<String> getSearchHistory() {
        return getList("search_history", String.class);
    }

    public void saveSearchHistory(List<String> history) {
        // Stored as a JSON array under search_history, the key that getSearchHistory reads through
        // getList.
        sharedPreferences.edit().putString("search_history", new Gson().toJson(history)).apply();
    }

}
