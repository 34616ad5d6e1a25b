/*
 * Supplies ViewPager pages from a list of Week items. instantiateItem inflates item_week and shows
 * the item's image as the picture's background and its name in its colour and the bundled font. It
 * then adds the page to the container and returns the page view as its key. isViewFromObject
 * checks that key by identity, and destroyItem removes the same view when the pager drops the
 * page.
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

import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Week;

import java.util.ArrayList;

/**
 * Pager adapter for days, months and seasons: one page per item with its picture and its name in
 * its colour. The banner lives in the activity's layout, not on the pages.
 */
public class WeekAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<Week> imageArray = new ArrayList<Week>();
    private LayoutInflater inflater;

    public WeekAdapter(Activity activity, ArrayList<Week> imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    @Override
    public int getCount() {
        return imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast needs item_week's root to be a RelativeLayout, and destroyItem relies on the
        // same cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.item_week, container, false);

        ImageView imgView = viewLayout.findViewById(R.id.imgView);
        // The image is set as the background, so it is stretched to the view's size.
        imgView.setBackground(activity.getResources().getDrawable(imageArray.get(position).getImage()));

        TextView txtName = viewLayout.findViewById(R.id.txtName);
        txtName.setText(imageArray.get(position).getName());
        // The colour code must be a form parseColor accepts, such as "#ff0000", or building the
        // page throws.
        txtName.setTextColor(Color.parseColor(imageArray.get(position).getColorCode()));
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");
        txtName.setTypeface(font);

        // The page has to be added here; the pager keeps only the returned key and does not attach
        // the view itself.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
