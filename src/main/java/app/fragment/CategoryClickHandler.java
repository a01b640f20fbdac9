package app.fragment;

import app.video.list.CategoryAdapter;

import retrofit2.Response;

public class CategoryClickHandler implements CategoryAdapter.CategoryClickListener {
    public final CategoryCallback callback;
    public final Response response;

    public CategoryClickHandler(CategoryCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }
}
