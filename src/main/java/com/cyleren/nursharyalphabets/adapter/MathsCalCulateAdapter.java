package com.cyleren.nursharyalphabets.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyleren.nursharyalphabets.MathsCalculateActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Math;

import java.util.ArrayList;

/**
 * Pager adapter for the arithmetic quiz: the question in its colour and four options. The correct
 * answer holds the number of the right option, "1" to "4", as in BigSmallAdapter's non-count mode.
 */
public class MathsCalCulateAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<Math> imageArray = new ArrayList<Math>();
    private LayoutInflater inflater;
    /**
     * One player shared by every page and option, released before the next sound.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * The page layout; MathsAdapter's has no fourth option.
     */
    protected int layout = R.layout.item_maths_calculate;

    public MathsCalCulateAdapter(Activity activity, ArrayList<Math> imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    @Override
    public int getCount() {
        return imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(layout, container, false);
        Math math = imageArray.get(position);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");

        TextView txtQuestion = viewLayout.findViewById(R.id.txtQuestion);
        txtQuestion.setText(math.getQuestion());
        txtQuestion.setTextColor(Color.parseColor(math.getColorCode()));
        txtQuestion.setTypeface(font);

        setOption(viewLayout.findViewById(R.id.txtView1), math.getAns1(), "1", position, font);
        setOption(viewLayout.findViewById(R.id.txtView2), math.getAns2(), "2", position, font);
        setOption(viewLayout.findViewById(R.id.txtView3), math.getAns3(), "3", position, font);
        TextView txtView4 = viewLayout.findViewById(R.id.txtView4);
        if (txtView4 != null) {
            setOption(txtView4, math.getAns4(), "4", position, font);
        }

        container.addView(viewLayout);

        return viewLayout;
    }

    /**
     * Shows an option; a tap plays yes and moves to the next page when its number is the correct
     * answer, else plays no.
     */
    private void setOption(TextView txtView, String answer, final String option, final int position, Typeface font) {
        txtView.setText(answer);
        txtView.setTypeface(font);
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (imageArray.get(position).getCorrectAns().equals(option)) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                    mediaPlayer.start();
                    getViewPager().setCurrentItem(position + 1);
                } else {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * The pager that a right answer moves on.
     */
    protected ViewPager getViewPager() {
        return MathsCalculateActivity.viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
