/*
 * Static helpers for a canvas game. They load bitmaps from assets, swapping header bytes back
 * before decoding, and draw sprite regions with optional mirroring, scaling and quarter-turn
 * rotation. They also draw digit strips, make grey and faded images, run touch hit tests, manage
 * one reused Toast, build random strings and encode ints and floats as 4 big-endian bytes. Asset
 * loading and toasts depend on the shared Main.context, and DrawScaleFrameImage reads MainView.v
 * and GameScreen.gs. Values written with writeInt1 or writeFloat must be read back in the same
 * order with readInt1 or readFloat.
 */
package com.beltenex.snipe;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Random;

import zy.maker.Screen.GameScreen;

public class Tools {
	/**
	 * randGen and numbersAndLetters are set together on the first randomString call and reused by
	 * every later call.
	 */
	private static Random randGen = null;
	private static char[] numbersAndLetters = null;

	public static boolean BlockTouch(float mx, float my, float x, float y,
			float w, float h) {
		// The bounds are strict, so a point exactly on an edge misses: with x=10 and w=20, only mx
		// strictly between 10 and 30 counts.
		return (mx > x) & (mx < x + w) & (my > y) & (my < y + h);
	}

	// 生成图片
	public static Bitmap CreateImage(int id) {
		return BitmapFactory.decodeResource(Main.context.getResources(), id);
	}

