/*
 * Drives one boss enemy in the sniper game. A TimerTask started by the constructor ticks every 30
 * ms and runs a stand, move and shoot state machine. It also advances animation frames and, on
 * each shot, takes player HP according to armor, armor durability and game mode. update() is
 * called from outside and tests the player's shot against hit regions, then counts down spawn
 * protection. paint() draws the current frame under one of three camera views and adds the HP bar.
 * freamID, fi, hp, beHurted and state are shared between the timer thread and the update/paint
 * callers without any locking.
 */
package zy.maker.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeaturesManager;

/**
 * Frame geometry comes from the fream table. Each row holds source x, source y, width, height and
 * a rotation of 0 or 270.
 */
public class Role_BOSS_jiqiang extends Role
{

	Rect aRect;
	int aiLevel = 1;
	boolean shot;
	boolean beHurted ;
	public final int state_stand = 1;// 站立
	public final int state_move = 2;// 移动
	public final int state_shot = 3;// 射击
	
	/**
	 * Counts ticks spent standing after the game starts. It is set to -50 after a burst, so the
	 * next stand lasts 75 ticks instead of 25.
	 */
	int state_time ;// 状态转换计时
	
	public final int dir_toward = 0;// 朝向
	public final int dir_left = 1;// 左
	public final int dir_right = 2;// 右
	int dir;// 方向
	/**
	 * Counts shots in the current burst; it is reset to 0 when it reaches 7.
	 */
	int continuousShot ;
	/**
	 * A move lasts 30 ticks at 5 px each, so the boss moves 150 px between slots.
	 */
	int moveStepMax ;
	public final float moveSpeed = 5f;// 移动速度
	
	/**
	 * Ticks until the next shot: 50 before the first shot of a burst (1.5 s at 30 ms), then 5
	 * between the following shots.
	 */
	int mShotTimeCD; // 射击间隔
	int moveStep ;
	
	float hpMax;
	Bitmap im, im1, im2, im3;
	int mCurrentRole, roleID;
	float roleScale ;// 贴图显示比例
	/**
	 * Row index into fream[mCurrentRole]: 0–1 stand, 2–7 move, 8–10 death.
	 */
	int freamID;// 帧
	/**
	 * Tick counter that sets the animation speed; each state compares it against its own
	 * threshold.
	 */
	int fi;// 帧定时器

	/**
	 * Mirrors the sprite; it is set to true while heading left.
	 */
	boolean reverse = false ;
	int freamID_stand;// 站立第一帧
	int freamID_standEnd;// 站立最后帧
	int freamID_moveStart;// 移动第一帧
	int freamID_moveEnd;// 移动终帧
	int freamID_deadStart;//
	int freamID_deadEnd;

	/**
	 * Accumulates MainView.v.performTime while npcProtected is set; protection ends at 2500.
	 */
	int protectTime ;
	/**
	 * Current slot 0 to 3; each move goes to a neighbouring slot.
	 */
	int postion ;; //阵地位置
	
	/**
	 * Holds state_stand, state_move or state_shot and is read by the timer switch.
	 */
	int state ;
	
	// 每帧: 图中x, 图中y, 宽, 高, 旋转角度
	int[][][] fream = 
		new int[][][] { 
						{ 
							{225,100, 121+85, 96+0	,270	},//BOSS_站立
							{225,2, 121+85, 96+0	,270	},//BOSS_站立
							{209,314,93+93, 170		,0	},//BOSS_移动
							{2,534,175, 167+0		,270	},//BOSS_移动
							{2,174,103+102,174+0		,0	},//BOSS_移动
							{2,350,118+67, 182+0		,0	},//BOSS_移动
							{189,486,78+104, 175+0	,270	},//BOSS_移动
							{2,2,164+57, 170+0	,0	},//BOSS_移动
							{209,198,85+110, 114	,270	},//BOSS_死亡
							{406,198,48+56, 151	,0	},//BOSS_死亡
							{397,351,56+23, 114+0	,270	},//BOSS_死亡
						}, 
				};
	
