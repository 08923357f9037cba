/*
 * Shows an animated 46-pixel icon at x = num that rises from y 480 and changes frame by height. A
 * 20 ms timer steps it until it has climbed past 350 pixels.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

public class Features_jia extends Features{

	float fy;
	float fx;
	
	int fi = 0;
	int freamID;
	
	Bitmap image;
	
	int num ;
	
	public Features_jia(Bitmap image,int num)
	{
		this.image = image;
		this.num = num;
		fy = 0;
		fx = 0;
		freamID =0;
		
		freamPlus();
		
	}
	public void freamPlus()
	   {
	    TimerTask  o = new TimerTask() {
	     @Override
	     public void run() {
	      if(MainView.v.pause==false&&alive)
	      {	
	    	 fy+=5;	
	    	 // fy passes 350 at 355, after 71 ticks. Resetting it to 0 also makes the checks below
	    	 // pick frame 0.
	    	 if(fy>350)
	    	 {
		    	 fy=0;
	    		 alive = false;
	    	 }
	    	 
	    	 // The frame follows height: 0 up to 50, 1 up to 250, 2 up to 300, and 3 beyond. For
	    	 // example, fy 255 picks frame 2.
	    	 if(fy<=50)
	    	 {
	    		 freamID = 0;
	    	 }
	    	 if(fy>50&&fy<=250)
	    	 {
	    		 freamID = 1;
	    	 }
	    	 if(fy>250&&fy<=300)
	    	 {
	    		 freamID =2;
	    	 }
	    	 if(fy>300)
	    	 {
	    		 freamID = 3;
	    	 }
	         
	        }
	     }
	    };
	    timer.schedule(o, 0,20);
	   }
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (alive) {
			Tools.DrawImage(canvas, image, num, 480-fy, freamID*46, 0, 46, 46, paint);
			
			
		}
		
		
	}

	@Override
	public void update() {

	}
}
