/*
 * A Google Play services client builder: buildClient receives the context, looper, client
 * settings, options object and connection callbacks used to create an Api.Client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zac;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      Object optionsObject,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener
   ) {
      // The options object must be a zac or null; any other type throws ClassCastException.
      zac options = (zac)optionsObject;
      throw null;
   }
}
