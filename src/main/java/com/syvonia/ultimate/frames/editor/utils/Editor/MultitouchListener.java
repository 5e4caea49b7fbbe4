/*
 * Every touch event goes first to a GestureDetector for tap and long press, then by action to
 * drag, two-finger scale and turn, or drop. A second finger snapshots span, angle, scale and
 * rotation, and later moves are measured from that snapshot rather than summed step by step. Start
 * and stop of a change go to the photo editor listener for views tagged with a ViewType.
 */
package com.syvonia.ultimate.frames.editor.utils.Editor;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Moves the touched view with one finger, and with two scales it (when pinch scaling is on) and
 * turns it. A tap and a long press go to the gesture control; a view dropped on the delete view
 * leaves its parent.
 */
public class MultitouchListener implements View.OnTouchListener {

    private final View deleteView;
    private final RelativeLayout parent;
    private final boolean pinchScalable;
    private final OnPhotoEditorListener onPhotoEditorListener;
    private final GestureDetector gestureDetector;
    /**
     * Not final: set after construction, and the detector's callbacks read it at each event, so
     * while it is null, taps and long presses are dropped.
     */
    private OnGestureControl onGestureControl;

    /**
     * Last finger position in screen coordinates; the view moves under the finger, so view-local
     * coordinates would shift with it.
     */
    private float lastRawX, lastRawY;
    private float startSpan, startAngle, startScale, startRotation;
    /**
     * Set when exactly two fingers are down; cleared only by a fresh ACTION_DOWN.
     */
    private boolean twoFingers;

    public MultitouchListener(View deleteView, RelativeLayout parent, ImageView source,
                              boolean pinchScalable, OnPhotoEditorListener onPhotoEditorListener) {
        this.deleteView = deleteView;
        this.parent = parent;
        this.pinchScalable = pinchScalable;
        this.onPhotoEditorListener = onPhotoEditorListener;
        gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onGestureControl != null) onGestureControl.onClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onGestureControl != null) onGestureControl.onLongClick();
            }
        });
    }

    public void setOnGestureControl(OnGestureControl onGestureControl) {
        this.onGestureControl = onGestureControl;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fed first and with every event, so taps and long presses are seen alongside drags; its
        // result is not used.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                twoFingers = false;
                view.bringToFront();
                viewChange(view, true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the step to exactly two fingers takes the snapshot; a third finger does not
                // reset it.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startSpan = span(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    if (pinchScalable && startSpan > 0) {
                        // Example: start scale 1, start span 100 px and span now 250 give 2.5; a
                        // span of 10 gives 0.1, which is clamped to 0.2, and the ceiling is 10.
                        float scale = Math.max(0.2f, Math.min(10f, startScale * span(event) / startSpan));
                        // Keeps the sign of scaleX, so a view mirrored by a negative scaleX stays
                        // mirrored while it is scaled.
                        view.setScaleX(Math.signum(view.getScaleX()) * scale);
                        view.setScaleY(scale);
                    }
                    // Example: the line between the fingers turns from 20° to 50°, and a view that
                    // started at 10° ends at 40°.
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!twoFingers) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (deleteView != null && isOver(deleteView, event.getRawX(), event.getRawY())) {
                    parent.removeView(view);
                }
                viewChange(view, false);
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture.
        return true;
    }

    private void viewChange(View view, boolean start) {
        if (onPhotoEditorListener == null || !(view.getTag() instanceof ViewType)) return;
        if (start) onPhotoEditorListener.onStartViewChangeListener((ViewType) view.getTag());
        else onPhotoEditorListener.onStopViewChangeListener((ViewType) view.getTag());
    }

    private static boolean isOver(View target, float rawX, float rawY) {
        Rect bounds = new Rect();
        target.getGlobalVisibleRect(bounds);
        return bounds.contains((int) rawX, (int) rawY);
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface OnGestureControl {
        void onClick();

        void onLongClick();
    }
}
