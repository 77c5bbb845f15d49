/*
 * Six named native styles with no fields or behavior.
 */
package app.mods.data;

public enum NativeStyle {
    NativeStyleB1,
    NativeStyleB2,
    NativeStyleB3,
    NativeStyleW1,
    NativeStyleW2,
    NativeStyleW3
}
