/*
 * Runs a lucky-draw wheel screen. initialize loads the bitmaps, creates a Timer and starts a 10 ms
 * task that moves a highlight around eight cells while a spin is active. paint draws the board,
 * the buttons and the prize dialog from the shared fields step, finalePrice, title and alpha. The
 * touch handlers start spins, paid in gold or taken from free draws, and apply the prize once the
 * dialog is confirmed. update refills free draws and switches to the exchange screen. initialize
 * must run before paint or any touch handler, because they index images, and destory undoes it.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;

/**
 * 
 * 幸运转盘
 *
 */
public class LuckDraw {
	/**
	 * Filled by initialize with 23 bitmaps; paint and both touch handlers read fixed indices, and
	 * destory recycles them and sets the array to null.
	 */
	Bitmap images[]; 
	boolean enterDH=false;
	Timer timer;
	int speed;
	boolean alreadyInitialize; //已经初始化
	
	
	/**
	 * Per-button draw alpha. ACTION_DOWN lowers an entry to 155 to show a press, and ACTION_UP
	 * sets every entry back to 255; only indices 0 to 3 are used, and index 3 serves both the plus
	 * icon and the dialog's confirm button.
	 */
	int alpha[] = new int[30];//用具制图图片的透明度
	
	boolean isHide; //是否隐藏该场景
	
	
	
	/**
	 * Counts update calls after enterDH is set; at 3 the screen switches to the exchange UI.
	 */
	int enterMallfi; //进入兑换界面前的计时
	
	/**
	 * Step count at which the timer stops the spin; step % 8 then gives the cell that stays lit,
	 * so 48 ends on cell 0, 55 on cell 7, 50 on cell 2 and 52 on cell 4.
	 */
	int finalePrice;//竿子停下的位置
	
	boolean isRotation;//转盘是否在转动
	

	/**
	 * Set by update while GameData.FreeChouJiang is positive or a refill is due; it makes the draw
	 * button consume a free draw instead of 10000 gold.
	 */
	boolean isFree;//是免费抽奖
	/******************转盘数据************************/
	boolean title;
	/**
	 * Number of cells the highlight has advanced in the current spin; reset to 0 when a spin
	 * starts.
	 */
	int step;
	/**
	 * Timer ticks counted toward the next step; the number of ticks needed grows with each full
	 * lap.
	 */
	int roation_speed;
	/********构造函数**********/
	public LuckDraw(){
		for(int i=0;i<alpha.length;i++){
			alpha[i]=255;
		}
		isHide=false;
		alreadyInitialize=false;
		enterMallfi=0;
		finalePrice=0;
		isRotation=false;
		title=false;
		step=0;
		roation_speed=0;
		isFree=false;
		

	}
	/**
	 * Loads every bitmap, then creates the Timer before roation is called, because roation
	 * schedules its task on that timer.
	 */
	public void initialize(){ 
			images= new Bitmap[23];
			
			images[ 0]  	= 	Tools.CreateImageL("ui_bg.zy");
			images[ 1]  	= 	Tools.CreateImageL("ui_shanglan.zy");
			images[ 2]  	= 	Tools.CreateImageL("ui_back.zy");
			images[ 3]  	= 	Tools.CreateImageL("ui_gold.zy");
			images[ 4]  	= 	Tools.CreateImageL("ui_jia.zy");
			images[ 5]  	= 	Tools.CreateImageL("ui_sk.zy");
			images[ 6]  	= 	Tools.CreateImageL("dj_cjz.zy");
			images[ 7]      =	Tools.CreateImageL("dl_kuangzi.zy");
			images[ 8]      =	Tools.CreateImageL("dl_zhuanpan.zy");
			images[ 9]      =	Tools.CreateImageL("dl_zhuanpan1.zy");
			images[10]      =	Tools.CreateImageL("dl_choujiangan.zy");
			images[11]      =	Tools.CreateImageL("dl_duanhuanan.zy");
			images[12]      =	Tools.CreateImageL("ex_num.zy");
			images[13]      =	Tools.CreateImageL("ui_tishi.zy");
			images[14]      =	Tools.CreateImageL("ui_queding.zy");
			images[15]      =	Tools.CreateImageL("eve_q.zy");
			images[16]      =	Tools.CreateImageL("ex_dan.zy");
			images[17]      =	Tools.CreateImageL("ex_yiliao.zy");
			images[18]      =	Tools.CreateImageL("ui_jf.zy");
			images[19]      =	Tools.CreateImageL("dl_c.zy");
			images[20]      =	Tools.CreateImageL("dl_j.zy");
			images[21]      =	Tools.CreateImageL("dl_mianfei.zy");
			images[22]      =	Tools.CreateImageL("ex_sj.zy");
		alreadyInitialize=true;
		timer = new Timer();
		roation();
	}
	
	
	
