/*
 * Robolectric tests that run login, account switch, logout and pay from a launched rc against a
 * local SdkServer built from the same ljsdk.cfg. Each test clears the static SDK slot, sets
 * billing to unpaid, starts the server before launching rc, and then routes SDK callbacks into
 * codes. Volley answers arrive on the main looper, which Robolectric keeps paused, so await idles
 * it until a condition holds.
 */
package com.zenranex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.android.rc.rc;
import com.flamingo.sdk.access.GPApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

/** Jobs 5, 6, 7 and 8 against the SDK server stand-in, from rc as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowTest {
	/**
	 * Callback codes in arrival order; the helpers clear it so each assertion sees only the next
	 * step's codes.
	 */
	private final List<Integer> codes = new ArrayList<Integer>();
	private SdkServer server;
	private LdSdk sdk;

	@Before
	public void startGameAndServer() throws Exception {
		LdSdk.ldSdk = null;
		// The billing flag is static, so a value of true set by an earlier test would carry over
		// without this.
		GPApiFactory.setBillingPaysForTest(false);
		server = new SdkServer(null);
		Robolectric.buildActivity(rc.class).setup();
		sdk = LdSdk.getInstance();
		sdk.setSdkListener((flag, message) -> codes.add(flag));
	}

	@After
	public void stopServer() {
		// Stopping frees the port from ljsdk.cfg, which the next test's server binds again.
		stop();
	}

	private void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Volley delivers on the main looper, which Robolectric keeps paused. */
	private void await(BooleanSupplier done) throws InterruptedException {
		// Polls for up to 10 seconds, idling the looper and sleeping 20 ms so the network thread
		// can finish; the final assert reports the codes seen on timeout.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("listener codes " + codes, done.getAsBoolean());
	}

	private void awaitCode(int code) throws InterruptedException {
		await(() -> codes.contains(code));
	}

	private void login() throws InterruptedException {
		sdk.login();
		awaitCode(SdkListener.RET_LOGIN_SUCCESS);
		codes.clear();
	}

	@Test
	public void loginStoresServerSessionForChannelAccount() throws Exception {
		sdk.login();
		awaitCode(SdkListener.RET_LOGIN_SUCCESS);
		assertFalse(sdk.getUserID().isEmpty());
		assertEquals(sdk.getUserID(), server.sessions.get(sdk.getSession()));
	}

	@Test
	public void loginFailsOnWrongSignAndWithoutServer() throws Exception {
		stop();
		// A server with another key rejects the sign, so login fails and no session is kept; then,
		// with no server at all, the request itself fails.
		server = new SdkServer("another-game-key");
		sdk.login();
		awaitCode(SdkListener.RET_LOGIN_FAIL);
		assertEquals("", sdk.getSession());

		stop();
		codes.clear();
		sdk.login();
		awaitCode(SdkListener.RET_LOGIN_FAIL);
	}

	@Test
	public void switchAccountVerifiesTheNewAccount() throws Exception {
		login();
		String first = sdk.getUserID();
		// Switching signs in a new channel account, so the codes are switch success followed by
		// login success, for a different uid.
		sdk.switchAccount();
		awaitCode(SdkListener.RET_LOGIN_SUCCESS);
		assertEquals(List.of(SdkListener.RET_ACCOUNTSWITCH_SUCCESS, SdkListener.RET_LOGIN_SUCCESS), codes);
		assertNotEquals(first, sdk.getUserID());
		assertEquals(sdk.getUserID(), server.sessions.get(sdk.getSession()));
	}

	@Test
	public void logoutAfterLogin() throws Exception {
		login();
		sdk.logout();
		// No await here: the logout callback arrives during the logout call itself.
		assertEquals(List.of(SdkListener.RET_LOGOUT_SUCCESS), codes);
	}

	private static JSONObject lastOrder() throws Exception {
		List<String> urls = GameTest.logs(LdSdk.TAG);
		urls.removeIf(message -> !message.startsWith("GET url = "));
		// Takes the last logged request URL, drops its ten-character "GET url = " prefix and
		// parses the data parameter as the order JSON.
		return new JSONObject(Uri.parse(urls.get(urls.size() - 1).substring(10)).getQueryParameter("data"));
	}

	@Test
	public void payOrdersFromServerThenBuysFromChannel() throws Exception {
		Map<String, String> params = Map.of(LdSdk.PRODUCT_ID, "p1", LdSdk.PRODUCT_NAME, "Gems",
				LdSdk.PRODUCT_PRICE, "600", LdSdk.PRODUCT_COUNT, "1", LdSdk.PRODUCT_RATE, "10",
				LdSdk.ROLE_ID, "r7", LdSdk.ROLE_NAME, "Ann", LdSdk.SERVER_ID, "s1", LdSdk.SERVER_NAME, "One",
				LdSdk.EXT, "ext-1");
		// no account yet: the server gives an empty order, nothing is bought and no callback comes
		sdk.pay(params);
		await(() -> GameTest.logs(LdSdk.TAG).contains("Pay code : 0"));
		assertTrue(codes.isEmpty());

		login();
		sdk.pay(params);
		awaitCode(SdkListener.RET_PAY_FAIL);
		JSONObject order = lastOrder();
		assertEquals("202", order.getString("method"));
		// Price is in hundredths: 600 becomes amount 6 here and price 6.0 in the channel buy,
		// whose serial is the order the server issued.
		assertEquals("6", order.getString("amount"));
		// cpinfo carries EXT as Base64.
		assertEquals("ext-1", new String(Base64.decode(order.getString("cpinfo"), Base64.DEFAULT), "UTF-8"));
		List<String> buys = GameTest.logs("GPApi");
		buys.removeIf(message -> !message.startsWith("buy"));
		assertEquals(List.of("buy serial=" + sdk.getOrder() + " item=p1 price=6.0 count=1 player=r7"), buys);
		assertFalse(sdk.getOrder().isEmpty());

		// a price that is not whole yuan orders what the channel charges
		Map<String, String> odd = new HashMap<String, String>(params);
		odd.put(LdSdk.PRODUCT_PRICE, "650");
		codes.clear();
		sdk.pay(odd);
		awaitCode(SdkListener.RET_PAY_FAIL);
		assertEquals("6.5", lastOrder().getString("amount"));

		// From here the channel bills successfully, so the same order ends in RET_PAY_SUCCESS.
		GPApiFactory.setBillingPaysForTest(true);
		codes.clear();
		sdk.pay(params);
		awaitCode(SdkListener.RET_PAY_SUCCESS);

		// Without the server no order is issued, and pay fails.
		stop();
		codes.clear();
		sdk.pay(params);
		awaitCode(SdkListener.RET_PAY_FAIL);
	}
}
