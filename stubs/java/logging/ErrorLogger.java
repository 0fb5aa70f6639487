// Stand-in for logging.ErrorLogger (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package logging;

import com.yk.e.util.AdLog;

/**
 * Logs an error of the ad layer with its cause.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String msg, Exception e, Throwable cause) {
        AdLog.e(msg + e.getMessage(), cause);
    }
}
