/*
 * Shows a loading and transition screen before switching the app to another screen, and for the
 * game screen it also offers a recommended weapon and armor for purchase. The constructor rolls
 * the random content and starts a 20 ms timer (InZ); at tick 5 that timer frees other screens'
 * resources, loads this screen's bitmaps when needed and starts a thread whose run() initializes
 * the target screen. run() then starts a second 20 ms timer (Loading) that keeps advancing the
 * shared time counter and drives the entry or PK animation until ready is set. update() then takes
 * two calls: the first sets clear so paint stops drawing, and the second recycles the bitmaps and
 * switches to the target screen.
 */
package com.beltenex.snipe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEvent;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.Screen.Screen;
import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;

/**
 * Implements Screen so MainView can drive it, and implements Runnable so the target screen's
 * initialize() runs off the timer thread.
 */
public class Loader implements Screen, Runnable {

	/**
	 * The screen being loaded; its getID() decides whether purchase UI and animations are shown
	 * and which other screens get their resources freed.
	 */
	private Screen tempScreen;
	Thread thread = null;
	/**
	 * True only between initialize() and destory(); touch handling reads images[8] sizes, so it is
	 * ignored until this is set.
	 */
	boolean alreadyInitialize;
	boolean ready;			//是否可以进入游戏的标志
	public boolean loading; //是否结束读取的标志
	boolean clear;			//是否可以切换屏幕的标志
	boolean pause;			//暂停运行的标志
	/**
	 * Shared by both timers and advanced once per 20 ms tick; paint and the touch handlers use its
	 * value to tell which phase is active.
	 */
	int time;				//计时器
	Timer timer;			//刷新时间器
	Timer timer_in;			//游戏进场定时器
	/**
	 * Filled by initialize() only when the target is the game screen; the other screens never load
	 * these bitmaps.
	 */
	Bitmap[] images;
	int zd_fream;			//进场动画帧
	String npcWeapon;		//NPC随机武器显示
	String npcName;			//NPC随机名字显示
	int posX;				//点击进入的时候起始位置
	float angle;			//P动画360度旋转的角度
	int move_left;			//PK界面左边PK背景的移动距离
	int move_right;			//PK界面右边PK背景的移动距离
	boolean pkHit;			//P暴击动画标志
	float scale_pk;			//P暴击动画缩放比例
	/**
	 * Player rank shown in the PK panel, kept in GameData so later loads reuse the same number.
	 */
	int noun_pk;
	/**
	 * NPC rank, derived from noun_pk so it is always equal to or slightly below it.
	 */
	int noun_num;
	/**
	 * Either a weapon ID from 1 to 9 or 100 for the rich bag; it picks both the image in
	 * initialize() and the branch taken in ACTION_UP.
	 */
	int tuijianWeapon;
	int tips_num;
	/**
	 * Paint alpha per button: index 0 for the weapon button, index 1 for the armor button.
	 */
	int[] alpha;
	
	String[] tips = { "小提示：拥有一把好武器是通关的保证", 
					  "小提示：携带足够的医疗包是保命的关键",
					  "小提示：要经常记得维修武器哦",
					  "小提示：装备护甲可以抵挡敌人的伤害",
					  "小提示：危机时躲到墙下可以恢复生命",
					  "小提示：爆头可以对敌人造成5倍伤害",
					  "小提示：成为VIP可以获得更多的游戏时间",
					  "小提示：击中人质游戏将会失败",
					  "小提示：游戏时间为0时，游戏失败",
					  "小提示：每天可以获得免费抽奖的机会",
					  "小提示：成为VIP可以获得更多的过关奖励"
					};

