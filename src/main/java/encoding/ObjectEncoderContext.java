/*
 * Declares an encoding sink that accepts strings, possibly null, or booleans. Each add may throw
 * IOException and returns a context so calls can be chained.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoderContext {
    @NonNull
    ObjectEncoderContext add(@Nullable String value) throws IOException;

    @NonNull
    ObjectEncoderContext add(boolean value) throws IOException;
}
