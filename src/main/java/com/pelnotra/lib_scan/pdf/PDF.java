/*
 * Turns scanned bitmaps into A4 PDF files with iText and returns the path it wrote. Both
 * conversions call init first, which reads an output directory from ScanActivity into the shared
 * static path_pdf and creates it if absent. convertPDF writes into a lovescan folder under the
 * public Documents directory. It places a bitmap no taller than 1.4 times its width as one small
 * image, and cuts a taller bitmap into page-sized slices. convertPDFAll writes into path_pdf and
 * places two bitmaps on one page.
 */
package com.pelnotra.lib_scan.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelnotra.lib_scan.ScanActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Builds PDF files from scanned bitmaps with iText. Each conversion returns the absolute path of
 * the file it writes, or an empty string when that file cannot be opened.
 */
public class PDF {

    /**
     * Parent folder for convertPDFAll; it stays empty until init has run.
     */
    private static String path_pdf = "";


    /**
     * Both conversions call this, so each conversion re-reads the directory from the context.
     */
    public static void init(Context context) {
        path_pdf = ScanActivity.Companion.getOutputDirectory(context).getAbsolutePath();
        if (!checkFilePathExists(path_pdf))
            createDirectory(path_pdf);
    }


    public static boolean checkFilePathExists(String filePath) {
        boolean flag = false;
        File file = new File(filePath);
        flag = file.exists();
        return flag;
    }

    /**
     * mkdir creates only the last path segment, unlike the mkdirs used in convertPDF. The result
     * reflects only whether the path was non-empty, since mkdir's own return value is not
     * consulted.
     */
    public static boolean createDirectory(String filepath) {
        boolean flag = false;
        if (!filepath.equals("")) {
            File file = new File(filepath);
            file.mkdir();
            flag = true;
        }
        return flag;
    }


    public static String convertPDF(Bitmap bitmap, Context context) {
        init(context);

        // 一个页面对象
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        String pdfPath = "";

        // This target is independent of path_pdf, so the directory prepared by init is not where
        // this method writes.
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "lovescan");
        if (!directory.exists())
            directory.mkdirs();
        try {
            // The name is the current time in milliseconds plus a fixed suffix, so two calls in
            // the same millisecond produce the same file name.
            pdfPath = directory.getAbsolutePath()+File.separator + System.currentTimeMillis() + "sfz.pdf";
            // 产生的pdf文件存放路径
                    /*
                     * PdfWriter实例
                     */
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath));

        } catch (DocumentException e) {
            e.printStackTrace();
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // 打开document文档对象
        document.open();


        // 创建图片对象
        Image image = null;
        // Float division picks the layout. A 1000x1400 bitmap gives exactly 1.4 and takes the
        // single-image branch, while 1000x1401 gives about 1.401 and is sliced.
        if ((float) bitmap.getHeight() / bitmap.getWidth() <= 1.4) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            // 加入图片到pdf文件页面对象中
            try {
                image = Image.getInstance(bitmapByte);
                // The image is scaled proportionally to fit inside 242.53334 by 160 points. It is
                // then pinned at a fixed point measured from the page's lower-left corner instead
                // of joining the flow layout.
                image.scaleToFit(242.53334f, 160f);
                image.setAbsolutePosition(300, 400);
                // 增加图片
                document.add(image);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // 长图按宽度的1.4倍高度切分成多页
            float pageWith_num = 1.4f * bitmap.getWidth();
            // Example: a 1000x3000 bitmap gives a slice height of 1400 and ceil(3000 / 1400) = 3
            // pages. Slices start at rows 0, 1400 and 2800, and the last one takes the remaining
            // 200 rows.
            int pages = (int) Math.ceil(bitmap.getHeight() / pageWith_num);
            System.out.println("pages:" + pages);
            for (int i = 0; i < pages; i++) {
                Bitmap pagefore;
                // The final slice's height is the bitmap height minus the rows already taken, so
                // its bottom edge is exactly the bitmap's last row.
                if (i == pages - 1) {
                    pagefore = Bitmap.createBitmap(bitmap, 0, (int) pageWith_num * i, bitmap.getWidth(), bitmap.getHeight() - (int) pageWith_num * (pages - 1));
                } else
                    pagefore = Bitmap.createBitmap(bitmap, 0, (int) pageWith_num * i, bitmap.getWidth(), (int) pageWith_num);

                // 获取ByteArrayOutputStream对象
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 第一个参数 图像压缩的格式，有JPG、png等
                // 第二个参数 压缩质量，0-100，100表示最高质量。PNG为无损压缩，会忽略该值
                // 第三个参数 压缩后写入的字节流
                pagefore.compress(Bitmap.CompressFormat.PNG, 100, baos);

                // 获取字节流
                byte[] bitmapByte = baos.toByteArray();

                // 加入图片到pdf文件页面对象中
                try {
                    image = Image.getInstance(bitmapByte);
                    // Each slice is scaled proportionally to fit the full A4 size and added in
                    // flow order rather than at a fixed position.
                    image.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                    // 增加图片
                    document.add(image);
                } catch (DocumentException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭document
        document.close();
        // The path is returned even when adding an image failed above, because those exceptions
        // are only printed.
        return pdfPath;
    }


    public static String convertPDFAll(Bitmap bitmap, Bitmap bitmap2, Context context) {
        init(context);
        // 一个页面对象
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        String pdfPath = "";
        try {
            // This relies on the init call above having set path_pdf, and it uses the same
            // millisecond-based name as convertPDF.
            pdfPath = path_pdf + "/" + System.currentTimeMillis() + "sfz.pdf";
            // 产生的pdf文件存放路径
                    /*
                     * PdfWriter实例
                     */
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath));

        } catch (DocumentException e) {
            e.printStackTrace();
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // 打开document文档对象
        document.open();
        // 创建图片对象
        Image image = null;

        bitmap.getHeight();
        bitmap.getWidth();

        // 获取ByteArrayOutputStream对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 第一个参数 图像压缩的格式，有JPG、png等
        // 第二个参数 压缩质量，0-100，100表示最高质量。PNG为无损压缩，会忽略该值
        // 第三个参数 压缩后写入的字节流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // 获取字节流
        byte[] bitmapByte = baos.toByteArray();
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        // 第一个参数 图像压缩的格式，有JPG、png等
        // 第二个参数 压缩质量，0-100，100表示最高质量。PNG为无损压缩，会忽略该值
        // 第三个参数 压缩后写入的字节流
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
        // 获取字节流
        byte[] bitmapByte2 = baos2.toByteArray();

        // 加入图片到pdf文件页面对象中
        try {
            image = Image.getInstance(bitmapByte);
            image.scaleToFit(242.53334f, 160f);
            // In iText coordinates y grows upward from the page bottom. The first bitmap at y=300
            // therefore sits below the second at y=550, both at the same x.
            float image_x = 150f;
            float image_y = 300f;
            image.setAbsolutePosition(image_x, image_y);
            // 增加图片
            document.add(image);

            // Both images share one try block, so a failure on the first skips the second as well.
            image = Image.getInstance(bitmapByte2);
            image.scaleToFit(242.53334f, 160f);

            image_x = 150f;
            image_y = 550f;
            image.setAbsolutePosition(image_x, image_y);
            document.add(image);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // 关闭document
        try {
            // Unlike in convertPDF, close is guarded here, so an error while finishing the file is
            // printed and the path is still returned.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pdfPath;
    }
}
