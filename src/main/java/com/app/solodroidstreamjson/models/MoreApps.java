/*
 * Serializable entry with an id, a title, an image and a url, each defaulting to "".
 */
package com.app.solodroidstreamjson.models;

import java.io.Serializable;

public class MoreApps implements Serializable {
    public String id = "";
    public String title = "";
    public String image = "";
    public String url = "";
}
