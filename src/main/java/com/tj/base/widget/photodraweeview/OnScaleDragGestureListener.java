package com.tj.base.widget.photodraweeview;

/**
 * Combines pinch, drag and fling callbacks so one handler can drive both zooming and panning.
 */
public interface OnScaleDragGestureListener {

    /**
     * Callback for a scaling gesture.
     *
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Callback for when the scale recognized by the detector ends.
     */
    void onScaleEnd();

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

}
