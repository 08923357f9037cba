/*
 * Keeps the live list of enemy and hostage roles for a round and drives them each frame. create
 * adds one of four role kinds and re-sorts by pos_y, paint draws in that order, and update
 * advances each role and removes those no longer alive. An Rdead role fails the round according to
 * the mode; any other removal lowers the enemy count, steps up unNorLevel after enough kills and
 * plays streak sounds through SoundPlayer. initialize must run before create, since every role
 * shares the images it loads, and destory recycles them.
 */
package zy.maker.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import java.util.ArrayList;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;

public class RoleManager {
	// 唯一实例
	private static RoleManager rManager = null;
	// 对象器
	public ArrayList<Role> array = new ArrayList<Role>();

	// 标识是否已执行过初始化方法
	public boolean alreadyInitialize = false;

	/**
	 * Bitmaps shared by every role; initialize fills slots 0 to 4 and leaves slot 5 null.
	 */
	Bitmap[] images;

	/**
	 * Counts non-Rdead removals since initialize or the last level step; reset to 0 once the
	 * mode's threshold is reached.
	 */
	int killNum;

	public static RoleManager getInstance() {
		if (rManager == null) {
			rManager = new RoleManager();
		}
		return rManager;
	}

	public RoleManager() {

	}

	/**
	 * In competitive mode, the largest hit count seen so far relative to
	 * GameScreen.initialHitEnemyNum; a removal extends the streak only when that count has grown
	 * past it.
	 */
	int Beginenemy = 0;

