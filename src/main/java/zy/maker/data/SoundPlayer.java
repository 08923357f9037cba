/*
 * Holds all game audio in static state: one looping background track in a single MediaPlayer, and
 * short effects played either through one MediaPlayer per clip or through a shared SoundPool.
 * initSound must run before any effect can play, because it fills both maps and only then sets
 * soundSt. closeSound clears soundSt, so the play methods then do nothing. startMusic, pauseMusic
 * and stopMusic drive the track and keep musicSt in step with it. Effect lookups are keyed by raw
 * resource id.
 */
package zy.maker.data;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.beltenex.snipe.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 声音播放器
 */
public class SoundPlayer {
	/**
	 * 以下为背景音乐
	 */
	private static final int[] musicId = { R.raw.bgm,
			com.beltenex.snipe.R.raw.gamemusic };

	/**
	 * Set by startMusic and cleared by pauseMusic and stopMusic; nothing in this class reads it to
	 * decide whether to play.
	 */
	public static boolean musicSt = true;
	/**
	 * True only between initSound and closeSound; both play methods check it first, so calls
	 * outside that window touch neither map nor pool.
	 */
	public static boolean soundSt = false;
	/**
	 * One MediaPlayer per clip, keyed by resource id; a value is null where MediaPlayer.create
	 * failed, and playSound skips it.
	 */
	private static Map<Integer, MediaPlayer> soundMap;
	/**
	 * Maps a resource id to a SoundPool sample id; only result_hit and snipe are registered, so
	 * playSound1 ignores any other id.
	 */
	private static Map<Integer, Integer> soundMap1;
	private static MediaPlayer music;
	private static Context context = null;
	private static SoundPool soundPool;

	/**
	 * Releases only the pool; the MediaPlayers in soundMap stay allocated, but clearing soundSt
	 * stops playSound from using them.
	 */
	public static void closeSound() {
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = null;
		soundSt = false;
	}

	/**
	 * Creates every effect player up front; result_hit and snipe are also loaded into the pool, so
	 * either playSound or playSound1 can play them.
	 */
	public static void initSound(Context context) {
		SoundPlayer.context = context;
		soundMap = new HashMap<Integer, MediaPlayer>();
		soundMap.put(com.beltenex.snipe.R.raw.kill_1, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_1));
		soundMap.put(com.beltenex.snipe.R.raw.kill_2, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_2));
		soundMap.put(com.beltenex.snipe.R.raw.kill_3, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_3));
		soundMap.put(com.beltenex.snipe.R.raw.kill_4, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_4));
		soundMap.put(com.beltenex.snipe.R.raw.kill_5, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_5));
		soundMap.put(com.beltenex.snipe.R.raw.kill_6, MediaPlayer.create(context, com.beltenex.snipe.R.raw.kill_6));
		soundMap.put(com.beltenex.snipe.R.raw.npcfire0,
				MediaPlayer.create(context, com.beltenex.snipe.R.raw.npcfire0));
		soundMap.put(com.beltenex.snipe.R.raw.npcfire1,
				MediaPlayer.create(context, com.beltenex.snipe.R.raw.npcfire1));
		soundMap.put(com.beltenex.snipe.R.raw.npcfire2,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.npcfire2));
		soundMap.put(com.beltenex.snipe.R.raw.npcfire3,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.npcfire3));
		soundMap.put(com.beltenex.snipe.R.raw.snipe,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.snipe));
		soundMap.put(com.beltenex.snipe.R.raw.breath,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.breath));
		soundMap.put(com.beltenex.snipe.R.raw.button,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.button));
		soundMap.put(com.beltenex.snipe.R.raw.drop,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.drop));
		soundMap.put(com.beltenex.snipe.R.raw.warning,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.warning));
		soundMap.put(com.beltenex.snipe.R.raw.loading_start,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.loading_start));
		soundMap.put(com.beltenex.snipe.R.raw.openfream,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.openfream));
		soundMap.put(com.beltenex.snipe.R.raw.cover_bomb,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.cover_bomb));
		
		soundMap.put(R.raw.ace,
				MediaPlayer.create(SoundPlayer.context, R.raw.ace));
		
		soundMap.put(com.beltenex.snipe.R.raw.lasttime1,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime1));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime2,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime2));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime3,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime3));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime4,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime4));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime5,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime5));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime6,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime6));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime7,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime7));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime8,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime8));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime9,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime9));
		soundMap.put(com.beltenex.snipe.R.raw.lasttime10,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.lasttime10));

		soundMap.put(com.beltenex.snipe.R.raw.result_hit,
				MediaPlayer.create(SoundPlayer.context, com.beltenex.snipe.R.raw.result_hit));
		// At most five pooled streams play at once, on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundMap1 = new HashMap<Integer, Integer>();
		// load returns a sample id at once while decoding continues in the background, so a
		// playSound1 call right after initSound may be silent.
		soundMap1.put(com.beltenex.snipe.R.raw.result_hit, soundPool.load(SoundPlayer.context,
				com.beltenex.snipe.R.raw.result_hit, 1));
		soundMap1.put(com.beltenex.snipe.R.raw.snipe, soundPool.load(SoundPlayer.context,
				com.beltenex.snipe.R.raw.snipe, 1));

		soundSt = true;
	}

	public static boolean isMusicSt() {
		return musicSt;
	}

	public static boolean isSoundSt() {
		return soundSt;
	}

	/**
	 * Pauses without releasing, so the next startMusic resumes this player from where it stopped.
	 */
	public static void pauseMusic() {

		if (music != null && music.isPlaying()) {
			music.pause();
		}

		musicSt = false;
	}

	public static void playSound(int id) {
		if (soundSt) {
			MediaPlayer s = soundMap.get(id);
			if (s != null) {
				s.setLooping(false);
				s.start();
			}
		}
	}

	/**
	 * Plays at full left and right volume, priority 1, no repeat and normal rate; overlapping
	 * calls share the pool's five streams.
	 */
	public static void playSound1(int id) {
		if (soundSt) {
			Integer s = soundMap1.get(id);
			if (s != null) {
				soundPool.play(s, 1.0f, 1.0f, 1, 0, 1.0f);
			}
		}
	}

	public static void prepareMusic() {
		if (music != null) {
		}
	}

	/**
	 * M_Id indexes musicId (0 or 1) and is read only when no player exists; if a paused player is
	 * present, that track resumes whatever M_Id is, so switching tracks needs stopMusic first.
	 */
	public static void startMusic(Context c, int M_Id) {

		context = c;

		musicSt = true;

		if (music == null) {

			// MediaPlayer.create returns an already prepared player, so start can follow directly.
			music = MediaPlayer.create(context, musicId[M_Id]);
			music.setLooping(true);
			music.start();

		} else if (music != null && !music.isPlaying()) {

			music.start();

		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
			// Releasing and dropping the player makes the next startMusic create a fresh one
			// from musicId.
			music.release();
			music = null;
		}
		musicSt = false;
	}
}