	public Loader(Screen tempScreen) {
		this.tempScreen = tempScreen;
		loading = true;
		ready = false;
		time = 0;
		clear = false;
		zd_fream = 0;
		pkHit = false;
		posX = 0;
		angle = 0;
		move_left = 0;
		move_right = 0;
		scale_pk = 10;
		tuijianWeapon = -1; //设置初始值
		
		// Trace of the roll below: with equipped ID 5 and randomNum 60 the recommendation is 6;
		// with ID 8 and randomNum 60 it becomes 9 and is reset to 1; with ID 0 it is always 2 in
		// that band.
		int id = GameData.getInstance().getWeaponID(); //得到用户当前所装备的武器ID
		//设置推荐的武器
		if(id == 1){//当用户所装备的武器ID为1时，推荐的武器ID也为1
			tuijianWeapon = 1;
		}else{
			// Math.random() is below 1, so randomNum runs from 0 to 99 and exactly one of the
			// three bands below matches.
			int randomNum = (int)(Math.random() * 100);//生成随机数
			
			if(randomNum <= 40){//约40%的概率推荐最牛
				tuijianWeapon = 1;
			}
			
			if(randomNum > 40 && randomNum < 80){//约40%的概率推荐下一个提升的武器,ID>8时，推荐最牛
				tuijianWeapon = id + 1;
				if(tuijianWeapon >= 9){
					tuijianWeapon = 1;
				}
				if(id == 0){//当用户所装备的武器ID为0的时候，推荐ID为2的武器
					tuijianWeapon = 2;
				}
			}
			
			if(randomNum >= 80){//20%的概率推荐土豪礼包
				tuijianWeapon = 100;//设置为100表示是土豪礼包
				if(GameData.getInstance().getIsBuyRichBag()){//如果购买了土豪礼包
					tuijianWeapon = 1;//推荐最牛
				}
			}
		}
		
		//设置游戏提示
		tips_num = 0;
		// The product truncates to 0 through 10 for the eleven tips, and the next check keeps the
		// index in range.
		tips_num = (int)(Math.random() * tips.length);
		if(tips_num == tips.length)tips_num = tips.length-1;
		
		alreadyInitialize = false;
		alpha = new int[5];
		for(int i=0;i<alpha.length;i++){
			alpha[i] = 255;
		}
		timer = new Timer();
		timer_in = new Timer();
		// The requested name length is 4, 5 or 6, since the random term lies in [4, 7) before
		// truncation.
		npcName = Tools.randomString( (int)(Math.random() * 3 + 4));
		pause = false;
		
		// Picks an index from 0 to 4; the chained conditional maps each index to one NPC weapon
		// name, and GameData keeps that name for other screens.
		int npcWeaponIndex = (int)(Math.random() * 5);
		npcWeapon = (npcWeaponIndex == 4 ? "大炮-红龙" : (npcWeaponIndex == 3 ? "幻影-绝杀" : (npcWeaponIndex == 2 ? "大炮-屠戮" : (npcWeaponIndex == 1 ? "AWM-战神" : (npcWeaponIndex == 0 ? "蓝魔" : "蓝魔")))));
		GameData.getInstance().npcWeaponName = npcWeapon;
		
		// A rank of 0 means none is stored yet, so one is rolled from the completion score: up to
		// 100 gives 50000 to 59999, up to 1000 gives 5000 to 5999, up to 5000 gives 4000 to 4999,
		// up to 10000 gives 2000 to 2999, and above that 1000 to 1999.
		if(GameData.getInstance().getCompleteNoun() == 0){
			if(GameData.getInstance().getCompleteScore() <= 100){
				noun_pk = (int)(Math.random()*10000 + 50000);
			}if(GameData.getInstance().getCompleteScore() <= 1000 && GameData.getInstance().getCompleteScore() > 100){
				noun_pk = (int)(Math.random()*1000 + 5000);
			}if(GameData.getInstance().getCompleteScore() > 1000 && GameData.getInstance().getCompleteScore() <= 5000){
				noun_pk = (int)(Math.random()*1000 + 4000);
			}if(GameData.getInstance().getCompleteScore() > 5000 && GameData.getInstance().getCompleteScore() <= 10000){
				noun_pk = (int)(Math.random()*1000 + 2000);
			}if(GameData.getInstance().getCompleteScore() > 10000){
				noun_pk = (int)(Math.random()*1000 + 1000);
			}
		}else{
			noun_pk = GameData.getInstance().getCompleteNoun();
		}
		// Saving the rank makes it nonzero, so the next Loader takes the else branch and shows the
		// same rank.
		GameData.getInstance().setCompleteNoun(noun_pk);
		
		// Example: with noun_pk 4321 the NPC rank lands between 3822 and 4321.
		noun_num = noun_pk - (int)(Math.random()*500);

		//启动进场的计时器
		InZ();
	}

