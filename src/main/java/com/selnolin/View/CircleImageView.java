/*
 * Draws the ImageView's drawable as a filled circle of the largest size that fits inside the
 * padding. The drawable is turned into a bitmap once and cached until getDrawable returns a
 * different object. On every draw a BitmapShader is built over that bitmap, and a matrix scales
 * and centres it so that it covers the circle.
 */
package com.selnolin.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest centred circle.
 */
public class CircleImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * The drawable that the cached bitmap was made from. It is compared by identity, not by
     * content.
     */
    private Drawable bitmapSource;
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        if (drawable == null || w <= 0 || h <= 0) {
            return;
        }
        // The cached bitmap is reused for as long as getDrawable returns this same object.
        if (drawable != bitmapSource) {
            bitmapSource = drawable;
            bitmap = toBitmap(drawable, w, h);
        }
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Scale the bitmap to cover the circle and centre it on it.
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        // Example: with 200x100 content the radius is 50, and a 400x200 bitmap gets scale
        // max(100/400, 100/200) = 0.5, becoming 200x100, so it covers the 100px circle.
        matrix.setScale(scale, scale);
        // Moves the scaled bitmap's centre onto (cx, cy). A 200px-wide scaled bitmap is shifted
        // left of cx by 100.
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * A BitmapDrawable's own bitmap is used directly. Any other drawable is rendered at its
     * intrinsic size, and where that size is 0 or negative (as for a ColorDrawable) the view's
     * content size is used.
     */
    private static Bitmap toBitmap(Drawable drawable, int w, int h) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(canvas);
        return bitmap;
    }
}
