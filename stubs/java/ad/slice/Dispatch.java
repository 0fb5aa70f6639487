// Helper of the ad.slice stand-ins (the ad mediation layer shipped with the com.yk.e SDK): where the holders' events run.
package ad.slice;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class Dispatch {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Dispatch() {
    }

    /** Runs the event on the main thread for the holder's callback, then the placement's; nulls are skipped. */
    static <T> void toBoth(T first, T second, Consumer<T> event) {
        MAIN.post(() -> {
            if (first != null) {
                event.accept(first);
            }
            if (second != null) {
                event.accept(second);
            }
        });
    }
}
