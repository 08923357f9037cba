/*
 * A scrollable shop screen that draws a two-column grid of weapon or armor cards and lets the
 * player buy items with gold, equip owned ones, open the mall dialog or leave. setIsHide picks the
 * shop kind from GameData and resets scrolling, initialize loads the UI images and setBm hands in
 * the shared bitmaps; paint and the touch handlers index both arrays. ACTION_DOWN dims the pressed
 * button and records the press, ACTION_MOVE drags the list, and ACTION_UP acts on the release and
 * restores every button's alpha. update runs each frame: it eases the weapon list back inside its
 * scroll range, or, once enterMall is set, frees the UI images after three frames. Purchases
 * change GameData's arrays in place, write them back and call saveData.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorEvent;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.umeng.analytics.MobclickAgent;

import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;

public class Shop {
	/**
	 * Compared against GameData.WeaponShop and GameData.ArmorShop; only setIsHide assigns it.
	 */
	int whichShop;//1--购买武器//2--购买装备
	/**
	 * Shared images from setBm: i+18 are weapon pictures, i+28 armor pictures, 32 the digits for
	 * the gold count, 34 one bar segment, 41 an extra layer behind weapon card 1.
	 */
	Bitmap[] bitmaps;
	Bitmap[] uiImages;
	/**
	 * Draw alpha per button: index 0 the back button, 20 the plus button, i+5 the buy/equip button
	 * of card i; 155 while pressed, 255 otherwise.
	 */
	int[] alpha;
	/**
	 * Card count: 10 in the weapon shop, 4 in the armor shop.
	 */
	int num;
	/**
	 * Vertical scroll offset added to every card's y; used only by the weapon shop, where update
	 * pulls it back into the range -445..0 after release.
	 */
	int worldY;// y轴偏移
	float pressY;// 当前按下的Y坐标
	float releaseY;// up事件发生时候的y坐标
	boolean enterMall;// 是否要进商城
	/**
	 * Frames counted since enterMall was set.
	 */
	int enterMallfi;
	/**
	 * Lets destory recycle uiImages only after initialize has filled it.
	 */
	boolean alreadyInitialize;
	/**
	 * worldY at the last release; a drag adds finger travel to this value.
	 */
	int savedWorldY;
	boolean isHide;
	/**
	 * True while a finger is down in the weapon shop; the spring-back in update waits until it is
	 * false.
	 */
	boolean antionDown;// 触摸状态
	
	public Shop() {
		alpha=new int[30];
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		worldY=0;
		pressY=0f;
		releaseY=0f;
		enterMall=false;
		enterMallfi=0;
		alreadyInitialize=false;
		savedWorldY=0;
		isHide=false;
		antionDown=false;
	}
	
	/**
	 * The spring-back step grows with the overshoot. For worldY = 100: v = 5, so worldY drops by
	 * 20 to 80. For worldY = -500: v = (445+500)/20 = 47, so worldY rises by 32 to -468. Either
	 * direction clamps exactly to the bound. savedWorldY moves by the same amount so that the next
	 * drag starts from the shown position.
	 */
	public void update(){
		if (enterMall) {
			enterMallfi++;
			if (enterMallfi>=3) {
				enterMallfi=0;
				destory();
				enterMall=false;
			}
		}else {
			if (whichShop==GameData.WeaponShop) {
				if (worldY>0&&!antionDown) {
					int v=worldY/20;
					worldY-=v+15;
					savedWorldY-=v+15;
					if (worldY<=0) {
						worldY=0;
						savedWorldY=0;
					}
				}
				if (worldY<-445&&!antionDown) {
					int v=(445-worldY)/20;
					worldY+=v-15;
					savedWorldY+=v-15;
					if (worldY>=-445) {
						worldY=-445;
						savedWorldY=-445;
					}
				}
			}
		}
	}
	
	/**
	 * After this, uiImages is null, so initialize must run again before paint or any touch
	 * handler.
	 */
	public void destory() {
		if (alreadyInitialize) {
			for (int i = 0; i < uiImages.length; i++) {
				if (uiImages[i] != null) {
					uiImages[i].recycle();
					uiImages[i] = null;
				}
			}
			uiImages=null;
			alreadyInitialize=false;
		}
	}
	
	/**
	 * Indices used elsewhere: 2 is the back button, 4 the plus button, 9 the card frame whose size
	 * sets the grid, 10 the buy button, 11 the equip button, 15 the equipped marker, 14 the price
	 * icon, 13 the bar label, 6/7 the weapon/armor header.
	 */
	public void initialize(){
		uiImages = new Bitmap[16];
		uiImages[0] = Tools.CreateImageL("ui_bg.zy");
		uiImages[1] = Tools.CreateImageL("ui_shanglan.zy");
		uiImages[2] = Tools.CreateImageL("ui_back.zy");
		uiImages[3] = Tools.CreateImageL("ui_gold.zy");
		uiImages[4] = Tools.CreateImageL("ui_jia.zy");
		uiImages[5] = Tools.CreateImageL("ui_sk.zy");
		uiImages[6] = Tools.CreateImageL("shop_wqk.zy");
		uiImages[7] = Tools.CreateImageL("shop_zbk.zy");
		uiImages[8] = Tools.CreateImageL("shop_zhegai.zy");
		uiImages[9] = Tools.CreateImageL("shop_kuang1.zy");
		uiImages[10] = Tools.CreateImageL("shop_buy.zy");
		uiImages[11] = Tools.CreateImageL("shop_zb.zy");
		uiImages[12] = Tools.CreateImageL("shop_xs.zy");
		uiImages[13] = Tools.CreateImageL("shop_gjtxt.zy");
		uiImages[14] = Tools.CreateImageL("eve_q.zy");
		uiImages[15] = Tools.CreateImageL("shop_yzb.zy");
		alreadyInitialize=true;
	}
	
	
	public boolean isHide() {
		return isHide;
	}
	/**
	 * Besides storing the flag, this rereads the shop ID and clears scroll and touch state, so the
	 * list starts at the top each time. With an ID matching neither shop, num keeps its previous
	 * value.
	 */
	public void setIsHide(boolean isHide) {
		this.isHide = isHide;
		whichShop = GameData.getInstance().getShopID();
		if (whichShop == GameData.WeaponShop) {
			num = 10;
		}
		if (whichShop == GameData.ArmorShop) {

			num = 4;
		}
		worldY = 0;
		pressY = 0f;
		releaseY = 0f;
		antionDown = false;
		savedWorldY = 0;
	}

	/**
	 * uiImages[8] and the top bar are drawn after the cards so they sit above any card scrolled
	 * under the header. Gold is parsed from GameData's string on every frame, and Integer.parseInt
	 * throws if it is not a plain integer.
	 */
	public void paint(Canvas canvas,Paint paint){
		if (!enterMall) {
			canvas.drawBitmap(uiImages[0], 0, 0, paint);
			paintSeparate(canvas, paint, num, worldY);
			canvas.drawBitmap(uiImages[8], 0, 0, paint);
			canvas.drawBitmap(uiImages[1], 0, 0, paint);
			canvas.drawBitmap(uiImages[5], 311, 0, paint);
			if (whichShop == GameData.WeaponShop) {
				canvas.drawBitmap(uiImages[6], 347, 1, paint);
			} else {

				canvas.drawBitmap(uiImages[7], 347, 1, paint);
			}
			paint.setAlpha(alpha[0]);
			canvas.drawBitmap(uiImages[2], 5, 0, paint);
			paint.setAlpha(255);
			canvas.drawBitmap(uiImages[3], 670, 3, paint);
			
			Tools.drawImageAlpha(canvas, uiImages[4], 770, 3, alpha[20], paint);
			int gold = Integer.parseInt(GameData.getInstance().getmGold());
			Tools.drawNum(canvas, bitmaps[32], gold, 770, 9, 10, 15,
					paint);
		}
	}
	
	/**
	 * Card i goes in column i%2 and row i/2. The i<2 case gives the same result as the general
	 * formulas. With frame width w and height h, card 5 starts at (6+w+11, 80+2*(h+10)+worldY).
	 */
	public void paintSeparate(Canvas canvas, Paint paint,int num,int worldY){
		for (int i = 0; i < num; i++) {
			int x = (uiImages[9].getWidth()+11) * i;
			int y = 0;
			if (i >= 2) {
				x = (uiImages[9].getWidth()+11) * (i % 2);
				y = (uiImages[9].getHeight()+10) * (i / 2);
			}
			canvas.drawBitmap(uiImages[9], 6+x, 80+y+worldY, paint);
			// Button choice: buy button if not owned, equipped marker for the current weapon,
			// equip button otherwise. Both buttons use alpha[i+5] so they dim on press.
			if (whichShop==GameData.WeaponShop) {
				if (i == 1) {
					canvas.drawBitmap(uiImages[12], 273 + x, 82 + y+worldY, paint);
				}
				int[] mOwnWeapon = GameData.getInstance().getmOwnWeapon();
				float[] data1 = PropsData.getInstance().getWeaponData(i);
				if (mOwnWeapon[i] == 0) {// 本武器没有拥有
					Tools.drawImageAlpha(canvas, uiImages[10], 296 + x, 197+y+worldY,
							alpha[i + 5], paint);
				} else {
					int GID = GameData.getInstance().getWeaponID();
					// 本武器已经拥有
					if (i == GID) {
						canvas.drawBitmap(uiImages[15], 293 + x, 200 + y+worldY, paint);
					} else {
						Tools.drawImageAlpha(canvas, uiImages[11], 296 + x,
								197 + y+worldY, alpha[i + 5], paint);
					}
				}
				paint.setTextSize(15);
				paint.setColor(0xffffffff);
				// Bonuses are fractions shown as whole percents (0.15 draws 15). The number is
				// drawn 40 px right of its label, inside the label's spaces. Card 3 shows only
				// data1[6]; other cards show each bonus only when it is non-zero.
				if (i == 3) {
					canvas.drawText("积分+     %", 6 + x + 125, 80 + y + 25+worldY, paint);
					canvas.drawText((int) (data1[6] * 100) + "", 6 + x + 165, 80 + y + 25
							+ worldY, paint);
				} else {

					if (data1[5]!=0) {
						canvas.drawText("金币+     %", 6 + x + 125, 80 + y + 25
								+ worldY, paint);
						canvas.drawText((int) (data1[5] * 100) + "", 6 + x + 165, 80 + y + 25
								+ worldY, paint);
					}
					if (data1[6]!=0) {
						canvas.drawText("积分+     %", 6 + x + 210, 80 + y + 25
								+ worldY, paint);
						canvas.drawText((int) (data1[6] * 100) + "", 6 + x + 250, 80 + y + 25
								+ worldY, paint);
					}
				}
				float[] data2 = PropsData.getInstance().getWeaponData(i);
				paint.setTextSize(20);
				// Card 1 shows a fixed struck-through price next to its real price, data2[3]. Card
				// 7 shows no price; the others show data2[3] truncated to int.
				if (i == 1) {
					// 特殊处理,画原价和现价
					canvas.drawBitmap(uiImages[14], 56+x, 200+y+worldY, paint);
					paint.setColor(0xffffffff);
					canvas.drawBitmap(uiImages[14], 176+x, 200+y+worldY, paint);
					canvas.drawText("500000", 86+x, 220+y+worldY, paint);
					
					//划线
					paint.setColor(0xffff0000);
					canvas.drawText("————", 86+x, 220+y+worldY, paint);
					canvas.drawText("————", 86+x, 219+y+worldY, paint);
					canvas.drawText("———",86+x,221+y+worldY,paint); 
					paint.setColor(0xffffffff);
					canvas.drawText((int)data2[3]+"",211+x,220+y+worldY,paint);
					
				}
				else if (i != 7) {// 第7件不显示价格
					canvas.drawBitmap(uiImages[14], 176 + x, 200 + y + worldY, paint);
					paint.setColor(0xffffffff);
					canvas.drawText((int) data2[3]+"", 211 + x, 220 + y + worldY, paint);
				}
				paint.setColor(0xffffff00);
				paint.setTextSize(15);
				// Name and picture offsets are set card by card; cards 0, 1 and 7 are drawn
				// through Tools.DrawImage at 0.95 scale instead of drawBitmap.
				if (i <= 6) {
					if (i == 0) {
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 45, 80 + y + 24
								+ worldY, paint);
						Tools.DrawImage(canvas, bitmaps[i+18], 41+x, 115+y+worldY, 0, 0, bitmaps[i+18].getWidth(),
								bitmaps[i+18].getHeight(), 0.95f, 1f, 0f, false, paint);
					}
					if (i == 1) {
						paint.setColor(0xffffff00);
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 20, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[41], 30 + x, 115 + y + worldY,
								paint);
						Tools.DrawImage(canvas, bitmaps[i+18], 51+x, 117+y+worldY, 0, 0, bitmaps[i+18].getWidth(),
								bitmaps[i+18].getHeight(), 0.95f, 1f, 0f, false, paint);
					}
					if (i == 2) {
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 50, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 71 + x, 115 + y + worldY,
								paint);
					}
					if (i == 3) {

						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 50, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 46 + x, 115 + y + worldY,
								paint);
					}
					if (i == 5) {
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 50, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 61 + x, 115 + y + worldY,
								paint);
					}
					if (i == 4) {

						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 50, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 66 + x, 115 + y + worldY,
								paint);
					}
					if (i == 6) {

						paint.setColor(0xffffff00);
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 20, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 66 + x, 115 + y + worldY,
								paint);
					}
				} else {
					if (i == 7) {
						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 50, 80 + y + 24
								+ worldY, paint);

						Tools.DrawImage(canvas, bitmaps[i+18], 71+x, 115+y+worldY, 0, 0, bitmaps[i+18].getWidth(),
								bitmaps[i+18].getHeight(), 0.95f, 1f, 0f, false, paint);
					}
					if (i == 9) {

						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 20, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 41 + x, 115 + y + worldY,
								paint);
					}
					if (i == 8) {

						canvas.drawText(PropsData.getInstance()
								.getWeaponName(i), 6 + x + 20, 80 + y + 24
								+ worldY, paint);
						canvas.drawBitmap(bitmaps[i+18], 41 + x, 115 + y + worldY,
								paint);
					}
				}
				// One segment per 10 units of data[0], rounded up by the float comparison: 35
				// gives 3.5, so segments 0 to 3 are drawn. Card 1 places this bar higher and
				// further right than the others.
				float[] data = PropsData.getInstance().getWeaponData(i);
				if (i == 1) {

					canvas.drawBitmap(uiImages[13], 213 + x, 170 + y + worldY,
							paint);
					for (int i2 = 0; i2 < data[0] / 10; i2++) {
						canvas.drawBitmap(bitmaps[34], 261 + x + i2 * 10, 173
								+ y + worldY, paint);
					}
				} else {

					canvas.drawBitmap(uiImages[13], 28 + x, 207 + y + worldY,
							paint);
					for (int i2 = 0; i2 < data[0] / 10; i2++) {
						canvas.drawBitmap(bitmaps[34], 76 + x + i2 * 10, 210
								+ y + worldY, paint);
					}
				}
			} else {
				
				// Same button choice as the weapon cards, using armor ownership and the equipped
				// armor ID.
				if (GameData.getInstance().getmOwnArmor()[i]==0) {
					//没有装甲
					Tools.drawImageAlpha(canvas, uiImages[10], 296 + x, 197+y+worldY,
							alpha[i + 5], paint);
				}else {
					//有装甲了
					int ArmorID=GameData.getInstance().getArmorID();
					if (i==ArmorID) {
						canvas.drawBitmap(uiImages[15], 293 + x, 200 + y+worldY, paint);
					}else {
						Tools.drawImageAlpha(canvas, uiImages[11], 296 + x,
								197 + y+worldY, alpha[i + 5], paint);
					}
				}
				
				paint.setTextSize(15);
				paint.setColor(0xffffffff);
				if (i==0) {
					canvas.drawText(PropsData.getInstance().getArrmorName(i), 6+x+25, 80+y+24+worldY, paint);
					canvas.drawBitmap(bitmaps[i+28], 176+x, 115+y+worldY, paint);
				}else {
					canvas.drawText(PropsData.getInstance().getArrmorName(i), 6+x+25, 80+y+24+worldY, paint);
					canvas.drawBitmap(bitmaps[i+28], 156+x, 110+y+worldY, paint);
				}
				canvas.drawText("防御力", 34+x, 220+y+worldY, paint);
				// Defense is shown as i+1 pairs of segments, so armor card 2 draws 6 segments.
				for (int j = 0; j < i+1; j++) {
					canvas.drawBitmap(bitmaps[34], 81+x+j*20, 211+y+worldY, paint);
					canvas.drawBitmap(bitmaps[34], 91+x+j*20, 211+y+worldY, paint);
				}
				paint.setTextSize(20);
				float[] data = PropsData.getInstance().getArmorData(i);
				// The armor price is data[2], the same value ACTION_UP charges.
				canvas.drawBitmap(uiImages[14], 186+x, 200+y+worldY, paint);
				paint.setColor(0xffffffff);
				canvas.drawText((int)data[2]+"", 221+x, 220+y+worldY, paint);
				
			}
		}
	}
	
	/**
	 * The hit boxes match the positions used in paint. Every card's button box uses the equip
	 * image's size, whichever image is drawn there. pressY is recorded only in the weapon shop.
	 */
	public void ACTION_DOWN(float x, float y) {
		// 如果是进入商城状态剧返回
		if (!enterMall) {
			if (x > 0 && x < uiImages[2].getWidth() + 10 && y > 0
					&& y < uiImages[2].getHeight() + 10) {
				alpha[0] = 155;
				SoundPlayer.playSound(R.raw.button);
			}
			if (x > 670 && x < uiImages[4].getWidth() + 770 && y > 0
					&& y < uiImages[4].getHeight() + 20) {
				alpha[20] = 155;
				SoundPlayer.playSound(R.raw.button);
			}
			for (int i = 0; i < num; i++) {
				int x2 = (uiImages[9].getWidth()+11) * i;
				int y2 = 0;
				if (i >= 2) {
					x2 = (uiImages[9].getWidth()+11) * (i % 2);
					y2 = (uiImages[9].getHeight()+10) * (i / 2);
				}

				if (x > 296 + x2 && x < 296 + uiImages[11].getWidth() + x2 && y > 197 + y2 + worldY
						&& y < 197 + uiImages[11].getHeight() + y2 + worldY) {
					alpha[i + 5] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
			}
			if (whichShop==GameData.WeaponShop) {
				pressY=y;
				antionDown=true;
			}
		}

	}

	public void ACTION_MOVE(float moveX, float moveY, float x, float y) {
		if (whichShop == GameData.WeaponShop) {
			// No clamping here; for savedWorldY = -100, pressY = 400 and moveY = 300, worldY
			// becomes -200, and update corrects any overshoot after release.
			worldY = ((int) (moveY - pressY) + savedWorldY);
		}
	}

	public void ACTION_UP(float x, float y) {
		// 如果是进入商城状态剧返回
		if (!enterMall) {
			if (whichShop==GameData.WeaponShop) {
				// releaseY is stored before the card loop so the drag test below sees this
				// release. In the armor shop the shown code only zeroes pressY and releaseY in
				// setIsHide, so there the test always passes.
				releaseY=y;
				antionDown=false;
				savedWorldY=worldY;
			}
			for (int i = 0; i < num; i++) {
				int x2 = (uiImages[9].getWidth()+11) * i;
				int y2 = 0;
				if (i >= 2) {
					x2 = (uiImages[9].getWidth()+11) * (i % 2);
					y2 = (uiImages[9].getHeight()+10) * (i / 2);
				}

				// A release that ends a drag of the list (more than 10 px from its press) buys
				// and equips nothing.
				if (Math.abs(releaseY - pressY) <= 10 && x > 296 + x2 && x < 296 + uiImages[11].getWidth() + x2 && y > 197 + y2 + worldY
						&& y < 197 + uiImages[11].getHeight() + y2 + worldY) {
					if (whichShop == GameData.WeaponShop) {
						int[] mOwnWeapon = GameData.getInstance()
								.getmOwnWeapon();
						int[] amuntiton = GameData.getInstance()
								.getmweaponLoss();
						float[] data = PropsData.getInstance().getWeaponData(i);
						// Tapping the equipped weapon returns at once, which also skips the back
						// and plus checks and the alpha reset at the end.
						if (i ==GameData.getInstance().getWeaponID()) {
							return;
						} else {
							if (mOwnWeapon[i] == 0) {//没有这把武器
								// Card 7 cannot be bought with gold; it opens dialog 2 and logs an
								// analytics event instead.
								if (i!=7) {// 没有订制版
									int mGold = Integer.parseInt(GameData
											.getInstance().getmGold());
									// Gold is compared with the float price and the difference
									// truncated to int. The floating number shows the amount
									// spent. The new weapon gets data2[2] in its loss entry and 20
									// in its ammunition entry, and all three arrays are written
									// back before saveData.
									if (mGold >= data[3]) {
										mGold = (int) (mGold - data[3]);
										GameData.getInstance().setmGlod(
												String.valueOf(mGold));// 把修改过的数值放进对象
										FeatureManagerO.getInstance()
												.createNum((int)data[3], 680, 40);
										mOwnWeapon[i] = 1;
										float[] data2 = PropsData.getInstance()
												.getWeaponData(i);
										int[] Amuntiton = GameData
												.getInstance().getAmuntiton();
										amuntiton[i] = (int) data2[2];
										Amuntiton[i] = 20;
										GameData.getInstance().setmOwnWeapon(
												mOwnWeapon);
										GameData.getInstance()
												.setmweaponLoss(amuntiton);
										GameData.getInstance().setAmunition(
												Amuntiton);
										
										GameData.getInstance().saveData();
									} else {
										// 只弹出对话框
										MainView.v.gTitle.whichTitle(0);
										MainView.v.gTitle.setIsShow();
										MobclickAgent.onEvent(Main.context,
												"MoneyIsNotEnough");
									}

								} else {// 是订制版
									MainView.v.gTitle.whichTitle(2);
									MainView.v.gTitle.setIsShow();
									MobclickAgent.onEvent(Main.context,
											"TakeOut_TuHao");
								}
							} else {
								// 更换武器
								GameData.getInstance().setWeaponID(i);
								isHide = true;
							}
						}
					}
					// Same flow as weapons, but every armor item can be bought, the price is
					// data[2] and the loss entry comes from data[1].
					if (whichShop == GameData.ArmorShop) {
						// 购买装甲
						int[] mOwnWeapon = GameData.getInstance()
								.getmOwnArmor();
						int[] amuntiton = GameData.getInstance().getmarmorLoss();
						float[] data = PropsData.getInstance().getArmorData(i);
						// Tapping the equipped armor also returns before the alpha reset.
						if (i == GameData.getInstance().getArmorID()) {
							return;
						} else {
							if (mOwnWeapon[i] == 0) {
								// 先判断有没有金币
								int mGold = Integer.parseInt(GameData
										.getInstance().getmGold());
								if (mGold >= data[2]) {
									mGold = (int) (mGold - data[2]);
									GameData.getInstance().setmGlod(
											String.valueOf(mGold));// 把修改过的数值放进对象
									FeatureManagerO.getInstance()
									.createNum((int)data[2], 690, 40);
									mOwnWeapon[i] = 1;
									amuntiton[i] = (int) PropsData
											.getInstance().getArmorData(i)[1];
									GameData.getInstance().setmOwnArmor(
											mOwnWeapon);
									GameData.getInstance().setmarmorLoss(
											amuntiton);
									
									GameData.getInstance().saveData();
								} else {
									// 只弹出对话框
									MainView.v.gTitle.whichTitle(0);
									MainView.v.gTitle.setIsShow();
									MobclickAgent.onEvent(Main.context,
											"MoneyIsNotEnough");
								}
							} else {
								// 更新ID
								GameData.getInstance().setArmorID(i);
								isHide = true;
							}
						}
					}

				}
			}
			// Back button: only hides the shop; nothing is saved here.
			if (x > 0 && x < uiImages[2].getWidth() + 10 && y > 0
					&& y < uiImages[2].getHeight() + 10) {
				// 触发到点击左上角

				isHide = true;
			}
			// Plus button opens the mall dialog, type 4.
			if (x > 670 && x < uiImages[4].getWidth() + 770 && y > 0
					&& y < uiImages[4].getHeight() + 20) {
				// 触发到点击加号
				MainView.v.gTitle.whichTitle(4);
				MainView.v.gTitle.setMallShow();
			}
			// Every press effect ends on release, including presses that were dragged off their
			// button.
			for (int i = 0; i < alpha.length; i++) {
				alpha[i] = 255;
			}
		}
	}

	
	/**
	 * Sensor input has no effect on the shop.
	 */
	public void onSensorChanged(SensorEvent event) {
		
	}

	/**
	 * Keeps the caller's array reference; it must be set before paint, which reads indices up to
	 * 41.
	 */
	public Bitmap[] setBm(Bitmap bitmap[]){
		this.bitmaps = bitmap;
		return this.bitmaps;
	}
}
