/*
 * Exposes a calendar date's fields to string-path reads and writes through PathAccessible, the
 * same path keys selecting fields in both directions.
 */
package com.kwai.network.sdk.core.funnel.collector.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.kwai.network.internal.PathAccessible;

@Keep
public class Date implements PathAccessible {

  public int year;
  public int month;
  public int day;
  public int weekday;

  @Override
  public void setPath(String path, Object value) {
    // Only year, month and day can be written; weekday and any other key throw. The cast unboxes
    // the value, so a non-Integer or null value fails.
    switch (path) {
      case "year":
        this.year = (int) value;
        break;
      case "month":
        this.month = (int) value;
        break;
      case "day":
        this.day = (int) value;
        break;
      default:
        throw new IllegalArgumentException("set date." + path + " is not supported");
    }
  }

  @Override
  public boolean canSetPath() {
    return true;
  }

  @Override
  public Object getPath(String path) {
    switch (path) {
      case "year":
        return this.year;
      case "month":
        return this.month;
      case "day":
        return this.day;
      case "weekday":
        return this.weekday;
      // Unknown keys yield null here, whereas setPath throws for them.
      default:
        return null;
    }
  }

  @NonNull
  @Override
  public String toString() {
    // Weekday is left out, so 1, 2, 3 prints as "1/2/3".
    return year + "/" + month + "/" + day;
  }

}
