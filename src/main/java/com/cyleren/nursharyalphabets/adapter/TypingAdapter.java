/*
 * Binds the keyboard's Alphabet items to item_typing cells in a RecyclerView. Each bind sets the
 * key's name, the typing font from assets and the key's own colour.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Alphabet;

import java.util.ArrayList;

/**
 * Keys of the on-screen keyboard: each shows its name in its own colour, in the typing font.
 * Taps are handled by the activity's RecyclerTouchListener.
 */
public class TypingAdapter extends RecyclerView.Adapter<TypingAdapter.MyViewHolder> {

    /**
     * Held by reference, so the key count is the list's size at the moment RecyclerView asks.
     */
    private ArrayList<Alphabet> moviesList;
    Context context;

    public TypingAdapter(ArrayList<Alphabet> moviesList, Context context) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_typing, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The holder is kept out of reuse, so the font and colour set below stay with the key they
        // were set for.
        holder.setIsRecyclable(false);
        Alphabet movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());
        // The font file is loaded from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/typing.ttf");
        holder.txtName.setTypeface(typeFace);
        // Every key needs a colour code that Color.parseColor accepts, such as "#rrggbb". Anything
        // else throws IllegalArgumentException and stops the bind.
        holder.txtName.setTextColor(Color.parseColor(movie.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
