/*
 * Appends an exception's message to the caller's builder, which is changed in place, then logs the
 * whole text through AdLog.e with a separate throwable.
 */
package app.listener;

import com.yk.e.util.AdLog;

public abstract class AdErrorLogger
{
    public static void logError(Exception ex, StringBuilder sb, Exception throwable)
    {
        sb.append(ex.getMessage());
        AdLog.e(sb.toString(), throwable);
    }
}