	/**
	 * Starts at (100, 370), standing, facing the viewer, with 20 times the enemy HP of the
	 * selected level. NpcAI() runs last, so the timer is already ticking when the constructor
	 * returns.
	 */
	public Role_BOSS_jiqiang(Bitmap _im, Bitmap _im1, Bitmap _im2, Bitmap _im3) {
		super();
		this.im = _im;
		this.im1 = _im1;
		this.im2 = _im2;
		this.im3 = _im3;
		pos_x = 100;
		pos_y = 370;
		mCurrentRole = 0 ;
		roleScale = 0.8f ;
		freamID = 0;
		fi = 0;
		reverse = false ;
		protectTime = 0 ;
		postion = 0 ;
		
		state = state_stand ;
		
		state_time = 0 ;
		dir = dir_toward ;
		continuousShot = 0;
		moveStepMax = 30 ;
		moveStep = 0 ;
		mShotTimeCD = 50 ;
		shot = false ;
		beHurted = false ;
		//===========
		hp = MapData.getInstance().getEnemyHp(
				GameData.getInstance().getmSelectgameLevel()) * 20 ; 
		// Takes the same value as hp, so the HP bar starts full.
		hpMax = MapData.getInstance().getEnemyHp(
				GameData.getInstance().getmSelectgameLevel()) * 20 ; 
		// These ranges must match the row order of the fream table; the animation loops wrap
		// between their start and end values.
		freamID_stand = 0 ;
		freamID_standEnd = 1 ;
		freamID_moveStart = 2 ;
		freamID_moveEnd = 7 ;
		freamID_deadStart = 8 ;
		freamID_deadEnd = 10 ;
		//================
		NpcAI();
	}
	
