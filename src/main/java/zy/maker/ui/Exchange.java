/*
 * Runs a points-exchange screen that is drawn on a canvas and driven by touch coordinates.
 * initialize() must load the bitmaps before any paint() or touch call, and destory() frees them.
 * ACTION_DOWN only dims the pressed button. ACTION_UP restores every button, spends points through
 * the GameData singleton, saves, and opens a popup whose content is chosen by title_id. paint()
 * draws the fixed header, then the eight-cell grid through paintSeparate(), then the popup on top
 * of both. The close button sets isHide, which the owner reads through isHide() and clears with
 * setIsHide().
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;

import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;

public class Exchange {

	/**
	 * Indexed by fixed slot numbers set in initialize(); slots 16–21 and 30–32 are never loaded
	 * and stay null.
	 */
	Bitmap[] images;
	/**
	 * Per-button draw alpha, where 255 is normal and a lower value shows a pressed state: 0 is
	 * close, 1 is the plus button, 2–9 are the eight grid buttons, and 10 is the popup's confirm
	 * button.
	 */
	int[] alpha = new int[20];

	boolean isHide;

	// whether the popup dialog is shown; title_id selects its content
	boolean title;

	/**
	 * Popup content: 0 is the plus-button hint, 1–4 are the reward screens for grid items 0–3, and
	 * 5 is shared by items 4–7.
	 */
	int title_id;

	public Exchange()
	{
		for (int i = 0; i < alpha.length; i++)
		{
			alpha[i] = 255;
		}

		isHide = false;

		title = false;
		title_id = 0;
	}

	/**
	 * Gives visual and sound feedback only and changes no game data; while a popup is open, only
	 * the confirm area reacts.
	 */
	public void ACTION_DOWN(float x, float y)
	{
		if (title)
		{
			if (x > 337 && x < images[26].getWidth()+337 && y > 280 && y < images[26].getHeight()+280)
			{
				alpha[10] = 155;
			}

			if (x > 337 && x < images[26].getWidth()+337 && y > 320 && y < images[26].getHeight()+330)
			{
				alpha[10] = 155;
			}
		}
		else
		{
			if (x > 90 && x < images[7].getWidth()+100 && y > 20 && y < images[7].getHeight()+20)
			{
				alpha[0] = 115;
				SoundPlayer.playSound(R.raw.button);
			}

			if (x > 515 && x < images[6].getWidth()+515 && y > 15 && y < images[6].getHeight()+15)
			{
				alpha[1] = 115;
				SoundPlayer.playSound(R.raw.button);
			}

			// Grid cell i sits in column i%4 and row i/4; for i=5 that is column 1, row 1, so the
			// button's top-left is (1*147+139, 1*180+228) = (286, 408), sized like images[4].
			for (int i = 0; i < 8; i++)
			{
				int b = i/4;
				if (x > i%4*147+139 && x < i%4*147+139+images[4].getWidth() && y > b*180+228 && y < b*180+228+images[4].getHeight())
				{
					alpha[i+2] = 115;
					SoundPlayer.playSound(R.raw.button);
				}
			}
		}
	}

	public void ACTION_MOVE(float x, float y)
	{

	}

	/**
	 * Alphas are reset before any hit test, so the pressed look clears on every release, even off
	 * a button; actions use only the release position, not where the press began.
	 */
	public void ACTION_UP(float x, float y)
	{
		for (int i = 0; i < alpha.length; i++)
		{
			alpha[i] = 255;
		}

		// While the popup is showing, only the confirm button is tested, so the grid, plus and
		// close buttons are inert until it is dismissed.
		if (title)
		{
			if (x > 337 && x < images[26].getWidth()+337 && y > 290 && y < images[26].getHeight()+290)
			{
				title = false;
			}

		}
		else
		{
			// The plus button spends nothing and only opens hint popup 0.
			if (x > 515 && x < images[6].getWidth()+515 && y > 15 && y < images[6].getHeight()+15)
			{
				title_id = 0;
				title = true;
			}

			for (int i = 0; i < 8; i++)
			{
				int b = i/4;
				if (x > i%4*147+139 && x < i%4*147+139+images[4].getWidth() && y > b*180+228 && y < b*180+228+images[4].getHeight())
				{
					// Items 0–3 share one pattern: check the balance, deduct the cost, grant the
					// reward, open the matching popup, then saveData() so the change persists. For
					// example, with 250 points, item 1 leaves 50 points and shows popup 2.
					if (i == 0)
					{
						if (GameData.getInstance().getmIntegral() >= 100)
						{
							GameData.getInstance().setmIntegral(GameData.getInstance().getmIntegral()-100);
							GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+2);

							title = true;
							title_id = 1;

							GameData.getInstance().saveData();
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 1)
					{
						if (GameData.getInstance().getmIntegral() >= 200)
						{
							GameData.getInstance().setmIntegral(GameData.getInstance().getmIntegral()-200);

							// The ammo array is indexed by the currently selected weapon id, and
							// the modified array is passed back through the setter.
							int[] ammo = GameData.getInstance().getAmuntiton();

							ammo[GameData.getInstance().getWeaponID()] += 20;

							GameData.getInstance().setAmunition(ammo);

							title = true;
							title_id = 2;

							GameData.getInstance().saveData();
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 2)
					{
						if (GameData.getInstance().getmIntegral() >= 700)
						{
							GameData.getInstance().setmIntegral(GameData.getInstance().getmIntegral()-700);

							// Marks armor slot 2 as owned and then sets that slot's loss value to
							// 150 through the same get-modify-set sequence.
							int[] armor = GameData.getInstance().getmOwnArmor();

							armor[2] = 1;

							GameData.getInstance().setmOwnArmor(armor);

							armor = GameData.getInstance().getmarmorLoss();

							armor[2] = 150;

							GameData.getInstance().setmarmorLoss(armor);

							title = true;
							title_id = 3;

							GameData.getInstance().saveData();
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 3)
					{
						if (GameData.getInstance().getmIntegral() >= 5000)
						{
							GameData.getInstance().setmIntegral(GameData.getInstance().getmIntegral()-5000);

							// Grants weapon slot 9, sets its loss value to 500, and adds 20 rounds
							// to that slot specifically rather than to the selected weapon.
							int[] weapon = GameData.getInstance().getmOwnWeapon();

							weapon[9] = 1;

							GameData.getInstance().setmOwnWeapon(weapon);

							weapon = GameData.getInstance().getmweaponLoss();

							weapon[9] = 500;

							GameData.getInstance().setmweaponLoss(weapon);

							int[] ammo = GameData.getInstance().getAmuntiton();

							ammo[9] += 20;

							GameData.getInstance().setAmunition(ammo);

							title = true;
							title_id = 4;

							GameData.getInstance().saveData();
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					// Items 4–7 only compare the balance against the displayed price; they deduct
					// nothing, grant nothing, skip saveData(), and open popup 5.
					if (i == 4)
					{
						if (GameData.getInstance().getmIntegral() >= 1000)
						{
							title_id = 5;
							title = true;
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 5)
					{
						if (GameData.getInstance().getmIntegral() >= 4500)
						{
							title_id = 5;
							title = true;
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 6)
					{
						if (GameData.getInstance().getmIntegral() >= 49000)
						{
							title_id = 5;
							title = true;
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}
					if (i == 7)
					{
						if (GameData.getInstance().getmIntegral() >= 1500000)
						{
							title_id = 5;
							title = true;
						}
						else
						{
							Tools.showToast("积分不足");
						}
					}

				}
			}

			// The close button does not tear anything down here; it only raises isHide for the
			// owner to read.
			if (x > 90 && x < images[7].getWidth()+100 && y > 20 && y < images[7].getHeight()+20)
			{
				isHide = true;
			}
		}
	}

	public void ShowDuihuan()
	{
	}

	/**
	 * Recycles every loaded bitmap and nulls the array, so paint or any touch handler would throw
	 * until initialize() runs again.
	 */
	public void destory()
	{
		int i;
		for (i = 0; i < images.length; i++)
		{
			if (images[i] != null)
			{
				images[i].recycle();
				images[i] = null;
			}
		}

		images = null;

		Tools.cancelToast();
	}

	/**
	 * Must be called before paint() or the touch handlers, all of which dereference images without
	 * null checks.
	 */
	public void initialize()
	{
		images = new Bitmap[33];

		images[0] = Tools.CreateImageL("ui_bg.zy");
		images[1] = Tools.CreateImageL("ui_bg1.zy");
		images[2] = Tools.CreateImageL("ex_bg1.zy");
		images[3] = Tools.CreateImageL("ex_dh.zy");
		images[4] = Tools.CreateImageL("ex_dunhuananniu.zy");
		images[5] = Tools.CreateImageL("ex_jifen.zy");
		images[6] = Tools.CreateImageL("ex_+.zy");
		images[7] = Tools.CreateImageL("ui_close.zy");

		images[8] = Tools.CreateImageL("ex_yiliao.zy");
		images[9] = Tools.CreateImageL("gameui_zidan.zy");
		images[10] = Tools.CreateImageL("ex_zb.zy");
		images[11] = Tools.CreateImageL("ex_q.zy");
		images[12] = Tools.CreateImageL("ex_10chong.zy");
		images[13] = Tools.CreateImageL("ex_50chong.zy");
		images[14] = Tools.CreateImageL("ex_erji.zy");
		images[15] = Tools.CreateImageL("ex_sj.zy");

		images[22] = Tools.CreateImageL("mz5t.zy");
		images[23] = Tools.CreateImageL("ex_jifenzi.zy");
		images[24] = Tools.CreateImageL("ex_num.zy");
		images[25] = Tools.CreateImageL("ui_tishi.zy");
		images[26] = Tools.CreateImageL("ui_queding.zy");

		images[27] = Tools.CreateImageL("mz500.zy");
		images[28] = Tools.CreateImageL("mz100.zy");
		images[29] = Tools.CreateImageL("mz50.zy");
	}

	public boolean isHide()
	{
		return isHide;
	}

	public void onSensorChanged(SensorEvent event)
	{

	}

	/**
	 * Drawn back to front: backgrounds, close button, points box and current balance, plus button,
	 * the item grid, then the popup last so it overlays everything.
	 */
	public void paint(Canvas canvas, Paint paint)
	{
		paint.setColor(Color.WHITE);

		paint.setTypeface(Typeface.DEFAULT_BOLD);

		paint.setTextSize(17);

		canvas.drawBitmap(images[0], 0, 0, paint);

		canvas.drawBitmap(images[1], 0, 0, paint);

		canvas.drawBitmap(images[3], 351, 31, paint);

		Tools.drawImageAlpha(canvas, images[7], 90, 20, alpha[0], paint);

		canvas.drawBitmap(images[5], 569, 19, paint);
		canvas.drawText(GameData.getInstance().getmIntegral()+"", 625, 45, paint);

		Tools.drawImageAlpha(canvas, images[6], 515, 15, alpha[1], paint);

		paintSeparate(canvas, paint);

		// A 175-alpha black rectangle over the full 800x480 area dims the screen behind the popup.
		if (title)
		{
			paint.setColor(Color.BLACK);

			paint.setAlpha(175);
			canvas.drawRect(0, 0, 800, 480, paint);

			// Resets alpha to 255 after the dim fill so the popup panel and its text draw fully
			// opaque.
			paint.setAlpha(255);

			if (title_id == 0)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(27);

				canvas.drawText("参与个人PK赛", 312, 200, paint);
				canvas.drawText("可获得大量积分", 303, 250, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}

			if (title_id == 1)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(30);

				canvas.drawText("恭喜您获得", 330, 190, paint);

				canvas.drawBitmap(images[8], 340, 215, paint);

				canvas.drawText(" x 2", 420, 260, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}

			if (title_id == 2)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(30);

				canvas.drawText("恭喜您获得", 330, 190, paint);

				paint.setTextSize(20);

				canvas.drawBitmap(images[9], 340, 220, paint);

				canvas.drawText("x 20", 385, 250, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}

			if (title_id == 3)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(30);

				canvas.drawText("恭喜您获得", 330, 190, paint);

				canvas.drawBitmap(images[10], 320, 220, paint);

				canvas.drawText("x 1", 410, 260, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}

			if (title_id == 4)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(30);

				canvas.drawText("恭喜您获得", 330, 190, paint);

				canvas.drawBitmap(images[11], 310, 220, paint);

				canvas.drawText("x 1", 430, 250, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}

			if (title_id == 5)
			{
				canvas.drawBitmap(images[25], 251, 135, paint);

				paint.setColor(Color.WHITE);

				paint.setTextSize(25);

				canvas.drawText("已经被兑换一空了", 300, 200, paint);
				canvas.drawText("请下个礼拜在进行兑换", 280, 260, paint);

				Tools.drawImageAlpha(canvas, images[26], 337, 290, alpha[10], paint);
			}
		}
	}

	/**
	 * Lays out the eight cells with the same column i%4 and row i/4 scheme as the touch tests;
	 * each cell's button uses the same 147/180 spacing, so drawing and hit areas line up.
	 */
	public void paintSeparate(Canvas canvas, Paint paint)
	{
		paint.setTextSize(30);

		paint.setColor(Color.WHITE);

		for (int i = 0; i < 8; i++)
		{
			int b = i/4;

			// Panel spacing depends on the panel bitmap's own size: width+10 between columns and
			// height+30 between rows, starting at (108, 83).
			canvas.drawBitmap(images[2],	i%4*(images[2].getWidth()+10)+108,		(images[2].getHeight()+30)*b+83, paint);

			Tools.drawImageAlpha(canvas,	images[4], i%4*147+139,					b*180+228, alpha[i+2], paint);

			canvas.drawBitmap(images[23],	i%4*146+143,					b*180+197, paint);

			// (x, y) is the per-cell anchor that the item icon and label offsets below are
			// measured from.
			int x = i%4*(images[2].getWidth()-3)+113;

			int y = (images[2].getHeight()+15)*b+103;

			if (i == 0)
			{
				canvas.drawBitmap(images[i+8], 			x+10, 					y+7, paint);

				canvas.drawText("+ 2", 					x+80, 					y+50, paint);

				// The prices drawn here through the digit bitmap images[24] (100, 200, 700, 5000,
				// 1000, 4500, 49000, 1500000) match the thresholds checked in ACTION_UP.
				Tools.drawNum(canvas, images[24], 100,i%4*146+213, b*145+198, 10, 15, paint);
			}

			if (i == 1)
			{
				canvas.drawBitmap(images[i+8], 			x+43, 					y+30, paint);

				canvas.drawText("+ 20", 				x+73, 					y+55, paint);

				Tools.drawNum(canvas, images[24], 200,i%4*146+213, b*145+198, 10, 15, paint);
			}

			if (i == 2)
			{
				canvas.drawBitmap(images[i+8], 			x+46, 					y+18, paint);

				Tools.drawNum(canvas, images[24], 700,i%4*146+213, b*145+198, 10, 15, paint);
			}

			if (i == 3)
			{
				canvas.drawBitmap(images[i+8], 			x+42, 					y+30, paint);

				// The smaller text size carries over to later cells; only cell 7 draws text after
				// this point, and it sets its own size.
				paint.setTextSize(20);
				canvas.drawText("大炮-屠戮", 				x+54, 					y+17, paint);

				Tools.drawNum(canvas, images[24], 5000,i%4*146+223, b*145+198, 10, 15, paint);
			}

			if (i == 4)
			{
				canvas.drawBitmap(images[i+8], 			x+8, 					y+20, paint);

				canvas.drawBitmap(images[27], 			x+51, 					y+3, paint);

				Tools.drawNum(canvas, images[24], 1000,i%4*146+223, b*180+198, 10, 15, paint);
			}

			if (i == 5)
			{
				canvas.drawBitmap(images[i+8], 			x+23, 					y+20, paint);

				canvas.drawBitmap(images[28], 			x+64, 					y+3, paint);

				Tools.drawNum(canvas, images[24], 4500,i%4*146+223, b*180+198, 10, 15, paint);
			}

			if (i == 6)
			{
				canvas.drawBitmap(images[i+8], 			x+43, 					y+13, paint);

				canvas.drawBitmap(images[29], 			x+77, 					y+3, paint);

				Tools.drawNum(canvas, images[24], 49000,i%4*146+233, b*180+198, 10, 15, paint);
			}

			if (i == 7)
			{
				canvas.drawBitmap(images[i+8], 			x+53, 					y+5, paint);

				canvas.drawBitmap(images[22], 			x+85, 					y, paint);

				paint.setTextSize(15);

				canvas.drawText("苹果手机", 			x+100, 					y+45, paint);

				Tools.drawNum(canvas, images[24], 1500000,i%4*146+248, b*180+198, 10, 15, paint);
			}
		}
	}

	/**
	 * The owner typically clears the flag after reacting to a close, or the screen would keep
	 * reporting itself as hidden.
	 */
	public void setIsHide(boolean isHide)
	{
		this.isHide = isHide;
	}

	public void update()
	{

	}

}
