// Stand-in for the Google ads SDK's load error: a type for the listener's signature only.
package com.google.android.gms.ads;

public class LoadAdError {
}
