/*
 * Animates a shot impact: a yellow line for the first two frames, plus a sprite sequence centred
 * on pos_x, pos_y. On a miss the sprites come from one sheet at full size; on a hit they come from
 * another sheet at half size. A 20 ms timer advances freamID and clears alive when it reaches 5.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

public class Features_shot extends Features{
	Bitmap[] images;
	float pos_x,pos_y;
	int freamID;
	int fi;
	
	boolean isHit;
	
	/**
	 * Rows are frames, with [0] for a miss and [1] for a hit. Each entry gives source x, y, width,
	 * height and the value passed as rotation.
	 */
	int[][][] fream = 
		{{{165, 87, 40, 38,270},
		{165, 2, 83, 83,0},
		{150, 127, 96, 138,0},
		{2, 125, 146, 125,0},
		{2, 2, 161, 121,0},
		{2, 252, 114, 111,270}},

		{{96, 194, 84, 82,270},
		{2, 97, 100, 90,270},
		{2, 2, 106, 93,270},
		{110, 2, 105, 101,270},
		{104, 105, 96, 87,270},
		{2, 189, 92, 92,0}}
		};
	
	public Features_shot(Bitmap[] images,float pos_x,float pos_y,boolean isHit)
	{
		this.images = images;
		this.pos_x =pos_x;
		this.pos_y =pos_y;
		freamID=0;
		fi =0;
		
		this.isHit = isHit;
		
		freamPlus();
	}
	
	public void freamPlus()
	{
		TimerTask o = new TimerTask() {
			@Override
			public void run()
			{
				if (MainView.v.pause == false)
				{
					
					if(isHit==false)
					{
						fi++;
		
						// A miss advances every 2 ticks, so frame 5 arrives after 10 ticks; a hit
						// advances every 3, so it arrives after 15.
						if(fi>1)
						{
							fi = 0;
							freamID++;
							if(freamID>=5)
							{
								alive = false;
							}
						}
					}else{
						fi++;
						
						if(fi>2)
						{
							fi = 0;
							freamID++;
							if(freamID>=5)
							{
								alive = false;
							}
						}
						
					}

				}
			}
		};
		timer.schedule(o, 0, 20);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if(alive)
		{
			if(freamID<=1)
			{
				paint.setColor(Color.YELLOW);
				canvas.drawLine(800, 480, 400, 240, paint);
			}
			if(isHit==false)
			{
				// With a nonzero rotation value, the centring offsets use the height for x and the
				// width for y.
				if (fream[0][freamID][4] == 0)
				{
					Tools.DrawImage(canvas, images[1], 
							pos_x - fream[0][freamID][2] / 2, 
							pos_y - fream[0][freamID][3] / 2, 
							fream[0][freamID][0],fream[0][freamID][1], 
							fream[0][freamID][2],fream[0][freamID][3], 1, 1,
							fream[0][freamID][4], false, paint);
				}else{
					Tools.DrawImage(canvas, images[1], 
							pos_x - fream[0][freamID][3] / 2, 
							pos_y - fream[0][freamID][2] / 2, 
							fream[0][freamID][0],fream[0][freamID][1], 
							fream[0][freamID][2],fream[0][freamID][3], 1, 1,
							fream[0][freamID][4], false, paint);
				}
			}
			else{
				// Hit frames are drawn at scale 0.5, so a quarter of each size centres them. For
				// example, row 0 (84 by 82, rotated) gives x = pos_x - 20 and y = pos_y - 21 with
				// integer division.
				if (fream[1][freamID][4] == 0)
				{
					Tools.DrawImage(canvas, images[2],
									pos_x - fream[1][freamID][2] / 4,
									pos_y - fream[1][freamID][3] / 4,
									fream[1][freamID][0],
									fream[1][freamID][1],
									fream[1][freamID][2],
									fream[1][freamID][3], 0.5f, 0.5f,
									fream[1][freamID][4], false, paint);
				} else {
					Tools.DrawImage(canvas, images[2],
									pos_x - fream[1][freamID][3] / 4,
									pos_y - fream[1][freamID][2] / 4,
									fream[1][freamID][0],
									fream[1][freamID][1],
									fream[1][freamID][2],
									fream[1][freamID][3], 0.5f, 0.5f,
									fream[1][freamID][4], false, paint);
				}
			}
		}
	}

	@Override
	public void update() {
		
	}
}
