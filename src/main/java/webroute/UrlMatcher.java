package webroute;

import java.util.regex.Pattern;

/** Matches a URL in which any of its regular expressions is found. */
public final class UrlMatcher {
  private final String[] patterns;

  public UrlMatcher(String... patterns) {
    this.patterns = patterns;
  }

  public boolean matches(String url) {
    for (final String pattern : patterns) {
      if (Pattern.compile(pattern).matcher(url).find()) {
        return true;
      }
    }
    return false;
  }
}
