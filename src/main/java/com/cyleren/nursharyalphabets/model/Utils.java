package com.cyleren.nursharyalphabets.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyleren.nursharyalphabets.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The four menu actions every screen shares (share the app, rate it, the maker's other apps,
 * feedback by mail) and the snackbar shown after a picture is saved.
 */
public class Utils {

    private static final String STORE_URL = "https://play.google.com/store/";

    public static void shareEasySpa(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + "apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateUs(Activity activity) {
        String query = "details?id=" + activity.getPackageName();
        openStore(activity, "market://" + query, STORE_URL + "apps/" + query);
    }

    /**
     * The maker is the second part of the package name ("cyleren" in com.cyleren.nursharyalphabets).
     */
    public static void moreApp(Activity activity) {
        String query = "search?q=pub:" + activity.getPackageName().split("\\.")[1];
        openStore(activity, "market://" + query, STORE_URL + query);
    }

    public static void shareToGMail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }

    public static void ShowSnackbar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Opens the store app, or the store's web page where no store app is installed.
     */
    private static void openStore(Activity activity, String marketUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
