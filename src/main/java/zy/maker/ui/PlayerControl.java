/*
 * Turns touches and accelerometer readings into view panning, firing and breath holding, and draws
 * the scope, fire button, movement pad and magazine on an 800 × 480 area. ACTION_DOWN, ACTION_MOVE
 * and ACTION_UP handle touches, onSensorChanged tilts the view, update runs once per frame and
 * paint draws. Several java.util.Timer tasks run on timer threads and change fields that paint and
 * the touch handlers read: shake, shot cooldown, cooldown alpha, intro slide-in and breath.
 * initialize must run before isReady(), breathe() or shotAlphaCD(), because it creates their
 * timers and the images, and destory releases both.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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
import zy.maker.role.RoleManager;
import zy.maker.tx.FeatureManagerO;
import zy.maker.tx.FeaturesManager;

/**
 * Reads and writes shared screen state through GameScreen.gs and saved data through
 * GameData.getInstance(), so its effects reach well beyond its own fields.
 */
public class PlayerControl {
	/**图片数组**/
	Bitmap[] images;
	/** 射击的间隔时间 **/
	private float shotTimeCD = 20;
	/** 射击冷却 **/
	private boolean isCanShot = true;
	/** 是否射击 **/
	private boolean isShot = false;
	/** 点击移动否 **/
	private boolean isClickMove = false;
	/** 按下位置X移动 **/
	private float touchDownX = 0;
	/** 按下位置Y移动 **/
	private float touchDownY = 0;
	/** 按下位置Z移动 **/
	private float touchDownZ = 0;
	/**呼吸动画**/
	int breatheTime = 0;
	/**呼吸条移动状态**/
	boolean breathe = false;
	/**呼吸的间隔**/
	int breatheCD = 10;
	/** 震动时间 **/
	private int shakeTime = 0;
	/** 是否震动 **/
	private boolean shake = false;
	/** 震动偏移X量 **/
	private int shake_X = 0;
	/** 震动偏移Y量 **/
	private int shake_Y = 0;
	/** 透明度 **/
	private int alpha = 255,alpha2 = 255;
	/**
	 * Offset of the pad knob from its rest spot at (81, 358); ACTION_MOVE keeps it within a 45 px
	 * radius and ACTION_UP sets it back to zero.
	 */
	float point_x = 0;
	float point_y = 0;
	/** 子弹显示格数 **/
	private int zdNum = 0;
	/** 双点射击 第一次点击移动**/
	boolean click1 = false;
	/** 双点射击 第二次点击射击**/
	boolean click2 = false;
	
