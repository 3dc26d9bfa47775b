/*
 * Default expressions for a UrlMatcher, anchored at the start with ^.
 */
package webroute;

public final class UrlPatterns {
  /** Plain-http pages, which the platform refuses to load in cleartext. */
  public static final String[] DEFAULT_PATTERNS = {"^http://"};
}
