/*
 * An immutable set of mask and shimmer settings for a plain view skeleton, with equals and
 * hashCode over all five fields. ViewSkeletonLayout uses the shimmer only when its attributes are
 * of this type.
 */
package app.shimmer;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import com.facebook.shimmer.Shimmer;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewAttributes extends ShimmerAttributes {
    public final int color;
    public final float cornerRadius;
    public final boolean shimmerEnabled;
    public final float lineSpacing;
    public final Shimmer shimmer;

    public SimpleViewAttributes(@ColorInt int color, @Px float cornerRadius, boolean shimmerEnabled, Shimmer shimmer, float lineSpacing) {
        super();
        // Fails at once when shimmer is null, so getShimmer never returns null for this type.
        Intrinsics.checkNotNullParameter(shimmer, "shimmer");
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.shimmerEnabled = shimmerEnabled;
        this.shimmer = shimmer;
        this.lineSpacing = lineSpacing;
    }

    public int getColor() {
        return this.color;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public boolean isShimmerEnabled() {
        return this.shimmerEnabled;
    }

    @Override // app.shimmer.ShimmerAttributes
    public Shimmer getShimmer() {
        return this.shimmer;
    }

    public float getLineSpacing() {
        return this.lineSpacing;
    }

    /**
     * Lists every field, with the shimmer printed through its own toString.
     */
    public String toString() {
        return "SimpleViewAttributes(color=" + this.color + ", cornerRadius=" + this.cornerRadius + ", isShimmerEnabled=" + this.shimmerEnabled + ", shimmer=" + this.shimmer + ", lineSpacing=" + this.lineSpacing + ')';
    }

    public int hashCode() {
        // Combines the fields in order, each step times 31; the boolean adds 1 or 0. With color 0,
        // cornerRadius 0f and shimmerEnabled true, the partial value is (0*31+0)*31+1 = 1, which
        // becomes 31 before the shimmer hash is added.
        int hashCode = ((((Integer.hashCode(this.color) * 31) + Float.hashCode(this.cornerRadius)) * 31) + (this.shimmerEnabled ? 1 : 0)) * 31;
        return ((hashCode + this.shimmer.hashCode()) * 31) + Float.hashCode(this.lineSpacing);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleViewAttributes)) {
            return false;
        }
        SimpleViewAttributes simpleViewAttributes = (SimpleViewAttributes) obj;
        if (this.color != simpleViewAttributes.color) {
            return false;
        }
        // Compares boxed Floats, so 0.0f and -0.0f count as different and NaN equals NaN, which
        // matches Float.hashCode and keeps equal objects hashing alike.
        if (!Intrinsics.areEqual(Float.valueOf(this.cornerRadius), Float.valueOf(simpleViewAttributes.cornerRadius))) {
            return false;
        }
        if (this.shimmerEnabled != simpleViewAttributes.shimmerEnabled) {
            return false;
        }
        // The shimmer is compared with its own equals, the same as the shimmer hash used in
        // hashCode.
        if (!Intrinsics.areEqual(this.shimmer, simpleViewAttributes.shimmer)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.lineSpacing), Float.valueOf(simpleViewAttributes.lineSpacing))) {
            return false;
        }
        return true;
    }
}
