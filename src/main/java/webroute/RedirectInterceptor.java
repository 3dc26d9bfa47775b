/*
 * Joins a UrlMatcher and a UrlRewriter into one chain step.
 */
package webroute;

/** Rewrites the URLs that the matcher matches and returns any other as it was. */
public final class RedirectInterceptor implements Interceptor {
  private final UrlMatcher matcher;
  private final UrlRewriter rewriter;

  public RedirectInterceptor(UrlMatcher matcher, UrlRewriter rewriter) {
    this.matcher = matcher;
    this.rewriter = rewriter;
  }

  @Override
  public String intercept(String url) {
    return matcher.matches(url) ? rewriter.rewrite(url) : url;
  }
}
