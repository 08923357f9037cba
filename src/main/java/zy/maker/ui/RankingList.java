/*
 * Shows a three-tab leaderboard (personal PK, slaughter and a server-fed contest tab) with a
 * reward panel and a modal notice, drawn each frame by paint and driven by the ACTION_DOWN and
 * ACTION_UP touch handlers. The constructor fills the PK and slaughter lists with generated names
 * and scores and fixes the player's own ranks, storing them in GameData so later instances reuse
 * them. initialize must run before paint or any touch call, since both index the bitmaps it loads,
 * and destory frees them. Touch state flows through the title, receive and select fields: paint
 * reads them to choose what to draw, and ACTION_UP checks them in order (notice first, then reward
 * panel, then tabs).
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.os.Message;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.MyHttpCallback;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;

public class RankingList {
	/**
	 * Base scores of the PK rows (jjnum) and slaughter rows (slnum), read from GameData; paint
	 * turns them into the numbers shown.
	 */
	int slnum[], jjnum[];

	String name_jj[];

	String name_sl[];

	boolean isHide;

	/**
	 * Bitmaps in fixed slots set by initialize; null before that and after destory.
	 */
	Bitmap img[];

	int select;

	String npcName[] = { "擦啊", "路人甲", "真的醉了", "枪神", "猎手天使", "就爱大炮", "狙神", "东街一条龙",
			"奥斯卡费", "jvpamv", "磨磨唧唧", "逗比不哭", "野性狂狙", "专打第三腿", "爆头王", "血腥玛丽", "带你装比", "水电费",
			"杀手王", "北京一哥", "帅哥", "求搞基", "寂寞如歌", "抢爱疯", "血瞳", "雪山之巅", "温柔一枪", "花火", "冬日",
			"流年", "思维跳跃", "明媚", "疯狂杀戮", "醉酒当歌", "专杀逗比", "一枪再见", "见光死", "我是MVP", "爆头进行时",
			"死亡时间", "无法收拾" };
	/**
	 * Per-button draw alpha, 155 while pressed and 255 otherwise; only slots 0 to 3 are read: main
	 * close, reward button, reward-panel close, notice confirm.
	 */
	int alpha[];

	public RankingList() {
		alpha = new int[10];
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		GameData.getInstance().FromTheTask();
		name_jj = GameData.getInstance().getRanklistName();
		// An empty first name is treated as a list never generated, so every name is made and
		// saved once; later instances read the same names back.
		if (name_jj[0].equals("")) {
			for (int i = 0; i < name_jj.length; i++) {
				name_jj[i] = getName();
			}
			GameData.getInstance().setRanklistName(name_jj);
		}
		name_sl = GameData.getInstance().getSlaughtrName();
		if (name_sl[0].equals("")) {
			for (int i = 0; i < name_sl.length; i++) {
				name_sl[i] = getName();
			}
			GameData.getInstance().setSlaughtrName(name_sl);
		}
		noun_zb = 0;
		zbScore = 0;
		name_zb = new String[5];
		zbnum = new int[5];
		for (int i = 0; i < name_zb.length; i++) {
			name_zb[i] = "";
			zbnum[i] = 0;
		}
		myName = "";

		isHide = false;// 是否隐藏
		select = GERENPK;
		title = false;
		title_id = 0;
		receive = false;
		alreadyReceiveS = GameData.getInstance().getAlreadyReceiveS();
		alreadyReceiveJ = GameData.getInstance().getAlreadyReceiveJ();
		// A stored rank of zero means none was chosen yet; it is then picked from the band of the
		// best PK score, with lower scores giving larger numbers. For example, a score of 4000
		// falls in 3000..5000 and gives 30000 to 39999. The bands cover every score, so noun_pk is
		// always set.
		if (GameData.getInstance().getCompleteNoun() == 0) {// 进入个人pk排行
			if (GameData.getInstance().getCompleteScore() <= 100) {
				noun_pk = (int) (50000 + Math.random() * 10000);
			}
			if (GameData.getInstance().getCompleteScore() <= 3000
					&& GameData.getInstance().getCompleteScore() > 100) {
				noun_pk = (int) (40000 + Math.random() * 10000);
			}
			if (GameData.getInstance().getCompleteScore() <= 5000
					&& GameData.getInstance().getCompleteScore() > 3000) {
				noun_pk = (int) (30000 + Math.random() * 10000);
			}
			if (GameData.getInstance().getCompleteScore() > 5000
					&& GameData.getInstance().getCompleteScore() <= 20000) {
				noun_pk = (int) (10000 + Math.random() * 10000);
			}
			if (GameData.getInstance().getCompleteScore() > 20000
					&& GameData.getInstance().getCompleteScore() <= 50000) {
				noun_pk = (int) (5000 + Math.random() * 5000);
			}
			if (GameData.getInstance().getCompleteScore() > 50000
					&& GameData.getInstance().getCompleteScore() <= 100000) {
				noun_pk = (int) (3000 + Math.random() * 2000);
			}
			if (GameData.getInstance().getCompleteScore() > 100000) {
				noun_pk = (int) (1000 + Math.random() * 1000);
			}
		} else {
			noun_pk = GameData.getInstance().getCompleteNoun();
		}
		// Saved back so the chosen rank stays the same in every later instance.
		GameData.getInstance().setCompleteNoun(noun_pk);
		// Same scheme for the slaughter rank, keyed on the best slaughter score; for example, 800
		// gives 5000 to 5999.
		if (GameData.getInstance().getSlaughtrNoun() == 0) {// 进入个人杀戮排行
			if (GameData.getInstance().getTheHighSlaughterScore() <= 100) {
				noun_sl = (int) (50000 + Math.random() * 20000);
			}
			if (GameData.getInstance().getTheHighSlaughterScore() <= 1000
					&& GameData.getInstance().getTheHighSlaughterScore() > 100) {
				noun_sl = (int) (5000 + Math.random() * 1000);
			}
			if (GameData.getInstance().getTheHighSlaughterScore() > 1000
					&& GameData.getInstance().getTheHighSlaughterScore() <= 5000) {
				noun_sl = (int) (4000 + Math.random() * 1000);
			}
			if (GameData.getInstance().getTheHighSlaughterScore() > 5000
					&& GameData.getInstance().getTheHighSlaughterScore() <= 10000) {
				noun_sl = (int) (2000 + Math.random() * 1000);
			}
			if (GameData.getInstance().getTheHighSlaughterScore() > 10000) {
				noun_sl = (int) (1000 + Math.random() * 1000);
			}
		} else {
			noun_sl = GameData.getInstance().getSlaughtrNoun();
		}
		GameData.getInstance().setSlaughtrNoun(noun_sl);

		jjnum = GameData.getInstance().getRanklistScore();
		// Zero in the first entry marks unset scores. Each is then 10000 to 10199, and because
		// that spread is under the 220 that paint subtracts per row, the shown rows stay in order.
		if (jjnum[0] == 0) {
			for (int i = 0; i < jjnum.length; i++) {
				jjnum[i] = (int) (10000 + Math.random() * 200);
			}
			GameData.getInstance().setRanklistScore(jjnum);
		}
		slnum = GameData.getInstance().getSlaughtrScore();
		// Same unset marker as jjnum. Entries get 5000..5199, so that, as there, each row stays
		// above the next.
		if (slnum[0] == 0) {
			for (int i = 0; i < slnum.length; i++) {
				slnum[i] = (int) (5000 + Math.random() * 200);
			}
			GameData.getInstance().setSlaughtrScore(slnum);
		}
	}

	/**
	 * Returns a random display name to seed a generated row; each call draws independently, so
	 * repeats across rows are possible.
	 */
	public String getName() {
		String name = null;
		// Above 50 of 0..99 (about half the time) an NPC name is used, otherwise a random string
		// of length 3 to 5, with any of the 41 names.
		if ((int) (Math.random() * 100) > 50) {
			int n = (int) (Math.random() * npcName.length);
			name = npcName[n];
		} else {
			name = Tools.randomString((int) (3 + Math.random() * 3));
		}
		return name;
	}

	int noun_pk;// 个人pk排行
	int noun_sl;// 个人杀戮排行
	boolean alreadyReceiveS;// 杀戮排行奖励已经领取
	boolean alreadyReceiveJ;// 击杀排行奖励已经领取
	boolean zbRanking;//是否请求排行数据
	String ranking_zb[];
	int zbnum[];// 征霸赛排行
	String name_zb[];// 征霸赛排行名字
	String myName;// 自己名字
	int noun_zb;// 征霸赛名次
	int zbScore;// 征霸赛成绩

	/**
	 * Press handler. It only gives feedback (dims a button and plays the click) or switches tabs;
	 * rewards and closing happen on release. While the notice is up, only its confirm button
	 * reacts, matching the priority in ACTION_UP.
	 */
	public void ACTION_DOWN(float _x, float _y) {
		if (title) {
			if (_x > 330 && _x < 330 + img[16].getWidth() && _y > 280
					&& _y < 280 + img[16].getHeight()) {
				alpha[3] = 155;
				SoundPlayer.playSound(R.raw.button);
			}

		} else {
			if (receive) {
				// The box reaches 20 px left of the close button drawn at 560,90 and 15 px below
				// it.
				if (_x > 540 && _x < 560 + img[6].getWidth() && _y > 90
						&& _y < 105 + img[6].getHeight()) {
					alpha[2] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				if (_x > 505 && _x < 505 + img[14].getWidth() && _y > 150
						&& _y < 150 + img[14].getHeight()) {
				}

				if (_x > 505 && _x < 505 + img[14].getWidth() && _y > 199
						&& _y < 199 + img[14].getHeight()) {

				}
			} else {
				// Tabs switch on press, and their boxes sit where paint draws each tab image.
				if (_x > 130 && _x < 130 + img[2].getWidth() && _y > 72
						&& _y < 72 + img[2].getHeight()) {
					select = GERENPK;
				}
				if (_x > 310 && _x < 310 + img[3].getWidth() && _y > 72
						&& _y < 72 + img[3].getHeight()) {
					select = SHALU;
				}
				if (_x > 480 && _x < 480 + img[18].getWidth() && _y > 72
						&& _y < 72 + img[18].getHeight()) {
					select = ZHENGBA;
				}

				if (_x > 480 && _x < 480 + img[11].getWidth() && _y > 28
						&& _y < 28 + img[11].getHeight()) {
					alpha[1] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				// Box around the close button drawn at 90,15, padded by a few pixels on each side.
				if (_x > 85 && _x < 100 + img[6].getWidth() && _y > 12
						&& _y < 20 + img[6].getHeight()) {
					alpha[0] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
			}

		}
	}

	public void ACTION_MOVE(float _x, float _y) {

	}

	/**
	 * Release handler that performs the actions. Every alpha is reset first, so a button dimmed on
	 * press returns to full even if the finger slid off it.
	 */
	public void ACTION_UP(float _x, float _y) {
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		// The notice is modal: while it shows, only its confirm button is checked, and accepting
		// clears it.
		if (title) {
			if (_x > 330 && _x < 330 + img[16].getWidth() && _y > 280
					&& _y < 280 + img[16].getHeight()) {
				title = false;
			}
		} else {
			if (receive) {
				if (_x > 540 && _x < 560 + img[6].getWidth() && _y > 90
						&& _y < 105 + img[6].getHeight()) {
					receive = false;
				}
				// Claims the PK reward once. The flag check stops a second claim; 5000 is added to
				// the gold string, the flag is stored in GameData, the data is saved, and notice
				// id 0 announces it. For example, gold "1200" becomes "6200".
				if (_x > 505 && _x < 505 + img[14].getWidth() && _y > 150
						&& _y < 150 + img[14].getHeight() && !alreadyReceiveJ) {
					alreadyReceiveJ = true;
					int count = Integer.parseInt(GameData.getInstance()
							.getmGold()) + 5000;
					GameData.getInstance().setmGlod(String.valueOf(count));
					GameData.getInstance().setAlreadyReceiveJ(true);
					title = true;
					title_id = 0;
					GameData.getInstance().saveData();
				}

				// Same claim for the slaughter reward, tracked by its own flag.
				if (_x > 505 && _x < 505 + img[14].getWidth() && _y > 199
						&& _y < 199 + img[14].getHeight() && !alreadyReceiveS) {
					alreadyReceiveS = true;
					int count = Integer.parseInt(GameData.getInstance()
							.getmGold()) + 5000;
					GameData.getInstance().setmGlod(String.valueOf(count));
					GameData.getInstance().setAlreadyReceiveS(true);
					title = true;
					title_id = 0;
					GameData.getInstance().saveData();
				}
			} else {
				if (_x > 85 && _x < 100 + img[6].getWidth() && _y > 12
						&& _y < 20 + img[6].getHeight()) {
					// When the result screen is current, the list is closed through the game
					// screen's result flag rather than through isHide.
					if (MainView.v.mCurrentScreen.getID() == GameData.GameResult) {// 去掉排行榜
						if (GameScreen.gs != null) {
							GameScreen.gs.result.listIsShow = false;
							System.out.println("排行榜关闭");
						}
					}else{
					isHide = true;}
				}

				// The reward panel opens only if at least one of weapon entries 1, 7, 8 or 9
				// equals 1; otherwise notice id 1 tells the player to join the PK contest.
				if (_x > 480 && _x < 480 + img[11].getWidth() && _y > 28
						&& _y < 28 + img[11].getHeight()) {
					int[] ownWeapon = GameData.getInstance().getmOwnWeapon();
					if (ownWeapon[1] != 1 && ownWeapon[7] != 1
							&& ownWeapon[8] != 1 && ownWeapon[9] != 1) {
						title_id = 1;
						title = true;
					} else {
						receive = true;
					}
				}
			}
		}
	}

	/**
	 * True between initialize and destory; it guards destory so a second call does nothing.
	 */
	boolean already;

	/**
	 * Recycles each loaded bitmap and drops the array; paint and the touch handlers must not run
	 * afterwards until initialize is called again.
	 */
	public void destory() {// 内存释放
		if (already) {

			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					img[i].recycle();
					img[i] = null;
				}
			}
			img = null;
			already = false;
		}
	}

	/**
	 * Loads 21 bitmaps into slots 0 to 20 of a 23-slot array; slots 21 and 22 stay null, which
	 * destory skips. Also arms one contest request for the next paint and restarts the frame
	 * counter.
	 */
	public void initialize() {
		img = new Bitmap[23];
		img[0] = Tools.CreateImageL("ui_bg.zy");
		img[1] = Tools.CreateImageL("rank_k.zy");
		img[2] = Tools.CreateImageL("rank_xz.zy");
		img[3] = Tools.CreateImageL("rank_wxz.zy");

		img[4] = Tools.CreateImageL("rank_pksai.zy");
		img[5] = Tools.CreateImageL("rank_shalu.zy");
		img[6] = Tools.CreateImageL("ui_close.zy");
		img[7] = Tools.CreateImageL("rank_panming.zy");
		img[8] = Tools.CreateImageL("rank_mingcheng.zy");
		img[9] = Tools.CreateImageL("rank_jisha.zy");
		img[10] = Tools.CreateImageL("rank_fenshu.zy");
		img[11] = Tools.CreateImageL("rank_jiangli.zy");
		img[12] = Tools.CreateImageL("rank_xinkuang.zy");
		img[13] = Tools.CreateImageL("rank_lingquliang.zy");
		img[14] = Tools.CreateImageL("rank_lingquan.zy");

		img[15] = Tools.CreateImageL("ui_tishi.zy");// 提示框
		img[16] = Tools.CreateImageL("ui_queding.zy");// 确定按钮
		img[17] = Tools.CreateImageL("eve_q.zy");
		img[18] = Tools.CreateImageL("rank_zbxz.zy");// 征霸选中
		img[19]=Tools.CreateImageL("rank_zbph.zy");//征霸赛排行
		img[20]=Tools.CreateImageL("rank_xzk.zy");//征霸选中框
	
		
		
		already = true;
		zbRanking=true;
		zbDigtal=0;
	}

	/**
	 * Set by the main close button when the current screen is not the result screen.
	 */
	public boolean isHide() {
		return isHide;
	}

	public void onSensorChanged(final SensorEvent event) {
	}

	/**
	 * title means a notice is showing, with title_id 0 for the reward message and 1 for the
	 * join-the-contest hint; receive means the reward panel is showing.
	 */
	boolean title;
	int title_id;
	boolean receive;

	/**
	 * Paint calls counted since initialize while the contest is open.
	 */
	int zbDigtal;
	/**
	 * Values of select, one per tab.
	 */
	final int GERENPK = 0, SHALU = 1, ZHENGBA = 2;

	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(20);
		// The test is for exactly 100, so the message goes out once; the counter keeps rising and
		// only initialize resets it.
		if(GameData.getInstance().isOpenContend){
			zbDigtal++;
			if(zbDigtal==100){
			System.out.println("--------");
			Message msg=new Message();
			msg.what=4;
			Main.context.mHandler.sendMessage(msg);
			}
		
		}
	
		// One-shot: the flag is cleared before the request, so each initialize causes at most one
		// rank_list request.
		if (zbRanking) {// 征霸赛排行数据请求
			zbRanking = false;
			if(GameData.getInstance().isOpenContend){
			GameWareHouse.httpConect("rank_list", null, null, null, null,
					null, new MyHttpCallback() {
						@Override
						public void response(String result) {
							System.out.println("链接上了");
							Message msg=new Message();
							msg.what=4;
							Main.context.mHandler.sendMessage(msg);
							JSONObject jsonData;
							try {
								jsonData = (JSONObject) new JSONTokener(result)
										.nextValue();
								JSONArray rankArray = jsonData
										.getJSONArray("ret");
								System.out.println("收到排行信息");
								// Entries are matched by their rank string, so their order in the
								// array does not matter; rank "3" fills slot 2. Ranks other than 1
								// to 5 are ignored, and a rank absent from the reply leaves that
								// slot with its earlier value.
								for (int i = 0; i < rankArray.length(); i++) {
									if (rankArray.getJSONObject(i)
											.getString("rank").equals("1")) {
										zbnum[0] = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										name_zb[0] = rankArray
												.getJSONObject(i).getString(
														"name");
										System.out.println("收到其他1排行信息");
									}
									if (rankArray.getJSONObject(i)
											.getString("rank").equals("2")) {
										zbnum[1] = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										name_zb[1] = rankArray
												.getJSONObject(i).getString(
														"name");
										System.out.println("收到其他2排行信息");
									}
									if (rankArray.getJSONObject(i)
											.getString("rank").equals("3")) {
										zbnum[2] = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										name_zb[2] = rankArray
												.getJSONObject(i).getString(
														"name");
										System.out.println("收到其他3排行信息");
									}
									if (rankArray.getJSONObject(i)
											.getString("rank").equals("4")) {
										zbnum[3] = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										name_zb[3] = rankArray
												.getJSONObject(i).getString(
														"name");
									}
									if (rankArray.getJSONObject(i)
											.getString("rank").equals("5")) {
										zbnum[4] = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										name_zb[4] = rankArray
												.getJSONObject(i).getString(
														"name");
									}

									// An entry whose imei field is "1" is taken as the player's
									// own; its rank decides which row paint replaces with the
									// player's name and score.
									if (rankArray.getJSONObject(i)
											.getString("imei").equals("1")) {
										noun_zb = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("rank"));//名次
										zbScore = Integer
												.parseInt(rankArray
														.getJSONObject(i)
														.getString("score"));
										myName = rankArray
												.getJSONObject(i).getString(
														"name");
										System.out.println("收到自己的排行信息");
									}

								}

							} catch (JSONException e) {
								e.printStackTrace();
								System.out.println("上传连接失败");
							}
						}
					});
			}
		}

		// Layers are drawn in order: background and frame, tabs, labels and headers, the two
		// buttons, then the reward panel and last the notice, so the notice covers everything.
		canvas.drawBitmap(img[0], 0, 0, paint);// 背景
		canvas.drawBitmap(img[1], 0, 0, paint);// 背景框
		// The highlight img[20] is drawn over whichever tab is selected; the other tabs keep their
		// plain images.
		if (select == GERENPK) {

			canvas.drawBitmap(img[2], 130, 72, paint);// 选中框
			canvas.drawBitmap(img[20], 135, 70, paint);
			canvas.drawBitmap(img[3], 310, 72, paint);// 未选中框
			canvas.drawBitmap(img[18], 480, 72, paint);// 未选中框

			canvas.drawBitmap(img[10], 550, 128, paint);// 得分

			for (int i = 0; i < 5; i++) {
				canvas.drawText("" + (i + 1), 200, 190 + i * 42, paint);// 排名
				canvas.drawText("" + name_jj[i], 370, 190 + i * 42, paint);// 角色名称
				// Shown score = base - 220 per row + (7 - row index) times the best PK score. With
				// base 10100, row 1 and a score of 100: 10100 - 220 + 7*100 = 10580. The score
				// term also shrinks row by row.
				canvas.drawText(
						""
								+ (jjnum[i] - (i + 1) * 220 + (7 - i)
										* GameData.getInstance()
												.getCompleteScore()) + "",
						540, 190 + i * 42, paint);
			}

			canvas.drawText("" + noun_pk, 320, 404, paint);// 排名
			canvas.drawText("" + GameData.getInstance().getCompleteScore(),
					515, 403, paint);// 得分
		}
		if (select == SHALU) {
			canvas.drawBitmap(img[2], 130, 72, paint);// 选中框
			canvas.drawBitmap(img[3], 310, 72, paint);// 未选中框
			canvas.drawBitmap(img[20], 311, 70, paint);
			canvas.drawBitmap(img[18], 480, 72, paint);// 未选中框
			
			canvas.drawBitmap(img[10], 550, 128, paint);// 得分

			for (int i = 0; i < 5; i++) {
				canvas.drawText("" + (i + 1), 200, 190 + i * 42, paint);// 排名
				canvas.drawText("" + name_sl[i], 370, 190 + i * 42, paint);// 角色名称
				// Same row formula applied to slnum; for example, base 5100 at row 2 with a score
				// of 0 shows 5100 - 440 = 4660.
				canvas.drawText(
						""
								+ (slnum[i] - (i + 1) * 220 + (7 - i)
										* GameData.getInstance()
												.getCompleteScore()) + "",
						545, 190 + i * 42, paint);
			}

			canvas.drawText("" + noun_sl, 320, 404, paint);// 排名
			canvas.drawText(""
					+ GameData.getInstance().getTheHighSlaughterScore(), 515,
					403, paint);// 得分
		}
		if (select == ZHENGBA) {
			canvas.drawBitmap(img[2], 130, 72, paint);// 选中框
			canvas.drawBitmap(img[3], 310, 72, paint);// 未选中框
			canvas.drawBitmap(img[18], 480, 72, paint);// 未选中框
			canvas.drawBitmap(img[20], 485, 70, paint);

			canvas.drawBitmap(img[10], 550, 128, paint);// 得分

			for (int i = 0; i < 5; i++) {
				canvas.drawText("" + (i + 1), 200, 190 + i * 42, paint);// 排名
				// When the player's own rank is 1 to 5, their name and score replace the server
				// row at that position; with no own entry, noun_zb stays 0 and every row comes
				// from the server arrays.
				if (noun_zb == i + 1) {
					canvas.drawText("" + myName, 370, 190 + i * 42, paint);// 角色名称
					canvas.drawText("" + zbScore, 545, 190 + i * 42, paint);
				} else {
					canvas.drawText("" + name_zb[i], 370, 190 + i * 42, paint);// 角色名称
					canvas.drawText("" + zbnum[i], 545, 190 + i * 42, paint);
				}
			}

			// Rank and score show 0 until a reply containing the player's entry arrives.
			canvas.drawText("" + noun_zb, 320, 404, paint);// 排名
			canvas.drawText("" + zbScore, 515, 403, paint);// 得分
		}

		canvas.drawBitmap(img[4], 155, 82, paint);// 个人pk赛
		canvas.drawBitmap(img[5], 330, 82, paint);
		canvas.drawBitmap(img[19], 510, 82, paint);
		canvas.drawBitmap(img[7], 200, 128, paint);// 排名
		canvas.drawBitmap(img[8], 371, 128, paint);// 名称

		Tools.drawImageAlpha(canvas, img[6], 90, 15, alpha[0], paint);// 关闭按钮
		Tools.drawImageAlpha(canvas, img[11], 480, 28, alpha[1], paint);// 奖励按钮

		// Both rows offer a fixed 5000; each claim button shows img[14] once claimed and img[13]
		// while still open.
		if (receive) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(25);
			canvas.drawBitmap(img[12], 202, 95, paint);
			canvas.drawText("5000", 395, 173, paint);
			canvas.drawText("5000", 395, 223, paint);
			Tools.drawImageAlpha(canvas, img[6], 560, 90, alpha[2], paint);// 关闭按钮
			if (alreadyReceiveJ) {
				canvas.drawBitmap(img[14], 505, 150, paint);
			} else {
				canvas.drawBitmap(img[13], 505, 150, paint);
			}

			if (alreadyReceiveS) {
				canvas.drawBitmap(img[14], 505, 199, paint);
			} else {
				canvas.drawBitmap(img[13], 505, 199, paint);
			}
		}
		if (title) {
			if (title_id == 0) {
				canvas.drawBitmap(img[15], 251, 135, paint);// 提示框
				paint.setColor(Color.WHITE);
				paint.setTextSize(30);
				canvas.drawText("恭喜您获得", 328, 195, paint);
				paint.setTextSize(25);
				canvas.drawBitmap(img[17], 340, 233, paint);
				canvas.drawText("5000", 375, 253, paint);
				Tools.drawImageAlpha(canvas, img[16], 330, 280, alpha[3], paint);// 确认按钮
			}
			// The hint notice dims the whole 800 by 480 area at alpha 175 before drawing the box;
			// alpha is set back to 255 so later draws are opaque.
			if (title_id == 1) {
				paint.setColor(Color.BLACK);
				paint.setAlpha(175);
				canvas.drawRect(0, 0, 800, 480, paint);
				paint.setAlpha(255);
				canvas.drawBitmap(img[15], 251, 135, paint);// 提示框
				paint.setColor(Color.WHITE);
				paint.setTextSize(27);
				canvas.drawText("参与个人PK赛", 312, 200, paint);
				canvas.drawText("赢得排行奖励", 312, 240, paint);
				Tools.drawImageAlpha(canvas, img[16], 337, 280, alpha[3], paint);// 确认按钮
			}
		}
	}

	public void setIsHide(boolean isHide) {
		this.isHide = isHide;
	}

	public void update() {
	}
}
