/*
 * For host-side tests only: an abstract android.net.http.AndroidHttpClient whose factory always
 * throws UnsupportedOperationException.
 */
package android.net.http;

import org.apache.http.client.HttpClient;

/** Test-only: the legacy type that Volley's HttpClientStack names, so the JVM verifier can load Volley. Never used. */
public abstract class AndroidHttpClient implements HttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("not on this host");
    }
}
