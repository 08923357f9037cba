/*
 * Animates an incoming bomb and its hit. The constructor starts a 40 ms task on the inherited
 * timer that grows and spins the sprite, lifts it and then drops it, and then advances a red
 * flash; paint only reads the fields that task writes. When the flash ends, the effect dies, plays
 * the bomb sound and takes three times the level's enemy attack from the player's HP.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.SoundPlayer;

/**
 * 爆炸特效：炸弹飞近后屏幕闪红并扣血
 */
public class Features_bomb extends Features {
	Bitmap[] images;
	float x, y, scale, angle,role_scale;
	float offsetX;

	/**
	 * Offset from the start point: it falls to -20 while isUp, then climbs by 3 per tick while y
	 * itself moves down.
	 */
	int deltaY;
	boolean isUp;
	boolean isBomb;
	int freamID;

	public Features_bomb(Bitmap[] images, float _x, float _y, float _scale) {
		this.images = images;
		offsetX = 0;
		Bomb();
		x = _x;
		y = _y;
		deltaY = 0;
		scale = 1;
		angle = 0;
		this.role_scale=_scale;
		isUp = true;
		isBomb = false;
		freamID = 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		if (alive == true) {
		    if(isBomb == false)
			{
		    	    // Exact float comparison: only the scales 0.8f, 0.5f and 0.3f draw the sprite,
		    	    // each with its own offset, and any other scale draws nothing.
		    	    if(this.role_scale==0.8f){
		    	    	  Tools.DrawImageNormal(g, images[4], x - 50, y-120, 0, 0, images[4].getWidth(),	images[4].getHeight(), scale, scale, angle, paint);
		    	    }
		    	    if(this.role_scale==0.5f){
		    	    	  Tools.DrawImageNormal(g, images[4], x - 30, y-50, 0, 0, images[4].getWidth(),	images[4].getHeight(), scale, scale, angle, paint);
		    	    }
		    	    if(this.role_scale==0.3f){
		    	    	  Tools.DrawImageNormal(g, images[4], x - 10, y-30, 0, 0, images[4].getWidth(),	images[4].getHeight(), scale, scale, angle, paint);
		    	    }
			    
			  
			}else{
				if (freamID == 0)
				{
					// Alpha ramps from 0x44 up to 0x77 and back down across frames 0–7, over an
					// 800×470 band starting at y 5.
					paint.setColor(0x44C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 1)
				{
					paint.setColor(0x55C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 2)
				{
					paint.setColor(0x66C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 3)
				{
					paint.setColor(0x77C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 4)
				{
					paint.setColor(0x77C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 5)
				{

					paint.setColor(0x66C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 6)
				{
					paint.setColor(0x55C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
				if (freamID == 7)
				{
					paint.setColor(0x44C80606);
					g.drawRect(0, 5, 800, 475, paint);
				}
			}
		}
	}

	@Override
	public void update() {
	}

	public void Bomb() {
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (MainView.v.pause == true || alive == false)
					return;
				scale += 0.04f;
				angle += 4;

				if (isUp == true) {
					deltaY -= 2;
					if (deltaY <= -20) {
						isUp = false;
					}
				} else {
					y += 3;
					deltaY += 3;
					// Starting from -20 in steps of 3, deltaY first passes 60 at 61, after 27
					// ticks.
					if (deltaY > 60) {
						isBomb = true;
					}
				}

				if (isBomb == true) {
					freamID++;
					// freamID is already 1 in the tick that isBomb turns on and reaches 9 eight
					// ticks later, so the hit lands about 320 ms after the fall ends.
					if (freamID > 8) {
						alive = false;
						SoundPlayer.playSound(R.raw.cover_bomb);
						GameData
								.getInstance()
								.setHp(
										GameData
												.getInstance()
												.getHp()
												- MapData
														.getInstance()
														.getEnemyAttack(
																GameData.getInstance().getmSelectgameLevel()) * 3);
					}
				}
			}
		};
		timer.schedule(task, 0, 40);
	}
}
