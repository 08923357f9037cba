/*
 * Slides a fire image across the screen: a 40 ms task on the inherited timer moves it right 2 px
 * per tick from x -372, and it dies when offsetX reaches 1344, after 672 ticks (about 27 s), at x
 * 972.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;

import java.util.TimerTask;

/**
 *火的特效
 */
public class Features_huo extends Features{
	Bitmap image;
	
	float offsetX;
	
	public Features_huo(Bitmap image){
		this.image=image;
		offsetX=0;
		
		moveRight();
		
	}
	
	@Override
	public void paint(Canvas g,Paint paint){
		if(alive==true){
			g.drawBitmap(image, -372+offsetX, 70, paint);
		}
	}
	
	@Override
	public void update(){
		
	}
	
	public void moveRight(){
		TimerTask task=new TimerTask() {
			@Override
			public void run() {
				if(MainView.v.pause == true || alive==false)
					return;
				offsetX+=2;
				
				if(offsetX>=1344){
					alive=false;
				}
			}
		};
		timer.schedule(task, 0,40);
	}
}
