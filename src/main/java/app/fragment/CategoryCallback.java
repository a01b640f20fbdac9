/*
 * Handles the category list response for HomeFragment. On success it hides the category progress
 * bar, lays the category row out horizontally and attaches a CategoryAdapter. A null body, a
 * success flag other than 1 or a network failure leaves the views untouched, so the progress bar
 * keeps showing.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.video.list.CategoryAdapter;
import app.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryResponse> {
    public final HomeFragment homeFragment;

    public CategoryCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        if (response.body() == null) {
            return;
        }
        if (response.body().success == 1) {

            homeFragment.categoryProgress.setVisibility(View.GONE);
            homeFragment.categoryRecycler.setLayoutManager(new LinearLayoutManager(homeFragment.context, LinearLayoutManager.HORIZONTAL, false));
            // All is added first, so names run one ahead of categories: three categories give All
            // plus three names, four entries in total.
            homeFragment.categoryNames.add("All");
            for (int i = 0; i < response.body().categories.size(); i++) {
                homeFragment.categoryNames.add(response.body().categories.get(i).name);

            }
            CategoryAdapter adapter = new CategoryAdapter(homeFragment.context, response.body().categories, homeFragment.categoryNames, new CategoryClickHandler(this, response));
            homeFragment.categoryRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {

    }
}
