package app.fragment;

import app.adapter.CategoryAdapter;

import g.n;

public class CategoryClickHandler implements CategoryAdapter.CategoryClickListener {
    public final CategoryCallback callback;
    public final n response;

    public CategoryClickHandler(CategoryCallback callback, n response) {
        this.callback = callback;
        this.response = response;
    }
}
