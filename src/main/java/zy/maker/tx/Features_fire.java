/*
 * Shows a two-frame flash from one sprite sheet, placed according to role, stance and scope state.
 * A 20 ms timer advances the frame and clears alive after the second frame. paint only reads the
 * current frame, the screen's world offsets and the stored pose, and draws nothing once alive is
 * false.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.Screen.GameScreen;

public class Features_fire extends Features{
	Bitmap image;
	float pos_x,pos_y;
	float roleScale;
	int multiple;
	int freamID;
	int fi;
	int snipeState;
	int standOrDown;
	int whichRole;
	
	/**
	 * This stays false until the first unpaused tick, which pins the frame back to 0 so the flash
	 * starts on its first cell.
	 */
	boolean ok;
 public Features_fire(Bitmap image,float pos_x,float pos_y,
		 				float roleScale,int multiple,int snipeState,
		 				int standOrDown,int whichRole)
  {
	  this.image = image;
	  this.pos_x =pos_x;
	  this.pos_y =pos_y;
	  this.roleScale = roleScale;
	  this.multiple = multiple;
	  this.whichRole = whichRole;
	  freamID=0;
	  fi=0;
	  this.snipeState = snipeState;
	  this.standOrDown = standOrDown;
	 
	  ok = false;
		freamPlus();
  } 
 
 
 public void freamPlus()
   {
    TimerTask  o = new TimerTask() 
    {
     @Override
     public void run() 
     {
      if(MainView.v.pause==false)
      {	
    	 fi++;
         // The frame advances every three ticks: tick 3 shows frame 1, and tick 6 raises it to 2,
         // which ends the effect. A flash therefore lasts six unpaused ticks, about 120 ms.
         if(fi>=3)
         {
          fi=0;
          freamID++;
         }
         
         if(ok==false)
         {
        	 freamID =0;
        	 ok = true;
         }
         
         // Only frames 0 and 1 are shown; reaching 2 ends the effect and resets the index to 0.
         if(freamID>1)
         {
        	 freamID =0;
        	 alive = false;
        	 ok = false;
         }
      }
     }
    };
    timer.schedule(o, 0,20);
   }
 
 
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if(alive)
		{
			float worldX = GameScreen.gs.getWorldX();
			float worldY = GameScreen.gs.getWorldY();
			int pro_x = (int) GameScreen.gs.getProX();
			int pro_y = (int) GameScreen.gs.getProY();

			// In the standing pose (standOrDown 1), each role 0 to 3 has its own offset from
			// pos_x, pos_y. Scoped offsets are scaled by roleScale*multiple and drawn with the
			// world offsets; unscoped ones are scaled by roleScale alone. For example, role 1 with
			// roleScale 1 and multiple 2, scoped, gives x = pos_x + 20 and y = pos_y - 70.
			switch (whichRole) {
			case 0:
				if (standOrDown == 1)//判断站立或滑行
				{
					if (snipeState == GameScreen.INSNIPE)// 判断开镜或盲点
					{
						// Each draw takes the 109-by-101 cell whose left edge sits at freamID*109
						// in the sheet.
						Tools.DrawScaleFrameImage(canvas, image, pos_x - 20
								* roleScale * multiple, pos_y + 10 * roleScale
								* multiple, freamID * 109, 0, 109, 101, worldX,
								worldY, roleScale, multiple,multiple, 0, false, paint);
					}
					// snipeState 0 uses the plain draw, with roleScale on both axes and no world
					// offset.
					if (snipeState == 0)// 判断开镜或盲点
					{
						Tools.DrawImage(canvas, image, pos_x - 10 * roleScale,
								pos_y - 0 * roleScale, freamID * 109, 0, 109,
								101, roleScale, roleScale, 0, false, paint);
					}
				}	
				break;
			case 1:
				if (standOrDown == 1)//判断站立或滑行
				{
					if (snipeState == GameScreen.INSNIPE)// 判断开镜或盲点
					{
						Tools.DrawScaleFrameImage(canvas, image, pos_x + 10*roleScale*multiple,
								pos_y - 35*roleScale*multiple, freamID * 109, 0,
								109, 101, worldX, worldY, roleScale, multiple,multiple, 0,
								false, paint);
					}
					if (snipeState == 0)// 判断开镜或盲点
					{
						Tools.DrawImage(canvas, image, pos_x + 30*roleScale,
								pos_y - 90*roleScale, freamID * 109, 0, 109,
								101, roleScale, roleScale, 0, false, paint);
					}
				}	
				break;
			case 2:
				if (standOrDown == 1)//判断站立或滑行
				{
					if (snipeState == GameScreen.INSNIPE)// 判断开镜或盲点
					{
						Tools.DrawScaleFrameImage(canvas, image, pos_x + 10*roleScale*multiple,
								pos_y - 35*roleScale*multiple, freamID * 109, 0,
								109, 101, worldX, worldY, roleScale, multiple,multiple, 0,
								false, paint);
					}
					if (snipeState == 0)// 判断开镜或盲点
					{
						Tools.DrawImage(canvas, image, pos_x + 20*roleScale,
								pos_y - 95*roleScale, freamID * 109, 0, 109,
								101, roleScale, roleScale, 0, false, paint);
					}
				}
				break;
			case 3:
				if (standOrDown == 1)//判断站立或滑行
				{
					if (snipeState == GameScreen.INSNIPE)// 判断开镜或盲点
					{
						Tools.DrawScaleFrameImage(canvas, image, pos_x + 5*roleScale*multiple,
								pos_y - 40*roleScale*multiple, freamID * 109, 0,
								109, 101, worldX, worldY, roleScale, multiple,multiple, 0,
								false, paint);
					}
					if (snipeState == 0)// 判断开镜或盲点
					{
						Tools.DrawImage(canvas, image, pos_x + 10*roleScale,
								pos_y - 110*roleScale, freamID * 109, 0, 109,
								101, roleScale, roleScale, 0, false, paint);
					}
				}
				break;
			// Roles outside 0 to 3 draw nothing in the standing pose.
			default:
				break;
			}
			// The other stance uses one fixed, unscaled offset of (-10, -8) for every role, in
			// both scope states.
			if (standOrDown == 0)// 判断站立或滑行
			{
				if (snipeState == GameScreen.INSNIPE)// 判断开镜或盲点
				{
					Tools.DrawScaleFrameImage(canvas, image, pos_x -10, pos_y -8, freamID * 109, 0, 109, 101, worldX, worldY, roleScale, multiple,multiple, 0, false, paint);
				}
				if (snipeState == 0)// 判断开镜或盲点
				{
					Tools.DrawImage(canvas, image, pos_x -10, pos_y -8, freamID * 109, 0, 109, 101, roleScale, roleScale, 0, false, paint);
				}
			}
		}
	}

	@Override
	public void update() {
		
	}

}
