/*
 * Static helpers for Android toasts. The simple methods show a string or a string resource at
 * short or long length. showShortToast keeps one shared custom toast in mToast and queues
 * hideToastTask on mHandler to cancel and clear it one second after each call. showerror turns
 * AMap service error codes into messages and shows them in a long toast.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * showerror 必须在主线程中运行否则报错
 * 处理高德地理位置一系列Toast提示
 *
 *
 */
public class ToastUtil {
	/**
	 * Handler() binds to the Looper of the thread that loads this class, so hideToastTask runs on
	 * that thread.
	 */
	private static Handler mHandler = new Handler();
	/**
	 * The custom toast shared by showShortToast and hideToastTask; null means none is held, and
	 * the next showShortToast builds a new one.
	 */
	private static Toast mToast;

	/**
	 * 显示 Toast
	 *
	 * @param aContext
	 *            上下文环境
	 * @param aToast
	 *            字符串
	 */
	public static void getNormalToast(Context aContext, String aToast) {
		// Short duration; the show overloads below differ from this pair only in using
		// LENGTH_LONG.
		Toast.makeText(aContext, aToast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示 Toast
	 *
	 * @param aContext
	 *            上下文环境
	 * @param aToast
	 *            资源 id
	 */
	public static void getToast(Context aContext, int aToast) {
		// The int overload of makeText reads aToast as a string resource id, not as a number to
		// print.
		Toast.makeText(aContext, aToast, Toast.LENGTH_SHORT).show();
	}


	/**
	 * 在 Toast 上显示文本内容
	 *
	 * @param aContext
	 *            上下文环境
	 * @param aMsg
	 *            文本内容
	 */
	public static void showShortToast(Context aContext, String aMsg) {

		// A new TextView is built on each call and becomes the toast's whole view: the text on
		// black with 10-pixel padding on every side.
		TextView toastTextView = new TextView(aContext);
		toastTextView.setText(aMsg);
		toastTextView.setBackgroundColor(Color.BLACK);
		toastTextView.setPadding(10, 10, 10, 10);

		// An earlier toast still held takes the new text, and its pending cancel is put off so
		// that the new text stays its own second.
		if (mToast != null) {
			mHandler.removeCallbacks(hideToastTask);
			mToast.setView(toastTextView);
		} else {
			// Set up only when building a new toast: short duration, placed at the bottom and
			// offset 150 pixels up.
			mToast = new Toast(aContext);
			mToast.setDuration(Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.BOTTOM,0,150);
			mToast.setView(toastTextView);
		}
		// Each call pushes the cancel to one second after the latest call. Example: calls at 0 ms
		// and 600 ms leave a single cancel at 1600 ms.
		mHandler.postDelayed(hideToastTask, 1000);
		mToast.show();
	}

	/**
	 * Cancels and clears the shared toast. The null check makes a second run do nothing.
	 */
	private static Runnable hideToastTask = new Runnable() {

		@Override
		public void run() {
			if (mToast != null) {
				mToast.cancel();
				// Dropping the reference makes the next showShortToast build a new Toast with the
				// caller's context.
				mToast = null;
			}
		}
	};


	/**
	 * 显示 Toast
	 *
	 * @param context
	 *            上下文环境
	 * @param info
	 *            字符串
	 */
	public static void show(Context context, String info) {
		// Long duration, for both the string and the resource-id overloads.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示 Toast
	 *
	 * @param context
	 *            上下文环境
	 * @param info
	 *            资源 id
	 */
	public static void show(Context context, int info) {
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示高德服务错误码对应的信息
	 */
	public static void showerror(final Context context, final int rCode) {
		// Each listed code throws an AMapException carrying its message, and the catch below shows
		// that message, so the switch works as a code-to-text lookup.
		try {
			switch (rCode) {
			case 1001:
				throw new AMapException("用户签名未通过");

			case 1002:
				throw new AMapException("用户key不正确或过期");

			case 1003:
				throw new AMapException("请求服务不存在");

			case 1004:
				throw new AMapException("访问已超出日访问量");

			case 1005:
				throw new AMapException("用户访问过于频繁");

			case 1006:
				throw new AMapException("用户IP无效");

			case 1007:
				throw new AMapException("用户域名无效");

			case 1008:
				throw new AMapException("用户MD5安全码未通过");

			case 1009:
				throw new AMapException("请求key与绑定平台不符");

			case 1010:
				throw new AMapException("IP访问超限");

			case 1011:
				throw new AMapException("服务不支持https请求");

			case 1012:
				throw new AMapException("权限不足，服务请求被拒绝");

			case 1013:
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");

			case 1100:
				throw new AMapException("请求服务响应错误");

			case 1101:
				throw new AMapException("引擎返回数据异常");

			case 1102:
				throw new AMapException("服务端请求链接超时");

			case 1103:
				throw new AMapException("读取服务结果超时");

			case 1200:
				throw new AMapException("请求参数非法");

			case 1201:
				throw new AMapException("缺少必填参数");

			case 1202:
				throw new AMapException("请求协议非法");

			case 1203:
				throw new AMapException("其他未知错误");

			case 1800:
				throw new AMapException("没有对应的错误");

			case 1801:
				throw new AMapException("协议解析错误 - ProtocolException");

			case 1802:
				throw new AMapException("socket 连接超时 - SocketTimeoutException");

			case 1803:
				throw new AMapException("url异常 - MalformedURLException");

			case 1804:
				throw new AMapException("未知主机 - UnKnowHostException");

			case 1806:
				throw new AMapException("http或socket连接失败 - ConnectionException");

			case 1900:
				throw new AMapException("未知错误");

			case 1901:
				throw new AMapException("无效的参数 - IllegalArgumentException");

			case 1902:
				throw new AMapException("IO 操作异常 - IOException");

			case 1903:
				throw new AMapException("空指针异常 - NullPointException");

			case 2000:
				throw new AMapException("tableID格式不正确不存在");

			case 2001:
				throw new AMapException("ID不存在");

			case 2002:
				throw new AMapException("服务器维护中");

			case 2003:
				throw new AMapException("key对应的tableID不存在");

			case 2100:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");

			case 2101:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");

			case 2200:
				throw new AMapException("已开启自动上传");

			case 2201:
				throw new AMapException("USERID非法");

			case 2202:
				throw new AMapException("NearbyInfo对象为空");

			case 2203:
				throw new AMapException("两次单次上传的间隔低于7秒");

			case 2204:
				throw new AMapException("Point为空，或与前次上传的相同");

			case 3000:
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

			case 3001:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");

			case 3002:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");

			case 3003:
				throw new AMapException("起点终点距离过长");

			case 4000:
				throw new AMapException("短串分享认证失败");

			case 4001:
				throw new AMapException("短串请求失败");


			// Codes not listed fall here and show "错误码：" followed by the number. Example: rCode
			// 1805 shows "错误码：1805".
			default:
				Toast.makeText(context, "错误码：" + rCode, Toast.LENGTH_LONG).show();
				break;
			}
		} catch (Exception e) {
			// Shows the message of whichever exception a case threw.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
