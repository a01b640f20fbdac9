/*
 * Gson maps a category-list reply onto these fields, reading each from the JSON key named in its
 * annotation: a success flag and a list of categories, each with an id and a name.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("categoryData")
    public List<Category> categories;

    public static class Category {
        @Expose
        @SerializedName("CategoryID")
        public int id;

        @Expose
        @SerializedName("CategoryName")
        public String name;
    }
}
