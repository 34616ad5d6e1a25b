/*
 * Builds one quiz page per Math item for a ViewPager, with four answer boxes in a bundled font.
 * Each box gets a click handler that plays a "yes" or "no" sound, and on a right answer it moves
 * the static pager in BigSmallNumberActivity one page forward. The mode string `from` decides how
 * a right answer is judged and how the header looks. In "small" mode the header gets a fixed text.
 * In "count" mode the header is hidden and the page shows as many copies of the item's image as
 * the number in its correct answer. All handlers on all pages share one MediaPlayer field, and
 * each click stops and releases the clip it holds before starting a new one.
 */
package com.cyleren.nursharyalphabets.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.nursharyalphabets.BigSmallNumberActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Math;

import java.util.ArrayList;

public class BigSmallAdapter extends PagerAdapter {


    /**
     * Used to get the inflater, the font assets and the context for each sound clip.
     */
    private Activity activity;
    private ArrayList<Math> imageArray = new ArrayList<Math>();
    private LayoutInflater inflater;
    /**
     * Shared by every handler of every page. It is null until the first click and again right
     * after each release.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Mode string compared with "count" and "small"; any other value falls to the option-number
     * rule. It must not be null, because equals is called on it in every handler.
     */
    String from  = "";

    public BigSmallAdapter(Activity activity, ArrayList<Math> imageArray, String from) {
        this.activity = activity;
        this.imageArray = imageArray;
        this.from = from;
    }

    @Override
    public int getCount() {
        // One page per Math item, so an empty list gives a pager with no pages.
        return imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means every page object must be a RelativeLayout, so the root of item_big_small
        // has to be one, or this throws ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is not attached here because the method adds it to the container itself further
        // down.
        View viewLayout = inflater.inflate(R.layout.item_big_small, container,
                false);


        final TextView txtHeader = viewLayout.findViewById(R.id.txtHeader);
        TextView txtView1 = viewLayout.findViewById(R.id.txtView1);
        TextView txtView2 = viewLayout.findViewById(R.id.txtView2);
        TextView txtView3 = viewLayout.findViewById(R.id.txtView3);
        TextView txtView4 = viewLayout.findViewById(R.id.txtView4);

        // Each box shows the text of one of the item's four answers, in order.
        txtView1.setText(imageArray.get(position).getAns1());
        txtView2.setText(imageArray.get(position).getAns2());
        txtView3.setText(imageArray.get(position).getAns3());
        txtView4.setText(imageArray.get(position).getAns4());

        // The font is read from assets again for every page that is created.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");
        txtView1.setTypeface(font);
        txtView2.setTypeface(font);
        txtView3.setTypeface(font);
        txtView4.setTypeface(font);

        // In "count" mode the chosen answer text is compared with the correct answer;
        // otherwise the correct answer holds the number of the right option.
        txtView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping and releasing the previous clip first keeps sounds from overlapping and
                // frees the old player before the field is reassigned.
                if (mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // Example: if answer 1 is "3" and the correct answer is "3", the yes sound plays
                // and the pager advances.
                if (from.equals("count")){
                    if (imageArray.get(position).getAns1().equals(imageArray.get(position).getCorrectAns())){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        // On the last page position + 1 equals the page count, and ViewPager
                        // clamps that to the last index, so the page stays put.
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }

                }else{
                    // Example: a correct answer of "1" makes this first box right, while "2" to
                    // "4" make it play the no sound.
                    if (imageArray.get(position).getCorrectAns().equals("1")){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }
                }


            }
        });

        // Same flow as the first box, but it checks the second answer text, or the option number
        // "2".
        txtView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }



                if (from.equals("count")){
                    if (imageArray.get(position).getAns2().equals(imageArray.get(position).getCorrectAns())){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }

                }else{
                    // Example: with the correct answer "2", this box plays yes and moves to the
                    // next page.
                    if (imageArray.get(position).getCorrectAns().equals("2")){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }
                }
            }
        });

        // Third box, matched against answer 3 or the option number "3".
        txtView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                if (from.equals("count")){
                    if (imageArray.get(position).getAns3().equals(imageArray.get(position).getCorrectAns())){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }

                }else{
                    if (imageArray.get(position).getCorrectAns().equals("3")){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }
                }
            }
        });

        // Fourth box, matched against answer 4 or the option number "4".
        txtView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                if (from.equals("count")){
                    if (imageArray.get(position).getAns4().equals(imageArray.get(position).getCorrectAns())){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }

                }else{
                    if (imageArray.get(position).getCorrectAns().equals("4")){
                        mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                        mediaPlayer.start();
                        BigSmallNumberActivity.viewPager.setCurrentItem(position + 1);
                    }else{
                        mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                        mediaPlayer.start();
                    }
                }
            }
        });


        // Any exception in the header and image setup is caught and ignored, so the page is still
        // added. For example, a non-numeric correct answer in count mode adds no images.
        try{
            // In modes other than "small" and "count", the header keeps whatever text the layout
            // gives it.
            if (from.equals("small")){
                txtHeader.setText("কোনটি সংখ্যা ছোট ");
            }
            if (from.equals("count")){
                txtHeader.setVisibility(View.GONE);
                // Example: a correct answer of "4" adds four copies of the item's image. In count
                // mode the correct answer must therefore be a number that also matches one box's
                // text.
                int count = Integer.parseInt(imageArray.get(position).getCorrectAns());
                LinearLayout llInflate = viewLayout.findViewById(R.id.llInflate);
                for (int i = 0; i < count; i++){
                    View view = activity.getLayoutInflater().
                            inflate(R.layout.inflate_image, null);
                    ImageView imgView = view.findViewById(R.id.imgView);
                    imgView.setImageResource(imageArray.get(position).getImageDrawable());
                    llInflate.addView(view);
                }
            }
        }catch (Exception e){

        }
        // ViewPager expects instantiateItem to add the view to the container itself and to return
        // the object that isViewFromObject will match.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same RelativeLayout cast applies here, so a page whose root is of another type
        // throws.
        container.removeView((RelativeLayout) object);

    }

}
