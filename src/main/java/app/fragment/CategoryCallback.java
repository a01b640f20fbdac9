package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CategoryAdapter;
import app.model.CategoryResponse;

import g.n;

public class CategoryCallback implements g.d_2<CategoryResponse> {
    public final HomeFragment homeFragment;

    public CategoryCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(g.b_2<CategoryResponse> call, n<CategoryResponse> response) {
        if (response.b.success == 1) {

            homeFragment.categoryProgress.setVisibility(View.GONE);
            homeFragment.categoryRecycler.setLayoutManager(new LinearLayoutManager(homeFragment.context, 0, false));
            homeFragment.categoryNames.add("All");
            for (int i = 0; i < response.b.categories.size(); i++) {
                homeFragment.categoryNames.add(response.b.categories.get(i).name);

            }
            CategoryAdapter adapter = new CategoryAdapter(homeFragment.context, response.b.categories, homeFragment.categoryNames, new CategoryClickHandler(this, response));
            homeFragment.categoryRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void a(g.b_2<CategoryResponse> call, Throwable t) {

    }
}
