/*
 * Binds the animal list to a RecyclerView grid. onCreateViewHolder inflates item_roar and keeps
 * its name and picture views in a holder, and onBindViewHolder fills them from the Rhymes at that
 * position.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Rhymes;

import java.util.ArrayList;

/**
 * Grid of animals: each cell shows the picture and the name. Taps are handled by the activity.
 */
public class RoarAdapter extends RecyclerView.Adapter<RoarAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference, so getItemCount follows its current size.
     */
    private ArrayList<Rhymes> moviesList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        ImageView imgView;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgView = view.findViewById(R.id.imgView);
        }
    }

    public RoarAdapter(ArrayList<Rhymes> moviesList, Context context) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_roar, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Marks the holder as not to be reused, so each bound cell keeps its own view once
        // scrolled away.
        holder.setIsRecyclable(false);
        Rhymes movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());
        // The picture is set as the view's background, which the view stretches to its own bounds.
        holder.imgView.setBackground(context.getResources().getDrawable(movie.getImage()));
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
