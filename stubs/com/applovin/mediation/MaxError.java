// Stand-in for AppLovin MAX (com.applovin.mediation.MaxError): a load or display failure with its code.
package com.applovin.mediation;

public class MaxError {
    /**
     * The SDK keeps these codes in MaxErrorCode rather than on MaxError.
     */
    public static final int NO_FILL = 204;
    public static final int FULLSCREEN_AD_NOT_READY = -24;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
