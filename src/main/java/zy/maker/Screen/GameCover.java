/*
 * Title screen of the game, drawn in a fixed 800x480 coordinate space. A timer task slides the
 * propeller bars and menu buttons in, drops the title and plays a chain of shrinking circle
 * effects, then opens either the main menu (part 1) or the daily sign-in panel (part 6) when
 * today's reward is still unclaimed. The field part selects both the panel paint draws and the hit
 * boxes the touch handlers test: ACTION_DOWN only dims the pressed button through the alpha array
 * and clicks, while ACTION_UP restores every alpha and performs the action. Activation-code and
 * sign-in rewards are written into the GameData singleton. initialize must load the bitmaps before
 * paint or any touch handler runs, and update starts the timer once and, after the start button
 * sets isClose, releases the bitmaps and switches to the warehouse screen behind a Loader.
 */
package zy.maker.Screen;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEvent;
import android.view.View;

import com.beltenex.snipe.R;
import com.beltenex.snipe.Loader;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;
import com.kgzsz.Pay.kgzszPay;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;

public class GameCover implements Screen {
	/**
	 * Returned by getID, so the surrounding view can tell which screen is current.
	 */
	int screenID = GameData.GameCover;
	/**
	 * Counts update calls after isClose is set; the screen switch happens on the third one.
	 */
	int closeTime = 0;
	/**
	 * Panel selector: 0 intro animation, 1 main menu, 2 sensor and music settings, 3 app name,
	 * version and contact text, 4 activation-code entry, 5 notice text, 6 daily sign-in.
	 */
	public int part = 0;
	/**
	 * Filled by initialize with 40 bitmaps in a 44-slot array; slots 12 to 15 and 40 to 43 stay
	 * null, which is why destory checks each entry before recycling it.
	 */
	Bitmap[] images;

	/**
	 * Top-left corners of the seven day slots on the sign-in panel; sginIn draws a claimed mark 60
	 * px right and down from each corner, and 140 px further right for the seventh.
	 */
	int[][] k_wh = {{50,55},{220,55},{390,55},{560,55},{50,180},{220,180},{392,182}};
	/**
	 * Shared by every instance; update starts the animation timer only while this is true.
	 */
	public static boolean isani = true;
	/**
	 * Set by the start button; from then on paint draws nothing, touches are ignored and update
	 * counts closeTime.
	 */
	boolean isClose = false;
	// 圆形粉碎 字的特效
	float[] dkScale = new float[5];

	/**
	 * Read once here and shown on the part 3 panel.
	 */
	String appNameString;
	/**
	 * Guards initialize and destory, so the bitmaps are loaded once and released once per load.
	 */
	boolean alreadyInitialize;

	/**
	 * Vertical bob offset for the sign-in badge in part 1; update moves it between -30 and 0.
	 */
	int sign_title_y;
	/**
	 * Direction of the badge bob; update flips it at each end of the -30..0 range.
	 */
	boolean titleIsUp;
	/**
	 * Badge alpha, moving between 105 and 255 together with the bob.
	 */
	int lapha_title;

	// vip按钮
	boolean btn_vipIsUp;

	/**
	 * Pulse scale of the VIP button, swung between 1.0 and 1.1 by the timer task in steps of
	 * 0.003.
	 */
	float btn_scaleVip;


	/**
	 * Version name shown on the part 3 panel.
	 */
	String banbenhao;

	/**
	 * sginIn sets the first entries true for the days already counted in the current seven-day
	 * cycle.
	 */
	boolean[] hasSignIn;

	/**
	 * Grows from 0 to 1 in update while part is 6; sginIn draws the day slots and buttons only
	 * once it is exactly 1, and closing the panel resets it to 0 so the panel grows again next
	 * time.
	 */
	float scale_singInBg;

	// 动画timer
	int move_top, move_low, move_btn_sz, move_btn_gg, move_btn_jjm,
			move_btn_kf;

	/**
	 * Runs the animation task every 15 ms from peng; update cancels it when leaving this screen.
	 */
	Timer timer;

	boolean Acode;// 判断激活码正确

	/**
	 * Starts at -1; a matching code sets 0, 1 or 2, which indexes both the alreadyGetCode flags
	 * and the reward tier.
	 */
	int code_id; // 激活码没有问题就确定那种

	/**
	 * While true, touches only test the confirm button and paint draws a dialog over the panel,
	 * chosen by title_id: 0 code reward, 1 code error or already claimed, 2 sign-in reward.
	 */
	boolean title; // 是否显示title
	int title_id; // 哪个title 

	/**
	 * Which of the five circle effects paint draws; the timer task sets them in order during
	 * cover_step 3.
	 */
	boolean[] hide; // 发现有没有隐藏
	/**
	 * playHitSound uses soundHide as a pending flag and alreadySound to make each circle's hit
	 * sound play only once.
	 */
	boolean[] soundHide;
	boolean[] alreadySound;

	// 螺旋桩转动的角度
	float roateS2, roateS1;

	/**
	 * cover_step is the intro stage, 0 to 3, advanced by the timer task.
	 */
	int cover_fi, cover_step;

	/**
	 * Grows by 15 per tick up to 250 during cover_step 2.
	 */
	int title_y; // title 下落距离

	boolean loadStartData; // 开场动画是否已启动

	// 传感器(体感系统): 0 开, 1 关
	int select1;
	// 音乐: 0 开, 1 关
	int select2;
	/**
	 * Per-button draw alpha: 255 normal, 155 while pressed. Slots 7, 8 and 9 fade the centre start
	 * button in during the intro; slot 14 is the dialog confirm button, 5 the panel close buttons,
	 * 17 and 18 the sign-in claim and VIP buttons.
	 */
	int[] alpha;
	/**
	 * Sign-in reward day 1 to 7, picked when the claim is made and read by paint to draw the
	 * matching reward.
	 */
	int sgin_id;

	/**
	 * Builds the menu state from the saved settings; the settings switches use 0 for on and 1 for
	 * off, which also gives the knob offset in paint.
	 */
	public GameCover() {
		//粉碎信息
		for(int i=0;i<dkScale.length;i++){
			// Each circle effect starts at 30 times its size and the timer task shrinks it by 4
			// per tick, so it appears huge and collapses onto its spot.
			dkScale[i] = 30;
		}
		appNameString = Main.context
				.getString(R.string.app_name);
		
		// title 
		sign_title_y = 0;
		titleIsUp = false;
		lapha_title = 255;
		
		
		// vip按钮
		btn_vipIsUp = true;
		
		btn_scaleVip = 1f;
		
		// Any failure of the package lookup falls back to a fixed version string, so the part 3
		// panel always has text to draw.
		try {
			banbenhao = getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
			banbenhao = "1.0.0";
		}

		hasSignIn = new boolean[7];
		for (int i = 0; i < hasSignIn.length; i++) {
			hasSignIn[i] = false;
		}
		
		scale_singInBg = 0f;
		
		move_top = 0;
		move_low = 0;
		move_btn_sz = 0;
		move_btn_gg = 0;
		move_btn_jjm = 0;
		move_btn_kf = 0;
		timer = new Timer();

		Acode = false;
		code_id = -1;

		title = false;
		title_id = 0;

		// 赋值
		hide = new boolean[5];
		for (int i = 0; i < hide.length; i++) {
			hide[i] = false;
		}
		soundHide = new boolean[5];
		for (int i = 0; i < soundHide.length; i++) {
			soundHide[i] = false;
		}
		alreadySound = new boolean[5];
		for (int i = 0; i < alreadySound.length; i++) {
			alreadySound[i] = false;
		}

		roateS2 = 0;
		roateS1 = 0;

		cover_fi = 0;
		cover_step = 0;

		title_y = 0;

		loadStartData = false;
		// 体感系统
		if (GameData.getInstance().getGravitySensor())
			select1 = 0;
		else
			select1 = 1;

		// 音乐
		if (GameData.getInstance().getIsSoundOpen())
			select2 = 0;
		else
			select2 = 1;

		// Menu music starts only when sound is enabled in the saved settings.
		if (GameData.getInstance().getIsSoundOpen())
			SoundPlayer.startMusic(Main.context, 0);
		//覆盖
		alpha = new int[20];
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		// Slots 7 to 9 start invisible so the three parts of the centre button can fade in one
		// after another during the intro.
		alpha[7] = 0;
		alpha[8] = 0;
		alpha[9] = 0;
		
		sgin_id = 0;
		isFirstOut = false;

		// isTakeOutSignIn is static, so each new cover screen resets it from the saved flag for
		// today; it decides whether the intro ends in the sign-in panel and whether the claim
		// button is shown.
		if(!GameData.getInstance().todayIsSignIn){
			isTakeOutSignIn = false;
			System.out.println("isTakeOutSignIn = false");
		}else{
			isTakeOutSignIn = true;
			System.out.println("isTakeOutSignIn = true");
		}
	}




