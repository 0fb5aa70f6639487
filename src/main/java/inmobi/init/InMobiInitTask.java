/*
 * Runnable that calls InMobiSdk.b when run; the int constructor ignores its argument.
 */
package inmobi.init;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiInitTask implements Runnable {
  public InMobiInitTask() {
  }

  @Override
  public final void run() {
    InMobiSdk.b();
  }

  public InMobiInitTask(int i) {
  }
}
