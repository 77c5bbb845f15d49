/*
 * Checked exception holding a message, a string domain and an integer code, all public final
 * fields fixed by the constructor.
 */
package ads.error;

import androidx.annotation.NonNull;

/**
 * Exception carrying an error domain and code alongside its message.
 */
public final class DomainException extends Exception {

    public DomainException(String message, String domain, int code) {
        super(message);
        this.message = message;
        this.domain = domain;
        this.code = code;
    }

    public final String message;
    public final String domain;
    public final int code;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    @NonNull
    public String toString() {
        // Format example: domain: net, code: 3, message: timeout; the class name is not included.
        return "domain: " + domain + ", " +
                "code: " + code + ", " +
                "message: " + message;
    }
}
