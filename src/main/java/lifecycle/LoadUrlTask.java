/*
 * Loads a given URL or javascript: string into a WebView when run. This lets the load be posted to
 * the WebView's handler and run on that handler's thread.
 */
package lifecycle;

import android.webkit.WebView;

public final class LoadUrlTask implements Runnable {
    public final String script;
    public final WebView webView;

    public LoadUrlTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.script);
    }
}
