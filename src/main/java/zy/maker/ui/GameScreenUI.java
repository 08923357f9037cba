/*
 * Draws and runs the in-match HUD: health and armor bars, timer and enemy counters, ammo and
 * medkit counts, the cover toggle with its sliding wall, and in competitive mode a head-to-head
 * score panel. update refreshes the bar ratios from GameData and flags the moment the player's
 * score overtakes the robot's. ACTION_UP handles taps for pausing, using a medkit, toggling cover
 * and buying ammo. initialize loads the images and creates timer_qiang, which must exist before
 * jiaxue or standOrDown schedule their repeating tasks. Those tasks run on the timer thread and
 * change wallY, alpha_hp and alpha_fi, which paint reads; destory recycles the images and cancels
 * the timer.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.util.Log;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;

public class GameScreenUI {

	/**
	 * Sized 37, but slots 4, 27-29 and 36 are never loaded and stay null.
	 */
	Bitmap im[] ;

	/**
	 * getArmorScale() runs during field setup, while scale_fy is still 0. With no armor worn
	 * (NOTWEAR) it returns that 0, so no armor bar is drawn.
	 */
	float scale_hp=1.0f,scale_fy=getArmorScale();
	/**
	 * alpha_hp is the health fill's alpha. alpha_fi counts timer ticks at low health and starts at
	 * 100, so the first low-health tick blinks the bar at once; after that the bar vanishes for
	 * one 20 ms tick every 100 ticks, about every 2 s.
	 */
	int alpha_hp=255,alpha_fi=100;
	/**
	 * Per-weapon ammo counts indexed by weapon ID; reread from GameData on each paint and written
	 * back after a purchase.
	 */
	int[] bullet;

	/**
	 * True while standing; false while in cover, which slides the wall up and swaps the toggle
	 * icon.
	 */
	public boolean standOrDown = true;
	/**
	 * Wall offset, moved 5 px per 20 ms tick between 0 (wall drawn at y 480, below the view) and
	 * -370 (drawn from y 110).
	 */
	int wallY = 0;

	int[] alpha = new int[10];

	public GameScreenUI() {
		System.out.println("scale_fy      "+scale_fy);
		
		
		bullet = GameData.getInstance().getAmuntiton();
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
	}

	/**
	 * Player and robot scores from the previous update, used to catch the update where the player
	 * takes the lead.
	 */
	int lastM=0,lastY=0;
	boolean isChange=false,alreadyPlay=true;
	/**
	 * isChange is set only when the player goes from not ahead to ahead: after 3-3, a 4-3 sets it,
	 * but a 5-3 after 4-3 does not; playOnce then clears it.
	 */
	public void update() {
		
		int m=GameScreen.gs.complete_score;
		 
		 if(m<=GameScreen.gs.robot_score){
			if(lastM>lastY){
				
			}
		 }else{
			if(lastM<=lastY)
			{
				isChange=true;
			}
		}
		 
		lastM=GameScreen.gs.complete_score;
		lastY=GameScreen.gs.robot_score;
		playOnce();
		
		// Example: 650 hp gives 0.65, so paint draws 65% of the bar image's width.
		scale_hp = GameData.getInstance().getHp()/ 1000f;
		if (scale_hp > 1) {
			scale_hp = 1;
		}
		
		scale_fy = getArmorScale();
	}
	

	
	
	/**
	 * With no armor worn (NOTWEAR) the previous value is kept. Otherwise loss divided by
	 * num[1], e.g. 60/120 = 0.5, capped at 1. Also stores the result in scale_fy.
	 */
	public float getArmorScale(){
		if(GameData.getInstance().getArmorID()!=GameData.NOTWEAR)
		{	
			
				int i = GameData.getInstance().getArmorID();
				float[] num = PropsData.getInstance().getArmorData(i);
				 	scale_fy = GameData.getInstance().getmarmorLoss()[i]/num[1];
					if(scale_fy>1){
						scale_fy=1;
			  
				}
		}
		
		return scale_fy;
	}

	
	public void ACTION_UP(float x, float y) {
		// While dead, every tap is ignored, though alpha is still reset below.
		if(!GameScreen.gs.isDead)
		{
		// The top-left 70x70 corner pauses; in competitive mode only isPause is set and gamePause
		// stays false.
		if (x >= 0 && x <= 70 && y >= 0 && y < 70) {
			GameScreen.gs.isPause=true;
			
			SoundPlayer.playSound(R.raw.button);
			if(GameData.getInstance().getMode()!=GameScreen.COMPETITIVEMODE)
			{
			GameScreen.gs.gamePause=true;
			}
		}

		// Each tap here spends one bag for 500 hp and counts one use; with zero bags nothing
		// happens. Hp itself is not capped here; update caps only the bar ratio.
		if (x > 700 && x < 800 && y > 30 && y < 60) {
			if (GameData.getInstance().getmBloodBag() > 0) {
				GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag() - 1);
				GameData.getInstance().setHp(GameData.getInstance().getHp()+500);
				GameData.getInstance().setUseMedicalBag(GameData.getInstance().getUseMedicalBag()+1);
				FeatureManagerO.getInstance().createNum(1, 720, 70);
			}
		}

		
		// The cover toggle is ignored while gamePause is set.
		if (!GameScreen.gs.gamePause) {

			if (x > 370 && x < 435 && y > 415 && y < 480) {
				SoundPlayer.playSound(R.raw.button);
				// Entering cover creates a fresh timer_hpUp for safeHpUp; leaving cancels and
				// drops it, so leaving needs an earlier enter to have created it.
				if(!GameScreen.gs.getSafe())
				{
				GameScreen.gs.setSafe(true);

				GameScreen.gs.setIsReadySnipe(false);
				this.standOrDown = false;
				GameScreen.gs.timer_hpUp = new Timer();
				GameScreen.gs.safeHpUp();
				}else{
				GameScreen.gs.setSafe(false);
				this.standOrDown = true;
				
				
				GameScreen.gs.timer_hpUp.cancel();
				GameScreen.gs.timer_hpUp=null;
				}

			}
		}

			// The price is weapon[4] and gold is stored as a string; a buy adds 20 rounds to the
			// current weapon, e.g. 150 gold at price 100 leaves 50. With too little gold, title 0
			// is shown and an analytics event is logged.
			if (x > 700 && x < 800 && y > 0 && y < 30) {
				SoundPlayer.playSound(R.raw.button);
				float[] weapon = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
				int gold=Integer.parseInt(GameData.getInstance().getmGold());
				if(gold>=weapon[4])
				{
					gold-=(int)weapon[4];
					GameData.getInstance().setmGlod(String.valueOf(gold));
					bullet[GameData.getInstance().getWeaponID()]+=20;
					GameData.getInstance().setAmunition(bullet);
					FeatureManagerO.getInstance().createNum((int)weapon[4],730,40);
				}else{
					MainView.v.gTitle.whichTitle(0);
					MainView.v.gTitle.setIsShow();
					MobclickAgent.onEvent(Main.context,"MoneyIsNotEnough");
				}
				
			}
		}

		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}

	}

	
		
	
	public void ACTION_MOVE(float x, float y) {

	}

	public void ACTION_DOWN(float x, float y) {



	}

	public void initialize() {
		im = new Bitmap[37];
		im[0] = Tools.CreateImageL("gameui_zhanting.zy");
		im[1] = Tools.CreateImageL("gameui_hp.zy");
		im[2] = Tools.CreateImageL("gameui_fy.zy");
		im[3] = Tools.CreateImageL("gameui_k1.zy");
		im[5] = Tools.CreateImageL("gameui_sj.zy");
		im[6] = Tools.CreateImageL("gameui_dr.zy");
		im[7] = Tools.CreateImageL("gameui_k3.zy");
		im[8] = Tools.CreateImageL("gameui_zidan.zy");
		im[9] = Tools.CreateImageL("gameui_yaobao.zy");
		im[10] = Tools.CreateImageL("gameui_zhan.zy");
		im[11] = Tools.CreateImageL("gameui_dun.zy");
		im[12] = Tools.CreateImageL("gameui_zdkuang.zy");
		im[13] = Tools.CreateImageL("gameui_wall.zy");
		im[14] = Tools.CreateImageL("gameui_k2.zy");
		im[15] = Tools.CreateImageL("gameui_fh.zy");
		im[16] = Tools.CreateImageL("title_guanbi.zy");
		im[17] = Tools.CreateImageL("title_anniu_new.zy");
		im[18] = Tools.CreateImageL("gameui_k4.zy");
		im[19] = Tools.CreateImageL("gameui_k5.zy");
		im[20] = Tools.CreateImageL("gameui_cheng.zy");
		im[21] = Tools.CreateImageL("gameui_futxt.zy");
		im[22] = Tools.CreateImageL("gameui_k6.zy");
		im[23] = Tools.CreateImageL("gameui_ace.zy");
		im[24] = Tools.CreateImageL("gameui_k.zy");
		  im[25] = Tools.CreateImageL("gameui_blood.zy");
		  im[26] = Tools.CreateImageL("gameui_fytiao.zy");
		  im[30] = Tools.CreateImageL("ui_tishi.zy");
		  im[31] = Tools.CreateImageL("ui_queding.zy");
		  im[32] = Tools.CreateImageL("eve_q.zy");
		  im[33] = Tools.CreateImageL("ex_dan.zy");
		  im[34] = Tools.CreateImageL("gameui_yaobao.zy");
		  im[35] = Tools.CreateImageL("fuhuo_title.zy");
		
		
		
		// One timer shared by every task that jiaxue and standOrDown schedule.
		timer_qiang = new Timer();
	}
	
	Timer timer_qiang;
	public void paint(Canvas canvas, Paint paint) {

		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(20);
		
		// Draw order: frame, pause icon, health and armor bars, mode counters, ammo and medkit,
		// wall and toggle, then the competitive score panel on top.
		canvas.drawBitmap(im[3], 0, -2, paint);

		canvas.drawBitmap(im[0], 19, 16, paint);		
		
		canvas.drawBitmap(im[1], 65, 9, paint);
		
		canvas.drawBitmap(im[24], 95, 9, paint);
		// alpha_hp applies only to the health fill and is put back to 255 right after, so later
		// drawing is unaffected.
		paint.setAlpha(alpha_hp);
		// A fill is skipped at zero hp or when its width truncates to 0 px.
		if(!(scale_hp==0 || (int)(im[25].getWidth()*scale_hp)==0))
		Tools.DrawImage(canvas, im[25], 96, 10, 0, 0, (int)(im[25].getWidth()*scale_hp), im[25].getHeight(), 1, 1, 0,false, paint);
		paint.setAlpha(255);
		
		canvas.drawBitmap(im[2], 65, 38, paint);
		
		canvas.drawBitmap(im[24], 97, 37, paint);
		// The armor fill is drawn only while armor is worn.
		if(GameData.getInstance().getArmorID()!=GameData.NOTWEAR)
		{
		if(!(scale_fy==0 || (int)(im[26].getWidth()*scale_fy)==0))
		Tools.DrawImage(canvas, im[26], 98, 38, 0, 0, (int)(im[26].getWidth()*scale_fy), im[26].getHeight(), 1, 1, 0,false, paint);
		}
		
		if (GameScreen.gameMode == GameScreen.NORMODE) {

			canvas.drawBitmap(im[7], 320, 0, paint);
			canvas.drawBitmap(im[5], 340, 5, paint);
			canvas.drawText(GameData.getInstance().getGameTime() + "", 390, 23, paint);

			canvas.drawBitmap(im[6], 450, 5, paint);
			canvas.drawText(GameData.getInstance().getEnemyNum() + "", 505, 23, paint);
		}
		
		if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE) {

			canvas.drawBitmap(im[7], 320, 0, paint);
			canvas.drawBitmap(im[5], 340, 5, paint);
			// Slaughter mode shows remaining amounts: 10000 minus the game time and 1000 minus the
			// enemy count.
			canvas.drawText((10000 - GameData.getInstance().getGameTime()) + "", 390, 23, paint);

			canvas.drawBitmap(im[6], 450, 5, paint);
			canvas.drawText((1000 - GameData.getInstance().getEnemyNum()) + "", 505, 23, paint);
		}

		if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
			canvas.drawBitmap(im[7], 320, 0, paint);
			canvas.drawBitmap(im[5], 340, 5, paint);
			canvas.drawText(GameData.getInstance().getGameTime() + "", 390, 23, paint);

			canvas.drawBitmap(im[6], 450, 5, paint);
			canvas.drawText(GameData.getInstance().getEnemyNum() + "", 505, 23, paint);
		}
		
		
		canvas.drawBitmap(im[14], 669, -2, paint);
		
		canvas.drawBitmap(im[8], 705, 2, paint);
		
		bullet=GameData.getInstance().getAmuntiton();		
		int id=GameData.getInstance().getWeaponID();
		canvas.drawText(bullet[id] + "", 760, 25, paint);
		
		
		canvas.drawBitmap(im[9], 700, 30, paint);
		canvas.drawBitmap(im[20], 735, 45, paint);
		canvas.drawText(GameData.getInstance().getmBloodBag() + "", 760, 55, paint);

		
		
		
		
		
		// Both states draw the wall and toggle frame; only the icon differs, im[11] while standing
		// and im[10] in cover.
		if (standOrDown) {
			
			canvas.drawBitmap(im[13], 0, wallY + 480, paint);
			canvas.drawBitmap(im[12], 370, 415, paint);
			canvas.drawBitmap(im[11], 380, 420, paint);
			
			
		} else {
			
		

			canvas.drawBitmap(im[13], 0, wallY + 480, paint);
			canvas.drawBitmap(im[12], 370, 415, paint);
			canvas.drawBitmap(im[10], 390, 420, paint);
			
			
			
			
		}
		
		if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE)
		{
			int m=GameScreen.gs.complete_score;
			
			// At 0-0, frames 18 and 19 are drawn; on a tie or robot lead, frame 22 and the im[23]
			// badge go to the robot's side; on a player lead, frame 22 is drawn on the player's
			// side through Tools.DrawImage and the badge moves to x 220.
			if(m==0 && GameScreen.gs.robot_score==0)
			{
				
				canvas.drawBitmap(im[18], 190, 0, paint);
				
				canvas.drawBitmap(im[19], 545, 0, paint);
			}
			else if(m<=GameScreen.gs.robot_score)
			{
				
				canvas.drawBitmap(im[18], 190, 0, paint);
				canvas.drawBitmap(im[22], 545, 0, paint);
				canvas.drawBitmap(im[23], 575, 60, paint);
			}else{
				Tools.DrawImage(canvas, im[22], 190, 0, 0, 0, im[22].getWidth(), im[22].getHeight(), 1, 1, 0,true, paint);
				canvas.drawBitmap(im[19], 545, 0, paint);
				canvas.drawBitmap(im[23], 220, 60, paint);
			}
			canvas.drawText("我方", 210, 22, paint);
			canvas.drawText(PropsData.getInstance().getWeaponName(GameData.getInstance().getWeaponID())+"", 230, 52, paint);

			canvas.drawText(m+"", 270, 22, paint);
			
			canvas.drawText("对手", 575, 22, paint);
			canvas.drawText(GameData.getInstance().npcWeaponName, 570, 52, paint);
			canvas.drawText(GameScreen.gs.robot_score+"", 640, 22, paint);
			
		}
	}
	
	public void revive(Canvas canvas, Paint paint){
	}

	public void onSensorChanged(SensorEvent event) {

	}

	/**
	 * Schedules a task every 300 ms, starting at once; while the view is unpaused, the title is
	 * hidden, and the player is in cover with the wall fully up, it calls createJia with a random
	 * value from 200 to 599. Each call adds another task.
	 */
	public void jiaxue() {

		TimerTask task_qiang = new TimerTask() {
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide) {
					if (!standOrDown) {
						if (wallY<=-370) {
							int ii=(int)(Math.random()*400+200);
							FeatureManagerO.getInstance().createJia(ii);
						}
					}
				}
			}
		};
		timer_qiang.schedule(task_qiang, 0, 300);

	}
	
	/**
	 * Schedules the 20 ms task that blinks the health bar at 300 hp or less and slides wallY 5 px
	 * per tick toward -370 in cover or 0 standing, so a full slide takes 74 ticks, about 1.5 s.
	 */
	public void standOrDown() {

		TimerTask task_qiang = new TimerTask() {
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide) {
					if(alpha_hp==0)
					{
						alpha_hp=255;
					}
			if(GameData.getInstance().getHp()<=300)
			{
				alpha_fi++;
				if(alpha_fi>=100)
				{	
					alpha_fi=0;	
					alpha_hp=0;
				}
			}
					if (!standOrDown) {
						wallY -= 5;
						if (wallY <= -370) {
							wallY = -370;
						}
					} else {
						wallY += 5;
						if (wallY >= 0) {
							wallY = 0;
						}
					}

					

				}
			}
		};
		timer_qiang.schedule(task_qiang, 0, 20);

	}
	/**
	 * Recycles the images and cancels timer_qiang, which stops every task scheduled on it; jiaxue
	 * and standOrDown need initialize to run again before they can be used.
	 */
	public void destory()
	{
		for(int i=0;i<im.length;i++)
		{
			if(im[i]!=null)
			{
				im[i].recycle();
				im[i]=null;
			}
		
	}
		Log.v("zy","GameScreenUI destory");
		im=null;
		timer_qiang.cancel();
		timer_qiang=null;
	}
	
	
	
	/**
	 * Plays the ace sound once per lead change, only in competitive mode; in other modes isChange
	 * is left set.
	 */
	public void playOnce(){
		if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE)
		{
		if(isChange){
			isChange=false;
			SoundPlayer.playSound(R.raw.ace);
		}
		
		}
	}
	
	
}