	/**定时器**/
	Timer timer_shake,timer_shotCD,timer_shotCDAlpha,timer_ready,timer_breath;
	/** 震动频率(倍数30毫秒) **/
	int shake_fi = 0;
	/**
	 * Starts in the intro state; ACTION_MOVE, ACTION_UP, onSensorChanged, update and the in-play
	 * part of ACTION_DOWN ignore input until the isReady() timer clears it.
	 */
	public PlayerControl(){
		isReady = true;
	}
	/** 准备进行 **/
	public boolean isReady;
	/**准备动画时间**/
	int readyTime = 0;
	/** 准备放大动画 **/
	float scaleNum = 1.0f;
	/** 武器ID **/
	int mWeaponID = GameData.getInstance().getWeaponID();
	/** 弹药数量 **/
	int[] bullet = GameData.getInstance().getAmuntiton();
	/** 触屏按下 **/
	public void ACTION_DOWN(float fos_x, float fos_y){
		// Until the tutorial flag pointStep[2] is set, taps only advance pStep and the normal
		// controls are off.
		if(!GameScreen.gs.pointStep[2]){
			// Step 1 waits for a tap on the lower-left pad area.
			if(GameScreen.gs.pStep==1 && fos_x>0 && fos_x<240 && fos_y>280 && fos_y<480){
				GameScreen.gs.pStep = 2;
			} 
			// Step 3 is checked before step 2, so one fire tap moves step 2 only to 3; in the
			// other order the same tap would run 2 to 3 to 4. Step 4 fires a scripted shot that
			// takes 1000 hp off role index 1 and unpauses the game.
			if(GameScreen.gs.pStep == 3 && fos_x>632 && fos_x<800 && fos_y>312 && fos_y<480){
				GameScreen.gs.pStep = 4;
				GameScreen.gs.setIsReadySnipe(false);
				GameScreen.gs.setSnipeState(0);
				GameScreen.gs.gamePause = false;
				RoleManager.getInstance().array.get(1).hp -= 1000;
				zy.maker.tx.FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, false);
				SoundPlayer.playSound1(R.raw.snipe);
			}
			if(GameScreen.gs.pStep == 2 && fos_x>632 && fos_x<800 && fos_y>312 && fos_y<480){
				GameScreen.gs.pStep = 3;
			}
		}else{
			if(!isReady){
				// Only taps on the pad area (0-193 × 289-480) or the fire button (632-800 ×
				// 312-480) count; any other tap clears the ready-snipe flag and snipe state.
				if((fos_x>0 && fos_x<193 && fos_y>289 && fos_y<480) || (fos_x>632 && fos_x<800 && fos_y>312 && fos_y<480)){
					// A first press sets click1, and a second press while click1 is set sets
					// click2, so ACTION_UP can tell a two-finger lift apart and keep the pad drag.
					if(!click1){
						click1 = true;
					}else{
						click2 = true;
					}
					if(fos_x>632 && fos_x<800 && fos_y>312 && fos_y<480){
						// isCanShot stays false for the 1000 ms cooldown that shotTimeCD starts.
						if(isCanShot){
							int weaponId = GameData.getInstance().getWeaponID();
							int[] ammo = GameData.getInstance().getAmuntiton();
							float[] tt = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
							// A weapon whose getmweaponLoss entry is zero or less cannot fire;
							// only GameScreen.gs.title is set.
							if(GameData.getInstance().getmweaponLoss()[GameData.getInstance().getWeaponID()]<=0){
								GameScreen.gs.title = true;
								return;
							}
							// An empty weapon is refilled to 20 rounds for tt[4] gold. Gold is
							// kept as a string and parsed here; for example, 500 gold with tt[4] =
							// 100 leaves 400. With too little gold, message 0 is shown, an
							// analytics event is sent and no shot is fired.
							if(ammo[weaponId]<=0){
								int coin = Integer.parseInt(GameData.getInstance().getmGold());
								if(coin>=tt[4]){
									GameData.getInstance().setmGlod(String.valueOf((int)(coin-tt[4])));
								}else{
									MainView.v.gTitle.whichTitle(0);
									MainView.v.gTitle.setIsShow();
									MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
									return;
								}
								ammo[weaponId] = 20;
								GameData.getInstance().setAmunition(ammo);
								FeatureManagerO.getInstance().createNum((int)tt[4], 730, 40);
							}
							// isShot lasts until the next update call, so getShotState reports the
							// shot for one frame; alpha 135 dims the fire button for the cooldown.
							isShot = true;
							isCanShot = false;
							alpha = 135;
							GameScreen.gs.isHitNpc = false;
							SoundPlayer.playSound1(R.raw.snipe);
							shake = true;
							// Each shot makes a new Timer because shake() and shotTimeCD() cancel
							// theirs when done, and a cancelled Timer cannot schedule again.
							timer_shake = new Timer();
							shake();
							timer_shotCD = new Timer();
							shotTimeCD();
							// Only the first shot starts the game and plays the warning sound.
							if(!GameScreen.gs.GameStart){
								GameScreen.gs.GameStart = true;
								SoundPlayer.playSound(R.raw.warning);
							}
							//子弹数
							mWeaponID = GameData.getInstance().getWeaponID();
							// The round is taken after any refill, so a paid refill leaves 19.
							if(ammo[mWeaponID]>0){
								ammo[mWeaponID] --;
								GameData.getInstance().setAmunition(ammo);
							}
							int[] wNums = GameData.getInstance().getmweaponLoss();
							// The earlier check returned on zero or less, so this entry is at
							// least 1 here and drops by one per shot.
							if(wNums[mWeaponID]>=0){
								wNums[mWeaponID] --;
								GameData.getInstance().setmweaponLoss(wNums);
							}
						}
					}
					// This test sits inside the pad-or-fire test, so it only passes inside 0-193 ×
					// 289-480.
					if(fos_x>0 && fos_x<240 && fos_y>240 && fos_y<480){
						isClickMove = true;
						touchDownX = fos_x;
						touchDownY = fos_y;
						alpha2 = 155;
						// With the sensor on, a pad press starts a breath hold only once breatheCD
						// is 0. The reset to 10 counts down in 30 ms breath ticks, and only after
						// the hold ends.
						if(GameData.getInstance().getGravitySensor()&& breatheCD==0){
							SoundPlayer.playSound(R.raw.breath);
							breatheCD = 10;
							breathe = true;
						}
					}
				}else{
					GameScreen.gs.setIsReadySnipe(false);
					GameScreen.gs.setSnipeState(0);
				}
				// While the ready-snipe flag is off, the drag origin is cleared to (0, 0).
				if(!GameScreen.gs.getIsReadySnipe()){
					touchDownX = 0;
					touchDownY = 0;
				}
			}
		}
	}
	/**
	 * 触屏移动
	 */
	public void ACTION_MOVE(float x, float y,float previousX, float previousY) {
		// During a pad drag, the world pans by the finger's movement since the last event; points
		// inside the fire area (630-800 × 310-480) are skipped.
		if(!isReady){
			if(isClickMove ){
				if(!(x>630 && x<800 && y>310 && y<480)){
					GameScreen.gs.setWorldX(GameScreen.gs.getWorldX()+(x-touchDownX));
					GameScreen.gs.setWorldY(GameScreen.gs.getWorldY()+(y-touchDownY));
					point_x += (x-touchDownX);
					point_y += (y-touchDownY);
					// 2025 is 45 squared: a step that would take the knob 45 px or more from rest
					// is undone, but the world still pans. Example: knob at (40, 0) plus a step of
					// +10 gives 2500, so it stays at (40, 0).
					if(point_x*point_x+point_y*point_y>=2025){
						point_x -= (x-touchDownX);
						point_y -= (y-touchDownY);
					}
					// The origin moves to the current point so each event adds only its own step.
					touchDownX = x;
					touchDownY = y;
				}
			}
		}
	}
	/** 触屏释放 **/
	public void ACTION_UP(float x, float y){
		if(!isReady){
			// With two fingers recorded, a lift only clears click2 and keeps the drag, breath hold
			// and knob; otherwise all three end and the knob recentres.
			if(click1 && click2){
				click2 = false;
			}else{
				if(click1)
					click1 = false;
				isClickMove = false;
				breathe = false;
				point_x = 0;
				point_y = 0;
			}
			alpha2 = 255;
		}
	}
	/** 初始化 **/
	public void initialize(){
		// Index roles as paint uses them: 0 and 10-13 are scope overlays picked by weapon ID, 1-3
		// are fire button layers, 4-5 are pad arrows, 6 is the magazine icon, 7 is the knob, and
		// 8-9 are the breath button and bar.
		images = new Bitmap[14];
		images[0] = Tools.CreateImageL("jujing1.zy");
		images[1] = Tools.CreateImageL("playerControl_shotBtn.zy");
		images[2] = Tools.CreateImageL("playerControl_shotBtn1.zy");
		images[3] = Tools.CreateImageL("playerControl_shotBtn2.zy");
		images[4] = Tools.CreateImageL("playerControl_directionBtn.zy");
		images[5] = Tools.CreateImageL("playerControl_directionBtn1.zy");
		images[6] = Tools.CreateImageL("playerControl_zd.zy");
		images[7] = Tools.CreateImageL("playerControl_dian.zy");
		images[8] = Tools.CreateImageL("playerControl_huxi.zy");
		images[9] = Tools.CreateImageL("playerControl_hxtiao.zy");
		images[10] = Tools.CreateImageL("jujing2.zy");
		images[11] = Tools.CreateImageL("jujing3.zy");
		images[12] = Tools.CreateImageL("jujing4.zy");
		images[13] = Tools.CreateImageL("jujing5.zy");
		// These three timers live until destory; the shake and cooldown timers are made per shot
		// in ACTION_DOWN.
		timer_shotCDAlpha = new Timer();
		timer_ready = new Timer();
		timer_breath = new Timer();
	}
	/**
	 * True only between a shot in ACTION_DOWN and the next update call.
	 */
	public boolean getShotState(){
		return isShot;
	}
	/**震动**/
	public void shake(){
		// Each 30 ms tick advances shakeTime by one (shake_fi resets at once) and nudges the
		// offsets that paint adds to every item. The first run plays steps 1-6 and parks at 7. The
		// next run plays 8-13 and resets to 0, so shots alternate between two patterns. Both
		// patterns end at (0, 0); for steps 1-6, x goes 16, -8, 8, -4, 4, 0 and y goes 0, -12, 4,
		// -8, 0, 0.
		TimerTask task = new TimerTask() {
			public void run() {
				if(shake){
					shake_fi++;
					if(shake_fi>=1){
						shake_fi = 0;
						shakeTime++;
					}
					switch (shakeTime) {
					case 1:
						shake_X += 16;
						break;
					case 2:
						shake_X -= 24;
						shake_Y -= 12;
						break;
					case 3:
						// Unless the shot hit an NPC, an effect spawns at screen centre (400, 240)
						// with the drop sound; step 10 repeats this for the second pattern.
						if(!GameScreen.gs.isHitNpc){
							FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, false);//子弹落地
						}
						SoundPlayer.playSound(R.raw.drop);
						shake_X += 16;
						shake_Y += 16;
						break;
					case 4:
						shake_X -= 12;
						shake_Y -= 12;
						break;
					case 5:
						shake_X += 8;
						shake_Y += 8;
						break;
					case 6:
						shake_X -= 4;
						break;
					case 7:
						shake_X = 0;
						shake_Y = 0;
						break;
					case 8:
						shake_Y += 8;
						break;
					case 9:
						shake_X -= 8;
						shake_Y -= 12;
						break;
					case 10:
						if(!GameScreen.gs.isHitNpc){
							FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, false);//子弹落地
						}
						SoundPlayer.playSound(R.raw.drop);
						shake_X += 12;
						shake_Y += 8;
						break;
					case 11:
						shake_X -= 8;
						shake_Y -= 8;
						break;
					case 12:
						shake_X += 4;
						shake_Y += 8;
						break;
					case 13:
						shake_Y -= 4;
						break;
					}
					// Steps 6 and 13 end a pattern by cancelling the timer from inside its own
					// task. Six 30 ms ticks are far shorter than the 1000 ms cooldown, so a
					// pattern has ended well before another shot can start one.
					if(shakeTime==6){
						shakeTime = 7;
						shake = false;
						timer_shake.cancel();
						timer_shake = null;
					}
					if(shakeTime==13){
						shakeTime = 0;
						shake = false;
						timer_shake.cancel();
						timer_shake = null;
					}
				}
			}
		};
		timer_shake.schedule(task, 0, 30);
	}
	/**子弹透明度**/
	public void shotAlphaCD(){
		// Every 10 ms during the cooldown, while the weapon has rounds, the fire button's alpha
		// rises by one. From 135 that is about 100 steps in 1000 ms, ending near 235; the next
		// shot sets it back to 135.
		TimerTask task = new TimerTask() {
			public void run() {
				if(!isCanShot)
					if(bullet[mWeaponID]>0)
						alpha++;
			}
		};
		timer_shotCDAlpha.schedule(task, 10,10);
	}
	/**射击间隔**/
	public void shotTimeCD(){
		TimerTask task = new TimerTask() {
			public void run() {
				// Firing is allowed only once this timer is gone, so a shot's new timer is
				// never the one cancelled here.
				timer_shotCD.cancel();
				timer_shotCD = null;
				isCanShot = true;
			}
		};
		// Cooldown length: a single run 1000 ms after the shot.
		timer_shotCD.schedule(task, 1000);
	}
	/**准备进行延迟**/
	public void isReady(){
		// Ticks every 15 ms while isReady is true; after 10 ticks (about 150 ms) it resets
		// readyTime and ends the intro, so paint's intro branch only sees readyTime 0-9.
		TimerTask task = new TimerTask() {
			public void run() {
				if(isReady){
					readyTime++;
					if(readyTime==10){
						readyTime = 0;
						isReady = false;
					}
				}
			}
		};
		timer_ready.schedule(task, 0,15);
	}
	/**呼吸动画**/
	float breathe_fi;
	public void breathe(){
		// Every 30 ms after the intro, outside a hold, breatheCD counts down to 0 and breatheTime
		// drops by one per tick to 0. During a hold, breatheTime rises every second tick (60 ms),
		// and the hold ends itself past 117. A full hold from 0 lasts about 118 × 60 ms ≈ 7 s;
		// refilling from 117 takes about 3.5 s.
		TimerTask task = new TimerTask() {
			public void run() {
				if(!isReady){
					if(!breathe){
						breatheCD--;
						if(breatheCD<=0){
							breatheCD = 0;
						}
						breathe_fi++;
						if(breathe_fi>=1){
							breathe_fi = 0;
							breatheTime--;
							if(breatheTime<0){
								breatheTime = 0;
							}
						}
					}
					if(breathe){
						breathe_fi++;
						if(breathe_fi>=2){
							breathe_fi = 0;
							breatheTime++;
							// 117 is the cap because paint crops the 134-row bar from the top by
							// breatheTime, leaving 17 rows at the end of a hold.
							if(breatheTime>117){
								breathe = false;
								breatheTime = 117;
								alpha2 = 255;
							}
						}
					}
				}
			}
		};
		timer_breath.schedule(task,0,30);
	}
	public void update(){
		if(!isReady){
			if(isShot){
				isShot = false;
			}
			// Rounds left in the current group of five, with a full group shown as 5 rather than
			// 0. Example: 17 rounds give 2, 19 give 4, 20 give 5.
			zdNum = bullet[mWeaponID]%5;
			if(zdNum==0){
				zdNum = 5;
			}
		}
	}
	/**
	 * After the intro, values[0] is clamped to 2.5-8.5 and centred on 5.5, and values[1] is
	 * clamped to -3..3. Both are scaled by 5, or by 2 during a breath hold, so a hold slows the
	 * drift.
	 */
	public void onSensorChanged(SensorEvent event){
		//重力感应控制
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		if(!isReady){
			if(x>8.5f){
				x = 8.5f;
			}
			if(x<2.5f){
				x = 2.5f;
			}
			if(breathe){
				// Example: values[0] = 7 moves worldY by 1.5 × 5 = 7.5 per event, or 3 during a
				// hold; the clamp caps each event at ±15.
				GameScreen.gs.setWorldY(GameScreen.gs.getWorldY()+(x-5.5f)*2);
			}
			else{
				GameScreen.gs.setWorldY(GameScreen.gs.getWorldY()+(x-5.5f)*5);
			}
			if(y<-3){
				y = -3;}
			if(y>3){
				y = 3;}
			if(breathe){
				GameScreen.gs.setWorldX(GameScreen.gs.getWorldX()+y*2);
			}else{
				GameScreen.gs.setWorldX(GameScreen.gs.getWorldX()+y*5);
			}
		}
	}
	/**
	 * Recycles the bitmaps and cancels the three timers from initialize; the per-shot timers
	 * cancel themselves. Call only after initialize, and do not paint afterwards, since images
	 * becomes null.
	 */
	public void destory(){
		for(int i =0;i<images.length;i++){
			if(images[i]!=null){
				images[i].recycle();
				images[i] = null;
			}
		}
		Log.v("zy", "PlayerControl destory");
		images = null;
		timer_shotCDAlpha.cancel();
		timer_shotCDAlpha = null;
		timer_breath.cancel();
		timer_breath = null;
		timer_ready.cancel();
		timer_ready = null;
	}
	/** 画图 **/
	public void paint(Canvas canvas, Paint paint) {
		// Intro branch: controls slide in by 16 px per readyTime step. Example: the fire button's
		// x is 632 + 160 − 16 × readyTime, which is 792 at step 0 and 648 at step 9, before the
		// play branch draws it at 632.
		if(isReady){
			// Scope by weapon ID: 0 and 5 use image 0, 1 uses 13, 2 and 8 use 10, 3 and 6 use 11,
			// and 4, 7 and 9 use 12. Any other ID draws no scope.
			switch (GameData.getInstance().getWeaponID()) {
			case 0:
				canvas.drawBitmap(images[0], 0+shake_X, 0+shake_Y, paint);
				break;
			case 1:
				canvas.drawBitmap(images[13], 0+shake_X, 0+shake_Y, paint);
				break;
			case 2:
				canvas.drawBitmap(images[10], 0+shake_X, 0+shake_Y, paint);
				break;
			case 3:
				canvas.drawBitmap(images[11], 0+shake_X, 0+shake_Y, paint);
				break;
			case 4:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			case 5:
				canvas.drawBitmap(images[0], 0+shake_X, 0+shake_Y, paint);
				break;
			case 6:
				canvas.drawBitmap(images[11], 0+shake_X, 0+shake_Y, paint);
				break;
			case 7:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			case 8:
				canvas.drawBitmap(images[10], 0+shake_X, 0+shake_Y, paint);
				break;
			case 9:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			}
			if(GameData.getInstance().getGravitySensor()){
				// The left breath button turns a quarter turn per step as it slides in; readyTime
				// 0-3 give 0, 90, 180 and 270 degrees.
				int f = (readyTime*90)%360;
				if(f==360){f=0;}
				Tools.DrawImage(canvas, images[3], 0+shake_X-160+(readyTime*16), 312+shake_Y+160-(readyTime*16), 0, 0, images[3].getWidth(), images[3].getHeight(), 1, 1, f, true, paint);
				Tools.DrawImage(canvas, images[2],23+shake_X-160+(readyTime*16), 335+shake_Y+160-(readyTime*16), 0, 0, images[2].getWidth(), images[2].getHeight(), 1, 1, f, true, paint);
				canvas.drawBitmap(images[8], 48+shake_X-160+(readyTime*16), 360+shake_Y+160-(readyTime*16), paint);
				canvas.drawBitmap(images[3], 632+shake_X+160-(readyTime*16), 312+shake_Y+160-(readyTime*16), paint);//右键
				canvas.drawBitmap(images[2], 655+shake_X+160-(readyTime*16), 335+shake_Y+160-(readyTime*16), paint);
				canvas.drawBitmap(images[1], 680+shake_X+160-(readyTime*16), 359+shake_Y+160-(readyTime*16), paint);
			}else{
				// Without the sensor, for steps 0-5 only the knob moves, from (0, 480) to (80,
				// 360) at 16 px right and 24 px up per step, plus the knob offset.
				if(readyTime<=5){
					canvas.drawBitmap(images[7], 81+shake_X+point_x-81+(readyTime*16),358+shake_Y+point_y+122-(readyTime*24), paint);
				}else{
					// For steps 6-9 (ff 1-4), the eight pad arrows close in 8 px per step from 40
					// px outside their final spots, rotated 0, 90, 180 and 270 degrees.
					int ff = readyTime-5;
					Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+420-40+(ff*8), 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 0, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+50+40-(ff*8),0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 90, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+324+40-(ff*8), 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 180, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+145-40+(ff*8),0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 270, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+430-40+(ff*8), 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 0, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+26+40-(ff*8),0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 90, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+299+40-(ff*8), 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 180, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+155-40+(ff*8),0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 270, false, paint);
					canvas.drawBitmap(images[7],81+point_x+shake_X, 358+point_y+shake_Y, paint);
				}
				canvas.drawBitmap(images[3], 632+shake_X+160-(readyTime*16), 312+shake_Y+160-(readyTime*16), paint);//右键
				canvas.drawBitmap(images[2], 655+shake_X+160-(readyTime*16), 335+shake_Y+160-(readyTime*16), paint);
				canvas.drawBitmap(images[1], 680+shake_X+160-(readyTime*16), 359+shake_Y+160-(readyTime*16), paint);
			}
		}else{
			// Black bands 100 px wide around the 800 × 480 area cover the edges that the shake
			// offset would otherwise uncover.
			paint.setColor(Color.BLACK);
			canvas.drawRect(-100+shake_X, -100+shake_Y, 0+shake_X, 480+100+shake_Y, paint);
			canvas.drawRect(-100+shake_X, -100+shake_Y, 800+100+shake_X, 0+shake_Y, paint);
			canvas.drawRect(-100+shake_X, 480+shake_Y, 800+100+shake_X, 480+100+shake_Y, paint);
			canvas.drawRect(800+shake_X, -100+shake_Y, 800+100+shake_X, 480+100+shake_Y, paint);
			switch (GameData.getInstance().getWeaponID()) {
			case 0:
				canvas.drawBitmap(images[0], 0+shake_X, 0+shake_Y, paint);
				break;
			case 1:
				canvas.drawBitmap(images[13], 0+shake_X, 0+shake_Y, paint);
				break;
			case 2:
				canvas.drawBitmap(images[10], 0+shake_X, 0+shake_Y, paint);
				break;
			case 3:
				canvas.drawBitmap(images[11], 0+shake_X, 0+shake_Y, paint);
				break;
			case 4:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			case 5:
				canvas.drawBitmap(images[0], 0+shake_X, 0+shake_Y, paint);
				break;
			case 6:
				canvas.drawBitmap(images[11], 0+shake_X, 0+shake_Y, paint);
				break;
			case 7:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			case 8:
				canvas.drawBitmap(images[10], 0+shake_X, 0+shake_Y, paint);
				break;
			case 9:
				canvas.drawBitmap(images[12], 0+shake_X, 0+shake_Y, paint);
				break;
			}
			if(GameData.getInstance().getGravitySensor()){
				// During a hold, the breath button and bar use alpha2, which is 155 while the pad
				// is pressed. Both bar rects start breatheTime rows lower, so the bar shrinks from
				// the top.
				if(breathe){
					paint.setAlpha(alpha2);
					Tools.DrawImage(canvas, images[3], 0+shake_X, 312+shake_Y, 0, 0, images[3].getWidth(), images[3].getHeight(), 1, 1, 0, true, paint);
					Tools.DrawImage(canvas, images[2],23+shake_X, 335+shake_Y, 0, 0, images[2].getWidth(), images[2].getHeight(), 1, 1, 0, true, paint);
					canvas.drawBitmap(images[8], 48+shake_X, 360+shake_Y, paint);
					canvas.drawBitmap(images[9], new Rect(0,breatheTime,53,134), new Rect(110+shake_X, 328+shake_Y+breatheTime, 163+shake_X, 462+shake_Y), paint);
					paint.setAlpha(255);
				}else{
					Tools.DrawImage(canvas, images[3], 0+shake_X, 312+shake_Y, 0, 0, images[3].getWidth(), images[3].getHeight(), 1, 1, 0, true, paint);
					Tools.DrawImage(canvas, images[2],23+shake_X, 335+shake_Y, 0, 0, images[2].getWidth(), images[2].getHeight(), 1, 1, 0, true, paint);
					canvas.drawBitmap(images[8], 48+shake_X, 360+shake_Y, paint);
					canvas.drawBitmap(images[9], new Rect(0,breatheTime,53,134), new Rect(110+shake_X, 328+shake_Y+breatheTime, 163+shake_X, 462+shake_Y), paint);
				}
			}else{
				// Without the sensor, the pad arrows are drawn, with the knob at (81, 358) plus
				// point_x and point_y.
				Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+420, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 0, false, paint);
				Tools.DrawImage(canvas, images[4],0+shake_X+50,0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 90, false, paint);
				Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+324, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 180, false, paint);
				Tools.DrawImage(canvas, images[4],0+shake_X+145,0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 270, false, paint);
				Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+430, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 0, false, paint);
				Tools.DrawImage(canvas, images[5],0+shake_X+26,0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 90, false, paint);
				Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+299, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 180, false, paint);
				Tools.DrawImage(canvas, images[5],0+shake_X+155,0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 270, false, paint);
				canvas.drawBitmap(images[7],81+point_x+shake_X, 358+point_y+shake_Y, paint);
			}
			// The fire button is fully opaque when a shot is allowed, and drawn at the rising
			// cooldown alpha otherwise.
			if(isCanShot){
				canvas.drawBitmap(images[3], 632+shake_X, 312+shake_Y, paint);
				canvas.drawBitmap(images[2], 655+shake_X, 335+shake_Y, paint);
				canvas.drawBitmap(images[1], 680+shake_X, 359+shake_Y, paint);
			}else{
				paint.setAlpha(alpha);
				canvas.drawBitmap(images[1], 680+shake_X, 359+shake_Y, paint);
				canvas.drawBitmap(images[3], 632+shake_X, 312+shake_Y, paint);
				canvas.drawBitmap(images[2], 655+shake_X, 335+shake_Y, paint);
				paint.setAlpha(255);
			}
			// The first magazine icon is drawn at 1.2 scale; the rest are drawn 0.8 wide, each
			// stepping 4 px right and 20 px down.
			for(int i =0;i<zdNum;i++){
				if(i==0){
					Tools.DrawImage(canvas, images[6], 583+shake_X, i*20+360+shake_Y, 0, 0, images[6].getWidth(), images[6].getHeight(), 1.2f, 1.2f, 0, false, paint);
				}else{
					Tools.DrawImage(canvas, images[6], (i*4)+595+shake_X, i*20+365+shake_Y, 0, 0, images[6].getWidth(), images[6].getHeight(), 0.8f, 1f, 0, false, paint);
				}
			}
			//新手提示
			if(!GameScreen.gs.pointStep[2]){
				// Step 1 darkens the fire button and redraws the full pad, so the pad shows even
				// when the gravity controls are active.
				if(GameScreen.gs.pStep==1){
					paint.setColor(Color.BLACK);
					paint.setAlpha(155);
					canvas.drawRect(632, 312, 800, 480, paint);
					paint.setAlpha(255);
					Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+420, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 0, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+50,0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 90, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+92,0+shake_Y+324, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 180, false, paint);
					Tools.DrawImage(canvas, images[4],0+shake_X+145,0+shake_Y+366, 0, 0, images[4].getWidth(), images[4].getHeight(), 1, 1, 270, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+430, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 0, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+26,0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 90, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+80,0+shake_Y+299, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 180, false, paint);
					Tools.DrawImage(canvas, images[5],0+shake_X+155,0+shake_Y+355, 0, 0, images[5].getWidth(), images[5].getHeight(), 1, 1, 270, false, paint);
					canvas.drawBitmap(images[7],81+point_x+shake_X, 358+point_y+shake_Y, paint);
				}
				// Steps 2 and 3 darken the pad area and redraw the fire button, the target of the
				// taps ACTION_DOWN waits for.
				if(GameScreen.gs.pStep==2){
					paint.setColor(Color.BLACK);
					paint.setAlpha(155);
					canvas.drawRect(0, 280, 205, 480, paint);
					paint.setAlpha(255);
					canvas.drawBitmap(images[3], 632+shake_X, 312+shake_Y, paint);
					canvas.drawBitmap(images[2], 655+shake_X, 335+shake_Y, paint);
					canvas.drawBitmap(images[1], 680+shake_X, 359+shake_Y, paint);
				}
				if(GameScreen.gs.pStep==3){
					paint.setColor(Color.BLACK);
					paint.setAlpha(155);
					canvas.drawRect(0, 280, 205, 480, paint);
					paint.setAlpha(255);
					canvas.drawBitmap(images[3], 632+shake_X, 312+shake_Y, paint);
					canvas.drawBitmap(images[2], 655+shake_X, 335+shake_Y, paint);
					canvas.drawBitmap(images[1], 680+shake_X, 359+shake_Y, paint);
				}
			}
		}
	}

}
