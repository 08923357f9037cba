/*
 * Runs the game's only activity. onCreate makes the window full-screen, opens the "snipe"
 * preferences and one shared editor, loads the saved game data and sound, and inflates the layout.
 * It also keeps the two input boxes in static fields for other code to reach. Other code posts
 * numeric codes to mHandler, which shows toasts, opens name entry or starts a purchase. MMSms
 * hands the billing answer back to the main thread, where payResult calls grant and then records
 * and saves today's recharge count. onPause and onResume toggle MainView.v.pause and the music.
 */
package com.beltenex.snipe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.kgzsz.Pay.kgzszPay;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.ui.GameTitle;

/**
 * 游戏主界面: holds the game view, the two input boxes, the saved settings, and handles
 * purchases and the messages that the contest code posts.
 */
public class Main extends Activity {

	public static Main context;
	public static SharedPreferences mSettings;
	public static SharedPreferences.Editor editor;
	/** 账号 (warehouse name box) and 激活码 (cover code box). */
	public static EditText zhanghao;
	public static EditText jiohuoma;
	/** Name, QQ and phone of the registration dialog. */
	public static EditText text1;
	public static EditText text2;
	public static EditText text3;

	public boolean isShowPrice;
	public SIMCardInfo simCardInfo;

	/**
	 * Bound to the main looper, so codes posted from any thread run on the UI thread, where toasts
	 * must be shown; codes without a case, such as 4 or 7, are ignored.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 账号不存在，注册
				GameWareHouse.wh.enterName();
				break;
			case 2:
				Tools.showToast("注册成功");
				break;
			case 3:
				Tools.showToast("连接失败或超时，请稍后再试");
				break;
			case 5:
				Tools.showToast("争霸赛暂未开启或服务器拒绝了请求");
				break;
			case 6:
				Tools.showToast("注册失败，名字已存在或信息不全");
				break;
			// The sign-in's VIP entry sends 12, which starts a purchase directly, with no panel of
			// its own.
			case 12:
				MMSms(PayName.VIP);
				break;
			case 13:
				MMSms(PayName.ChaoZhi);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Android accepts requestWindowFeature only before content is added, so this must stay
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mSettings = getSharedPreferences("snipe", MODE_PRIVATE);
		editor = mSettings.edit();
		BmExchange.GetInstance().init(this);
		// The data is read before getIsSoundOpen below, so the saved sound setting decides whether
		// sound is set up.
		GameData.getInstance().readData();
		simCardInfo = new SIMCardInfo(this);
		if (GameData.getInstance().getIsSoundOpen()) {
			SoundPlayer.initSound(this);
		}
		// onPause and onResume dereference MainView.v, which the view's constructor sets, so the
		// layout must create the view here.
		setContentView(R.layout.activity_main);
		// findViewById finds these boxes only after setContentView has inflated the layout.
		zhanghao = (EditText) findViewById(R.id.zhanghao);
		jiohuoma = (EditText) findViewById(R.id.jihuoma);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only updates stop; the game thread keeps repainting the frozen frame.
		MainView.v.pause = true;
		SoundPlayer.pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainView.v.pause = false;
		if (GameData.getInstance().getIsSoundOpen()) {
			SoundPlayer.startMusic(this, 0);
		}
	}

	/**
	 * 计费: asks the billing service for the item and grants it when paid. The answer is handled
	 * on the main thread after the caller's own lines (which set noBlack right after this call),
	 * whether the service answers at once or later.
	 */
	public void MMSms(final int payName) {
		kgzszPay.GetInstance().Pay(this, payName, new kgzszPay.PayCallback() {
			@Override
			public void onResult(final boolean paid) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						payResult(payName, paid);
					}
				});
			}
		});
	}

	/**
	 * noBlack is cleared whatever the outcome. A failure hides the popup only when it is the VIP
	 * entry, so the mall stays open under its overlay. A success grants the item, shows the
	 * thank-you (except for the card flip) and counts the recharge, so two paid buys in one day
	 * give a count of 2.
	 */
	void payResult(int payName, boolean paid) {
		GameTitle title = MainView.v.gTitle;
		title.noBlack = false;
		// The failure path returns before grant, so neither the reward nor the recharge record is
		// written.
		if (!paid) {
			Tools.showToast("支付失败");
			if (title.select == GameTitle.EnterVip) {
				title.isHide = true;
			}
			return;
		}
		grant(payName);
		if (payName != PayName.FanPai) {// the card flip's thank-you is the result screen's popup
			title.title = true;
		}
		GameData data = GameData.getInstance();
		data.setTodayChongzhi(true);
		data.setTodayChongzhiNum(data.getTodayChongzhiNum() + 1);
		data.saveData();
	}

	void grant(int payName) {
		GameData data = GameData.getInstance();
		// Gold is stored as a string, so it is parsed, changed as an int and written back at the
		// end. For example, 3000 plus TwoGold gives "13000". A saved value that is not a decimal
		// number makes parseInt throw.
		int gold = Integer.parseInt(data.getmGold());
		int[] ammunition = data.getAmuntiton();
		if (payName == PayName.TwoGold) {
			gold += 10000;
		} else if (payName == PayName.FiveGold) {
			gold += 27000;
		} else if (payName == PayName.TenGold) {
			gold += 55000;
		} else if (payName == PayName.TwentyGold) {
			gold += 115000;
		} else if (payName == PayName.ThirtyGold) {
			gold += 180000;
		} else if (payName == PayName.LanMoBag) {
			// The owned flag is set only if the weapon is not owned yet. Its getmweaponLoss entry
			// is reset to column 2 of its weapon data, which is 400 with the shown table.
			int[] weapon = data.getmOwnWeapon();
			int[] loss = data.getmweaponLoss();
			if (weapon[7] == 0) {
				weapon[7] = 1;
			}
			loss[7] = (int) PropsData.getInstance().getWeaponData(7)[2];
			ammunition[7] += 30;
			data.setmIntegral(data.getmIntegral() + 500);
			data.setmBloodBag(data.getmBloodBag() + 10);
			gold += 5000;
			data.setIsBuyRichBag(true);
		} else if (payName == PayName.VIP) {
			data.setIsVip(true);
		} else if (payName == PayName.XinShouBag) {
			gold += 3000;
			// The rounds go to whichever weapon is selected now.
			ammunition[data.getWeaponID()] += 5;
		} else if (payName == PayName.ChaoZhi) {
			gold += 50000;
			ammunition[data.getWeaponID()] += 20;
			data.setmBloodBag(data.getmBloodBag() + 5);
			// The revive applies only while the revive offer is open. It resumes play with 1000 hp
			// and the level's full time, doubled for a VIP.
			if (MainView.v.gTitle.EnterSMSFuHuo) {// 复活
				MainView.v.gTitle.EnterSMSFuHuo = false;
				GameScreen.gs.isDead = false;
				GameScreen.gs.gamePause = false;
				data.setHp(1000);
				data.setGameTime(MapData.getInstance().getGameTime(data.getmSelectgameLevel()) * (data.getIsVip() ? 2 : 1));
			}
		} else if (payName == PayName.FanPai) {
			// The result screen's title shows the thank-you here, which is why payResult leaves
			// title.title alone for FanPai.
			gold += data.totalMoney;
			GameScreen.gs.result.title = true;
		}
		// This runs after every branch, so VIP writes back unchanged gold and ammunition.
		data.setmGlod(String.valueOf(gold));
		data.setAmunition(ammunition);
	}
}
