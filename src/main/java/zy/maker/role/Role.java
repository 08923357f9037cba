package zy.maker.role;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Timer;

/**
 * Base of every role that RoleManager holds. Subclass constructors set hp and schedule their
 * logic on timer; RoleManager removes a role once alive is false and cancels its timer.
 */
public abstract class Role {
	/**
	 * Hit points, set by each constructor from MapData.getEnemyHp. GameScreen and PlayerControl
	 * take 1000 off for a forced kill.
	 */
	public int hp;
	/**
	 * Screen position. RoleManager sorts by pos_y so lower roles are drawn later.
	 */
	public float pos_x, pos_y;
	/**
	 * Cleared by the subclass when the role is finished.
	 */
	public boolean alive = true;
	/**
	 * A kill counts for the player only while this is set. GameScreen clears it for the PK
	 * robot's kills.
	 */
	public boolean playerKill = true;
	/**
	 * Runs the subclass tasks. RoleManager cancels it and sets it null on removal.
	 */
	public Timer timer = new Timer();
	/**
	 * Set when the player shoots a hostage. RoleManager then pauses or ends the game, or takes
	 * points off in mode 2.
	 */
	public boolean Rdead;
	/**
	 * Marks a hostage role.
	 */
	public boolean isRenzhi;
	/**
	 * Boss invulnerability, cleared by the boss once its protection time has run out.
	 */
	public boolean npcProtected;
	/**
	 * Tick multiplier for frame and step counters, as in GameResult, GamePause and ChoiceLevel.
	 */
	public final float MEGA = 5;

	public Role() {

	}

	public abstract void paint(Canvas c, Paint p);

	public abstract void update();

	/**
	 * The id given at creation. GameScreen compares it with a spawn point index so that two roles
	 * do not share one point.
	 */
	public abstract int getRoleID();
}
