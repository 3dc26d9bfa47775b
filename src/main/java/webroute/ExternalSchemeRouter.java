/*
 * Hands URLs that start with a registered prefix to another app through an ACTION_VIEW intent.
 * Handlers are tried in list order and the first match decides; an empty list routes nothing.
 */
package webroute;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Opens the URLs that a handler matches in another app. */
public final class ExternalSchemeRouter {
  public final ArrayList<SchemeMatcher> handlers = new ArrayList<>();

  /** True when a handler took the URL, even if no app could open it and the link was dropped. */
  public boolean route(Context context, String url) {
    for (final SchemeMatcher handler : handlers) {
      if (handler.matches(url)) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          // No app opens it: the link is dropped.
        }
        // Returning true on a match, even after a failed start, keeps the WebView from loading the
        // URL itself.
        return true;
      }
    }
    return false;
  }
}
