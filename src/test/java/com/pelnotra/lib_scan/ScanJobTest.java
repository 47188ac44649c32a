/*
 * Robolectric tests that drive the scan screen, through a shot or a picked picture, into the
 * result screen. They check the recognised text, the copy, the save into the OcrRecord table, the
 * PDF export, and the error dialogs and toasts of several scan types. Each test opens ScanActivity
 * with scanScreen, which waits for BDScan's OCR token and selects a type button. The test then
 * feeds image bytes through onShot and builds the ResultActivity from the intent the scan screen
 * started. Dialogs are read through ShadowDialog as the joined text of their views, and the result
 * screen's first dialog is taken as its wait dialog. Native graphics mode gives real bitmap
 * decoding and encoding for the PNG inputs and the camera bitmap.
 */
package com.pelnotra.lib_scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.green.pepper.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Scan -> result screen (recognised text, copy, save, PDF) and its error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobTest {

    /**
     * Reads a fixture from the test classpath under /scan/; a missing name gives a null stream,
     * which fails with a NullPointerException at readAllBytes.
     */
    private static byte[] resource(String name) throws Exception {
        try (InputStream in = ScanJobTest.class.getResourceAsStream("/scan/" + name)) {
            return in.readAllBytes();
        }
    }

    /** Opens the scan screen (it fetches the OCR token), picks the type by its radio button. */
    private static ScanActivity scanScreen(int typeButton) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The type button is clicked only after the token is there; the assertion fails the test
        // if the wait ends without it.
        Waits.until(() -> BDScan.INSTANCE.getHadBdOcrToken());
        assertTrue(BDScan.INSTANCE.getHadBdOcrToken());
        scan.findViewById(typeButton).performClick();
        return scan;
    }

    /** The result screen that the scan screen started. */
    private static ResultActivity resultOf(ScanActivity scan) {
        // getNextStartedActivity takes the queued intent off the queue, so a second call returns
        // the next intent or null; the class check fails early if the scan screen started a
        // different screen.
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives create, start and resume with the scan screen's own intent, so the result
        // screen sees the same extras.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /**
     * Depth-first concatenation of every TextView's text under view, with no separator; views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String latestDialogText() {
        // Reads from the window's decor view, so the title, the message and any custom layout of
        // the dialog are all included.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The wait dialog that the result screen shows at its start. */
    private static Dialog waitDialog() {
        // Takes the first dialog shown in the test, which these tests expect to be the result
        // screen's wait dialog; later dialogs come after it in the list.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(0);
    }

    private static String result(ResultActivity result) {
        return ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void printedPageIsReadThenCopiedSavedAndMadeIntoPdf() throws Exception {
        // rb_ty selects the plain-text type, which the save later stores as
        // ScanActivity.TYPE_TEXT.
        ScanActivity scan = scanScreen(R.id.rb_ty);
        scan.onShot(resource("printed-text.png"));
        ResultActivity result = resultOf(scan);
        // Recognition finishes asynchronously, so the result text is read only once the wait
        // dialog has closed.
        Waits.until(() -> !waitDialog().isShowing());
        assertFalse(waitDialog().isShowing());
        // The result text is also the assertion message, so a failure shows what was recognised.
        assertTrue(result(result), result(result).contains("Printed page for scan"));
        assertTrue(result(result), result(result).contains("Green Pepper 2026"));

        result.findViewById(R.id.tv_cp).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the displayed result.
        assertEquals(result(result), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("✓ 已复制", latestDialogText());

        result.findViewById(R.id.iv_save).performClick();
        assertEquals("✓ 保存成功", latestDialogText());
        // The saved record is read read-only straight from the database file: one row, with the
        // result's image path, its text and the type.
        File db = result.getDatabasePath(OcrDatabase.NAME + ".db");
        try (SQLiteDatabase read = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = read.rawQuery("SELECT imgPath, result, type FROM OcrRecord", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(result.getPath(), row.getString(0));
            assertEquals(result(result), row.getString(1));
            assertEquals(ScanActivity.TYPE_TEXT, row.getInt(2));
        }

        File pdfDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "lovescan");
        // a file where the folder goes: no PDF can be written, and that is said
        pdfDir.getParentFile().mkdirs();
        // createNewFile puts a plain file where the PDF folder goes, so the folder cannot be made;
        // it returns false if something already exists there, which fails the test.
        assertTrue(pdfDir.createNewFile());
        result.findViewById(R.id.iv_pdf).performClick();
        // Waits for any message mentioning PDF, then checks that it is the failure message.
        Waits.until(() -> latestDialogText().contains("PDF"));
        assertEquals("! 生成PDF失败", latestDialogText());
        // With the blocking file gone, the second export can create the folder and write one file
        // into it.
        assertTrue(pdfDir.delete());
        result.findViewById(R.id.iv_pdf).performClick();
        Waits.until(() -> latestDialogText().contains("PDF成功"));
        assertEquals("✓ 生成PDF成功", latestDialogText());
        File[] pdfs = pdfDir.listFiles();
        assertEquals(1, pdfs.length);
        byte[] pdf = Files.readAllBytes(pdfs[0].toPath());
        // PDF files begin with the ASCII bytes %PDF, so this checks the output's kind without
        // parsing it.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void idCardScanReportsTheServiceError() throws Exception {
        // With rb_sfz the first shot only produces a toast and starts no screen; the second shot
        // starts the result screen.
        ScanActivity scan = scanScreen(R.id.rb_sfz);
        scan.onShot(resource("printed-text.png"));
        assertEquals("请拍摄身份证反面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        scan.onShot(resource("printed-text.png"));
        ResultActivity result = resultOf(scan);
        // The result screen gets type 0 and a second picture path for the second shot.
        assertEquals(0, result.getIntent().getIntExtra("type", -1));
        assertFalse(result.getPath2().isEmpty());
        Waits.until(() -> !waitDialog().isShowing());
        assertFalse(waitDialog().isShowing());
        // Each side reports its own failure toast, and the result text stays empty.
        assertTrue(ShadowToast.showedToast("身份证正面扫描失败"));
        assertTrue(ShadowToast.showedToast("身份证反面扫描失败"));
        assertEquals("", result(result));
    }

    @Test
    public void cardTypeShowsTheServiceMessage() throws Exception {
        ScanActivity scan = scanScreen(R.id.rb_yhk);
        scan.onShot(resource("printed-text.png"));
        ResultActivity result = resultOf(scan);
        Waits.until(() -> !waitDialog().isShowing());
        // The card type shows the service's error message in the dialog, after the screen's own
        // error prefix.
        assertTrue(latestDialogText(), latestDialogText().startsWith("! 识别异常recognize error: bankcard"));
    }

    @Test
    public void ocrFailureLeavesNothingToCopyOrSave() throws Exception {
        ScanActivity scan = scanScreen(R.id.rb_ty);
        // tiny.png is refused by the service with an image-size error.
        scan.onShot(resource("tiny.png"));
        ResultActivity result = resultOf(scan);
        Waits.until(() -> !waitDialog().isShowing());
        assertFalse(waitDialog().isShowing());
        assertEquals("! 识别异常image size error", latestDialogText());
        // With nothing recognised, copy and save each show their own message instead of acting.
        result.findViewById(R.id.tv_cp).performClick();
        assertEquals("! 什么都没有识别到", latestDialogText());
        result.findViewById(R.id.iv_save).performClick();
        assertEquals("! 什么都还没识别到", latestDialogText());
    }

    @Test
    public void failedCompressionClosesTheWaitDialog() throws Exception {
        ScanActivity scan = scanScreen(R.id.rb_ty);
        // Bytes that are not an image must still close the wait dialog and end in an error dialog.
        scan.onShot("not a picture".getBytes(StandardCharsets.UTF_8));
        ResultActivity result = resultOf(scan);
        Waits.until(() -> !waitDialog().isShowing());
        assertFalse(waitDialog().isShowing());
        assertTrue(latestDialogText(), latestDialogText().startsWith("! 识别异常"));
        assertNotNull(result);
    }

    @Test
    public void albumPictureOrCameraShotGoesToTheResultScreen() throws Exception {
        ScanActivity scan = scanScreen(R.id.rb_zj);
        // rb_zj sets the label shown on the right of the title bar.
        assertEquals("营业执照", ((TextView) scan.findViewById(R.id.tv_right)).getText().toString());
        scan.findViewById(R.id.iv_xiangce).performClick();
        // The album button starts a GET_CONTENT pick for a result; the reply below carries a file
        // URI in the cache folder as the chosen picture.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(scan.getCacheDir(), "album.png");
        Files.write(picture.toPath(), resource("printed-text.png"));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent show = shadowOf(scan).getNextStartedActivity();
        assertEquals(6666, show.getIntExtra("type", -1));
        // The picked picture reaches the result screen byte for byte, through the path extra.
        assertArrayEquals(resource("printed-text.png"), Files.readAllBytes(new File(show.getStringExtra("path")).toPath()));

        scan.findViewById(R.id.iv_paishe).performClick();
        Intent shoot = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // The camera reply carries a bitmap in the data extra; the saved file decodes back to its
        // 40 by 30 size.
        shadowOf(scan).receiveResult(shoot, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        show = shadowOf(scan).getNextStartedActivity();
        Bitmap shot = BitmapFactory.decodeFile(show.getStringExtra("path"));
        assertEquals(40, shot.getWidth());
        assertEquals(30, shot.getHeight());
    }
}
