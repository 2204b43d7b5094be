/*
 * Serializable category record with an id, a name and an image, all defaulting to "".
 */
package com.app.solodroidstreamjson.models;

import java.io.Serializable;

public class Category implements Serializable {
    public String id = "";
    public String name = "";
    public String image = "";
}
