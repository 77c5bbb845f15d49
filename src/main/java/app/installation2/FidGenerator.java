/*
 * Makes a random 22-character URL-safe Base64 identifier from a fresh UUID, with a fixed 4-bit
 * prefix on the first byte.
 */
package app.installation2;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
    public static final byte PAYLOAD_MASK = Byte.parseByte("00001111", 2);
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);

    @NonNull
    public final String generate() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(randomUUID.getMostSignificantBits());
        buffer.putLong(randomUUID.getLeastSignificantBits());
        byte[] bytes = buffer.array();
        // Byte 16 keeps a copy of the original byte 0. The 17 bytes encode to 23 characters, and
        // the cut to 22 keeps 132 bits: bytes 0–15 plus only the high 4 bits of byte 16. Those are
        // exactly the bits of byte 0 that the next line replaces, so no random bits are lost.
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & PAYLOAD_MASK) | VERSION_BITS);
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    }
}
