/*
 * Robolectric tests that start the app from its launcher intent and check LianCpp's glue code by
 * what it leaves behind. The evidence is lines logged under the stub SDK tags and the game's
 * lianliankan tag, the dialogs shown on the main looper, and the activity's content view. Payment
 * and exit both go through EgamePay's stub dialogs. Tests therefore idle the main looper before
 * reading the latest AlertDialog, and any test that sets the static paid flag must reset it.
 */
package com.dormerex.lianliankan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LianCppTest {
	/** Launches the activity that the manifest's launcher intent names, as Android would. */
	private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// If no launcher intent exists, getComponent fails on null. A class missing from the test
		// classpath throws ClassNotFoundException, and a class that is not an Activity throws
		// ClassCastException.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so onResume has already been logged when
		// this returns.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	private static boolean logged(String tag, String msg) {
		// ShadowLog keeps the Log calls for each tag, and equals needs the whole message to match.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	private static AlertDialog shownDialog() {
		// Idling runs any tasks posted to the main thread first, so a dialog shown through a
		// Handler or runOnUiThread exists before the latest one is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String payResult() {
		AlertDialog dialog = shownDialog();
		// Checking the title first means another dialog's message is never taken for a pay result.
		assertEquals("支付信息", shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void startInitialisesTheSdksAndShowsTheEngineView() throws Exception {
		Activity activity = launch().get();
		assertTrue(logged("UMGameAgent", "init"));
		assertTrue(logged("EgamePay", "init"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void resumeAndPauseReachAnalytics() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		assertTrue(logged("UMGameAgent", "onResume"));
		controller.pause();
		assertTrue(logged("UMGameAgent", "onPause"));
	}

	@Test
	public void buyingNamesTheItemAndOnlyASuccessReachesTheGame() throws Exception {
		launch();
		// paid starts false, so the stub calls payFailed with ERROR_UNPAID, and the expected
		// message ends in -1.
		LianCpp.PurchaseOrder("a");
		assertEquals("道具a支付失败 错误代码:" + EgamePay.ERROR_UNPAID, payResult());
		assertFalse(logged("lianliankan", "nativePayFinish(a)"));
		// paid is static and shared across tests, so the finally block clears it even when an
		// assertion throws.
		EgamePay.paid = true;
		try {
			LianCpp.PurchaseOrder("a");
			assertEquals("道具a支付成功", payResult());
			assertTrue(logged("lianliankan", "nativePayFinish(a)"));
		} finally {
			EgamePay.paid = false;
		}
	}

	@Test
	public void queryResultReachesTheGame() {
		// Called without launch(), so this path needs no activity.
		LianCpp.QueryFinish("y");
		assertTrue(logged("lianliankan", "nativeQueryFinish(y)"));
	}

	@Test
	public void moreGamesReachesThePaySdk() throws Exception {
		launch();
		LianCpp.showMoreGame();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("EgamePay", "moreGame"));
	}

	@Test
	public void exitEndsTheGameOnlyWhenConfirmed() throws Exception {
		Activity activity = launch().get();
		// The second showExitGame call below opens a new dialog, and shownDialog returns that
		// newest one.
		assertTrue(LianCpp.showExitGame());
		// The stub's negative button calls the listener's cancel, which must neither exit the
		// engine nor finish the activity.
		shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logged("lianliankan", "nativeExitCocos2d()"));
		assertFalse(activity.isFinishing());

		LianCpp.showExitGame();
		// The positive button calls exit, which is expected to log the native exit and finish the
		// activity.
		shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("lianliankan", "nativeExitCocos2d()"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nativeSideReadsTheWrittenValues() {
		// Read with no activity launched, so these are fixed answers: 1, 1 and 0.
		assertEquals(1, LianCpp.getIsShowMoreGame());
		assertEquals(1, LianCpp.getIsShowOtherPause());
		assertEquals(0, LianCpp.getGameSkin());
	}
}
