/*
 * Forwards each click on the view it is set on to the held LongDramaDescDialog's handleClick,
 * ignoring the clicked view.
 */
package app.dialog;

import android.view.View;

import com.jalrilio.duanju.longvideo.dialog.LongDramaDescDialog;

public final class DescDialogClickListener implements View.OnClickListener {
    public final LongDramaDescDialog dialog;
    public DescDialogClickListener(LongDramaDescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.handleClick();
    }
}