	@Override
	public void ACTION_DOWN(float x, float y) {
		// Ignores presses while a dialog is up (the title is not hidden), once the switch has
		// begun, or before the bitmaps exist.
		if(MainView.v.gTitle.isHide && !clear && alreadyInitialize){
			if(GameData.getInstance().getWeaponID() != 1){
				// A pressed button dims to alpha 155, and ACTION_UP puts it back to 255.
				if(x>260 && x<260+images[8].getWidth() && y>238 && y<238+images[8].getHeight()){
					alpha[0] = 155;
				}
				
				if(x>580 && x<580+images[8].getWidth() && y>238 && y<238+images[8].getHeight()){
					alpha[1] = 155;
				}
			}
		}
	}

	@Override
	public void ACTION_MOVE(float x, float y, float x2, float y2) {}
	
	public void ACTION_MOVE(float x, float y){}

	@Override
	public void ACTION_UP(float x, float y) {
		if(MainView.v.gTitle.isHide){
			if(!clear && alreadyInitialize){
				//点击进入游戏按钮
				if(GameData.getInstance().getMode() != GameScreen.COMPETITIVEMODE && time > 50 && tempScreen.getID() == GameData.GameScreemID && x>283 && x<303+images[1].getWidth() && y>370 && y<390+images[1].getHeight()){
					ready = true;
					if(GameData.getInstance().getIsSoundOpen()){
						SoundPlayer.playSound(R.raw.loading_start);//确定按钮音乐
					}
				}
				
				//点击推荐武器
				if(GameData.getInstance().getWeaponID() != 1){
					if(x>260 && x<260+images[8].getWidth() && y>238 && y<238+images[8].getHeight()){
						// Ordinary weapon: if it is already equipped, nothing happens; if it is
						// owned, it is only equipped; otherwise it is bought.
						if(tuijianWeapon != 100){//购买普通武器
							//当前用户所装备的武器ID == 推荐武器的ID
							if(GameData.getInstance().getWeaponID() == tuijianWeapon){
								//在武器商店中不让再买,只用让按钮不可用就可以了
								return;
							}
							//已拥有推荐武器
							if(GameData.getInstance().getmOwnWeapon()[tuijianWeapon] == 1){
								//装备
								GameData.getInstance().setWeaponID(tuijianWeapon);
								return;
							}
							
							// Index 3 of the weapon data is the price, which paint also shows, and
							// index 2 is the maximum wear written on purchase.
							float[] data = PropsData.getInstance().getWeaponData(tuijianWeapon);
							int weaponPrice = (int) data[3];
							
							int[] mOwnWeapon = GameData.getInstance().getmOwnWeapon();//拥有的武器
							int[] weaponLoss = GameData.getInstance().getmweaponLoss();//武器的损耗
							int[] amuntiton = GameData.getInstance().getAmuntiton();//弹药包的个数
							String mGold = GameData.getInstance().getmGold();
							// The gold balance is stored as a string and parsed here; the new
							// balance is written back as a string.
							int temp = Integer.parseInt(mGold);
							
							if (temp >= weaponPrice) {
								if (mOwnWeapon[tuijianWeapon] == 0) {//如果还没有购买过推荐武器
									//减少金币的价格
									GameData.getInstance().setmGlod(String.valueOf(temp - weaponPrice));
									
									//把购买的武器存入相应的表中
									mOwnWeapon[tuijianWeapon] = 1;//设置武器以已经购买
									weaponLoss[tuijianWeapon] = (int)data[2];//设置当前购买武器的最大损耗
									amuntiton[tuijianWeapon] = 20;//设置当前武器的子弹个数
									
									//把最后结果保存起来
									GameData.getInstance().setmOwnWeapon(mOwnWeapon);
									GameData.getInstance().setmweaponLoss(weaponLoss);
									GameData.getInstance().setAmunition(amuntiton);
									
									//当购买普通武器后，把当前所装备的武器高亮显示
									GameData.getInstance().setWeaponID(tuijianWeapon);
									
								}else{//已经拥有该武器的时候
									//减少金币的价格
									GameData.getInstance().setmGlod(String.valueOf(temp - weaponPrice));
									
									//把购买的武器存入相应的表中
									weaponLoss[tuijianWeapon] = (int)data[2];//设置当前购买武器的最大损耗
									amuntiton[tuijianWeapon] = amuntiton[tuijianWeapon] + 20;//设置当前武器的子弹个数
									
									//把最后结果保存起来
									GameData.getInstance().setmOwnWeapon(mOwnWeapon);
									GameData.getInstance().setmweaponLoss(weaponLoss);
									GameData.getInstance().setAmunition(amuntiton);
									
									//当购买普通武器后，把当前所装备的武器高亮显示
									GameData.getInstance().setWeaponID(tuijianWeapon);
								}
							}else{//如果用户的钱不够
								MainView.v.gTitle.whichTitle(0);
								MainView.v.gTitle.setIsShow();
								MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
								// Setting pause freezes both timers while the dialog is shown;
								// update() clears it once the title is hidden again.
								pause = true;
							}
						}else{//购买土豪礼包
							// The rich bag opens a purchase dialog (title 2) instead of spending
							// gold here, and only if it has not been bought yet.
							if(!GameData.getInstance().getIsBuyRichBag()){//如果没有购买土豪礼包，则可以购买
								MainView.v.gTitle.whichTitle(2);
								MainView.v.gTitle.setIsShow();
								pause = true;
								MobclickAgent.onEvent(Main.context, "TakeOut_TuHao");
							}
						}
					}
				}
				
				//点击推荐护甲
				if(GameData.getInstance().getArmorID() != 3){
					if(x>580 && x<580+images[8].getWidth() && y>238 && y<238+images[8].getHeight()){
						//当前用户所装备的护甲ID == 推荐护甲的ID
						if(GameData.getInstance().getArmorID() == 3){
							//在护甲商店中不让再买,只用让按钮不可用就可以了
							return;
						}
						
						// The armor slot always offers armor ID 3 at the fixed price that paint
						// draws as text; its maximum wear comes from index 1 of that armor's data.
						int  mprice = 10000; //推荐护甲的价钱,所有推荐护甲都价值10000
						int[] mOwnArmor = GameData.getInstance().getmOwnArmor();//拥有的护甲表
						int[] armorLoss = GameData.getInstance().getmarmorLoss();//当前护甲的损耗
						float[] data = PropsData.getInstance().getArmorData(3);//护甲数据
						String mGold = GameData.getInstance().getmGold();
						int temp = Integer.parseInt(mGold);
						
						//当前用户所拥有的钱 >= 护甲的价格
						if(temp >= mprice){
									
							// On the first purchase the armor is marked owned and gold is
							// deducted; when it is already owned only its wear is restored and no
							// gold is spent.
							if(mOwnArmor[3] == 0){//如果还没有购买过护甲
								
								//减少金币的价格
								temp = temp - mprice;
								GameData.getInstance().setmGlod(String.valueOf(temp));
								
								//把购买的护甲存入相应的表中
								mOwnArmor[3] = 1;//设置护甲已经购买
								armorLoss[3] = (int)data[1];//设置当前购买护甲的最大损耗
								
								//把最后结果保存起来
								GameData.getInstance().setmOwnArmor(mOwnArmor);
								GameData.getInstance().setArmorID(3);
								GameData.getInstance().setmarmorLoss(armorLoss);
								
							}else{//已经拥有护甲的时候，损耗恢复为最大值
								//把购买的护甲存入相应的表中
								armorLoss[3] = (int)data[1];//设置当前购买护甲的最大损耗
								
								//把最后结果保存起来
								GameData.getInstance().setmOwnArmor(mOwnArmor);
								GameData.getInstance().setArmorID(3);//当购买护甲后，把当前所装备的护甲高亮显示
								GameData.getInstance().setmarmorLoss(armorLoss);//设置当前护甲的最大损耗
							}
						}else{//如果用户的钱不够
							
							MainView.v.gTitle.whichTitle(0);
							MainView.v.gTitle.setIsShow();
							// Unlike the weapon branch, pause is not set here, so the timers keep
							// running behind the dialog.
							MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
						}
					}
				}
			}
			
			//把两个推荐按钮透明化的值变为255
			for(int i=0;i<alpha.length;i++){
				alpha[i] = 255;
			}
		}
	}

