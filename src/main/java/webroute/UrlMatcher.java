/*
 * Compiles its expressions once at construction, so an invalid one fails there rather than on a
 * URL.
 */
package webroute;

import java.util.regex.Pattern;

/** Matches a URL in which any of its regular expressions is found. */
public final class UrlMatcher {
  private final Pattern[] patterns;

  public UrlMatcher(String... patterns) {
    this.patterns = new Pattern[patterns.length];
    for (int i = 0; i < patterns.length; i++) {
      this.patterns[i] = Pattern.compile(patterns[i]);
    }
  }

  public boolean matches(String url) {
    for (final Pattern pattern : patterns) {
      // find searches the whole URL, so a pattern needs ^ to anchor at the start; with no patterns
      // nothing matches.
      if (pattern.matcher(url).find()) {
        return true;
      }
    }
    return false;
  }
}
