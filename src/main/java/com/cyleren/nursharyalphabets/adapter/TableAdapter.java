/*
 * Binds Category rows to item_table views in a RecyclerView. Each row gets its name, and the type
 * given to the constructor decides whether the details text is shown or its view is taken out of
 * the layout.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Category;

import java.util.ArrayList;

/**
 * Rows of multiplication tables. Type "list" shows one row per range (its name only);
 * "tableDetails" shows each table's heading and its newline-separated rows.
 */
public class TableAdapter extends RecyclerView.Adapter<TableAdapter.MyViewHolder> {

    private ArrayList<Category> moviesList;
    Context context;
    /**
     * Compared with "tableDetails" on every bind. Any other value, including the default "", hides
     * the details, and a null type would throw at equals.
     */
    String type = "";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtDetails;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtDetails = view.findViewById(R.id.txtDetails);
        }
    }

    public TableAdapter(ArrayList<Category> moviesList, Context context, String type) {
        this.moviesList = moviesList;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_table, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are not reused, so a row whose details view was set to GONE is never handed to a
        // row that needs that view visible.
        holder.setIsRecyclable(false);
        Category movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());
        if (type.equals("tableDetails")) {
            // details holds the whole table as one string, and its newlines split it into rows: "2
            // x 1 = 2\n2 x 2 = 4" shows as two lines.
            holder.txtDetails.setText(movie.getDetails());
        } else {
            holder.txtDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
