/*
 * Shows a floating reward readout of gold and, when they are nonzero, bullets and blood bags, each
 * as an icon with a "+ n" label. A 20 ms timer task raises the stack 2 px every fourth tick and
 * dims it by one alpha step per tick, and paint draws from those values.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;

import java.util.TimerTask;

/**
 * 获得的奖励
 */
public class Features_reward extends Features
{

	Bitmap[] images;

	int frameIndex;
	int bullet, bloodBag, glod;
	float pos_x, pos_y;
	float offsetY;
	int alpha;

	public Features_reward(Bitmap[] images, float _x, float _y, int _m, int _z,
			int _b)
	{
		this.images = images;

		frameIndex = 0;
		pos_x = _x;
		pos_y = _y;
		alpha = 255;
		offsetY = 0;
		glod = _m;
		bullet = _z;
		bloodBag = _b;

		freamPlus();
	}

	@Override
	public void paint(Canvas g, Paint paint)
	{
		if (alive == true)
		{
			paint.setColor(Color.WHITE);
			paint.setTextSize(20);
			paint.setAlpha(alpha);
			{
				g.drawBitmap(images[0], pos_x, pos_y
						- offsetY, paint);
				g.drawText(" + " + String.valueOf(glod), pos_x + 40,
						pos_y - offsetY + 15, paint);
				if (bullet != 0)
				{
					g.drawBitmap(images[1], pos_x, pos_y
							- offsetY + 40, paint);
					g.drawText(" + " + String.valueOf(bullet),
							pos_x + 40, pos_y - offsetY + 40
									+ 15, paint);
				}
				// The blood bag row always sits 80 px below the gold row, which leaves a gap when
				// bullet is 0.
				if (bloodBag != 0)
				{
					g.drawBitmap(images[2], pos_x, pos_y
							- offsetY + 40 + 40, paint);
					g.drawText(" + " + String.valueOf(bloodBag),
							pos_x + 40, pos_y - offsetY + 40
									+ 40 + 15, paint);
				}
			}
		}
	}

	@Override
	public void update()
	{
	}

	public void freamPlus()
	{
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				if (MainView.v.pause == true)
					return;

				frameIndex++;
				alpha--;
				// The effect dies when offsetY reaches 32: 16 rises of 4 ticks each make 64 ticks,
				// about 1.3 s, and leave alpha at 191.
				if (frameIndex == 4)
				{
					frameIndex = 0;
					offsetY += 2;
					if (offsetY > 30)
					{
						alive = false;
					}
				}
			}
		};
		timer.schedule(task, 0, 20);
	}
}
