/*
 * Binds a list of Alphabet items to RecyclerView rows, each a single text view that shows the
 * letter in a bundled bold font and the item's own colour. The type string given to the
 * constructor picks the case: only "upper" keeps the name as stored, and any other value
 * lowercases it.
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

@SuppressWarnings("deprecation")
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {

    private ArrayList<Alphabet> moviesList;
    String type = "";
    Context context;

    public AlphabetAdapter(ArrayList<Alphabet> moviesList, Context context, String type) {
        this.moviesList = moviesList;
        this.context = context;
        this.type = type;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alphabets, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows are not recycled, so each bound holder is dropped after use instead of being
        // rebound to another position.
        holder.setIsRecyclable(false);
        Alphabet movie = moviesList.get(position);

        if (type.equals("upper")) {
            holder.txtName.setText(movie.getName());
        } else {
            holder.txtName.setText(movie.getName().toLowerCase());
        }
        // The font is loaded from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/comic_sans_ms_bold.ttf");
        holder.txtName.setTypeface(typeFace);
        // The colour code must be a string that parseColor accepts, such as "#fe0000".
        holder.txtName.setTextColor(Color.parseColor(movie.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtId;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }

}
