/*
 * Runs one enemy that is drawn from a sprite-sheet frame table and can only be hurt by a shot to a
 * head zone. The constructor sets HP from MapData for the current game mode and starts a 30 ms
 * timer task. That task only switches state from standing to moving once the game starts. paint
 * draws the current frame in one of three aim views taken from GameScreen.gs. update runs
 * checkCollision, which measures the shot point against the frame's hit box scaled by 3 and takes
 * 1000 HP for a head hit. Nothing in this class moves freamID off 0.
 */
package zy.maker.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.tx.FeaturesManager;

public class Role_box extends Role{
	//arm1状态
	public final int 		state_stand=1;				//站立
	public final int 		state_move=2;				//移动
	//转向值
	public final int 		dir_toward=0;				//朝向玩家
	public final int 		dir_left=1;					//向左
	public final int 		dir_right=2;				//向右
	public final float 		moveSpeed=4f;
	int 					roleID		=10;
	Rect                    aRect;
	
	//	暂时用到的公共参数
	int dir;//当前移动方向
	float moveDirFirst;
	//-----------------------------arm1所需参数
	Bitmap 					images[];					//选择界面的图片
	int 					mCurrentRole;				//当前选择的玩家编号
	float 					roleScale;					//玩家角色缩放比例
	int 					freamID;					//当前动作播放到第几帧
	int 					frameTimer;					//用于动作计时器
	boolean 				reverse;					//动作翻转
	int 					state;						//arm1状态
	int 					aiLevel;					//ai等级
	int 					state_time;					//某一状态的持续时间
	int 					moveStep;					//移动的步数，超过一定数量，可以返回 true
	/**
	 * Frames are indexed by [mCurrentRole][freamID], each as source x, source y, width and height
	 * in the sheet, plus a rotation of 0 or 270. paint and checkCollision swap width and height
	 * for entries at 270.
	 */
	int[][][] fream = { 
			/* 帧源图片偏移x，偏移y，宽，高，旋转角度*/
			{
				{2, 225, 170, 72 , 270},				//侧面走路	0
				{175, 158, 170, 72 , 270},  			//侧面走路  1
				{2, 151, 171,72, 270},					//侧面走路	2
				{2, 299, 159, 150, 0},					//正面走路	3
				{174, 232, 160, 138, 270},				//正面走路	4
				{186, 2, 173, 154, 0},					//正面走路	5
				{336, 282, 157, 150, 270},				//正面走路	6
				{361, 120, 142, 160, 0},				//正面走路	7
				{2, 2, 182, 147, 0},					//背面负载	8
				{361, 2, 143, 116, 270},				//躺下		9
				{163, 372, 150, 111, 270},				//躺下		10
				{2, 451, 94, 84, 0},					//躺下		11
			}
	};											
	
	
	boolean beHurted;
	
	//当前动作图片ID范围
	int freamID_stand;
	int freamID_standEnd;
	int freamID_moveStart;
	int freamID_moveEnd;
	int freamID_deadStart;
	int freamID_deadEnd;
	
