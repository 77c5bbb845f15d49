/*
 * Builds a skeleton placeholder from a laid-out view tree: the constructor walks the tree once and
 * paints rounded bars into an ALPHA_8 bitmap the size of the root, and draw only blits that
 * bitmap. The mask shows the layout at construction, so later view changes need a new instance.
 */
package app.mask;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

/**
 * The grey placeholder of a skeleton: one rounded rectangle per leaf view of the skeleton's tree
 * (one per text line for a TextView), drawn into an alpha mask once and painted in the colour.
 */
public final class SkeletonMask {
    private final ViewGroup root;
    private final float cornerRadius;
    private final float lineSpacing;
    private final Bitmap bitmap;
    private final Canvas maskCanvas;
    private final Paint paint;

    public SkeletonMask(View view, @ColorInt int color, @Px float cornerRadius, float lineSpacing) {
        // The view must be a ViewGroup, or this throws ClassCastException.
        this.root = (ViewGroup) view;
        this.cornerRadius = cornerRadius;
        this.lineSpacing = lineSpacing;
        // Size comes from the current layout, so building this before layout (width or height 0)
        // makes createBitmap throw IllegalArgumentException.
        this.bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ALPHA_8);
        this.maskCanvas = new Canvas(bitmap);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        mask(root);
    }

    public void draw(Canvas canvas) {
        // Drawn at 0,0, so the caller's canvas must use the root's coordinates.
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
    }

    private void mask(View view) {
        // GONE views and their whole subtree leave a gap; INVISIBLE ones still get a bar.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Only leaves are masked: a group with children is walked, an empty group counts as a
        // leaf, and the root itself never gets a bar.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mask(group.getChildAt(i));
            }
        } else if (view != root) {
            maskView(view);
        }
    }

    private void maskView(View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        root.offsetDescendantRectToMyCoords(view, rect);
        Layout layout = view instanceof TextView ? ((TextView) view).getLayout() : null;
        // Non-text views and text with one line or no layout yet get a single bar over the whole
        // view, padding included.
        if (layout == null || layout.getLineCount() < 2) {
            maskCanvas.drawRoundRect(new RectF(rect), cornerRadius, cornerRadius, paint);
            return;
        }
        // Each line gets its own bar, with lineSpacing left free between bars.
        int top = rect.top + view.getPaddingTop();
        for (int line = 0; line < layout.getLineCount(); line++) {
            // Left and right follow each line's text, so a short last line gets a short bar.
            float left = rect.left + view.getPaddingLeft() + layout.getLineLeft(line);
            float right = rect.left + view.getPaddingLeft() + layout.getLineRight(line);
            float lineTop = top + layout.getLineTop(line);
            // Example: with top padding 4, line top 0, line bottom 20 and lineSpacing 6, the bar
            // runs from 4 to 18 below the view's top.
            float lineBottom = top + layout.getLineBottom(line) - lineSpacing;
            maskCanvas.drawRoundRect(new RectF(left, lineTop, right, lineBottom), cornerRadius, cornerRadius, paint);
        }
    }
}
