/*
 * An immutable set of settings for a text skeleton: the TextView to fill, how many random
 * characters to put in it, and the mask and shimmer settings, with equals and hashCode over all
 * seven fields.
 */
package app.shimmer;

import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import com.facebook.shimmer.Shimmer;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewAttributes extends ShimmerAttributes {
    public final int color;
    public final float cornerRadius;
    /**
     * The number of random characters showSkeleton writes into the text view.
     */
    public final int length;
    public final boolean shimmerEnabled;
    public final float lineSpacing;
    public final Shimmer shimmer;
    public final TextView textView;

    public TextViewAttributes(TextView textView, @ColorInt int color, @Px float cornerRadius, boolean shimmerEnabled, Shimmer shimmer, float lineSpacing, int length) {
        super();
        // The label "view" in the failure message refers to the textView parameter.
        Intrinsics.checkNotNullParameter(textView, "view");
        Intrinsics.checkNotNullParameter(shimmer, "shimmer");
        this.textView = textView;
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.shimmerEnabled = shimmerEnabled;
        this.shimmer = shimmer;
        this.lineSpacing = lineSpacing;
        // A zero or negative length produces an empty range in showSkeleton, so the text view is
        // emptied.
        this.length = length;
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
     * Prints the text view through its own toString, followed by every setting.
     */
    public String toString() {
        return "TextViewAttributes(view=" + this.textView + ", color=" + this.color + ", cornerRadius=" + this.cornerRadius + ", isShimmerEnabled=" + this.shimmerEnabled + ", shimmer=" + this.shimmer + ", lineSpacing=" + this.lineSpacing + ", length=" + this.length + ')';
    }

    public int hashCode() {
        // Folds the seven fields in order, multiplying by 31 before each addition and adding 1 or
        // 0 for the boolean. For example, a text-view hash h with color 0 gives h*31 after the
        // first step, then h*961 once cornerRadius 0f is added and the total is multiplied again.
        return (((((((((((this.textView.hashCode() * 31) + Integer.hashCode(this.color)) * 31) + Float.hashCode(this.cornerRadius)) * 31) + (this.shimmerEnabled ? 1 : 0)) * 31) + this.shimmer.hashCode()) * 31) + Float.hashCode(this.lineSpacing)) * 31) + Integer.hashCode(this.length);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextViewAttributes)) {
            return false;
        }
        TextViewAttributes textViewAttributes = (TextViewAttributes) obj;
        // The text view is compared with its equals, so two instances that differ only in their
        // TextView are unequal.
        if (!Intrinsics.areEqual(this.textView, textViewAttributes.textView)) {
            return false;
        }
        if (this.color != textViewAttributes.color) {
            return false;
        }
        // Compares boxed Floats, so 0.0f and -0.0f differ and NaN equals NaN, consistent with
        // Float.hashCode in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.cornerRadius), Float.valueOf(textViewAttributes.cornerRadius))) {
            return false;
        }
        if (this.shimmerEnabled != textViewAttributes.shimmerEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shimmer, textViewAttributes.shimmer)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.lineSpacing), Float.valueOf(textViewAttributes.lineSpacing))) {
            return false;
        }
        // length is the last field checked; every earlier mismatch has already returned false.
        if (this.length == textViewAttributes.length) {
            return true;
        }
        return false;
    }
}
