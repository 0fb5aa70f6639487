/*
 * Lets the user drag the game activity's floating button, keeping it inside the screen. On release
 * it snaps the button to the nearest edge, and a release with almost no horizontal movement counts
 * as a tap that toggles the float menu. Press positions are stored on the activity, so the down
 * event must come before the move and up events.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.yk.e.activity.GameActivity;
import com.yk.e.util.StringUtil;

public final class FloatButtonDragListener implements View.OnTouchListener {
    public final GameActivity activity;

    public FloatButtonDragListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE. Any other
        // action is not consumed.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                float moveX = motionEvent.getX() - this.activity.touchStartX;
                float moveY = motionEvent.getY() - this.activity.touchStartY;
                float buttonX = this.activity.floatButton.getX();
                float buttonY = this.activity.floatButton.getY();

                int buttonWidth = this.activity.floatButton.getWidth();
                int buttonHeight = this.activity.floatButton.getHeight();
                // If the right edge would pass the screen, it is pinned there. For example, with a
                // 1080 screen, a 100 button, x 1000 and move 30, 1130 > 1080, so x becomes 980.
                // Positions at or left of 0 are pinned to 0.
                if (buttonX + moveX + buttonWidth > ((float) this.activity.screenWidth)) {
                    this.activity.floatButton.setX((float) (this.activity.screenWidth - buttonWidth));
                } else if (buttonX + moveX <= 0.0f) {
                    this.activity.floatButton.setX(0.0f);
                } else {
                    this.activity.floatButton.setX(buttonX + moveX);
                }

                // The vertical clamp follows the same rule, using the height and screenHeight.
                if (buttonY + moveY + buttonHeight > ((float) this.activity.screenHeight)) {
                    this.activity.floatButton.setY((float) (this.activity.screenHeight - buttonHeight));
                } else if (buttonY + moveY <= 0.0f) {
                    this.activity.floatButton.setY(0.0f);
                } else {
                    this.activity.floatButton.setY(buttonY + moveY);
                }
                return true;
            }
            // On release, snap the button to the nearest screen edge
            float buttonX2 = this.activity.floatButton.getX();
            // The pre-snap x read above is what the click test later uses. The distances are
            // measured from the button's left and top edges.
            float leftDistance = this.activity.floatButton.getX();
            float rightDistance = ((float) this.activity.screenWidth) - this.activity.floatButton.getX();

            float topDistance = this.activity.floatButton.getY();
            float bottomDistance = ((float) this.activity.screenHeight) - this.activity.floatButton.getY();

            // After these two checks, leftDistance and topDistance hold the smaller horizontal and
            // vertical gaps. Equality with the right or bottom gap then tells which side won.
            if (leftDistance > rightDistance) {
                leftDistance = rightDistance;
            }
            if (topDistance > bottomDistance) {
                topDistance = bottomDistance;
            }
            // The button snaps on the axis with the smaller gap, and a tie goes vertical. For
            // example, with a 1080 width, x 900 gives gaps of 900 and 180, so 180 is kept and
            // matches rightDistance. If that is smaller than the vertical gap, x becomes 1080
            // minus the width.
            if (leftDistance < topDistance) {
                if (leftDistance == rightDistance) {
                    this.activity.floatButton.setX((float) (this.activity.screenWidth - this.activity.floatButton.getWidth()));
                } else {
                    this.activity.floatButton.setX(0.0f);
                }
            } else if (topDistance == bottomDistance) {
                this.activity.floatButton.setY((float) (this.activity.screenHeight - this.activity.floatButton.getHeight()));
            } else {
                this.activity.floatButton.setY(0.0f);
            }
            // A release within 1dp of the press position counts as a click
            int i = StringUtil.dip2px(this.activity, 1.0f);
            GameActivity gameActivity = this.activity;
            // Only horizontal movement is compared. A release outside the open range of
            // floatStartX plus or minus 1dp is a drag and is consumed.
            if (gameActivity.floatStartX <= buttonX2 - ((float) i) || gameActivity.floatStartX >= buttonX2 + ((float) i)) {
                return true;
            }

            // Returning false lets the view's own touch handling also run after the menu toggle.
            GameActivity.toggleFloatMenu(gameActivity, false);
            return false;
        }
        // The down event records the finger and button starting points that the move and up
        // branches read.
        this.activity.touchStartX = motionEvent.getX();
        this.activity.touchStartY = motionEvent.getY();
        this.activity.floatStartX = this.activity.floatButton.getX();
        return true;
    }
}
