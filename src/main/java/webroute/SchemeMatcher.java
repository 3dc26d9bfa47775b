/*
 * Checks whether a URL starts with one prefix fixed at construction.
 */
package webroute;

public final class SchemeMatcher {
  private final String prefix;

  public SchemeMatcher(String prefix) {
    this.prefix = prefix;
  }

  public boolean matches(String url) {
    // Comparison is case-sensitive.
    return url.startsWith(prefix);
  }
}
