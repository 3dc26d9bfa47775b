package webroute;

public final class UrlRewriter {
  /** Turns a leading http:// into https://. */
  public String rewrite(String url) {
    return url.startsWith("http://") ? "https://" + url.substring(7) : url;
  }
}
