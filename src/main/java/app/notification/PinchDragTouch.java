/*
 * Moves a view with one finger and scales it with two, through a static onTouch handler fed each
 * MotionEvent with its view. A down event records the finger-to-view offset and starts dragging. A
 * second finger more than 10 pixels away switches to pinching, and move events then reposition or
 * rescale the view. All gesture state is static, so views routed here share one gesture.
 */
package app.notification;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class PinchDragTouch {

    private static float dragOffsetX;
    private static float dragOffsetY;

    private static boolean animating;
    private static boolean pinchDone;
    /**
     * 0 means no gesture, 1 dragging, 2 pinching.
     */
    private static int touchMode;

    private static PointF downPoint;
    private static PointF lastPoint;

    static float[] pointerCoords;
    /**
     * Finger distance at the previous scale step, used as the divisor for the next ratio.
     */
    static float pinchBaseSpacing;

    static {
        try {
            downPoint = new PointF();
            lastPoint = new PointF();
            pinchBaseSpacing = 1.0f;
        } catch (GestureException ignored) {}
    }

    private static void updateMidpoint(PointF pointF, MotionEvent motionEvent) {
        try {
            float x1 = motionEvent.getX(0) +
                    (Integer.parseInt("0") != 0 ? 1 : motionEvent.getX(1));
            float y1 = motionEvent.getY(0) +
                    (Integer.parseInt("0") != 0 ? 1 : motionEvent.getY(1));
            pointF.set(x1 / 2, y1 / 2);
        } catch (GestureException ignored) {}
    }

    /**
     * For pointers at (0, 0) and (3, 4) it returns 5.
     */
    private static float spacing(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        // Distance between the first two pointers, truncated to whole pixels
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    public static void onTouch(View view, MotionEvent ev) {
        // Masking with 255 drops the pointer index, leaving the action code: 0 down, 1 up, 2 move,
        // 4 outside, 5 pointer down, 6 pointer up.
        int eventAction = ev.getAction() & 255;
        switch (eventAction) {
            case 0:
                // Remember the offset between the view and the finger for dragging
                dragOffsetX = view.getX() - ev.getRawX();
                dragOffsetY = view.getY() - ev.getRawY();
                downPoint.set(ev.getX(), ev.getY());
                pinchDone = false;
                touchMode = 1;
                break;
            case 5:
                pinchBaseSpacing = spacing(ev);
                if (pinchBaseSpacing > 10.0f) {
                    updateMidpoint(lastPoint, ev);
                    touchMode = 2;
                }
                pointerCoords = new float[4];
                pointerCoords[0] = ev.getX(0);
                pointerCoords[1] = ev.getX(1);
                pointerCoords[2] = ev.getY(0);
                pointerCoords[3] = ev.getY(1);
                return;
            case 6:
                // Lifting either of two fingers ends the gesture, so the remaining finger won't
                // drag until a new down.
                touchMode = 0;
                break;
            case 1:
                animating = false;
                if (touchMode == 1) {
                    ev.getX();
                    ev.getY();
                }
                pinchDone = true;
                touchMode = 0;
                break;
            case 4:
                pinchDone = true;
                touchMode = 0;
                break;
            case 2:
                if (!pinchDone) {
                    if (touchMode == 1) {
                        animating = false;
                        ViewPropertyAnimator animator = view.animate();
                        // A view at x 50 with the finger at raw x 80 gives an offset of -30; at
                        // raw x 130 the view moves to 100.
                        animator = animator.x(ev.getRawX() + dragOffsetX);
                        animator.y(ev.getRawY() + dragOffsetY).setDuration(0L).start();
                    }
                    if (touchMode == 2 && ev.getPointerCount() == 2) {
                        float newSpacing = spacing(ev);
                        if (newSpacing > 10.0f) {
                            // Base 100, new spacing 120 and scale 1.0 give 1.2; the base then
                            // becomes 120, so each step is relative to the last.
                            float scale = newSpacing / pinchBaseSpacing * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            pinchBaseSpacing = newSpacing;
                        }
                    }
                }
                return;
            default:
                return;
        }
        pointerCoords = null;
    }

}
