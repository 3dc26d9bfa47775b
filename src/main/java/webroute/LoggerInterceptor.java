/*
 * Placed first in a chain, it logs each URL before any rewrite.
 */
package webroute;

/** Logs each URL and returns it unchanged. */
public final class LoggerInterceptor implements Interceptor {
  private final ConsoleLogger logger;

  public LoggerInterceptor(ConsoleLogger logger) {
    this.logger = logger;
  }

  @Override
  public String intercept(String url) {
    logger.log(url);
    return url;
  }
}
