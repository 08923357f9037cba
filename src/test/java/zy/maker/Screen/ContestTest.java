/*
 * Drives the warehouse's contest button against a RankServer started for each test, whose URL is
 * published in the rank.server system property that post also reads. Setup grants the phone-state
 * permission and gives the telephony shadow the IMEI, so the client presents that device id.
 * Teardown stops the server and clears the property. Tests seed players and scores with signed
 * form posts, tap through registration, a contest round and the ranking tab, and read private
 * screen fields by reflection through field and get.
 */
package zy.maker.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.MD5;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rankserver.RankServer;
import zy.maker.data.GameData;

/** The contest (争霸赛) against the rank server stand-in, on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

	/**
	 * The device id the client reports; the ranking test also seeds a player under this id, so the
	 * server already knows this device as 狙神.
	 */
	static final String IMEI = "860000000000001";
	RankServer server;

	@Before
	public void toTheWarehouse() throws Exception {
		// The server starts first, so the property is set before any tap can reach it.
		serve(new RankServer(0));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Start.launchPastTheGuides();
		shadowOf((TelephonyManager) Main.context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		GameData.getInstance().isOpenContend = true;
		Start.coverToWarehouse();
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("rank.server");
	}

	@Test
	public void anUnknownPlayerRegistersAndTheNextLoginEntersTheContest() {
		Start.tap(755, 175);// 争霸赛
		Start.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("输入名字", shadowOf(d).getTitle().toString());
		Start.type("狙神");
		Start.type("12345");
		Start.type("13800000000");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.until(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

		Start.tap(755, 175);
		Start.until(() -> GameData.getInstance().enterContend && MainView.v.mCurrentScreen instanceof Loader);
	}

	@Test
	public void aBetterScoreMovesThePlayerUpTheContestTab() throws Exception {
		// Five rivals scoring 100 to 500, and the player at 50.
		for (int i = 1; i <= 5; i++) {
			seed("p" + i, "P" + i, i * 100);
		}
		seed(IMEI, "狙神", 50);
		Start.tap(420, 55);// rankings
		Start.tap(560, 95);// its contest tab
		// Six entries before the round: the five rivals plus the player.
		Start.until(() -> get(GameWareHouse.wh.rList, "noun_zb") == 6);
		Start.tap(115, 40);// close
		Start.tap(755, 175);// 争霸赛: known, so in
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader);
		Start.waitMs(1500);
		Start.tap(400, 400);// enter
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameScreen);
		Start.waitMs(500);
		GameData.getInstance().zbScore = "350";// what the round scored
		GameData.getInstance().setHp(0);// and the player falls
		// The result object is captured once so every later wait reads the same instance.
		Object result = GameScreen.gs.result;
		Start.until(() -> get(result, "step") == 1);
		Start.tap(120, 200);// a card
		Start.until(() -> GameScreen.gs.result.title);
		Start.tap(400, 312);// its prize: OK
		Start.until(() -> get(result, "timer") > 70);
		Start.tap(728, 82);// close
		Start.until(() -> get(result, "step") == 2);
		Start.tap(270, 395);// rankings
		Start.tap(560, 95);// contest tab
		// After the round the ladder sorted high to low is P5 500, P4 400, 狙神 350, P3 300, so the
		// rank is 3 and, counting from 0, P3 sits at index 3.
		Object list = field(result, "list");
		Start.until(() -> get(list, "noun_zb") == 3);
		assertEquals(350, get(list, "zbScore"));
		assertEquals("狙神", field(list, "myName"));
		assertEquals("P3", ((String[]) field(list, "name_zb"))[3]);
	}

	@Test
	public void aTakenNameAClosedContestAndAStoppedServerShowTheirToasts() throws Exception {
		seed("p1", "狙神", 100);
		Start.tap(755, 175);
		Start.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		Start.type("狙神");
		Start.type("12345");
		Start.type("13800000000");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.until(() -> "注册失败，名字已存在或信息不全".equals(ShadowToast.getTextOfLatestToast()));

		server.stop();
		// The earlier server is stopped first, and serve points the property at the new one.
		serve(new RankServer(0, "0", ""));// not open
		Start.tap(755, 175);
		Start.until(() -> "争霸赛暂未开启或服务器拒绝了请求".equals(ShadowToast.getTextOfLatestToast()));

		// With nothing listening at the property's URL, the next request fails to connect.
		server.stop();
		Start.tap(755, 175);
		Start.until(() -> "连接失败或超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
	}

	void serve(RankServer s) {
		server = s.start();
		System.setProperty("rank.server", "http://127.0.0.1:" + server.getPort() + "/Rank_Server/do");
	}

	/** Registers a player and uploads a score, signed as the client signs. */
	static void seed(String imei, String name, int score) throws Exception {
		post("type", "reg", "imei", imei, "key", "k", "name", name, "qq", "1", "phone", "1");
		post("type", "upload", "imei", imei, "key", "k", "score", "" + score);
	}

	static void post(String... kv) throws Exception {
		// Builds two strings from the key/value pairs. signed joins the raw values with & and no
		// trailing &, and is the text that gets hashed. form URL-encodes each value and ends each
		// pair with &, so md5 can be appended directly. Example: ("type","reg","imei","p1") gives
		// signed "type=reg&imei=p1" and form "type=reg&imei=p1&".
		String signed = "", form = "";
		for (int i = 0; i < kv.length; i += 2) {
			signed += (i == 0 ? "" : "&") + kv[i] + "=" + kv[i + 1];
			form += kv[i] + "=" + URLEncoder.encode(kv[i + 1], "UTF-8") + "&";
		}
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rank.server")).openConnection();
		c.setDoOutput(true);
		// The signature is the MD5 of the unencoded pairs followed by the salt string.
		c.getOutputStream().write((form + "md5=" + MD5.md5Digest(signed + "YOUR_SIGN_SALT")).getBytes(StandardCharsets.UTF_8));
		// Any reply other than this exact JSON fails the seeding test at once.
		assertEquals("{\"ret\":\"200\"}", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	static Object field(Object o, String name) {
		try {
			// getDeclaredField looks only at the object's own class, so a field declared in a
			// superclass throws here.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			// The checked exception is wrapped so lambdas passed to Start.until can call this.
			throw new RuntimeException(e);
		}
	}

	static int get(Object o, String name) {
		// Throws ClassCastException if the field does not hold an Integer.
		return (Integer) field(o, name);
	}
}
