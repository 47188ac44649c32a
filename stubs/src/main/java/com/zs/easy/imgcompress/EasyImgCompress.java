// Stand-in for EasyImgCompress (not served by the registries): shrinks one picture to at most maxPx on its
// longer side and maxSize KB, into the app's cache. A picture already within both limits is copied as it
// is; one that does not decode is an error.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EasyImgCompress {

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static class SinglePicBuilder {
        private final Context context;
        private final String path;
        private int maxPx = 1200;
        private int maxSizeKb = 200;
        private OnCompressSinglePicListener listener;

        SinglePicBuilder(Context context, String path) {
            this.context = context.getApplicationContext();
            this.path = path;
        }

        public SinglePicBuilder maxPx(int maxPx) {
            this.maxPx = maxPx;
            return this;
        }

        /** In KB. */
        public SinglePicBuilder maxSize(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(() -> {
                try {
                    File out = compress();
                    main.post(() -> listener.onSuccess(out));
                } catch (Exception e) {
                    main.post(() -> listener.onError(String.valueOf(e.getMessage())));
                }
            }).start();
        }

        private File compress() throws Exception {
            File source = new File(path == null ? "" : path);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (!source.isFile() || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IllegalArgumentException("不是可以读的图片: " + path);
            }
            File dir = new File(context.getCacheDir(), "easy_img_compress");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + "_" + source.getName());
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            if (longer <= maxPx && source.length() <= maxSizeKb * 1024L) {
                Files.copy(source.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return out;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (longer / (options.inSampleSize == 0 ? 1 : options.inSampleSize) > maxPx * 2) {
                options.inSampleSize = options.inSampleSize == 0 ? 2 : options.inSampleSize * 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            float scale = Math.min(1f, (float) maxPx / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 95;
            do {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= 10;
            } while (bytes.size() > maxSizeKb * 1024L && quality > 5);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out;
        }
    }
}
