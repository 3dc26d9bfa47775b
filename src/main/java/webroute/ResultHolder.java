/*
 * Wraps the list that the web view client appends each chain result to; the given list is stored
 * as is.
 */
package webroute;

import java.util.List;

/** The interceptor chain's results, in the order they came. */
public final class ResultHolder {
  public final List<String> results;

  public ResultHolder(List<String> results) {
    this.results = results;
  }
}
