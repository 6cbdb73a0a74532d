/*
 * Tests UserInfoActivity against the test backend. setUp logs a fresh user in, grants two
 * permissions and waits for six rows. Each test taps a row and reads the result back through the
 * API's getUserInfoByToken. Row 1 opens ModifyUserNameActivity, and rows 3 and 4 open alert-dialog
 * pickers confirmed with their positive button. Row 0 opens a dialog whose tv_step_2 asks for a
 * gallery pick, which pickFromGallery answers with a temp file. The avatar tests then check the
 * uploaded bytes through the returned URL, or that an empty file leaves no avatar saved.
 */
package com.belvivia.baoli.feature.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivia.baoli.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** User info: names and the avatar, saved on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Rebuilt for each test in setUp, for the user logged in there.
     */
    private UserInfoActivity info;
    private RecyclerView rows;

    @Before
    public void setUp() {
        Session.login();
        // Granted before the activity is built, so the app sees both permissions as already held
        // from its first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().visible().get();
        rows = info.findViewById(R.id.rv_user_info);
        // The tests use positions 0 (avatar), 1 (nickname), 3 (gender) and 4 (birthday) of these
        // six rows.
        assertTrue(Session.await(() -> rows.getChildCount() == 6));
    }

    @Test
    public void aNicknameChangeReachesTheBackendAndAnEmptyOneIsRefused() {
        Session.click(rows.getChildAt(1));
        ModifyUserNameActivity modify = Session.next(ModifyUserNameActivity.class);
        TextView name = modify.findViewById(R.id.et_name);
        View done = modify.findViewById(R.id.tv_right_1_toolbar);

        name.setText("");
        Session.click(done);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An empty name must leave the screen open, so the test can retype and submit again on the
        // same activity.
        assertFalse(modify.isFinishing());

        name.setText("小宝");
        Session.click(done);
        // The save is asynchronous, so the test waits for the screen to finish before asking the
        // backend for the stored nickname.
        assertTrue(Session.await(modify::isFinishing));
        assertEquals("小宝", Session.api().getUserInfoByToken().blockingFirst().getData().getNickName());
    }

    @Test
    public void theGenderAndBirthdayPickersSaveToTheBackend() {
        Session.click(rows.getChildAt(3));
        // The positive button is pressed without changing the selection, and the saved gender is
        // expected to be "1".
        Session.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Session.await(() -> "1".equals(Session.api().getUserInfoByToken().blockingFirst().getData().getGender())));

        Session.click(rows.getChildAt(4));
        // Confirming the date picker unchanged saves "1995-01-01". The backend value is awaited
        // first, then the row's own text, since the row updates separately from the save.
        Session.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Session.await(() -> "1995-01-01".equals(Session.api().getUserInfoByToken().blockingFirst().getData().getBirthday())));
        assertTrue(Session.await(() -> "1995-01-01".contentEquals(((TextView) rows.getChildAt(4).findViewById(R.id.tv_value)).getText())));
    }

    /** Picks the file as the gallery would hand it back. */
    private void pickFromGallery(byte[] picture) throws Exception {
        // Row 0 shows its dialog asynchronously, hence the wait before tapping tv_step_2 in it.
        Session.click(rows.getChildAt(0));
        assertTrue(Session.await(() -> ShadowDialog.getLatestDialog() != null));
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_step_2));
        // Read from the activity's own record of startActivityForResult, so receiveResult can hand
        // the same intent back with RESULT_OK and a file URI.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), picture);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void anAvatarIsUploadedAndItsUrlSaved() throws Exception {
        // Seven bytes that must come back byte for byte after the upload and download round trip.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        pickFromGallery(picture);
        assertTrue(Session.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));

        String url = Session.api().getUserInfoByToken().blockingFirst().getData().getHeadPortrait();
        // Downloads from the saved URL with a plain OkHttp client, so the check covers both the
        // upload and the file the URL points at.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(picture, stored);
    }

    @Test
    public void aFailedUploadIsToldAndKeepsTheAvatar() throws Exception {
        // A zero-length picture must give the failure toast. The headPortrait field must stay
        // null, as the fresh user from setUp had none.
        pickFromGallery(new byte[0]);
        assertTrue(Session.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Session.api().getUserInfoByToken().blockingFirst().getData().getHeadPortrait());
    }
}
