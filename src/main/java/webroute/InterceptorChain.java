/*
 * Runs a URL through a mutable list of interceptors that callers fill.
 */
package webroute;

import java.util.ArrayList;

/** Passes a URL through each interceptor in list order, each getting the previous one's result. */
public final class InterceptorChain {
  public final ArrayList<Interceptor> interceptors = new ArrayList<>();

  public String proceed(String url) {
    for (final Interceptor interceptor : interceptors) {
      url = interceptor.intercept(url);
    }
    // With no interceptors the URL comes back as given.
    return url;
  }
}
