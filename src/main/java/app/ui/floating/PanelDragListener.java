/*
 * Drags the floating window with the finger. Each move shifts the window's layout position by the
 * change in raw screen coordinates since the last event, then stores the new point in the
 * service's touchX and touchY.
 */
package app.ui.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fd.voice.R;
import com.fd.voice.service.FloatingService;

public final class PanelDragListener implements View.OnTouchListener {

    public final FloatingService service;

    public PanelDragListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FloatingService svc = this.service;
        // Touches on any other view are ignored.
        if (view.getId() == R.id.rl_record || view.getId() == R.id.float_root) {
            int action = event.getAction();
            // ACTION_DOWN stores the start point in touchX and touchY, which then hold the last X
            // and Y.
            if (action == MotionEvent.ACTION_DOWN) {
                svc.touchX = (int) event.getRawX();
                svc.touchY = (int) event.getRawY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // For example, touchX 100 and rawX 130 move the window right by 30, and touchX
                // then becomes 130, so the next move is measured from there.
                int dx = rawX - svc.touchX;
                int dy = rawY - svc.touchY;
                WindowManager.LayoutParams layoutParams = svc.layoutParams;
                layoutParams.x += dx;
                layoutParams.y += dy;
                svc.touchX = rawX;
                svc.touchY = rawY;
                svc.windowManager.updateViewLayout(svc.binding.root, layoutParams);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
        // still runs.
        return false;
    }
}
