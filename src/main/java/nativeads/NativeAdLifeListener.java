/*
 * Ties the Google native ad held by GoogleNativeAdLoader to a host lifecycle. Only onDestroy acts,
 * by destroying that ad. All other lifecycle callbacks are empty.
 */
package nativeads;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.object.LifeListener;

public final class NativeAdLifeListener implements LifeListener {
        public final GoogleNativeAdLoader owner;

        public NativeAdLifeListener(GoogleNativeAdLoader owner) {
            this.owner = owner;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onCreate(Bundle bundle) {
        }

        @Override
        public final void onResume() {
        }

        @Override
        public final void onDestroy() {
            // The field is read at destroy time, so an ad loaded after this listener was created
            // is still released. Null means no ad was loaded, and nothing is done.
            NativeAd nativeAd = owner.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onStop() {
        }
    }
