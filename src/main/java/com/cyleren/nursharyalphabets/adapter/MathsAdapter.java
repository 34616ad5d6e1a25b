package com.cyleren.nursharyalphabets.adapter;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.cyleren.nursharyalphabets.MathsActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Math;

import java.util.ArrayList;

/**
 * Pager adapter for the maths exam: MathsCalCulateAdapter's pages with three options, "1" to "3",
 * moving MathsActivity's pager on a right answer.
 */
public class MathsAdapter extends MathsCalCulateAdapter {

    public MathsAdapter(Activity activity, ArrayList<Math> imageArray) {
        super(activity, imageArray);
        layout = R.layout.item_maths;
    }

    @Override
    protected ViewPager getViewPager() {
        return MathsActivity.viewPager;
    }
}
