/*
 * Models one enemy soldier in a sniper game: it plays sprite animations, wanders left and right,
 * shoots the player, takes hits and dies. The constructor sets up the sprite table, frame ranges
 * and hp, then calls NpcAI, which starts a repeating task that drives every state change, frame
 * advance and shot. Those are stand, move and shot states plus a death sequence. update() only
 * runs hit testing against the player's crosshair, and paint() draws the current frame in normal
 * view or magnified in the scope. The timer task and checkCollision both read and write hp,
 * beHurted and freamID.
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

public class Role_stand extends Role{
	Rect aRect;
	/**
	 * AI states held in state; the timer task switches on them to pick this tick's behaviour.
	 */
	public final int state_stand = 1;
	public final int state_move = 2;
	public final int state_shot = 3;
	/**
	 * Facing held in dir. Toward is the idle pose, and a move always leaves toward for left or
	 * right on its first tick.
	 */
	public final int dir_toward = 0;
	public final int dir_left = 1;
	public final int dir_right = 2;
	/**
	 * Horizontal distance added to or taken from pos_x on each AI tick while moving.
	 */
	public final float moveSpeed = 4.0f;
	int roleID;
	Bitmap[] im;//敌人图片
	/**
	 * Index into im and into the first dimension of fream, so it picks both the sprite sheet and
	 * its frame table.
	 */
	int mCurrentRole;//用来记录当前敌人
	float roleScale;//敌人图片缩放比
	/**
	 * Row of fream[mCurrentRole] that paint draws and checkCollision measures; the AI task
	 * advances it.
	 */
	int freamID;//当前帧的id
	/**
	 * Tick counter for the frame timer: a frame advances when fi reaches a multiple of MEGA, then
	 * fi restarts at 0.
	 */
	int fi;
	boolean reverse;//镜像
	int state;//当前状态
	int aiLevel;//人物AI级别
	/**
	 * Ticks spent standing since the game started; at 10*MEGA a new state is rolled.
	 */
	int state_time;//状态时间
	int dir;//朝向 0:向前 1:向左 2向右
	/**
	 * Toggles on each move so successive moves alternate direction, starting with moveDirFirst.
	 */
	boolean alreadyMove;//是否移动过
	float moveDirFirst;//敌人第一次移动的方向
	float dis;//移动距离
	/**
	 * Number of 4-unit steps in one move, so one move covers moveStepMax*4 units of x.
	 */
	int moveStepMax;//移动最大步数
	int moveStep;
	/**
	 * Sprite atlas rects per role: fream[role][frame] = {x, y, w, h, rotation}. Rotation is 0 or
	 * 270; for 270 the drawn width is h and height is w.
	 */
	int[][][] fream;
	/**
	 * Ticks left before a shot fires while in state_shot; it counts down only in that state.
	 */
	int mShotTimeCD;
	/**
	 * Set on the tick a shot fires so the damage and sound block after the state switch runs once,
	 * then cleared.
	 */
	boolean shot;//计时射击
	/**
	 * Once true, the timer stops all AI states and only plays the death frames.
	 */
	boolean beHurted;//记录是否被打中
	/**
	 * Inclusive frame ranges for standing, moving and dying, set in the constructor from
	 * mCurrentRole.
	 */
	int freamID_stand;
	int freamID_standEnd;
	int freamID_moveStart;
	int freamID_moveEnd;
	int freamID_deadStart;
	int freamID_deadEnd;
	
	/**
	 * @param roleScale 敌人图片缩放比
	 * @param moveDirFirst 敌人第一次移动的方向 1:向左 2:向右
	 * @param dis 移动距离
	 */
	public Role_stand(Bitmap[] images,int roleID,float roleScale,float pos_x,float pos_y,int mCurrentRole,float moveDirFirst,float dis){
		// Only the role indices 0 to 3 get frame ranges below, so mCurrentRole should be one of
		// those.
		this.roleID = roleID;
		this.im = images;
		this.pos_x = pos_x;
		this.pos_y = pos_y;
		this.mCurrentRole = mCurrentRole;
		this.roleScale = roleScale;
		this.freamID = 0;
		this.fi = 0;
		this.reverse = false;
		this.state = state_stand;
		this.aiLevel = 1;
		this.state_time = 0;
		this.dir = dir_toward;
		this.alreadyMove = false;
		this.moveDirFirst = moveDirFirst;
		this.dis = dis;
		// dis/5/4 scales the distance by 1/20 before multiplying by MEGA; for dis=400 a move lasts
		// 20*MEGA steps, that is 80*MEGA units of x. The cast truncates toward zero.
		moveStepMax = (int)(this.dis/5/4*MEGA);
		moveStep = 0;
		//每帧: x y w h 旋转角度
		fream = new int[][][]{
				{
				{2,225 ,170,72,270},
				{175,158 ,170,72,270},
				{2,151 ,171,72,270},
				
				{2,299 ,159,150,0},
				{174,232 ,160,138,270},
				{186,2 ,173,154,0},
				
				{336,282 ,157,150,270},
				{361,120 ,142,160,0},
				{2,2 ,182,147,0},
				{361,2 ,143,116,270},
				{163,372, 150,111,270},
				{2,451, 94,84,0}
				},
				{
				{75,2 ,71,172,0},
				{2,177 ,71,172,0},
				{2,2 ,71,173,0},
				
				{273,307 ,136,141,0},
				{294,2 ,129,146,0},
				{148,2 ,144,151,270},
				
				{167,155 ,135,150,0},
				{2,351 ,129,152,0},
				{133,343 ,138,163,270},
				{75,176 ,90,165,0},
				{304,150, 106,124,0},
				{425,2, 63,97,270}
				},
				{
				{71,2 ,67,174,0},
				{2,179 ,67,174,0},
				{2,2 ,67,175,0},
				
				{342,155 ,145,141,270},
				{2,355 ,153,153,0},
				{212,156 ,128,152,0},
				
				{140,2 ,129,152,0},
				{271,2 ,132,151,0},
				{71,178 ,139,162,270},
				{157,342 ,112,162,0},
				{342,298, 122,116,270},
				{405,2, 65,127,270}
				},
				{
				{104,2 ,72,176,0},
				{76,182 ,72,176,0},
				{2,182 ,72,177,0},
				
				{2,361 ,126,149,0},
				{273,166 ,121,159,0},
				{285,327 ,148,155,0},
				
				{178,2 ,127,162,0},
				{150,180 ,121,163,0},
				{130,360 ,153,150,0},
				{2,2 ,100,178,0},
				{396,2, 114,149,270},
				{307,2, 81,96,270}
				},
				{
				{175,83 ,171,84,270},
				{2,82 ,171,84,270},
				{2,168 ,154,90,270},
				
				{2,2 ,156,76,270},
				{281,170 ,159,119,270},
				{348,83 ,161,85,270},
				
				{160,2 ,161,78,270},
				{199,291 ,156,126,270},
				{2,286 ,195,123,270},
				{323,2 ,141,79,270},
				{158,169, 121,115,0},
				}
			};
		// First shot fires after 20 ticks in state_shot, about 0.6 s at the 30 ms timer period.
		mShotTimeCD = 20;
		shot = false;
		beHurted = false;
		
		// Hp comes from the enemy table for the current level: normal mode uses the selected game
		// level, competitive mode looks up unNorLevel+4, and any other mode uses unNorLevel as is.
		if(GameScreen.gameMode != GameScreen.NORMODE){
			if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
				//获得生命值
				this.hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel+4);
			}else
				this.hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel);
		}else{
			this.hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel());
		}
		
		//fream帧
		switch (mCurrentRole) {
		// Cases 0 to 3 set the same ranges: stand loops frames 0..1, move loops 3..8 and death
		// runs 9..11. Frame 2 is shown only after a shot.
		case 0:
			freamID_stand = 0;
			freamID_standEnd = 1;
			freamID_moveStart = 3;
			freamID_moveEnd = 8;
			freamID_deadStart = 9;
			freamID_deadEnd = 11;
			break;
		case 1:
			freamID_stand = 0;
			freamID_standEnd = 1;
			freamID_moveStart = 3;
			freamID_moveEnd = 8;
			freamID_deadStart = 9;
			freamID_deadEnd = 11;
			break;
		case 2:
			freamID_stand = 0;
			freamID_standEnd = 1;
			freamID_moveStart = 3;
			freamID_moveEnd = 8;
			freamID_deadStart = 9;
			freamID_deadEnd = 11;
			break;
		case 3:
			freamID_stand = 0;
			freamID_standEnd = 1;
			freamID_moveStart = 3;
			freamID_moveEnd = 8;
			freamID_deadStart = 9;
			freamID_deadEnd = 11;
			break;
		// Any other mCurrentRole leaves every range field at its default 0, so all animations stay
		// on frame 0.
		default:
			break;
		}
		
		// Called last so every field, including hp and the frame ranges, is set before the task
		// can first run.
		NpcAI();		
	}
	/*
	 * 敌人AI
	 */
	public void NpcAI(){
		// One run is one AI tick. It handles death, then the current state, then any shot fired
		// this tick, in that order, so a shot set in state_shot is applied on the same tick.
		TimerTask aiTask = new TimerTask() {
			
			@Override
			public void run() {
				// While the game is paused, over or behind the title, the tick returns at once, so
				// no counter, frame or position advances.
				if(MainView.v.pause || !MainView.v.gTitle.isHide || GameScreen.gs.gameOver || GameScreen.gs.gamePause)
					return;
				
				// Hp can reach 0 through checkCollision between ticks; this moves the role into
				// the death sequence, jumping ahead to the first death frame if it was still on an
				// earlier one.
				if(hp <= 0){
					beHurted = true;
					if(freamID < freamID_deadStart){
						freamID = freamID_deadStart;
					}
				}
				
				// Death frames advance once every MEGA ticks, so the sequence 9..11 takes about
				// 3*MEGA ticks before alive is cleared and paint stops drawing.
				if(beHurted){
					fi++;
					if(fi >= 1f*MEGA){
						fi = 0;
						// After the last death frame the role is marked dead. freamID goes back to
						// 0, and never holds a frame past the last, so it always indexes a valid
						// row of fream.
						if(freamID >= freamID_deadEnd){
							alive = false;
							freamID = 0;
						}else{
							freamID++;
						}
					}
				}else if(!beHurted){
					// Only reached while not dying.
					switch (state) {
					// Idle animation cycles frames 0 and 1, one step per 2*MEGA ticks. If freamID
					// starts at 2 after a shot, the first step makes it 3, which wraps back to 0.
					case state_stand:
						fi++;
						if(fi >= 2f*MEGA){
							freamID++;
							fi = 0;
							if(freamID > freamID_standEnd){
								freamID = freamID_stand;
							}
						}
						// Before the game starts the role only animates in place; this return also
						// skips the shot block below.
						if(GameScreen.gs.GameStart == false)
							return;
						state_time++;
						// n falls in 0..99 because Math.random() is below 1. 0..40 keeps standing
						// (41%), 41..70 moves (30%) and 71..99 shoots (29%); each result restarts
						// the timer.
						if(state_time >= 10f*MEGA){
							int n = (int)(Math.random()*100);
							if(n >= 0 && n <= 40){
								state = state_stand;
								state_time = 0;
							}
							if(n > 40 && n<= 70){
								state = state_move;
								state_time = 0;
							}
							if(n > 70 && n <=100){
								state = state_shot;
								state_time = 0;
							}
						}
						break;
					case state_move:
						// On entering a move, the direction comes from moveDirFirst and flips on
						// each later move. Left is drawn mirrored. With moveDirFirst 1 the moves
						// go left, right, left and so on.
						if(dir == dir_toward){
							if(alreadyMove == false){
								// If moveDirFirst is neither 1 nor 2, dir stays toward, so the
								// role stays in state_move without changing x.
								if(moveDirFirst == 1){
									dir = dir_left;
									reverse = true;
								}
								if(moveDirFirst == 2){
									dir = dir_right;
									reverse = false;
								}
								alreadyMove = true;
							}else{
								if(moveDirFirst == 1){
									dir = dir_right;
									reverse = false;
								}
								if(moveDirFirst == 2){
									dir = dir_left;
									reverse = true;
								}
								alreadyMove = false;
							}
							freamID = freamID_moveStart;
						}
						// Each tick moves 4 units left and steps the walk frames 3..8 once every
						// MEGA ticks.
						if(dir == dir_left){
							pos_x -= moveSpeed;
							moveStep++;
							fi++;
							if(fi >= 1f*MEGA){
								freamID++;
								fi = 0;
								if(freamID > freamID_moveEnd){
									freamID = freamID_moveStart;
								}
							}
							// After moveStepMax steps the move ends: 0..50 (51%) goes back to
							// standing and 51..99 (49%) goes to shooting, both facing toward and
							// unmirrored.
							if(moveStep == moveStepMax){
								freamID = freamID_stand;
								moveStep = 0;
								int n = (int)(Math.random()*100);
								if(n >= 0 && n <= 50){
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;
								}
								if(n > 50 && n<= 100){
									reverse = false;
									state = state_shot;
									dir = dir_toward;
								}
							}
						}
						// Same as the left branch but adds to x. It is not mirrored, because the
						// sprites face right.
						if(dir == dir_right){
							pos_x += moveSpeed;
							moveStep++;
							fi++;
							if(fi >= 1f*MEGA){
								freamID++;
								fi = 0;
								if(freamID > freamID_moveEnd){
									freamID = freamID_moveStart;
								}
							}
							if(moveStep == moveStepMax){
								freamID = freamID_stand;
								moveStep = 0;
								int n = (int)(Math.random()*100);
								if(n >= 0 && n <= 50){
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;
								}
								if(n > 50 && n<= 100){
									reverse = false;
									state = state_shot;
									dir = dir_toward;
								}
							}
						}
						break;
					// Plays the idle frames while mShotTimeCD counts down, one per tick.
					case state_shot:
						if(beHurted)
							return;
						fi++;
						if(fi >= 2f*MEGA){
							freamID++;
							fi = 0;
							if(freamID > freamID_standEnd){
								freamID = freamID_stand;
							}
						}
						mShotTimeCD--;
						if(mShotTimeCD == 0){
							shot = true;
							state = state_stand;
							mShotTimeCD = (int)(30f*MEGA);
							// Frame 2 is the shot pose. The bullet effect starts from the top
							// centre of frame 0, using h/2 across and w up, the same offsets paint
							// uses for a 270-rotated frame.
							freamID = 2;
							//发射子弹
							FeaturesManager.getInstance().create(0, 
									pos_x-fream[mCurrentRole][0][3]/2*roleScale, 
									pos_y-fream[mCurrentRole][0][2]*roleScale,roleScale,
									3, GameScreen.gs.getSnipeState(),1,mCurrentRole,false);
						}
						break;
					}
					
					// Applies this tick's shot to the player, then rearms the cooldown for the
					// next time the role enters state_shot.
					if(shot){
						
						// When getSafe() is true the shot does no damage and scores nothing, but
						// the sound still plays.
						if(!GameScreen.gs.getSafe()){
							if(GameData.getInstance().getArmorID() == GameData.NOTWEAR){
								if(GameScreen.gameMode == GameScreen.NORMODE)
									GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(
											GameData.getInstance().getmSelectgameLevel())); // 敌人攻击
								else if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
									GameData.getInstance().setHp(GameData.getInstance().getHp()-1); // 竞技场敌人攻击
								else
									GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(
									GameScreen.gs.unNorLevel)); // 敌人攻击
							}
							else{
								// data[0] is the armor's damage reduction fraction. With attack
								// 10, data[0] 0.25 and player hp 100, hp becomes (int)(100 - 7.5)
								// = 92.
								float[] data = PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID());
								
								int[] maLoss = GameData.getInstance().getmarmorLoss();
								// Only armor with durability left reduces damage, and each hit it
								// absorbs takes one point. At 0 durability the full attack
								// applies, as with no armor. Competitive mode always deals 1, with
								// or without armor.
								if(maLoss[GameData.getInstance().getArmorID()] > 0){
									if(GameScreen.gameMode == GameScreen.NORMODE)
										GameData.getInstance().setHp((int)
										(GameData.getInstance().getHp()-(1-data[0])*MapData.getInstance().getEnemyAttack(
												GameData.getInstance().getmSelectgameLevel()))); // 敌人攻击
									else if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
										GameData.getInstance().setHp(GameData.getInstance().getHp()-1); // 竞技场敌人攻击
									else
										GameData.getInstance().setHp((int)(GameData.getInstance().getHp()
									-(1-data[0])*MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel))); // 敌人攻击
									maLoss[GameData.getInstance().getArmorID()] -= 1;
									GameData.getInstance().setmarmorLoss(maLoss);
								}
								else{
									if(GameScreen.gameMode == GameScreen.NORMODE)
										GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(
												GameData.getInstance().getmSelectgameLevel())); // 敌人攻击
									else if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE)
										GameData.getInstance().setHp(GameData.getInstance().getHp()-1); // 竞技场敌人攻击
									else
										GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(
												GameScreen.gs.unNorLevel)); // 敌人攻击
								}
											
							}
							
							// Each damaging hit on the player adds 20 to the slaughter score when
							// the stored mode is slaughter.
							if(GameData.getInstance().getMode() == GameScreen.SLAUGHTERMODE){
							//NPC在屠戮模式下每攻击一玩家20分
							GameScreen.gs.slaughterScore += 20;
							}
							}
						//敌人射击的声音
						if(mCurrentRole == 0)
							SoundPlayer.playSound(R.raw.npcfire0);
						if(mCurrentRole == 1)
							SoundPlayer.playSound(R.raw.npcfire1);
						if(mCurrentRole == 2)
							SoundPlayer.playSound(R.raw.npcfire2);
						if(mCurrentRole == 3)
							SoundPlayer.playSound(R.raw.npcfire3);
						
						
						
						// Next cooldown is 25*MEGA plus a random 0..99 ticks. With more than 4
						// roles in the manager, 150 more ticks (about 4.5 s at 30 ms) are added,
						// which thins out enemy fire.
						int n = (int)(Math.random()*100);
						shot = false;
						mShotTimeCD = (int)(25f*MEGA+n);
						if(RoleManager.getInstance().array.size() > 4){
							mShotTimeCD = (int)(25f*MEGA+n+150f);
						}
					}
				}
				
			}
		};
		// Runs the task at once and then about every 30 ms, with fixed delay, so each count in
		// ticks here is a count of about 30 ms steps.
		timer.schedule(aiTask, 0, 30);
	}
	
	/**
	 * 子弹碰撞检测
	 */
	public void checkCollision(){
		// Hit testing runs only while the player's shot is active and before the death sequence
		// starts, and stops as hp reaches 0, so no kill is counted twice.
		if(GameScreen.gs.plControl.getShotState() &&
				!beHurted && hp > 0){
		//AABB检测
			float lh,lv,rw_1,rh_1;
			// Crosshair position in world coordinates; the enemy box below is scaled by 3 to
			// match, the same factor paint passes to DrawScaleFrameImage in the ready-to-snipe
			// view.
			float x,y;
			x = GameScreen.gs.getWorldX();
			y = GameScreen.gs.getWorldY();
			//计算敌人的包围盒
			
				if(fream[mCurrentRole][freamID][4] == 270){
				// A 270-rotated frame stands on its side in the atlas, so its h gives the
				// on-screen width and its w the height.
				rw_1 = 3*fream[mCurrentRole][freamID][3]*roleScale;
				rh_1 = 3*fream[mCurrentRole][freamID][2]*roleScale;
				// Box is anchored at its bottom centre: pos_x is the middle of the feet and pos_y
				// the bottom, both scaled by 3.
				lh = 3*pos_x-rw_1/2;
				lv = 3*pos_y-rh_1;
				
			}else{
				
				rw_1 = 3*fream[mCurrentRole][freamID][2]*roleScale;
				rh_1 = 3*fream[mCurrentRole][freamID][3]*roleScale;
				lh = 3*pos_x-rw_1/2;
				lv = 3*pos_y-rh_1;
			}
			
			float a;
			// data[0] is the weapon's base damage; each hit zone multiplies it.
			float[] data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
			// Coarse box test first; zones are only checked when the crosshair is inside the
			// frame's full rectangle.
			if(x>lh && x<lh+rw_1 && y>lv && y<lv+rh_1){
				switch (mCurrentRole) {
				case 0:
					// a converts sprite pixels to scoped world units, so a zone edge at sprite x
					// 29 lies at lh+29*a.
					a = 3*roleScale;
					//非待机状态只判断身体
					if(freamID != 0 && freamID != 1){
						// Outside the idle frames only a vertical strip is tested: 90*roleScale on
						// each side of the box centre, over the full height, for 0.6x damage. With
						// roleScale 1 the strip is 180 units wide.
						if(x >= lh-90*roleScale+rw_1/2 && x <= rw_1/2+(lh+90*roleScale) && y >= lv && y <= rh_1+lv){
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
							hp -= data[0]*0.6f;
							// Kill credit, counters and scores go to the player only when
							// playerKill is set and this hit took hp to 0 or below.
							if(hp <= 0 && playerKill){
								//玩家所杀的人数
								GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
								GameScreen.gs.complete_score += 10;
								if(GameData.getInstance().enterContend){
									// zbScore is kept as text, so it is parsed, raised and written
									// back; Integer.parseInt throws NumberFormatException if it
									// does not hold a decimal integer.
									int s1 = Integer.parseInt(GameData.getInstance().zbScore);
									s1 += 10;
									GameData.getInstance().zbScore = String.valueOf(s1);
								}
							}
						}
						break;
					}
					//待机状态
					//爆头
					if(x >= lh+29*a && x <= lh+51*a && y >= lv+0*a && y <= lv+34*a){
						// Zones are checked head, chest, limbs, and the first match breaks out, so
						// a point on the shared y=34*a edge counts as a headshot. A headshot deals
						// 5x damage.
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*5;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitShotNum(GameData.getInstance().getHitShotNum()+1);
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							// A headshot kill also counts a headshot, sets hitShotTime to 15, adds
							// effect 2, and scores 20 instead of 10. The kill sound plays only
							// when continuousKillNum is 0.
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0, 0, 1.0f, 1, 1, 1, 1,false);
							if(GameScreen.gs.continuousKillNum == 0){
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 20;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 20;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//胸
					if((x >= lh+24*a && x <= lh+65*a && y >= lv+34*a && y <= lv+73*a) ||
							(x >= lh+32*a && x <= lh+65*a && y >= lv+73*a && y <= lv+84*a)){
						//打到了胸，执行相应程序
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						// Chest is two stacked rectangles and takes 1x damage.
						hp -= data[0]*1;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//打到手脚
					if((
							(x > lh+3*a && x < lh+24*a && y > lv+47*a && y<lv+61*a) ||
							(x > lh+9*a && x < lh+24*a && y > lv+35*a && y<lv+47*a) ||
							(x > lh+30*a && x < lh+67*a && y > lv+84*a && y<lv+98*a) ||
							(x > lh+25*a && x < lh+45*a && y > lv+98*a && y<lv+128*a) ||
							(x > lh+49*a && x < lh+67*a && y > lv+98*a && y<lv+142*a) ||
							(x > lh+32*a && x < lh+48*a && y > lv+128*a && y<lv+158*a) ||
							(x > lh+52*a && x < lh+63*a && y > lv+142*a && y<lv+161*a) ||
							(x > lh+54*a && x < lh+67*a && y > lv+161*a && y<lv+175*a) 
							)							
						){
						// Eight arm and leg rectangles with strict bounds, for 0.4x damage. A
						// point inside the box but in no zone does nothing.
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*0.4f;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
					}
					break;
				// Repeats case 0's zone layout, damage factors and scoring.
				case 1:
					a = 3*roleScale;
					//非待机状态只判断身体
					if(freamID != 0 && freamID != 1){
						if(x >= lh-90*roleScale+rw_1/2 && x <= rw_1/2+(lh+90*roleScale) && y >= lv && y <= rh_1+lv){
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
							hp -= data[0]*0.6f;
							if(hp <= 0 && playerKill){
								//玩家所杀的人数
								GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
								GameScreen.gs.complete_score += 10;
								if(GameData.getInstance().enterContend){
									int s1 = Integer.parseInt(GameData.getInstance().zbScore);
									s1 += 10;
									GameData.getInstance().zbScore = String.valueOf(s1);
								}
							}
						}
						break;
					}
					//待机状态
					//爆头
					if(x >= lh+29*a && x <= lh+51*a && y >= lv+0*a && y <= lv+34*a){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*5;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitShotNum(GameData.getInstance().getHitShotNum()+1);
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0, 0, 1.0f, 1, 1, 1, 1,false);
							if(GameScreen.gs.continuousKillNum == 0){
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 20;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 20;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//胸
					if((x >= lh+24*a && x <= lh+65*a && y >= lv+34*a && y <= lv+73*a) ||
							(x >= lh+32*a && x <= lh+65*a && y >= lv+73*a && y <= lv+84*a)){
						//打到了胸，执行相应程序
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*1;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//打到手脚
					if((
							(x > lh+3*a && x < lh+24*a && y > lv+47*a && y<lv+61*a) ||
							(x > lh+9*a && x < lh+24*a && y > lv+35*a && y<lv+47*a) ||
							(x > lh+30*a && x < lh+67*a && y > lv+84*a && y<lv+98*a) ||
							(x > lh+25*a && x < lh+45*a && y > lv+98*a && y<lv+128*a) ||
							(x > lh+49*a && x < lh+67*a && y > lv+98*a && y<lv+142*a) ||
							(x > lh+32*a && x < lh+48*a && y > lv+128*a && y<lv+158*a) ||
							(x > lh+52*a && x < lh+63*a && y > lv+142*a && y<lv+161*a) ||
							(x > lh+54*a && x < lh+67*a && y > lv+161*a && y<lv+175*a) 
							)							
						){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*0.4f;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
					}
					break;
				// Repeats case 0's zone layout, damage factors and scoring.
				case 2:
					a = 3*roleScale;
					//非待机状态只判断身体
					if(freamID != 0 && freamID != 1){
						if(x >= lh-90*roleScale+rw_1/2 && x <= rw_1/2+(lh+90*roleScale) && y >= lv && y <= rh_1+lv){
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
							hp -= data[0]*0.6f;
							if(hp <= 0 && playerKill){
								//玩家所杀的人数
								GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
								GameScreen.gs.complete_score += 10;
								if(GameData.getInstance().enterContend){
									int s1 = Integer.parseInt(GameData.getInstance().zbScore);
									s1 += 10;
									GameData.getInstance().zbScore = String.valueOf(s1);
								}
							}
						}
						break;
					}
					//待机状态
					//爆头
					if(x >= lh+29*a && x <= lh+51*a && y >= lv+0*a && y <= lv+34*a){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*5;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitShotNum(GameData.getInstance().getHitShotNum()+1);
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0, 0, 1.0f, 1, 1, 1, 1,false);
							if(GameScreen.gs.continuousKillNum == 0){
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 20;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 20;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//胸
					if((x >= lh+24*a && x <= lh+65*a && y >= lv+34*a && y <= lv+73*a) ||
							(x >= lh+32*a && x <= lh+65*a && y >= lv+73*a && y <= lv+84*a)){
						//打到了胸，执行相应程序
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*1;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//打到手脚
					if((
							(x > lh+3*a && x < lh+24*a && y > lv+47*a && y<lv+61*a) ||
							(x > lh+9*a && x < lh+24*a && y > lv+35*a && y<lv+47*a) ||
							(x > lh+30*a && x < lh+67*a && y > lv+84*a && y<lv+98*a) ||
							(x > lh+25*a && x < lh+45*a && y > lv+98*a && y<lv+128*a) ||
							(x > lh+49*a && x < lh+67*a && y > lv+98*a && y<lv+142*a) ||
							(x > lh+32*a && x < lh+48*a && y > lv+128*a && y<lv+158*a) ||
							(x > lh+52*a && x < lh+63*a && y > lv+142*a && y<lv+161*a) ||
							(x > lh+54*a && x < lh+67*a && y > lv+161*a && y<lv+175*a) 
							)							
						){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*0.4f;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
					}
					break;
				// Repeats case 0's zone layout, damage factors and scoring.
				case 3:
					a = 3*roleScale;
					//非待机状态只判断身体
					if(freamID != 0 && freamID != 1){
						if(x >= lh-90*roleScale+rw_1/2 && x <= rw_1/2+(lh+90*roleScale) && y >= lv && y <= rh_1+lv){
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
							hp -= data[0]*0.6f;
							if(hp <= 0 && playerKill){
								//玩家所杀的人数
								GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
								GameScreen.gs.complete_score += 10;
								if(GameData.getInstance().enterContend){
									int s1 = Integer.parseInt(GameData.getInstance().zbScore);
									s1 += 10;
									GameData.getInstance().zbScore = String.valueOf(s1);
								}
							}
						}
						break;
					}
					//待机状态
					//爆头
					if(x >= lh+29*a && x <= lh+51*a && y >= lv+0*a && y <= lv+34*a){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*5;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitShotNum(GameData.getInstance().getHitShotNum()+1);
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0, 0, 1.0f, 1, 1, 1, 1,false);
							if(GameScreen.gs.continuousKillNum == 0){
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 20;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 20;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//胸
					if((x >= lh+24*a && x <= lh+65*a && y >= lv+34*a && y <= lv+73*a) ||
							(x >= lh+32*a && x <= lh+65*a && y >= lv+73*a && y <= lv+84*a)){
						//打到了胸，执行相应程序
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*1;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
						break;
					}
					//打到手脚
					if((
							(x > lh+3*a && x < lh+24*a && y > lv+47*a && y<lv+61*a) ||
							(x > lh+9*a && x < lh+24*a && y > lv+35*a && y<lv+47*a) ||
							(x > lh+30*a && x < lh+67*a && y > lv+84*a && y<lv+98*a) ||
							(x > lh+25*a && x < lh+45*a && y > lv+98*a && y<lv+128*a) ||
							(x > lh+49*a && x < lh+67*a && y > lv+98*a && y<lv+142*a) ||
							(x > lh+32*a && x < lh+48*a && y > lv+128*a && y<lv+158*a) ||
							(x > lh+52*a && x < lh+63*a && y > lv+142*a && y<lv+161*a) ||
							(x > lh+54*a && x < lh+67*a && y > lv+161*a && y<lv+175*a) 
							)							
						){
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1, 1, 1, 1,true);
						hp -= data[0]*0.4f;
						if(hp <= 0 && playerKill){
							//玩家所杀的人数
							GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum()+1);
							GameScreen.gs.complete_score += 10;
							if(GameData.getInstance().enterContend){
								int s1 = Integer.parseInt(GameData.getInstance().zbScore);
								s1 += 10;
								GameData.getInstance().zbScore = String.valueOf(s1);
							}
						}
					}
					break;
				// Other role indices never take damage from a hit here.
				default:
					break;
				}
			}
			
		}
	}

	@Override
	public int getRoleID() {
		return roleID;
	}

	@Override
	public void paint(Canvas canvas,Paint p) {
		// A dead role draws nothing; its freamID was reset to 0 when it died.
		if(!alive)
			return;
		// Normal view, at scale roleScale with no zoom. Only rotation 0 and 270 are drawn, and
		// those are the only values in fream.
		if(!GameScreen.gs.getIsReadySnipe() && !GameScreen.gs.getIsInSnipeProcess()){
		// Bottom-centre anchor: x - w/2*scale and y - h*scale. w/2 is integer division, so w=171
		// gives 85 before scaling.
		if(fream[mCurrentRole][freamID][4] == 0){
			//默认朝向摄像机
			Tools.DrawImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][2]/2*roleScale, 
					pos_y-fream[mCurrentRole][freamID][3]*roleScale, 
					fream[mCurrentRole][freamID][0], 
					fream[mCurrentRole][freamID][1], 
					fream[mCurrentRole][freamID][2], 
					fream[mCurrentRole][freamID][3],
					roleScale, roleScale,
					fream[mCurrentRole][freamID][4], reverse, p);
		}
		// For a 270 frame the on-screen width is h and height w, so the anchor swaps them,
		// matching checkCollision's box.
		if(fream[mCurrentRole][freamID][4] == 270){
			Tools.DrawImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][3]/2*roleScale, 
					pos_y-fream[mCurrentRole][freamID][2]*roleScale, 
					fream[mCurrentRole][freamID][0], 
					fream[mCurrentRole][freamID][1], 
					fream[mCurrentRole][freamID][2], 
					fream[mCurrentRole][freamID][3],
					roleScale, roleScale,
					fream[mCurrentRole][freamID][4], reverse, p);
		}
		}
		// Ready-to-snipe view: the frame is redrawn at 3x around the crosshair's world point, the
		// same 3 the hit box uses.
		if(GameScreen.gs.getIsReadySnipe()){
			float x,y;
			x = GameScreen.gs.getWorldX();
			y = GameScreen.gs.getWorldY();
			if(fream[mCurrentRole][freamID][4] == 0){
				//默认朝向摄像机
				Tools.DrawScaleFrameImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][2]/2*roleScale, 
						pos_y-fream[mCurrentRole][freamID][3]*roleScale, 
						fream[mCurrentRole][freamID][0], 
						fream[mCurrentRole][freamID][1], 
						fream[mCurrentRole][freamID][2], 
						fream[mCurrentRole][freamID][3],
						x, y,roleScale,3, 3,
						fream[mCurrentRole][freamID][4], reverse, p);
			}
			if(fream[mCurrentRole][freamID][4] == 270){
				Tools.DrawScaleFrameImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][3]/2*roleScale, 
						pos_y-fream[mCurrentRole][freamID][2]*roleScale, 
						fream[mCurrentRole][freamID][0], 
						fream[mCurrentRole][freamID][1], 
						fream[mCurrentRole][freamID][2], 
						fream[mCurrentRole][freamID][3],
						x, y,roleScale,3, 3,
						fream[mCurrentRole][freamID][4], reverse, p);
			}
			}

			// While the scope is zooming, the magnification is getSinpeMultiple() around the
			// getProX/getProY point.
			if(GameScreen.gs.getIsInSnipeProcess()){
			float sinpeMultiple = GameScreen.gs.getSinpeMultiple();
			if(fream[mCurrentRole][freamID][4] == 0){
				//默认朝向摄像机
				Tools.DrawScaleFrameImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][2]/2*roleScale, 
						pos_y-fream[mCurrentRole][freamID][3]*roleScale, 
						fream[mCurrentRole][freamID][0], 
						fream[mCurrentRole][freamID][1], 
						fream[mCurrentRole][freamID][2], 
						fream[mCurrentRole][freamID][3],
						GameScreen.gs.getProX(), GameScreen.gs.getProY(),roleScale,sinpeMultiple, sinpeMultiple,
						fream[mCurrentRole][freamID][4], reverse, p);
			}
			if(fream[mCurrentRole][freamID][4] == 270){
				Tools.DrawScaleFrameImage(canvas, im[mCurrentRole], pos_x-fream[mCurrentRole][freamID][3]/2*roleScale, 
						pos_y-fream[mCurrentRole][freamID][2]*roleScale, 
						fream[mCurrentRole][freamID][0], 
						fream[mCurrentRole][freamID][1], 
						fream[mCurrentRole][freamID][2], 
						fream[mCurrentRole][freamID][3],
						GameScreen.gs.getProX(), GameScreen.gs.getProY(),roleScale,sinpeMultiple, sinpeMultiple,
						fream[mCurrentRole][freamID][4], reverse, p);
			}		
			}
	}

	@Override
	public void update() {
		// Per-frame update only tests hits; animation, movement and shooting are all driven by the
		// NpcAI timer.
		checkCollision();
	}
}
