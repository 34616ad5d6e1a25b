/*
 * Builds one pager page per Alphabet item, showing the letter with a companion picture and
 * requesting a banner ad on each page. The case comes from the static AlphabetActivity.type: for
 * "upper" the letter is a drawable, and otherwise the image is hidden and the letter is drawn as
 * lowercase text in the item's colour and the bundled font. Each page is its own inflated view,
 * which isViewFromObject and destroyItem cast to RelativeLayout, so the layout's root must be one.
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
import com.cyleren.nursharyalphabets.AlphabetActivity;
import com.cyleren.nursharyalphabets.R;
import com.cyleren.nursharyalphabets.model.Alphabet;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class AlphabetDetailsAdapter extends PagerAdapter {
	private Activity activity;
	private ArrayList<Alphabet> imageArray = new ArrayList<>();
	private LayoutInflater inflater;

	public AlphabetDetailsAdapter(Activity activity,ArrayList<Alphabet> imageArray) {
		this.activity = activity;
		this.imageArray = imageArray;
	}
	@Override
	public int getCount() {
		return imageArray.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself as the page key, so an identity
		// comparison matches a page to its view.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The inflater is fetched again from the activity's system service for each page.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching, then added to the container by hand below, as PagerAdapter
		// expects.
		View itemView = inflater.inflate(R.layout.item_alphabets_details, container, false);

		ImageView imgAlpha = itemView.findViewById(R.id.imgAlpha);
		TextView txtAlphabet = itemView.findViewById(R.id.txtAlphabet);
		ImageView imgFor = itemView.findViewById(R.id.imgFor);

		if (AlphabetActivity.type.equals("upper")) {
			imgAlpha.setBackground(activity.getResources().getDrawable(imageArray.get(position).getAlphaImgDetail()));
		} else {
			imgAlpha.setVisibility(View.GONE);
			Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/comic_sans_ms_bold.ttf");
			txtAlphabet.setTypeface(typeFace);
			txtAlphabet.setTextColor(Color.parseColor(imageArray.get(position).getColorCode()));
			txtAlphabet.setText(imageArray.get(position).getName().toLowerCase());

		}

		// The companion picture is set in both cases.
		imgFor.setBackground(activity.getResources().getDrawable(imageArray.get(position).getForImage()));
		// Any exception while finding the ad view or loading the ad is swallowed, so the page
		// still shows without a banner.
		try {
			AdView mAdView = itemView.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} catch (Exception ignored) {

		}

		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view is the only cleanup, since nothing is cached per position.
		container.removeView((RelativeLayout) object);
	}

}
