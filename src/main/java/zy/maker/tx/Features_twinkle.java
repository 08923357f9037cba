/*
 * Flashes an 800 by 480 area, red on a hit and white otherwise, growing more opaque with each 20
 * ms tick. It ends after eight ticks on a hit or seven on a miss.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;

import java.util.TimerTask;

public class Features_twinkle extends Features {
	Bitmap[] images;
	float pos_x, pos_y;
	int fi;

	boolean isHit ;
	public Features_twinkle(Bitmap[] images, float pos_x, float pos_y,boolean isHit)
	{
		this.images = images;
		this.pos_x = pos_x;
		this.pos_y = pos_y;
		fi = 0;
		
		this.isHit = isHit ;
		freamPlus();
	}

	public void freamPlus() {
		TimerTask o = new TimerTask() {
			@Override
			public void run() {
				if (MainView.v.pause == false)
				{
					fi++;
					
					if (isHit) {
						if (fi > 7) {
							fi = 0;
							alive = false;
						}
						} else if (fi > 6) {
							fi = 0;
							alive = false;
						}
				}
			}
		};
		timer.schedule(o, 0, 20);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (alive) {
			// setColor below replaces this alpha with the colour's own. At fi 0, before the first
			// tick, no colour is set, so the rectangle keeps the paint's current colour at alpha
			// 100.
			paint.setAlpha(100);
			
			if(isHit==true)
			{
				if (fi == 1) {
					paint.setColor(0x44C80606);
				}
				if (fi == 2) {
					paint.setColor(0x55C80606);
				}
				if (fi == 3) {
					paint.setColor(0x66C80606);
				}
				if (fi >= 4) {
					paint.setColor(0x77C80606);
				}
				canvas.drawRect(0, 0, 800, 480, paint);
			}else{
				if (fi == 1) {
					paint.setColor(0x55FFFFFF);
				}
				if (fi == 2) {
					paint.setColor(0x66FFFFFF);
				}
				if (fi >= 3) {
					paint.setColor(0x77FFFFFF);
				}
				canvas.drawRect(0, 0, 800, 480, paint);
			}
			
		}
	}

	@Override
	public void update() {

	}

}