	/**
	 * Flags value 0 asks for the basic package info only; an unknown package name makes
	 * getPackageInfo throw, which the constructor catches.
	 */
	private String getVersionName() throws Exception {

		// 获取packagemanager的实例  
		PackageManager packageManager = Main.context.getPackageManager();  
		// 0代表是获取版本信息  
		PackageInfo packInfo = packageManager.getPackageInfo(Main.context.getPackageName(),0);  
		return packInfo.versionName;  
	}  




	/**
	 * Press feedback only: it dims the touched button and plays a click but changes no game state.
	 * Its hit boxes repeat those in ACTION_UP, and it returns at once while the overlay owned by
	 * gTitle is showing or the screen is closing.
	 */
	@Override
	public void ACTION_DOWN(float x, float y) {
		if (!MainView.v.gTitle.isHide)
			return;
		if(isClose)
			return;

		// With a dialog open only its confirm button reacts, so the menu underneath cannot be
		// pressed through it.
		if (title) {
			if ((x > 330) && (x < 330 + images[17].getWidth())
					&& (y > 280)
					&& (y < 280 + images[17].getHeight())) {
				alpha[14] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			return;
		}

		// Main menu buttons: the centred start button, two buttons on the bottom row at x 200..305
		// and 495..600, one at the right edge and two at the left edge at heights 360 and 120.
		if (part == 1) {
			if ((x > 400 - images[25].getWidth() / 2)
					&& (x < 400 + images[25].getWidth() / 2)
					&& (y > 327) && (y < 327 + images[25].getHeight())) {
				alpha[0] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 495) && (x < 600) && (y > 390)
					&& (y < 390 + images[2].getHeight())) {
				alpha[1] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 200) && (x < 305) && (y > 390)
					&& (y < 390 + images[3].getHeight())) {
				alpha[2] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 655) && (x < 800) && (y > 360)
					&& (y < 360 + images[4].getHeight())) {
				alpha[3] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 0) && (x < 165) && (y > 360)
					&& (y < 360 + images[27].getHeight())) {
				alpha[10] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 0) && (x < 165) && (y > 120)
					&& (y < 120 + images[34].getHeight())) {
				alpha[16] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
		}
		if (part == 2) {
			if ((x > 115 + images[5].getWidth())
					&& (x < 115 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 137)
							&& (y < 137 + images[8].getHeight())) {
				alpha[4] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
		}
		if (part == 3) {
			if ((x > 100 + images[5].getWidth())
					&& (x < 100 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 90)
							&& (y < 90 + images[8].getHeight())) {
				alpha[5] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
		}
		if (part == 4) {
			if ((x > 330) && (x < 330 + images[17].getWidth())
					&& (y > 275)
					&& (y < 275 + images[17].getHeight())) {
				alpha[14] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if ((x > 480) && (x < 480 + images[18].getWidth())
					&& (y > 130)
					&& (y < 130 + images[18].getHeight())) {
				alpha[15] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
		}
		if (part == 5) {
			if ((x > 100 + images[5].getWidth())
					&& (x < 100 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 90)
							&& (y < 90 + images[8].getHeight())) {
				alpha[5] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
		}
		// In the sign-in panel the claim button only gives feedback while today's reward is
		// unclaimed; for VIP players it sits alone at the centre, for others it is shifted 150 px
		// left with the VIP button 150 px right.
		if (part == 6) {
			if ((x > 710) && (x < 710 + images[8].getWidth())
					&& (y > 20)
					&& (y < 20 + images[8].getHeight())) {
				alpha[5] = 155;
				SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
			}
			if(GameData.getInstance().getIsVip()){
				if(x > (400-images[39].getWidth()/2) && x < (400+images[39].getWidth()/2) && y > (370-images[39].getHeight()/2) && y < (370+images[39].getHeight()/2)){
					if(!isTakeOutSignIn){
						alpha[17] = 155;
						SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
					}
				}
			}else{
				if(x > (400-images[38].getWidth()/2-150) && x < (400+images[38].getWidth()/2-150) && y > (370-images[38].getHeight()/2) && y < (370+images[38].getHeight()/2)){
					if(!isTakeOutSignIn){
						alpha[17] = 155;
						SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
					}
				}
				if(x > (400-images[39].getWidth()/2+150) && x < (400+images[39].getWidth()/2+150) && y > (370-images[39].getHeight()/2) && y < (370+images[39].getHeight()/2)){
					alpha[18] = 155;
					SoundPlayer.playSound(com.beltenex.snipe.R.raw.button);
				}
			}
		}

	}

	/**
	 * Dragging has no effect on this screen.
	 */
	@Override
	public void ACTION_MOVE(float x, float y, float dx, float dy) {

	}

	/**
	 * Performs the action of the released button. The part tests are separate ifs, not else-ifs,
	 * so when a block changes part, the later blocks test the same touch point against the new
	 * panel within the same call.
	 */
	@Override
	public void ACTION_UP(float x, float y) {

		if (!MainView.v.gTitle.isHide)
			return;
		// Every alpha is reset before the isClose check, so a pressed button brightens again even
		// when the finger was lifted off it.
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		// 动画正在播放 中停止玩家
		if(isClose)
			return;

		// Confirming a dialog clears the code field, returns from the sign-in panel to the menu
		// and, for title_id 0, grants the matched code's reward.
		if (title) {
			if ((x > 330)
					&& (x < 330 + images[17].getWidth())
					&& (y > 280)
					&& (y < 280 + images[17].getHeight())) {
				title = false;
				Main.jiohuoma.setText("");
				if (part == 6) {
					part = 1;
				}

				// The reward is granted when the dialog is dismissed, not when the code matches;
				// the alreadyGetCode flag is set before granting, so each tier can be claimed only
				// once.
				if (title_id == 0) {
					boolean[] alreadyGetCode = GameData.getInstance()
							.getAlreadyGetCode();
					if (code_id == 0 && !alreadyGetCode[0]) {
						alreadyGetCode[0] = true;
						GameData.getInstance().setAlreadyGetCode(
								alreadyGetCode);

						// Gold is stored as a decimal string, so it is parsed, increased and
						// written back; "1200" becomes "6200". A non-numeric string makes
						// Integer.parseInt throw.
						int i = Integer.parseInt(GameData.getInstance()
								.getmGold())
								+ 5000;
						GameData.getInstance().setmGlod(String.valueOf(i));

						// The ammunition bonus goes to the currently selected weapon's entry.
						int[] a = GameData.getInstance().getAmuntiton();
						a[GameData.getInstance().getWeaponID()] += 10;

						GameData.getInstance().saveData();
					}

					// Tier 1 gives 50000 gold, 20 ammunition and 10 blood bags.
					if (code_id == 1 && !alreadyGetCode[1]) {
						alreadyGetCode[1] = true;
						GameData.getInstance().setAlreadyGetCode(
								alreadyGetCode);

						int i = Integer.parseInt(GameData.getInstance()
								.getmGold())
								+ 50000;
						GameData.getInstance().setmGlod(String.valueOf(i));

						int[] a = GameData.getInstance().getAmuntiton();
						a[GameData.getInstance().getWeaponID()] += 20;
						GameData.getInstance().setmBloodBag(
								GameData.getInstance().getmBloodBag() + 10);
						GameData.getInstance().saveData();
					}
					// Tier 2 gives 80000 gold, 20 ammunition, 10 blood bags and 500 integral.
					if (code_id == 2 && !alreadyGetCode[2]) {
						alreadyGetCode[2] = true;
						GameData.getInstance().setAlreadyGetCode(
								alreadyGetCode);

						int i = Integer.parseInt(GameData.getInstance()
								.getmGold())
								+ 80000;
						GameData.getInstance().setmGlod(String.valueOf(i));

						int[] a = GameData.getInstance().getAmuntiton();
						a[GameData.getInstance().getWeaponID()] += 20;
						GameData.getInstance().setmBloodBag(
								GameData.getInstance().getmBloodBag() + 10);

						GameData.getInstance().setmIntegral(
								GameData.getInstance().getmIntegral() + 500);
						GameData.getInstance().saveData();
					}
				}

			}
			return;
		}
		// The start button only sets isClose; update then performs the screen switch. The
		// analytics event fires only on the very first entry, because the flag is cleared right
		// after.
		if (part == 1) {
			if ((x > 400 - images[25].getWidth() / 2)
					&& (x < 400 + images[25].getWidth() / 2)
					&& (y > 327)
					&& (y < 327 + images[25].getHeight())) {
				isClose = true;
				if(GameData.getInstance().getIsFirstEnterGame()){
					MobclickAgent.onEvent(Main.context, "EnterHouse");
					GameData.getInstance().setIsFirstEnterGame(false);
				}
			}
			if ((x > 200) && (x < 305) && (y > 390)
					&& (y < 390 + images[3].getHeight())) {
				part = 2;
			}
			if ((x > 495) && (x < 600) && (y > 390)
					&& (y < 390 + images[2].getHeight())) {
				part = 3;
			}
			if ((x > 655) && (x < 800) && (y > 360)
					&& (y < 360 + images[4].getHeight())) {
				part = 4;
				// The code entry uses a platform text field over the canvas; every path out of
				// part 4 hides it again.
				Main.jiohuoma.setVisibility(View.VISIBLE);
			}
			if ((x > 0) && (x < 165) && (y > 360)
					&& (y < 360 + images[27].getHeight())) {
				part = 5;
			}
			if ((x > 0) && (x < 165) && (y > 120)
					&& (y < 120 + images[34].getHeight())) {
				part = 6;
			}
		}
		if (part == 2) {
			if ((x > 115 + images[5].getWidth())
					&& (x < 115 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 137)
							&& (y < 137 + images[8].getHeight())) {
				part = 1;
			}
			// Fixed on and off regions: x 350..420 is on, x 500..570 is off; the row at y 200..250
			// is the motion sensor and the row at y 260..310 is the music.
			if ((x > 350) && (x < 420) && (y > 200) && (y < 250)) {
				select1 = 0;
				GameData.getInstance().setGravitySensor(true);
			}
			if ((x > 500) && (x < 570) && (y > 200) && (y < 250)) {
				select1 = 1;
				GameData.getInstance().setGravitySensor(false);
			}
			if ((x > 350) && (x < 420) && (y > 260) && (y < 310)) {
				select2 = 0;

				// Menu music is restarted only when the current screen is not the game screen;
				// sound effects are re-initialised either way.
				if (MainView.v.mCurrentScreen.getID() != GameData.GameScreemID)
					SoundPlayer.startMusic(Main.context, 0);
				SoundPlayer.initSound(Main.context);
				GameData.getInstance().setIsSoundOpen(true);
			}
			if ((x > 500) && (x < 570) && (y > 260) && (y < 310)) {
				select2 = 1;
				SoundPlayer.closeSound();
				SoundPlayer.stopMusic();
				GameData.getInstance().setIsSoundOpen(false);
			}

			// Tapping the switch itself flips the stored setting rather than choosing a side. From
			// x 500 on, where the fixed 'off' region lies over the switch, that region alone decides.
			if ((x > 420) && (x <= 500) && (x < 420 + images[6].getWidth())
					&& (y > 210) && (y < 210 + images[6].getHeight())) {
				if (GameData.getInstance().getGravitySensor()) {
					select1 = 1;
					GameData.getInstance().setGravitySensor(false);
				} else {
					select1 = 0;
					GameData.getInstance().setGravitySensor(true);
				}
			}

			if ((x > 420) && (x <= 500) && (x < 420 + images[6].getWidth())
					&& (y > 270) && (y < 270 + images[6].getHeight())) {
				if (GameData.getInstance().getIsSoundOpen()) {
					SoundPlayer.closeSound();
					SoundPlayer.stopMusic();
					GameData.getInstance().setIsSoundOpen(false);
					select2 = 1;
				} else {
					select2 = 0;
					if (MainView.v.mCurrentScreen.getID() != GameData.GameScreemID)
						SoundPlayer.startMusic(Main.context, 0);
					SoundPlayer.initSound(Main.context);
					GameData.getInstance().setIsSoundOpen(true);
				}
			}

		}
		if (part == 3) {
			if ((x > 100 + images[5].getWidth())
					&& (x < 100 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 90)
							&& (y < 90 + images[8].getHeight())) {
				part = 1;
			}
		}
		// The entered text is compared, ignoring case, against the three code lists in tier order;
		// the first match picks code_id, opens the dialog and returns.
		if (part == 4) {
			if ((x > 330) && (x < 330 + images[17].getWidth())
					&& (y > 275)
					&& (y < 275 + images[17].getHeight())) {
				String[] activationCode0 = GameData.getInstance().activationCode0;
				for (int i = 0; i < activationCode0.length; i++) {
					if (Main.jiohuoma.getText().toString()
							.equalsIgnoreCase(activationCode0[i])) {
						// An already-claimed tier opens the title_id 1 dialog, and paint shows the
						// already-claimed message because Acode is true and the flag is set.
						if (!GameData.getInstance().getAlreadyGetCode()[0]) {
							title_id = 0;
							title = true;
						} else {
							title_id = 1;
							title = true;
						}
						part = 1;
						Main.jiohuoma.setVisibility(View.INVISIBLE);
						Acode = true;
						code_id = 0;

						System.out.println("Q0000000000000000000000");
						return;
					}
				}

				String[] activationCode1 = GameData.getInstance().activationCode1;
				for (int j = 0; j < activationCode1.length; j++) {
					if (Main.jiohuoma.getText().toString()
							.equalsIgnoreCase(activationCode1[j])) {
						if (!GameData.getInstance().getAlreadyGetCode()[1]) {
							title_id = 0;
							title = true;
						} else {
							title_id = 1;
							title = true;
						}
						part = 1;
						Main.jiohuoma.setVisibility(View.INVISIBLE);
						Acode = true;
						code_id = 1;

						System.out.println("Q11111111111111111111111111");
						return;
					}
				}
				String[] activationCode2 = GameData.getInstance().activationCode2;
				for (int j = 0; j < activationCode2.length; j++) {
					if (Main.jiohuoma.getText().toString()
							.equalsIgnoreCase(activationCode2[j])) {
						if (!GameData.getInstance().getAlreadyGetCode()[2]) {
							title_id = 0;
							title = true;
						} else {
							title_id = 1;
							title = true;
						}
						part = 1;
						Main.jiohuoma.setVisibility(View.INVISIBLE);
						Acode = true;
						code_id = 2;

						System.out.println("Q22222222222222222222222222");
						return;
					}
				}

				// No list matched: the error dialog opens with Acode false, and paint shows either
				// the empty-field message or the incorrect-code message.
				part = 1;
				title_id = 1;
				title = true;
				Main.jiohuoma.setVisibility(View.INVISIBLE);
				Acode = false;
			}

			if ((x > 480) && (x < 480 + images[18].getWidth())
					&& (y > 130)
					&& (y < 130 + images[18].getHeight())) {
				part = 1;
				Main.jiohuoma.setVisibility(View.INVISIBLE);
			}
		}
		if (part == 5) {
			if ((x > 100 + images[5].getWidth())
					&& (x < 100 + images[5].getWidth()
							+ images[8].getWidth())
							&& (y > 90)
							&& (y < 90 + images[8].getHeight())) {
				part = 1;
			}
		}
		// Sign-in panel: the close button returns to the menu and rewinds the grow-in scale.
		if (part == 6) {
			if ((x > 710) && (x < 710 + images[8].getWidth())
					&& (y > 20)
					&& (y < 20 + images[8].getHeight())) {
				part = 1;
				scale_singInBg = 0f;
			}
			// Each claim branch follows the same steps: pick the day, mark today claimed, advance
			// signInTime, then grant the day's reward.
			if(GameData.getInstance().getIsVip()){
				if(x > (400-images[39].getWidth()/2) && x < (400+images[39].getWidth()/2) && y > (370-images[39].getHeight()/2) && y < (370+images[39].getHeight()/2)){
					if(!isTakeOutSignIn){
						title = true;
						title_id = 2;
						// The day comes from the count before it is advanced: signInTime 0 gives
						// day 1, 6 gives day 7 and 7 wraps back to day 1.
						sgin_id = GameData.getInstance().signInTime%7+1;
						isTakeOutSignIn = true;
						GameData.getInstance().signInTime++;
						GameData.getInstance().todayIsSignIn = true;

						int i = 0;
						int[] a;
						// Day rewards: 1 gold, 2 ammunition, 3 gold with ammunition and blood
						// bags, 4 ammunition, 5 weapon 6 with ammunition, 6 gold with blood bags,
						// 7 weapon 9 with blood bags. In this branch day 3 grants 10000 gold, 60
						// ammunition and 6 bags.
						switch(sgin_id){
						case 1:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 4000;
							}else{
								i += 2000;
							}
							GameData.getInstance().setmGlod(String.valueOf(i));
							break;
						case 2:
							a = GameData.getInstance().getAmuntiton();
							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 60;
							}else{
								a[GameData.getInstance().getWeaponID()] += 30;
							}
							GameData.getInstance().setAmunition(a);
							break;
						case 3:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 10000;
							}else{
								i += 5000;
							}
							GameData.getInstance().setmGlod(String.valueOf(i));

							a = GameData.getInstance().getAmuntiton();
							a[GameData.getInstance().getWeaponID()] += 60;
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+6);
							break;
						case 4:
							a = GameData.getInstance().getAmuntiton();
							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 100;
							}else{
								a[GameData.getInstance().getWeaponID()] += 50;
							}
							GameData.getInstance().setAmunition(a);
							break;
						case 5:
							// Day 5 marks weapon 6 as owned, copies element 2 of its PropsData
							// entry into weaponLoss, adds 20 of its ammunition and selects it, so
							// the bonus that follows also lands on weapon 6: 120 in total for VIP
							// players, 70 for others.
							int[] ownWeapon =  GameData.getInstance().getmOwnWeapon();
							float[] ss = PropsData.getInstance().getWeaponData(6);
							int [] weaponLoss = GameData.getInstance().getmweaponLoss();

							ownWeapon[6] = 1;
							weaponLoss[6] = (int)ss[2];

							a = GameData.getInstance().getAmuntiton();
							a[6] += 20;
							GameData.getInstance().setmOwnWeapon(ownWeapon);
							GameData.getInstance().setmweaponLoss(weaponLoss);
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setWeaponID(6);

							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 100;
							}else{
								a[GameData.getInstance().getWeaponID()] += 50;
							}
							GameData.getInstance().setAmunition(a);

							break;
						case 6:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 20000;
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+20);
							}else{
								i += 10000;
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+10);
							}
							GameData.getInstance().setmGlod(String.valueOf(i));
							break;

						case 7:
							// Day 7 does the same for weapon 9 with 20 ammunition, then adds 20
							// blood bags for VIP players and 10 for others.
							int[] ownWeapon0 =  GameData.getInstance().getmOwnWeapon();
							float[] ss0 = PropsData.getInstance().getWeaponData(9);
							int [] weaponLoss0 = GameData.getInstance().getmweaponLoss();

							ownWeapon0[9] = 1;
							weaponLoss0[9] = (int)ss0[2];

							a = GameData.getInstance().getAmuntiton();
							a[9] += 20;
							GameData.getInstance().setmOwnWeapon(ownWeapon0);
							GameData.getInstance().setmweaponLoss(weaponLoss0);
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setWeaponID(9);

							if(GameData.getInstance().getIsVip()){
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+20);
							}else{
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+10);
							}
							break;
						}
					}

				}
			}else{
				// Non-VIP claim button, 150 px left of centre; this path grants the smaller
				// amounts, for example day 3 gives 5000 gold, 30 ammunition and 3 bags.
				if(!isTakeOutSignIn){
					if(x > (400-images[38].getWidth()/2-150) && x < (400+images[38].getWidth()/2-150) && y > (370-images[38].getHeight()/2) && y < (370+images[38].getHeight()/2)){
						title = true;
						title_id = 2;
						sgin_id = GameData.getInstance().signInTime%7+1;
						isTakeOutSignIn = true;
						GameData.getInstance().signInTime++;
						GameData.getInstance().todayIsSignIn = true;

						int i = 0;
						int[] a;
						switch(sgin_id){
						case 1:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 4000;
							}else{
								i += 2000;
							}
							GameData.getInstance().setmGlod(String.valueOf(i));
							break;
						case 2:
							a = GameData.getInstance().getAmuntiton();
							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 60;
							}else{
								a[GameData.getInstance().getWeaponID()] += 30;
							}
							GameData.getInstance().setAmunition(a);
							break;
						case 3:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 10000;
							}else{
								i += 5000;
							}
							GameData.getInstance().setmGlod(String.valueOf(i));

							a = GameData.getInstance().getAmuntiton();
							a[GameData.getInstance().getWeaponID()] += 30;
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+3);
							break;
						case 4:
							a = GameData.getInstance().getAmuntiton();
							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 100;
							}else{
								a[GameData.getInstance().getWeaponID()] += 50;
							}
							GameData.getInstance().setAmunition(a);
							break;
						case 5:
							int[] ownWeapon =  GameData.getInstance().getmOwnWeapon();
							float[] ss = PropsData.getInstance().getWeaponData(6);
							int [] weaponLoss = GameData.getInstance().getmweaponLoss();

							ownWeapon[6] = 1;
							weaponLoss[6] = (int)ss[2];

							a = GameData.getInstance().getAmuntiton();
							a[6] += 20;
							GameData.getInstance().setmOwnWeapon(ownWeapon);
							GameData.getInstance().setmweaponLoss(weaponLoss);
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setWeaponID(6);

							if(GameData.getInstance().getIsVip()){
								a[GameData.getInstance().getWeaponID()] += 100;
							}else{
								a[GameData.getInstance().getWeaponID()] += 50;
							}
							GameData.getInstance().setAmunition(a);
							break;
						case 6:
							i = Integer.parseInt(GameData.getInstance().getmGold());
							if(GameData.getInstance().getIsVip()){
								i += 20000;
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+20);
							}else{
								i += 10000;
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+10);
							}
							GameData.getInstance().setmGlod(String.valueOf(i));
							break;

						case 7:
							int[] ownWeapon0 =  GameData.getInstance().getmOwnWeapon();
							float[] ss0 = PropsData.getInstance().getWeaponData(9);
							int [] weaponLoss0 = GameData.getInstance().getmweaponLoss();

							ownWeapon0[9] = 1;
							weaponLoss0[9] = (int)ss0[2];

							a = GameData.getInstance().getAmuntiton();
							a[9] += 20;
							GameData.getInstance().setmOwnWeapon(ownWeapon0);
							GameData.getInstance().setmweaponLoss(weaponLoss0);
							GameData.getInstance().setAmunition(a);

							GameData.getInstance().setWeaponID(9);

							if(GameData.getInstance().getIsVip()){
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+20);
							}else{
								GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+10);
							}
							break;
						}
					}
				}
				// The VIP button opens the VIP offer through gTitle and sends two analytics
				// events; while that overlay shows, the touch handlers and update return early.
				if(x > (400-images[39].getWidth()/2+150) && x < (400+images[39].getWidth()/2+150) && y > (370-images[39].getHeight()/2) && y < (370+images[39].getHeight()/2)){
					if(!GameData.getInstance().getIsVip()){
						MainView.v.gTitle.isEnterVip = true;
						MainView.v.gTitle.setVipShow();
						MainView.v.gTitle.whichTitle(8);
						MainView.v.gTitle.cancleVip = true;


						//友盟
						MobclickAgent.onEvent(Main.context, "VIP");
						//talkData
						TalkingDataGA.onEvent("点击签到VIP", null);
					}
				}
			}
		}

	}

	/**
	 * Recycles every loaded bitmap and drops the array. The flag makes a second call do nothing,
	 * and paint returns early while isClose is set, so it never reaches the released array.
	 */
	@Override
	public void destory() {
		if (alreadyInitialize) {
			alreadyInitialize = false;
			for (int i = 0; i < images.length; i++) {
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;

		}
	}

	@Override
	public int getID() {
		return screenID;
	}

	/**
	 * Must run before paint or the touch handlers, which index images without null checks;
	 * repeated calls do nothing until destory clears the flag.
	 */
	@Override
	public void initialize() {
		if (!alreadyInitialize) {
			images = new Bitmap[44];
			// 背景
			images[0] = Tools.CreateImageL("cover_bg.zy");

			images[1] = Tools.CreateImageL("cover_start.zy");
			// 菜单select
			images[2] = Tools.CreateImageL("cover_kf.zy");
			images[3] = Tools.CreateImageL("cover_sz.zy");
			images[4] = Tools.CreateImageL("cover_jhm.zy");

			// 设置 image
			images[5] = Tools.CreateImageL("pause_shezhi.zy");
			images[6] = Tools.CreateImageL("pause_xz.zy");
			images[7] = Tools.CreateImageL("pause_yuan.zy");

			images[8] = Tools.CreateImageL("ui_close.zy");

			// 客服img
			images[9] = Tools.CreateImageL("cover_kuang.zy");

			// title image
			images[10] = Tools.CreateImageL("cover_title.zy");

			// 打开的dk
			images[11] = Tools.CreateImageL("cover_dk.zy");
			// 激活码确定关闭 tishi
			images[16] = Tools.CreateImageL("ui_tishi.zy");
			images[17] = Tools.CreateImageL("ui_queding.zy");
			images[18] = Tools.CreateImageL("ui_close.zy");

			// 签到成功后的道具
			images[19] = Tools.CreateImageL("eve_q.zy");
			images[20] = Tools.CreateImageL("ex_dan.zy");
			images[21] = Tools.CreateImageL("gameui_yaobao.zy");
			images[22] = Tools.CreateImageL("ui_jf.zy");

			// 上下螺旋桨
			images[23] = Tools.CreateImageL("cover_shangk.zy");
			images[24] = Tools.CreateImageL("cover_xiak.zy");
			// 中间的
			images[25] = Tools.CreateImageL("cover_ktx.zy");
			images[26] = Tools.CreateImageL("cover_ktx1.zy");
			//公告
			images[27] = Tools.CreateImageL("cover_gg.zy");

			images[28] = Tools.CreateImageL("cover_kefu.zy");
			images[29] = Tools.CreateImageL("cover_gonggao.zy");

			images[30] = Tools.CreateImageL("sginIn_bg.zy");
			images[31] = Tools.CreateImageL("sginIn_xz1.zy");
			images[32] = Tools.CreateImageL("sginIn_xz2.zy");
			images[33] = Tools.CreateImageL("sginIn_ylq.zy");

			images[34] = Tools.CreateImageL("sginIn_title.zy");

			images[35] = Tools.CreateImageL("we_baleite-zhanlong.zy");
			images[36] = Tools.CreateImageL("we_2niu.zy");
			images[37] = Tools.CreateImageL("sginIn_bgtx.zy");
			images[38] = Tools.CreateImageL("sginIn_qd.zy");
			if(kgzszPay.GetInstance().GetCardID(Main.context) == 3){
				images[39] = Tools.CreateImageL("sginIn_qd2.zy");
			}else{
				images[39] = Tools.CreateImageL("sginIn_qd2.zy");
			}
			alreadyInitialize = true;
		}

	}

	/**
	 * Sensor input is ignored on this screen.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

	}

	boolean isFirstOut;
	
	/**
	 * Static and true once today's reward has been claimed; the intro ends in part 1 instead of
	 * part 6, and the claim button is hidden.
	 */
	public static boolean isTakeOutSignIn;
	/**
	 * Draws the background, the falling title and both propeller bars every frame, then the panel
	 * for the current part, then any dialog on top; nothing is drawn after the start button is
	 * pressed.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {

		if (isClose)
			return;

		canvas.drawBitmap(images[0], 0, 0, paint);
		// The title starts fully above the screen and moves down with title_y; at 250 its bottom
		// edge sits at y 250.
		Tools.drawImageAlpha(
				canvas,
				images[10],
				400 - images[10].getWidth() / 2,
				(0 - images[10].getHeight())
				+ title_y, alpha[6], paint);
		// The top bar starts 59 px above the screen and the bottom bar at y 480; as move_top goes
		// to 59 and move_low to -59 they settle at y 0 and y 421.
		canvas.drawBitmap(images[23], 0, move_top - 59,
				paint);
		canvas.drawBitmap(images[24], 0, move_low + 480,
				paint);
		// During the intro the buttons slide in from off screen; for example images[2] ends at 800
		// - 371 = 429 and images[4] at 800 - 145 = 655, the x values part 1 draws them at.
		if (part == 0) {

			canvas.drawBitmap(images[3], -images[3].getWidth()
					+ move_btn_sz, 390, paint);
			canvas.drawBitmap(images[2], move_btn_kf + 800, 390,
					paint);
			canvas.drawBitmap(images[4], move_btn_jjm + 800, 360,
					paint);
			canvas.drawBitmap(images[27], -images[27].getWidth()
					+ move_btn_gg, 360, paint);
			
			Tools.drawImageAlpha(canvas, images[25], 400 - images[25].getWidth()/2, 327, alpha[7], paint);
			Tools.drawImageAlpha(canvas, images[26], 400 - images[26].getWidth()/2, 360, alpha[8], paint);
			Tools.drawImageAlpha(canvas, images[1], 400 - images[1].getWidth()/2, 370, alpha[9], paint);

		}

		//粉碎图片
		for (int i = 0; i < hide.length; i++) {
			if (hide[i]) {
				if (i == 0) {
					Tools.DrawImage(
							canvas,
							images[11],
							340 - images[11].getWidth()
							/ 2 * dkScale[0],
							160 - images[11].getHeight()
							/ 2 * dkScale[0], 0,
							0, images[11].getWidth(),
							images[11].getHeight(), dkScale[0],
							dkScale[0], 0, false, paint);
				}

				if (i == 1) {
					Tools.DrawImage(
							canvas,
							images[11],
							500 - images[11].getWidth()
							/ 2 * dkScale[1],
							220 - images[11].getHeight()
							/ 2 * dkScale[1], 0,
							0, images[11].getWidth(),
							images[11].getHeight(), dkScale[1],
							dkScale[1], 0, false, paint);
				}
				if (i == 2) {
					Tools.DrawImage(
							canvas,
							images[11],
							560 - images[11].getWidth()
							/ 2 * dkScale[2],
							190 - images[11].getHeight()
							/ 2 * dkScale[2], 0,
							0, images[11].getWidth(),
							images[11].getHeight(), dkScale[2],
							dkScale[2], 0, false, paint);
				}
				if (i == 3) {
					Tools.DrawImage(
							canvas,
							images[11],
							360 - images[11].getWidth()
							/ 2 * dkScale[3],
							210 - images[11].getHeight()
							/ 2 * dkScale[3], 0,
							0, images[11].getWidth(),
							images[11].getHeight(), dkScale[3],
							dkScale[3], 0, false, paint);
				}
				if (i == 4) {
					Tools.DrawImage(
							canvas,
							images[11],
							430 - images[11].getWidth()
							/ 2 * dkScale[4],
							200 - images[11].getHeight()
							/ 2 * dkScale[4], 0,
							0, images[11].getWidth(),
							images[11].getHeight(), dkScale[4],
							dkScale[4], 0, false, paint);
				}
			}

		}

		// The start button's three images share alpha[0] through the paint, so they dim together;
		// the paint alpha is restored afterwards because the same paint draws everything else.
		if (part == 1) {
			Tools.drawImageAlpha(canvas, images[3], 0, 390, alpha[2], paint);
			Tools.drawImageAlpha(canvas, images[2], 429, 390, alpha[1], paint);
			Tools.drawImageAlpha(canvas, images[4], 655, 360, alpha[3], paint);

			Tools.drawImageAlpha(canvas, images[27], -20, 360, alpha[10], paint);

			paint.setAlpha(alpha[0]);
			Tools.DrawImageM(canvas, images[25], 400 - images[25].getWidth()/2, 327, 0, 0, images[25].getWidth(), images[25].getHeight(), 1.0f, 1.0f, roateS2, paint);
			Tools.DrawImageM(canvas, images[26], 400 - images[26].getWidth()/2, 360, 0, 0, images[26].getWidth(), images[26].getHeight(), 1.0f, 1.0f, roateS1, paint);
			canvas.drawBitmap(images[1], 400 - images[1].getWidth()/2, 370, paint);
			paint.setAlpha(255);

			Tools.drawImageAlpha(canvas, images[34], 0, 120, alpha[16], paint);
			// The sign-in badge bobs and fades with the values update computes.
			Tools.drawImageAlpha(canvas, images[37], 30, 90+sign_title_y, lapha_title, paint);
		}

		// Settings knobs sit at x 424 for on (select 0) and 477 for off (select 1).
		if (part == 2) {
			canvas.drawBitmap(images[5], 171, 117, paint);

			canvas.drawBitmap(images[6], 420, 210, paint);
			canvas.drawBitmap(images[6], 420, 270, paint);
			canvas.drawBitmap(images[7], 424 + select1 * 53, 211,
					paint);
			canvas.drawBitmap(images[7], 424 + select2 * 53, 271,
					paint);
			Tools.drawImageAlpha(canvas, images[8], 100
					+ images[5].getWidth(), 137, alpha[4], paint);
		}
		if (part == 3) {
			canvas.drawBitmap(images[9], 161, 73, paint);
			canvas.drawBitmap(images[28], 356, 98, paint);

			// Text size and colour are set on the shared paint before drawing, so they stay set
			// for later draws in this frame.
			paint.setTextSize(25f);
			paint.setColor(Color.WHITE);
			canvas.drawText("游戏名称：" + appNameString, 250, 180, paint);
			canvas.drawText("版本号: " + banbenhao, 250, 230, paint);
			canvas.drawText("客服电话：4001234567", 250,280, paint);
			canvas.drawText("客服QQ：123456789", 250, 330, paint);

			Tools.drawImageAlpha(canvas, images[8], 115
					+ images[5].getWidth(), 90, alpha[5], paint);
		}
		// A black rectangle at alpha 155 dims the whole 800x480 screen behind the code-entry
		// dialog.
		if (part == 4) {
			paint.setColor(Color.BLACK);
			paint.setAlpha(155);
			canvas.drawRect(0, 0, 800, 480, paint);
			paint.setAlpha(255);
			canvas.drawBitmap(images[16], 239, 124, paint);
			paint.setTextSize(30f);
			paint.setColor(Color.WHITE);
			canvas.drawText("请输入激活码", 300, 195, paint);

			Tools.drawImageAlpha(canvas, images[18], 480, 130, alpha[15], paint);
			Tools.drawImageAlpha(canvas, images[17], 330, 280, alpha[14], paint);
		}
		if (part == 5) {
			canvas.drawBitmap(images[9], 161, 73, paint);
			canvas.drawBitmap(images[29], 356, 98, paint);

			paint.setTextSize(20f);
			paint.setColor(Color.WHITE);
			canvas.drawText("①：每晚20:00至22:00参加个人PK赛", 230, 180, paint);
			canvas.drawText("可获得双倍积分。", 270, 210, paint);
			canvas.drawText("②：充值送好礼，充值越多赠送越多。", 230, 240, paint);
			canvas.drawText("③：争排名赢战斗奖金。", 230, 280, paint);
			canvas.drawText("④：个人PK赛赢手机火热开启中。", 230, 320, paint);
			canvas.drawText("⑤：增加每日推荐购买武器，价格优惠。", 230, 360, paint);

			Tools.drawImageAlpha(canvas, images[8], 115
					+ images[5].getWidth(), 90, alpha[5], paint);
		}

		if(part == 6){
			sginIn(canvas,paint);
		}

		// The dialog is drawn last, over whichever panel part selects.
		if (title) {

			// The amounts drawn here match what ACTION_UP grants for each tier when this dialog is
			// confirmed.
			if (title_id == 0) {
				if (code_id == 0) {

					canvas.drawBitmap(images[16], 239, 124, paint);

					paint.setTextSize(30f);
					paint.setColor(Color.WHITE);
					canvas.drawText("恭喜玩家获得", 305, 180, paint);

					canvas.drawBitmap(images[19], 285, 225, paint);
					canvas.drawText("5000", 320, 245, paint);

					canvas.drawBitmap(images[20], 405, 212, paint);
					canvas.drawText("x10", 440, 246, paint);

					Tools.drawImageAlpha(canvas, images[17], 330, 275, alpha[14], paint);

				}
				if (code_id == 1) {

					canvas.drawBitmap(images[16], 239, 124, paint);

					paint.setTextSize(30f);
					paint.setColor(Color.WHITE);
					canvas.drawText("恭喜玩家获得", 305, 180, paint);

					canvas.drawBitmap(images[21], 345, 253, paint);
					canvas.drawText("x 10", 380, 280, paint);

					canvas.drawBitmap(images[20], 405, 189, paint);
					canvas.drawText("x 20", 440, 223, paint);

					canvas.drawBitmap(images[19], 285, 203, paint);
					canvas.drawText("50000", 320, 223, paint);

					Tools.drawImageAlpha(canvas, images[17], 330, 275, alpha[14], paint);
				}
				if (code_id == 2) {

					canvas.drawBitmap(images[16], 239, 124, paint);

					paint.setTextSize(30f);
					paint.setColor(Color.WHITE);
					canvas.drawText("恭喜玩家获得", 305, 180, paint);

					canvas.drawBitmap(images[22], 285, 203, paint);
					canvas.drawText("x 500", 320, 223, paint);

					canvas.drawBitmap(images[21], 405, 195, paint);
					canvas.drawText("x 10", 440, 225, paint);

					canvas.drawBitmap(images[20], 405, 241, paint);
					canvas.drawText("x 20", 440, 275, paint);

					canvas.drawBitmap(images[19], 285, 253, paint);
					canvas.drawText("80000", 320, 273, paint);

					Tools.drawImageAlpha(canvas, images[17], 330, 275, alpha[14], paint);
				}

			}
			// The message is chosen in order: an empty field first, then an already-claimed
			// matched code, otherwise the incorrect-code text.
			if (title_id == 1) {
				canvas.drawBitmap(images[16], 239, 124, paint);

				paint.setTextSize(30f);
				paint.setColor(Color.WHITE);
				if (Main.jiohuoma.getText().toString().equals("")) {
					canvas.drawText("激活码不能为空", 290, 225, paint);
				} else if (Acode) {
					if (code_id == 0 && GameData.getInstance().getAlreadyGetCode()[0]) {
						canvas.drawText("已获得同类礼包", 295, 235, paint);
					}
					if (code_id == 1 && GameData.getInstance().getAlreadyGetCode()[1]) {
						canvas.drawText("已获得同类礼包", 295, 235, paint);
					}
					if (code_id == 2 && GameData.getInstance().getAlreadyGetCode()[2]) {
						canvas.drawText("已获得同类礼包", 295, 235, paint);
					}

				} else {
					canvas.drawText("激活码不正确", 300, 225, paint);
				}

				Tools.drawImageAlpha(canvas, images[17], 330, 275, alpha[14], paint);
			}

			// Sign-in reward dialog; the amounts follow the same per-day table as the claim code
			// in ACTION_UP, using the current VIP state.
			if (title_id == 2) {

				//签到

				canvas.drawBitmap(images[16], 239, 124, paint);

				paint.setTextSize(30f);
				paint.setColor(Color.WHITE);
				canvas.drawText("恭喜玩家获得", 305, 180, paint);
				switch(sgin_id){
				case 1:
					canvas.drawBitmap(images[19], 330, 225, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("4000", 365, 245, paint);
					}else{
						canvas.drawText("2000", 365, 245, paint);
					}
					break;
				case 2:
					canvas.drawBitmap(images[20], 330, 212, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 60", 375, 246, paint);
					}else{
						canvas.drawText("x 30", 375, 246, paint);
					}
					break;
				case 3:
					canvas.drawBitmap(images[21], 345, 243, paint);
					canvas.drawBitmap(images[20], 405, 189, paint);
					canvas.drawBitmap(images[19], 285, 203, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 6", 380, 270, paint);
						canvas.drawText("x 60", 440, 223, paint);
						canvas.drawText("10000", 320, 223, paint);
					}else{
						canvas.drawText("x 3", 380, 270, paint);
						canvas.drawText("x 30", 440, 223, paint);
						canvas.drawText("5000", 320, 223, paint);
					}
					break;
				case 4:
					canvas.drawBitmap(images[20], 330, 212, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 100", 375, 246, paint);
					}else{
						canvas.drawText("x 50", 375, 246, paint);
					}
					break;
				// Weapon images are drawn at half scale to fit inside the dialog.
				case 5:
					Tools.DrawImage(canvas, images[35], 310, 200, 0, 0, images[35].getWidth(), images[35].getHeight(),
							0.5f, 0.5f, 0, false, paint);
					canvas.drawText("x 1", 440, 230, paint);

					canvas.drawBitmap(images[20], 330, 232, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 100", 375, 266, paint);
					}else{
						canvas.drawText("x 50", 375, 266, paint);
					}
					break;
				case 6:
					canvas.drawBitmap(images[21], 335, 243, paint);
					canvas.drawBitmap(images[19], 335, 203, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 20", 370, 270, paint);
						canvas.drawText("20000", 370, 223, paint);
					}else{
						canvas.drawText("x 10", 370, 270, paint);
						canvas.drawText("10000", 370, 223, paint);
					}
					break;

				case 7:
					Tools.DrawImage(canvas, images[36], 300, 200, 0, 0, images[36].getWidth(), images[36].getHeight(),
							0.5f, 0.5f, 0, false, paint);
					canvas.drawText("x 1", 450, 230, paint);

					canvas.drawBitmap(images[21], 335, 243, paint);
					if(GameData.getInstance().getIsVip()){
						canvas.drawText("x 20", 370, 270, paint);
					}else{
						canvas.drawText("x 10", 370, 270, paint);
					}
					break;
				}

				Tools.drawImageAlpha(canvas, images[17], 330, 275, alpha[14], paint);
			}
		}

	}

	/**
	 * Schedules the intro and idle animation on the Timer's own background thread, not on the
	 * thread that calls update and paint; update calls it once, guarded by loadStartData.
	 */
	public void peng() {

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// 螺旋桨 和按钮动画

				if (part == 0) {
					// Stage 0: the bars move 2 px per tick; move_top passes 59 on the 30th tick,
					// is clamped and stage 1 begins.
					if (cover_step == 0) {
						move_top += 2;
						move_low -= 2;
						if (move_low <= -59) {
							move_low = -59;
						}
						if (move_top >= 59) {
							move_top = 59;
							cover_step = 1;
						}
					}
					// Stage 1: the lower buttons move 10 px per tick and reach 372 on the 38th
					// tick; only then do the upper buttons start, and stage 2 begins when
					// move_btn_gg reaches 146 after 15 more ticks.
					if (cover_step == 1) {
						move_btn_sz += 10;
						move_btn_kf -= 10;
						if (move_btn_sz >= 372) {
							move_btn_sz = 372;
						}
						if (move_btn_kf <= -371) {
							move_btn_kf = -371;
						}
						if (move_btn_sz == 372) {
							move_btn_jjm -= 10;
							move_btn_gg += 10;
							if (move_btn_gg >= 146) {
								move_btn_gg = 146;
								cover_step = 2;
							}
							if (move_btn_jjm <= -145) {
								move_btn_jjm = -145;
							}
						}

					}
					// Stage 2: the title drops 15 px per tick and is clamped at 250 on the 17th
					// tick, which plays the blast sound, starts stage 3 and shows the first
					// circle. The centre button parts fade in staggered: alpha[8] only rises once
					// alpha[7] is at least 150, and alpha[9] once alpha[8] is.
					if (cover_step == 2) {
						title_y += 15;
						if (title_y >= 250) {
							title_y = 250;
							SoundPlayer.playSound(com.beltenex.snipe.R.raw.cover_bomb);
							cover_step = 3;

							hide[0] = true;
						}

						alpha[7] += 5;
						if(alpha[7] >= 150){
							alpha[8] += 5;
							if(alpha[8] >= 150){
								alpha[9] += 5;
							}
						}
						if(alpha[7] >= 255){
							alpha[7] = 255;
						}
						if(alpha[8] >= 255){
							alpha[8] = 255;
						}
						if(alpha[9] >= 255){
							alpha[9] = 255;
						}
					}

					// Stage 3: the circles shrink one after another, each waiting for the previous
					// one to reach its final scale. From 30 at 4 per tick a circle passes its
					// floor on the 8th tick, so all five take about 40 ticks before the menu or
					// the sign-in panel opens.
					if (cover_step == 3) {
						//圆粉碎
						alpha[7] += 5;
						if(alpha[7] >= 150){
							alpha[8] += 5;
							if(alpha[8] >= 150){
								alpha[9] += 5;
							}
						}
						if(alpha[7] >= 255){
							alpha[7] = 255;
						}
						if(alpha[8] >= 255){
							alpha[8] = 255;
						}
						if(alpha[9] >= 255){
							alpha[9] = 255;
						}
						//圆粉碎效果逻辑
						dkScale[0] -= 4;
						// Called every tick, but playHitSound plays each circle's sound only once.
						playHitSound(0);
						if (dkScale[0] <= 1) {
							dkScale[0] = 1;
							hide[1] = true;
							dkScale[1] -= 4;
							playHitSound(1);

							if (dkScale[1] <= 0.8f) {
								dkScale[1] = 0.8f;
								hide[2] = true;
								dkScale[2] -= 4;
								playHitSound(2);

								if (dkScale[2] <= 1) {
									dkScale[2] = 1;
									hide[3] = true;
									dkScale[3] -= 4;
									playHitSound(3);

									if (dkScale[3] <= 0.8f) {
										dkScale[3] = 0.8f;
										hide[4] = true;
										dkScale[4] -= 4;
										playHitSound(4);

										if (dkScale[4] <= 0.9f) {
											dkScale[4] = 0.9f;
											part = 1;
											if(!isTakeOutSignIn){
												part = 6;
											}
										}
									}
								}
							}
						}
					}

				}
				//螺旋桨转动
				if (part != 0) {
					roateS1 += 1;
					roateS2 -= 2;
					if (roateS1 >= 360) {
						roateS1 = 0;
					}
					if (roateS2 <= -360) {
						roateS2 = 0;
					}
				}
				// The VIP button pulse takes about 34 ticks to grow from 1.0 to 1.1 and as many to
				// shrink back.
				if(btn_vipIsUp){
					btn_scaleVip += 0.003f;
					if(btn_scaleVip >= 1.1f){
						btn_scaleVip = 1.1f;
						btn_vipIsUp = false;
					}
				}else{
					btn_scaleVip -= 0.003f;
					if(btn_scaleVip <= 1f){
						btn_scaleVip = 1f;
						btn_vipIsUp = true;
					}
				}
			}
		};
		// No initial delay, then one run every 15 ms until update cancels the timer.
		timer.schedule(task, 0, 15);

	}

	/**
	 * The first call for an index marks it in alreadySound and queues its sound; the loop plays
	 * any queued sound once and clears it, so later calls for the same index play nothing.
	 */
	public void playHitSound(int index) {

		for (int i = 0; i < soundHide.length; i++) {
			if (i == index && !alreadySound[i]) {
				alreadySound[i] = true;
				soundHide[i] = true;
			}
			if (soundHide[i]) {
				SoundPlayer.playSound1(com.beltenex.snipe.R.raw.result_hit);
				soundHide[i] = false;
			}
		}
	}

	/**
	 * The panel background grows from the point (400, 231); slots and buttons wait until update
	 * has clamped the scale to exactly 1.
	 */
	public void sginIn(Canvas canvas,Paint paint){
		Tools.DrawImageNormal(canvas, images[30], 400-images[30].getWidth()/2*scale_singInBg, 231-images[30].getHeight()/2*scale_singInBg, 0, 0, images[30].getWidth(), images[30].getHeight(),
				scale_singInBg, scale_singInBg, 0, paint);
		if(scale_singInBg == 1){
			// Days already claimed in this seven-day cycle: once today is claimed, signInTime has
			// already been advanced, so 1 is subtracted. With signInTime 3 and no claim yet, slots
			// 0..2 are marked and slot 3 highlighted; after claiming, signInTime is 4 and (4 - 1)
			// % 7 is still 3, with slot 3 now marked too.
			int tiems = 0;
			if(isTakeOutSignIn){
				tiems = (GameData.getInstance().signInTime-1)%7;
			}else{
				tiems = GameData.getInstance().signInTime%7;
			}
			for(int i=0;i<tiems;i++){
				hasSignIn[i] = true;
			}

			// Marks every earlier slot, marks today's slot as well once claimed, and draws the day
			// frame on today's slot, using images[32] for the seventh day.
			switch(tiems){
			case 0:
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[0][0], k_wh[0][1], paint);
				break;

			case 1:
				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[1][0], k_wh[1][1], paint);
				break;
			case 2:

				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[2][0]+60, k_wh[2][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[2][0], k_wh[2][1], paint);
				break;

			case 3:
				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[2][0]+60, k_wh[2][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[3][0]+60, k_wh[3][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[3][0], k_wh[3][1], paint);
				break;

			case 4:

				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[2][0]+60, k_wh[2][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[3][0]+60, k_wh[3][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[4][0]+60, k_wh[4][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[4][0], k_wh[4][1], paint);
				break;

			case 5:

				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[2][0]+60, k_wh[2][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[3][0]+60, k_wh[3][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[4][0]+60, k_wh[4][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[5][0]+60, k_wh[5][1]+60, paint);
				}
				canvas.drawBitmap(images[31], k_wh[5][0], k_wh[5][1], paint);
				break;

			case 6:

				canvas.drawBitmap(images[33], k_wh[0][0]+60, k_wh[0][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[1][0]+60, k_wh[1][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[2][0]+60, k_wh[2][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[3][0]+60, k_wh[3][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[4][0]+60, k_wh[4][1]+60, paint);
				canvas.drawBitmap(images[33], k_wh[5][0]+60, k_wh[5][1]+60, paint);
				if(isTakeOutSignIn){
					canvas.drawBitmap(images[33], k_wh[6][0]+140+60, k_wh[6][1]+60, paint);
				}
				canvas.drawBitmap(images[32], k_wh[6][0], k_wh[6][1], paint);

				break;
			}
			// The pulsing VIP-style button is drawn at scale btn_scaleVip, shifted by (1 - scale)
			// times half its size, so it grows around its centre; at scale 1.1 and width 200 the
			// left edge moves 10 px left of 289.
			if(GameData.getInstance().getIsVip()){
				if(!isTakeOutSignIn){
					Tools.DrawImageNormal(canvas, images[39], (1-btn_scaleVip)*images[39].getWidth()/2+289, (1-btn_scaleVip)*images[39].getHeight()/2+321, 0, 0, images[39].getWidth(), images[39].getHeight(),
							btn_scaleVip, btn_scaleVip, 0, paint);
				}
			}else{

				// The plain claim button is shown only while today's reward is unclaimed, dimmed
				// through alpha[17] while pressed.
				if(!isTakeOutSignIn){
					Tools.drawImageAlpha(canvas, images[38], 400-images[38].getWidth()/2-150, 370-images[38].getHeight()/2, alpha[17], paint);
				}

				Tools.DrawImageNormal(canvas, images[39], (1-btn_scaleVip)*images[39].getWidth()/2+439, (1-btn_scaleVip)*images[39].getHeight()/2+321, 0, 0, images[39].getWidth(), images[39].getHeight(),
						btn_scaleVip, btn_scaleVip, 0, paint);
			}

			Tools.drawImageAlpha(canvas, images[8], 710, 20, alpha[5], paint);
		}
	}

	/**
	 * Does nothing while the overlay owned by gTitle is showing. After the start button, it waits
	 * three updates, releases the bitmaps, switches to the warehouse screen behind a Loader and
	 * stops the animation timer.
	 */
	@Override
	public void update() {

		if (!MainView.v.gTitle.isHide)
			return;

		if (isClose) {
			closeTime++;
			if (closeTime >= 3) {
				destory();
				MainView.v.switchScreen(new Loader(new GameWareHouse()));
				timer.cancel();

			}
		}
		else {
			// The animation timer is started on the first update where isani is true, and never
			// again for this instance.
			if (!loadStartData) {
				if (isani) {
					loadStartData = true;
					peng();
				}
			}
		}
		if(part == 6){
			// The sign-in panel reaches full size after performTime adds up to 300; with
			// performTime 30 that takes 10 updates.
			scale_singInBg += (1f*MainView.v.performTime/300);
			if(scale_singInBg >= 1f){
				scale_singInBg = 1f;
			}
		}
		
		// The badge moves 30 px and 150 alpha for every 300 of performTime; with performTime 30
		// that is 3 px and 15 alpha per update, reversing at -30 and at 0.
		if (titleIsUp) {
			sign_title_y -= MainView.v.performTime*30/300;
			lapha_title -= MainView.v.performTime*150/300;
			if(lapha_title <= 105){
				lapha_title = 105;
			}
			if (sign_title_y <= -30) {
				sign_title_y = -30;
				lapha_title = 105;
				titleIsUp = false;
			}
		}else{
			sign_title_y += MainView.v.performTime*30/300;
			lapha_title += MainView.v.performTime*150/300;
			if(lapha_title >= 255){
				lapha_title = 255;
			}
			if (sign_title_y >= 0) {
				lapha_title = 255;
				sign_title_y = 0;
				titleIsUp = true;
			}
		}
	}
}
