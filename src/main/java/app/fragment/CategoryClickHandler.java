/*
 * Holds the category callback, and through it HomeFragment, together with the category response,
 * so the video callbacks can reach the fragment as wrapper.callback.homeFragment.
 */
package app.fragment;

import app.model.CategoryResponse;
import app.video.list.CategoryAdapter;

import retrofit2.Response;

public class CategoryClickHandler implements CategoryAdapter.CategoryClickListener {
    public final CategoryCallback callback;
    public final Response<CategoryResponse> response;

    public CategoryClickHandler(CategoryCallback callback, Response<CategoryResponse> response) {
        this.callback = callback;
        this.response = response;
    }
}
