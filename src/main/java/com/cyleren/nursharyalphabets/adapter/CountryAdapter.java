/*
 * Lists countries in a RecyclerView, showing each one's English name and a flag image that Glide
 * loads from a URL built from the country id. Tapping a row opens CountryDetailsActivity with that
 * id passed as a string extra. The filter matches the query against both the local and the English
 * name of every country in the full list. publishResults then replaces the shown list and redraws
 * it, and an empty query restores the full list.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyleren.nursharyalphabets.CountryDetailsActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> implements Filterable {

    /**
     * The list currently shown, which is replaced by each published filter result.
     */
    private List<Country> moviesList;
     Context context;
    /**
     * The unfiltered source. The constructor points it at the same list object as moviesList.
     */
    private ArrayList<Country> mArrayList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        ImageView imgView;
        public TextView txtId;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgView = view.findViewById(R.id.imgView);
            txtId = view.findViewById(R.id.txtId);

        }
    }


    public CountryAdapter(ArrayList<Country> moviesList, Context context) {
        this.moviesList = moviesList;
        this.context = context;
        mArrayList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.medi_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Country movie = moviesList.get(position);
        holder.txtName.setText(movie.getNameEng());
        // The URL ends in the id plus ".png", so id 12 loads "12.png". The loading drawable shows
        // until the image arrives, and the image is center-cropped into the view.
        Glide.with(context)
                .load("https://cdn.example/assets/images/country/" + movie.getId() + ".png")
                .centerCrop()
                .placeholder(R.drawable.loading)
                .into(holder.imgView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, CountryDetailsActivity.class);
                // Concatenating with an empty string turns the id into text, so 12 is passed as
                // "12" and the details screen must read it as a String extra.
                i.putExtra("id", ""+movie.getId());
                context.startActivity(i);

            }
        });

    }


    @Override
    public int getItemCount() {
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
                ArrayList<Country> found;
                // An empty query hands back the full list itself rather than a copy.
                if (charString.isEmpty()) {

                    found = mArrayList;
                } else {

                    ArrayList<Country> filteredList = new ArrayList<>();

                    for (Country country :mArrayList) {

                        // Names and query are lower-cased before matching. A hit on either the
                        // local or the English name keeps the country.
                        if (country.getName().toLowerCase().contains(charString.toLowerCase()) || country.getNameEng().toLowerCase().contains(charString.toLowerCase()) ) {

                            // Each country is added at most once, even when both names match.
                            filteredList.add(country);
                        }
                    }

                    found = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the main thread, and the cast relies on performFiltering always
                // storing an ArrayList of Country.
                moviesList = (ArrayList<Country>) filterResults.values;
                // The whole list is redrawn because the filter does not track which rows changed.
                notifyDataSetChanged();
            }
        };
    }
}
