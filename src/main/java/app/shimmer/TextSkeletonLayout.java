package app.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

import app.mask.SkeletonMask;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Turns a TextView into a placeholder. showSkeleton fills it with random characters and, once the
 * layout has a size, hides visible leaf views and builds a SkeletonMask. onDraw paints the mask.
 * showContent writes back the text saved by setAttributes and shows the hidden views again.
 * onLayout sets laidOut and replays a pending showSkeleton.
 */
public final class TextSkeletonLayout extends SkeletonLayout {
    public TextViewAttributes attributes;

    /**
     * Leaf views hidden by showSkeleton; showContent makes each visible again and clears the list.
     */
    public final ArrayList<View> hiddenViews;
    /**
     * True only after a layout pass that gave both a width and a height greater than zero.
     */
    public boolean laidOut;
    /**
     * The text view's text as read in setAttributes, written back by showContent.
     */
    public String text = "";
    public boolean skeletonShown;
    /**
     * When non-null, onDraw paints it; showContent sets it back to null.
     */
    public SkeletonMask skeletonMask;

    @Override // app.shimmer.SkeletonLayout
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public TextSkeletonLayout(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.hiddenViews = new ArrayList<>();
    }

    @Override // app.shimmer.SkeletonLayout
    public void setSkeletonShown(boolean shown) {
        this.skeletonShown = shown;
    }

    @Override // app.shimmer.SkeletonLayout
    public void showContent() {
        TextView textView;
        setSkeletonShown(false);
        TextViewAttributes textViewAttributes = this.attributes;
        // Text is restored even when the layout has no children.
        if (textViewAttributes != null && (textView = textViewAttributes.textView) != null) {
            textView.setText(this.text);
        }
        // With no children, showSkeleton never hid anything or built a mask, so there is nothing
        // more to undo.
        if (getChildCount() > 0) {
            Iterator it = this.hiddenViews.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setVisibility(View.VISIBLE);
            }
            this.hiddenViews.clear();
            hideShimmer();
            // Clearing the mask stops onDraw from painting the placeholder.
            this.skeletonMask = null;
        }
    }

    @Override // app.shimmer.SkeletonLayout
    public void showSkeleton() {
        setSkeletonShown(true);
        TextViewAttributes textViewAttributes = this.attributes;
        TextView textView = textViewAttributes == null ? null : textViewAttributes.textView;
        // This runs on every call, so the placeholder text changes each time; onLayout replays the
        // call only on the first pass with a size, since new text asks for another layout.
        if (textView != null) {
            // Fill the text view with random characters of the configured length
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789";
            // Runs from 1 to length inclusive, so length 3 gives three characters and length 0
            // gives an empty text.
            IntProgression range = new IntRange(1, textViewAttributes.length);
            // Sizes the list to the number of elements in the range.
            ArrayList<Character> chars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                it.nextInt();
                // nextInt(61) returns an index from 0 to 60, and the string has 61 characters, so
                // every index is valid.
                chars.add(Character.valueOf(alphabet.charAt(Random.Default.nextInt(61))));
            }
            // Joins with empty separator, prefix and postfix; the limit of -1 means no truncation,
            // so the "..." marker is never added.
            textView.setText(CollectionsKt.joinToString(chars, "", "", "", -1, "...", null));
        }
        // Before the first sized layout this step is left to onLayout, which replays showSkeleton.
        if (this.laidOut && getChildCount() > 0) {
            hideViews(this);
            applyAttributes();
        }
    }

    public final TextViewAttributes getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(TextViewAttributes value) {
        TextView textView;
        CharSequence text;
        this.attributes = value;
        TextViewAttributes textViewAttributes = this.attributes;
        // Reads the text before any skeleton text is written, so this must run before showSkeleton
        // or the random characters are saved instead.
        if (textViewAttributes == null || (textView = textViewAttributes.textView) == null || (text = textView.getText()) == null) {
            text = null;
        }
        this.text = String.valueOf(text);
        if (value != null) {
            applyAttributes();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // wasLaidOut is read before the update, so after a zero-size pass and then a sized one,
        // showSkeleton runs on both, but only the second passes its laidOut check.
        boolean wasLaidOut = this.laidOut;
        this.laidOut = getWidth() > 0 && getHeight() > 0;
        if (this.skeletonShown && !wasLaidOut) {
            showSkeleton();
        }
    }

    // Hides every visible leaf view and remembers it so showContent can restore it.
    public final void hideViews(View view) {
        // Groups stay visible and only their leaves are hidden; leaves already INVISIBLE or GONE
        // are not recorded, so showContent does not make them visible.
        if (view instanceof ViewGroup) {
            Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it.hasNext()) {
                hideViews(it.next());
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            this.hiddenViews.add(view);
        }
    }

    public final void applyAttributes() {
        // Nothing is applied before the first sized layout; setAttributes called earlier relies on
        // the showSkeleton that onLayout replays.
        if (this.laidOut) {
            TextViewAttributes textViewAttributes = this.attributes;
            if (textViewAttributes == null) {
                return;
            }
            if (!textViewAttributes.isShimmerEnabled()) {
                hideShimmer();
            } else {
                setShimmer(textViewAttributes.getShimmer());
            }
            // Builds a new mask on each call, replacing the previous one.
            this.skeletonMask = new SkeletonMask(this, textViewAttributes.getColor(), textViewAttributes.getCornerRadius(), textViewAttributes.getLineSpacing());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is painted after the layout's own drawing; with no mask, as in content mode,
        // nothing extra is drawn.
        if (canvas != null && this.skeletonMask != null) {
            this.skeletonMask.draw(canvas);
        }
    }
}
