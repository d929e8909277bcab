// Stand-in for the egame pay SDK; billing is not rebuilt here. pay answers unpaid unless a test
// set paid, exit asks the player with a plain dialog, and moreGame only logs: there is no store.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	public static final int ERROR_UNPAID = -1;
	/** Set by tests alone. */
	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	/**
	 * This stub calls back at once and never through payCancel, whereas the real SDK's pay first
	 * asks the player, who may cancel.
	 */
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}

	public static void moreGame(Activity activity) {
		Log.d(TAG, "moreGame");
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setPositiveButton("退出", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel()).show();
	}
}
