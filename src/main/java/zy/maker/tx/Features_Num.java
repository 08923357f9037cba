/*
 * Draws a number as "- num" in white that drifts down and fades. A 20 ms timer steps it, and the
 * manager removes it once it stops being alive.
 */
package zy.maker.tx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;

import java.util.TimerTask;

public class Features_Num extends Features{

	float pos_x,pos_y;
	
	float fy;
	
	int fi = 0;
	
	
	int alpha ;
	
	int num ;
	
	public Features_Num(int num,float pos_x,float pos_y)
	{
		this.pos_x =pos_x;
		this.pos_y =pos_y;
		alpha = 255;
		this.num = num;
		this.fy = 0;
		
		freamPlus();
		

	}
	public void freamPlus()
	   {
	    TimerTask  o = new TimerTask() {
	     @Override
	     public void run() {
	      if(MainView.v.pause==false)
	      {	
	    	 fi++;
	    	 
	    	 alpha--;
	    	
	    	 // Every fourth tick moves the text 2 pixels down. fy passes 30 at 32, after 64
	    	 // unpaused ticks (about 1.3 s), by which time alpha has dropped from 255 to 191.
	    	 if(fi==4)
	    	 {
	    		 fi = 0;
	    		 
	    		 fy+=2;
	    		 if(fy>30)
	    		 {
	    			 alive = false;
	    		 }
	         }
	        }
	     }
	    };
	    timer.schedule(o, 0,20);
	   }
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (alive) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(22);
			paint.setAlpha(alpha);
			canvas.drawText("- "+num, pos_x, pos_y + fy, paint);
		}
	}

	@Override
	public void update() {
		
	}
}
