/*
 * Shows one swatch per Rhymes item in a RecyclerView, using the item's name as a color string.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Rhymes;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    /**
     * Each entry's name must be a color string that Color.parseColor accepts.
     */
    private ArrayList<Rhymes> moviesList;
     Context context;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtView;
        LinearLayout llColor;



        public MyViewHolder(View view) {
            super(view);
            txtView =  view.findViewById(R.id.txtView);
            llColor =  view.findViewById(R.id.llColor);

        }
    }


    public ColorAdapter(ArrayList<Rhymes> moviesList, Context context) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_picker, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows bound here are kept out of the reuse pool.
        holder.setIsRecyclable(false);
        Rhymes movie = moviesList.get(position);
        // Example: a name of "#00FF00" paints the swatch green. An unparsable name throws
        // IllegalArgumentException while the row is being bound.
        holder.txtView.setBackgroundColor(Color.parseColor(movie.getName()));

    }


    @Override
    public int getItemCount() {
        // One swatch per list entry.
        return moviesList.size();
    }

}