	/*****释放资源*****/
	public void destory(){
		// Only acts after initialize, so a second call does nothing until the screen is
		// initialized again.
		if(alreadyInitialize){
			for(int i=0;i<images.length;i++){
				if(images[i]!=null){
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			// Stops the spin task; initialize creates a new Timer and task.
			timer.cancel();
			timer=null;
			alreadyInitialize=false;
			
		}
	}
	public void ACTION_DOWN(float x, float y) {
		// Touches are ignored while the shared title overlay in MainView is showing.
		if(MainView.v.gTitle.isHide){
			if(title){
				// With the prize dialog up, only the confirm button reacts to a press.
				if(x > 337 && x < 337 + images[14].getWidth() && y > 290 && y < 290+ images[14].getHeight()){
					alpha[3] = 155;
				}
			}
			else{
			if(x > 0 && x < 10 + images[2].getWidth() && y > 0 && y < 10+images[2].getHeight()){
				alpha[0] = 155;
				SoundPlayer.playSound(R.raw.button);
			}
			if(x > 525 && x < 525 + images[11].getWidth() && y > 235  && y < 245+images[11].getHeight()){
				alpha[1] = 155;
				SoundPlayer.playSound(R.raw.button);
			}
			if(x > 510 && x < 510 + images[10].getWidth() && y > 340 && y < 350 + images[10].getHeight()){
		    	// The draw button only shows a press when no spin is running.
		    	if(!isRotation){
				alpha[2] = 155;
				SoundPlayer.playSound(R.raw.button);
		    	}
			}
			if(x > 670 && x < 770 + images[4].getWidth() && y > 0  && y < 20+images[4].getHeight()){
				alpha[3] = 155;
				SoundPlayer.playSound(R.raw.button);
			  }
		
			}
		}
	}

	public void ACTION_MOVE(float x, float y) {
		
	}

	public void ACTION_UP(float x, float y) {
	if(MainView.v.gTitle.isHide){
		if(title){
			// Confirming closes the dialog and grants the prize for the stop position: 48 adds
			// 5000 gold, 55 adds 5 blood bags, 50 adds 30 ammunition to the current weapon's slot,
			// and 52 adds 10 points.
			if(x > 337 && x < 337 + images[14].getWidth() && y > 290 && y < 290+ images[14].getHeight()){
				title = false;
				if(finalePrice==48){
					int a = Integer.parseInt( GameData.getInstance().getmGold());
					a=a+5000;
					GameData.getInstance().setmGlod(String.valueOf(a));
				}
			    if(finalePrice==55){
			    	GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+5);
			    }
			    if(finalePrice==50){
			    	int[] aa=GameData.getInstance().getAmuntiton();
			    	// Ammunition is indexed by the current weapon ID, so the 30 rounds go to
			    	// whichever weapon is selected.
			    	aa[GameData.getInstance().getWeaponID()]= aa[GameData.getInstance().getWeaponID()]+30;
			    	GameData.getInstance().setAmunition(aa);
			    }
			    if(finalePrice==52){
			    	GameData.getInstance().setmIntegral(GameData.getInstance().getmIntegral()+10);
			    }
				}
		}
		else{
	   
			if(x > 510 && x < 510 + images[10].getWidth() && y > 340 && y < 350 + images[10].getHeight()){
		    	if(!isRotation){
		    	//----------------------------------------------------------免费抽奖---------------------------------------
		    	if(isFree){
		    		
			        	// A free draw costs no gold; the counter is lowered before the spin
			        	// starts.
			        	GameData.getInstance().FreeChouJiang--;
			        	System.out.println("         "+GameData.getInstance().FreeChouJiang);
			        	// Once the last free draw is used, the countdown runs to midnight from
			        	// GameData's h, mi and s. For example, h=20, mi=30, s=15 gives 3 : 29 : 45.
			        	if(GameData.getInstance().FreeChouJiang<=0){
			           isFree=false;
			           int left = 24*3600-GameData.getInstance().h*3600-GameData.getInstance().mi*60-GameData.getInstance().s;
			           GameData.getInstance().setLuckDrawHour(left/3600);
					   GameData.getInstance().setLuckDrawMinute(left/60%60);
					   GameData.getInstance().setLuckDrawSeconds(left%60);

			        	}
					// The stop step is drawn from rand in [0,100): 0–29 gives 48, 30–59 gives 55,
					// 60–89 gives 50 and 90–99 gives 52, so the first three prizes each come up
					// 30% of the time and the last 10%.
					step=0;
					isRotation=true;
					int rand= (int) (Math.random()*(100));
					if(rand>=0&&rand<30){
						finalePrice=48;
					}
					if(rand>=30&&rand<60){
						finalePrice=55;
					 }
					if(rand>=60&&rand<90){
						finalePrice=50;
					}
					if(rand>=90&&rand<100){
						finalePrice=52;
					}
					
		    	}
		    	else{
		    	//----------------------------------------------------------普通抽奖------------------------------------
				int a = Integer.parseInt( GameData.getInstance().getmGold());
				// A paid draw needs at least 10000 gold, which is taken before the spin and shown
				// as a floating number near the gold counter.
				if(a >= 10000){
					a=a-10000;
					GameData.getInstance().setmGlod(String.valueOf(a));
					FeatureManagerO.getInstance().createNum(10000, 690, 40);
					step=0;
					int rand= (int) (Math.random()*(100));
					if(rand>=0&&rand<30){
						finalePrice=48;
					}
					if(rand>=30&&rand<60){
						finalePrice=55;
					 }
					if(rand>=60&&rand<90){
						finalePrice=50;
					}
					if(rand>=90&&rand<100){
						finalePrice=52;
					}
					// Set last, so the wheel's timer never sees a spin with the last one's step.
					isRotation=true;
				}
				else{
					//不足显示领取金币界面
					MainView.v.gTitle.whichTitle(0);  //金币不足
					// With too little gold, the shared title overlay shows its gold prompt and an
					// analytics event is logged.
					MainView.v.gTitle.setIsShow();
					MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
				}
		    	}
		}
		}
		   // The back, gold and exchange buttons are blocked during a spin. Back only sets isHide,
		   // the gold icon opens the mall overlay, and exchange sets enterDH so update switches
		   // screens.
		   if(!isRotation){
		if(x > 0 && x < 10 + images[2].getWidth() && y > 0 && y < 10+images[2].getHeight()){
			this.isHide = true;
			
	    }
		if(x > 670 && x < 670 + images[3].getWidth() && y > 0  && y < 20+images[3].getHeight()){
			MainView.v.gTitle.whichTitle(4);
			MainView.v.gTitle.setMallShow();
		  }
		if(x > 525 && x < 525 + images[11].getWidth() && y > 235  && y < 245+images[11].getHeight()){
			enterDH = true;
		}
		   }
		}
			
		// Every release clears all pressed highlights, whether or not a button was hit.
		for(int i=0;i<alpha.length;i++){
			alpha[i]=255;
		}
	}
  }

	public void onSensorChanged(SensorEvent event) {
		
	}

	public void paint(Canvas canvas, Paint paint) {
		
		// Once enterDH is set, nothing is drawn until update switches to the exchange screen.
		if(!enterDH){
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(20); 
		
		
		canvas.drawBitmap(images[0], 0, 0, paint);//背景
		canvas.drawBitmap(images[7], 0, 0, paint);//框子
		canvas.drawBitmap(images[1], 0, 0, paint);//上蓝
		canvas.drawBitmap(images[5], 311, 0, paint);//上左
		
		canvas.drawBitmap(images[6], 367, 1, paint);//中文
		
		paint.setAlpha(alpha[0]);
		canvas.drawBitmap(images[2], 5, 0, paint);//返回
		paint.setAlpha(255);
		canvas.drawBitmap(images[3], 670, 3, paint);//金币
		
		// The plus icon uses alpha[3], so it also dims while the dialog's confirm button is
		// pressed.
		Tools.drawImageAlpha(canvas, images[4], 770, 3, alpha[3], paint);//加號
		
		// Gold is stored as a string and parsed on every paint.
		int a = Integer.parseInt( GameData.getInstance().getmGold());
		
		Tools.drawNum(canvas, images[12], a, 770, 9,10, 15, paint);//金币数
		//------------------------------------------------------抽奖--------------------------------------
		if(isFree){
			Tools.drawImageAlpha(canvas, images[21], 510, 350, alpha[2], paint);//抽奖按钮
			canvas.drawBitmap(images[19], 523, 320, paint);//免费抽奖
		}
		else{
			Tools.drawImageAlpha(canvas, images[10], 510, 350, alpha[2], paint);//抽奖按钮
			canvas.drawBitmap(images[20], 523, 320, paint);//抽奖
		}
		Tools.DrawImageM(canvas, images[8], 80, 110, 0, 0, images[8].getWidth(), images[8].getHeight(), 1, 1, 0, paint);
		// step % 8 picks one of eight cells around the board's edge, going clockwise from the top
		// middle; for example, step 10 lights cell 2 at (254,196).
		switch (step%8) {
		case 0:
			canvas.drawBitmap(images[9], 167, 110, paint);//抽奖转盘提示
			break;
		case 1:
			canvas.drawBitmap(images[9], 254, 110, paint);//抽奖转盘提示
			break;
		case 2:
			canvas.drawBitmap(images[9], 254, 196, paint);//抽奖转盘提示
			break;
		case 3:
			canvas.drawBitmap(images[9], 254, 282, paint);//抽奖转盘提示
			break;
		case 4:
			canvas.drawBitmap(images[9], 167, 282, paint);//抽奖转盘提示
			break;
		case 5:
			canvas.drawBitmap(images[9], 80, 282, paint);//抽奖转盘提示
			break;
		case 6:
			canvas.drawBitmap(images[9], 80, 196, paint);//抽奖转盘提示
			break;
		case 7:
			canvas.drawBitmap(images[9], 80, 110, paint);//抽奖转盘提示
			break;
		}
		canvas.drawBitmap(images[22], 540, 133, paint);//抽奖转盘提示
		Tools.drawImageAlpha(canvas, images[11], 525, 245, alpha[1], paint);//兑换按钮
		
		 paint.setColor(Color.YELLOW);
			// Shows the free-draw countdown fields held in GameData.
			canvas.drawText("免费抽奖:"+GameData.getInstance().getLuckDrawHour()+" : "+GameData.getInstance().getLuckDrawMinute()+" : "+GameData.getInstance().getLuckDrawSeconds(),525,311, paint);//免费抽奖倒计时
			
			
		
		
		//------------------------------------------------------抽奖--------------------------------------
		if(title){
			// The dialog darkens the whole 800x480 area at alpha 155 and then shows the icon and
			// count for the prize in finalePrice.
			if(title){

				paint.setColor(Color.BLACK);
				paint.setAlpha(155);
				canvas.drawRect(0, 0, 800, 480, paint);
				paint.setAlpha(255);
				canvas.drawBitmap(images[13], 251, 135, paint);//提示
				paint.setColor(Color.WHITE);
				paint.setTextSize(30); 
				canvas.drawText("恭喜您获得", 330, 190, paint);
				paint.setTextSize(20); 
				if(finalePrice==48){
					canvas.drawBitmap(images[15], 340, 227, paint);
					canvas.drawText("x 5000", 380, 248, paint);
				}
                if(finalePrice==55){
                	paint.setTextSize(30); 
					canvas.drawBitmap(images[17], 340, 215, paint);
					canvas.drawText(" x 5", 420, 260, paint);	
				}
				if(finalePrice==50){
				    
					canvas.drawBitmap(images[16], 340, 220, paint);
					canvas.drawText("x  30", 385, 255, paint);
				}
				if(finalePrice==52){
					canvas.drawBitmap(images[18], 345, 228, paint);
					canvas.drawText("x 10", 385, 248, paint);
				}
				
				Tools.drawImageAlpha(canvas, images[14], 337, 290, alpha[3], paint);//确定
				
				
			}
		}
		

	  }
		
	}

	/*************转盘**********/
	public void roation(){
		// The task runs on the Timer's own thread and changes step, roation_speed, isRotation and
		// title, which paint and the touch handlers read.
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				//暂停判断
				if(!MainView.v.pause){
					//是否隐藏
					if(MainView.v.gTitle.isHide){
						if(isRotation){
							roation_speed++;
							// Each lap of 8 steps takes more ticks per step: 5, 5, 7, 9, 11, 20
							// and then 30. At 10 ms a tick, lap 0 takes 8×5×10 = 400 ms and lap 6
							// takes 8×30×10 = 2400 ms. No case covers step/8 ≥ 7, which no stop
							// value reaches.
							switch(step/8){
							case 0:
								if(roation_speed>=5){
									roation_speed=0;
									step++;
								}
								break;
							case 1:
								if(roation_speed>=5){
									roation_speed=0;
									step++;
								}
								break;
							case 2:
								if(roation_speed>=7){
									roation_speed=0;
									step++;
								}
								break;
							case 3:
								if(roation_speed>=9){
									roation_speed=0;
									step++;
								}
								break;
							case 4:
								if(roation_speed>=11){
									roation_speed=0;
									step++;
								}
								break;
							case 5:
								if(roation_speed>=20){
									roation_speed=0;
									step++;
								}
								break;
							case 6:
								if(roation_speed>=30){
									roation_speed=0;
									step++;
								}
								break;
								
							}
							// Checked on every tick, so the spin stops as soon as step reaches
							// finalePrice, and the prize dialog opens.
							if(step>=finalePrice){
								isRotation=false;
								roation_speed=0;
								title=true;
							}
						}
					}
				}
			}
			
			
			
		};
		  // Starts at once and repeats every 10 ms; it only advances while the game is not paused,
		  // the title overlay is hidden and a spin is running.
		  timer.schedule(task, 0, 10);
	}
	public void setIsHide(boolean isHide){
		this.isHide=isHide;
	}
	
	/**
	 * 返回 isHide为是否隐藏本画面
	 */
	public boolean isHide(){
		return this.isHide;
	}
	public void update(){
		
		if(enterDH){
			enterMallfi++;
			// After 3 calls this releases this screen's resources, initializes the exchange UI and
			// sets whichScreen to 2.
			if(enterMallfi>=3){
				enterMallfi=0;
				destory();
				enterDH = false;
				GameWareHouse.wh.exUI.initialize();
				GameWareHouse.whichScreen = 2;
				GameWareHouse.wh.exUI.setIsHide(false);
				
			}
		}
		else{
			 // When the countdown reaches 0:0:0 with no free draws left, draws are refilled: 2 for
			 // VIP players, otherwise 1.
			 if(GameData.getInstance().getLuckDrawHour()==0&&GameData.getInstance().getLuckDrawMinute()==0&&GameData.getInstance().getLuckDrawSeconds()==0&&GameData.getInstance().FreeChouJiang<=0){
				 isFree=true;
				 if(GameData.getInstance().getIsVip()){
					 GameData.getInstance().FreeChouJiang=2;
				 }
				 else{
					 GameData.getInstance().FreeChouJiang=1;
				 }
			 }
			 // Any remaining free draw keeps isFree true; ACTION_UP clears it when the last one is
			 // used.
			 if(GameData.getInstance().FreeChouJiang>0){
				 isFree=true;
			 }
		}
		
	}
}
