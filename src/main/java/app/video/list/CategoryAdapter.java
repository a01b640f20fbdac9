/*
 * Shows category titles as rows and marks one of them as selected. Before any tap, row 0 is filled
 * and every other row has a border. A tap goes through CategoryItemClickListener, which writes
 * selectedPosition and hasSelection on this adapter and rebinds every row, so the selection branch
 * in onBindViewHolder then decides the styling. The titles list sets both the row count and the
 * row text; the categories list is stored but not read here.
 */
package app.video.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryResponse;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for category rows; the row count and the row text come from titles ("All", then each
 * category).
 */
public class CategoryAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List<CategoryResponse.Category> categories;
    public ArrayList<String> titles = new ArrayList<>();
    public CategoryClickListener listener;
    public interface CategoryClickListener {
    }
    /**
     * Only meaningful once hasSelection is true; both fields are written by
     * CategoryItemClickListener, not by this class.
     */
    public int selectedPosition;
    public boolean hasSelection = false;

    /**
     * The passed list replaces the empty list created at the field, so later changes to the
     * caller's list show after the next notify.
     */
    public CategoryAdapter(Context context, List<CategoryResponse.Category> categories, ArrayList<String> list, CategoryClickListener listener ) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        this.titles = list;
    }

    @Override
    public int getItemCount() {
        // The count follows titles: "All" first, then one row per category.
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;

        // The typeface is created from assets on every bind, not cached.
        categoryViewHolder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));

        categoryViewHolder.titleView.setText(titles.get(i));

        // The listener captures the bind-time position i, which is also the index into titles.
        categoryViewHolder.itemView.setOnClickListener(new CategoryItemClickListener(categoryViewHolder,i,listener));

        // Default styling: before any tap, only row 0 gets the filled background and dark text.
        if (i == 0) {
            categoryViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.main_bg_color));
            categoryViewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.cat_item_fill_rounded_layout1));
        } else {
            categoryViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            categoryViewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.cat_item_border1));
        }
        // After the first tap, the selected row is filled and all others, row 0 included, get the
        // border; e.g. tapping row 2 fills row 2 and turns row 0 back to the bordered style.
        if (this.hasSelection) {
            if (this.selectedPosition == i) {
                categoryViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.main_bg_color));
                categoryViewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.cat_item_fill_rounded_layout1));
                return;
            }
            categoryViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            categoryViewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.cat_item_border1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the outer adapter so CategoryItemClickListener can reach the selection fields
         * and notify from a holder alone.
         */
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public RelativeLayout container;
        public TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.rlout_rounded_layout);
            this.titleView = view.findViewById(R.id.txt_category_name);
        }
    }
}
