/*
 * An IOException carrying an HTTP status code, with UNKNOWN (-1) when none is given; every
 * constructor funnels into the three-argument one, which appends the code to the message.
 */
package app.codec;

import java.io.IOException;

public final class HttpException extends IOException {
  public static final int UNKNOWN = -1;
  private static final long serialVersionUID = 1;
  private final int statusCode;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public int getStatusCode() {
    return statusCode;
  }

  @Deprecated
  public HttpException(String message) {
    this(message, UNKNOWN);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public HttpException(String message, int statusCode, Throwable cause) {
    // Example: new HttpException(404) gets the message "Http request failed, status code: 404".
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
