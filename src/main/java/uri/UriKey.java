/*
 * Wraps a Uri so it can act as a value key. Two UriKeys are equal when their Uris are equal, and
 * hashCode is computed from the same Uri, so equal keys land in the same hash bucket.
 */
package uri;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public final class UriKey {

    public final Uri uri;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UriKey)) return false;

        UriKey other = (UriKey) obj;
        return Objects.equal(other.uri, this.uri);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(uri);
    }

    public UriKey(Uri uri) {
        this.uri = uri;
    }

}