	/**
	 * Only calls update on each role; none of the removal or scoring work done in update() happens
	 * here.
	 */
	public void checkCollision() {
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i) == null) {
				continue;
			}

			array.get(i).update();

		}
	}

	public void create(int type, int id, float roleScale, float pos_x, float pos_y, int mCurrentRole,
			float moveDirFirst, float dis) {

		// Types 0 to 3 pick the role subclass; any other type adds nothing, though sort still
		// runs.
		switch (type) {
		case 0: {
			array.add(new Role_fall(images, id, roleScale, pos_x, pos_y, mCurrentRole));
		}
			break;

		case 1: {

			array.add(new Role_stand(images, id, roleScale, pos_x, pos_y, mCurrentRole,
					moveDirFirst, dis));

		}
			break;
		case 2: {

			array.add(new Role_standOnly(images, id, roleScale, pos_x, pos_y, mCurrentRole,
					moveDirFirst, dis));

		}
			break;
		case 3: {

			array.add(new Role_hostages(images, id, roleScale, pos_x, pos_y, mCurrentRole,
					moveDirFirst, dis));

		}
			break;

		default:
			break;

		}
		// 重新排序
		sort();
	}

	/*
	 * 销毁對象器
	 */
	public void destory() {
		// 判斷是否已執行過初始化方法
		if (alreadyInitialize) {
			// 循環回收對像器的圖片
			for (int i = 0; i < images.length; i++) {
				// The null check is needed because initialize never fills slot 5.
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			// 設置已初始化變量為false
			alreadyInitialize = false;
		}
	}

	public void destroyRole() {
		// Walks backwards so removing index i does not shift roles still to be visited; each timer
		// is cancelled before its role is dropped.
		for (int i = array.size() - 1; i >= 0; i--) {
			array.get(i).timer.cancel();
			array.get(i).timer = null;
			array.remove(i);
		}
	}

	/*
	 * 初始化對象器
	 */
	public void initialize() {

		images = new Bitmap[6];
		images[0] = Tools.CreateImageL("npc1.zy");
		images[1] = Tools.CreateImageL("npc2.zy");
		images[2] = Tools.CreateImageL("npc3.zy");
		images[3] = Tools.CreateImageL("npc4.zy");
		images[4] = Tools.CreateImageL("npc5.zy");

		killNum = 0;
		Beginenemy = 0;
		// 设置已初始化变量为true
		alreadyInitialize = true;
	}

	/*
	 * 对象器渲染绘图
	 */
	public void paint(Canvas c, Paint p) {
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i) == null) {
				continue;
			}

			array.get(i).paint(c, p);

		}
	}

	public void sort() {
		// Exchange sort into ascending pos_y, so roles with smaller pos_y are painted first and
		// later ones are drawn over them.
		for (int i = 0; i < array.size() - 1; i++) {
			for (int j = i + 1; j < array.size(); j++) {
				Role a = array.get(i);
				Role b = array.get(j);
				if (b.pos_y < a.pos_y) {
					array.set(i, b);
					array.set(j, a);
				}

			}
		}
	}

	public void update() {
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i) == null) {
				continue;
			}
			array.get(i).update();
			// 如果该对象已死亡
			if (!array.get(i).alive) {

				// An Rdead role ends the round as a failure; the method returns right after, so
				// roles past this index are not updated this frame.
				if (array.get(i).Rdead) {

					array.get(i).timer.cancel();
					array.get(i).timer = null;
					array.remove(i);
					GameScreen.gs.result.setResult(GameScreen.FAILURE);
					if (GameScreen.gameMode == GameScreen.NORMODE) {

						GameScreen.gs.isDead = true;
						GameScreen.gs.gamePause = true;
						MainView.v.gTitle.EnterSMSFuHuo = true;
						MainView.v.gTitle.whichTitle(5);
						MainView.v.gTitle.setIsShow();

					}

					if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE) {
						GameScreen.gs.gameOver();

					}
					if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
						// Example: a score of 60 drops to -40 and is clamped to 0.
						GameScreen.gs.complete_score -= 100;
						if (GameScreen.gs.complete_score <= 0) {
							GameScreen.gs.complete_score = 0;
							return;

						}
					}
					return;
				}
				// 移除该角色
				array.get(i).timer.cancel();
				array.get(i).timer = null;
				array.remove(i);
				// Step back so the role that shifted into index i is still updated this frame.
				i--;
				// 敌人数量减1
				GameData.getInstance().setEnemyNum(
						GameData.getInstance().getEnemyNum() - 1);

				// 连续命中三个，加上特战级别
				killNum++;
				// Example in slaughter mode: the third removal takes killNum from 2 to 3, resets
				// it to 0 and raises unNorLevel by one, capped at 54; competitive mode needs ten
				// removals and caps at 50.
				if (GameScreen.gameMode == GameScreen.SLAUGHTERMODE && killNum >= 3) {
					killNum = 0;
					GameScreen.gs.unNorLevel++;
					if (GameScreen.gs.unNorLevel >= 54) {
						GameScreen.gs.unNorLevel = 54;
					}
				}
				if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE && killNum >= 10) {
					killNum = 0;
					GameScreen.gs.unNorLevel++;
					if (GameScreen.gs.unNorLevel >= 50) {
						GameScreen.gs.unNorLevel = 50;
					}
				}

				if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
					// Example: with Beginenemy 4 and a hit delta now at 5, Beginenemy becomes 5
					// and the streak grows; if the delta is still 4, the streak is left unchanged.
					if ((GameData.getInstance().getHitEnemyNum() - GameScreen.initialHitEnemyNum) > Beginenemy) {
						Beginenemy = GameData.getInstance().getHitEnemyNum()
								- GameScreen.initialHitEnemyNum;
						System.out.println("COM   rolemag ");
						GameScreen.gs.continuousKillNum++;
						GameScreen.gs.continuousKillTime = 0;

						// Streaks of 2 to 5 play kill_2 to kill_5; the sixth plays kill_6 and
						// restarts the count at 0, so kill_1 is never played here.
						if (GameScreen.gs.continuousKillNum > 1) {

							if (GameScreen.gs.continuousKillNum == 2)
								SoundPlayer.playSound(R.raw.kill_2);
							if (GameScreen.gs.continuousKillNum == 3)
								SoundPlayer.playSound(R.raw.kill_3);
							if (GameScreen.gs.continuousKillNum == 4)
								SoundPlayer.playSound(R.raw.kill_4);
							if (GameScreen.gs.continuousKillNum == 5)
								SoundPlayer.playSound(R.raw.kill_5);
							if (GameScreen.gs.continuousKillNum >= 6) {
								GameScreen.gs.continuousKillNum = 0;
								SoundPlayer.playSound(R.raw.kill_6);
							}
						}
					}

				} else {		
					// Outside competitive mode every removal extends the streak, with no hit-count
					// check.
					GameScreen.gs.continuousKillNum++;
					GameScreen.gs.continuousKillTime = 0;

					if (GameScreen.gs.continuousKillNum > 1) {

						if (GameScreen.gs.continuousKillNum == 2)
							SoundPlayer.playSound(R.raw.kill_2);
						if (GameScreen.gs.continuousKillNum == 3)
							SoundPlayer.playSound(R.raw.kill_3);
						if (GameScreen.gs.continuousKillNum == 4)
							SoundPlayer.playSound(R.raw.kill_4);
						if (GameScreen.gs.continuousKillNum == 5)
							SoundPlayer.playSound(R.raw.kill_5);
						if (GameScreen.gs.continuousKillNum >= 6) {
							GameScreen.gs.continuousKillNum = 0;
							SoundPlayer.playSound(R.raw.kill_6);
						}
					}
				}

			}
		}
	}
}
