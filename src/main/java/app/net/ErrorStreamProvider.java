/*
 * Defers reading a connection's error stream until invoked and returns whatever getErrorStream
 * gives, which is null when the server sent no error body.
 */
package app.net;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorStreamProvider extends Lambda implements Function0 {

  public final HttpsURLConnection connection;

  public ErrorStreamProvider(HttpsURLConnection connection) {
    super(0);
    this.connection = connection;
  }

  @Override
  public final Object invoke() {
    return connection.getErrorStream();
  }
}
