/*
 * Defers opening a connection's response body stream until invoked. Any exception, including a
 * checked IOException from getInputStream, propagates unchanged and unwrapped through the
 * no-argument Function0 call.
 */
package app.net;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InputStreamProvider extends Lambda implements Function0 {

  public final HttpsURLConnection connection;

  public InputStreamProvider(HttpsURLConnection connection) {
    super(0);
    this.connection = connection;
  }

  @Override
  public final Object invoke() {
    try {
      return connection.getInputStream();
    } catch (Throwable thrown) {
      // rethrow itself throws, so this throw never runs; it only marks the path as ending here.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as IOException) unchanged without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
