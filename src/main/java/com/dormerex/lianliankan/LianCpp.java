/*
 * Hosts a Cocos2d-x game whose native library is loaded when the class loads, and bridges it to
 * the EgamePay billing SDK and the UMGameAgent analytics SDK. Static entry points such as
 * PurchaseOrder, showExitGame and showMoreGame only post a Message to the shared static handler.
 * That handler runs the matching SDK call inside the activity. A successful payment reports back
 * to native code through PayFinish, and a confirmed exit shuts down the native side before the
 * activity finishes. onCreate must run first, because it assigns the handler that every static
 * entry point uses.
 */
package com.dormerex.lianliankan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LianCpp extends Cocos2dxActivity {
	Activity thisActivity;
	private static final int HANDLER_SHOW_EXITGAME = 6;
	private static final int HANDLER_SHOW_MOREGAME = 7;
	private static final int HANDLER_COPY_TELCODE = 8;
	private static final int HANDLER_PURCHASE_ORDER = 10;
	private static final int HANDLER_QUERY_ORDER = 11;
	private static final int HANDLER_YOUMENG_TJ = 12;
	private static final int HANDLER_PAUSEGAMEFORBAIDU = 13;
	private Context context;
	/**
	 * Static so the static entry points can reach it; it stays null until onCreate assigns it.
	 */
	private static Handler handler;
	private ProgressDialog mProgressDialog;
	private static int m_nSkinNum = 0;
	static {
		// Loading here, in the static initialiser, lets the native methods declared below resolve
		// before any of them is called.
		System.loadLibrary("lianliankan");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		context = this;
		thisActivity = this;
		UMGameAgent.init(this);
		EgamePay.init(this);
		// The Handler is built inside onCreate, so it is bound to the thread that runs onCreate,
		// and the payment, exit and more-game calls run there whichever thread posted the message.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_EXITGAME:
					exitGame();
					break;

				case HANDLER_SHOW_MOREGAME:
					EgamePay.moreGame(thisActivity);
					break;

				case HANDLER_PURCHASE_ORDER: {
					// The pay code set as msg.obj by PurchaseOrder is passed to the SDK under the
					// "toolsAlias" key, and the callbacks later read the alias back from their
					// result map.
					final String szPayCode = (String) msg.obj;
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", szPayCode);
					Pay(payParams);
					break;
				}
					
				case HANDLER_PAUSEGAMEFORBAIDU:
					pausegame();
					break;
					
				default:
					break;
				}
			}
		};

	}

	private void showProgressDialog() {
		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(LianCpp.this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void Pay(HashMap<String, String> payParams) {
		// 页面关系，用于展示支付结果
		final AlertDialog.Builder dialog = new AlertDialog.Builder(thisActivity); // 游戏Activity
		dialog.setTitle("支付信息");
		EgamePay.pay(thisActivity, payParams, new EgamePayListener() {// 游戏Activity
					public void paySuccess(Map<String, String> params) {
						dialog.setMessage("道具"+params.get("toolsAlias")+"支付成功");
						dialog.show();
						// Only the success callback informs native code; failure and cancel just
						// show the dialog.
						PayFinish(params.get("toolsAlias"));
					}

					public void payFailed(Map<String, String> params,
							int errorInt) {
						dialog.setMessage("道具"+params.get("toolsAlias")+"支付失败 错误代码:"+errorInt);
						dialog.show();
					}

					public void payCancel(Map<String, String> params) {
						dialog.setMessage("道具"+params.get("toolsAlias")+"支付取消");
						dialog.show();
					}


				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("fyp", "onResume");
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("fyp", "onPause");
		UMGameAgent.onPause(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request a stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public static void PurchaseOrder(String strPayCode) {
		// 支付
		Log.i("Lian", "PayCode:" + strPayCode);
		// PurchaseOrder posts the pay code to the handler instead of calling Pay directly, so the
		// SDK and dialog work runs on the handler's thread.
		Message msg = new Message();
		msg.what = HANDLER_PURCHASE_ORDER;
		msg.obj = strPayCode;
		handler.sendMessage(msg);
	}

	public static void QueryOrder(String strPayCode) {
		// 查询订单
		Message msg = new Message();
		msg.what = HANDLER_QUERY_ORDER;
		msg.obj = strPayCode;
		handler.sendMessage(msg);
	}

	public static boolean showExitGame() {
		Message msg = new Message();
		msg.what = HANDLER_SHOW_EXITGAME;
		msg.obj = null;
		handler.sendMessage(msg);
		// Returns true as soon as the message is posted; whether the game actually exits is
		// decided later by the listener in exitGame.
		return true;
	}
	
	public static void pauseGameforBaidu(){
		Message msg = new Message();
		msg.what = HANDLER_PAUSEGAMEFORBAIDU;
		msg.obj = null;
		handler.sendMessage(msg);
	}
	
	
	public static void showMoreGame() {
		Message msg = new Message();
		msg.what = HANDLER_SHOW_MOREGAME;
		msg.obj = null;
		handler.sendMessage(msg);
	}

	public static int getIsShowMoreGame() {
		return 1;

	}

	public static int getIsShowOtherPause() {
		return 1;
	}

	private void exitGame() {
		EgamePay.exit(thisActivity, new EgameExitListener() { // 游戏Activity
					public void exit() {
						// 如果游戏退出，在这里调用exitCocos2d退出cocos2d程序
						nativeExitCocos2d();
						finish();
					}

					public void cancel() {
						// 如果用户没有退出计费
					}
				});
	}
	
	private void pausegame(){
	}

	private static native void nativeExitCocos2d();

	public static native void nativePayFinish(String PayFinishCode);

	public static native void nativeQueryFinish(String QueryFinishCode);

	/**
	 * Called from the payment success callback with the alias from the result map, and passes it
	 * unchanged to native code.
	 */
	public static void PayFinish(String purchaseCode) {
		nativePayFinish(purchaseCode);
	}

	public static void QueryFinish(String strQueryCode) {
		nativeQueryFinish(strQueryCode);
	}

	public static int getGameSkin() {
		return m_nSkinNum;
	}
}
