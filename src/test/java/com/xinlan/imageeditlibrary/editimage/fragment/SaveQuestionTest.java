/*
 * Robolectric tests for saving a photographed question. SaveExaminationActivity opens on one or
 * more picture paths, each in an ExaminationFragment. Saving asks for a subject and a type in a
 * dialog, then writes an ErrorBookEntity row; ExaminationListActivity lists that row, reopens it
 * for editing and deletes it together with its picture. Other tests cover recognition filling the
 * question text, the messages for failed or unreachable recognition, skipping, reusing one choice
 * for later pictures, and leaving the page early. Before each test the database singleton, the
 * stored subject list, the page's remembered choice and the HTTP host are reset. Rows are read
 * back through the DAO's Flow on a separate thread, and background work is awaited by idling the
 * main looper or polling with Waits.until.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.green.pepper.Waits;
import com.kongzue.dialog.v3.WaitDialog;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.activity.SaveExaminationActivity;
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.myconstant.KVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_home.db.AppDatabase;
import com.zaltabex.module_home.db.ErrorBookEntity;
import com.zaltabex.module_host.ConstantsKt;
import com.zaltabex.module_host.activity.ExaminationListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Photo -> save page -> a row; recognition fills the question; the subject's list modifies and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SaveQuestionTest {
    /**
     * The HTTP host as it was before the test, put back afterwards because one test points it at
     * the loopback address.
     */
    private String host;

    @Before
    public void fresh() throws Exception {
        // Clearing the static instance makes getInstance build a database for this test's
        // application instead of returning one left from an earlier test.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Stores the subject list that the save dialog offers, so each test starts with the same
        // subjects.
        MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME, ConstantsKt.getSubjectList());
        // The companion's remembered choice is static and outlives an activity; these three calls
        // clear it so the dialog asks again.
        SaveExaminationActivity.Companion.setSaveBySameType(false);
        SaveExaminationActivity.Companion.setExaminationSubject("");
        SaveExaminationActivity.Companion.setExaminationType("");
        host = AppConfigInfo.HTTP_HOST;
    }

    @After
    public void restoreHost() {
        AppConfigInfo.HTTP_HOST = host;
        // WaitDialog is shown through a static API, so one a test left open is dismissed here.
        WaitDialog.dismiss();
    }

    /** A shot as the camera leaves it: its own folder, one picture. */
    private static String shot() throws Exception {
        // nanoTime gives each call a folder of its own, so shots made in one test do not share a
        // path.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + System.nanoTime());
        folder.mkdirs();
        File picture = new File(folder, "IMG_1.png");
        try (InputStream in = SaveQuestionTest.class.getResourceAsStream("/scan/printed-text.png")) {
            Files.copy(in, picture.toPath());
        }
        return picture.getPath();
    }

    /**
     * EDIT_TYPE is true only for a single path; with several paths the page steps through one
     * picture after another.
     */
    private static Intent intent(String... path) {
        ArrayList<String> paths = new ArrayList<>(java.util.Arrays.asList(path));
        return new Intent(RuntimeEnvironment.getApplication(), SaveExaminationActivity.class)
                .putExtra(SaveExaminationActivity.IMG_PATH_LIST, paths)
                .putExtra(SaveExaminationActivity.EDIT_TYPE, path.length == 1);
    }

    private static SaveExaminationActivity open(String... path) throws InterruptedException {
        SaveExaminationActivity page = Robolectric.buildActivity(SaveExaminationActivity.class, intent(path)).setup().get();
        // The idle lets the page's fragments run their posted work before the test touches views.
        idle();
        return page;
    }

    static void idle() throws InterruptedException {
        // 25 rounds of idling, with a 20 ms sleep between them, give background threads about half
        // a second to post results, which each idle then runs on the main looper.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first list that the DAO's Flow emits for subject.
     */
    private static List<ErrorBookEntity> rows(String subject) {
        AtomicReference<List<ErrorBookEntity>> rows = new AtomicReference<>();
        // The query runs on a thread of its own, off the test's main-looper thread, and join makes
        // the call synchronous; if that thread throws, rows stays null and the caller gets null.
        Thread reader = new Thread(() -> {
            try {
                // runBlocking is called from Java with the suspending block written as a lambda of
                // scope and continuation, and the continuation is passed on to Flow.first.
                rows.set(kotlinx.coroutines.BuildersKt.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(
                                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).errorBookDao().loadDataBySubject(subject), cont)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows.get();
    }

    /**
     * Both dialog lists show their label in tv_subject.
     */
    private static void choose(Dialog dialog, int list, String label) {
        RecyclerView rv = dialog.findViewById(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling and idling make RecyclerView lay out the row at i;
            // findViewHolderForAdapterPosition returns a holder only while it is laid out, so a
            // null holder is passed over.
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && label.equals(((TextView) holder.itemView.findViewById(R.id.tv_subject)).getText().toString())) {
                holder.itemView.performClick();
                return;
            }
        }
        // No row carried label, so the value the test wants is not offered.
        throw new AssertionError("no " + label);
    }

    @Test
    public void savedQuestionIsListedModifiedAndDeleted() throws Exception {
        String path = shot();
        SaveExaminationActivity page = open(path);
        ((EditText) page.findViewById(R.id.et_content)).setText("3 + 4 = ?");
        ((EditText) page.findViewById(R.id.et_answer)).setText("7");
        ((EditText) page.findViewById(R.id.et_note)).setText("进位");
        // Saving with no remembered choice opens the subject and type dialog.
        page.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // the stored subjects and the types are offered
        assertEquals(9, ((RecyclerView) ask.findViewById(R.id.rv_subject_list)).getAdapter().getItemCount());
        choose(ask, R.id.rv_subject_list, "物理");
        choose(ask, R.id.rv_type_list, "计算题");
        // The dialog's own save button commits the choice, and the page finishes after writing the
        // row.
        ask.findViewById(R.id.tv_save).performClick();
        Waits.until(page::isFinishing);
        assertTrue(page.isFinishing());

        List<ErrorBookEntity> saved = rows("物理");
        assertEquals(1, saved.size());
        ErrorBookEntity row = saved.get(0);
        // The row keeps the original picture path and every text field as typed.
        assertEquals(path, row.getExaminationImgPath());
        assertEquals("3 + 4 = ?", row.getQuestion());
        assertEquals("7", row.getAnswer());
        assertEquals("进位", row.getRemark());
        assertEquals("计算题", row.getType());

        // the subject's list shows it
        ExaminationListActivity list = Robolectric.buildActivity(ExaminationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationListActivity.class).putExtra("subject", "物理")).setup().get();
        RecyclerView rv = list.findViewById(com.zaltabex.module_host.R.id.rv_examination_list);
        // The list loads its rows asynchronously, so the count is polled before a holder is
        // fetched.
        Waits.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The idle lays the row out so a holder exists at position 0.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder item = rv.findViewHolderForAdapterPosition(0);
        assertEquals("计算题", ((TextView) item.itemView.findViewById(com.zaltabex.module_host.R.id.tv_type)).getText().toString());

        // modify: the question opens again with its texts, and saving changes the same row, in
        // its own subject though another one is remembered
        SaveExaminationActivity.Companion.setSaveBySameType(true);
        SaveExaminationActivity.Companion.setExaminationSubject("化学");
        SaveExaminationActivity.Companion.setExaminationType("选择题");
        // Clicking the row starts the edit page, which the test then builds itself from that
        // intent.
        item.itemView.performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(SaveExaminationActivity.class.getName(), again.getComponent().getClassName());
        SaveExaminationActivity edit = Robolectric.buildActivity(SaveExaminationActivity.class, again).setup().get();
        EditText question = edit.findViewById(R.id.et_content);
        // The stored texts are filled into the fields asynchronously.
        Waits.until(() -> question.getText().toString().equals("3 + 4 = ?"));
        assertEquals("7", ((EditText) edit.findViewById(R.id.et_answer)).getText().toString());
        question.setText("3 + 5 = ?");
        edit.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        // Saving the edit still opens the dialog; its save button commits it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        Waits.until(edit::isFinishing);
        saved = rows("物理");
        assertEquals(1, saved.size());
        // The same id means the row was updated, not added; its subject and type stay as first
        // saved.
        assertEquals(row.getId(), saved.get(0).getId());
        assertEquals("3 + 5 = ?", saved.get(0).getQuestion());
        assertEquals("计算题", saved.get(0).getType());

        // delete: the row and its picture go
        Waits.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.zaltabex.module_host.R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous; the wait covers both the row and the picture file.
        Waits.until(() -> rv.getAdapter().getItemCount() == 0 && !new File(path).exists());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(rows("物理").isEmpty());
        assertFalse(new File(path).exists());
    }

    @Test
    public void sameChoiceSavesTheNextPicturesWithoutAsking() throws Exception {
        String first = shot();
        String second = shot();
        // The third path comes from a third shot, so the page has three pictures.
        SaveExaminationActivity page = open(first, second, shot());
        page.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        choose(ask, R.id.rv_subject_list, "化学");
        choose(ask, R.id.rv_type_list, "选择题");
        // iv_gx is clicked before saving; the rest of the test shows that the chosen subject and
        // type are then reused for the next picture without the dialog.
        ask.findViewById(R.id.iv_gx).performClick();
        ask.findViewById(R.id.tv_save).performClick();
        Waits.until(() -> rows("化学").size() == 1);
        // After the first row is written, the idle lets the page move on to its second picture
        // instead of finishing.
        idle();
        assertFalse(page.isFinishing());
        // the second page is a new question that can be recognised
        assertEquals("错题(2/3)", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.myActionBar)).getChildAt(1)).getText().toString());
        // Fragment index 1 holds the page for the second picture.
        ExaminationFragment next = (ExaminationFragment) page.getSupportFragmentManager().getFragments().get(1);
        assertEquals(android.view.View.VISIBLE, next.requireView().findViewById(R.id.tv_identify).getVisibility());
        // it saves at once with the remembered choice
        next.binding.etContent.setText("second");
        next.binding.tvSave.performClick();
        // No new dialog was shown, so the latest one is still the first save's dialog.
        assertTrue(ShadowDialog.getLatestDialog() == ask);
        Waits.until(() -> rows("化学").size() == 2);
        // Skipping the third picture ends the flow without a third row.
        page.findViewById(R.id.tv_skip).performClick();
        Waits.until(page::isFinishing);
        List<ErrorBookEntity> saved = rows("化学");
        assertEquals(2, saved.size());
        // The second row read back is the second picture's, with its own path and text.
        assertEquals(second, saved.get(1).getExaminationImgPath());
        assertEquals("second", saved.get(1).getQuestion());
        assertEquals("选择题", saved.get(1).getType());
    }

    @Test
    public void failedRecognitionEndsTheWaitWithAMessage() throws Exception {
        // a picture under Baidu's 15 px is refused by the service
        String path = shot();
        // Overwrites the shot with a 10 by 10 PNG at the same path.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        SaveExaminationActivity page = open(path);
        // Repeats the wait up to three times while the token is still null, so recognition starts
        // only once the token is there.
        for (int i = 0; i < 3 && token(page) == null; i++) Waits.until(() -> token(page) != null);
        page.findViewById(R.id.tv_identify).performClick();
        // The latest dialog right after the click is taken as the wait dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        Waits.until(() -> !wait.isShowing());
        assertFalse(wait.isShowing());
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals("识别失败!请检查图片，可手动在题干处输入内容",
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        // The failure leaves the question field empty.
        assertEquals(0, ((EditText) page.findViewById(R.id.et_content)).getText().length());
    }

    @Test
    public void leavingAtOnceIsNoCrash() throws Exception {
        Intent intent = intent(shot());
        // back: the page is gone before its rotate panel is due
        Robolectric.buildActivity(SaveExaminationActivity.class, intent).setup().pause().stop().destroy();
        // Advancing the main looper by one second runs the work that falls due after the page is
        // destroyed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // home: the page is stopped with its state saved, and has its rotate panel on return
        org.robolectric.android.controller.ActivityController<SaveExaminationActivity> home =
                Robolectric.buildActivity(SaveExaminationActivity.class, intent).setup().pause().saveInstanceState(new android.os.Bundle()).stop();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Restart and resume after the stop bring the page back from its saved state.
        home.restart().resume();
        idle();
        ExaminationFragment page = (ExaminationFragment) home.get().getSupportFragmentManager().getFragments().get(0);
        // The rotate panel sits two fragments down, in R.id.container of the page's picture
        // fragment.
        EditImageFragment2 picture = (EditImageFragment2) page.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(picture.getChildFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void skipMovesOnWithoutSaving() throws Exception {
        SaveExaminationActivity page = open(shot());
        page.findViewById(R.id.tv_skip).performClick();
        Waits.until(page::isFinishing);
        assertTrue(page.isFinishing());
        // Each stored subject is checked, so a row saved under any of them fails the test.
        for (SubjectEntity subject : MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity.class)) {
            assertTrue(rows(subject.getName()).isEmpty());
        }
    }

    @Test
    public void recognitionFillsTheQuestion() throws Exception {
        SaveExaminationActivity page = open(shot());
        EditText question = page.findViewById(R.id.et_content);
        // the key and the token come from the back end first
        for (int i = 0; i < 3 && token(page) == null; i++) Waits.until(() -> token(page) != null);
        // Recognition is started only after the token check passes.
        assertNotNull(token(page));
        page.findViewById(R.id.tv_identify).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Repeats the wait up to six times while the dialog is still showing.
        for (int i = 0; i < 6 && wait.isShowing(); i++) Waits.until(() -> !wait.isShowing());
        assertTrue(question.getText().toString(), question.getText().toString().contains("Printed page for scan"));
        assertFalse(wait.isShowing());
    }

    @Test
    public void unreachableRecognitionEndsTheWaitWithAMessage() throws Exception {
        // Sends the page's back-end requests to port 1 on the loopback address; restoreHost puts
        // the host back after the test.
        AppConfigInfo.HTTP_HOST = "127.0.0.1:1";
        SaveExaminationActivity page = open(shot());
        page.findViewById(R.id.tv_identify).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        Waits.until(() -> !wait.isShowing());
        assertFalse(wait.isShowing());
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // ToastUtils shows its text in a toast view of its own
        assertEquals("识别失败!请检查图片，可手动在题干处输入内容",
                ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, ((EditText) page.findViewById(R.id.et_content)).getText().length());
    }

    /**
     * Reads the recognition tool's access_token by reflection: the fragment's lazily made tool is
     * taken from its delegate field, and getValue creates it if needed; a null result means there
     * is no token yet.
     */
    private static Object token(SaveExaminationActivity page) {
        try {
            ExaminationFragment fragment = (ExaminationFragment) page.getSupportFragmentManager().getFragments().get(0);
            Field tool = ExaminationFragment.class.getDeclaredField("handWritingTool$delegate");
            tool.setAccessible(true);
            Object writer = ((kotlin.Lazy<?>) tool.get(fragment)).getValue();
            Field token = writer.getClass().getDeclaredField("access_token");
            token.setAccessible(true);
            return token.get(writer);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }
}
