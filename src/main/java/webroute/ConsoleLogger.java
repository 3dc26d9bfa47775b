/*
 * Writes each message to the debug log under the tag webroute.
 */
package webroute;

import android.util.Log;

public final class ConsoleLogger {
  public void log(String message) {
    Log.d("webroute", message);
  }
}
