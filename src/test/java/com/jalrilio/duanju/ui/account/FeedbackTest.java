/*
 * Drives the feedback screen, the feedback record list and the drama request form under
 * Robolectric, then checks what reached the test server through feedback(). Each test builds its
 * activity directly, types into and clicks its views, and calls app.idle so requests and delayed
 * UI work finish before asserting. The assertions cover toasts, whether the screen is finishing,
 * and the server's records. Refused submits are checked by an empty record list, so each test
 * relies on starting with no feedback under the signed-in token.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.lastToast;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.RequestMovieActivity;
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity;
import com.jalrilio.duanju.ui.activity.feedback.FeedbackRecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Feedback (text, picture, record list) and the drama request form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void signIn() {
        // Starting from the splash screen leaves a token stored before any form is sent. Every
        // intent that start queued is then drained, so nextStarted() in a test returns only what
        // that test opens.
        app.startFromSplash();
        while (nextStarted() != null) {
            // the splash screen's home shell is not needed here
        }
    }

    @Test
    public void feedbackWithAPictureReachesTheServerAndTheRecordList() throws IOException {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView input = feedback.findViewById(R.id.et_feedback_input);
        // Four letters padded with spaces must be refused with the minimum-length toast, and
        // nothing may reach the server.
        input.setText("  abcd  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        app.idle(500);
        assertEquals(feedback.getString(R.string.text_feedback_textinput_content_min), lastToast());
        assertTrue(feedback().isEmpty());

        input.setText("The player stops at episode 3");
        // onItemClick(1) is expected to start the system picker. The test answers with a file URI
        // to a small generated PNG, as a gallery would, and idles long enough for the upload to
        // toast success.
        feedback.onItemClick(1);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(feedback))));
        app.idle(1500);
        assertEquals(feedback.getString(R.string.text_feedback_upload_image_success), lastToast());

        feedback.findViewById(R.id.btn_submit).performClick();
        app.idle(1500);
        assertTrue(feedback.isFinishing());
        // Index 0 is this submit, because the refused one earlier sent nothing. An imgs value
        // under the server's /uploads/ path shows the picture was uploaded and its address
        // attached to the text.
        Map<String, Object> sent = feedback().get(0);
        assertEquals("The player stops at episode 3", sent.get("content"));
        assertEquals(1L, ((Number) sent.get("type")).longValue());
        assertTrue(String.valueOf(sent.get("imgs")).startsWith(app.server.url() + "/uploads/"));

        Activity records = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        app.idle(1500);
        RecyclerView list = records.findViewById(R.id.rv_list);
        // Two rows are expected for one sent record, and its text is read from child 1, not child
        // 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The player stops at episode 3", text(list.getChildAt(1), R.id.tv_left_content));
    }

    /** The payment screens open feedback with the order in the text: such a report needs a picture. */
    @Test
    public void paymentFeedbackIsNotSentWithoutAPicture() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("content", "Order SO100001 paid but not confirmed");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        // The text is prefilled from the content extra, so only the missing picture can block this
        // submit.
        feedback.findViewById(R.id.btn_submit).performClick();
        app.idle(1000);
        assertEquals(feedback.getString(R.string.text_feedback_upload_no_image), lastToast());
        assertFalse(feedback.isFinishing());
        assertTrue(feedback().isEmpty());
    }

    @Test
    public void dramaRequestNeedsSixLettersAndSendsTheChosenTag() {
        RequestMovieActivity request = Robolectric.buildActivity(RequestMovieActivity.class).setup().get();
        app.idle(1500);
        ViewGroup tags = request.findViewById(R.id.flow_layout);
        // The form loads three tags from the server. "Storm" has five letters, so it is refused
        // without a record, while "The Long Night" with tag 1 is sent as type 5 with that tag's
        // text "Movie".
        assertEquals(3, tags.getChildCount());
        TextView name = request.findViewById(R.id.et_movie_name);
        name.setText("Storm");
        request.findViewById(R.id.btn_commit).performClick();
        app.idle(1000);
        assertTrue(feedback().isEmpty());

        name.setText("The Long Night");
        tags.getChildAt(1).performClick();
        request.findViewById(R.id.btn_commit).performClick();
        app.idle(2500);
        Map<String, Object> sent = feedback().get(0);
        assertEquals(5L, ((Number) sent.get("type")).longValue());
        assertEquals("The Long Night", sent.get("vod_name"));
        assertEquals("Movie", sent.get("tags"));
        assertTrue(request.isFinishing());
    }

    @Test
    public void aDramaRequestThatCannotReachTheServerLeavesTheButtonUsable() {
        RequestMovieActivity request = Robolectric.buildActivity(RequestMovieActivity.class).setup().get();
        app.idle(1500);
        // The server stops only after the tags have loaded, so it is the commit request that
        // fails.
        app.server.stop();
        ((TextView) request.findViewById(R.id.et_movie_name)).setText("The Long Night");
        View commit = request.findViewById(R.id.btn_commit);
        commit.performClick();
        app.idle(1000);
        assertEquals(request.getString(R.string.text_feedback_submit_fail), lastToast());
        app.idle(3000); // past the button's error time
        // Once the error time has passed, the button must be enabled again so the user can retry.
        assertTrue(commit.isEnabled());
    }

    private List<Map<String, Object>> feedback() {
        // The token is read at call time, so the records follow whichever user is signed in.
        return app.server.feedback(SPUtils.getInstance().getString("token"));
    }

    private static File picture(Activity activity) throws IOException {
        // Writes a 20x20 solid-colour PNG into the cache dir, overwriting any earlier one, so the
        // picker result points at a real file to upload.
        File file = new File(activity.getCacheDir(), "screenshot.png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
