/*
 * Runs the warehouse hub screen. It loads a table of bitmaps and draws the equipped weapon and
 * armor with condition bars, the blood bag and ammo purchases, three mode buttons and the event
 * buttons. Touches go either to its own hit boxes or to the active sub screen chosen by the static
 * whichScreen. ACTION_DOWN just dims pressed buttons, mostly with a click sound, while ACTION_UP
 * restores them and acts, often by raising a flag such as isChoice, isPK or isSlalu that update
 * turns into a screen switch a few frames later. A shared Timer drives the mode-button glow and a
 * one-second watchdog over the static isSendMsg gate, which serialises the background HTTP
 * requests whose callbacks post codes to Main.context.mHandler.
 */
package zy.maker.Screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.MD5;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.MyHttpCallback;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.kgzsz.Pay.kgzszPay;
import com.tendcloud.tenddata.TDGAMission;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;
import zy.maker.tx.FeaturesManager;
import zy.maker.ui.ChoiceLevel;
import zy.maker.ui.EveryDayTask;
import zy.maker.ui.Exchange;
import zy.maker.ui.LuckDraw;
import zy.maker.ui.RankingList;
import zy.maker.ui.Shop;

public class GameWareHouse implements Screen{	
	
		/**
		 * Bitmap table filled by initialize with 58 slots, of which indexes 0 to 54 are loaded and
		 * the rest stay null. Hit boxes read widths and heights from it, so hub touches and
		 * painting need it loaded. Indexes 18 to 27 hold the pictures for weapon IDs 0 to 9, and
		 * 28 to 31 hold those for armor IDs 0 to 3.
		 */
		public Bitmap[] im;
		/**
		 * Points at the newest instance, because the constructor overwrites it on every
		 * construction.
		 */
		public static GameWareHouse wh;
	    /**
	     * True between initialize and destory. destory does nothing while it is false, and the
	     * ChoiceLevel and RankingList exits in update reload the bitmaps only when it is false.
	     */
	    public boolean alreadyInitialize;
	    int screenID = GameData.GamewWareHouseID;
	    /**
	     * Values stored in whichScreen to pick the view that gets touches, paint and update; the
	     * switches below handle WareHouse, LuckDraw, Exchange, EveryDayTask, RankingList,
	     * ChoiceLevel and Shop.
	     */
	    public final int WareHouse = 0;
	    public final int LuckDraw = 1;
	    public final int Exchange = 2;
	    public final int EveryDayTask = 3;
	    public final int GameVip = 4;
	    public final int RankingList = 5;
	    public final int Mall = 6;
	    public final int ChoiceLevel = 7;
	    public final int Shop = 8;
	    LuckDraw ldDraw;
	    public Exchange exUI;
	    EveryDayTask eveTask;
	    RankingList rList;
	    ChoiceLevel choice;
	    Shop shop;
	    /**
	     * Lines drawn in panel 3, one per entry, copied from the cached GameData info or split on
	     * '&' from a check_plan reply.
	     */
	    String[] info = null;
		
	    /**
	     * Created by initialize and cancelled by destory; it carries both the glow task from btnTx
	     * and the watchdog from sendMsgTime.
	     */
	    Timer timer;
	    
	    /**
	     * Each sub screen is built once here and reused, being initialized when opened and
	     * destroyed when closed. The static request gate and its counter are reset. Every button
	     * alpha starts fully opaque except slots 20 to 22, which start at 0. The static
	     * whichScreen goes back to the hub, so a new instance never resumes inside a sub screen
	     * left open by an earlier one.
	     */
	    public GameWareHouse(){
	    	wh = this;
	    	ldDraw = new LuckDraw();
	    	exUI = new Exchange();
	    	eveTask = new EveryDayTask();
	    	rList = new RankingList();
	    	choice = new ChoiceLevel();
	    	shop = new Shop();
	    	eveTask.getFinsh();
	    	isSendMsg = false;
	    	sendTime = 0;
	    	for (int i = 0; i < alpha.length; i++) {
	    		alpha[i] = 255;
	    	}
	    	alpha[20] = 0;
	    	alpha[21] = 0;
	    	alpha[22] = 0;
	    	whichScreen = WareHouse;
	    }
	    
