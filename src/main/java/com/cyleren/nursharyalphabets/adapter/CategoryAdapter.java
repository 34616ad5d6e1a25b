/*
 * Lists Category items in a RecyclerView, each row showing a name and a background image from a
 * drawable resource id. Two references are kept: the list currently shown and the full list. The
 * filter builds a result list off the main thread, and publishResults swaps it in as the shown
 * list before redrawing. An empty query restores the full list.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> implements Filterable {

    /**
     * The list that is currently shown, replaced whenever a filter result is published.
     */
    private ArrayList<Category> moviesList;
     Context context;
    /**
     * The unfiltered source. The constructor points it at the same list object as moviesList.
     */
    private ArrayList<Category> mArrayList;


    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on report type 1 and all others report 0. onCreateViewHolder
        // ignores the type, so every row uses the same layout.
        if (position % 5 == 0) {
            return 1;
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txtCount;
        public RelativeLayout rlMain;
        public TextView txtId;
        ImageView imgView;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgView = view.findViewById(R.id.imgView);

        }
    }


    public CategoryAdapter(ArrayList<Category> moviesList, Context context) {
        this.moviesList = moviesList;
        this.context = context;
        mArrayList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows bound here are kept out of RecyclerView's reuse pool, so each one keeps its own
        // holder.
        holder.setIsRecyclable(false);
        Category movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());
        // getImgDrawable is used as a drawable resource id and set as the image view's background.
        holder.imgView.setBackground(context.getResources().getDrawable(movie.getImgDrawable()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the shown list, which after filtering may be shorter than the full list.
        return moviesList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // A null query would throw here, since toString is called on it directly.
                String charString = charSequence.toString();

                // The shown list is left alone here, off the main thread, until publishResults.
                ArrayList<Category> found;
                // An empty query hands back the full list itself rather than a copy.
                if (charString.isEmpty()) {

                    found = mArrayList;
                } else {

                    ArrayList<Category> filteredList = new ArrayList<>();

                    for (Category category : mArrayList) {
                    }

                    found = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the main thread and replaces the shown list with the result; the
                // cast relies on performFiltering always storing an ArrayList of Category.
                moviesList = (ArrayList<Category>) filterResults.values;
                // The whole list is redrawn because the filter does not track which rows changed.
                notifyDataSetChanged();
            }
        };
    }
}
