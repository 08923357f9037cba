/*
 * Drives a modal popup layer drawn over the game: gift-pack offers, a VIP offer and an in-game
 * mall, each followed by a reward confirmation screen. A show method loads one bitmap set into
 * images and clears isHide. paint then draws the screen picked by select, and the title flag
 * switches it from the offer to the confirmation. ACTION_DOWN darkens the touched button through
 * the alpha array, and ACTION_UP acts on it and then restores every alpha. update must run each
 * frame to advance the timed notices, the pulsing confirm button and the handler messages, and
 * once hidden, paint frees the bitmaps on the second hidden frame.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEvent;
import android.os.Message;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.PayName;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.kgzsz.Pay.kgzszPay;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;

public class GameTitle {

	/**
	 * Values stored in select to choose which popup paint draws and which hit boxes the touch
	 * handlers test; whichTitle takes one of these as its argument.
	 */
	public static final int LIBAO_30 = 0;
	public static final int XIAOLIBAO = 1;
	public static final int LANMO = 2;
	public static final int VIP = 3;
	public static final int MALL = 4;
	public static final int LIBAO_10 = 5;
	public static final int LIBAO_20 = 6;
	public static final int WUQILIBAO = 7;
	public static final int EnterVip = 8;
	public static final int EnterFuHuo = 9;
	public final static int Enter30 = 10;
	/**
	 * Current popup kind, compared against the constants above; ACTION_UP's mall close button sets
	 * it to 100, a value no branch matches.
	 */
	public int select = 0;
	/**
	 * Per-button draw alpha: 255 means normal and 155 means pressed. ACTION_DOWN lowers one slot
	 * and ACTION_UP resets every slot, so the dimming only lasts while a finger is down.
	 */
	int[] alpha = new int[15];
	/**
	 * Gold amount shown on the mall confirmation; ACTION_UP sets it from the pack that was tapped.
	 */
	int money = 0;
	int num = 0;
	public boolean isHide = true;
	Bitmap[] images;
	/**
	 * Picks the weapon-pack confirmation layout: 0 shows the plain gold reward, 1 shows the
	 * weapon, ammo and blood-bag reward. It is set to 1 after a successful exchange and to 0 by
	 * update.
	 */
	int title_id = -1;
	/**
	 * Counts paint calls made while hidden. Bitmaps are freed only when it reaches 2, and each
	 * visible frame resets it to 0.
	 */
	int hide = 0;
	boolean isInitialize = false;
	/**
	 * When true, the confirmation screen replaces the offer screen, and touches go to its OK
	 * button instead of the purchase buttons.
	 */
	public boolean title = false;
	/**
	 * Suppresses the full-screen dim overlay; it is set once a purchase request or the money
	 * notice starts.
	 */
	public boolean noBlack = false;
	public boolean EnterSMS30 = false;
	public boolean EnterSMSFuHuo;
	public boolean isEnterVip = false;
	public boolean cancleVip = false;
	public boolean comingFromOther = false;
	boolean enterMall = false;
	/**
	 * Time accumulated from performTime while the money notice is up; the notice ends at 700.
	 */
	int money_fi = 0;
	boolean moneyIsNotEnough = false;
	int alpha_money = 0;//金币不足提示图片的透明度
	boolean isEnterMM = false;//金币不足后是否进入移动支付
	//复活提示
	boolean fuhuoIsNotEnough = false;
	int alpha_fuhuo = 0;//复活提示图片的透明度
	/**
	 * Time accumulated while the revive notice is up; the notice ends at 1500.
	 */
	int fuhuo_fi = 0;
	// 确定按钮缩放相关
	float btn_scale = 1f;
	boolean btn_isLarge = true;
	int btn_time = 0;

	/**
	 * Starts every button in the unpressed, fully opaque state.
	 */
	public GameTitle() {
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
	}

	/**
	 * Loads the bitmap set used by the gift-pack, weapon-pack and confirmation screens. Indices
	 * here differ from initializeVip and initializeMall, so paint and the touch handlers only read
	 * the right image when select matches the set that was loaded. Slots that are never assigned
	 * stay null, and destory skips them.
	 */
	public void initialize() {
		images = new Bitmap[29];
		images[0] = Tools.CreateImageL("title_qianbao.zy");
		images[1] = Tools.CreateImageL("title_lb.zy");
		images[2] = Tools.CreateImageL("title_xinshoulibao.zy");
		images[3] = Tools.CreateImageL("title_anniu.zy");
		images[4] = Tools.CreateImageL("title_quedinganniu.zy");
		images[5] = Tools.CreateImageL("title_guanbi.zy");
		images[6] = Tools.CreateImageL("ui_tishi.zy");
		images[7] = Tools.CreateImageL("ui_queding.zy");
		images[8] = Tools.CreateImageL("eve_q.zy");
		images[9] = Tools.CreateImageL("ex_dan.zy");
		images[10] = Tools.CreateImageL("gameui_yaobao.zy");
		images[11] = Tools.CreateImageL("ui_jf.zy");
		images[12] = Tools.CreateImageL("we_3niu.zy");
		images[13] = Tools.CreateImageL("title_chaozhi.zy");
		// Card ID 3 gets a different purchase-button image; the same test picks prices and images
		// elsewhere in this class.
		if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
			images[14] = Tools.CreateImageL("dx_buy.zy");
		} else {
			images[14] = Tools.CreateImageL("title_anniu_new.zy");
		}
		images[15] = Tools.CreateImageL("kanqianniu.zy");// 查看钱包
		images[16] = Tools.CreateImageL("ui_close.zy");
		images[17] = Tools.CreateImageL("title_20.zy");// 20元礼包标题
		images[18] = Tools.CreateImageL("lb_wuqiBG.zy");// 武器礼包背景
		images[19] = Tools.CreateImageL("we_zuiniu.zy");// 最牛武器
		images[21] = Tools.CreateImageL("weaponName_10.zy");// 最牛武器名字
		images[22] = Tools.CreateImageL("lb_duihuan.zy");// 兑换文字
		images[23] = Tools.CreateImageL("moneyIsNotEnough.zy");// 金币不足提示
		images[24] = Tools.CreateImageL("title_guanbi.zy");
		images[25] = Tools.CreateImageL("fuhuo_title.zy");//复活提示
		images[26] = Tools.CreateImageL("gameui_fh.zy");//复活界面
		isInitialize = true;
	}

	/**
	 * Loads the smaller VIP bitmap set: index 0 is the background, 1 the buy button, 3 the close
	 * button, and 4 to 6 are used by the VIP confirmation.
	 */
	public void initializeVip() {
		images = new Bitmap[14];
		images[0] = Tools.CreateImageL("vip_bg.zy");
		if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
			images[1] = Tools.CreateImageL("dx_buy.zy");
		} else {
			images[1] = Tools.CreateImageL("title_anniu_new.zy");
		}
		images[2] = Tools.CreateImageL("kanqianniu.zy");
		images[3] = Tools.CreateImageL("ui_close.zy");
		images[4] = Tools.CreateImageL("ui_tishi.zy");
		images[5] = Tools.CreateImageL("ui_queding.zy");
		images[6] = Tools.CreateImageL("title_guanbi.zy");
		isInitialize = true;
	}

	/**
	 * Recycles every loaded bitmap and drops the array. The isInitialize guard makes any repeated
	 * call a no-op until another initialize method runs.
	 */
	public void destory() {
		if (isInitialize) {
			for (int i = 0; i < images.length; i++) {
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			isInitialize = false;
		}
	}

	/**
	 * Loads the mall bitmap set: pack cards at 2 to 6, buy buttons at 10 and 11, the confirmation
	 * at 12 to 14, and the gold icon, digits and plus sign at 15 to 17.
	 */
	public void initializeMall() {
		images = new Bitmap[18];
		images[0] = Tools.CreateImageL("ui_bg.zy");
		images[1] = Tools.CreateImageL("ui_bg1.zy");
		images[2] = Tools.CreateImageL("mall_2yuan.zy");
		images[3] = Tools.CreateImageL("mall_5yuan.zy");
		images[4] = Tools.CreateImageL("mall_10yuan.zy");
		images[5] = Tools.CreateImageL("mall_20yuan.zy");
		if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
			images[6] = Tools.CreateImageL("dx_mall_30yuan.zy");
		} else {
			images[6] = Tools.CreateImageL("mall_30yuan.zy");
		}
		images[7] = Tools.CreateImageL("ui_close.zy");
		images[8] = Tools.CreateImageL("mall_shangcheng.zy");
		images[9] = Tools.CreateImageL("mall_zi.zy");
		images[10] = Tools.CreateImageL("mall_buy.zy");
		if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
			images[11] = Tools.CreateImageL("dx_mall_buy1.zy");
		} else {
			images[11] = Tools.CreateImageL("mall_buy1.zy");
		}
		images[12] = Tools.CreateImageL("ui_tishi.zy");
		images[13] = Tools.CreateImageL("ui_queding.zy");
		images[14] = Tools.CreateImageL("eve_q.zy");
		images[15] = Tools.CreateImageL("ui_gold.zy");// 金币
		images[16] = Tools.CreateImageL("ex_num.zy");
		images[17] = Tools.CreateImageL("ui_jia.zy");
		isInitialize = true;
	}

	/**
	 * 显示各种弹窗
	 */
	public void setIsShow() {
		// Loading comes before unhiding so that paint never reads an unloaded array.
		initialize();
		this.setIsHide(false);
	}

	/**
	 * 显示VIP弹窗
	 */
	public void setVipShow() {
		initializeVip();
		this.setIsHide(false);
	}

	/**
	 * 显示商城
	 */
	public void setMallShow() {
		initializeMall();
		this.setIsHide(false);
	}

	/**
	 * Draws one frame of the popup. When hidden, it only runs the delayed cleanup. When shown, it
	 * dims the screen and then draws either the offer for select or, if title is set, the matching
	 * confirmation. The money and revive notices are drawn on top and hide the offer while they
	 * run.
	 */
	public void paint(Canvas canvas, Paint p) {
		if (isHide) {// 弹窗隐藏时
			hide++;
			// Cleanup runs only on the second hidden frame, so a popup that is hidden and shown
			// again within one frame keeps its bitmaps. A pending enterMall then reopens the layer
			// as the mall.
			if (hide == 2) {
				this.destory();
				if (enterMall) {// 进入商城
					enterMall = false;
					select = 4;
					this.setMallShow();
				}
			}
		} else {
			hide = 0;
			// The 155-alpha black rectangle covers the fixed 800x480 layout used by every
			// coordinate in this class.
			if (!moneyIsNotEnough && !noBlack && !fuhuoIsNotEnough) {// 因为"金币不足"界面和"复活"界面的自动消失特效，所以不加黑
				p.setColor(Color.BLACK);// 加全屏黑色
				p.setAlpha(155);
				canvas.drawRect(0, 0, 800f, 480f, p);
				p.setAlpha(255);
			}
			
			// The isHide test repeats the outer condition; the two notice flags keep the offer
			// hidden while a notice fades in.
			if (!title && !isHide && !moneyIsNotEnough && !fuhuoIsNotEnough) {// 弹窗呼出状态
				if (select == LIBAO_30) {// 30元礼包
					canvas.drawBitmap(images[0], 205, 15, p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setColor(0xff878787);
						p.setTextSize(15f);
						canvas.drawText("资费30元", 310f, 170f, p);
						p.setColor(Color.WHITE);
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 260f, 65f, p);
					}
					p.setAlpha(alpha[0]);
					// Keeps the scaled button centered on its 1.0 position. For example, with
					// width 100 and btn_scale 1.06, x is 380 + (1 - 1.06) * 100 / 2 = 377, so the
					// 106-pixel image extends 3 pixels past each side of the original 380 to 480
					// span.
					Tools.DrawImageNormal(
							canvas,
							images[14],
							380 + (1 - btn_scale) * images[14].getWidth() / 2,
							300 + (1 - btn_scale) * images[14].getHeight() / 2,
							0, 0, images[14].getWidth(), images[14].getHeight(),
							btn_scale, btn_scale, 0, p);
					p.setAlpha(255);
					Tools.drawImageAlpha(canvas, images[24], 235, 100, alpha[1],
							p);
				}
				if (select == XIAOLIBAO) {
					canvas.drawBitmap(images[2], 196, 29, p);
					p.setAlpha(alpha[0]);
					Tools.DrawImageNormal(
							canvas,
							images[14],
							380 + (1 - btn_scale) * images[14].getWidth() / 2,
							300 + (1 - btn_scale) * images[14].getHeight() / 2,
							0, 0, images[14].getWidth(), images[14].getHeight(),
							btn_scale, btn_scale, 0, p);
					p.setAlpha(255);
					Tools.drawImageAlpha(canvas, images[24], 230, 125, alpha[1],
							p);
				}
				if (select == LANMO) {
					canvas.drawBitmap(images[1], 200, 29, p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setColor(0xff878787);
						p.setTextSize(15f);
						canvas.drawText("资费30元", 440, 110f, p);
						p.setColor(Color.WHITE);
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 260f, 60f, p);
					}
					p.setAlpha(alpha[0]);
					Tools.DrawImageNormal(
							canvas,
							images[14],
							380 + (1 - btn_scale) * images[14].getWidth() / 2,
							300 + (1 - btn_scale) * images[14].getHeight() / 2,
							0, 0, images[14].getWidth(), images[14].getHeight(),
							btn_scale, btn_scale, 0, p);
					p.setAlpha(255);
					Tools.drawImageAlpha(canvas, images[24], 225, 120, alpha[1],
							p);
				}
				// Draws the VIP offer only while isEnterVip is false. The buy button is hidden
				// once GameData reports VIP, and ACTION_UP checks the same condition before
				// charging.
				if (select == VIP && !isEnterVip) {
					canvas.drawBitmap(images[0], 212, 73, p);
					canvas.drawBitmap(images[6], 230, 120, p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setColor(0xff878787);
						p.setTextSize(15f);
						canvas.drawText("资费8元", 350f, 140f, p);
						p.setColor(Color.WHITE);
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 270f, 60f, p);
					}
					if (!GameData.getInstance().getIsVip()) {
						p.setAlpha(alpha[0]);
						Tools.DrawImageNormal(
								canvas,
								images[1],
								380 + (1 - btn_scale) * images[1].getWidth() / 2,
								300 + (1 - btn_scale) * images[1].getHeight() / 2,
								0, 0, images[1].getWidth(), images[1].getHeight(),
								btn_scale, btn_scale, 0, p);
						p.setAlpha(255);
					}
				}
				// Mall page. alpha[0] dims the close button, alpha[1] to alpha[5] dim the five buy
				// buttons, and the gold counter is read from GameData on every frame.
				if (select == MALL) {
					canvas.drawBitmap(images[1], 0, 0, p);
					canvas.drawBitmap(images[8], 360f, 30f, p);// 商城字样
					canvas.drawBitmap(images[9], 193f, 400f, p);// “子”字
					canvas.drawBitmap(images[2], 100, 90, p);
					canvas.drawBitmap(images[3], 250, 90, p);
					canvas.drawBitmap(images[4], 100, 240, p);
					canvas.drawBitmap(images[5], 250, 240, p);
					canvas.drawBitmap(images[6], 400, 90, p);
					Tools.drawImageAlpha(canvas, images[10], 100, 199, alpha[1],
							p);
					Tools.drawImageAlpha(canvas, images[10], 250, 199, alpha[2],
							p);
					Tools.drawImageAlpha(canvas, images[10], 100, 349, alpha[3],
							p);
					Tools.drawImageAlpha(canvas, images[10], 250, 349, alpha[4],
							p);
					Tools.drawImageAlpha(canvas, images[11], 400, 321, alpha[5],
							p);
					Tools.drawImageAlpha(canvas, images[7], 95, 20, alpha[0], p);
					Tools.DrawImage(canvas, images[15], 578, 24, 0, 0,
							(int) (images[15].getWidth() * 0.8f),
							images[15].getHeight(), 1, 1, 0, false, p);// 金币
					canvas.drawBitmap(images[17], 678, 24, p);// "+"号
					// 取得金币
					int gold = Integer.parseInt(GameData.getInstance()
							.getmGold());
					Tools.drawNum(canvas, images[16], gold, 678, 30, 10, 15, p);

				}
				if (select == LIBAO_10) {
					// The revive variant of the 10-unit pack uses its own background and a close
					// button shifted 10 pixels up and left; the price text and confirm button are
					// the same for both.
					if (EnterSMSFuHuo) {//复活界面
						canvas.drawBitmap(images[26], 210, 52, p);
					}else{
						canvas.drawBitmap(images[13], 210, 52, p);
					}
					if (EnterSMSFuHuo) {
						Tools.drawImageAlpha(canvas, images[24], 220, 115,
								alpha[1], p);
					} else {
						Tools.drawImageAlpha(canvas, images[24], 230, 125,
								alpha[1], p);
					}
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setColor(0xff878787);
						p.setTextSize(15f);
						canvas.drawText("资费10元", 370f, 125f, p);
						p.setColor(Color.WHITE);
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 270f, 60f, p);
					}
					p.setAlpha(alpha[0]);
					Tools.DrawImageNormal(
							canvas,
							images[14],
							380 + (1 - btn_scale) * images[14].getWidth() / 2,
							300 + (1 - btn_scale) * images[14].getHeight() / 2,
							0, 0, images[14].getWidth(), images[14].getHeight(),
							btn_scale, btn_scale, 0, p);
					p.setAlpha(255);
				}
				if (select == LIBAO_20) {
					canvas.drawBitmap(images[17], 210, 46, p);
					Tools.drawImageAlpha(canvas, images[24], 230, 125, alpha[1], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setColor(0xff878787);
						p.setTextSize(15f);
						canvas.drawText("资费20元", 370f, 125f, p);
						p.setColor(Color.WHITE);
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 270f, 60f, p);
					}
					p.setAlpha(alpha[0]);
					Tools.DrawImageNormal(canvas, images[14],
							380 + (1-btn_scale)*images[14].getWidth()/2,
							300 + (1-btn_scale)*images[14].getHeight()/2, 0, 0, 
							images[14].getWidth(), images[14].getHeight(), btn_scale, btn_scale, 0, p);
					p.setAlpha(255);
				}
				// Weapon pack offer: a centered background, the weapon image scaled to 85% wide,
				// the exchange button centered on x = 400 (alpha[0]) and the close button at (700,
				// 65) (alpha[1]).
				if (select == WUQILIBAO) {
					Tools.DrawImageNormal(canvas, images[18],
							400 - images[18].getWidth() / 2, 210
									- images[18].getHeight() / 2, 0, 0,
							images[18].getWidth(), images[18].getHeight(), 1, 1,
							0, p);
					// 最牛武器
					Tools.DrawImage(canvas, images[19], 100, 120, 0, 0,
							images[19].getWidth(), images[19].getHeight(),
							0.85f, 1, 0, false, p);
					canvas.drawBitmap(images[21], 250, 200, p);
					Tools.drawImageAlpha(canvas, images[22], 400 - images[22].getWidth() / 2, 340, alpha[0], p);
					Tools.drawImageAlpha(canvas, images[16], 700, 65, alpha[1], p);

				}
			}
			// Full-screen notices keep their own alpha fields; the shown code leaves both at 255
			// until update clears their flags.
			if (moneyIsNotEnough) {//"金币不足"界面
				Tools.drawImageAlpha(canvas, images[23],
						400 - images[23].getWidth() / 2, 340 - images[23]
						.getHeight() / 2, alpha_money, p);
			}
			if (fuhuoIsNotEnough) {//"复活"界面
				Tools.drawImageAlpha(canvas, images[25],
						400 - images[25].getWidth() / 2, 240 - images[25]
								.getHeight() / 2, alpha_fuhuo, p);
			}
			// Confirmation screens. Most of them share the background at images[6] and the OK
			// button at (337, 290) dimmed by alpha[2], which is the same box ACTION_UP tests.
			if (title) {// 感谢信弹窗
				if(select == Enter30){// 进入时弹出的30元礼包
					// With card ID 3 the 30-unit reward shows 115000 gold instead of 180000,
					// matching the amount the mall's 30-unit button charges on that card.
					if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
						canvas.drawBitmap(images[6], 251, 135, p);
						p.setColor(Color.WHITE);
						p.setTextSize(30f);
						canvas.drawText("恭喜您获得", 328, 195, p);
						p.setTextSize(25f);
						canvas.drawBitmap(images[8], 340, 233, p);
						canvas.drawText("" + 115000, 375, 253, p);
						Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
						// 资费说明
						if (Main.context.isShowPrice) {
							p.setTextSize(15f);
							canvas.drawText("客服电话：4000000000", 320f, 360f, p);
						}
					}else{
						canvas.drawBitmap(images[6], 251, 135, p);
						p.setColor(Color.WHITE);
						p.setTextSize(30f);
						canvas.drawText("恭喜您获得", 328, 195, p);
						p.setTextSize(25f);
						canvas.drawBitmap(images[8], 340, 233, p);
						canvas.drawText("" + 180000, 375, 253, p);
						Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
						// 资费说明
						if (Main.context.isShowPrice) {
							p.setTextSize(15f);
							canvas.drawText("客服电话：4000000000", 320f, 360f, p);
						}
					}
				}
				if (select == EnterFuHuo) {// 复活直接获得
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 328, 195, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[8], 295, 220, p);
					canvas.drawText("" + 50000, 330, 240, p);
					canvas.drawBitmap(images[9], 405, 207, p);
					canvas.drawText("x" + 20, 440, 241, p);
					canvas.drawBitmap(images[10], 350, 253, p);
					canvas.drawText("x " + 5, 385, 279, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				// The weapon-pack confirmation is drawn for both title_id values, and its OK
				// button and price line appear once for both cases.
				if (select == WUQILIBAO) {
					if (title_id == 0) {
						canvas.drawBitmap(images[6], 251, 135, p);
						p.setColor(Color.WHITE);
						p.setTextSize(30f);
						canvas.drawText("恭喜您获得", 328, 195, p);
						p.setTextSize(25f);
						canvas.drawBitmap(images[8], 340, 233, p);
						canvas.drawText("" + 180000, 375, 253, p);
						Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
						// 资费说明
						if (Main.context.isShowPrice) {
							p.setTextSize(15f);
							canvas.drawText("客服电话：4000000000", 320f, 360f, p);
						}
					}
					if (title_id == 1) {// 最牛+弹药包
						canvas.drawBitmap(images[6], 251, 135, p);
						p.setColor(Color.WHITE);
						p.setTextSize(30f);
						canvas.drawText("恭喜您获得", 328, 190, p);
						p.setTextSize(25f);
						Tools.DrawImage(canvas, images[19], 300, 200, 0, 0,
								images[19].getWidth(), images[19].getHeight(),
								0.5f, 0.5f, 0, false, p);
						canvas.drawText("x " + 1, 460, 230, p);
						canvas.drawBitmap(images[10], 325, 245, p);
						canvas.drawText("x " + 5, 360, 275, p);
						canvas.drawBitmap(images[9], 405, 241, p);
						canvas.drawText("x " + 50, 440, 275, p);
					}
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				if (select == EnterVip) {
					canvas.drawBitmap(images[4], 251, 135, p);
					p.setColor(Color.YELLOW);
					p.setTextSize(30f);
					canvas.drawText("恭喜您开启VIP", 298, 205, p);
					canvas.drawText("体验专享特权", 308, 258, p);
					Tools.drawImageAlpha(canvas, images[5], 337, 290, alpha[2], p);
				}
				if (select == VIP) {
					canvas.drawBitmap(images[4], 251, 135, p);
					p.setColor(Color.YELLOW);
					p.setTextSize(30f);
					canvas.drawText("恭喜您开启VIP", 298, 205, p);
					canvas.drawText("体验专享特权", 308, 258, p);
					Tools.drawImageAlpha(canvas, images[5], 337, 290, alpha[2], p);
				}
				if (select == LIBAO_30) {
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 328, 195, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[8], 340, 233, p);
					canvas.drawText("" + 180000, 375, 253, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				if (select == XIAOLIBAO) {
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 328, 195, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[8], 295, 233, p);
					canvas.drawText("" + 3000, 330, 253, p);
					canvas.drawBitmap(images[9], 405, 221, p);
					canvas.drawText("x5", 440, 255, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				if (select == LANMO) {
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(25f);
					Tools.DrawImage(canvas, images[12], 310, 150, 0, 0,
							images[12].getWidth(), images[12].getHeight(),
							0.5f, 0.5f, 0, false, p);
					canvas.drawText("x 1", 460, 180, p);
					canvas.drawBitmap(images[11], 295, 203, p);
					canvas.drawText("x 500", 330, 223, p);
					canvas.drawBitmap(images[10], 405, 195, p);
					canvas.drawText("x 10", 440, 225, p);
					canvas.drawBitmap(images[9], 405, 241, p);
					canvas.drawText("x 30", 440, 275, p);
					canvas.drawBitmap(images[8], 295, 253, p);
					canvas.drawText("5000", 330, 273, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				// The mall confirmation uses mall-set indices (12 background, 14 gold icon, 13 OK
				// button with alpha[6]), and shows the money value chosen in ACTION_UP.
				if (select == MALL) {
					canvas.drawBitmap(images[12], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 330, 190, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[14], 340, 233, p);
					canvas.drawText("" + money, 375, 253, p);
					Tools.drawImageAlpha(canvas, images[13], 337, 290, alpha[6], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				if (select == LIBAO_10) {
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 328, 195, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[8], 295, 220, p);
					canvas.drawText("" + 50000, 330, 240, p);
					canvas.drawBitmap(images[9], 405, 207, p);
					canvas.drawText("x" + 20, 440, 241, p);
					canvas.drawBitmap(images[10], 350, 253, p);
					canvas.drawText("x " + 5, 385, 279, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
				if (select == LIBAO_20) {
					canvas.drawBitmap(images[6], 251, 135, p);
					p.setColor(Color.WHITE);
					p.setTextSize(30f);
					canvas.drawText("恭喜您获得", 328, 195, p);
					p.setTextSize(25f);
					canvas.drawBitmap(images[8], 340, 233, p);
					canvas.drawText("115000", 375, 253, p);
					Tools.drawImageAlpha(canvas, images[7], 337, 290, alpha[2], p);
					// 资费说明
					if (Main.context.isShowPrice) {
						p.setTextSize(15f);
						canvas.drawText("客服电话：4000000000", 320f, 360f, p);
					}
				}
			}
		}
	}

	/**
	 * 取得选中哪个并进行不同的统计
	 */
	public int whichTitle(int i) {
		select = i;
		
		switch (i) {
		case LIBAO_30:// 30元礼包
			MobclickAgent.onEvent(Main.context, "TakeOut_30");
			TalkingDataGA.onEvent("弹出30元礼包", null);
			break;
		case XIAOLIBAO:// 新手礼包
			break;
		case LANMO:// 超值礼包
			MobclickAgent.onEvent(Main.context, "TakeOut_qiangshen");
			TalkingDataGA.onEvent("弹出超值礼包", null);
			break;
		case VIP:// VIP
			MobclickAgent.onEvent(Main.context, "TakeOut_vip");
			TalkingDataGA.onEvent("弹出VIP礼包", null);
			break;
		case MALL:// 商城
			break;
		case LIBAO_10:// 10元礼包
			MobclickAgent.onEvent(Main.context, "TakeOut_chaozhi");
			TalkingDataGA.onEvent("弹出VIP礼包", null);
			break;
		case LIBAO_20:// 20元礼包
			break;
		default:
			break;
		}
		return select;
	}

	/**
	 * Press feedback only: it lowers the alpha of the button under the finger and plays the click
	 * sound. It reads images, so it relies on the set matching select being loaded, which holds
	 * whenever isHide is false after a show method.
	 */
	public void ACTION_DOWN(float x, float y) {
		if (!isHide) {
			if (title) {// 发生提示
				// The VIP confirmation button dims on any touch, without a hit test.
				if (select == VIP || select == EnterVip) {
					alpha[2] = 155;
					SoundPlayer.playSound(R.raw.button);//播放音效
				} else if (select == MALL) {// 商城
					if (x > 337 && x < images[13].getWidth() + 337 && y > 290
							&& y < images[13].getHeight() + 290) {
						alpha[6] = 155;

					}
				} else {
					if (x > 337 && x < images[7].getWidth() + 337 && y > 290
							&& y < images[7].getHeight() + 290) {
						alpha[2] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
				}
			} else {// 未发生提示
				if (select == MALL) {// 商城
					if (x > 85 && x < images[7].getWidth() + 95 && y > 30
							&& y < images[7].getHeight() + 30) {
						alpha[0] = 155;
						SoundPlayer.playSound(R.raw.button);
					}
					// These boxes cover only the buy-button strip (from y 199 or 349 to 10 pixels
					// below the button height), while ACTION_UP accepts taps anywhere on the card
					// and its button.
					if (x > 100 && x < images[2].getWidth() + 100 && y > 199
							&& y < images[10].getHeight() + 209) {
						alpha[1] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
					if (x > 250 && x < images[3].getWidth() + 250 && y > 199
							&& y < images[10].getHeight() + 209) {
						alpha[2] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
					if (x > 100 && x < images[4].getWidth() + 100 && y > 349
							&& y < images[10].getHeight() + 359) {
						alpha[3] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
					if (x > 250 && x < images[5].getWidth() + 250 && y > 349
							&& y < images[10].getHeight() + 359) {
						alpha[4] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
					if (x > 400 && x < images[6].getWidth() + 400 && y > 321
							&& y < images[11].getHeight() + 321) {
						alpha[5] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
				}
				if (select == WUQILIBAO) {
					if (x > 700 && x < images[16].getWidth() + 700 && y > 65
							&& y < images[16].getHeight() + 65) {
						alpha[1] = 155;
						SoundPlayer.playSound(R.raw.button);
					}
					// 一键兑换
					if (x > 400 - images[22].getWidth() / 2 && x < 400 + images[22].getWidth() / 2 && y > 350
							&& y < 350 + images[22].getHeight()) {
						alpha[0] = 155;
						SoundPlayer.playSound(R.raw.button);
					}
				}
				// Generic offer buttons: the confirm button is widened 10 pixels on the right, and
				// the close box starts at (227, 137).
				if (select != MALL && select != VIP) {
					if (x > 380 && x < images[14].getWidth() + 390 && y > 300
							&& y < images[14].getHeight() + 300) {
						alpha[0] = 155;
						SoundPlayer.playSound(R.raw.button);//播放音效
					}
					if(x > 227 && x < images[24].getWidth() + 227 && y > 137 && y < images[24].getHeight() + 137) {
						alpha[1] = 155;
						SoundPlayer.playSound(R.raw.button);
					}
				}
				if (select == VIP) {
					if (x > 384 && x < images[1].getWidth() + 384 && y > 330
							&& y < images[1].getHeight() + 330) {
						alpha[0] = 155;
						SoundPlayer.playSound(R.raw.button);
					}
				}
			}
		}
	}

	public void ACTION_MOVE(float x, float y, float lastX, float lastY) {

	}

	/**
	 * Carries out the tapped action: closes a confirmation, starts a purchase through
	 * Main.context.MMSms with GameData.payId set first, performs the gold-for-weapon exchange, or
	 * cancels. The final loop restores every button alpha whatever was hit.
	 */
	public void ACTION_UP(float x, float y) {
		if (!isHide) {
			if (title) {
				if (select == MALL) {// 商城
					if (x > 337 && x < images[13].getWidth() + 337 && y > 290
							&& y < images[13].getHeight() + 290) {
						title = false;
					}
				} else if (select == WUQILIBAO) {
					if (x > 337 && x < images[7].getWidth() + 337 && y > 290
							&& y < images[7].getHeight() + 290) {
						if (title_id == 0) {
							title = false;
						}
						if (title_id == 1) {
							title = false;
							isHide = true;
						}
					}
				} else if (select == VIP || select == EnterVip) {// VIP
					if (x > 337 && x < images[5].getWidth() + 337 && y > 290
							&& y < images[5].getHeight() + 290) {
						isHide = true;
						title = false;
					}
				} else {
					if (x > 337 && x < images[7].getWidth() + 337 && y > 290
							&& y < images[7].getHeight() + 290) {
						isHide = true;
						title = false;
					}
				}
			} else {
				// Mall purchases. Each card records the gold amount for the later confirmation,
				// stores payId before MMSms, and sets noBlack. The five boxes do not overlap, so
				// one tap triggers at most one purchase.
				if (select == MALL) {// 商城
					//2元礼包
					if (x > 100 && x < images[2].getWidth() + 100 && y > 90
							&& y < images[10].getHeight() + 199) {// 2元礼包
						money = 10000;
						GameData.getInstance().payId = PayName.TwoGold;
						Main.context.MMSms(PayName.TwoGold);// 2元
						MobclickAgent.onEvent(Main.context, "TwoGold");
						TalkingDataGA.onEvent("点击商城2元计费点", null);
						noBlack = true;
					}
					//5元礼包
					if (x > 250 && x < images[3].getWidth() + 250 && y > 90
							&& y < images[10].getHeight() + 199) {// 5元礼包
						money = 27000;
						GameData.getInstance().payId = PayName.FiveGold;
						Main.context.MMSms(PayName.FiveGold);
						MobclickAgent.onEvent(Main.context, "FiveGold");
						TalkingDataGA.onEvent("点击商城5元计费点", null);
						noBlack = true;
					}
					//10元高级礼包
					if (x > 100 && x < images[4].getWidth() + 100 && y > 240
							&& y < images[10].getHeight() + 349) {// 10元高级礼包
						money = 55000;
						GameData.getInstance().payId = PayName.TenGold;
						Main.context.MMSms(PayName.TenGold);
						MobclickAgent.onEvent(Main.context, "TenGold");
						TalkingDataGA.onEvent("点击商城10元计费点", null);
						noBlack = true;
					}
					//20元超级礼包
					if (x > 250 && x < images[5].getWidth() + 250 && y > 240
							&& y < images[10].getHeight() + 349) {// 20元超级礼包
						money = 115000;
						GameData.getInstance().payId = PayName.TwentyGold;
						Main.context.MMSms(PayName.TwentyGold);
						MobclickAgent.onEvent(Main.context, "TwentyGold");
						TalkingDataGA.onEvent("点击商城20元计费点", null);
						noBlack = true;
					}
					//30元终极礼包
					if (x > 400 && x < images[6].getWidth() + 400 && y > 321
							&& y < images[11].getHeight() + 321) {// 30元终极礼包
						// Card ID 3 charges the 20-unit pay point for 115000 gold but still logs
						// the 30-unit events; other cards charge the 30-unit point for 180000.
						if (kgzszPay.GetInstance().GetCardID(Main.context)==3) {
							money = 115000;
							GameData.getInstance().payId = PayName.TwentyGold;
							Main.context.MMSms(PayName.TwentyGold);
							MobclickAgent.onEvent(Main.context, "ThirtyGold");
							TalkingDataGA.onEvent("点击商城30元计费点", null);
						}else{
							money = 180000;
							GameData.getInstance().payId = PayName.ThirtyGold;
							Main.context.MMSms(PayName.ThirtyGold);
							MobclickAgent.onEvent(Main.context, "ThirtyGold");
							TalkingDataGA.onEvent("点击商城30元计费点", null);
						}
						noBlack = true;
					}
					// 关闭按钮
					if (x > 85 && x < images[7].getWidth() + 95 && y > 30
							&& y < images[7].getHeight() + 30) {
						isHide = true;
						select = 100;
					}
				}
				// VIP buy is ignored once GameData reports VIP. The close box pads images[3] by 10
				// pixels on the left and top and 20 on the right and bottom.
				if (select == VIP) {
					if (x > 384 && x < images[1].getWidth() + 384 && y > 330
							&& y < images[1].getHeight() + 330
							&& !GameData.getInstance().getIsVip()) {
						// 8元购买VIP
						GameData.getInstance().payId = PayName.VIP;
						Main.context.MMSms(PayName.VIP);// VIP
						MobclickAgent.onEvent(Main.context, "VIP");
						noBlack = true;
					}
					if (x > 217 && x < images[3].getWidth() + 237 && y > 127
							&& y < images[3].getHeight() + 147) {
						isHide = true;
						SoundPlayer.playSound(R.raw.button);
					}
				} else if(select == WUQILIBAO) {
					if (x > 700 && x < images[16].getWidth() + 700 && y > 65
							&& y < images[16].getHeight() + 65) {
						isHide = true;
					}
					//一键兑换
					if (x > 400 - images[22].getWidth() / 2 && x < 400 + images[22].getWidth() / 2 && y > 350
							&& y < 350 + images[22].getHeight()) {
						// Exchange flow: the weapon data entry at index 1 gives the gold cost at
						// info[3] and the loss value at info[2]. The cost is cast to int and
						// subtracted, so with 200000 gold and a cost of 150000 the stored gold
						// becomes "50000". The weapon is marked owned and selected, ammo slot 1
						// gains 20 + 50 = 70 rounds, blood bags go up by 5, and the weapon
						// confirmation opens.
						int[] weapon = GameData.getInstance().getmOwnWeapon();
						//修改已经持有武器和剩余子弹
						int gold = Integer.parseInt(GameData.getInstance().getmGold()); 
						float[] info = PropsData.getInstance().getWeaponData(1);
						// 金币够不够判断
						if (gold >= info[3]) {
							int[] weaponloss = GameData.getInstance().getmweaponLoss();
							int[] ammunition = GameData.getInstance().getAmuntiton();
							int res = (int) (gold - info[3]);
							GameData.getInstance().setmGlod(String.valueOf(res));
							FeatureManagerO.getInstance().createNum((int) info[3],700, 70);
							weapon[1] = 1;
							weaponloss[1] = (int) info[2]; 
							//赠送20发弹药
							ammunition[1] += 20;
							GameData.getInstance().setmOwnWeapon(weapon);
							GameData.getInstance().setmweaponLoss(weaponloss);
							GameData.getInstance().setWeaponID(1);
							//再赠送50发弹药
							ammunition[1] += 50;
							GameData.getInstance().setAmunition(ammunition);
							GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag() + 5);//血包+5
							title_id = 1;
							title = true;
						}else{
							moneyIsNotEnough = true;
							alpha_money = 255;
							money_fi = 0;
							isEnterMM = true;
							noBlack = true;
						}
					}
				}else{
					// Shared confirm button for the remaining pack kinds. select picks the pay
					// point, and the purchase result itself is handled outside this class.
					if (x > 380 && x < images[14].getWidth() + 390 && y > 300
							&& y < images[14].getHeight() + 300) {
						if (select == LIBAO_30) {// 30元礼包
							GameData.getInstance().payId = PayName.ThirtyGold;
							Main.context.MMSms(PayName.ThirtyGold);
							MobclickAgent.onEvent(Main.context, "ThirtyGold");
							TalkingDataGA.onEvent("点击30元礼包", null);
						}
						if (select == XIAOLIBAO) {// 新手礼包
							GameData.getInstance().payId = PayName.XinShouBag;
							Main.context.MMSms(PayName.XinShouBag);
							MobclickAgent.onEvent(Main.context, "XinShouBag");
						}
						if (select == LANMO) {// 土豪礼包
							GameData.getInstance().payId = PayName.LanMoBag;
							Main.context.MMSms(PayName.LanMoBag);
							MobclickAgent.onEvent(Main.context, "LanMoBag");
							TalkingDataGA.onEvent("点击土豪礼包", null);
						}
						if (select == LIBAO_10) {// 超值礼包
							GameData.getInstance().payId = PayName.ChaoZhi;
							Main.context.MMSms(PayName.ChaoZhi);
							MobclickAgent.onEvent(Main.context, "ChaoZhi");
							TalkingDataGA.onEvent("点击超值礼包", null);
						}
						if (select == LIBAO_20) {// 20元礼包
							GameData.getInstance().payId = PayName.TwentyGold;
							Main.context.MMSms(PayName.TwentyGold);
							MobclickAgent.onEvent(Main.context, "TwentyGold");
							TalkingDataGA.onEvent("点击20元礼包", null);
						}
						noBlack = true;
					}
					// The cancel box is padded around the drawn close button, from (190, 90) to 50
					// pixels past its size. This works on MainView.v.gTitle rather than this, so
					// the revive cancel path depends on that reference.
					if (select != MALL && x > 190 && x < images[24].getWidth() + 240 && y > 90 && y < images[24].getHeight() + 140) {//取消按钮
						isHide = true;
						// Cancelling a revive offer ends the round, restarts track 0 when sound is
						// on in level mode, and saves the data.
						if (MainView.v.gTitle.EnterSMSFuHuo) {// 直接进入复活界面
							MainView.v.gTitle.EnterSMSFuHuo = false;
							// 结束本场游戏和进入结束界面
							MainView.v.gTitle.isHide = true;
							GameScreen.gs.gameOver();
							// 是否关闭声音
							if (GameData.getInstance().getIsSoundOpen()) {
								if (GameScreen.gameMode == GameScreen.NORMODE) {// 关卡模式
									SoundPlayer.stopMusic();
									SoundPlayer.startMusic(Main.context, 0);
								}
							}
							GameData.getInstance().saveData();
						}
						// A cancel of the 30-unit pack that did not come from the revive path
						// flags enterMall, and paint then opens the mall once this popup's bitmaps
						// are freed.
						if (select == LIBAO_30) {
							if (GameData.getInstance().isComingFromFH) {// 来自点击复活消耗金币
								GameData.getInstance().isComingFromFH = false;
							} else {//来自主动点击取消按钮
								enterMall = true;
							}
						}
					}
				}
			}
		}
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
	}

	public void onSensorChanged(SensorEvent sensorEvent) {

	}

	public boolean isHide() {
		return isHide;
	}

	public void setIsHide(boolean isHide) {
		this.isHide = isHide;
	}

	/**
	 * Starts the money notice with isEnterMM set, so update turns it into the 30-unit pack offer
	 * after 700 of accumulated time. The caller must have loaded a set where images[23] is the
	 * notice image, which is the initialize set.
	 */
	public void setMoneyNotEnouthTitle() {// 显示金币不足提示，随后进入30元礼包
		moneyIsNotEnough = true;
		alpha_money = 255;
		money_fi = 0;
		isEnterMM = true;
		EnterSMS30 = true;
	}

	/**
	 * Starts the revive notice drawn from images[25]; after 1500 of accumulated time, update sends
	 * handler message 13 with payId set to ChaoZhi.
	 */
	public void Fuhuo() {// 显示复活确认弹框
		fuhuo_fi = 0;
		alpha_fuhuo = 255;
		fuhuoIsNotEnough = true;
		isEnterMM = true;
		EnterSMSFuHuo = true;
	}

	/**
	 * Per-frame timers driven by MainView.v.performTime. When a notice ends, the isEnterMM
	 * follow-up runs at most once because the flag is cleared.
	 */
	public void update() {
		if (moneyIsNotEnough) {
			money_fi+=MainView.v.performTime;
			if(money_fi >= 700){
				moneyIsNotEnough = false;
				if (isEnterMM) {
					isEnterMM = false;
					// Prepares the 30-unit offer screen; money holds the 180000 shown on its
					// confirmation.
					title_id = 0;
					money = 180000;
					select = 0;
				}
			}
		}
		if (fuhuoIsNotEnough) {
			fuhuo_fi+=MainView.v.performTime;
			if(fuhuo_fi >= 1500){
				fuhuoIsNotEnough = false;
				if (isEnterMM) {
					isEnterMM = false;
					GameData.getInstance().payId = PayName.ChaoZhi;
					Message msg = new Message();
					msg.what = 13;
					Main.context.mHandler.sendMessage(msg);
					title_id = 0;
				}
			}
		}
		// 进入VIP界面
		if (select == EnterVip && isEnterVip) {
			isEnterVip = false;
			Message msg = new Message();
			msg.what = 12;
			Main.context.mHandler.sendMessage(msg);
		}
		//按钮缩放
		if (btn_isLarge) {
			btn_scale += 0.1f*MainView.v.performTime/700;
			if (btn_scale >= 1.06f) {
				btn_isLarge = false;
				btn_scale = 1.06f;
			}
		}else{
			btn_scale -= 0.1f*MainView.v.performTime/700;
			if (btn_scale <= 1f) {
				btn_isLarge = true;
				btn_scale = 1f;
			}
		}
	
	}
}
