/*
 * Runs the end-of-round result screen in three steps: an animated tally of the round's numbers and
 * grade (step 0), a six-card flip bonus (step 1), and a static summary with exit buttons (step 2).
 * initialize loads the bitmaps, grades the round and schedules three TimerTasks on one Timer:
 * resultScale, resh and flop. Those tasks change the animation fields on the timer thread, while
 * update, paint and the touch handlers read the same fields from the caller. step is the shared
 * state machine: resh moves it from 0 to 1, a tap on the close icon moves it to 2, and a step-2
 * button sets isClose so that update tears the screen down, saves data and switches screens.
 * setResult, getResultMode and setBitmap feed it and must run before initialize and paint.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEvent;
import android.os.Message;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.PayName;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.kgzsz.Pay.kgzszPay;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.role.RoleManager;
import zy.maker.tx.FeaturesManager;

/**
 * All screen state sits in package-private fields with no locking; the timer tasks and the callers
 * of update, paint and the touch handlers read and write them directly.
 */
public class GameResult {
	/**
	 * Base timer period in milliseconds: resultScale runs every 10 ms, flop every 20 ms and resh
	 * every 100 ms.
	 */
	final int sleep = 10;
	/** 评价 */
	int result_pingjia;
	/**
	 * Grade codes stored in result_pingjia; initialize maps each one to a grade stamp bitmap in
	 * images[23].
	 */
	final int ping_S = 0;
	final int ping_A = 1;
	final int ping_B = 2;
	final int ping_C = 3;
	public final float MEGA = 5;
	public boolean title;
	Bitmap[] images;
	Bitmap background;
	/**
	 * Per-button alpha. ACTION_DOWN lowers the pressed button's entry to 115 or 155 as feedback,
	 * and ACTION_UP resets all ten to 255. Index 2 is the prompt's confirm button; indices 0, 1, 3
	 * and 4 are reused for different buttons depending on step and game mode.
	 */
	int[] alpha = new int[10];
	/**
	 * Captured once when this object is built; step 2 reads its hour, so the hour is the
	 * construction time and not the time of each frame.
	 */
	Calendar cal = Calendar.getInstance();
	int hour = 0;
	public boolean alreadyInitialize; //是否initialize
	/**
	 * While listIsShow is true, paint, update and both touch handlers go to this list instead of
	 * the result screen.
	 */
	RankingList list = new RankingList(); // 排行榜
	public boolean listIsShow = false;
	/**
	 * Exit chosen on close: 0 returns to the warehouse screen, 1 starts a new competitive round;
	 * update reads it after isClose is set.
	 */
	int select = 0;

	/**
	 * Shake offset added to the step-0 panel; zhen_time runs from 1 to 8 during the shake and is
	 * parked at -1 once it ends.
	 */
	int zhen_x, zhen_y, zhen_time;
	/**
	 * Displayed figures. resh counts each one up from 0 toward its target through getValue, so
	 * they tick upward on screen instead of appearing at once.
	 */
	int resh, rfi, lastTime, enemyNum, hitNum, renzhi, score, reward, bestPrice, price;
	/**
	 * The d_ fields hold the opponent robot's side of the competitive tally and are counted up the
	 * same way.
	 */
	int billetReward, goldReward, jifenReward, d_renzhi, d_jireward, d_reward, d_score, d_hitNum, d_lastTime, d_enemyNum;
	/**
	 * Zoom factors for stamped images. Each starts at 8, the resultScale task lowers it by 0.4 per
	 * tick and clamps it at 1, and paint treats exactly 1 as finished before showing the next
	 * item. scale_huodequanbu instead pulses between 1 and 1.1, with its direction held in
	 * l_l_scale.
	 */
	float resultScale = 8, goldScale = 8, zdScale = 8, zmScale = 8, scale_huodequanbu = 1;
	boolean l_l_scale = false;
	float vipScale = 8, wqScale = 8;
	/**
	 * Bonus amounts counted up by resh from resh 25 on; the robot fields feed d_reward and
	 * d_jireward.
	 */
	int robotEnemyBonus, robotScoreBonus, enemyBonus, scoreBonus;
	/**
	 * Each flag makes its sound play once when the matching scale reaches 1, even though the task
	 * keeps running every 10 ms.
	 */
	boolean resultSound = false, goldSound = false, zdSound = false, zmSound = false, vipSound = false, wqSound = false;
	/**
	 * Pooled bonus drawn after the first card flips; flop splits it across the other five cards,
	 * and the prompt shows it when title_time is 2.
	 */
	public int totleReward2;

	/**
	 * Screen phase: 0 tally, 1 card flip, 2 summary. Only step 0 is animated by resh and
	 * resultScale.
	 */
	int step = 0;
	/**
	 * Set by the first card tap, so only one card can be picked by hand; the timer flips the rest.
	 */
	boolean firstFlop = false;
	boolean isClose;
	int close_time; //关闭画面计时器
	/**
	 * Amount shown on each card. A 0 marks a card with no amount yet, and flop relies on that when
	 * it splits totleReward2.
	 */
	int[] flopReward = new int[6];
	/**
	 * Amount won on the hand-picked card, redrawn in ACTION_DOWN as 300 to 900.
	 */
	int totleReward = 300;
	/**
	 * Counts finished flips, with one jump. Reaching 1 opens the prompt and sets it to 5, and the
	 * five automatic flips then raise it to 10. ACTION_UP checks 5 and 10 to decide what the
	 * confirm button does.
	 */
	int titleNum = 0;
	/**
	 * Which amount the prompt shows: 1 for the hand-picked card's totleReward, 2 for totleReward2.
	 */
	int title_time = 0;
	/**
	 * Per-card width factor of the card back, 1 down to below 0 while flipping.
	 */
	float[] scaleValue = new float[6];
	/**
	 * Per-card width factor of the card face, 0 up to 1 after the back has vanished.
	 */
	float[] scaleValue2 = new float[6];
	/**
	 * Card is mid-flip; the flop task clears it when the face is fully open.
	 */
	boolean[] flop = new boolean[6];
	/**
	 * Card has finished flipping and now shows its amount.
	 */
	boolean[] alFlop = new boolean[6];
	/**
	 * Set by the first confirm; makes the flop task count timer and then flip every remaining
	 * card.
	 */
	boolean allFlop = false;
	/**
	 * Ticks of the flop task (20 ms each) since allFlop was set. At 30 the remaining cards start
	 * flipping; past 70 the close icon and the images[9] button appear and accept taps.
	 */
	int timer = 0;
	/**
	 * Tick counter for the 20-tick delay between the first flip ending and the prompt opening.
	 */
	int titleFi;
	/**
	 * Arrays get explicit start values here; the printed grade is always the field's initial 0,
	 * because initialize has not yet run.
	 */
	public GameResult()
	{
		for (int i = 0; i < alpha.length ; i++)
		{
			alpha[i] = 255;
		}

		for (int i = 0; i < flopReward.length ; i++)
		{
			flopReward[i] = 0;
		}
		
		for (int i = 0; i < scaleValue.length ; i++)
		{
			scaleValue[i] = 1;
		}

		for (int i = 0; i < scaleValue2.length ; i++)
		{
			scaleValue2[i] = 0;
		}

		for (int i = 0; i < flop.length ; i++)
		{
			flop[i] = false;
		}

		for (int i = 0; i < alFlop.length ; i++)
		{
			alFlop[i] = false;
		}

		System.out.println("result_pingjia  = " + result_pingjia);
	}

	/**
	 * Round outcome, compared with GameScreen.SUCCESS and FAILURE. It is set through setResult and
	 * read by initialize when grading, so it must be set first.
	 */
	int result; // 1:胜利
	/**
	 * GameScreen.GAMERESULT or SPORTRESULT; it selects the step-0 and step-2 layouts and how long
	 * resh waits before step 1.
	 */
	int resultMode;
	/**
	 * Created in initialize before the three tasks are scheduled on it; cancelled by destory and
	 * again in update.
	 */
	Timer timerR;

