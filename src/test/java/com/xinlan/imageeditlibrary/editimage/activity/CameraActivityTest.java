/*
 * Covers the capture flow of CameraActivity: single and multi shot, mode switch, album import,
 * watermark, flash and countdown, up to the editor it starts. A shadow camera (PictureCamera)
 * hands back a prepared landscape JPEG, and the back camera is registered with a 90-degree
 * orientation. Each test starts the camera the way CtbFragment does, through
 * CameraActivity.Companion.start on a plain host activity, and builds the resulting intent. The
 * started MyImageEditActivity intent is then inspected for its path list, folder and edit type.
 * Shared ImagePathUtils state is cleared before every test, and every opened activity is torn down
 * afterwards.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils;

import com.green.pepper.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Capture: CameraActivity as CtbFragment starts it, through to the editor it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureCamera.class)
public class CameraActivityTest {

    /**
     * Every controller opened by a test, so tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A 90-degree sensor means a 400 by 300 picture must be turned to portrait.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // a landscape sensor picture, as the back camera delivers it
        PictureCamera.nextPicture = Pictures.jpeg(400, 300, Color.BLUE);
        // ImagePathUtils holds static lists and a flag that would carry shots from one test into
        // the next.
        ImagePathUtils.imagePathList.clear();
        ImagePathUtils.imagePathMap.clear();
        ImagePathUtils.isImageAfterEdit = false;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // Camera infos are static in the shadow, so they are removed before the next test
        // registers its own.
        ShadowCamera.clearCameraInfo();
    }

    private CameraActivity open(boolean single) {
        // CtbFragment starts the camera from its activity
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The single flag chooses between single-shot and multi-shot mode in the started camera.
        CameraActivity.Companion.start(host, single);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private Intent nextEditor(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", next);
        assertEquals(MyImageEditActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Presses the shutter; the picture arrives on the main looper. */
    private static void shoot(Activity camera) {
        camera.findViewById(R.id.iv_capture).performClick();
        // Runs the posted picture callback and what the activity does with the picture.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singleShotLandsAsJpegAndOpensTheEditorWithIt() {
        CameraActivity camera = open(true);
        shoot(camera);

        Intent editor = nextEditor(camera);
        // Single mode hands on exactly one path, which is also the FILE_PATH extra.
        ArrayList<String> paths = editor.getStringArrayListExtra(EditImage2Activity.FILE_PATH_LIST);
        assertEquals(1, paths.size());
        String shot = paths.get(0);
        String folder = editor.getStringExtra(EditImage2Activity.FOLDER_NAME);
        // The shot lies under the capture root and inside the folder named in the extras, and is
        // saved as .jpeg.
        assertTrue(shot.startsWith(FileUtil.IMAGE_SAVE_FOLDER_NAME));
        assertTrue(shot.startsWith(folder) && shot.endsWith(".jpeg"));
        assertEquals(shot, editor.getStringExtra(EditImage2Activity.FILE_PATH));
        // EDIT_TYPE is true for single mode and false for multi mode, as the other tests check.
        assertTrue(editor.getBooleanExtra(EditImage2Activity.EDIT_TYPE, false));
        // turned upright and framed 3:4 at the screen's width
        int width = camera.getResources().getDisplayMetrics().widthPixels;
        int[] size = Pictures.size(shot);
        assertNotNull("the shot is a JPEG", size);
        assertEquals(width, size[0]);
        assertEquals(width * 4 / 3, size[1]);
        // Single mode closes the camera once the editor is started.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void multiModeCollectsShotsAndOpensTheEditorWithAllOfThem() {
        CameraActivity camera = open(false);
        // The counter is hidden until the first shot.
        assertEquals(View.GONE, camera.findViewById(R.id.tv_examination_num).getVisibility());
        for (int i = 0; i < 3; i++) {
            shoot(camera);
        }
        // After three shots the counter reads 3 and the right menu changes to "已拍试卷", which opens
        // the collected shots.
        assertEquals("3", text(camera, R.id.tv_examination_num));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_examination_num).getVisibility());
        assertEquals("已拍试卷", text(camera, R.id.tv_right_menu));
        assertFalse(camera.isFinishing());

        camera.findViewById(R.id.tv_right_menu).performClick();
        Intent editor = nextEditor(camera);
        ArrayList<String> paths = editor.getStringArrayListExtra(EditImage2Activity.FILE_PATH_LIST);
        assertEquals(3, paths.size());
        for (String p : paths) {
            assertNotNull(Pictures.size(p));
        }
        // The folder named in the extras holds exactly the three shots.
        assertEquals(3, new File(editor.getStringExtra(EditImage2Activity.FOLDER_NAME)).list().length);
        assertFalse(editor.getBooleanExtra(EditImage2Activity.EDIT_TYPE, true));
    }

    @Test
    public void switchingBackToSingleModeTakesOneShotToTheEditor() {
        CameraActivity camera = open(false);
        // Switching to single mode means the next shot goes straight to the editor with EDIT_TYPE
        // true.
        camera.findViewById(R.id.tv_capture_single_examination).performClick();
        shoot(camera);
        Intent editor = nextEditor(camera);
        assertEquals(1, editor.getStringArrayListExtra(EditImage2Activity.FILE_PATH_LIST).size());
        assertTrue(editor.getBooleanExtra(EditImage2Activity.EDIT_TYPE, false));
    }

    private Uri picture(String name, int color) {
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        // The shadow resolver serves a 120 by 160 JPEG for this content URI, so the import can
        // read it.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Pictures.jpeg(120, 160, color)));
        return uri;
    }

    private ShadowActivity.IntentForResult picker(Activity activity, boolean multiple) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker is started", request);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // The default is the opposite of the expected value, so a missing EXTRA_ALLOW_MULTIPLE
        // fails the check in both modes.
        assertEquals(multiple, request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !multiple));
        return request;
    }

    @Test
    public void albumImportInSingleModeOpensTheEditorWithThePickedFile() {
        CameraActivity camera = open(true);
        // Before any shot, the right menu opens the album picker.
        camera.findViewById(R.id.tv_right_menu).performClick();
        ShadowActivity.IntentForResult request = picker(camera, false);

        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture("7", Color.GREEN)));

        Intent editor = nextEditor(camera);
        ArrayList<String> paths = editor.getStringArrayListExtra(EditImage2Activity.FILE_PATH_LIST);
        assertEquals(1, paths.size());
        // The picked picture is copied into the cache directory, and its 120-pixel width shows it
        // is not resized like a shot.
        assertTrue("copied to the cache", paths.get(0).startsWith(app.getCacheDir().getAbsolutePath()));
        assertEquals(120, Pictures.size(paths.get(0))[0]);
        assertTrue(editor.getBooleanExtra(EditImage2Activity.EDIT_TYPE, false));
    }

    @Test
    public void albumImportInMultiModeAddsThePicksToTheShots() {
        CameraActivity camera = open(false);
        shoot(camera);
        // one shot taken: the menu now opens the shots, so go through the album with a new camera
        CameraActivity album = open(false);
        album.findViewById(R.id.tv_right_menu).performClick();
        ShadowActivity.IntentForResult request = picker(album, true);
        Intent picked = new Intent();
        // Two picks are delivered as ClipData, as a multiple picker returns them.
        ClipData clip = ClipData.newRawUri("pictures", picture("1", Color.RED));
        clip.addItem(new ClipData.Item(picture("2", Color.YELLOW)));
        picked.setClipData(clip);

        shadowOf(album).receiveResult(request.intent, Activity.RESULT_OK, picked);

        // The second camera counts only its own two picks, and the menu then turns into the shots
        // entry.
        assertEquals("2", text(album, R.id.tv_examination_num));
        assertEquals("已拍试卷", text(album, R.id.tv_right_menu));
        album.findViewById(R.id.tv_right_menu).performClick();
        ArrayList<String> paths = nextEditor(album).getStringArrayListExtra(EditImage2Activity.FILE_PATH_LIST);
        assertEquals(2, paths.size());
        // The second pick keeps its 160-pixel height.
        assertEquals(160, Pictures.size(paths.get(1))[1]);
    }

    @Test
    public void aCancelledPickOpensNothing() {
        CameraActivity camera = open(true);
        camera.findViewById(R.id.tv_right_menu).performClick();
        ShadowActivity.IntentForResult request = picker(camera, false);
        // A cancel comes back with no data.
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Intent next = shadowOf(camera).getNextStartedActivity();
        // The picker's own intent may still be queued for getNextStartedActivity, so only a
        // different started activity, such as the editor, fails here.
        assertTrue(next == null || Intent.ACTION_GET_CONTENT.equals(next.getAction()));
        assertFalse(camera.isFinishing());
    }

    @Test
    public void eachTimeMarkedShotKeepsItsOwnAlbumFile() {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The album folder may already hold files from earlier runs, so only the growth is
        // counted.
        int before = album.exists() ? album.list().length : 0;
        CameraActivity camera = open(false);
        // Turns on the time watermark, which also writes each shot to the album.
        camera.findViewById(R.id.iv_watermark_time).performClick();
        for (int i = 0; i < 2; i++) {
            shoot(camera);
            // Lets the posted work after each shot run before the next shot, so each one has
            // written its own album file.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        // Two shots mean two new album files, one for each.
        assertEquals(before + 2, album.list().length);
    }

    @Test
    public void autoFlashStaysAutoForTheShot() {
        CameraActivity camera = open(false);
        camera.findViewById(R.id.iv_flashlight_auto).performClick();
        shoot(camera);
        // Reads the activity's private camera by reflection to check the parameters it set.
        Camera device = ReflectionHelpers.getField(camera, "mCamera");
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, device.getParameters().getFlashMode());
    }

    @Test
    public void aTimedShotFiresAfterTheCountdownAndTheDelayStaysChosen() throws Exception {
        CameraActivity camera = open(false);
        // Picks the three-second delay, so the shutter starts a countdown instead of shooting.
        camera.findViewById(R.id.iv_time_3).performClick();
        shoot(camera);
        // Right after the press the countdown shows 3 and no shot has been counted.
        assertEquals("3", text(camera, R.id.tv_time));
        assertEquals(View.GONE, camera.findViewById(R.id.tv_examination_num).getVisibility());

        // The countdown runs in real time, so the test polls until the counter appears.
        Waits.until(() -> camera.findViewById(R.id.tv_examination_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(camera, R.id.tv_examination_num));
        assertEquals(View.GONE, camera.findViewById(R.id.tv_time).getVisibility());
        // The chosen delay of 3 stays set after the shot.
        assertEquals(3, (int) ReflectionHelpers.getField(camera, "delay_time"));
    }
}