		@Override
		public void ACTION_DOWN(float x, float y) {
			// Touches are ignored while the shared title dialog is visible, so that dialog owns
			// input until it hides.
			if(MainView.v.gTitle.isHide){
				switch(whichScreen){	
					case WareHouse:
						// The hub ignores presses while isChoice is waiting for update to open
						// level selection.
						if(!isChoice){
							// Until the first tutorial step is done, only the highlighted button
							// reacts and every other press is swallowed by the return.
							if(!pointStep[0]){
								 if(x > 20f && x < (im[2].getWidth()+20) && y > 90f && y < (im[2].getHeight()+90)){
									  alpha[6] = 155;
									  SoundPlayer.playSound(R.raw.button);
								 }
								return;
							}
							
							// While a panel is open, only its own buttons respond. The confirm
							// button of panel 0 reacts only after update has set unHide.
							if(title){
								if(title_id == 0){
									if(unHide){
										if(x > 430f && x < (im[36].getWidth()+430) && y > 230f && y < (im[36].getHeight()+230)){
											alpha[14] = 155;
											SoundPlayer.playSound(R.raw.button);
										}
									}
									if(x > 500f && x < (im[38].getWidth()+500) && y > 130f && y < (im[38].getHeight()+130)){
										alpha[15] = 155;
										SoundPlayer.playSound(R.raw.button);
									}
								}
								if(title_id == 1){
									if(x > 330f && x < (im[36].getWidth()+330) && y > 280f && y < (im[36].getHeight()+280)){
										alpha[14] = 155;
										SoundPlayer.playSound(R.raw.button);
									}
								}
								if(title_id == 2){
									if(x > 330f && x < (im[36].getWidth()+330) && y > 280f && y < (im[36].getHeight()+280)){
										alpha[14] = 155;
										SoundPlayer.playSound(R.raw.button);
									}
								}
								if(title_id == 3){
									if(x > 580f && x < (im[38].getWidth()+580) && y > 90f && y < (im[38].getHeight()+90)){
										alpha[14] = 155;
										SoundPlayer.playSound(R.raw.button);
									}
								}
								return;
							}
							// Hit boxes are tested one after another without else, so every box
							// that contains the point dims.
							if(x > 0f && x < (im[5].getWidth()+10) && y > 0f && y < (im[5].getHeight()+10)){
								  alpha[0] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 60f && x < (im[8].getWidth()-15) && y > 36f && y < (im[8].getHeight()+36)){
								  alpha[1] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 167f && x < (im[9].getWidth()+137) && y > 37f && y < (im[9].getHeight()+37)){
								  alpha[2] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 276f && x < (im[10].getWidth()+246) && y > 37f && y < (im[10].getHeight()+37)){
								  alpha[3] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 384f && x < (im[10].getWidth()+354) && y > 37f && y < (im[10].getHeight()+37)){
								  alpha[4] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 490f && x < (im[10].getWidth()+500) && y > 37f && y < (im[10].getHeight()+37)){
								  alpha[5] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 1f && x < (im[2].getWidth()+1) && y > 401f && y < (im[2].getHeight()+401)){
								  alpha[6] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 270f && x < (im[3].getWidth()+270) && y > 401f && y < (im[3].getHeight()+401)){
								  alpha[7] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 540f && x < (im[4].getWidth()+540) && y > 401f && y < (im[4].getHeight()+401)){
								  alpha[8] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 336f && x < (im[14].getWidth()+346) && y > 140f && y < (im[14].getHeight()+150)){
								  alpha[9] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 336f && x < (im[14].getWidth()+346) && y > 270f && y < (im[14].getHeight()+280)){
								  alpha[10] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 670f && x < (im[7].getWidth()+770) && y > 0f && y < (im[7].getHeight()+10)){
								  alpha[11] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 160f && x < (im[33].getWidth()+210) && y > 350f && y < (im[33].getHeight()+365)){
								  alpha[12] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 370f && x < (im[33].getWidth()+410) && y > 360f && y < (im[33].getHeight()+370)){
								  alpha[13] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							if(x > 336f && x < (im[15].getWidth()+346) && y > 195f && y < (im[15].getHeight()+205)){
								  alpha[16] = 155;
								  SoundPlayer.playSound(R.raw.button);
							}
							// The armor repair button exists only while armor is worn, matching
							// paintWareHouse.
							if(GameData.getInstance().getArmorID() != GameData.NOTWEAR){
								if(x > 336f && x < (im[15].getWidth()+346) && y > 325f && y < (im[15].getHeight()+330)){
									  alpha[17] = 155;
									  SoundPlayer.playSound(R.raw.button);
								}
							}
							// The two event buttons respond only while the contend flag is set;
							// they dim but play no sound.
							if(GameData.getInstance().isOpenContend){
								if(x > 720f && x < (im[53].getWidth()+720) && y > 125f && y < (im[53].getHeight()+125)){
									  alpha[19] = 155;
								}
								if(x > 711f && x < (im[52].getWidth()+711) && y > 240f && y < (im[52].getHeight()+240)){
									alpha[23] = 155;
								}
							}
						}
						break;
					// Each sub screen handles its own presses.
					case LuckDraw:
						ldDraw.ACTION_DOWN(x, y);
						break;
					case Exchange:
						exUI.ACTION_DOWN(x, y);
						break;
					case EveryDayTask:
						eveTask.ACTION_DOWN(x, y);
						break;
					case RankingList:
						rList.ACTION_DOWN(x, y);
						break;
					case ChoiceLevel:
						choice.ACTION_DOWN(x, y);
						break;
					case Shop:
						shop.ACTION_DOWN(x, y);
						break;
					default:
						break;
				}
			}
		}

		@Override
		public void ACTION_MOVE(float x, float y,float xx,float yy) {
			if(MainView.v.gTitle.isHide){
				switch(whichScreen){	
					case Shop:
						shop.ACTION_MOVE(x, y, yy, yy);
						break;
					default:
						break;
				}
			}
		}

		@Override
		public void ACTION_UP(float x, float y) {
			if(MainView.v.gTitle.isHide){
				switch(whichScreen){	
					case WareHouse:
						for (int i = 0; i < alpha.length; i++) {
							alpha[i] = 255;
						}
						if(!isChoice){
							// Finishing the first tutorial step stores the step array in GameData,
							// logs an analytics event and requests level selection through
							// isChoice.
							if(!pointStep[0]){
								 if(x > 1f && x < (im[2].getWidth()+1) && y > 401f && y < (im[2].getHeight()+401)){
									  isChoice = true;
									  pointStep[0] = true;
									  GameData.getInstance().setPointStep(pointStep);
									  MobclickAgent.onEvent(Main.context, "Enter_SYMode");
								 }
								return;
							}
					
							if(title){
								if(title_id == 0){
									if(unHide){
										if(x > 430f && x < (im[36].getWidth()+430) && y > 230f && y < (im[36].getHeight()+230)){
											// An empty name leaves the panel open.
											if(Main.zhanghao.getText().toString().equals("")){
											}else{
												// Confirming stores the typed name and clears the
												// first-complete flag, so later PK presses skip this
												// panel. It then hides the shared input field, saves
												// the data and requests PK mode.
												GameData.getInstance().setmName(Main.zhanghao.getText().toString());
												if(GameData.getInstance().getIsFirstComplete()){
													 GameData.getInstance().setIsFirstComplete(false);
												 }
												  title = false;;
												  Main.zhanghao.setVisibility(EditText.INVISIBLE);
												  GameData.getInstance().saveData();	
												  isPK = true;
											}
										}
									}
									// The close button hides and clears the field and drops
									// unHide, so the confirm button stays hidden until update sees
									// text again.
									if(x > 500f && x < (im[38].getWidth()+500) && y > 130f && y < (im[38].getHeight()+130)){
										title = false;
										Main.zhanghao.setVisibility(EditText.INVISIBLE);
										Main.zhanghao.setText("");
										unHide = false;
										SoundPlayer.playSound(R.raw.button);
									}
								}
								if(title_id == 1){
									if(x > 330f && x < (im[36].getWidth()+330) && y > 280f && y < (im[36].getHeight()+280)){
										 title = false;
										 // Confirming panel 1 hands over to shared title 7, which
										 // update keeps waiting on until it hides.
										 MainView.v.gTitle.whichTitle(7);
										 MainView.v.gTitle.setIsShow();
									}
								}	
								if(title_id == 2){
									if(x > 330f && x < (im[36].getWidth()+330) && y > 280f && y < (im[36].getHeight()+280)){
										 title = false;
										 // Panel 2's confirm only raises a flag, so the shared
										 // title opens on the next update instead of inside the
										 // touch handler.
										 delay_callBag_pk = true;
										 MobclickAgent.onEvent(Main.context, "TakeOut_TuHao");
									}
								}
								if(title_id == 3){
									if(x > 580f && x < (im[38].getWidth()+580) && y > 90f && y < (im[38].getHeight()+90)){
										 title = false;
									}
								}
								return;
							}
							if(x > 0f && x < (im[5].getWidth()+10) && y > 0f && y < (im[5].getHeight()+10)){
								isBack = true;
							}
							if(x > 1f && x < (im[2].getWidth()+1) && y > 401f && y < (im[2].getHeight()+401)){
								isChoice = true;
							}
							if(x > 270f && x < (im[3].getWidth()+270) && y > 401f && y < (im[3].getHeight()+401)){
								// Slaughter gate: weapon 1 skips the check, while with any other
								// weapon a single unpassed level opens panel 1 and stops. For
								// example, with throughLevel {true, false, true} and weapon 3,
								// index 1 fails and panel 1 opens.
								boolean[] throughLevel = GameData.getInstance().getmThroughLevel();
								if(GameData.getInstance().getWeaponID() != 1){
									for (int i = 0; i < throughLevel.length; i++) {
										if(!throughLevel[i]){
											 title_id = 1;
											 title = true;
											 return;
										}
									}
								}
								isSlalu = true;
							}
							
							if(x > 540f && x < (im[4].getWidth()+540) && y > 401f && y < (im[4].getHeight()+401)){
								// PK needs a nonzero entry at index 1, 7, 8 or 9 of the
								// owned-weapon array, otherwise panel 2 opens. While the
								// first-complete flag is still set, a qualifying press shows the
								// name panel and its shared input field; after that, presses go
								// straight to isPK.
								int[] ownWeapon = GameData.getInstance().getmOwnWeapon();
								if(ownWeapon[7] == 0 && ownWeapon[8] == 0 && ownWeapon[9] == 0 && ownWeapon[1] == 0 ){
									title_id = 2;
									title = true;
									return;
								}
								if(GameData.getInstance().getIsFirstComplete()){
									  title_id = 0;
									  title = true;
									  Main.zhanghao.setVisibility(EditText.VISIBLE);
								 }else{
									 isPK = true;
								 }
							}
							// The gold button opens shared title 4 as the mall.
							if(x > 670f && x < (im[6].getWidth()+670) && y > 0f && y < (im[6].getHeight()+20)){
								MainView.v.gTitle.whichTitle(4);
								MainView.v.gTitle.setMallShow();
							}
							
							if(x > 160f && x < (im[33].getWidth()+210) && y > 350f && y < (im[33].getHeight()+365)){
								// Blood bag purchase at a fixed price of 2000. Gold is kept as a
								// string, so it must parse as an int or parseInt throws. For
								// example, 2500 gold becomes 500, the bag count rises by one and a
								// floating 2000 appears at (710, 50). When gold is short, title 0
								// opens at once.
								int gold = Integer.parseInt(GameData.getInstance().getmGold());
								if(gold >= 2000){
									gold -= 2000;
									GameData.getInstance().setmGlod(String.valueOf(gold));
									GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+1);
									FeatureManagerO.getInstance().createNum(2000, 710, 50);
								}else{
									 MainView.v.gTitle.whichTitle(0);
									 MainView.v.gTitle.setIsShow();
									 MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
								}
							}
							
							if(x > 370f && x < (im[33].getWidth()+410) && y > 360f && y < (im[33].getHeight()+370)){
								// Ammo purchase adds 20 rounds to the equipped weapon's slot for
								// weaponData[4] gold, the same number paintWareHouse prints beside
								// this button. Unlike the blood bag, a shortfall only raises
								// delay_callBag, so its title opens on the next update.
								float weaponData[] = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
								int gold = Integer.parseInt(GameData.getInstance().getmGold());
								if (gold >= weaponData[4]) {
									int[] amunition = GameData.getInstance().getAmuntiton();
									amunition[GameData.getInstance().getWeaponID()] += 20;
									GameData.getInstance().setAmunition(amunition);
									gold -= (int)weaponData[4];
									GameData.getInstance().setmGlod(String.valueOf(gold));
									FeatureManagerO.getInstance().createNum((int)weaponData[4], 710, 50);
								}else{
									delay_callBag = true;
								}
							}
							
							if(x > 60f && x < (im[8].getWidth()-15) && y > 36f && y < (im[8].getHeight()+36)){
								MainView.v.gTitle.whichTitle(3);
								MainView.v.gTitle.setVipShow();
								MobclickAgent.onEvent(Main.context, "TakeOut_VIP");
							}
							// Each of these four boxes opens a sub screen in the same order:
							// initialize it, switch whichScreen, then unhide it. update returns to
							// the hub once the view reports isHide. The daily-task view also
							// refreshes its finish state after initializing.
							if(x > 276f && x < (im[10].getWidth()+246) && y > 37f && y < (im[10].getHeight()+37)){
								eveTask.initialize();
								whichScreen = EveryDayTask;
								eveTask.setIsHide(false);
								eveTask.getFinsh();
							}
							if(x > 384f && x < (im[10].getWidth()+354) && y > 37f && y < (im[10].getHeight()+37)){
								rList.initialize();
								whichScreen = RankingList;
								rList.setIsHide(false);
							}
							if(x > 167f && x < (im[9].getWidth()+137) && y > 37f && y < (im[9].getHeight()+37)){
								ldDraw.initialize();
								whichScreen = LuckDraw;
								ldDraw.setIsHide(false);
							}
							if(x > 490f && x < (im[10].getWidth()+500) && y > 37f && y < (im[10].getHeight()+37)){
								exUI.initialize();
								whichScreen = Exchange;
								exUI.setIsHide(false);
							}
							// Both shop buttons share one Shop view and this bitmap table; only
							// the shop ID written to GameData before the switch picks the weapon
							// or the armor list.
							if(x > 336f && x < (im[14].getWidth()+346) && y > 140f && y < (im[14].getHeight()+150)){
								shop.initialize();
								shop.setBm(im);
								GameData.getInstance().setShopID(GameData.WeaponShop);
								whichScreen = Shop;
								shop.setIsHide(false);
							}
							if(x > 336f && x < (im[14].getWidth()+346) && y > 270f && y < (im[14].getHeight()+280)){
								shop.initialize();
								shop.setBm(im);
								GameData.getInstance().setShopID(GameData.ArmorShop);
								whichScreen = Shop;
								shop.setIsHide(false);
							}
							if(GameData.getInstance().isOpenContend){
								if(x > 720f && x < (im[53].getWidth()+720) && y > 125f && y <  (im[53].getHeight()+125)){
									// Once a login has succeeded, httpResIsConnect lets later
									// presses enter slaughter play directly with the contend flag
									// set and the contend score reset.
									if(GameData.getInstance().httpResIsConnect){
										System.out.println("已经连接   直接进入游戏");
										isSlalu = true;		
										GameData.getInstance().enterContend = true;
										GameData.getInstance().zbScore = "0";
										return;
									}else {
										// Request chain under the static gate: check_plan is sent
										// first. A ret of 0 or 2 posts handler code 5, and a ret
										// of 1 sends login. A login ret of 200 marks the
										// connection and requests contend play, and 100 posts code
										// 1. Callbacks run on the request thread, so they only set
										// fields and post handler messages.
										if(!isSendMsg){
											isSendMsg = true;
											sendTime = 0;	
											httpConect("check_plan", null, null, null, null, null, new MyHttpCallback() {
												@Override
												public void response(String result) {
													System.out.println("链接上了");
													Message message = new Message();
							        				message.what = 4;
							        	    		Main.context.mHandler.sendMessage(message);
							        	    		// Clearing the gate here is what lets the nested
							        	    		// login request below pass its own isSendMsg check.
							        	    		isSendMsg = false;
													JSONTokener jsonParser = new JSONTokener(result); 
													
													try {
														JSONObject ret1 = (JSONObject) jsonParser.nextValue();
														String ret = ret1.getString("ret");
														if(ret.equals("0")){
															Message message1 = new Message();
							 				        		message1.what = 5;
							 				        	    Main.context.mHandler.sendMessage(message1);
							 				        		return;
														}
														if(ret.equals("1")){
															System.out.println("活动已开启");
															if(!isSendMsg){
																isSendMsg = true;
																sendTime = 0;
																httpConect("login", null, null, null, null, null, new MyHttpCallback() {
																	@Override
																	public void response(String result) {
																		System.out.println("链接上了");
																		Message message = new Message();
														        		message.what = 4;
														        	    Main.context.mHandler.sendMessage(message);
														        	    isSendMsg = false;
																		JSONTokener jsonParser = new JSONTokener(result); 
																		
																		try {
																			JSONObject ret1 = (JSONObject) jsonParser.nextValue();
																			String ret = ret1.getString("ret");
																			if(ret.equals("200")){
																				System.out.println("账号存在");
																				isSlalu = true;		
																				GameData.getInstance().enterContend = true;
																				GameData.getInstance().zbScore = "0";
																				GameData.getInstance().httpResIsConnect = true;
																			}
																			if(ret.equals("100")){
																				System.out.println("账号不存在");
																				Message message1 = new Message();
														 				        message1.what = 1;
														 				        Main.context.mHandler.sendMessage(message1);
																			}
																			System.out.println("ret1=  "+result);
																		} catch (JSONException e) {
																		e.printStackTrace();
																			// 出异常了
																			System.out.println("检测失败");
																		}
																	}
																});
															}
														}
														if(ret.equals("2")){
															Message message1 = new Message();
							 				        		message1.what = 5;
							 				        	    Main.context.mHandler.sendMessage(message1);
														}
													} catch (JSONException e) {
													e.printStackTrace();
														// 出异常了
														Tools.showToast("连接失败");
													}
												}
		    					    		});
										}
									}
								}
								if(x > 711f && x < (im[52].getWidth()+711) && y > 240f && y < (im[52].getHeight()+240)){
									// A cached info array opens panel 3 straight away. Otherwise
									// check_plan is sent and, for ret 1, its info field is split
									// on '&' into lines and cached in GameData. getString("info")
									// runs before any ret branch, so a reply without that field
									// throws JSONException, which is caught and printed.
									if(GameData.getInstance().info != null){
										info = GameData.getInstance().info;
										title_id = 3;
										title = true;
										return;
									}else{
										if(!isSendMsg){
											isSendMsg = true;
											sendTime = 0;
											httpConect("check_plan", null, null, null, null, null, new MyHttpCallback() {
												@Override
												public void response(String result) {
													isSendMsg = false;
													System.out.println("链接上了");
													Message message = new Message();
							        				message.what = 4;
							        	    		Main.context.mHandler.sendMessage(message);
													try {
														JSONObject ret1 = (JSONObject) new JSONTokener(result).nextValue();
														String ret = ret1.getString("ret");
														String ret2 = ret1.getString("info");
														if(ret.equals("0")){
															Message message1 = new Message();
							 				        		message1.what = 5;
							 				        	    Main.context.mHandler.sendMessage(message1);
							 				        		return;
														}
														if(ret.equals("1")){
															System.out.println("活动开启中");
															if(ret2 != null){
																info = ret2.split("&");
																GameData.getInstance().info = info;
																title_id = 3;
																title = true;
															}
														}
														if(ret.equals("2")){
															Message message1 = new Message();
							 				        		message1.what = 5;
							 				        	    Main.context.mHandler.sendMessage(message1);
														}
													} catch (JSONException e) {
													e.printStackTrace();
														// 出异常了
														System.out.println("error.....");
													}
												}
		    					    		});
										}
									}
								}
							}
							if(x > 336f && x < (im[15].getWidth()+346) && y > 195f && y < (im[15].getHeight()+205)){
								// Weapon repair cost scales with how far the stored loss value
								// falls short of weaponData[2]. For example, weaponData[2] 100,
								// loss 40 and weaponData[3] 500 give remain 0.6 and cash 300.
								// Paying raises the loss to weaponData[2], so the next repair
								// costs 0 and shows no floating number.
								float[] weaponData = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
								int[] weaponLoss = GameData.getInstance().getmweaponLoss();
								int weaponID = GameData.getInstance().getWeaponID();
								float remain = 1-(weaponLoss[weaponID]/weaponData[2]);
								int cash = (int)(weaponData[3] * remain) ;
								float[] weaponData1 = PropsData.getInstance().getWeaponData(weaponID);
								int gold = Integer.parseInt(GameData.getInstance().getmGold());
								if(gold >= cash){
									gold -= cash;
									GameData.getInstance().setmGlod(String.valueOf(gold));
									weaponLoss[weaponID] = (int)weaponData1[2];
									GameData.getInstance().setmweaponLoss(weaponLoss);
									if(cash != 0){
										FeatureManagerO.getInstance().createNum(cash, 710, 50);
									}
								}else{
									 MainView.v.gTitle.whichTitle(0);
									 MainView.v.gTitle.setIsShow();
									 MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
								}
							}
							if(GameData.getInstance().getArmorID() != GameData.NOTWEAR){
								if(x > 336f && x < (im[15].getWidth()+346) && y > 325f && y < (im[15].getHeight()+330)){
									// Armor repair uses the same formula, with armorData[1] as the
									// full value and armorData[2] as the price. For example, 50,
									// 25 and 400 give remain 0.5 and cash 200.
									float[] armorData = PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID());
									int[] armorLoss = GameData.getInstance().getmarmorLoss();
									int armorID = GameData.getInstance().getArmorID();
									float remain = 1-(armorLoss[armorID]/armorData[1]);
									int cash = (int)(armorData[2] * remain) ;
									float[] armorData1 = PropsData.getInstance().getArmorData(armorID);
									int gold = Integer.parseInt(GameData.getInstance().getmGold());
									if(gold >= cash){
										gold -= cash;
										GameData.getInstance().setmGlod(String.valueOf(gold));
										armorLoss[armorID] = (int)armorData1[1];
										GameData.getInstance().setmarmorLoss(armorLoss);
										if(cash != 0){
											FeatureManagerO.getInstance().createNum(cash, 710, 50);
										}
									}else{
										 MainView.v.gTitle.whichTitle(0);
										 MainView.v.gTitle.setIsShow();
										 MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
									}
								}
							}
						}
						break;
					case LuckDraw:
						ldDraw.ACTION_UP(x, y);
						break;
					case Exchange:
						exUI.ACTION_UP(x, y);
						break;
					case EveryDayTask:
						eveTask.ACTION_UP(x, y);
						break;
					case RankingList:
						rList.ACTION_UP(x, y);
						break;
					case ChoiceLevel:
						choice.ACTION_UP(x, y);
						break;
					case Shop:
						shop.ACTION_UP(x, y);
						break;
					default:
						break;
				}
			}
		}

		@Override
		public void destory() {
			if (alreadyInitialize == true) {
				for (int i = 0; i < im.length; i++) {
					if (im[i] != null) {
						im[i].recycle();
						im[i] = null;
					}
				}
				Log.v("zy", "GameWareHouse destory");
				im = null;
				alreadyInitialize = false;
				timer.cancel();
				timer = null;
				FeatureManagerO.getInstance().destory();
				FeaturesManager.getInstance().destory();
			}
		}

		/**
		 * Shows a non-cancellable dialog from the duihuan layout whose three text fields are also
		 * stored in Main.text1 to text3. With all three filled, confirm sends a reg request with
		 * name, qq and phone under the shared gate; ret 200 posts handler code 2 and 100 posts
		 * code 6. With any field empty a toast appears instead.
		 */
		public void enterName(){
			final View viewAddEmployee = LayoutInflater.from(Main.context).inflate(R.layout.duihuan, null);
			Main.text1 = (EditText) viewAddEmployee.findViewById(R.id.editText1);
			Main.text2 = (EditText) viewAddEmployee.findViewById(R.id.editText2);
			Main.text3 = (EditText) viewAddEmployee.findViewById(R.id.editText3);
			new AlertDialog.Builder(Main.context).setCancelable(false).setTitle("输入名字")
				.setView(viewAddEmployee).setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(!((EditText) viewAddEmployee.findViewById(R.id.editText1)).getText().toString().equals("")
								&& !((EditText) viewAddEmployee.findViewById(R.id.editText2)).getText().toString().equals("")
								&& !((EditText) viewAddEmployee.findViewById(R.id.editText3)).getText().toString().equals("")){
							if(!isSendMsg){
								isSendMsg = true;
								sendTime = 0;
								httpConect("reg", Main.text1.getText().toString(), Main.text2.getText().toString(),
										Main.text3.getText().toString(), null, null, new MyHttpCallback() {
									@Override
									public void response(String result) {
										System.out.println("链接上了");
										Message message = new Message();
										message.what = 4;
										Main.context.mHandler.sendMessage(message);
										isSendMsg = false;
										try {
											JSONObject ret1 = (JSONObject) new JSONTokener(result).nextValue();
											String ret = ret1.getString("ret");
											if(ret.equals("200")){
												Message message1 = new Message();
												message1.what = 2;
												Main.context.mHandler.sendMessage(message1);
											}else if(ret.equals("100")){
												Message message1 = new Message();
												message1.what = 6;
												Main.context.mHandler.sendMessage(message1);
											}
										} catch (JSONException e) {
											e.printStackTrace();
											System.out.println("注册失败");
										}
									}
								});
							}
						}else{
							Tools.showToast("请输入名字和QQ号、电话");
						}
					}
				}).show();
		}

		@Override
		public int getID() {
			return screenID;
		}

		@Override
		public void initialize() {
			im = new Bitmap[58];
			im[0] = Tools.CreateImageL("ui_bg.zy");
			im[1] = Tools.CreateImageL("Warehouse_bg0.zy");
			im[2] = Tools.CreateImageL("Warehouse_sy.zy");
			im[3] = Tools.CreateImageL("Warehouse_sl.zy");
			im[4] = Tools.CreateImageL("Warehouse_jz.zy");
			im[5] = Tools.CreateImageL("ui_back.zy");
			im[6] = Tools.CreateImageL("ui_gold.zy");
			im[7] = Tools.CreateImageL("ui_jia.zy");
			im[8] = Tools.CreateImageL("Warehouse_vip.zy");
			im[9] = Tools.CreateImageL("Warehouse_cj.zy");
			im[10] = Tools.CreateImageL("Warehouse_bg2.zy");
			im[11] = Tools.CreateImageL("Warehouse_rctxt.zy");
			im[12] = Tools.CreateImageL("Warehouse_phbtxt.zy");
			im[13] = Tools.CreateImageL("Warehouse_dh.zy");
			im[14] = Tools.CreateImageL("Warehouse_anniu-gh.zy");
			im[15] = Tools.CreateImageL("Warehouse_anniu-wx.zy");
			im[16] = Tools.CreateImageL("Warehouse_tiao.zy");
			im[17] = Tools.CreateImageL("ui_shanglan.zy");
			
			im[18] = Tools.CreateImageL("we_awm.zy");
			im[19] = Tools.CreateImageL("we_zuiniu.zy");
			im[20] = Tools.CreateImageL("we_wa2000.zy");
			im[21] = Tools.CreateImageL("we_m700.zy");
			im[22] = Tools.CreateImageL("we_socom16.zy");

			im[23] = Tools.CreateImageL("we_dsr-1.zy");
			im[24] = Tools.CreateImageL("we_baleite-zhanlong.zy");
			im[25] = Tools.CreateImageL("we_3niu.zy");
			im[26] = Tools.CreateImageL("we_baleite.zy");
			im[27] = Tools.CreateImageL("we_2niu.zy");
			
			im[28] = Tools.CreateImageL("ar_diji.zy");
			im[29] = Tools.CreateImageL("ar_zhongji.zy");
			im[30] = Tools.CreateImageL("ar_gaoji.zy");
			im[31] = Tools.CreateImageL("ar_zj.zy");
			im[32] = Tools.CreateImageL("ex_num.zy");
			im[33] = Tools.CreateImageL("Warehouse_wupin+.zy");
			im[34] = Tools.CreateImageL("Warehouse_ge.zy");

			im[35] = Tools.CreateImageL("ui_tishi.zy");
			im[36] = Tools.CreateImageL("ui_queding.zy");
			im[37] = Tools.CreateImageL("Warehouse_tiao1.zy");
			im[38] = Tools.CreateImageL("ui_close.zy");
			im[39] = Tools.CreateImageL("ex_dan.zy");
			im[40] = Tools.CreateImageL("gameui_yaobao.zy");
			im[41] = Tools.CreateImageL("we_diwen.zy");
			im[42] = Tools.CreateImageL("Warehouse_xx.zy");
			im[43] = Tools.CreateImageL("pointStep_shou.zy");
			im[44] = Tools.CreateImageL("title_redPoint.zy");
			
			im[45] = Tools.CreateImageL("Warehouse_ghtxt.zy");
			im[46] = Tools.CreateImageL("Warehouse_wxtxt.zy");
			im[47] = Tools.CreateImageL("Warehouse_tx.zy");
			im[48] = Tools.CreateImageL("double.zy");
			im[49] = Tools.CreateImageL("Warehouse_tx1.zy");
			
			im[50] = Tools.CreateImageL("Warehouse_tx2.zy");
			im[51] = Tools.CreateImageL("Warehouse_zbbg.zy");
			im[52] = Tools.CreateImageL("Warehouse_guize.zy");
			im[53] = Tools.CreateImageL("Warehouse_zhengba.zy");
			im[54] = Tools.CreateImageL("cover_kuang.zy");
			
			alreadyInitialize = true;
			timer = new Timer();
			btnTx();
			sendMsgTime();
		}
		
		/**
		 * Shared by every caller of httpConect: true while a request is outstanding, so new
		 * requests are skipped. A response callback or the sendMsgTime watchdog clears it;
		 * sendTime counts the watchdog's seconds for the current request.
		 */
		public static boolean isSendMsg = false;
		public static int sendTime = 0;
		/**
		 * Sends a signed form POST on a new thread and passes the decoded body to httpCallback
		 * only on HTTP 200 when ret is not 505 or 101. Parameters go in a fixed order: type, imei
		 * and key, then name, qq, phone, score and info when not null.
		 */
		public static void httpConect(String plan,String name,String qq,String phone,String score,String info,MyHttpCallback httpCallback) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					
					// The endpoint is read from the rank.server system property, with a built-in
					// default when it is unset.
					HttpPost httpRequest = new HttpPost(System.getProperty("rank.server", "http://gamepay.example:8076/Rank_Server/do"));
					
					List<NameValuePair> params=new ArrayList<NameValuePair>();
					
					/*获取此命令参数*/
					if(plan != null){
						params.add(new BasicNameValuePair("type", plan));
					}
					/*获取设备标识*/
					params.add(new BasicNameValuePair("imei", Main.context.simCardInfo.getImei()));
					/*获取此SDK的游戏密钥ID号*/
					params.add(new BasicNameValuePair("key", "YOUR_GAME_KEY_ID"));
					if(name != null){
						params.add(new BasicNameValuePair("name", name));
					}
					if(qq != null){
						params.add(new BasicNameValuePair("qq", qq));
					}
					if(phone != null){
						params.add(new BasicNameValuePair("phone", phone));
					}
					if(score != null){
						params.add(new BasicNameValuePair("score", score));
					}
					if(info != null){
						params.add(new BasicNameValuePair("info", info));
					}
					/*获取MD5验证码*/
					String Options="";
					// Signing input joins the pairs as name=value with '&' between them. For
					// example, type login and imei X give type=login&imei=X&key= plus the key
					// after the trailing '&' is cut, then the fixed salt is appended before the
					// MD5 digest.
					for (int i = 0; i < params.size(); i++) {
						Options+=  params.get(i).getName() + "=" + params.get(i).getValue()+"&" ;
					}
					// Cuts the trailing '&'; imei and key are always present, so the string is
					// never empty here.
					Options = Options.substring(0, Options.length()-1);
					Log.v("httplog", "before:" + Options);
					Options+= "YOUR_SIGN_SALT";
					Options= MD5.md5Digest(Options);
					Log.v("httplog", "after:" + Options);

					// The digest is added after signing, so it never covers itself.
					params.add(new BasicNameValuePair("md5", Options));
					try{
						
					   httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
					   HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
					   Message message = new Message();
			            // Handler code 9 is posted as soon as the server answers, whatever the
			            // status code.
			            message.what = 9;
			    		Main.context.mHandler.sendMessage(message);
					   Log.v("httplog", "ss" +httpResponse );
					   if(httpResponse.getStatusLine().getStatusCode() == 200){
						   Log.v("httplog", "enter");
						   String result =  EntityUtils.toString(httpResponse.getEntity());
						   Log.v("httplog", "httplog result:" + result);
						   if(result != null){
						   // EntityUtils.toString falls back to ISO-8859-1 when the reply names no
						   // charset, so taking those bytes back and decoding them as UTF-8
						   // recovers UTF-8 text.
						   result=new String(result.getBytes("iso-8859-1"),"utf-8");
						   }
						   JSONTokener jsonParser = new JSONTokener(result); 						
							try {
								JSONObject ret1 = (JSONObject) jsonParser.nextValue();
								String ret = ret1.getString("ret");
								// Ret 505 or 101 posts code 5 and skips the callback, so the gate
								// stays set until the watchdog clears it. A body that fails JSON
								// parsing still reaches the callback.
								if(ret.equals("505") || ret.equals("101")){
									Message message1 = new Message();
			 				        message1.what = 5;
			 				       Main.context.mHandler.sendMessage(message1);
			 				        return;
								}
								
							} catch (JSONException e) {
							e.printStackTrace();
								// 出异常了
							}
							httpCallback.response(result);
					   }
					}
					catch(ClientProtocolException e){
						Log.v("httplog", "httplog result:" + "ClientProtocolException:"+e.toString());
						e.printStackTrace();
						 Message message1 = new Message();
	 				     message1.what = 3;
	 				     Main.context.mHandler.sendMessage(message1);
					}
					catch(IOException e){
						Log.v("httplog", "httplog result:" + "IOException:"+e.toString());
						e.printStackTrace();
						 Message message1 = new Message();
	 				     message1.what = 3;
	 				     Main.context.mHandler.sendMessage(message1);
					}
					
				}
			}).start();

		}
		
		
		@Override
		public void paint(Canvas canvas, Paint paint) {
			if(!isClose && !isBack && !isChoice && !isPK && !isSlalu){
				switch(whichScreen){	
					case WareHouse:
						paintWareHouse(canvas, paint);
						if(everyDayTitleOut){
							canvas.drawBitmap(im[44], 350f, 27f, paint);
						}
						if(rankingListTitleOut){
							canvas.drawBitmap(im[44], 457f, 27f, paint);
						}
						if(title){
							paint.setColor(Color.BLACK);
							paint.setAlpha(155);
							canvas.drawRect(0, 0, 800, 480, paint);
							paint.setAlpha(255);
							if(title_id == 0){
								Tools.DrawImage(canvas, im[35], 223, 124, 0, 0, im[35].getWidth(), im[35].getHeight(), 1.2f, 1f, 0, false, paint);
								paint.setTextSize(30);
								paint.setColor(Color.WHITE);
								canvas.drawText("请输入您的姓名", 275, 195, paint);
								Tools.drawImageAlpha(canvas, im[38], 500, 130, alpha[15], paint);
								if(unHide)
									Tools.drawImageAlpha(canvas, im[36], 430, 230, alpha[14], paint);
							}
							if(title_id == 1){
								canvas.drawBitmap(im[35], 239, 124, paint);
								paint.setTextSize(25);
								paint.setColor(Color.WHITE);
								canvas.drawText("通关所有关卡", 307, 185, paint);
								canvas.drawText("或者", 355, 220, paint);
								canvas.drawText("装备", 295, 255, paint);
								paint.setColor(Color.YELLOW);
								canvas.drawText("AWM-战神", 343, 255, paint);
								paint.setColor(Color.WHITE);
								Tools.drawImageAlpha(canvas, im[36], 330, 280, alpha[14], paint);
							}
							if(title_id == 2){
								canvas.drawBitmap(im[35], 239, 124, paint);
								paint.setTextSize(25);
								paint.setColor(Color.WHITE);
								canvas.drawText("最低武器要求", 310, 200, paint);
								canvas.drawText("拥有一把", 310, 245, paint);
								paint.setColor(Color.YELLOW);
								canvas.drawText("蓝魔", 415, 245, paint);
								Tools.drawImageAlpha(canvas, im[36], 330, 280, alpha[14], paint);
							}
							if(title_id == 3){
								canvas.drawBitmap(im[54], 161, 73, paint);
								paint.setColor(Color.WHITE);
								paint.setTextSize(15);
								// One line per info entry, 20 pixels apart from y 150. Both places
								// that set title_id to 3 fill info first.
								for (int i = 0; i < info.length; i++) {
									canvas.drawText(info[i], 200, 150 + i * 20, paint);
								}
								Tools.drawImageAlpha(canvas, im[38], 580, 90, alpha[14], paint);
							}
						}
						// Until the first tutorial step is done, a second dim layer covers the
						// hub, leaving only the first mode button and a pointer image on top.
						if(!pointStep[0]){
							paint.setColor(Color.BLACK);
							paint.setAlpha(155);
							canvas.drawRect(0, 0, 800, 480, paint);
							paint.setAlpha(255);
							Tools.drawImageAlpha(canvas, im[2], 1, 401, alpha[6], paint);
							canvas.drawBitmap(im[43], 115, 420, paint);
						}
						break;
					case LuckDraw:
						ldDraw.paint(canvas, paint);
						break;
					case Exchange:
						exUI.paint(canvas, paint);
						break;
					case EveryDayTask:
						eveTask.paint(canvas, paint);
						break;
					case RankingList:
						rList.paint(canvas, paint);
						break;
					case ChoiceLevel:
						choice.paint(canvas, paint);
						break;
					case Shop:
						shop.paint(canvas, paint);
						break;
					default:
						break;
				}
			}
			FeatureManagerO.getInstance().paint(canvas, paint);
		}
		
		/**
		 * Rebuilds the hub from current GameData every frame: gold, the top menu buttons, the
		 * equipped weapon and armor with bars and repair prices, the blood bag and ammo row, the
		 * three mode buttons with glow layers, and the event buttons while the contend flag is
		 * set. Button alphas come from the alpha array written by touch handling.
		 */
		public void paintWareHouse(Canvas canvas, Paint paint){
			paint.setColor(Color.BLACK);
			paint.setTypeface(Typeface.SERIF);
			paint.setTextSize(10);
			int weaponID = GameData.getInstance().getWeaponID();
			float []date = PropsData.getInstance().getWeaponData(weaponID);
			String weaponName = PropsData.getInstance().getWeaponName(weaponID);
		if(im[0] == null){
			System.out.println("im[0] == null");
		}
		
			canvas.drawBitmap(im[0], 0f, 0f, paint);
			canvas.drawBitmap(im[17], 0f, 0, paint);
			
			Tools.drawImageAlpha(canvas, im[5], 5,0, alpha[0], paint);
			
			canvas.drawBitmap(im[6], 670f, 3f, paint);
			Tools.drawImageAlpha(canvas, im[7], 770,3, alpha[11], paint);
			// Gold is stored as a string and must parse as an int here too.
			int gold = Integer.parseInt(GameData.getInstance().getmGold());
			Tools.drawNum(canvas, im[32], gold,770,9,10,15,paint);

			Tools.drawImageAlpha(canvas, im[8],0,36, alpha[1], paint);
			Tools.drawImageAlpha(canvas, im[9], 152, 37, alpha[2], paint);
			Tools.drawImageAlpha(canvas, im[10], 261, 37, alpha[3], paint);
			Tools.drawImageAlpha(canvas, im[11], 302, 44, alpha[3], paint);
			Tools.drawImageAlpha(canvas, im[10], 369, 38, alpha[4], paint);
			Tools.drawImageAlpha(canvas, im[12], 397, 43, alpha[4], paint);
			Tools.drawImageAlpha(canvas, im[13], 475, 39, alpha[5], paint);

			canvas.drawBitmap(im[1], 1f, 73f, paint);
			paint.setTextSize(15);
			paint.setColor(Color.YELLOW);
			// Draws one icon per 10 points of date[0], rounded up by the float comparison. For
			// example, 45 runs i from 0 to 4, giving five icons 10 pixels apart from x 100.
			for (int i = 0; i < date[0] / 10f; i++) {
				canvas.drawBitmap(im[34], 100 + i * 10, 190, paint);
			}


			// Weapon IDs 0 to 9 each get their own name x, picture x and scale, with the picture
			// at index weaponID + 18. An ID outside 0 to 9 matches no branch and draws neither
			// name nor picture.
			if(weaponID == 0){
				canvas.drawText(weaponName, 260 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 30, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.95f, 1f, 0, false, paint);
			}
			
			if(weaponID == 1){
				paint.setColor(Color.YELLOW);
				canvas.drawText(weaponName, 250 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 40, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.85f, 1f, 0, false, paint);
			}
			
			if(weaponID == 2){
				canvas.drawText(weaponName, 270 , 121, paint);
				canvas.drawBitmap(im[weaponID+18], 70, 120, paint);
			}
			
			if(weaponID == 3){
				canvas.drawText(weaponName, 270 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 40, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.9f, 1f, 0, false, paint);
			}
			
			if(weaponID == 4){
				canvas.drawText(weaponName, 270 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 50, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.9f, 0.9f, 0, false, paint);
			}
			
			if(weaponID == 5){
				canvas.drawText(weaponName, 270 , 121, paint);
				canvas.drawBitmap(im[weaponID+18], 60, 120, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 60, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 1f, 0.9f, 0, false, paint);
			}

			if(weaponID == 6){
				canvas.drawText(weaponName, 250 , 121, paint);
				canvas.drawBitmap(im[weaponID+18], 50, 120, paint);
			}

			if(weaponID == 7){
				canvas.drawText(weaponName, 270 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 40, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.95f, 0.95f, 0, false, paint);
			}

			if(weaponID == 8){
				canvas.drawText(weaponName, 250 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 30, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.9f, 0.9f, 0, false, paint);
			}

			if(weaponID == 9){
				canvas.drawText(weaponName, 250 , 121, paint);
				Tools.DrawImage(canvas, im[weaponID+18], 50, 120, 0, 0, im[weaponID+18].getWidth(), im[weaponID+18].getHeight(), 0.95f, 0.9f, 0, false, paint);
			}

			
			
			
			paint.setColor(Color.WHITE);
			Tools.drawImageAlpha(canvas, im[14], 336, 140, alpha[9], paint);
			Tools.drawImageAlpha(canvas, im[45], 351, 143, alpha[9], paint);
			
			Tools.drawImageAlpha(canvas, im[15], 336, 195, alpha[16], paint);
			Tools.drawImageAlpha(canvas, im[46], 351, 198, alpha[16], paint);
			float[] weaponData = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
			int[] weaponLoss = GameData.getInstance().getmweaponLoss();
			int lossWeaponID = GameData.getInstance().getWeaponID();		
			canvas.drawBitmap(im[37], 100, 208, paint);
			// Bar width is the loss value over weaponData[2], scaled to the bar bitmap width, with
			// the int product divided as a float. For example, width 150, loss 40 and
			// weaponData[2] 100 give 60 pixels; a width of 0 skips the draw.
			int tiaoWidith = (int) (im[16].getWidth() * weaponLoss[lossWeaponID] / weaponData[2]);
			if(tiaoWidith != 0){
				Tools.DrawImage(canvas, im[16], 100, 208, 0, 0, tiaoWidith, im[16].getHeight(), 1f, 1f, 0, false, paint);
			}
			// The price text uses the same formula as the repair cost in ACTION_UP: the full
			// weaponData[3] at loss 0, falling to 0 when the loss reaches weaponData[2].
			if(weaponLoss[lossWeaponID] == 0){
				canvas.drawText(""+(int)weaponData[3], 277, 218, paint);	
			}else{
				canvas.drawText(""+(int)((1-(weaponLoss[lossWeaponID]/weaponData[2]))*weaponData[3]), 277, 218, paint);	
			}
			int armorID = GameData.getInstance().getArmorID();
			// With no armor worn, a hint line replaces the armor name, picture, icons and repair
			// button.
			if(armorID == GameData.NOTWEAR){
				paint.setColor(Color.WHITE);
				paint.setTextSize(22);
				canvas.drawText("装备防护衣，增加自身防御", 45, 285, paint);
			}else{
				canvas.drawText(PropsData.getInstance().getArrmorName(armorID), 245, 250, paint);
				// Draws two icons per armor level. For example, armor ID 2 runs three pairs, six
				// icons 10 pixels apart from x 100.
				for (int i = 0; i < armorID+1; i++) {
					canvas.drawBitmap(im[34], 100 + i * 20, 320, paint);
					canvas.drawBitmap(im[34], 100 + i * 20 + 10, 320, paint);
				}
				if(armorID == 0){
					Tools.DrawImage(canvas, im[armorID+28], 100, 240, 0, 0, im[armorID+28].getWidth(), im[armorID+28].getHeight(), 1f, 0.95f, 0, false, paint);
				}
				
				if(armorID == 1){
					Tools.DrawImage(canvas, im[armorID+28], 95, 240, 0, 0, im[armorID+28].getWidth(), im[armorID+28].getHeight(), 0.85f, 0.9f, 0, false, paint);
				}
				
				if(armorID == 2){
					Tools.DrawImage(canvas, im[armorID+28], 95, 240, 0, 0, im[armorID+28].getWidth(), im[armorID+28].getHeight(), 0.85f, 0.9f, 0, false, paint);
				}
				
				if(armorID == 3){
					Tools.DrawImage(canvas, im[armorID+28], 95, 240, 0, 0, im[armorID+28].getWidth(), im[armorID+28].getHeight(), 0.85f, 0.85f, 0, false, paint);
				}
			}
			
			Tools.drawImageAlpha(canvas, im[14], 336, 270, alpha[10], paint);
			Tools.drawImageAlpha(canvas, im[45], 351, 273, alpha[10], paint);
			
			canvas.drawBitmap(im[37], 100, 338, paint);
			if(GameData.getInstance().getArmorID() != GameData.NOTWEAR){
				Tools.drawImageAlpha(canvas, im[15], 336, 325, alpha[17], paint);
				Tools.drawImageAlpha(canvas, im[46], 351, 328, alpha[17], paint);
				float[] armorData = PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID());
				int[] armorLoss = GameData.getInstance().getmarmorLoss();
				int armorID1 = GameData.getInstance().getArmorID();		
				int tiaoWidith2 = (int) (im[16].getWidth() * armorLoss[armorID1] / armorData[1]);
				if(tiaoWidith2 != 0){
					Tools.DrawImage(canvas, im[16], 100, 338, 0, 0, tiaoWidith2, im[16].getHeight(), 1f, 1f, 0, false, paint);
				}
				if(armorLoss[armorID1] == 0){
					canvas.drawText(""+(int)armorData[2], 277, 349, paint);	
				}else{
					canvas.drawText(""+(int)((1-(armorLoss[armorID1]/armorData[1]))*armorData[2]), 277, 349, paint);	
				}
			}
			
			canvas.drawBitmap(im[40], 9, 355, paint);
			// Counts use the local drawNum, which shifts by digit count, while the fixed prices
			// call Tools.drawNum directly.
			drawNum(canvas, im[32], GameData.getInstance().getmBloodBag(), 82,366,10,15,paint);
			Tools.drawNum(canvas, im[32], 2000, 173,367,10,15,paint);
			Tools.drawImageAlpha(canvas, im[33], 178, 360, alpha[12], paint);
			
			canvas.drawBitmap(im[39], 207, 350, paint);
			int[] amuntiton = GameData.getInstance().getAmuntiton();
			int weaponID1 = GameData.getInstance().getWeaponID();
			drawNum(canvas, im[32], amuntiton[weaponID1], 287,366,10,15,paint);
			Tools.drawNum(canvas, im[32], (int)date[4], 375,367,10,15,paint);
			Tools.drawImageAlpha(canvas, im[33], 380, 360, alpha[13], paint);
			
			Tools.drawImageAlpha(canvas, im[2], 1, 401, alpha[6], paint);
			Tools.drawImageAlpha(canvas, im[3], 270, 401, alpha[7], paint);
			Tools.drawImageAlpha(canvas, im[4], 540, 401, alpha[8], paint);
			// Glow layers over the three mode buttons take their alpha from alp, which the btnTx
			// task animates.
			Tools.drawImageAlpha(canvas, im[49], 8, 387, alp[0], paint);
			Tools.drawImageAlpha(canvas, im[50], 278, 387, alp[1], paint);
			Tools.drawImageAlpha(canvas, im[47], 548, 387, alp[2], paint);
			
			// The im[48] badge is drawn only while GameData's h lies between 20 and 22 inclusive.
			if(GameData.getInstance().h >= 20 && GameData.getInstance().h <= 22){
				canvas.drawBitmap(im[48], 712, 388, paint);
			}
			if(GameData.getInstance().isOpenContend){
				canvas.drawBitmap(im[51], 686, 50, paint);
				Tools.drawImageAlpha(canvas, im[53], 720, 125, alpha[19], paint);
				Tools.drawImageAlpha(canvas, im[52], 711, 240, alpha[23], paint);
			}
		}

		// 按位数右移，使数字对齐
		public void drawNum(Canvas canvas, Bitmap bmp, int num, int x, int y, int num_w, int num_h,
				Paint paint) {
			// Shifts 5 pixels per extra digit, capped at three steps. For example, 7 draws at x,
			// 57 at x + 5, 570 at x + 10, and 5700 or more at x + 15; negative numbers take the
			// first branch.
			if (num < 10) {
				Tools.drawNum(canvas, bmp, num, x, y, num_w, num_h, paint);
			}
			if (num >= 10 && num < 100) {
				Tools.drawNum(canvas, bmp, num, x + 5, y, num_w, num_h, paint);
			}
			if (num >= 100 && num < 1000) {
				Tools.drawNum(canvas, bmp, num, x + 10, y, num_w, num_h, paint);
			}
			if (num >= 1000) {
				Tools.drawNum(canvas, bmp, num, x + 15, y, num_w, num_h, paint);
			}
		}
		
		/**
		 * Per-button alpha slots, 255 when idle and 155 while pressed; ACTION_UP resets all 30.
		 */
		int[] alpha = new int[30];
		/**
		 * Glow alpha for the three mode-button highlights, kept within 0 to 255 by btnTx.
		 */
		int[] alp = new int[3];
		boolean[] isLight = new boolean[5];
		int light_num;
		public boolean isClose,isBack;
		/**
		 * Frame counter shared by every delayed transition in update. A transition fires once the
		 * counter passes 3, on the fourth update, and the counter goes back to 0.
		 */
		int closeTime;
		/**
		 * Set by update once the shared name field holds text, and cleared by the name panel's
		 * close button; it gates that panel's confirm button.
		 */
		boolean unHide;
		/**
		 * Schedules a 30 ms task that staggers a fade across the three glow layers over a 450-tick
		 * cycle of about 13.5 seconds, starting layers 0, 1 and 2 at ticks 50, 200 and 350. A
		 * started layer rises by 5 per tick to 255 in 51 ticks, about 1.5 seconds, then falls back
		 * by 5 per tick to 0. The counter and fades freeze while the shared title dialog is
		 * visible.
		 */
		public void btnTx(){
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					if(MainView.v.gTitle.isHide){
						light_num++;
						if(light_num == 50){
							isLight[0] = true;
						}
						if(light_num == 200){
							isLight[1] = true;
						}
						if(light_num == 350){
							isLight[2] = true;
						}
						if(light_num >= 450){
							light_num = 0;
						}
						if(isLight[0]){
							alp[0] += 5;
							if(alp[0] >= 255){
								alp[0] = 255;
								isLight[0] = false;
							}
						}else{
							 alp[0] -= 5;
							if(alp[0] <= 0){
								alp[0] = 0;
							}
						}
						
						if(isLight[1]){
							alp[1] += 5;
							if(alp[1] >= 255){
								alp[1] = 255;
								isLight[1] = false;
							}
						}else{
							 alp[1] -= 5;
							 if(alp[1] <= 0){
								alp[1] = 0;
							}
						}
						
						if(isLight[2]){
							alp[2] += 5;
							if(alp[2] >= 255){
								alp[2] = 255;
								isLight[2] = false;
							}
						}else{
							 alp[2] -= 5;
							 if(alp[2] <= 0){
								alp[2] = 0;
							}
						}
					}
				}
			};
			timer.schedule(task, 0, 30);
		}
		
		/**
		 * Static, so it outlives instances; the constructor resets it to WareHouse.
		 */
		public static int whichScreen;
		/**
		 * Pending transitions set by ACTION_UP and consumed by update after the closeTime delay:
		 * isChoice leads to level selection, isSlalu to slaughter play and isPK to competitive
		 * play.
		 */
		public boolean isChoice;
		public boolean isSlalu;
		public boolean isPK;
		/**
		 * Red-dot flags recomputed on every hub update.
		 */
		public boolean everyDayTitleOut,rankingListTitleOut;
		/**
		 * Chooses the panel drawn while title is true: 0 for name entry, 1 for the slaughter gate,
		 * 2 for the PK weapon gate and 3 for the event info lines.
		 */
		int title_id;
		boolean title;
		/**
		 * Read from GameData at construction; index 0 marks the first tutorial step and is written
		 * back through setPointStep.
		 */
		boolean[] pointStep = GameData.getInstance().getPointStep();
		/**
		 * Watchdog that ticks once a second, starting after one second. While the gate is set,
		 * sendTime counts up, and on the tenth tick the gate is cleared and handler code 3 is
		 * posted. Callers reset sendTime when they set the gate, so each request gets about ten
		 * seconds.
		 */
		public void sendMsgTime(){
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					if(isSendMsg){
						sendTime++;
						if(sendTime >= 10){
							isSendMsg = false;
							sendTime = 0;
							System.out.println("连接超时");	
							Message message = new Message();
	 				        message.what = 3;//超时
	 				        Main.context.mHandler.sendMessage(message);
						}
					}
				}
			};
			timer.schedule(task, 1000, 1000);
		}
		
		/**
		 * Deferred title requests from touch handling: delay_callBag opens title 0 and
		 * delay_callBag_pk opens title 2 on the next update.
		 */
		boolean delay_callBag,delay_callBag_pk;
		boolean isOut_guize;
		@Override
		public void update() {
			if(MainView.v.gTitle.isHide){
				if(delay_callBag){
					delay_callBag = false;
					 MainView.v.gTitle.whichTitle(0);
					 MainView.v.gTitle.setIsShow();
					 MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough");
				}
				
				if(delay_callBag_pk){
					delay_callBag_pk = false;
					 MainView.v.gTitle.whichTitle(2);
					 MainView.v.gTitle.setIsShow();
				}
				
				if(isClose){
					closeTime++;
					// Closing destroys the level-selection view before loading the game screen.
					if(closeTime > 3){
						isClose = false;
						closeTime = 0;
						choice.destory();
						MainView.v.switchScreen(new Loader(new GameScreen()));
					}
				}else if(isBack){
					closeTime++;
					if(closeTime > 3){
						closeTime = 0;
						isBack = false;
						MainView.v.switchScreen(new Loader(new GameCover()));
					}
				}else{				
					switch(whichScreen){	
						case WareHouse:
							// Level selection frees this screen's bitmaps and timer before
							// initializing ChoiceLevel in normal mode; the ChoiceLevel exit below
							// reloads them. The early return skips the overlay update during the
							// countdown.
							if(isChoice){
								closeTime++;
								if(closeTime > 3){
									closeTime = 0;
									destory();
									choice.initialize();
									GameData.getInstance().setmSelectMode(GameScreen.NORMODE);
									whichScreen = ChoiceLevel;
									choice.setIsHide(false);
									isChoice = false;
								}
								return;
							}
							if(isSlalu){
								closeTime++;
								if(closeTime > 3){
									closeTime = 0;
									isSlalu = false;
									// Math.random() * 10 truncates to 0 to 9 and 0 is raised to 1,
									// so levels 1 to 9 are picked, with level 1 twice as likely as
									// any other.
									int level = (int)(Math.random() * 10);
									if(level == 0){
										level = 1;
									}
									if(level == 10){
										level = 9;
									}
									SoundPlayer.stopMusic();
									GameData.getInstance().setmSelectgameLevel(level);
									GameData.getInstance().setmSelectMode(GameScreen.SLAUGHTERMODE);
									MainView.v.switchScreen(new Loader(new GameScreen()));	
									 // Counts slaughter starts and reports the level start to both
									 // analytics agents.
									 GameData.getInstance().startSLGameNum++;
									 UMGameAgent.startLevel("levelSL");TDGAMission.onBegin("levelSL");
								}
							}
							//pk
							if(isPK){
								// Uses the same random level pick as slaughter, but in competitive
								// mode and without the slaughter start counter.
								closeTime++;
								if(closeTime > 3){
									closeTime = 0;
									isPK = false;
									int level = (int)(Math.random() * 10);
									if(level == 0){
										level = 1;
									}
									if(level == 10){
										level = 9;
									}
									SoundPlayer.stopMusic();
									GameData.getInstance().setmSelectgameLevel(level);
									GameData.getInstance().setmSelectMode(GameScreen.COMPETITIVEMODE);
									MainView.v.switchScreen(new Loader(new GameScreen()));	
									 UMGameAgent.startLevel("levelPK");TDGAMission.onBegin("levelPK");
								}
							}
							// One-shot flag from GameData, cleared here and answered with title 6
							// when the payment class reports card ID 3, otherwise with title 0.
							if(GameData.getInstance().getIsOutGold()){
								 GameData.getInstance().setIsOutGold(false);
								 if(kgzszPay.GetInstance().GetCardID(Main.context) == 3){
									 MainView.v.gTitle.whichTitle(6);
									 MainView.v.gTitle.setIsShow();
								 }else{
									 MainView.v.gTitle.whichTitle(0);
									 MainView.v.gTitle.setIsShow();
								 }
								 MobclickAgent.onEvent(Main.context, "TakeOut_30");
							}
							everyDayTitleOut = false;
							rankingListTitleOut = false;
							boolean[] finishTask = GameData.getInstance().getFinishTask();
							boolean[] receiveTask = GameData.getInstance().getReceiveTask();
							// Only the first eight task slots are checked; any finished but
							// unclaimed task lights the daily-task dot.
							for (int i = 0; i < 8; i++) {
								if(finishTask[i] && !receiveTask[i]){
									everyDayTitleOut = true;
								}
							}
							int[] ownWeapon = GameData.getInstance().getmOwnWeapon();
							// The ranking dot needs an owned weapon 1, 7, 8 or 9 together with at
							// least one of the two receive flags still false.
							if ((ownWeapon[1] == 1 || ownWeapon[7] == 1 || ownWeapon[8] == 1|| ownWeapon[9] == 1) 
									&& (!GameData.getInstance().getAlreadyReceiveJ() || !GameData.getInstance().getAlreadyReceiveS())) {
								rankingListTitleOut = true;
							}
							if(Main.zhanghao.getText().toString().equals("")){
							}else{
								unHide = true;
							}
							break;
						case LuckDraw:
							ldDraw.update();
							if(ldDraw.isHide()){
								whichScreen = WareHouse;
								ldDraw.destory();
							}
							break;
						case Exchange:
							exUI.update();
							if(exUI.isHide()){
								whichScreen = WareHouse;
								exUI.destory();
							}
							break;
						case EveryDayTask:
							// A level-selection request raised while the daily-task view is open
							// is handled here, and that view is destroyed as well.
							if(isChoice){
								closeTime++;
								if(closeTime > 3){
									closeTime = 0;
									destory();
									choice.initialize();
									GameData.getInstance().setmSelectMode(GameScreen.NORMODE);
									whichScreen = ChoiceLevel;
									choice.setIsHide(false);
									eveTask.destory();
									isChoice = false;
								}
								return;
							}
							eveTask.update();
							if(eveTask.isHide()){
								whichScreen = WareHouse;
								eveTask.destory();
							}
							break;
						case RankingList:
							rList.update();
							if(rList.isHide()){
								whichScreen = WareHouse;
								// Bitmaps are reloaded only if a level-selection trip released
								// them.
								if(!alreadyInitialize){
									initialize();
								}
								rList.destory();
							}
							break;
						case ChoiceLevel:
							choice.update();
							if(choice.isHide()){
								whichScreen = WareHouse;
								choice.destory();
								if(!alreadyInitialize){
									initialize();
								}
							}
							break;
						case Shop:
							shop.update();
							if(shop.isHide()){
								whichScreen = WareHouse;
								shop.destory();
							}
							break;

						default:
							break;
					}
					 // The floating-number overlay advances whatever view is active, except while
					 // a level-selection request counts down and returns early.
					 FeatureManagerO.getInstance().update();
				}
			}
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			
		}
		
}
