/*
 * One step of the chain: takes a URL and returns the one the next step gets.
 */
package webroute;

public interface Interceptor {
  String intercept(String url);
}