	/**
	 * Nothing is drawn once alive is false. Rotation 270 swaps width and height, so the x offset
	 * uses height and the y offset uses width, anchoring the sprite at bottom-centre. Example for
	 * frame 0 (206×96, 270): 96/2 = 48, times 0.8 gives 38.4 left; 206 × 0.8 = 164.8 up. Integer
	 * division happens before scaling.
	 */
	@Override
	public void paint(Canvas g, Paint paint){
		if (alive) {
			if(!GameScreen.gs.getIsReadySnipe() && !GameScreen.gs.getIsInSnipeProcess()){
				if(fream[mCurrentRole][freamID][4] == 0){
					Tools.DrawImage(g, im, pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][3] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
							, roleScale, roleScale, fream[mCurrentRole][freamID][4],reverse, paint);
					
				}
				if(fream[mCurrentRole][freamID][4] == 270){
					Tools.DrawImage(g, im, pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][2] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
							, roleScale, roleScale, fream[mCurrentRole][freamID][4],reverse, paint);
					
				}
			}
			// Scope view: the same frame is scaled by 3 around the world aim point. This matches
			// the ×3 coordinates used in checkCollision.
			if(GameScreen.gs.getIsReadySnipe()){	//机器人在准备狙击的时候
				float worldX = GameScreen.gs.getWorldX();
				float worldY = GameScreen.gs.getWorldY();
				if(fream[mCurrentRole][freamID][4] == 0){
					Tools.DrawScaleFrameImage(g, im, pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][3] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
									,worldX,worldY, roleScale,3f,3f, fream[mCurrentRole][freamID][4],reverse, paint);
					
				}
				if(fream[mCurrentRole][freamID][4] == 270){
					Tools.DrawScaleFrameImage(g, im, pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][2] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
									,worldX,worldY,roleScale,3f,3f, fream[mCurrentRole][freamID][4] , reverse , paint);
					
				}
			}
			// Zoom during a snipe: scaled by getSinpeMultiple() around the projectile position.
			if (GameScreen.gs.getIsInSnipeProcess()) {				//机器人在被狙击的时候
				float mul = GameScreen.gs.getSinpeMultiple();
				if(fream[mCurrentRole][freamID][4] == 0){
					Tools.DrawScaleFrameImage(g, im, pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][3] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
									,GameScreen.gs.getProX(),GameScreen.gs.getProY(), roleScale, mul, mul, fream[mCurrentRole][freamID][4],reverse, paint);
					
				}
				if(fream[mCurrentRole][freamID][4] == 270){
					Tools.DrawScaleFrameImage(g, im, pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale, pos_y - fream[mCurrentRole][freamID][2] * roleScale
							, fream[mCurrentRole][freamID][0], fream[mCurrentRole][freamID][1], fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3]
									,GameScreen.gs.getProX(),GameScreen.gs.getProY(),roleScale, mul, mul, fream[mCurrentRole][freamID][4] , reverse , paint);
					
				}
			}
			// The HP bar is drawn whenever the boss is alive, in every view.
			BOSS_hp(g, paint);
		}

	}

	
	/**
	 * Draws im3 and the bar background im1 at fixed screen points, then draws im2 cropped to
	 * hp/hpMax of its width. For example, at hp = hpMax/4 a 200 px bar shows 50 px. Negative
	 * ratios are clamped to 0 and nothing is drawn at 0.
	 */
	public void BOSS_hp(Canvas g, Paint paint){
		g.drawBitmap(im3, 230, 35, paint);
		g.drawBitmap(im1, 330, 87, paint);
		float ss = hp / hpMax;
		if (ss < 0) {
			ss = 0;
		}
		if (ss != 0)
			Tools.DrawImage(g, im2, 330, 87, 0, 0,
					(int) (im2.getWidth() * ss), im2.getHeight(), 1.0f, 1.0f,
					0, false, paint);
	}
	
	/**
	 * Collision is checked before protection so that a shot is tested every frame while the boss
	 * is alive.
	 */
	@Override
	public void update() {


		checkCollision();
		if (npcProtected) {//判断bOSS保护时间
			protectTime += MainView.v.performTime;
			if (protectTime >= 2500) {
				npcProtected = false;
			}

		}
	}
	
	/**
	 * The timer period is 30 ms, so every tick count below converts at 30 ms per tick. Each tick
	 * does nothing while the view is paused, the title is showing, or the game is over or paused.
	 */
	public void NpcAI() {
		TimerTask npcTask = new TimerTask() {

			public void run() {// 主逻辑
				if (!MainView.v.pause && MainView.v.gTitle.isHide
						&& !GameScreen.gs.gameOver && !GameScreen.gs.gamePause) {
					// Zero HP sets beHurted. That stops the state machine and collision checks and
					// jumps once into the death frames.
					if (hp <= 0) {
						beHurted = true ;
						if (freamID < freamID_deadStart)
							freamID = freamID_deadStart;
					}

					if (beHurted) {//Npc中弹
						fi++;
						// Advances one death frame every MEGA ticks. After frame 10 the boss is
						// marked dead and paint stops drawing it.
						if (fi >= 1f * MEGA) {
							fi = 0;
							if (freamID >= freamID_deadEnd) {
								alive = false;
								freamID = 0;
							} else {
								freamID++;
							}
						}
					} else if(!beHurted){
			
						switch (state) {
						case state_stand:
						// 站立============================
							fi++;
							// Alternates frames 0 and 1 every 10 ticks (300 ms).
							if (fi >= 10) {
								freamID++;
								fi = 0;
								if (freamID > freamID_standEnd) {
									freamID = freamID_stand;
								}
								
							}
							// Before GameStart the tick returns here, which skips the shot
							// handling below.
							if (GameScreen.gs.GameStart) {
								state_time++;
								// After 25 ticks (750 ms) of standing it switches to moving.
								if (state_time >= 25) {	
									int lv =  (int)(Math.random() * 100);
									if(lv >= 25 || lv <=75){
										state = state_move ;
										state_time = 0 ;
									}
								
								}	
							}else
								return;
						break;
						case state_move:
						// 移动===========================
							if(dir == dir_toward){
								freamID = freamID_moveStart ;
								switch (postion) {
									case 0:
										postion = 1 ;
										dir = dir_right ;
										reverse = false ;
										break;
									case 1:														
										if ((int) (Math.random() * 100) < 50) {
											dir = dir_left ;	
											postion = 0 ;
											reverse = true ;
										} else {							
											dir = dir_right ;	
											postion = 2 ;
											reverse = false ;
										}				
										break;
									case 2:															
										if ((int) (Math.random() * 100) < 50) {
											dir = dir_left ;	
											postion = 1 ;
											reverse = true ;
										} else {									
											dir = dir_right ;	
											postion = 3 ;
											reverse = false ;
										}				
										break;
									case 3:
										dir = dir_left ;	
										postion = 2 ;
										reverse = true ;
										break;
										
								}
								System.out.println("postion =====" + postion);
							}
							
							// Each tick moves 5 px and steps through move frames 2–7 every 5
							// ticks.
							if(dir == dir_left ){
								pos_x -= moveSpeed ;
								moveStep++;
								fi++;
								if (fi >= 5) {
									freamID++;
									fi = 0;
									if (freamID > freamID_moveEnd) {
										freamID = freamID_moveStart;
									}
								}
								// After 30 steps the random value (0–99) decides the next state:
								// 0–50 stands (51 values) and 51–99 goes to shooting (49 values).
								if(moveStep == moveStepMax){
									freamID = freamID_stand ;
									moveStep = 0 ;
									
									int lv =  (int)(Math.random() * 100);
									if(lv >= 0 &&  lv <= 50){//停下站立
										reverse = false ;
										state = state_stand ;//站立
										dir = dir_toward ;
										freamID = freamID_stand ;
									}if(lv > 50 && lv <= 100){//停下射击
										reverse = false ;
										state = state_shot ;//射击
										dir = dir_toward ;
									}
								}
							}
							// Mirror of the leftward branch, with the same step count and the same
							// choice of next state.
							if(dir == dir_right ){
								pos_x += moveSpeed ;
								moveStep++;
								fi++;
								if (fi >= 5) {
									freamID++;
									fi = 0;
									if (freamID > freamID_moveEnd) {
										freamID = freamID_moveStart;
									}
								}
								if(moveStep == moveStepMax){
									freamID = freamID_stand ;
									moveStep = 0 ;
									
									int lv =  (int)(Math.random() * 100);
									if(lv >= 0 &&  lv <= 50){
										reverse = false ;
										state = state_stand ;
										dir = dir_toward ;
										freamID = freamID_stand ;
									}if(lv > 50 && lv <= 100){
										reverse = false ;
										state = state_shot ;//射击
										dir = dir_toward ;
									}
								}
							}
						break;
						// While more than 10 ticks of cooldown remain, the stand frames loop; the
						// last ticks before a shot hold the current frame.
						case state_shot:
						// 射击===========================
							if(!beHurted){
								fi++;
								if(mShotTimeCD > 10){
									if (fi >= 10) {
										freamID++;
										fi = 0;
										if (freamID > freamID_standEnd) {
											freamID = freamID_stand;
										}
									}
								}
								mShotTimeCD--;
								// At 0 a shot fires and spawns a bullet effect offset from frame
								// 0's size at scale 0.7. Shots 1–6 rearm with 5 ticks. The 7th
								// shot returns to standing with a 50-tick cooldown, so a burst is
								// 7 shots.
								if(mShotTimeCD == 0 ){
									shot = true ;
									int lv =  (int)(Math.random() * 100);//射击一次后状态间的切换不确定
									continuousShot++;
									if(continuousShot < 7){		//连续射击七次
										reverse = false ;
										state = state_shot ;
										dir = dir_toward ;
										mShotTimeCD = 5 ;
									}else{
										continuousShot = 0;
										reverse = false ;
										state = state_stand ;
										dir = dir_toward ;
										freamID = freamID_stand ;
										mShotTimeCD = 50 ;
										state_time = -50 ;
									}
									
									//==========================================================
									FeaturesManager.getInstance().create(0, pos_x - fream[mCurrentRole][0][3]/2 * 0.7f , pos_y - fream[mCurrentRole][0][2]* 0.7f  + 45 , 0.7f, 3, GameScreen.gs.getSnipeState(),1, 4, false);//创建子弹的点
									//==========================================================
										
								}
							}
													
						break;
						}
						// The flag is set and cleared in the same tick: a sound plays and, unless
						// getSafe() holds, the player loses HP.
						if(shot){
							shot = false ;
							SoundPlayer.playSound(R.raw.npcfire0);
							if(!GameScreen.gs.getSafe()){
								// Without armor, normal mode takes half the level's enemy attack,
								// competitive mode takes 1, and other modes take the full attack
								// of unNorLevel.
								if (GameData.getInstance().getArmorID() == GameData.NOTWEAR) {
									if (GameScreen.gameMode == GameScreen.NORMODE) {
										GameData.getInstance().setHp(
												GameData.getInstance().getHp()
														- MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())/2);
									}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
										GameData.getInstance().setHp(
												GameData.getInstance().getHp() - 1);
									} else {
										GameData.getInstance().setHp(
												GameData.getInstance().getHp()
														- MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
										
									}
								} else {
									// With armor durability left, damage is multiplied by (1 -
									// armor[0]), for example attack 20 with 0.3 armor gives 14.
									// One durability point is used and the array is stored back.
									float[] _dataArmor = PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID()); // 数据
									int[] armorLoss = GameData.getInstance().getmarmorLoss();
									if (armorLoss[GameData.getInstance().getArmorID()] > 0){
										if (GameScreen.gameMode == GameScreen.NORMODE) {
											GameData.getInstance().setHp((int) (GameData.getInstance().getHp()
																- MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())
																* (1 - _dataArmor[0])));
										}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
											GameData.getInstance().setHp(
													GameData.getInstance().getHp() - 1);
										} else {
										GameData.getInstance().setHp((int) (GameData.getInstance().getHp()
																- MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel)
																* (1 - _dataArmor[0])));
										}
										armorLoss[GameData.getInstance().getArmorID()] -= 1;
										GameData.getInstance().setmarmorLoss(armorLoss);
									}else{
										if (GameScreen.gameMode == GameScreen.NORMODE) {
											GameData.getInstance().setHp(GameData.getInstance().getHp()
											- MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
										}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
											GameData.getInstance().setHp(
													GameData.getInstance().getHp() - 1);
										} else {
										 GameData.getInstance().setHp(GameData.getInstance().getHp()
												 - MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
										}
									}
								}
								// In slaughter mode each shot that reaches the player also adds 20
								// to slaughterScore.
								if (GameData.getInstance().getMode() == GameScreen.SLAUGHTERMODE) {
									GameScreen.gs.slaughterScore += 20;
								}
							}
						}
					
					}
				}
			}
		};
		// Uses the timer inherited from Role, with no initial delay.
		timer.schedule(npcTask, 0, 30);
	}
	
	/**
	 * Returns a fixed 150, independent of the mShotTimeCD field.
	 */
	public int getShotTimeCD(){
		return 150;
	}
	
	
	/**
	 * Runs only while the player's shot state is set and the boss is not dying. The bounding box
	 * is built in ×3 world coordinates to match the scope view, with width and height swapped for
	 * 270 frames.
	 */
	public void checkCollision() {
		//******************************************************************************************************
		
		//功能：玩家开枪时，判断是否击中BOSS，更新血量
		
		if (GameScreen.gs.plControl.getShotState() && !beHurted) {
			float rolew;
			float roleh;
			float rolex;
			float roley;
			float worldx = GameScreen.gs.getWorldX();
			float worldy = GameScreen.gs.getWorldY();
			float[] _data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
			if (fream[mCurrentRole][freamID][4]==270) {
				rolew = fream[mCurrentRole][freamID][3]*3*roleScale;
				roleh = fream[mCurrentRole][freamID][2]*3*roleScale;
				rolex = pos_x*3 - rolew/2;
	    	    roley = pos_y*3 - roleh;
			}else{
				rolew = fream[mCurrentRole][freamID][2]*3*roleScale;
				roleh = fream[mCurrentRole][freamID][3]*3*roleScale;
				rolex = pos_x*3 - rolew/2;
		        roley = pos_y*3 - roleh;
			}
	        // Once inside the box, finer regions are measured in frame pixels times MU, which is
	        // 0.8 × 3 = 2.4.
	        if (worldx > rolex && worldx < rolex + rolew && worldy > roley && worldy < roley + roleh) {
	        	float MU = roleScale * 3;

	        	switch (mCurrentRole){
				case 0:
					// Standing frames: the head (x 48–67, y 0–31) deals double weapon damage, for
					// example x from rolex + 115.2 to + 160.8. The torso deals ×1 and the listed
					// limb boxes deal ×0.4. The else-if order decides overlapping boxes.
					if (freamID == 0 || freamID == 1){
						if (worldx >= rolex + 48*MU && worldx <= rolex + 67*MU && worldy >= roley + 0*MU && worldy <= roley + 31*MU){
							// Marks a hit and spawns a hit effect at the fixed screen point (400,
							// 240).
							GameScreen.gs.isHitNpc=true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1,1, true);
							hp = (int) (hp - _data[0] * 2);
						}
						else if ((worldx >= rolex + 47*MU && worldx <= rolex + 82*MU && worldy >= roley + 31*MU && worldy <= roley + 95*MU)
								|| (worldx >= rolex + 41*MU && worldx <= rolex + 47*MU && worldy >= roley + 36*MU && worldy <= roley + 67*MU)){
							GameScreen.gs.isHitNpc=true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1,1, true);
							hp = (int) (hp - _data[0] * 1);
						}
						else if ((worldx > rolex + 82*MU && worldx < rolex + 92*MU && worldy > roley + 34*MU && worldy < roley + 79*MU)
								|| (worldx > rolex + 41*MU && worldx < rolex + 47*MU && worldy > roley + 36*MU && worldy < roley + 67*MU)
								|| (worldx > rolex + 33*MU && worldx < rolex + 41*MU && worldy > roley + 38*MU && worldy < roley + 67*MU)
								|| (worldx > rolex + 19*MU && worldx < rolex + 33*MU && worldy > roley + 67*MU && worldy < roley + 85*MU)
								|| (worldx > rolex + 38*MU && worldx < rolex + 86*MU && worldy > roley + 95*MU && worldy < roley + 111*MU)
								|| (worldx > rolex + 38*MU && worldx < rolex + 61*MU && worldy > roley + 111*MU && worldy < roley + 160*MU)
								|| (worldx > rolex + 66*MU && worldx < rolex + 88*MU && worldy > roley + 111*MU && worldy < roley + 170*MU)
								|| (worldx > rolex + 68*MU && worldx < rolex + 83*MU && worldy > roley + 170*MU && worldy < roley + 194*MU)
								|| (worldx > rolex + 77*MU && worldx < rolex + 93*MU && worldy > roley + 194*MU && worldy < roley + 205*MU)
								|| (worldx > rolex + 48*MU && worldx < rolex + 61*MU && worldy > roley + 160*MU && worldy < roley + 173*MU)
								|| (worldx > rolex + 41*MU && worldx < rolex + 54*MU && worldy > roley + 173*MU && worldy < roley + 181*MU)){
							GameScreen.gs.isHitNpc=true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1,1, true);
							hp = (int) (hp - _data[0] * 0.4f);
						}
					}
					else{
						// Moving frames use one central strip ±90×roleScale (±72) wide over the
						// full height, dealing 0.6× damage.
						if ((worldx >= rolex + rolew/2 - 90*roleScale && worldx <= rolex + rolew/2 + 90*roleScale && worldy >= roley && worldy <= roley + roleh)){
							GameScreen.gs.isHitNpc=true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1,1, true);
							hp = (int) (hp - _data[0] * 0.6f);
						}
					}
					break;
				// No hit regions exist for other mCurrentRole values, so hits there do no damage.
				default:
					break;
				}
			}
		}

//******************************************************************************************************
	}
	
	@Override
	public int getRoleID() {
		return roleID;
	}
}
