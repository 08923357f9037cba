/*
 * Runs the daily-task screen. The constructor sets rewards and full-opacity button alphas,
 * initialize loads the 24 bitmaps that paint and the touch handlers index into, and destory
 * recycles them. getFinsh turns counters kept in GameData into completed flags for eight tasks,
 * and paint draws each row with its progress capped at the goal. ACTION_DOWN dims a pressed
 * button, and ACTION_UP pays a finished but unclaimed task's reward into the gold balance.
 * Completion and claim flags live in the GameData singleton, and releasing over the close button
 * sets isHide for the owner to poll.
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

public class EveryDayTask {
	Bitmap[] images;
	/**
	 * Per-button opacity: entries 0 to 7 belong to the claim buttons of the eight task rows and
	 * entry 8 to the close button; 0xff is opaque and 0x9b marks a pressed button.
	 */
	int[] alpha;
	/**
	 * True between initialize and destory, so destory recycles the bitmaps only once per load.
	 */
	boolean alreadyInitalize;
	/**
	 * Set when a touch is released on the close button; only setIsHide clears it.
	 */
	boolean isHide;
	// 任务奖励
	int[] price;

	public EveryDayTask() {
		//重新将数据读取下
		GameData.getInstance().FromTheTask();
		alpha = new int[30];
		for (int i = 0; i < alpha.length; i++)
			alpha[i] = 0xff;
		isHide = false;
		// Gold reward per task row, indexed like finishTask and receiveTask; for example, row 2
		// pays 20000.
		price = new int[] { 5000, 10000, 20000, 5000, 5000, 3000,
				3000, 5000 };
		alreadyInitalize = false;
	}

	public void ACTION_DOWN(float x, float y) {

		// Close-button hit box: the image is drawn at (90, 18), and the accepted x range runs five
		// pixels past its right edge.
		if (x > 90 && x < images[22].getWidth() + 95 && y > 18
				&& y < images[22].getHeight() + 18) {
			alpha[8] = 0x9b;
			SoundPlayer.playSound(R.raw.button);
		}
		boolean[] finishTask = GameData.getInstance().getFinishTask();
		boolean[] receiveTask = GameData.getInstance().getReceiveTask();
		for (int i = 0; i < 8; i++) {
			// Claim-button hit box for row i, matching where paintSeparate draws images[3]: x
			// starts at images[2] width + 2, and rows sit 50 pixels apart from y 55, so row 3
			// spans y 205 to 205 + button height.
			if (x > 10 + images[2].getWidth() - 8
					&& x < 10 + images[2].getWidth() - 8
							+ images[3].getWidth() && y > 55 + i * 50
					&& y < 55 + i * 50 + images[3].getHeight()) {
				// 看是否完成
				if (finishTask[i] && !receiveTask[i]) {
					// Only a finished, unclaimed task reacts to a press; other rows stay opaque
					// and silent.
					alpha[i] = 0x9b;
					SoundPlayer.playSound(R.raw.button);
				}
			}
		}

	}

	public void ACTION_MOVE(float x, float y) {

	}

	public void ACTION_UP(float x, float y) {
		// Releasing here hides the screen even if the press started elsewhere, because no matching
		// ACTION_DOWN is checked.
		if (x > 90 && x < images[22].getWidth() + 95 && y > 18
				&& y < images[22].getHeight() + 18) {
			isHide = true;
		}
		for (int i = 0; i < 8; i++) {
			if (x > 10 + images[2].getWidth() - 8
					&& x < 10 + images[2].getWidth() - 8
							+ images[3].getWidth() && y > 55 + i * 50
					&& y < 55 + i * 50 + images[3].getHeight()) {
				// 看是否完成
				boolean[] finishTask = GameData.getInstance()
						.getFinishTask();
				boolean[] receiveTask = GameData.getInstance()
						.getReceiveTask();
				// receiveTask[i] is set before gold is added, and a row already claimed fails this
				// test, so it cannot pay again while its flag stays true.
				if (finishTask[i] && !receiveTask[i]) {
					receiveTask[i] = true;
					// Gold is stored as text, so it is parsed, raised by the row's reward and
					// written back; e.g. "1200" plus row 1's 10000 gives "11200". Integer.parseInt
					// throws NumberFormatException if the stored text is not an integer.
					int w = Integer.parseInt(GameData.getInstance()
							.getmGold())
							+ price[i];
					GameData.getInstance().setmGlod(String.valueOf(w));
					// The changed array is written back so GameData records the claim.
					GameData.getInstance().setReceiveTask(receiveTask);

				}
			}
		}
		
		// Every release restores full opacity for all buttons, undoing whatever ACTION_DOWN
		// dimmed, whether or not a claim happened.
		for (int i = 0; i < alpha.length; i++)
			alpha[i] = 0xff;
		
	}

	public void destory() {
		
		// Does nothing unless initialize ran since the last call, so a second call is harmless.
		// Afterwards images is null, and initialize must run again before painting or handling
		// touches.
		if(alreadyInitalize){
			for (int i = 0; i < images.length; i++) {
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			alreadyInitalize = false;
		}
	}

	// 获取
	public void getFinsh() {
		// Flags only go from false to true here, and a counter below its goal leaves an earlier
		// true flag as it is. Each goal that is met writes the whole array back.
		boolean[] finishTask = GameData.getInstance().getFinishTask();
		// 充值
		if (GameData.getInstance().getTodayChongzhi()) {
			finishTask[0] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// Rows 1 and 2 share one counter with goals 10 and 20, so a count of 20 or more completes
		// both.
		if (GameData.getInstance().getTodayChongzhiNum() >= 10) {
			finishTask[1] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		if (GameData.getInstance().getTodayChongzhiNum() >= 20) {
			finishTask[2] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// 战斗胜利
		if (GameData.getInstance().getWinLevelNum() >= 10) {
			finishTask[3] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// 绝对爆头
		if (GameData.getInstance().getHitShotNum() >= 50) {
			finishTask[4] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// 击杀敌人
		if (GameData.getInstance().getHitEnemyNum() >= 200) {
			finishTask[5] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// 使用急救包
		if (GameData.getInstance().getUseMedicalBag() >= 3) {
			finishTask[6] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}
		// 解救人质
		if (GameData.getInstance().getHostagesNum() >= 50) {
			finishTask[7] = true;
			GameData.getInstance().setFinishTask(finishTask);
		}

	}

	public void initialize() {
		// Slot order is relied on by paint and the hit tests. images[2] is the row frame,
		// images[3] is drawn for a claimable row and images[4] otherwise, and 5 to 18 are per-row
		// images. images[19] is what Tools.drawNum renders numbers from, and images[22] is the
		// close button.
		images = new Bitmap[24];
		images[0] = Tools.CreateImageL("ui_bg.zy");
		
		images[1] = Tools.CreateImageL("ui_bg1.zy");
		
		
		images[2] = Tools.CreateImageL("eve_xiaokuang.zy");
		images[3] = Tools.CreateImageL("eve_lingqu.zy");
		images[4] = Tools.CreateImageL("eve_weilingqu.zy");

		images[5] = Tools.CreateImageL("eve_meirichongzhi.zy");
		images[6] = Tools.CreateImageL("eve_zhandoushengli.zy");
		images[7] = Tools.CreateImageL("eve_jueduibaotou.zy");
		images[8] = Tools.CreateImageL("eve_jisharenwu.zy");
		images[9] = Tools.CreateImageL("eve_shiyongjijiubao.zy");
		images[10] = Tools.CreateImageL("eve_jiejiurenzhi.zy");

		images[11] = Tools.CreateImageL("eve_wc.zy");
		images[12] = Tools.CreateImageL("eve_l10c.zy");
		images[13] = Tools.CreateImageL("eve_l20c.zy");
		images[14] = Tools.CreateImageL("eve_ws.zy");
		images[15] = Tools.CreateImageL("eve_wb.zy");
		images[16] = Tools.CreateImageL("eve_wj.zy");
		images[17] = Tools.CreateImageL("eve_sj.zy");
		images[18] = Tools.CreateImageL("eve_jjrz.zy");
		images[19] = Tools.CreateImageL("ex_num.zy");
		images[20] = Tools.CreateImageL("eve_jiangli.zy");
		images[21] = Tools.CreateImageL("eve_q.zy");
		images[22] = Tools.CreateImageL("ui_close.zy");
		images[23] = Tools.CreateImageL("eve_meirirenwu.zy");

		alreadyInitalize = true;
	}

	public boolean isHide() {
		return isHide;
	}

	public void onSensorChanged(SensorEvent event) {

	}

	/**
	 * Background layers go first, then the heading and the close button, whose alpha[8] makes it
	 * dim while pressed; the rows are drawn on top.
	 */
	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(20);
		canvas.drawBitmap(images[0], 0, 0, paint);
		canvas.drawBitmap(images[1], 0, 0, paint);
		canvas.drawBitmap(images[23], 335, 18, paint);
		Tools.drawImageAlpha(canvas, images[22], 90, 18, alpha[8], paint);
		paintSeparate(canvas, paint);
	}

	public void paintSeparate(Canvas canvas, Paint paint) {
		// Each row sits 50 pixels below the previous one; the branch on i picks its images, where
		// its reward is written and which counter it shows.
		for (int i = 0; i < 8; i++) {
			canvas.drawBitmap(images[2], 110, 55 + i * 50, paint);
			// Flags are read again for each row, so a claim made in ACTION_UP shows on the next
			// frame as images[4].
			boolean[] finishTask = GameData.getInstance()
					.getFinishTask();
			boolean[] receiveTask = GameData.getInstance()
					.getReceiveTask();

			// 看是否完成
			if (finishTask[i] && !receiveTask[i]) {
				Tools.drawImageAlpha(canvas, images[3], 10
						+ images[2].getWidth() - 8, 55 + i * 50, alpha[i],
						paint);
			} else {
				Tools.drawImageAlpha(canvas, images[4], 10
						+ images[2].getWidth() - 8, 55 + i * 50, alpha[i],
						paint);
			}

			canvas.drawBitmap(images[20], 450, 60 + i * 50, paint);
			canvas.drawBitmap(images[21], 500, 80 + i * 50, paint);
			if (i == 0) {
				// Rows 0 to 2 share the same head image, images[5], and differ only in the label
				// drawn beside it.
				canvas.drawBitmap(images[5], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[11], 120 + 122, 55 + 25 + i * 50,
						paint);

				
				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);

				
				// Row 0 has no count: it shows 1 if today's flag is set, else 0.
				int x = 0;
				if (GameData.getInstance().getTodayChongzhi()) {
					x = 1;
				}
				Tools.drawNum(canvas, images[19], x, 290, 55 + 27 + i * 50,
						10, 15, paint);

			}

			if (i == 1) {
				canvas.drawBitmap(images[5], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[12], 120 + 122, 55 + 25 + i * 50,
						paint);

				
				Tools.drawNum(canvas, images[19], price[i], 585, 85 + i * 50,
						10, 15, paint);

				// Progress is capped at the goal, e.g. a count of 14 draws 10 and a count of 7
				// draws 7.
				int x = 0;
				if (GameData.getInstance().getTodayChongzhiNum() >= 10) {
					x = 10;
				} else {
					x = GameData.getInstance().getTodayChongzhiNum();
				}
				Tools.drawNum(canvas, images[19], x, 300, 55 + 27 + i * 50,
						10, 15, paint);
			}

			if (i == 2) {
				canvas.drawBitmap(images[5], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[13], 120 + 122, 55 + 25 + i * 50,
						paint);
				

				Tools.drawNum(canvas, images[19], price[i], 585, 85 + i * 50,
						10, 15, paint);
				int x = 0;
				if (GameData.getInstance().getTodayChongzhiNum() >= 20) {
					x = 20;
				} else {
					x = GameData.getInstance().getTodayChongzhiNum();
				}
				Tools.drawNum(canvas, images[19], x, 300, 55 + 27 + i * 50,
						10, 15, paint);
			}
			if (i == 3) {
				canvas.drawBitmap(images[6], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[14], 120 + 122, 55 + 25 + i * 50,
						paint);

				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);
				int x = 0;
				if (GameData.getInstance().getWinLevelNum() >= 10) {
					x = 10;
				} else {
					x = GameData.getInstance().getWinLevelNum();
				}
				Tools.drawNum(canvas, images[19], x, 300, 55 + 27 + i * 50,
						10, 15, paint);
			}

			if (i == 4) {
				canvas.drawBitmap(images[7], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[15], 120 + 122, 55 + 25 + i * 50,
						paint);

				
				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);
				
				int x = 0;
				// Same capping with a goal of 50: 63 headshots draw 50.
				if (GameData.getInstance().getHitShotNum() >= 50) {
					x = 50;
				} else {
					x = GameData.getInstance().getHitShotNum();
				}
				Tools.drawNum(canvas, images[19], x, 300, 55 + 27 + i * 50,
						10, 15, paint);
			}

			if (i == 5) {
				canvas.drawBitmap(images[8], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[16], 120 + 122, 55 + 25 + i * 50,
						paint);

				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);
				
				int x = 0;
				// A goal of 200: 150 kills draw 150, 250 draw 200.
				if (GameData.getInstance().getHitEnemyNum() >= 200) {
					x = 200;
				} else {
					x = GameData.getInstance().getHitEnemyNum();
				}
				Tools.drawNum(canvas, images[19], x, 310, 55 + 27 + i * 50,
						10, 15, paint);
			}

			if (i == 6) {
				canvas.drawBitmap(images[9], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[17], 120 + 122, 55 + 25 + i * 50,
						paint);

				
				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);
				int x = 0;
				// The smallest goal, 3, capped the same way.
				if (GameData.getInstance().getUseMedicalBag() >= 3) {
					x = 3;
				} else {
					x = GameData.getInstance().getUseMedicalBag();
				}
				Tools.drawNum(canvas, images[19], x, 290, 55 + 27 + i * 50,
						10, 15, paint);
			}

			if (i == 7) {
				canvas.drawBitmap(images[10], 120 + 2, 55 + 7 + i * 50, paint);
				canvas.drawBitmap(images[18], 120 + 122, 55 + 25 + i * 50,
						paint);

				
				Tools.drawNum(canvas, images[19], price[i], 575, 85 + i * 50,
						10, 15, paint);
				int x = 0;
				// Hostage count capped at 50, like the headshot row.
				if (GameData.getInstance().getHostagesNum() >= 50) {
					x = 50;
				} else {
					x = GameData.getInstance().getHostagesNum();
				}
				Tools.drawNum(canvas, images[19], x, 300, 55 + 27 + i * 50,
						10, 15, paint);
			}

		}

	}

	/**
	 * Lets the owner clear isHide after it has acted on a close.
	 */
	public void setIsHide(boolean isHide) {
		this.isHide = isHide;
	}

	public void update() {

	}

}