	// 生成图片
	static public Bitmap CreateImageL(String path) {
		// Returns null if the asset cannot be opened or read; the whole file is read into one
		// buffer sized by available().
		Bitmap b = null;
		AssetManager asm = Main.context.getResources().getAssets();
		InputStream is;
		try {
			is = asm.open("Image/" + path);
			byte[] temp = new byte[is.available()];
			is.read(temp);
			// 资源文件头部字节被交换过，解码前还原
			byte t = temp[0];
			temp[0] = temp[7];
			temp[7] = t;
			t = temp[1];
			temp[1] = temp[5];
			temp[5] = t;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 has no alpha channel, so transparency in the asset is not kept in the
			// decoded bitmap.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			b = BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	// 生成图片
	static public Bitmap CreateImageLA(Activity avt, String path) {
		Bitmap b = null;
		// Same decoding as CreateImageL, but the resources come from the given Activity instead of
		// Main.context.
		AssetManager asm = avt.getResources().getAssets();
		InputStream is;
		try {
			is = asm.open("Image/" + path);
			byte[] temp = new byte[is.available()];
			is.read(temp);
			// 资源文件头部字节被交换过，解码前还原
			byte t = temp[0];
			temp[0] = temp[7];
			temp[7] = t;
			t = temp[1];
			temp[1] = temp[5];
			temp[5] = t;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			b = BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	public static boolean DestoryBitmap(Bitmap b) {
		return false;
	}

	public static void DrawFrameImage(Canvas canvas, Bitmap b, float x, float y,
			int sx, int sy, int sw, int sh, int scall, Paint paint) {
		// The destination size is the source size divided by scall using integer division, so
		// sw=100 and scall=3 give a 33-pixel width.
		canvas.drawBitmap(
				b,
				new Rect(sx, sy, sx + sw, sy + sh),
				new RectF(x, y, x + sw / scall, y + sh / scall), paint);
	}

	public static void DrawImage(Canvas canvas, Bitmap b, float x, float y,
			int sx, int sy, int sw, int sh, float sx1, float sy1, float angle,
			Boolean flag, Paint paint) {
		// Each call copies the source region into a new bitmap before transforming it.
		Bitmap bitmap = Bitmap.createBitmap(b, sx, sy, sw, sh, new Matrix(),
				true);
		Matrix matrix = new Matrix();
		// With flag set, the x scale is negated to mirror the image, and an angle of 270 is then
		// treated as 90.
		if (flag) {
			matrix.postScale(-sx1, sy1);
			if (angle == 270) {
				angle = 90.0f;
			}
			matrix.postRotate(angle, 0.0f, 0.0f);
			// After mirroring and a 90 degree turn, the image lies at negative x and y, so both
			// axes are shifted back by the scaled height and width.
			if (angle == 90.0f) {
				// 图片90度旋转之后的坐标公式
				matrix.postTranslate(sh * sy1 + x, sw * sx1 + y);
			}
			if (angle == 180f) {
				// 图片180度旋转之后的坐标公式
				matrix.postTranslate(x, sh * sy1 + y);
			}
			if (angle == 270f) {
				// 图片270旋转之后的坐标公式
				matrix.postTranslate(x, y);
			}
			if (angle == 0.0f) {
				// 图片镜像后公式
				matrix.postTranslate(sw * sx1 + x, y);
			}
		} else {
			matrix.postScale(sx1, sy1);
			// Only 0, 90, 180 and 270 get a translation below; any other angle leaves the image
			// rotated about the canvas origin.
			matrix.postRotate(angle, 0.0f, 0.0f);
			// Each translation moves the turned image so its top-left lands on (x,y). For example,
			// with sw=40, sh=20 and unit scale, a 90 degree turn covers x from -20 to 0, so it is
			// shifted right by 20.
			if (angle == 90.0f) {
				// 图片90度旋转之后的坐标公式
				matrix.postTranslate(sh * sy1 + x, y);
			}
			if (angle == 180f) {
				// 图片180度旋转之后的坐标公式
				matrix.postTranslate(sw * sx1 + x, sh * sy1 + y);
			}
			if (angle == 270f) {
				// 图片270旋转之后的坐标公式
				matrix.postTranslate(x, sw * sx1 + y);
			}
			if (angle == 0.0f) {
				// 图片原图坐标
				matrix.postTranslate(x, y);
			}
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		matrix.reset();
	}

	/**
	 * 绘制图片方法
	 * 
	 * @param canvas
	 *            画布
	 * @param b
	 *            需要绘制的图片
	 * @param x
	 *            图片绘制的x轴上的起始坐标
	 * @param y
	 *            图片绘制的y轴上的起始坐标
	 * @param sx
	 *            源区域的x轴起始坐标
	 * @param sy
	 * @param sw
	 * @param sh
	 * @param paint
	 */
	public static void DrawImage(Canvas canvas, Bitmap b, float x, float y,
			int sx, int sy, int sw, int sh, Paint paint) {
		// Source and destination have the same size, so the region is drawn unscaled at (x,y).
		canvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), new RectF(x,
				y, x + sw, y + sh), paint);
	}

	/**
	 * 绘制图片方法
	 * 
	 * @param canvas
	 *            画布
	 * @param b
	 *            需要绘制的图片
	 * @param x
	 *            图片绘制的x轴上的起始坐标
	 * @param y
	 *            图片绘制的y轴上的起始坐标
	 * @param sx
	 *            源区域的x轴起始坐标
	 * @param sy
	 * @param sw
	 * @param sh
	 * @param paint
	 */
	public static void DrawImage(Canvas canvas, Bitmap b, int x, int y, int sx,
			int sy, int sw, int sh, Paint paint) {
		canvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), new Rect(x, y,
				x + sw, y + sh), paint);
	}

	public static void DrawImageM(Canvas canvas, Bitmap b, float x, float y,
			int sx, int sy, int sw, int sh, float sx1, float sy1, float angle,
			Paint paint) {
		Bitmap bitmap = Bitmap.createBitmap(b, sx, sy, sw, sh, new Matrix(),
				true);
		Matrix matrix = new Matrix();
		// Rotation is about the centre of the scaled image. x is shifted by half the width lost to
		// scaling, keeping the image centred on the unscaled width: sw=100 with sx1=0.5 adds 25.
		matrix.postScale(sx1, sy1);
		matrix.postRotate(angle, sw * sx1 * 0.5f, sh * sy1 * 0.5f);
		matrix.postTranslate(sw * (1 - sx1) * 0.5f + x, y);
		canvas.drawBitmap(bitmap, matrix, paint);
		matrix.reset();
	}

	public static void DrawImageNormal(Canvas canvas, Bitmap b, float x,
			float y, int sx, int sy, int sw, int sh, float sx1, float sy1,
			float angle, Paint paint) {
		Bitmap bitmap = Bitmap.createBitmap(b, sx, sy, sw, sh, new Matrix(),
				true);
		Matrix matrix = new Matrix();
		// Same centre rotation as DrawImageM, but the scaled image is placed at (x,y) with no
		// centring offset.
		matrix.postScale(sx1, sy1);
		matrix.postRotate(angle, sw * sx1 * 0.5f, sh * sy1 * 0.5f);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(bitmap, matrix, paint);
		matrix.reset();
	}

	public static void DrawImageS(Canvas canvas, Bitmap b, float x, float y,
			int sx, int sy, int sw, int sh, float sx1, float sy1, Paint paint) {
		// Here sx1 and sy1 are the destination width and height, not scale factors.
		canvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), new RectF(x,
				y, x + sx1, y + sy1), paint);
	}

	public static void DrawScaleFrameImage(Canvas canvas, Bitmap b, float x,
			float y, int sx, int sy, int sw, int sh, float fdX, float fdY,
			float zoom, float sx1, float sy1, float angle, Boolean flag,
			Paint paint) {
		// The offsets are half of MainView.v.Iw and Ih minus fdX and fdY. Below, x and y are
		// multiplied by sx1 and sy1 before the offset is added, while zoom only enlarges the drawn
		// image.
		float fDeltaX = MainView.v.Iw / 2 - fdX;
		float fDeltaY = MainView.v.Ih / 2 - fdY;
		if (GameScreen.gs.getIsInSnipeProcess()) {
			GameScreen.gs.getSinpeMultiple();
		}
		Bitmap bitmap = Bitmap.createBitmap(b, sx, sy, sw, sh, new Matrix(),
				true);
		Matrix matrix = new Matrix();
		if (flag) {
			matrix.postScale(-sx1 * zoom, sy1 * zoom);
			// In the mirrored branch any positive angle becomes 90, so only 0 and 90 reach a
			// translation there.
			if (angle > 0) {
				angle = 90.0f;
			}
			matrix.postRotate(angle, 0.0f, 0.0f);
			if (angle == 90.0f) {
				// 图片90度旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX + sh * sy1 * zoom, y
						* sy1 + fDeltaY + sw * sx1 * zoom);
			}
			if (angle == 180f) {
				// 图片180度旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX, y * sy1 + fDeltaY + sh
						* sy1 * zoom);
			}
			if (angle == 270f) {
				// 图片270旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX, y * sy1 + fDeltaY);
			}
			if (angle == 0.0f) {
				// 图片镜像后公式
				matrix.postTranslate(x * sx1 + fDeltaX + sw * sx1 * zoom, y
						* sy1 + fDeltaY);
			}
		} else {
			// The translations follow the same corner rules as DrawImage, with the image
			// dimensions also multiplied by zoom.
			matrix.postScale(sx1 * zoom, sy1 * zoom);
			matrix.postRotate(angle, 0.0f, 0.0f);
			if (angle == 90.0f) {
				// 图片90度旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX + sh * sy1 * zoom, y
						* sy1 + fDeltaY);
			}
			if (angle == 180f) {
				// 图片180度旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX + sw * sx1 * zoom, y
						* sy1 + fDeltaY + sh * sy1 * zoom);
			}
			if (angle == 270f) {
				// 图片270旋转之后的坐标公式
				matrix.postTranslate(x * sx1 + fDeltaX, y * sy1 + fDeltaY + sw
						* sx1 * zoom);
			}
			if (angle == 0.0f) {
				// 图片原图坐标
				matrix.postTranslate(x * sx1 + fDeltaX, y * sy1 + fDeltaY);
			}
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		matrix.reset();
	}

	/**
	 * One Toast is shared by showToast and cancelToast; it is created by the first showToast and
	 * reused afterwards.
	 */
	private static Toast mToast;

	/**
	 * 取消显示的Toast
	 */
	public static void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	// 以可回收内存方式解码图片文件
	public static Bitmap decodeFile(String fullPath) {
		Bitmap b = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		try {
			// inNativeAlloc is set through reflection. Where the field does not exist, the
			// exception is printed and decoding goes on without it.
			Field field = BitmapFactory.Options.class
					.getField("inNativeAlloc");
			field.setBoolean(options, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		// A null path returns null without decoding anything.
		if (fullPath != null)
			b = BitmapFactory.decodeFile(fullPath, options);
		return b;
	}

	public static void drawImageAlpha(Canvas c, Bitmap b, int x, int y,
			int alpha, Paint paint) {
		paint.setAlpha(alpha);
		c.drawBitmap(b, x, y, paint);
		// The paint's alpha is reset to 255, not to whatever value it had before the call.
		paint.setAlpha(255);
	}

	// flag为真时放大1.5倍绘制
	public static void drawImageBig(Canvas c, Bitmap b, float x, float y,
			int sx, int sy, int w, int h, boolean flag, Paint paint) {
		// Without flag the whole bitmap is drawn, and the region arguments are ignored.
		if (!flag) {
			c.drawBitmap(b, x, y, paint);
		} else {
			Bitmap bm = Bitmap.createBitmap(b, sx, sy, w, h, new Matrix(), true);
			Matrix m = new Matrix();
			m.postScale(1.5f, 1.5f);
			// The shift is a third of w and h using integer division, so w=90 moves the image 30
			// pixels left.
			m.postTranslate(x - w * 1 / 3, y - h * 1 / 3);
			c.drawBitmap(bm, m, paint);
			m.reset();
		}
	}

	public static void drawNum(Canvas canvas, Bitmap b, int num, int x, int y,
			int wid, int high, Paint p) {
		int num1 = 0;
		int num2 = 0;
		// The digit count num2 is found by dividing by 10 until zero; for 305 it is 3. The digits
		// are drawn from least significant leftwards, each cut from a strip at wid times the
		// digit. For 305, the 5, 0 and 3 land at x-wid, x-2*wid and x-3*wid, so the number ends at
		// x.
		num1 = num / 10;
		num2 = 1;
		while (num1 != 0) {
			num1 = num1 / 10;
			num2++;
		}
		for (int i = 0; i < num2; i++) {
			Tools.DrawImage(canvas, b, (num2 - 1) * wid + x - wid * i - wid
					* num2, y, wid * (num % 10), 0, wid, high, p);
			num /= 10;

		}
	}

	/**
	 * 获取灰色图片
	 * 
	 * @param bmpOriginal
	 * @return
	 */
	public static Bitmap getGreyImage(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();
		Bitmap bmpGreyScale = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bmpGreyScale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		// A saturation of 0 turns every colour into its grey luminance.
		cm.setSaturation(0);
		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(cf);
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGreyScale;
	}

	public static boolean isBitmapNotNullAndNotRecycled(Bitmap bit) {
		if (bit != null && !bit.isRecycled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 对象是否符合范围
	 */
	public static boolean keyTouch(float mx, float my, float tx, float ty,
			float tr) {

		// It is a hit when the squared distance is under 400, that is, within 20 units of (tx,ty).
		return (tx - mx) * (tx - mx) + (ty - my) * (ty - my) < 400;
	}

	/**
	 * 生成随机字符串
	 */
	public static final String randomString(int length) {
		// A length below 1 returns null rather than an empty string.
		if (length < 1) {
			return null;
		}
		if (randGen == null) {
			randGen = new Random();
			// The digits appear twice, so each character is a given digit with chance 2 in 72 and
			// a given letter with chance 1 in 72.
			numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz"
					+ "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
		}
		char[] randBuffer = new char[length];
		for (int i = 0; i < randBuffer.length; i++) {
			randBuffer[i] = numbersAndLetters[randGen.nextInt(numbersAndLetters.length)];
		}
		return new String(randBuffer);
	}

	public static float readFloat(InputStream is) {
		float retVal = 0;
		byte[] b = new byte[4];
		try {
			// Reads 4 big-endian bytes as a float, the format writeFloat produces. On IOException it
			// returns 0.
			is.read(b);
			ByteArrayInputStream bs = new ByteArrayInputStream(b);
			DataInputStream input = new DataInputStream(bs);
			retVal = input.readFloat();
			input.close();
			bs.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * 读取int
	 */
	public static int readInt1(InputStream is) {
		int retVal = 0;
		byte[] b = new byte[4];
		try {
			// Reads 4 big-endian bytes as an int, the format writeInt1 produces; on IOException it
			// returns 0.
			is.read(b);
			ByteArrayInputStream bs = new ByteArrayInputStream(b);
			DataInputStream input = new DataInputStream(bs);
			retVal = input.readInt();
			input.close();
			bs.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * 显示短时间Toast,可以连续点击,覆盖前一条
	 * 
	 * @param text
	 */
	public static void showToast(String text) {
		if (mToast == null) {
			mToast = Toast.makeText(Main.context, text, Toast.LENGTH_SHORT);
		} else {
			// Later calls change the text of the existing Toast and show it again, which replaces
			// any toast still on screen.
			mToast.setText(text);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public static void writeFloat(float i, OutputStream os) {
		try {
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(bs);
			// Writes the float's 4 IEEE 754 bytes big-endian, matching readFloat; if encoding
			// fails, nothing reaches os.
			output.writeFloat(i);
			byte[] b = bs.toByteArray();
			output.close();
			bs.close();
			os.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 写入Int
	 */
	public static void writeInt1(int i, OutputStream os) {
		try {
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			DataOutputStream output = new DataOutputStream(bs);
			// For example, writeInt1(1) writes the bytes 00 00 00 01.
			output.writeInt(i);
			byte[] b = bs.toByteArray();
			output.close();
			bs.close();
			os.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
