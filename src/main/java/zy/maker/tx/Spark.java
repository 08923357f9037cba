/*
 * Models one spark drifting right and upward across the screen. update advances it by
 * MainView.v.performTime, picks its frame and may start a fade once it passes x 600, and paint
 * draws the chosen frame at the current alpha, rotated for large sparks.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

public class Spark
{
	Bitmap[] images;

	float offsetX, posY;
	int frameIndex;
	int time;
	boolean alive;
	boolean isLarge;
	boolean once;
	boolean isTransparent;
	float length;
	float angle;
	int alpha;

	public Spark(Bitmap[] images, boolean _large)
	{
		this.images = images;
		offsetX = 0;
		alive = true;
		isLarge = _large;
		// Random rise of 0 to 380 px per 800 px of travel; the start y is 287–387 and time is
		// 6000–8000.
		length = (float) (Math.random() * 380);
		posY = 287 + (100) * (float) (Math.random() * 1);
		time = 6000 + (int) (2000 * (Math.random() * 1));
		frameIndex = 0;
		once = true;
		isTransparent = false;
		angle = 0;
		alpha = 255;
	}

	public void paint(Canvas g, Paint paint)
	{
		if (alive == true)
		{
			paint.setAlpha(alpha);
			if (isLarge == true)
			{
				Tools.DrawImageNormal(g, images[frameIndex],
						offsetX, posY, 0, 0,
						images[frameIndex].getWidth(),
						images[frameIndex].getHeight(), 1, 1, angle, paint);
			} else
			{
				g.drawBitmap(images[frameIndex], offsetX, posY, paint);
			}

			// Restores full alpha so that later draws with the shared paint are not dimmed.
			paint.setAlpha(255);
		}
	}

	public void update()
	{
		if (alive == true)
		{
			// The spark covers 800 px per time units of performTime, so a smaller time means a
			// faster spark; it dies at 850.
			offsetX += MainView.v.performTime * 800 / time;
			if (offsetX >= 850)
			{
				alive = false;
			}

			posY -= length * MainView.v.performTime / time;

			if (isTransparent == true)
			{
				alpha -= 2;
				if (alpha <= 0)
				{
					alpha = 0;
				}
			}

			if (isLarge == true)
			{
				frameIndex = 4;
				angle += 1;
				if (offsetX >= 600 && once == true)
				{
					once = false;
					int is_transparent = (int) (Math.random() * 100);
					// Values 41–99 out of 0–99 give a 59% chance to fade by 2 alpha per update.
					if (is_transparent > 40)
					{
						isTransparent = true;
					}
				}
			} else
			{
				if (offsetX <= 450)
				{
					frameIndex = 0;
				}

				if (offsetX > 450 && offsetX < 600)
				{
					frameIndex = 1;
				}
				if (offsetX >= 600 && once == true)
				{
					once = false;
					int dice = (int) (Math.random() * 100);
					int is_transparent = (int) (Math.random() * 100);
					if (is_transparent > 40)
					{
						isTransparent = true;
					}

					// Split of dice 0–99: 21% frame 0, 40% frame 1, 39% frame 2; once is now
					// false, so this frame stays for the rest of the flight.
					if (dice <= 20)
					{
						frameIndex = 0;
					}
					if (dice <= 60 && dice > 20)
					{
						frameIndex = 1;
					}
					if (dice > 60)
					{
						frameIndex = 2;
					}
				}
			}
		}
	}
}
