/*
 * Touch listener that drags a view along with the finger. The activity argument is ignored.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galnonia.dailyinspiration.activities.DetailActivity;

public class DetailTouchDragListener implements View.OnTouchListener {

    public DetailTouchDragListener(DetailActivity activity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keep the view centred under the finger while dragging
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are screen-based, and subtracting half the size centres the view on
            // the touch. For example, raw x 500 on a 200-wide view gives x 400.
            v.setX(event.getRawX() - v.getWidth() / 2.0f);
            v.setY(event.getRawY() - v.getHeight() / 2.0f);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