	/**
	 * 获取目标值: 每次向 num 逼近一步, 不超过 num
	 */
	private int getValue(int num, int choose)
	{
		int t;
		// The step size is 1 for targets up to 10 and num/10 above, so a count from 0 reaches its
		// target in at most 11 calls. For num=57 the count goes 5, 10, ... 55, then 60 is capped
		// to 57. For num=0, a negative num, or any choose already at or past num, num is returned
		// at once.
		if (num <= 10)
		{
			t = choose + 1;
		} else
		{
			t = choose + num / 10;
		}
		if (t < num)
		{
			return t;
		} else
		{
			return num;
		}
	}

	/**
	 * Gives press feedback only, an alpha change and a sound, for buttons whose actions run in
	 * ACTION_UP. In step 1 it also handles the single tap that picks the first card. Touches are
	 * ignored once isClose is set, and they go to the RankingList while it is shown.
	 */
	public void ACTION_DOWN(float x, float y)
	{
		
		if (!isClose)
		{
			if (listIsShow)
			{
				list.ACTION_DOWN(x,y);
			} else
			{
				switch (step)
				{
					case 0:
						break;
					case 1:
						if (title)
						{
							// Confirm button of the prompt at (337,290), sized by its bitmap; all
							// hit tests use the fixed 800x480 layout that paint draws.
							if (x > 337 && x < (images[15].getWidth() +337) && y > 290 && y < (images[15].getHeight() +290))
							{
								alpha[2] = 155;
								SoundPlayer.playSound(R.raw.button);
							}
						}
						if (!firstFlop)
						{
							// Cards sit 108 px apart from x=72, y=130. A hit draws
							// (int)(random*7+3), which is 3 to 9, times 100, stores it on that
							// card, adds it to the gold in GameData and sets flop[i] so the timer
							// animates it.
							for (int i = 0; i < 6 ; i++)
							{
								if (x > (i * 108 + 72) && x < (i * 108 + 72) + images[6].getWidth() && y > 130 && y < images[6].getHeight() + 130)
								{
									firstFlop = true;
									flop[i] = true;
									totleReward = (int)(Math.random() * 7 + 3) * 100;
									flopReward[i] = totleReward;
									// Gold is held as a string, so it is parsed, summed and
									// written back; a non-numeric value makes Integer.parseInt
									// throw NumberFormatException.
									int allreward = Integer.parseInt(GameData.getInstance().getmGold()) + totleReward;
									
									GameData.getInstance().setmGlod(String.valueOf(allreward));
									title_time = 1;
								}
							}
						}
						// The close icon and images[9] button only react once the flop task's
						// timer passes 70 and no prompt is open.
						if(timer>70){
							if (!title)
							{
								if (x > 706 && x < (images[10].getWidth() + 706) && y > 60 && y < (images[10].getHeight() + 60))
								{
									alpha[0] = 115;
									SoundPlayer.playSound(R.raw.button);
								}
								if (x > 269 && x < (images[9].getWidth() + 269) && y > 310 && y < (images[9].getHeight() + 310))
								{
									alpha[1] = 115;
									SoundPlayer.playSound(R.raw.button);
								}
							}
						}
						break;
					case 2:
						// Each mode places its step-2 buttons differently, so the same button
						// image is hit-tested at different x positions per mode.
						if (GameScreen.gameMode == GameScreen.NORMODE)
						{
							if (x > 336 && x < (images[3].getWidth() + 336) && y > 370 && y < (images[3].getHeight() + 370))
							{
								alpha[0] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
						}
						if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
						{
							if (x > 464 && x < (images[3].getWidth() + 464) && y > 370 && y < (images[3].getHeight() + 370))
							{
								alpha[3] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
							if (x > 208 && x < (images[21].getWidth() + 208) && y > 370 && y < (images[21].getHeight() + 370))
							{
								alpha[0] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
						}
						if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
						{
							if (x > 336 && x < (images[3].getWidth() + 336) && y > 370 && y < (images[3].getHeight() + 370))
							{
								alpha[0] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
							if (x > 144 && x < (images[21].getWidth() + 144) && y > 370 && y < (images[21].getHeight() + 370))
							{
								alpha[3] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
							if (x > 528 && x < (images[22].getWidth() + 528) && y > 370 && y < (images[22].getHeight() + 370))
							{
								alpha[4] = 115;
								SoundPlayer.playSound(R.raw.button);
							}
						}
						break;
				}
			}
		}
	}

	/**
	 * Empty: dragging has no effect on this screen.
	 */
	public void ACTION_MOVE(float x, float y, float xSpeed, float ySpeed)
	{
	}

	/**
	 * Resets every button's alpha first, so the pressed look ends on any release, even off the
	 * button, and then runs the action of the button under the finger.
	 */
	public void ACTION_UP(float x, float y)
	{
		for (int i = 0; i < alpha.length ; i++)
		{
			alpha[i] = 255;
		}
		if (!isClose)
		{
			if (listIsShow)
			{
				list.ACTION_UP(x,y);
			} else
			{

				switch (step)
				{
					case 0:
						break;
					case 1:
						if(timer>70){
							if (!title){
								// The close icon ends the card game and moves to the summary in
								// step 2.
								if (x > 706 && x < (images[10].getWidth() + 706) && y > 60 && y < (images[10].getHeight() + 60))
								{
									step = 2;
								}
								// The images[9] button switches the prompt to totleReward2, calls
								// Main.context.MMSms with PayName.FanPai, records that id in
								// GameData.payId and sends a FanPai event through MobclickAgent.
								if (x > 269 && x < (images[9].getWidth() + 269) && y > 310 && y < (images[9].getHeight() + 310))
								{
									
									title_time = 2;
									Main.context.MMSms(PayName.FanPai);
									GameData.getInstance().payId=PayName.FanPai;
									MobclickAgent.onEvent(Main.context, "FanPai");
								}
							}
						}
						// First confirm, at titleNum 5 after the hand-picked card: it closes the
						// prompt and sets allFlop, so the flop task turns over the other five
						// cards.
						if (title && titleNum == 5)
						{
							if (x > 337 && x < (images[15].getWidth() + 337) && y > 290 && y < (images[15].getHeight() +290))
							{
								title = false;
								allFlop = true;
							}
						}
						// Confirm once all six cards have flipped (titleNum 10): it only closes
						// the prompt.
						if (title && titleNum == 10)
						{
							if (x > 337 && x < (images[15].getWidth() + 337) && y > 290 && y < (images[15].getHeight() + 290))
							{
								title = false;
							}
						}
						break;
					case 2:
						// Back sets select 0 and isClose, images[21] opens the list, and
						// images[22] in competitive mode sets select 1. isClose hands the teardown
						// over to update.
						if (GameScreen.gameMode == GameScreen.NORMODE)
						{
							if (x > 336 && x < (images[3].getWidth() + 336) && y > 370 && y < (images[3].getHeight() + 370))
							{
								isClose = true;
								select = 0;
							}
						}
						if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
						{
							if (x > 464 && x < (images[3].getWidth() + 464) && y > 370 && y < (images[3].getHeight() + 370))
							{
								isClose = true;
								select = 0;
							}
							if (x > 208 && x < (images[21].getWidth() + 208) && y > 370 && y < (images[21].getHeight() + 370))
							{
								listIsShow = true;
							}
						}
						if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
						{
							if (x > 336 && x < (images[3].getWidth() + 336) && y > 370 && y < (images[3].getHeight() + 370))
							{
								isClose = true;
								select = 0;
							}
							if (x > 144 && x < (images[21].getWidth() + 144) && y > 370 && y < (images[21].getHeight() + 370))
							{
								listIsShow = true;
							}
							if (x > 528 && x < (images[22].getWidth() + 528) && y > 370 && y < (images[22].getHeight() + 370))
							{
								isClose = true;
								select = 1;
							}
						}
						break;
				}
			}
		}
	}

	/**
	 * Frees what initialize created; alreadyInitialize makes a second call do nothing. It also
	 * recycles the background passed in through setBitmap, so the caller must not draw that bitmap
	 * afterwards. Cancelling timerR stops all three tasks.
	 */
	public void destory()
	{
		if (alreadyInitialize)
		{
			// images has null slots (2, 26 and 27 are never loaded), hence the null check before
			// recycle.
			for (int i = 0; i < images.length ; i++)
			{
				if (images[i] != null)
				{
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			if (background != null)
			{
				background.recycle();
				background = null;
			}
			alreadyInitialize = false;

			timerR.cancel();

			list.destory();
		}
	}

	/**
	 * 绘画数字, 按位数向右偏移
	 */
	public void drawNum(Canvas canvas, Bitmap image, int num, int x, int y, int w, int h, Paint paint)
	{
		// Shifts right by 10, 25, 40 or 55 px for 2, 3, 4 or 5+ digits, so one anchor x serves any
		// length; 450 is drawn at x+25. Negative values fall into the first branch and are drawn
		// at x.
		if (num < 10)
		{
			Tools.drawNum(canvas, image, num, x, y, w, h, paint);
		}
		if (num >= 10 && num < 100)
		{
			Tools.drawNum(canvas, image, num, x + 10, y, w, h, paint);
		}
		if (num >= 100 && num < 1000)
		{
			Tools.drawNum(canvas, image, num, x + 25, y, w, h, paint);
		}
		if (num >= 1000 && num < 10000)
		{
			Tools.drawNum(canvas, image, num, x + 40, y, w, h, paint);
		}
		if (num >= 10000)
		{
			Tools.drawNum(canvas, image, num, x + 55, y, w, h, paint);
		}
	}
	/**
	 * Schedules the card animation every 20 ms. A flipping card first narrows its back (scaleValue
	 * 1 down past 0 by 0.1 per tick), then widens its face (scaleValue2 0 up to 1), about 21 ticks
	 * in all. It then sets alFlop and increments titleNum. Nothing advances while MainView.v.pause
	 * is true.
	 */
	public void flop()
	{
		TimerTask tt = new TimerTask()
		{
			public void run()
			{
				if (MainView.v.pause == false)
				{
					// After the first confirm, timer counts every tick; from 30 ticks (0.6 s) the
					// other cards are set flipping. Cards already in alFlop are skipped by the
					// loop below, so setting flop on them again has no effect.
					if(allFlop){
						timer++;
						if(timer>=30){
								for (int i = 0; i < 6 ; i++)
								{
									flop[i] = true;
								}
							}
						}
					for (int i = 0; i < 6 ; i++)
					{
						if (flop[i] && !alFlop[i])
						{
							scaleValue[i] -= 0.1f;
							if (scaleValue[i] < 0)
							{
								scaleValue2[i] += 0.1f;
								if (scaleValue2[i] >= 1)
								{
									flop[i] = false;
									alFlop[i] = true;
									titleNum++;
								}
							}
						}
					}
					// titleNum is 1 only between the hand-picked card finishing and this block.
					// titleFi waits 20 ticks (0.4 s), then the prompt opens, and titleNum jumps to
					// 5 so that this block runs once.
					if(titleNum==1){
							titleFi++;
						if(titleFi>=20){
							titleFi=0;
							title=true;
							titleNum=5;
							// num is 0 to 99. Under 10 (10%) gives 75000 to 99999, 10 to 69 (60%)
							// gives 100000 to 119999, and 70 and up (30%) gives 120000 to 149999.
							int num=(int)(Math.random()*100);
							totleReward2 = 0;
							
							if(num>=0&&num<10){
								totleReward2 = (int) (75000 + Math.random()* 25000) ;
							}
							if(num>=10&&num<70){
								totleReward2 = (int) (100000 + Math.random()* 20000) ;
							}
							if(num>=70){
								totleReward2 = (int) (120000 + Math.random()* 30000) ;
							}
							System.out.println("totleReward2 ==  "+totleReward2);
							GameData.getInstance().totalMoney=totleReward2;
							// 把总奖励随机分配到未翻开的牌上, 第5张拿剩余部分
							float totle = 1;
							int num2 =0;
								// totle is the share of 1 not yet handed out, and num2 counts the
								// zero cards met so far. Example with 100000: scif 0.3, 0.2, 0.1
								// and 0.15 give 30000, 20000, 10000 and 15000, leaving 0.25, so
								// the fifth card gets 25000. Int truncation can drop a few units.
								// Five cards are zero here because one was picked by hand.
								for (int i = 0; i < flopReward.length; i++) {
									if(flopReward[i] == 0){
										num2++;
										if(num2==5){
											flopReward[i]=(int) (totleReward2*totle);
										}else{
											float scif = (float) (Math.random()*totle/2.0f);
											flopReward[i]=  (int) (totleReward2*scif); 
									
											totle-=scif;
										}
										
								}
							}
						}
					}
				}
			}
		};
		// Every 20 ms, starting at once.
		timerR.schedule(tt, 0, sleep * 2);
	}

	/**
	 * Stores the layout mode read by resh and paint; call it before initialize.
	 */
	public void getResultMode(int result_mode)
	{
		resultMode = result_mode;
	}

	/**
	 * Loads the bitmaps, grades the round into result_pingjia and then starts the timer tasks.
	 * zbProgressClose is reset to true so that resh can send its handler message once per showing.
	 */
	public void initialize()
	{
		zbProgressClose = true;
		
		

		images = new Bitmap[28];

		images[0] = Tools.CreateImageL("result_bg.zy");
		images[1] = Tools.CreateImageL("result_title.zy");
		
		images[3] = Tools.CreateImageL("result_back.zy");
		images[4] = Tools.CreateImageL("num.zy");
		images[5] = Tools.CreateImageL("fp_kuang.zy");
		images[6] = Tools.CreateImageL("fp_fanpan.zy");
		images[7] = Tools.CreateImageL("fp_zhengpai.zy");
		images[8] = Tools.CreateImageL("fp_fanpanjiangli.zy");
		// The images[9] variant depends on kgzszPay's GetCardID for the context: 3 picks the dx_
		// image, and any other value picks the fp_ one.
		if(kgzszPay.GetInstance().GetCardID(Main.context) == 3){
			images[9] = Tools.CreateImageL("dx_huodequanbu.zy");
		}else{
			images[9] = Tools.CreateImageL("fp_huodequanbu.zy");
		}
		images[10] = Tools.CreateImageL("ui_close.zy");
		
		images[11] = Tools.CreateImageL("result_shengli.zy");
		images[12] = Tools.CreateImageL("result_shiban.zy");
		images[13] = Tools.CreateImageL("result_sport.zy");
		images[14] = Tools.CreateImageL("ui_tishi.zy");
		images[15] = Tools.CreateImageL("ui_queding.zy");
		images[16] = Tools.CreateImageL("result_qian.zy");

		images[17] = Tools.CreateImageL("ui_jf.zy");
		images[18] = Tools.CreateImageL("result_qian.zy");// jinbi
		images[19] = Tools.CreateImageL("result_zidan.zy");
		images[20] = Tools.CreateImageL("eve_q.zy");
		images[21] = Tools.CreateImageL("result_paihang.zy");
		images[22] = Tools.CreateImageL("result_again.zy");
		images[24] = Tools.CreateImageL("result_jiachengW.zy");
		images[25] = Tools.CreateImageL("result_jiachengV.zy");

		// Normal mode grades kills*10 + hits*10 against a maximum of level enemies*20, with
		// cut-offs at 90, 70 and 50%. Example: 10 enemies give jishu 200; 6 kills and 5 hits give
		// 110, which is 55%, so B. The four ranges cover every value without overlap.
		if (GameScreen.gameMode == GameScreen.NORMODE)
		{
			int jishu = MapData.getInstance().getEnemyNum(GameData.getInstance().getmSelectgameLevel()) * 20;
			int jiafen = (MapData.getInstance().getEnemyNum(GameData.getInstance().getmSelectgameLevel()) - GameData.getInstance().getEnemyNum()) * 10 + (GameData.getInstance().getHitShotNum() - GameScreen.initialHitShotNum) * 10;
			if (jiafen >= jishu * 0.9f)
			{
				result_pingjia = ping_S;
			}
			if (jiafen >= jishu * 0.7f && jiafen < jishu * 0.9f)
			{
				result_pingjia = ping_A;
			}
			if (jiafen >= jishu * 0.5f && jiafen < jishu * 0.7f)
			{
				result_pingjia = ping_B;
			}
			if (jiafen < jishu * 0.5f)
			{
				result_pingjia = ping_C;
			}
		}
		if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
		{
			// Slaughter mode starts from 1000 enemies, so kills are 1000 minus those left: 30+ is
			// S, 10 to 29 is A, 5 to 9 is B, under 5 is C.
			int jishu = 1000;
			int kilishu = jishu - GameData.getInstance().getEnemyNum(); // 杀敌数
			if (kilishu >= 30)
			{
				result_pingjia = ping_S;
			}
			if (kilishu >= 10 && kilishu < 30)
			{
				result_pingjia = ping_A;
			}
			if (kilishu >= 5 && kilishu < 10)
			{
				result_pingjia = ping_B;
			}
			if (kilishu < 5)
			{
				result_pingjia = ping_C;
			}
		}
		if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
		{
			// A competitive win is S. A loss is graded by kills this round: 25+ is S, 15 to 24 is
			// A, 5 to 14 is B, under 5 is C.
			if (result == GameScreen.SUCCESS)// 胜利
			{
				result_pingjia = ping_S;
			} else// 失败
			{
				int jishu = GameData.getInstance().getHitEnemyNum() - GameScreen.initialHitEnemyNum; // 杀敌数
				if (jishu >= 25)
				{
					result_pingjia = ping_S;
				}
				if (jishu >= 15 && jishu < 25)
				{
					result_pingjia = ping_A;
				}
				if (jishu >= 5 && jishu < 15)
				{
					result_pingjia = ping_B;
				}
				if (jishu < 5)
				{
					result_pingjia = ping_C;
				}
			}
		}
		// Overrides every mode: while getStartGameNum() is 3 or less, the grade is S.
		if (GameData.getInstance().getStartGameNum() <= 3)
		{
			result_pingjia = ping_S;
		}

		// images[23] is the grade stamp drawn in steps 0 and 2; any unexpected code falls back to
		// the S image.
		switch (result_pingjia)
		{
			case ping_S:
				images[23] = Tools.CreateImageL("result_s.zy");
				break;
			case ping_A:
				images[23] = Tools.CreateImageL("result_a.zy");
				break;
			case ping_B:
				images[23] = Tools.CreateImageL("result_b.zy");
				break;
			case ping_C:
				images[23] = Tools.CreateImageL("result_c.zy");
				break;
			default:
				images[23] = Tools.CreateImageL("result_s.zy");
				break;
		}

		// timerR must exist before the three schedule calls below, and alreadyInitialize lets
		// destory free all of this later.
		alreadyInitialize = true;
		list.initialize();
		timerR = new Timer();
		resultScale();
		resh();
		flop();
		// Marks the game screen as showing the result, using GameData.GameResult as the id.
		GameScreen.gs.screenID=GameData.GameResult;
	}

	/**
	 * Empty: the result screen ignores sensor input.
	 */
	public void onSensorChanged(SensorEvent event)
	{
	}

	/**
	 * One-shot flag: initialize sets it, and resh clears it when it sends message 4 to
	 * Main.context.mHandler.
	 */
	boolean zbProgressClose;

	/**
	 * Draws the current step over the background at alpha 215. In step 0 each item appears only
	 * once the previous zoom is exactly 1, in the same order resultScale shrinks them. Step 2
	 * redraws the same data without animation and adds the exit buttons.
	 */
	public void paint(Canvas canvas, Paint paint)
	{
		if (!isClose)
		{
			if (listIsShow)
			{
				list.paint(canvas,paint);
			} else
			{
				paint.setAlpha(215);
				canvas.drawBitmap(background, 0, 0, paint);
				paint.setAlpha(255);
				switch (step)
				{
					case 0:
						if (resultMode == GameScreen.GAMERESULT)
						{
							// zhen_x and zhen_y add the shake offset to the panel.
							canvas.drawBitmap(images[0], zhen_x + 0, zhen_y + 70, paint);
							Tools.drawNum(canvas, images[4], enemyNum, 240, 95, 23, 32, paint);
							Tools.drawNum(canvas, images[4], lastTime, 585, 95, 23, 32, paint);
							
							if(GameData.getInstance().getMode()==GameScreen.SLAUGHTERMODE){
								Tools.drawNum(canvas, images[4], bestPrice, 240, 133, 23, 32, paint);
								Tools.drawNum(canvas, images[4], price, 585, 133, 23, 32, paint);
							
							}else{
								Tools.drawNum(canvas, images[4], bestPrice, 240, 133, 23, 32, paint);
								Tools.drawNum(canvas, images[4], price, 585, 133, 23, 32, paint);
							}

							// With firstThough a gold row is drawn; without it the bullet row
							// moves left into the gold slot.
							if (GameScreen.gs.firstThough)
							{
								paint.setTextSize(30);
								if (resultScale == 1)
								{
									// Scaled images keep their centre fixed: x = left -
									// (scale-1)*w/2. With w 100 and scale 8 the image starts 350
									// px left and is 800 wide, so it stays centred on left+50
									// while it shrinks to scale 1.
									Tools.DrawImage(canvas, images[18], 200 - (goldScale - 1) * images[18].getWidth() / 2, 270 - (images[18].getHeight() * (goldScale - 1)) / 2, 0, 0, images[18].getWidth(), images[18].getHeight(), goldScale, goldScale, 0, false, paint);
									canvas.drawText("x", 300, 320, paint);
									Tools.drawNum(canvas, images[4], goldReward, 405, 295, 23, 32, paint);
								}
								if (goldScale == 1)
								{
									Tools.DrawImage(canvas, images[19], 450 - (zdScale - 1) * images[19].getWidth() / 2, 270 - (images[19].getHeight() * (zdScale - 1)) / 2, 0, 0, images[19].getWidth(), images[19].getHeight(), zdScale, zdScale, 0, false, paint);
									canvas.drawText("x", 515, 320, paint);
									Tools.drawNum(canvas, images[4], billetReward, 575, 295, 23, 32, paint);
								}
								if (zdScale == 1)
								{
									Tools.DrawImage(canvas, images[23], 680 - (zmScale - 1) * images[23].getWidth() / 2, 260 - (images[23].getHeight() * (zmScale - 1)) / 2, 0, 0, images[23].getWidth(), images[23].getHeight(), zmScale, zmScale, 0, false, paint);
								}
							} else
							{
								paint.setTextSize(30);
								if (goldScale == 1)
								{
									Tools.DrawImage(canvas, images[19], 200 - (zdScale - 1) * images[19].getWidth() / 2, 270 - (images[19].getHeight() * (zdScale - 1)) / 2, 0, 0, images[19].getWidth(), images[19].getHeight(), zdScale, zdScale, 0, false, paint);
									canvas.drawText("x", 280, 320, paint);
									Tools.drawNum(canvas, images[4], billetReward, 360, 295, 23, 32, paint);
								}
								if (zdScale == 1)
								{
									Tools.DrawImage(canvas, images[23], 680 - (zmScale - 1) * images[23].getWidth() / 2, 260 - (images[23].getHeight() * (zmScale - 1)) / 2, 0, 0, images[23].getWidth(), images[23].getHeight(), zmScale, zmScale, 0, false, paint);
								}
							}
							if (result == GameScreen.SUCCESS)
							{
								Tools.DrawImage(canvas, images[11], 650 - (resultScale - 1) * images[11].getWidth() / 2, 80 - (images[11].getHeight() * (resultScale - 1)) / 2, 0, 0, images[11].getWidth(), images[11].getHeight(), resultScale, resultScale, 0, false, paint);
							} else
							{
								Tools.DrawImage(canvas, images[12], 650 - (resultScale - 1) * images[11].getWidth() / 2, 80 - (images[11].getHeight() * (resultScale - 1)) / 2, 0, 0, images[12].getWidth(), images[12].getHeight(), resultScale, resultScale, 0, false, paint);
							}
						}
						if (resultMode == GameScreen.SPORTRESULT)
						{
							canvas.drawBitmap(images[13], zhen_x + 0, zhen_y + 70, paint);

							float data[];
							int data_a, data_b;
							data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
							data_a = (int) (data[5] * 100);
							data_b = (int) (data[6] * 100);

							paint.setColor(Color.WHITE);
							paint.setTextSize(25);
							drawNum(canvas, images[4], enemyNum, 60, 175, 23, 32, paint);
							drawNum(canvas, images[4], hitNum, 180, 175, 23, 32, paint);
							drawNum(canvas, images[4], renzhi, 290, 175, 23, 32, paint);
							drawNum(canvas, images[4], score, 395, 175, 23, 32, paint);
							drawNum(canvas, images[4], reward, 500, 175, 23, 32, paint);
							drawNum(canvas, images[4], jifenReward, 610, 175, 23, 32, paint);

							paint.setColor(Color.WHITE);
							paint.setTextSize(25);
							drawNum(canvas, images[4], d_enemyNum, 60, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_hitNum, 180, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_renzhi, 290, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_score, 395, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_reward, 500, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_jireward, 610, 295, 23, 32, paint);
							if (resultScale == 1)
							{
								Tools.DrawImage(canvas, images[23], 680 - (zmScale - 1) * images[23].getWidth() / 2, 260 - (images[23].getHeight() * (zmScale - 1)) / 2, 0, 0, images[23].getWidth(), images[23].getHeight(), zmScale, zmScale, 0, false, paint);
							}
							if (result == GameScreen.SUCCESS)
							{
								Tools.DrawImage(canvas, images[11], 650 - (resultScale - 1) * images[11].getWidth() / 2, 80 - (images[11].getHeight() * (resultScale - 1)) / 2, 0, 0, images[11].getWidth(), images[11].getHeight(), resultScale, resultScale, 0, false, paint);
							} else
							{
								Tools.DrawImage(canvas, images[12], 650 - (resultScale - 1) * images[11].getWidth() / 2, 80 - (images[11].getHeight() * (resultScale - 1)) / 2, 0, 0, images[12].getWidth(), images[12].getHeight(), resultScale, resultScale, 0, false, paint);
							}
							// The badges appear once resh reaches 20, when the count-ups are done,
							// and each vip badge waits for wqScale to reach 1. The top row's vip
							// badge is drawn only for VIP players.
							if (resh >= 20)
							{
								Tools.DrawImage(canvas, images[24], 120 - (wqScale - 1) * images[24].getWidth() / 2, 235 - (images[24].getHeight() * (wqScale - 1)) / 2, 0, 0, images[24].getWidth(), images[24].getHeight(), wqScale, wqScale, 0, false, paint);
								if (wqScale == 1)
								{
									Tools.DrawImage(canvas, images[25], 230 - (vipScale - 1) * images[25].getWidth() / 2, 235 - (images[25].getHeight() * (vipScale - 1)) / 2, 0, 0, images[25].getWidth(), images[25].getHeight(), vipScale, vipScale, 0
											, false, paint);
								}

								if (GameData.getInstance().getIsVip())
								{
									Tools.DrawImage(canvas, images[24], 120 - (wqScale - 1) * images[24].getWidth() / 2, 110 - (images[24].getHeight() * (wqScale - 1)) / 2, 0, 0, images[24].getWidth(), images[24].getHeight(), wqScale, wqScale, 0, false, paint);
																if (wqScale == 1)
																{
																	Tools.DrawImage(canvas, images[25], 230 - (vipScale - 1) * images[25].getWidth() / 2, 110 - (images[25].getHeight() * (vipScale - 1)) / 2, 0, 0, images[25].getWidth(), images[25].getHeight(), vipScale, vipScale, 0, false, paint);
																}
								} else
								{
									Tools.DrawImage(canvas, images[24], 120 - (wqScale - 1) * images[24].getWidth() / 2, 110 - (images[24].getHeight() * (wqScale - 1)) / 2, 0, 0, images[24].getWidth(), images[24].getHeight(), wqScale, wqScale, 0, false, paint);
								}

							}

						}
						
						canvas.drawBitmap(images[1], 264, 10, paint);
						break;
					case 1:
						// Card frame and header are always shown in step 1.
						canvas.drawBitmap(images[5], 52, 80, paint);
						canvas.drawBitmap(images[8], 303, 50, paint);
						// The close icon, the pulsing images[9] button and its text appear once
						// timer reaches 70, about when the touch handlers start accepting them.
						if(timer>=70){
							Tools.drawImageAlpha(canvas, images[10], 706, 60,alpha[0] ,paint);
							paint.setAlpha(alpha[1]);
							// Scaled around the button's centre by scale_huodequanbu, which update
							// pulses between 1 and 1.1.
							Tools.DrawImage(canvas, images[9], images[9].getWidth() / 2 + 269 - (images[9].getWidth() / 2 * scale_huodequanbu), images[9].getHeight() / 2 + 310 - (images[9].getHeight() / 2 * scale_huodequanbu), 0, 0, images[9]
									.getWidth(), images[9].getHeight(), scale_huodequanbu, scale_huodequanbu, 0, false, paint);
							paint.setAlpha(255);
							if (Main.context.isShowPrice)
							{
								paint.setColor(Color.WHITE);
								paint.setTextSize(15);
									canvas.drawText("资费20元", 655, 368, paint);
								paint.setColor(Color.WHITE);
								paint.setTextSize(15);
								canvas.drawText("客服电话：4000000000", 315,
										380, paint);
							}
							paint.setColor(Color.WHITE);
							paint.setTextSize(15);
							canvas.drawText("获得全部奖励需20元信息费，点击获得全部购买", 250,
									300, paint);
							
						}
						// A card is in one of three states: back only (not picked), face with
						// amount (alFlop done), or mid-flip. In mid-flip the back and face are
						// squeezed sideways by scaleValue and scaleValue2 so the card looks like
						// it is turning.
						for (int i = 0; i < 6 ; i++)
						{
							if (!flop[i])
							{
								if (!alFlop[i])
								{
									canvas.drawBitmap(images[6], (i * 108 + 72), 130, paint);
								} else
								{
									canvas.drawBitmap(images[7], (i * 108 + 76), 134, paint);
									Tools.DrawImage(canvas, images[16], (i * 108 + 91), 159, 0, 0, images[16].getWidth(), images[16].getHeight(), 0.8f, 0.8f, 0, false, paint);
									paint.setColor(Color.WHITE);
									paint.setTextSize(25);
									canvas.drawText("" + flopReward[i], (i * 108 + 101), 264, paint);
								}
							} else
							{
								if (scaleValue[i] >= 0)
								{
									Tools.DrawImageM(canvas, images[6], (i * 108 + 72), 130, 0, 0, images[6].getWidth(), images[6].getHeight(), scaleValue[i], 1, 0, paint);
								}
								if (scaleValue2[i] > 0)
								{
									Tools.DrawImageM(canvas, images[7], (i * 108 + 76), 134, 0, 0, images[7].getWidth(), images[7].getHeight(), scaleValue2[i], 1, 0, paint);
								}
								if (scaleValue2[i] >= 1)
								{
									Tools.DrawImage(canvas, images[16], (i * 108 + 91), 159, 0, 0, images[16].getWidth(), images[16].getHeight(), 0.8f, 0.8f, 0, false, paint);
									paint.setColor(Color.WHITE);
									paint.setTextSize(25);
									// The amount text moves left as the digit count grows, so it
									// stays roughly centred on the card.
									if (flopReward[i] < 1000)
									{
										canvas.drawText("" + flopReward[i], (i * 108 + 103), 264, paint);
									}
									if (flopReward[i] >= 1000 && flopReward[i] < 10000)
									{
										canvas.drawText("" + flopReward[i], (i * 108 + 98), 264, paint);
									}
									if (flopReward[i] >= 10000 && flopReward[i] < 100000)
									{
										canvas.drawText("" + flopReward[i], (i * 108 + 93), 264, paint);
									}
									if (flopReward[i] >= 100000)
									{
										canvas.drawText("" + flopReward[i], (i * 108 + 83), 264, paint);
									}
								}
							}
						}
						// The prompt first dims the whole 800x480 view at alpha 175, then draws
						// the dialog on top.
						if (title)
						{
							paint.setColor(Color.BLACK);
							paint.setAlpha(175);
							canvas.drawRect(0, 0, 800, 480, paint);
							paint.setAlpha(255);

							canvas.drawBitmap(images[14], 251, 135, paint);
							paint.setColor(Color.WHITE);
							paint.setTextSize(30);
							canvas.drawText("恭喜您获得", 330, 190, paint);
							paint.setTextSize(20);

							
							// title_time chooses whether the prompt shows the hand-picked amount
							// or the pooled totleReward2.
							if (title_time == 1)
							{
								canvas.drawBitmap(images[20], 340, 233, paint);
								drawNum(canvas, images[4], totleReward, 420, 230, 23, 32, paint);
							}
							if (title_time == 2)
							{
								canvas.drawBitmap(images[20], 320, 233, paint);
								drawNum(canvas, images[4], totleReward2, 435, 230, 23, 32, paint);
								if (Main.context.isShowPrice)
								{
									paint.setTextSize(15);
									canvas.drawText("客服电话：4000000000", 320, 360, paint);
								}
							}

							
							Tools.drawImageAlpha(canvas, images[15], 337, 290, alpha[2], paint);

						}
						break;
					case 2:
						if (resultMode == GameScreen.GAMERESULT)
						{
							canvas.drawBitmap(images[0], 0, 70, paint);
							Tools.drawNum(canvas, images[4], enemyNum, 240, 95, 23, 32, paint);
							Tools.drawNum(canvas, images[4], lastTime, 585, 95, 23, 32, paint);
							
							if(GameData.getInstance().getMode()==GameScreen.SLAUGHTERMODE){
								Tools.drawNum(canvas, images[4], bestPrice, 240, 133, 23, 32, paint);
								Tools.drawNum(canvas, images[4], price, 585, 133, 23, 32, paint);
							
							}else{
								Tools.drawNum(canvas, images[4], bestPrice, 240, 133, 23, 32, paint);
								Tools.drawNum(canvas, images[4], price, 585, 133, 23, 32, paint);
							}
							
							if (GameScreen.gs.firstThough)
							{
								paint.setTextSize(30);
								canvas.drawBitmap(images[18], 200, 270, paint);
								canvas.drawText("x", 300, 320, paint);

								Tools.drawNum(canvas, images[4], goldReward, 405, 295, 23, 32, paint);

								canvas.drawBitmap(images[19], 450, 270, paint);
								canvas.drawText("x", 515, 320, paint);
								Tools.drawNum(canvas, images[4], billetReward, 575, 295, 23, 32, paint);

								canvas.drawBitmap(images[23], 680, 260, paint);

							} else
							{
								canvas.drawBitmap(images[19], 200, 270, paint);
								canvas.drawText("x", 280, 320, paint);
								Tools.drawNum(canvas, images[4], billetReward, 360, 295, 23, 32, paint);
								canvas.drawBitmap(images[23], 680, 260, paint);
							}
							if (result == GameScreen.SUCCESS)
							{
								canvas.drawBitmap(images[11], 650, 80, paint);
							} else
							{
								canvas.drawBitmap(images[12], 650, 80, paint);
							}
							paint.setTextSize(30);
						}

						if (resultMode == GameScreen.SPORTRESULT)
						{
							canvas.drawBitmap(images[13], 0, 70, paint);

							float data[];
							int data_a, data_b;
							data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
							data_a = (int) (data[5] * 100);
							data_b = (int) (data[6] * 100);
							paint.setTextSize(25);
							paint.setColor(Color.WHITE);
							// hour comes from cal, which was captured at construction; from 20:00
							// through 22:59 an x 2 marker is drawn beside both score rows.
							hour = cal.get(Calendar.HOUR_OF_DAY);

							if (hour >= 20 && hour <= 22)
							{
								paint.setTextSize(30);
								canvas.drawText("x 2", 625, 202, paint);
								canvas.drawText("x 2", 625, 322, paint);
							}
							drawNum(canvas, images[4], enemyNum, 60, 175, 23, 32, paint);
							drawNum(canvas, images[4], hitNum, 180, 175, 23, 32, paint);
							drawNum(canvas, images[4], renzhi, 290, 175, 23, 32, paint);
							drawNum(canvas, images[4], score, 395, 175, 23, 32, paint);
							drawNum(canvas, images[4], reward, 500, 175, 23, 32, paint);
							drawNum(canvas, images[4], jifenReward, 610, 175, 23, 32, paint);

							paint.setColor(Color.WHITE);
							paint.setTextSize(25);
							drawNum(canvas, images[4], d_enemyNum, 60, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_hitNum, 180, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_renzhi, 290, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_score, 395, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_reward, 500, 295, 23, 32, paint);
							drawNum(canvas, images[4], d_jireward, 610, 295, 23, 32, paint);

							canvas.drawBitmap(images[23], 680, 260, paint);
							if (result == GameScreen.SUCCESS)
							{
								canvas.drawBitmap(images[11], 635, 80, paint);
							} else
							{
								canvas.drawBitmap(images[12], 635, 80, paint);
							}

							canvas.drawBitmap(images[24], 120, 235, paint);
							canvas.drawBitmap(images[25], 230, 235, paint);

							if (GameData.getInstance().getIsVip())
							{
								canvas.drawBitmap(images[24], 120, 110, paint);
								canvas.drawBitmap(images[25], 230, 110, paint);
							} else
							{
								canvas.drawBitmap(images[24], 120, 110, paint);
							}
						}
						// Title is drawn last, then the mode's exit buttons with their press
						// alpha.
						canvas.drawBitmap(images[1], 264, 10, paint);
						if (GameScreen.gameMode == GameScreen.NORMODE)
							Tools.drawImageAlpha(canvas, images[3], 336, 370, alpha[0], paint);
						if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
						{
							Tools.drawImageAlpha(canvas, images[21], 208, 370,alpha[0], paint);
							
							Tools.drawImageAlpha(canvas, images[3], 464, 370, alpha[3], paint);
						}
						if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
						{
							Tools.drawImageAlpha(canvas, images[3], 336, 370,alpha[0] ,paint);
							Tools.drawImageAlpha(canvas, images[21], 144, 370,alpha[3], paint);
							Tools.drawImageAlpha(canvas, images[22], 528, 370, alpha[4], paint);
						}
						break;
				}

			}
		}
	}

	/**
	 * Every 100 ms during step 0, increments resh and counts the displayed values toward their
	 * targets. Counting runs while resh is 1 to 20, and getValue needs at most 11 calls from 0, so
	 * every value lands in time. From 25 on the bonuses count up, and step becomes 1 at 25 for
	 * GAMERESULT or at 40 otherwise.
	 */
	public void resh()
	{
		TimerTask tt = new TimerTask()
		{
			public void run()
			{
				if (MainView.v.pause == false)
				{
					if (step == 0)
					{
						resh++;
						if (resh <= 20)
						{
							if (GameScreen.gameMode == GameScreen.NORMODE)
							{
								// VIP players get twice the level time, so the figure is double
								// the level time minus the game time.
								if (GameData.getInstance().getIsVip())
								{
									lastTime = getValue((MapData.getInstance().getGameTime(GameData.getInstance().getmSelectgameLevel()) * 2) - GameData.getInstance().getGameTime(), lastTime);
								} else
								{
									lastTime = getValue(MapData.getInstance().getGameTime(GameData.getInstance().getmSelectgameLevel()) - GameData.getInstance().getGameTime(), lastTime);
								}

								enemyNum = getValue(MapData.getInstance().getEnemyNum(GameData.getInstance().getmSelectgameLevel()) - GameData.getInstance().getEnemyNum(), enemyNum);
								// billetReward equals kills. goldReward is recomputed each tick
								// from the partly counted enemyNum, so it rises with it: 100 per
								// kill plus 100*data[5] per kill, with 50 more per kill for VIP.
								// Example: 8 kills and data[5] 0.2 give 960, or 1360 for VIP.
								billetReward = enemyNum;

								float data[];
								data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
								if (GameData.getInstance().getIsVip())
								{
									goldReward = (int) ((100 + 50) * billetReward + (100 * billetReward) * data[5]);
								} else
								{
									goldReward = (int) ((100) * billetReward + (100 * billetReward) * data[5]);
								}

								// bestPrice and price use the same formulas as jishu and jiafen in
								// initialize, so the shown pair matches the totals the grade was
								// computed from.
								bestPrice = getValue((MapData.getInstance().getEnemyNum(GameData.getInstance().getmSelectgameLevel()) * 20), bestPrice);
								price = getValue(enemyNum
										* 10
										+ (GameData.getInstance().getHitShotNum() - GameScreen.initialHitShotNum) * 10, price);
							}
							if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
							{
								// Both figures are found by subtracting from the fixed start
								// values of 10000 and 1000.
								lastTime = getValue(10000 - GameData.getInstance().getGameTime(), lastTime);
								enemyNum = getValue(1000 - GameData.getInstance().getEnemyNum(), enemyNum);

								billetReward = enemyNum;

								float data[];
								data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
								if (GameData.getInstance().getIsVip())
								{
									goldReward = (int) ((100 + 50) * billetReward + (100 * billetReward) * data[5]);
								} else
								{
									goldReward = (int) ((100) * billetReward + (100 * billetReward) * data[5]);
								}
								// In a contend round, the scores come from GameData's string
								// fields zbScore and TheHighzbScore, parsed on every tick;
								// otherwise they come from the stored slaughter high score and
								// this round's slaughterScore.
								if(GameData.getInstance().enterContend){
									price = getValue(Integer.parseInt(GameData.getInstance().zbScore), price);
									
									bestPrice = getValue(Integer.parseInt(GameData.getInstance().TheHighzbScore), bestPrice);
								}else{
									bestPrice = getValue(GameData.getInstance().getTheHighSlaughterScore(), bestPrice);
									price = getValue(GameScreen.gs.slaughterScore, price);
								}
								
								
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
							{
								// The competitive tally subtracts the hit counts saved at round
								// start, so only this round counts; reward is ten times the
								// counted score.
								hitNum = getValue(GameData.getInstance().getHitShotNum() - GameScreen.initialHitShotNum, hitNum);
								lastTime = getValue(300 - GameData.getInstance().getGameTime(), lastTime);
								renzhi = getValue(GameScreen.gs.renzhiNum, renzhi);
								enemyNum = getValue(GameData.getInstance().getHitEnemyNum() - GameScreen.initialHitEnemyNum, enemyNum);
								score = getValue(GameScreen.gs.complete_score, score);
								reward = score * 10;
								jifenReward = enemyNum;

								d_enemyNum = getValue(GameScreen.gs.robot_hitEnemy, d_enemyNum);
								d_lastTime = getValue(300 - GameData.getInstance().getGameTime(), d_lastTime);
								d_hitNum = getValue(GameScreen.gs.robot_hitShot, d_hitNum);
								d_renzhi = getValue(GameScreen.gs.robot_renzhi, d_renzhi);
								d_score = getValue(GameScreen.gs.robot_score, d_score);
								d_reward = getValue(GameScreen.gs.robot_score * 10, d_reward);
								// Set directly without counting up.
								d_jireward = GameScreen.gs.robot_hitEnemy;

							}
						}
						if (resh >= 25)
						{
							// The VIP scoreBonus target works out to score*5 + score*data[5]*10,
							// and the non-VIP target to score*data[5]*10. enemyBonus is
							// enemyNum*(0.5+data[6]) for VIP and enemyNum*data[6] otherwise, cut
							// to int. Example: score 40 and data[5] 0.2 give a VIP bonus of 200+80
							// = 280.
							float data[];
							data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
							if (GameData.getInstance().getIsVip())
							{
								scoreBonus = getValue((int) (score * 15 + (score * data[5]) * 10 - (score * 10)), scoreBonus);
								enemyBonus = getValue((int) (enemyNum * 1.5f + (enemyNum * data[6]) - enemyNum), enemyBonus);
								// reward and jifenReward are rebuilt every tick from their base
								// plus the growing bonus, so they count up with it.
								reward =  (GameScreen.gs.complete_score * 10+ scoreBonus);
								jifenReward = (enemyNum + enemyBonus);
							} else
							{
								scoreBonus = getValue((int) (score * 10 + (score * data[5]) * 10 - (score * 10)), scoreBonus);
								enemyBonus = getValue((int) (enemyNum + (enemyNum * data[6]) - enemyNum), enemyBonus);
								reward = (GameScreen.gs.complete_score * 10+ scoreBonus);
								jifenReward =( enemyNum + enemyBonus);
							}
							System.out.println("aaa = "+scoreBonus);

							// The robot's score bonus is robot_reward minus its base; its kill
							// bonus is 70% extra, cut to int, so 10 kills give 17 - 10 = 7.
							robotScoreBonus = getValue(GameScreen.gs.robot_reward - (GameScreen.gs.robot_score * 10), robotScoreBonus);
							robotEnemyBonus = getValue((int) (GameScreen.gs.robot_hitEnemy * 1.7f - GameScreen.gs.robot_hitEnemy), robotEnemyBonus);

							d_reward = (GameScreen.gs.robot_score * 10+ robotScoreBonus);
							d_jireward = (GameScreen.gs.robot_hitEnemy+ robotEnemyBonus);
						}
						if (resultMode == GameScreen.GAMERESULT)
						{
							if (resh >= 25)
							{
								step = 1;
								// Only when isOpenContend is set, and only once per initialize
								// because of zbProgressClose, a Message with what = 4 is sent to
								// Main.context.mHandler.
								if(GameData.getInstance().isOpenContend)
								if(zbProgressClose){
									zbProgressClose = false;
									System.out.println("----------");
									Message message = new Message();
									
									message.what = 4;
									
									Main.context.mHandler.sendMessage(message);
									
								}
							}
						} else
						{
							// Other modes wait until resh 40 (4 s), which leaves 15 ticks after 25
							// for the bonus count-ups that need at most 11.
							if (resh >= 40)
							{
								step = 1;
								if(GameData.getInstance().isOpenContend)
									if(zbProgressClose){
										zbProgressClose = false;
										System.out.println("----------");
										Message message = new Message();
										message.what = 4;
										Main.context.mHandler.sendMessage(message);
									}
							}
						}
					}

				}
			}
		};
		// Every 100 ms, starting at once.
		timerR.schedule(tt, 0, sleep * 10);
	}

	/**
	 * Every 10 ms in step 0, zooms the stamped items in one after another: result banner, then
	 * gold, bullets and grade in other modes, or straight to the grade in competitive mode. Each
	 * scale falls by 0.4 per tick from 8, so it clamps to 1 after 18 ticks (180 ms), plays its
	 * sound once and lets the next one start.
	 */
	public void resultScale()
	{
		TimerTask tt = new TimerTask()
		{
			public void run()
			{
				if (MainView.v.pause == false)
				{
					if (step == 0)
					{
						resultScale -= 0.4f;
						if (resultScale <= 1)
						{
							resultScale = 1;
							if (!resultSound)
							{
								resultSound = true;
								SoundPlayer.playSound1(R.raw.result_hit);
							}
							if (GameScreen.gameMode != GameScreen.COMPETITIVEMODE)
							{
								goldScale -= 0.4f;

								if (goldScale <= 1)
								{
									goldScale = 1;
									if (!goldSound)
									{
										goldSound = true;
										SoundPlayer.playSound1(R.raw.result_hit);
									}
									zdScale -= 0.4f;
									if (zdScale <= 1)
									{
										zdScale = 1;

										if (!zdSound)
										{
											zdSound = true;
											SoundPlayer.playSound1(R.raw.result_hit);
										}
										zmScale -= 0.4f;

										if (zmScale <= 1)
										{
											zmScale = 1;
											if (!zmSound)
											{
												zmSound = true;
												SoundPlayer.playSound(R.raw.cover_bomb);
											}
											// 画面震动
											if (zhen_time >= 0)
											{
												zhen_time++;
												if (zhen_time == 1)
												{
													zhen_x -= 2;
													zhen_y -= 2;
												}
												if (zhen_time == 2)
												{
													zhen_x -= 2;
													zhen_y -= 2;
												}
												if (zhen_time == 3)
												{
													zhen_x += 4;
												}
												if (zhen_time == 4)
												{
													zhen_x += 4;
												}
												if (zhen_time == 5)
												{
													zhen_y += 4;
												}
												if (zhen_time == 6)
												{
													zhen_y += 4;
												}
												if (zhen_time == 7)
												{
													zhen_y -= 2;
													zhen_x -= 2;
												}
												if (zhen_time == 8)
												{
													zhen_y -= 2;
													zhen_x -= 2;
													zhen_time = -1;
												}
											}
										}
									}
								}
							} else
							{
								// Competitive mode has no gold or bullet row, so the grade follows
								// the banner directly, with the same shake.
								zmScale -= 0.4f;
								if (zmScale <= 1)
								{
									zmScale = 1;
									if (!zmSound)
									{
										zmSound = true;
										SoundPlayer.playSound(R.raw.cover_bomb);
									}
									if (zhen_time >= 0)
									{
										zhen_time++;
										if (zhen_time == 1)
										{
											zhen_x -= 2;
											zhen_y -= 2;
										}
										if (zhen_time == 2)
										{
											zhen_x -= 2;
											zhen_y -= 2;
										}
										if (zhen_time == 3)
										{
											zhen_x += 4;
										}
										if (zhen_time == 4)
										{
											zhen_x += 4;
										}
										if (zhen_time == 5)
										{
											zhen_y += 4;
										}
										if (zhen_time == 6)
										{
											zhen_y += 4;
										}
										if (zhen_time == 7)
										{
											zhen_y -= 2;
											zhen_x -= 2;
										}
										if (zhen_time == 8)
										{
											zhen_y -= 2;
											zhen_x -= 2;
											zhen_time = -1;
										}
									}
								}
							}
						}
						// Competitive badges start once resh reaches 20: the weapon badge first,
						// then the vip badge, each with its own one-time sound.
						if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
						{
							if (resh >= 20)
							{
								wqScale -= 0.4f;
								if (wqScale <= 1)
								{
									wqScale = 1;
									if (!wqSound)
									{
										wqSound = true;
										SoundPlayer.playSound1(R.raw.result_hit);
									}
									vipScale -= 0.4f;
									if (vipScale <= 1)
									{
										vipScale = 1;

										if (!vipSound)
										{
											vipSound = true;
											SoundPlayer.playSound1(R.raw.result_hit);
										}
									}
								}
							}
						}

					}
				}
			}
		};
		// Every 10 ms, starting at once.
		timerR.schedule(tt, 0, sleep);
	}

	

	/**
	 * Background drawn behind every step; destory recycles it, so this object takes ownership of
	 * the bitmap.
	 */
	public void setBitmap(Bitmap map)
	{
		background = map;
	}

	/**
	 * Must run before initialize, which reads result when grading competitive rounds.
	 */
	public void setResult(int mode)
	{
		result = mode;
	}

	/**
	 * Called per frame. While closing, it waits three frames and then tears down and switches
	 * screens; otherwise it forwards to the list or pulses the images[9] button.
	 */
	public void update()
	{
		if (isClose)
		{
			close_time++;
			if (close_time >= 3)
			{
				close_time = 0;
				// destory runs first, so the bitmaps and timer tasks stop before game state is
				// changed and saved.
				destory();
				// Leaving a contend round clears its flag and resets zbScore to "0".
				if (GameData.getInstance().enterContend)
				{
					GameData.getInstance().enterContend = false;
					GameData.getInstance().zbScore = "0";
				}
				

				if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
				{
					// The competitive score of this round is added to the stored total; the
					// slaughter score replaces the high score only when it is higher.
					GameData.getInstance().setCompleteScore(GameData.getInstance().getCompleteScore() + score);
				}
				if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE)
				{
					if (GameScreen.gs.slaughterScore > GameData.getInstance().getTheHighSlaughterScore())
					{
						GameData.getInstance().setTheHighSlaughterScore(GameScreen.gs.slaughterScore);
					}
				}
				if(timer >= 70){
					if (l_l_scale)
					{
						scale_huodequanbu -= (0.1f * MainView.v.performTime) / 800.0f;
						if (scale_huodequanbu <= 1)
						{
							scale_huodequanbu = 1;
							l_l_scale = false;
						}
					} else
					{
						scale_huodequanbu += (0.1f * MainView.v.performTime) / 800.0f;
						if (scale_huodequanbu >= 1.1f)
						{
							scale_huodequanbu = 1.1f;
							l_l_scale = true;
						}
					}
				}
				
				// Roles and features are destroyed and the data saved before the screen switch.
				RoleManager.getInstance().destroyRole();
				FeaturesManager.getInstance().destroyFeatures();
				GameData.getInstance().saveData();
				timerR.cancel();

				// select 0 restarts the menu music if sound is on and loads the warehouse screen.
				if (select == 0)
				{
					if (GameData.getInstance().getIsSoundOpen())
					{
						SoundPlayer.stopMusic();
						SoundPlayer.startMusic(Main.context, 0);
					}
					MainView.v.switchScreen(new Loader(new GameWareHouse()));
						
					
					// After a normal round the warehouse's isChoice is set. If the novice bag was
					// not bought and isFirstTakeOutXinLb is still set, that flag is cleared and
					// isOutXinLb is raised, so this happens only once.
					if (GameScreen.gameMode == GameScreen.NORMODE)
					{
						GameWareHouse.wh.isChoice = true;
						if (!GameData.getInstance().getIsBuyNoviceBag() && GameData.getInstance().isFirstTakeOutXinLb)
						{
							GameData.getInstance().isFirstTakeOutXinLb = false;
							GameData.getInstance().isOutXinLb = true;
						}
					}

					if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
					{
						// A lost competitive round sets the IsOutGold flag in GameData.
						if (result == GameScreen.FAILURE)
						{
							GameData.getInstance().setIsOutGold(true);
						}
					}
				}
				if (select == 1)
				{
					if (GameData.getInstance().getIsSoundOpen())
					{
						SoundPlayer.stopMusic();
					}
					// Math.random()*10 truncates to 0 to 9, and 0 becomes 1, so the next level is
					// 1 to 9 with level 1 twice as likely as the others.
					int num = (int)(Math.random()*10);
					if(num==0){
						num=1;
					}
					if(num==10){
						num=9;
					}
					SoundPlayer.stopMusic();
					GameData.getInstance().setmSelectgameLevel(num);
					GameData.getInstance().setmSelectMode(GameScreen.COMPETITIVEMODE);
					// The new round is forced into competitive mode before GameScreen is loaded.
					MainView.v.switchScreen(new Loader(new GameScreen()));
					
				}
			}
		} else
		{
			if (listIsShow)
			{
				list.update();
			}else{
				// Ping-pong pulse: scale_huodequanbu moves by 0.1*performTime/500 per frame
				// between 1 and 1.1 and reverses at each bound. With performTime 50 that is 0.01
				// per frame, ten frames each way.
				if(timer>=70){
				if (l_l_scale)
				{
					scale_huodequanbu -= (0.1f * MainView.v.performTime) / 500.0f;
					if (scale_huodequanbu <= 1)
					{
						scale_huodequanbu = 1;
						l_l_scale = false;
					}
				} else
				{
					scale_huodequanbu += (0.1f * MainView.v.performTime) / 500.0f;
					if (scale_huodequanbu >= 1.1f)
					{
						scale_huodequanbu = 1.1f;
						l_l_scale = true;
					}
				}
			}
				// A stored slaughter high score of zero is set to this round's slaughterScore on
				// each frame while the result screen stays open.
				if (GameData.getInstance().getTheHighSlaughterScore() == 0)
				{
					GameData.getInstance().setTheHighSlaughterScore(GameScreen.gs.slaughterScore);
				}
			}
		}
	}
}
