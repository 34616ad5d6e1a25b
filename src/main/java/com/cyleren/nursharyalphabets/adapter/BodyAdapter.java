/*
 * Builds one page per Body item for a ViewPager, picking the layout from the static
 * BodyPartsActivity.from. In "color" mode the page shows a swatch and a name, both tinted with the
 * item's parsed color code. In any other mode it shows the item's image as a background. Both
 * layouts get the name text in a bundled font and load an ad into their adView, so each layout
 * must contain txtName and adView.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyleren.nursharyalphabets.BodyPartsActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Body;

import java.util.ArrayList;

public class BodyAdapter extends PagerAdapter {


    private Activity activity;
    private ArrayList<Body> imageArray = new ArrayList<Body>();
    private LayoutInflater inflater;

    public BodyAdapter(Activity activity, ArrayList<Body> imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    @Override
    public int getCount() {
        return imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Both item_color and item_body must have a RelativeLayout root for this cast and the one
        // in destroyItem to succeed.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = null;

        TextView txtName = null;

        // The mode is read each time a page is created, so a change to the static field only
        // affects pages built afterwards.
        if (BodyPartsActivity.from.equals("color")){
            viewLayout = inflater.inflate(R.layout.item_color, container,
                    false);
            TextView txtColor = viewLayout.findViewById(R.id.txtColor);

            // Color.parseColor takes forms such as "#FF0000" and throws IllegalArgumentException
            // on an unparsable code, which stops the page from being built.
            txtColor.setBackgroundColor(Color.parseColor(imageArray.get(position).getColorCode()));
            txtName =  viewLayout.findViewById(R.id.txtName);
            txtName.setTextColor(Color.parseColor(imageArray.get(position).getColorCode()));


        }else{
            viewLayout = inflater.inflate(R.layout.item_body, container,
                    false);
            ImageView imgView = viewLayout.findViewById(R.id.imgView);
            // getImage is used as a drawable resource id.
            imgView.setBackground(activity.getResources().getDrawable(imageArray.get(position).getImage()));
            txtName =  viewLayout.findViewById(R.id.txtName);
        }


        // txtName is set in both branches, so it is non-null here whenever the layout contains
        // that id.
        txtName.setText(imageArray.get(position).getName());


        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");
        txtName.setTypeface(font);

        // Each page created sends a new ad request for its own AdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = viewLayout.findViewById(R.id.adView);
        adView.loadAd(adRequest);




        // The view is added here because it was inflated without being attached.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }

}
