/*
 * Supplies the ViewPager pages for the number screen, one per Number in imageArray.
 * instantiateItem inflates item_number, fills it from the Number at that position, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it. The mode is read from the static NumberActivity.from each
 * time a page is built, so it must be set before the pager asks for pages.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.nursharyalphabets.NumberActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Number;

import java.util.ArrayList;

/**
 * Pager adapter for the numbers: the digit icon in NumberActivity.from "number", otherwise the
 * Roman numeral in its colour (the digit list's colour code "0" is never parsed), then the picture
 * with the words that the activity speaks, such as "Three Lollipops".
 */
public class NumberAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<Number> imageArray = new ArrayList<Number>();
    private LayoutInflater inflater;

    public NumberAdapter(Activity activity, ArrayList<Number> imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    @Override
    public int getCount() {
        return imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys. The cast needs item_number's root to be a RelativeLayout, and
        // destroyItem makes the same cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.item_number, container, false);
        Number number = imageArray.get(position);
        // The font is loaded from assets once for each page built.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");

        ImageView imgIcon = viewLayout.findViewById(R.id.imgIcon);
        TextView txtRoman = viewLayout.findViewById(R.id.txtRoman);
        // equals is called on from, so a null value would throw here.
        if (NumberActivity.from.equals("number")) {
            imgIcon.setImageResource(number.getIcon());
            txtRoman.setVisibility(View.GONE);
        } else {
            imgIcon.setVisibility(View.GONE);
            txtRoman.setText(number.getRoman());
            // parseColor accepts forms such as "#rrggbb" and throws IllegalArgumentException for
            // anything else; this line runs only outside "number" mode.
            txtRoman.setTextColor(Color.parseColor(number.getColorCode()));
            txtRoman.setTypeface(font);
        }

        ImageView imgView = viewLayout.findViewById(R.id.imgView);
        imgView.setImageResource(number.getImage());
        TextView txtName = viewLayout.findViewById(R.id.txtName);
        // The two parts are joined with one space: "Three" and "Lollipops" give "Three Lollipops".
        txtName.setText(number.getName() + " " + number.getSoundName());
        txtName.setTypeface(font);

        // The page must be attached here; the pager keeps only the returned key.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
