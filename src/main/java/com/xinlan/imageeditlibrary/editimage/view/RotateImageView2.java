/*
 * Draws one bitmap rotated by a set angle and optionally mirrored on one axis, scaled down so its
 * rotated bounds fit the view width. addBit must come first: it stores the bitmap, its full source
 * rect and the destination rect, and draw returns early until then. rotateImage, mirrorLR,
 * mirrorUD and reset only change fields and call invalidate, while draw recomputes the wrap box
 * and scale on each pass. getImageNewRect applies the same rotation and mirror to the image's own
 * pixel size for callers that need the resulting bounds.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xinlan.imageeditlibrary.editimage.utils.PaintUtil;

/**
 * 用于旋转底部图片和底部图片mask
 */
public class RotateImageView2 extends View {

  private Paint bottomPaint;
  private Bitmap bitmap;

  private int rotateAngle;
  private boolean mirrorLR;
  private boolean mirrorUD;
  private RectF dstRect;
  private Rect srcRect, maxRect;
  private Matrix matrix = new Matrix();
  private RectF wrapRect = new RectF();
  /**
   * Rewritten by draw on each pass and by reset; it stays 1 unless the rotated box is wider than
   * the view.
   */
  private float scale;
  private RectF originImageRect;//原始的size


  public RotateImageView2(Context context) {
    super(context);
    init(context);
  }

  public RotateImageView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RotateImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    this.srcRect = new Rect();
    this.dstRect = new RectF();
    this.maxRect = new Rect();
    this.bottomPaint = PaintUtil.newRotateBottomImagePaint2();
    originImageRect = new RectF();
  }

  /**
   * 添加图片
   *
   * @param bit
   */
  public void addBit(Bitmap bit, RectF imageRect) {
    this.bitmap = bit;
    srcRect.set(0, 0, bit.getWidth(), bitmap.getHeight());
    // dstRect now refers to the caller's RectF itself, so later changes the caller makes to it
    // move the drawn image.
    dstRect = imageRect;
    this.originImageRect.set(0, 0, bit.getWidth(), bit.getHeight());//保存原始图片大小
    invalidate();
  }

  /**
   * 旋转角度
   *
   * @param rotateAngle
   */
  public void rotateImage(int rotateAngle) {
    this.rotateAngle = rotateAngle;
    invalidate();
  }

  /**
   * 左右镜像
   *
   * @param rotateAngle
   */
  public void mirrorLR(int rotateAngle) {
    // Each toggle clears the other mirror, so at most one axis is flipped at a time.
    mirrorLR = !mirrorLR;
    mirrorUD = false;
    this.rotateAngle = rotateAngle;
    invalidate();
  }

  /**
   * 上下镜像
   *
   * @param rotateAngle
   */
  public void mirrorUD(int rotateAngle) {
    mirrorUD = !mirrorUD;
    mirrorLR = false;
    this.rotateAngle = rotateAngle;
    invalidate();
  }

  /**
   * 重置
   */
  public void reset() {
    this.rotateAngle = 0;
    this.mirrorUD = false;
    this.mirrorLR = false;
    this.scale = 1f;
    invalidate();
  }

  /**
   * 是否进行过变换操作
   *
   * @return
   */
  public boolean isEdit() {
    // Only a positive angle counts, so a negative rotateAngle alone reports false.
    if (rotateAngle > 0 || mirrorLR || mirrorUD) {
      return true;
    }
    return false;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    if (bitmap == null)
      return;
    maxRect.set(0, 0, getWidth(), getHeight());
    calculateWrapBox();
    // Example: a 800×1200 dstRect rotated 90° gives a wrapRect 1200 wide; in a 1000-wide view
    // scale = 1000 / 1200 ≈ 0.83. Only the width is checked.
    this.scale = 1f;
    // 将图片缩放到view可绘制的最大范围
    if (wrapRect.width() > getWidth()) {
      this.scale = getWidth() / wrapRect.width();
    }

    canvas.save();
    canvas.rotate(rotateAngle, canvas.getWidth() >> 1, canvas.getHeight() >> 1);

    if (mirrorLR) {
      // The scale is applied before the rotation, so after a 90° or 270° turn the image's y axis
      // lies along the screen's horizontal and a screen left-right mirror has to flip y.
      if (rotateAngle % 180 == 0)
        canvas.scale(-scale, scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
      else
        canvas.scale(scale, -scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
    } else if (mirrorUD) {
      if (rotateAngle % 180 == 0)
        canvas.scale(scale, -scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
      else
        canvas.scale(-scale, scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
    } else
      canvas.scale(scale, scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
    // The paint-filled rect under the bitmap shows through any transparent pixels.
    canvas.drawRect(dstRect, bottomPaint);
    canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    canvas.restore();
  }

  /**
   * 计算包裹图片的矩形
   */
  private void calculateWrapBox() {
    // Axis-aligned bounds of dstRect after rotating about the view centre; mapRect widens the box
    // for angles that are not multiples of 90°.
    wrapRect.set(dstRect);
    matrix.reset();

    int cX = getWidth() >> 1;
    int cY = getHeight() >> 1;
    matrix.postRotate(rotateAngle, cX, cY);
    matrix.mapRect(wrapRect);
  }

  /**
   * 获取图片的绘制区域
   *
   * @return
   */
  public RectF getImageNewRect() {
    // Uses the bitmap's pixel size, not dstRect, and maps originImageRect in place, so the
    // returned object is that field and a second call starts from the first result. Example:
    // 400×300 rotated 90° about (200,150) gives (50,-50,350,350).
    Matrix matrix = new Matrix();
    matrix.postRotate(rotateAngle, originImageRect.centerX(), originImageRect.centerY());

    // postScale acts after the rotation in screen axes, so unlike draw no axis swap is needed;
    // both steps pivot on the same centre.
    if (mirrorUD)
      matrix.postScale(1, -1, originImageRect.centerX(), originImageRect.centerY());
    else if (mirrorLR)
      matrix.postScale(-1, 1, originImageRect.centerX(), originImageRect.centerY());

    matrix.mapRect(originImageRect);
    return originImageRect;
  }

  public synchronized float getScale() {
    return scale;
  }

  public synchronized int getRotateAngle() {
    return rotateAngle;
  }

  /**
   * Both scale getters report only the mirror sign, ±1, not the draw scale.
   */
  @Override
  public synchronized float getScaleX() {
    if (mirrorLR)
      return -1f;
    else
      return 1f;
  }

  @Override
  public synchronized float getScaleY() {
    if (mirrorUD)
      return -1f;
    else
      return 1f;
  }
}
