/*
 * Tests the error book tab by hosting CtbFragment in a bare AppCompatActivity. A setup step clears
 * the database singleton, and the questions are inserted on a worker thread. Subject names and
 * counts are then read through the grid's rows and compared with the list stored in MMKV, which
 * the fragment keeps in step with the grid through add, delete and resume. Waits.until and the
 * idle helper let asynchronous loading finish before each check. A last step releases the host's
 * ad timers. A second test grants camera and image permissions and checks that the photograph
 * button starts the camera activity.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.green.pepper.AdIntervals;
import com.green.pepper.Waits;
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity;
import com.zaltabex.libbasecoreui.myconstant.KVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_home.db.AppDatabase;
import com.zaltabex.module_home.db.ErrorBookEntity;
import com.zaltabex.module_host.activity.ExaminationListActivity;
import com.zaltabex.module_host.fragment.CtbFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/** The error book tab's subjects grid (defaults with their counts, add, delete, open a subject). */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {
    private AppCompatActivity host;

    /** Each test gets its own application, so the shared database instance starts anew. */
    @Before
    public void freshDatabase() throws Exception {
        // Sets the private static field to null by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void settle() {
        if (host != null) AdIntervals.settleAdIntervals(host);
    }

    static void insert(ErrorBookEntity entity) throws InterruptedException {
        // Room refuses the main thread
        Thread writer = new Thread(() -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).errorBookDao().insertErrorBookEntity(entity));
        writer.start();
        // join blocks until the insert is done, so the rows exist before the fragment reads them;
        // an exception in the writer thread does not fail the test, it only leaves the row out.
        writer.join();
    }

    static android.view.View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the list lay the row out; a position that
        // still has no bound holder makes itemView throw a NullPointerException.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(RecyclerView grid, int position) {
        // A subject label reads "name/count", for example "数学/2" after two math questions.
        return ((TextView) row(grid, position).findViewById(R.id.tv_subject)).getText().toString();
    }

    static void idle() throws InterruptedException {
        // Fifteen rounds of idling the main looper with 20 ms pauses, about 300 ms in all, give
        // background work time to post its results back.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static List<SubjectEntity> stored() {
        return MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity.class);
    }

    @Test
    public void subjectsShowCountsAndAreAddedAndDeleted() throws Exception {
        // Two entries under 数学 give that subject a count of 2; every other subject stays at 0.
        insert(new ErrorBookEntity("/tmp/q1/a.jpg", "1+1=?", "2", "", "数学", "填空题", 1L, 0L));
        insert(new ErrorBookEntity("/tmp/q2/b.jpg", "2+2=?", "4", "", "数学", "填空题", 2L, 0L));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        // The theme must be set before setup, since AppCompat widgets need an AppCompat theme when
        // they are inflated.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CtbFragment()).commitNow();
        RecyclerView grid = host.findViewById(R.id.rv_subject_list);
        // The grid alone is not enough: the stored list must also show 数学's count of 2, which
        // proves the counts were written back to MMKV.
        Waits.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 9 && stored().get(1).getNumber() == 2);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Nine default subjects: 语文 first, 数学 second, 政治 last at index 8.
        assertEquals("语文/0", label(grid, 0));
        assertEquals("数学/2", label(grid, 1));
        assertEquals("政治/0", label(grid, 8));
        // the cover belongs to the subject
        ImageView cover = row(grid, 1).findViewById(R.id.iv_cover);
        assertEquals(R.mipmap.icon_sx, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // add a subject (after the click-count ad, which never fills here)
        host.findViewById(R.id.btn_add_subject).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(com.xinlan.imageeditlibrary.R.id.et_content)).setText("音乐");
        add.findViewById(com.xinlan.imageeditlibrary.R.id.tv_confirm).performClick();
        // Idling lets the dialog's confirm handler finish before the grid and the store are
        // checked; the new subject lands at the end, index 9.
        ShadowLooper.idleMainLooper();
        assertFalse(add.isShowing());
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("音乐/0", label(grid, 9));
        assertEquals("音乐", stored().get(9).getName());

        // delete 语文: the others keep their own covers
        row(grid, 0).performLongClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, grid.getAdapter().getItemCount());
        // With 语文 gone, every subject moves up one place, so 数学 is now at index 0 and keeps its
        // icon_sx cover.
        assertEquals("数学/2", label(grid, 0));
        cover = row(grid, 0).findViewById(R.id.iv_cover);
        assertEquals(R.mipmap.icon_sx, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(9, stored().size());
        assertEquals("数学", stored().get(0).getName());

        // a resume keeps the list as it is now (no deleted subject comes back)
        controller.pause().resume();
        // The pause and resume may reload subjects in the background, so idling lets any reload
        // land before both the store and the grid are checked.
        idle();
        assertEquals(9, stored().size());
        assertEquals(9, grid.getAdapter().getItemCount());

        // a tap opens the subject's questions
        row(grid, 0).performClick();
        // The activity may start after a delay, so the test waits until one is queued before
        // taking it.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExaminationListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("数学", open.getStringExtra("subject"));
    }

    @Test
    public void photographOpensTheCameraOnceAllowed() throws Exception {
        // With both permissions granted beforehand, the click can go straight to the camera
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CtbFragment()).commitNow();
        host.findViewById(R.id.iv_pct).performClick();
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.xinlan.imageeditlibrary.editimage.activity.CameraActivity.class.getName(), camera.getComponent().getClassName());
    }
}
