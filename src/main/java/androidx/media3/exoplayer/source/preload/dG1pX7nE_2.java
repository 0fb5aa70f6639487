/*
 * Creates a new DefaultTrackSelector bound to the supplied Context on every createTrackSelector
 * call, with no caching between calls.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

/** Provides an instance of the {@link DefaultTrackSelector}. */
public final class dG1pX7nE_2 implements TrackSelector.Factory {
  public dG1pX7nE_2() {}

  @Override
  public TrackSelector createTrackSelector(Context context) {
    return new DefaultTrackSelector(context);
  }

  /**
   * The int argument is never read.
   */
  public dG1pX7nE_2(int i) {}
}