	public Role_box(Bitmap[] mImages, float mpos_x, float mpos_y) {
		images 			= mImages;							//选择界面的图片
		pos_x			= mpos_x;							//坐标x
		pos_y 			= mpos_y;							//坐标y
		mCurrentRole	=0;									//当前选择的玩家编号
		roleScale		=1.0f;								//玩家角色缩放比例
		freamID			=0; 								//当前动作播放到第几帧
		frameTimer		=0; 								//用于动作计时器
		reverse			=false; 							//动作翻转
		state 			= state_stand;						//arm1走路状态
		aiLevel			=1;									//ai等级
		state_time		=0;									//某一状态的持续
		moveStep		=0;
		beHurted = false;
		
		//得到敌人的hp信息
		if (GameScreen.gameMode != GameScreen.NORMODE) {
			if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
				hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel + 4);
			}else{
				hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel);
			}
		} else {
			hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel());
		}
		// mCurrentRole was just set to 0, so case 0 always runs. It fixes standing frames 0–1,
		// moving frames 3–8 and lying frames 9–11.
		switch(mCurrentRole){
				case 0:
					freamID_stand=0;
					freamID_standEnd=1;
					freamID_moveStart=3;
					freamID_moveEnd=8;
					freamID_deadStart=9;
					freamID_deadEnd=11;
					break;
		}
		
		// The AI task is scheduled inside the constructor, so it starts ticking as soon as the
		// object exists.
		NpcAI();		//敌人AI
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// There are three drawing paths. Plain drawing at roleScale runs when not readying or
		// sniping. A 3x view around the world aim point runs while readying. A view scaled by
		// getSinpeMultiple around getProX/getProY runs during the snipe process.
		if (alive ) {
			if (!GameScreen.gs.getIsReadySnipe() && !GameScreen.gs.getIsInSnipeProcess()) {
				// pos_x is the horizontal centre and pos_y the bottom edge. The halving of the
				// width is integer division done before scaling, so frame 11 (94 wide) is offset
				// by 47.
				if(fream[mCurrentRole] [freamID] [4]==0){	//原始绘制
					Tools.DrawImage(g, images[mCurrentRole],
							pos_x-(fream[mCurrentRole][freamID][2]/2 * roleScale),
							pos_y-(fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							roleScale,
							roleScale,
							fream[mCurrentRole][freamID][4],
							reverse,
							paint
					);}
				// For frames at 270 the drawn width is the stored height. Frame 0 (170 x 72) spans
				// pos_x-36 to pos_x+36 and pos_y-170 to pos_y.
				if(fream[mCurrentRole] [freamID] [4]==270){//旋转90度绘制
					Tools.DrawImage(g, images[mCurrentRole],
							pos_x-(fream[mCurrentRole][freamID][3]/2 * roleScale),
							pos_y-(fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							roleScale,
							roleScale,
							fream[mCurrentRole][freamID][4],
							reverse,
							paint
					);}
			}
			
			
			if (GameScreen.gs.getIsReadySnipe()) { // 准备瞄准状态
				float worldX = GameScreen.gs.getWorldX();
				float worldY = GameScreen.gs.getWorldY();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, images[mCurrentRole], pos_x
							- (fream[mCurrentRole][freamID][2] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3f, 3f, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, images[mCurrentRole], pos_x
							- (fream[mCurrentRole][freamID][3] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3f, 3f, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
			}

			if (GameScreen.gs.getIsInSnipeProcess()) { // 瞄准状态
				// 动画放大的倍数
				float mu = GameScreen.gs.getSinpeMultiple();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, images[mCurrentRole], pos_x
							- (fream[mCurrentRole][freamID][2] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(), GameScreen.gs.getProY(),
							roleScale, mu, mu, fream[mCurrentRole][freamID][4],
							reverse, paint);

				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, images[mCurrentRole], pos_x
							- (fream[mCurrentRole][freamID][3] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(), GameScreen.gs.getProY(),
							roleScale, mu, mu, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
			}
		}
	}
	@Override
	public void update() {//人物更新
		// Hit testing happens here. Animation and state changes happen separately in the timer
		// task.
		checkCollision();
	}

	public void NpcAI(){
		//***敌人AI
		final TimerTask task_Turn	= new TimerTask() {
			@Override
			public void run() {
				// A tick does nothing while the view is paused, the title layer is showing, or the
				// game is over or paused.
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !GameScreen.gs.gameOver && !GameScreen.gs.gamePause) {
					// Once hp is zero or below, beHurted stays true and the state switch no longer
					// runs.
					if(hp<=0){
						beHurted=true;
					}
					if(!beHurted){
					switch(state){
					case state_stand://站立ai
						if(GameScreen.gs.GameStart){//动作序列开始播放后改变state为 移动
							state=state_move;
						}
						break;
					}
				  }
				}
			}
		};
		
		//***npc动画更新
		timer.schedule(task_Turn, 0,30);
	}
	public void checkCollision()//子弹和敌人碰撞检测
	{
		// The test only runs while the player control reports a shot and the enemy is not yet
		// hurt.
		if (GameScreen.gs.plControl.getShotState() && !beHurted) {

			// 【1.获取射击点】
			float worldX = GameScreen.gs.getWorldX();
			float worldY = GameScreen.gs.getWorldY();
			float _w;
			float _h;
			float _x;
			float _y;
			float[] _data = PropsData.getInstance().getWeaponData(
					GameData.getInstance().getWeaponID());
			// 【2.判断碰撞】
			if (fream[mCurrentRole][freamID][4] == 270) {
				// 碰撞检测方框
				_w = fream[mCurrentRole][freamID][3] * 3 * roleScale;
				_h = fream[mCurrentRole][freamID][2] * 3 * roleScale;

				_x = pos_x * 3 - _w / 2;
				_y = pos_y * 3 - _h;
			} else {
				// 碰撞检测方框
				_w = fream[mCurrentRole][freamID][2] * 3 * roleScale;
				_h = fream[mCurrentRole][freamID][3] * 3 * roleScale;

				_x = pos_x * 3 - _w / 2;
				_y = pos_y * 3 - _h;
			}

			// The bounds are strict, so a point exactly on an edge misses.
			if (worldX > _x && worldX < (_x + _w) && worldY > _y
					&& worldY < (_y + _h)) { // 判断命中敌人
				float MU = 3f * roleScale;
				// 头部区域(2部分,软件面具部分不算)
				if (freamID == 0 || freamID == 1) {
					if (worldX >= _x + 29 * MU && worldX <= _x + 51 * MU
							&& worldY >= _y + 0 * MU && worldY <= _y + 34 * MU) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240,
								1.0f, 1, 1, 1, 1, true);
						hp -= 1000;
						if (hp <= 0) {
						}

					}
				}
			}

		}

	}
	/**
	 * Returns the fixed id 10, the same value Role_spy returns.
	 */
	@Override
	public  int getRoleID()
	{
		return roleID;
	}
}