	/**
	 * 计时器，计数到5时释放其他界面的资源并开始读取
	 */
	public void InZ(){
		// Runs every 20 ms until tick 5 and then cancels itself, so the cleanup and load start
		// below happen only once.
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				if(!MainView.v.pause && !pause){
					time++;
					if(time == 5){
						//切换到进入游戏界面时，应释放出正在所使用的资源
						if(GameScreen.gs != null && tempScreen.getID() != GameData.GameScreemID){
							//游戏时的资源释放
							GameScreen.gs.destoryResult();
							GameScreen.gs.destory();
						}
						
						//释放仓库的资源
						if(GameWareHouse.wh != null && tempScreen.getID() != GameData.GamewWareHouseID){
							GameWareHouse.wh.destory();
						}
						
						// Only the game screen needs this screen's bitmaps, since paint draws only
						// for that target.
						if(tempScreen.getID() == GameData.GameScreemID){
							//初始化游戏资源
							initialize();
						}
						
						//启动进场读取的线程
						startLoad();
						
						// The timer is cancelled and dropped after startLoad(), and Loading() then
						// keeps advancing time from 5 on a separate timer.
						timer_in.cancel();
						timer_in = null;
					}
				}
			}
		};
		
		timer_in.schedule(timerTask, 0, 20);
	}
	
	/**
	 * 进入游戏过场
	 */
	public void Loading() {
		// Started from run() after the target screen has initialized, so ready is set only once
		// loading has finished.
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				if(!MainView.v.pause && !pause){
					time++;
					// Other targets skip every animation: from the first tick past 5, time jumps
					// to 50 and ready is set, so update() switches screens right away.
					if(time > 5 && tempScreen.getID() != GameData.GameScreemID){
						time = 50;
						ready = true;
					}
					
					if(tempScreen.getID() == GameData.GameScreemID){
						//进入游戏时的PK动画
						if(GameData.getInstance().getMode() == GameScreen.COMPETITIVEMODE){
							// PK timeline at one tick per 20 ms: the ring spins 5 degrees per
							// tick, the panels slide in during ticks 151 to 184, the PK mark
							// shrinks during 185 to 199, the panels slide back during 350 to 389,
							// the mark grows back from 390, and at 400 the screen is ready.
							angle+=5;
							
							if(time > 150 && time < 185){
								// 34 ticks at 15 pixels would pass 447, so both offsets are
								// clamped there; at 447 the left panel drawn at move_left - 375
								// sits at x 72.
								move_left += 15;
								if(move_left >= 447){
									move_left = 447;
								}
								
								move_right -= 15;
								if(move_right <= -447){
									move_right = -447;
								}
							}
							
							if(time >= 185 && time < 200){
								scale_pk -= 1;
								// Scale falls from 10 to 1 in 9 ticks; pkHit makes the hit sound
								// play once even though the clamp repeats on later ticks.
								if(scale_pk <= 1){
									scale_pk = 1;
									if(!pkHit){
										pkHit = true;
										SoundPlayer.playSound(R.raw.cover_bomb);
									}
								}
							}
							
							if(time >= 350 && time < 390){
								move_left -= 15;
								move_right += 15;
							}
							
							if(time >= 390){
								scale_pk += 2;
								if(scale_pk >= 10){
									scale_pk = 10;
								}
							}
							
							if(time >= 400){
								// time drops back to 0 here so these phases do not run again.
								time = 0;
								ready = true;
								
								if(GameData.getInstance().getIsSoundOpen()){
									SoundPlayer.playSound(R.raw.loading_start);//确定按钮音乐
								}
							}
						}else{//进入游戏时的进场动画
							// The bullet strip loops through four frames and moves 20 pixels per
							// tick; by tick 50 it has moved 900 pixels, after which paint shows
							// the enter button instead.
							if(time > 5){
								zd_fream++;
								if(zd_fream > 3){
									zd_fream =0;
								}
								
								posX += 20;		
							}
						}
					}
				}
			}
		};
		
		timer.schedule(timerTask, 0, 20);
	}

	@Override
	public void destory() {
		// The flag makes repeated calls do nothing; slot 16 is never loaded, which the null check
		// covers.
		if(alreadyInitialize){
			for(int i=0;i<images.length;i++){
				if(images[i] != null){
					images[i].recycle();
					images[i] = null;
				}
			}
			
			images = null;
			alreadyInitialize = false;
		}
	}

	@Override
	public int getID() {
		return 0;
	}

	@Override
	public void initialize() {
		// Sixteen of the seventeen slots are filled; indices are fixed because paint and the touch
		// handlers use them directly.
		images = new Bitmap[17];
		images[0] = Tools.CreateImageL("ui_bg.zy");
		images[1] = Tools.CreateImageL("laod_enter.zy");
		images[2] = Tools.CreateImageL("load_bg.zy");
		images[3] = Tools.CreateImageL("load_tuijian.zy");
		//推荐武器
		switch (tuijianWeapon) {
		case 1: //最牛
			images[4] = Tools.CreateImageL("we_zuiniu.zy");
			break;
		case 2://WA2000
			images[4] = Tools.CreateImageL("we_wa2000.zy");
			break;
		case 3://M700
			images[4] = Tools.CreateImageL("we_m700.zy");
			break;
		case 4://SOCOM16
			images[4] = Tools.CreateImageL("we_socom16.zy");
			break;
		case 5: //DSR-1
			images[4] = Tools.CreateImageL("we_dsr-1.zy");
			break;
		case 6: //柏莱塔-战龙
			images[4] = Tools.CreateImageL("we_baleite-zhanlong.zy");
			break;
		case 7://3倍速
			images[4] = Tools.CreateImageL("we_3niu.zy");
			break;
		case 8://柏莱塔
			images[4] = Tools.CreateImageL("we_baleite.zy");
			break;
		case 9://2倍速
			images[4] = Tools.CreateImageL("we_2niu.zy");
			break;
		case 100://土豪礼包
			images[4] = Tools.CreateImageL("libao_tuhao.zy");
			break;
		default://如果没有推荐最牛
			images[4] = Tools.CreateImageL("we_zuiniu.zy");
			break;
		}
		images[5] = Tools.CreateImageL("ar_zj.zy");
		images[6] = Tools.CreateImageL("eve_q.zy");
		images[7] = Tools.CreateImageL("load_zd.zy");
		images[8] = Tools.CreateImageL("mall_buy.zy");
		images[9] = Tools.CreateImageL("shop_yzb.zy");
		images[10] = Tools.CreateImageL("load_ds.zy");
		images[11] = Tools.CreateImageL("load_wf.zy");
		images[12] = Tools.CreateImageL("load_pk.zy");
		images[13] = Tools.CreateImageL("load_ld.zy");
		images[14] = Tools.CreateImageL("load_zhengzpp.zy");
		images[15] = Tools.CreateImageL("shop_zb.zy");

		alreadyInitialize = true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {}

	@Override
	public void paint(Canvas g, Paint p) {
		if(!clear){
			// Nothing is drawn for screens other than the game screen, or before tick 6 while
			// bitmaps may still be loading.
			if(time > 5 && tempScreen.getID() == GameData.GameScreemID){
				//背景
				g.drawBitmap(images[0], 0, 0, p);
				
				//背景块
				g.drawBitmap(images[2], 85, 100, p);
				
				//推荐武器的标志
				g.drawBitmap(images[3], 339, 50, p);
				
				//推荐武器
				if(tuijianWeapon == 100){//如果是土豪大礼包
					Tools.DrawImage(g, images[4], 180, 140, 0, 0, images[4].getWidth(), images[4].getHeight(), 1.1f, 1.1f, 0, false, p);
				}else{
					if(tuijianWeapon == 1){//如果是最牛
						Tools.DrawImage(g, images[4], 110, 150, 0, 0, images[4].getWidth(), images[4].getHeight(), 0.9f, 1.0f, 0, false, p);
					}else{
						g.drawBitmap(images[4], 110, 150, p);
					}
				}
				
				//护甲
				Tools.DrawImage(g, images[5], 505, 140, 0, 0, images[5].getWidth(), images[5].getHeight(), 1.0f, 0.9f, 0, false,p);
				
				//箭头
				g.drawBitmap(images[6], 470, 240, p);
				
				p.setTextSize(20);
				p.setColor(Color.WHITE);
				if(tuijianWeapon == 100){//如果是土豪大礼包
					if(!GameData.getInstance().getIsBuyRichBag()){//没购买过土豪大礼包可以购买
						//购买按钮
						p.setAlpha(alpha[0]);
						Tools.DrawImage(g, images[8], 260, 238, 0, 0, images[8].getWidth(), images[8].getHeight(), 0.7f, 1.0f, 0, false,p);
						p.setAlpha(255);
					}
				}else{
					//武器价格
					g.drawText("" + (int)PropsData.getInstance().getWeaponData(tuijianWeapon)[3] , 175, 260,  p);
					
					//箭头
					g.drawBitmap(images[6], 140, 240, p);
					
					// The weapon button has three states: equipped (no alpha change), owned but
					// not equipped (equip button), and not owned (buy button).
					if(GameData.getInstance().getWeaponID() == tuijianWeapon){//如果当前武器被装备了
						//已装备按钮
						Tools.DrawImage(g, images[9], 260, 241, 0, 0, images[9].getWidth(), images[9].getHeight(), 1.0f, 1.0f, 0, false, p);
					}else{
						if(GameData.getInstance().getmOwnWeapon()[tuijianWeapon] == 1){//拥有这把武器了，但是没有装备
							//装备按钮
							p.setAlpha(alpha[0]);
							g.drawBitmap(images[15], 270, 238 , p);// 绘制装备按钮
							p.setAlpha(255);
						}else{//没有购买这把武器
							//购买按钮
							p.setAlpha(alpha[0]);
							Tools.DrawImage(g, images[8], 260, 238, 0, 0, images[8].getWidth(), images[8].getHeight(), 0.7f, 1.0f, 0, false,p);
							p.setAlpha(255);
						}
					}
				}
				
				//护甲价格
				g.drawText("10000", 505, 260, p);
					
				if(GameData.getInstance().getArmorID() == 3){//当前护甲已装备
					//已装备按钮
					Tools.DrawImage(g, images[9], 580, 241, 0, 0, images[9].getWidth(), images[9].getHeight(), 1.0f, 1.0f, 0, false, p);
				}else{
					//购买按钮
					p.setAlpha(alpha[1]);
					Tools.DrawImage(g, images[8], 580, 238, 0, 0, images[8].getWidth(), images[8].getHeight(), 0.7f, 1.0f, 0, false,p);
					p.setAlpha(255);
				}
				
				//输出随机提示
				if(GameData.getInstance().getMode() != GameScreen.COMPETITIVEMODE){
					p.setColor(Color.WHITE);
					p.setTextSize(20);
					g.drawText(tips[tips_num], 220, 330, p);
				}
				
				//PK动画
				if(GameData.getInstance().getMode() == GameScreen.COMPETITIVEMODE){
					g.drawBitmap(images[14], 318, 400, p);
					
					//PK的背景
					Tools.DrawImageM(g, images[13], 380, 435, 0, 0, images[13].getWidth(), images[13].getHeight(), 1.0f, 1.0f, angle, p);
					// Both panels start off screen and move in as move_left and move_right reach
					// 447 and -447; the right panel uses the left image's size for its source
					// rectangle.
					Tools.DrawImage(g, images[11], move_left - 375, 295, 0, 0, images[11].getWidth(), images[11].getHeight(), 1.0f, 1.1f, 0, false, p);
					Tools.DrawImage(g, images[10], 800 + move_right, 300, 0, 0, images[11].getWidth(), images[11].getHeight(), 1.0f, 1.1f, 0, false, p);
					if(time >= 185 && time < 394){
						// Subtracting half the scaled size keeps the PK mark centered on (400,
						// 348) while scale_pk moves between 10 and 1.
						Tools.DrawImage(g, images[12], 400 - images[12].getWidth() * 0.5f * scale_pk, 348 - images[12].getHeight() * 0.5f * scale_pk, 0, 0, 113, 120, scale_pk, scale_pk, 0, false, p);
					}
					
					if(time >= 200){
						p.setColor(Color.WHITE);
						p.setTextSize(20);
						
						//输出自己的名字排名武器等
						g.drawText("名字：", 170 + move_left - 447, 330, p);
						g.drawText("" + GameData.getInstance().getmName(), 250 + move_left - 447, 330, p);
						g.drawText("名次：", 185 + move_left - 447, 360, p);
						g.drawText("" + noun_pk, 250 + move_left - 447, 360, p);
						String name = PropsData.getInstance().getWeaponName(GameData.getInstance().getWeaponID());
						g.drawText("武器：", 200 + move_left - 447, 390, p);
						g.drawText("" + name, 280 + move_left - 447, 390, p);
						
						//随机生成npc的名字武器等
						p.setColor(Color.WHITE);
						p.setTextSize(20);
						g.drawText("名字：", 450 + 447 + move_right, 330, p);
						g.drawText("" + npcName, 530 + 447 + move_right, 330, p);
						g.drawText("名次：", 465 + 447 + move_right, 360, p);
						g.drawText("" + noun_num, 545 + 447 + move_right, 360, p);
						g.drawText("武器：", 480 + 447 + move_right, 390, p);
						g.drawText(npcWeapon, 560 + 447 + move_right, 390, p);
					}
				}else{
					//点击进入游戏动画
					if(time <= 50){
						Tools.DrawImageS(g, images[7], posX - 204, 380, zd_fream * 204, 0, 204, 55, 204, 55, p);
					}	
					if(time > 50){
						g.drawBitmap(images[1], 293, 380, p);
					}
				}
			}
		}
	}

	@Override
	public void run() {
		// Order matters: the target screen is initialized before loading is cleared, and update()
		// waits for both ready and a false loading.
		thread = null;
		tempScreen.initialize();
		loading = false;
		
		Loading();//启动PKING动画
		
		if(tempScreen.getID() == GameData.GameScreemID){
			SoundPlayer.playSound(R.raw.snipe);
		}
	}

	public void startLoad() {
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void update() {
		// While a dialog is shown nothing advances; once it is hidden, pause is cleared so the
		// timers resume.
		if(MainView.v.gTitle.isHide){
			if(pause){
				pause = false;
			}
			
			if(ready && !loading){
				//资源清除掉，清除掉这个屏幕
				if(clear){
					destory();
					MainView.v.switchScreen(tempScreen);
					thread = null;
					timer.cancel();
					timer = null;
					
					if(MainView.v.firstEnter){
						MainView.v.firstEnter = false;
					}
				}
				
				//切换屏幕
				if(!clear){
					clear = true;
				}
			}
		}
	}
}
