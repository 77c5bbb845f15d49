/*
 * Builds a javascript: URL that calls a named method on window.omidBridge with the given arguments
 * and loads it into a WebView on the WebView's own thread. sendMediaEvent is the one caller shown;
 * it passes the event name and, when present, a JSON object.
 */
package lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

public final class OmidBridge {
    public static OmidBridge instance = new OmidBridge();

    public OmidBridge() {
    }

    @VisibleForTesting
    public final void invokeBridgeMethod(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            builder.append(method);
            builder.append("(");
            if (args.length > 0) {
                // Null becomes "", Strings are wrapped in double quotes as is, and Strings
                // starting with { go in raw. Other objects, such as a JSONObject, append their
                // toString text. For example, args ("start", null, 5) produce
                // method("start","",5).
                for (Object arg : args) {
                    if (arg == null) {
                        builder.append('\"');
                        builder.append('\"');
                    } else if (arg instanceof String) {
                        String text = arg.toString();
                        // JSON object literals are passed through unquoted
                        if (text.startsWith("{")) {
                            builder.append(text);
                        } else {
                            builder.append('\"');
                            builder.append(text);
                            builder.append('\"');
                        }
                    } else {
                        builder.append(arg);
                    }
                    builder.append(",");
                }
                // Drops the comma left after the last argument. This step is skipped when there
                // are no arguments, so the opening parenthesis is kept.
                builder.setLength(builder.length() - 1);
            }
            builder.append(")}");
            String script = builder.toString();
            Handler handler = webView.getHandler();
            // Loads directly when the WebView has no handler or the caller is already on its
            // looper. Otherwise the load is posted so it runs on that looper's thread.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                webView.loadUrl(script);
            } else {
                handler.post(new LoadUrlTask(webView, script));
            }
        }
    }

    /**
     * With null data, the event name is the only argument. Otherwise the JSONObject's text follows
     * it unquoted, as a script object literal.
     */
    public final void sendMediaEvent(WebView webView, String event, JSONObject data) {
        if (data != null) {
            invokeBridgeMethod(webView, "publishMediaEvent", event, data);
        } else {
            invokeBridgeMethod(webView, "publishMediaEvent", event);
        }
    }
}
