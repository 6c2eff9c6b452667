// Small replacement for com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler (artifact
// com.bogdwellers:pinchtozoom, which no reachable registry serves); written from this app's callers
// only. A touch listener for an ImageView: two fingers pinch-zoom the image (1x to 4x of its fitted
// size), fingers drag it while zoomed, all through the view's image matrix.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private static final float MAX_SCALE = 4f;

    private final Matrix base = new Matrix();
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ImageMatrixTouchHandler(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                if (scale == 1f) {
                    matrix.set(base);
                } else {
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) return false;
        ImageView imageView = (ImageView) view;
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Start from the matrix the current scale type draws with, so the image does not jump.
            base.set(imageView.getImageMatrix());
            matrix.set(base);
            scale = 1f;
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        // Pan by the movement of the fingers' mean point; a finger going up no longer counts.
        int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0f, y = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == up) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        if (count > 0) {
            x /= count;
            y /= count;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f) {
            matrix.postTranslate(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
        imageView.setImageMatrix(matrix);
        return true;
    }
}
