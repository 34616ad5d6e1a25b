// Stand-in for the Google ads SDK's initialization status: a type for the listener only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
