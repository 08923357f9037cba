/*
 * Runs the in-game pause overlay as two pages. Page 1 (part 1) has three stacked buttons: the
 * first clears the pause flags, the second opens page 2, and the third sets isCloseThree. Page 2
 * has gravity-sensor and sound switches plus a close button. ACTION_DOWN dims a pressed button and
 * plays a click, and ACTION_UP restores every alpha and acts on the tap for the current page,
 * writing settings through GameData and flags on GameScreen.gs. paint draws the stored backdrop,
 * then the in-game HUD, then the current page. initialize must run before any touch or paint,
 * since hit tests and drawing read im.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorEvent;
import android.util.Log;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.tendcloud.tenddata.TDGAMission;
import com.umeng.analytics.game.UMGameAgent;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;

public class GamePause {
	/**
	 * Images loaded by initialize: slots 0-4 draw page 1 and 5-8 draw page 2.
	 */
	Bitmap[] im;
	/**
	 * Switch knob positions, 0 for on and 1 for off; select1 follows the gravity sensor setting
	 * and select2 the sound setting.
	 */
	int select1,select2;
	public final float MEGA = 5;
	public boolean alreadyInitialize;
	/**
	 * Per-button draw alpha: entries 0-2 for the page-1 buttons and 3 for the close button, 155
	 * while pressed and 255 otherwise.
	 */
	int[] alpha=new int[10];
	/**
	 * Current page, 1 or 2; the constructor starts on page 1.
	 */
	int part;
	/**
	 * Backdrop drawn first and stretched to the view size; set through setBitmap, and destory does
	 * not recycle it.
	 */
	Bitmap bm;
	/**
	 * Seeds the knob positions from the stored settings so page 2 opens matching them; no images
	 * are loaded, so alreadyInitialize stays false until initialize runs.
	 */
	public GamePause(){
			
		for(int i=0;i<alpha.length;i++){
			alpha[i]=255;
		}
		part=1;
		if(GameData.getInstance().getGravitySensor())
		{
			select1=0;
		}else{
			select1=1;
		}
		if(GameData.getInstance().getIsSoundOpen())
		{
			select2=0;
		}else{
			select2=1;
		}
		alreadyInitialize=false;
	}
	
	public void ACTION_DOWN(float x, float y) {
		
		
		// The page-1 rectangles are tested without checking part, so presses there dim these
		// entries while page 2 shows too; the first two y ranges share 207-210, where one press
		// dims both.
		if(x>315*1 && x<315*1+im[1].getWidth() && y>140*1 && y<210*1)
		{
			alpha[0]=155;
			SoundPlayer.playSound(R.raw.button);
		}
		if(x>315*1 && x<315*1+im[1].getWidth() && y>207*1 && y<287*1)
		{
			alpha[1]=155;
			SoundPlayer.playSound(R.raw.button);
		}
		if(x>315*1 && x<315*1+im[1].getWidth() && y>302*1 && y<375*1)
		{
			alpha[2]=155;
			SoundPlayer.playSound(R.raw.button);
		}
		// The close button sits just right of the page-2 panel, at x = 100 + panel width, the same
		// spot paint draws it.
		if(part==2 && x>100+im[5].getWidth() && x<100+im[5].getWidth() + im[8].getWidth() && y>137*1 && y<137 + im[8].getHeight()){
			alpha[3]=155;
			SoundPlayer.playSound(R.raw.button);
		}
	}

	public void ACTION_MOVE(float x, float y, float px, float py) {


	}

	public void ACTION_UP(float x, float y) {
		// Reset before the hit tests, so a release anywhere, even off the button, undoes the
		// pressed look.
		for(int i=0;i<alpha.length;i++){
			alpha[i]=255;
		}
	  // Page 2 is handled first, so a close tap that sets part to 1 is also run through the page-1
	  // checks below with the same coordinates.
	  if(part==2)
	  {
		  if(x>100+im[5].getWidth() && x<100+im[5].getWidth() + im[8].getWidth() && y>137*1 && y<137 + im[8].getHeight()){
				part=1;
			}
		  // Fixed regions per switch: x 350-420 turns the option on (0) and x 500-570 turns it off
		  // (1); choosing a gravity option also calls setIsReadySnipe(false).
		  if(x>350 && x<420 && y>200 && y<250)
		  {
			 select1=0;
			 GameData.getInstance().setGravitySensor(true);
			 GameScreen.gs.setIsReadySnipe(false);
		  }
		  if(x>500 && x<570 && y>200 && y<250)
		  {
			  select1=1;
			  GameData.getInstance().setGravitySensor(false);
			  GameScreen.gs.setIsReadySnipe(false);
		  }
		  if(x>350 && x<420 && y>260 && y<310)
		  {
			  select2=0;
			  if(MainView.v.mCurrentScreen.getID()!=GameData.GameScreemID){
				  SoundPlayer.startMusic(Main.context,0);
			  }
			  // Sound effects are re-initialised even when music is not restarted.
			  SoundPlayer.initSound(Main.context); 
			  GameData.getInstance().setIsSoundOpen(true);
			  
		  }
		  if(x>500 && x<570 && y>260 && y<310)
		  {
		      select2=1;
		      SoundPlayer.closeSound();
		      SoundPlayer.stopMusic();
		      GameData.getInstance().setIsSoundOpen(false);
			  
			  
		  }
		  
		  // Tapping a switch track flips the stored setting. From x 500 on, where the fixed 'off'
		  // region lies over the track, that region alone decides.
		  if(x>420 && x<=500 && x<420+im[6].getWidth() && y>210 && y<210+im[6].getHeight())
		  {
			  // This toggle changes the gravity setting without calling setIsReadySnipe, unlike
			  // the fixed regions above.
			  if(GameData.getInstance().getGravitySensor())
			   { select1=1;
				  GameData.getInstance().setGravitySensor(false);
			   }else{
				   select1=0;
				   GameData.getInstance().setGravitySensor(true);
			   }
		  }
		  if(x>420 && x<=500 && x<420+im[6].getWidth() && y>270 && y<270+im[6].getHeight())
		  {
				if(GameData.getInstance().getIsSoundOpen()){
					   SoundPlayer.closeSound();
					   SoundPlayer.stopMusic();
					   GameData.getInstance().setIsSoundOpen(false);
					   select2=1;
				}else
				{
					select2=0;
					// Music restarts only when the current screen's ID is not GameScreemID.
					if(MainView.v.mCurrentScreen.getID()!=GameData.GameScreemID){
		               SoundPlayer.startMusic(Main.context,0);
					}
				  SoundPlayer.initSound(Main.context);
				  GameData.getInstance().setIsSoundOpen(true);
				}
			  
		  }
		  
		  
	  }
	  if(part==1){
		  // Same rectangles as ACTION_DOWN; the first button clears both gamePause and isPause on
		  // the game screen.
		  if(x>315 && x<315+im[1].getWidth() && y>140 && y<210)
			{
				GameScreen.gs.gamePause=false;
				GameScreen.gs.isPause=false;
			}
			if(x>315 && x<315+im[1].getWidth() && y>207 && y<287)
			{
				part=2;
			}
			if(x>315 && x<315+im[1].getWidth() && y>302 && y<375)
			{
				// With sound on, music is stopped and restarted from track 0 before isCloseThree
				// is raised.
				if(GameData.getInstance().getIsSoundOpen()){
					SoundPlayer.stopMusic();
					SoundPlayer.startMusic(Main.context,0);
				}
				GameScreen.gs.isCloseThree=true;
				
				 // Only normal mode reports the level as failed to both analytics services, keyed
				 // as "level" plus the selected level number.
				 if(GameScreen.gameMode==GameScreen.NORMODE)
	 				{
	                 UMGameAgent.failLevel("level"+GameData.getInstance().getmSelectgameLevel());
	 				 TDGAMission.onFailed("level"+GameData.getInstance().getmSelectgameLevel(),"OUT");
	 				}
			}

		  
	  }
	  

		

		
		
	}

	public void paint(Canvas canvas, Paint paint) {
		// The backdrop is stretched from its own size to the view's Iw x Ih; bm must be set before
		// the first paint, or bm.getWidth() throws.
		Tools.DrawImageS(canvas,bm, 0, 0, 0, 0, bm.getWidth(), bm.getHeight(), MainView.v.Iw, MainView.v.Ih, paint);
		
		// The HUD is drawn before the menu, so it shows underneath it.
		GameScreen.gs.gameUI.paint(canvas, paint);
		
		if(part==1)
		{
		canvas.drawBitmap(im[0], 265*1, 79*1, paint);
		Tools.drawImageAlpha(canvas, im[1],315*1, 140*1, alpha[0], paint);
		Tools.drawImageAlpha(canvas, im[1],315*1, 207*1, alpha[1], paint);
		 Tools.drawImageAlpha(canvas, im[1],315*1, 275*1, alpha[2], paint);
				
				
		 Tools.drawImageAlpha(canvas, im[2],341*1, 168*1, alpha[0], paint);
		 Tools.drawImageAlpha(canvas, im[3],341*1, 235*1, alpha[1], paint);
		 Tools.drawImageAlpha(canvas, im[4],341*1, 302*1, alpha[2], paint);
		
		}
		if(part==2)
		{
			canvas.drawBitmap(im[5], 171*1, 117*1, paint);
            canvas.drawBitmap(im[6], 420*1, 210*1, paint);
            canvas.drawBitmap(im[6], 420*1, 270*1, paint);
			
			// Knob x is 424 when on and 424 + 53 = 477 when off, one pixel inside the tracks drawn
			// at y 210 and 270.
			canvas.drawBitmap(im[7], 424*1+select1*53*1, 211*1, paint);
			canvas.drawBitmap(im[7], 424*1+select2*53*1, 271*1, paint);
			
			
			Tools.drawImageAlpha(canvas, im[8], im[5].getWidth()+100, 137*1, alpha[3], paint);
		}
		
		
	}

	public void update() {
	}

	/**
	 * Recycles every loaded image and drops the array; initialize must run again before the next
	 * touch or paint.
	 */
	public void destory() {
		for(int i=0;i<im.length;i++)
		{
			if(im[i]!=null)
			{
				im[i].recycle();
				im[i]=null;
			}
		}
	
		Log.v("zy","GamePause destory");
		im=null;
		alreadyInitialize=false;
	}



	public void initialize() {
		// Fourteen slots are allocated but only 0-8 are filled; the rest stay null and are skipped
		// by destory.
		im=new Bitmap[14];
		im[0]=Tools.CreateImageL("pause_bg.zy");
		im[1]=Tools.CreateImageL("pause_kuang.zy");
		im[2]=Tools.CreateImageL("pause_jxyy.zy");
		im[3]=Tools.CreateImageL("pause_yxsz.zy");
		im[4]=Tools.CreateImageL("pause_fhcd.zy");
		im[5]=Tools.CreateImageL("pause_shezhi.zy");
		im[6]=Tools.CreateImageL("pause_xz.zy");
		im[7]=Tools.CreateImageL("pause_yuan.zy");
		im[8]=Tools.CreateImageL("ui_close.zy");
		
		
		// Set only after every image has loaded.
		alreadyInitialize=true;

	}

	public void setBitmap(Bitmap bmp){
		bm=bmp;
	}
	
	public void onSensorChanged(SensorEvent event) {
	}
}
