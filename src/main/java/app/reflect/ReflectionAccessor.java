package app.reflect;

import java.lang.reflect.AccessibleObject;

import app.util.AndroidVersion;

public abstract class ReflectionAccessor {

    /**
     * Picked once when the class loads; SDK levels below 9 get the legacy implementation.
     */
    public static final ReflectionAccessor accessor =
            AndroidVersion.sdkInt < 9 ?
                    new LegacyAccessor() :
                    new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject object);
}
