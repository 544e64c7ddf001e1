/*
 * Turns each network callback into a subclass hook, and manages a placeholder view for the
 * offline, empty and server-error states. onActionSuccess reads the status and message from the
 * JSON reply, stops the loading dialog through successInit, and then routes on the status.
 * Failures and exceptions go through failInit and the abstract Failed and Exception hooks.
 * getCustomerView wraps the inflated layout with a toolbar, a divider line and the optional
 * placeholder. showCustomerView, netError, dataEmpty and serverError then switch between the
 * placeholder and the content.
 */
package com.briverex.net.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.LApplication;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.utils.StrUtil;

/**
 * 基本的联网框架
 *
 */
public abstract class NetWorkBaseAct extends BaseAct implements OnActionListener {
	/**
	 * Created only in getCustomerView when needOccupy is set, and null otherwise; the helpers that
	 * use this field check for null and then do nothing.
	 */
	private LOccupying occupying;
	public OkHttpActionHelper okHttpActionHelper;

	@Override
	public void onActionSuccess(int actionId, String ret) {
		//解析json数据
		JSONObject object = JSONObject.parseObject(ret);

		int status = object.getInteger("status");
		String message = object.getString("message");

		//成功
		successInit(status);

		// successInit has already run by this point whatever the status, so the loading dialog is
		// closed for error codes too.
		if (status == 200) {//正常执行请求操作
			//继续执行成功的请求回调
			Success(actionId, object);
		} else if (status == 503) {//服务器维护
			//定义服务器维护
			doServerMaintenance(this, object);
		} else if (status == 505) {//下载文件
			LUtils.downFile(this, object);
		}else if(status==1100){
			// Status 1100 logs the user out through StrUtil, opens the login screen, calls the
			// close hook and still shows the server message.
			StrUtil.setLogOut(this);
			Intent intent = new Intent(this, LoginAct.class);
			startActivity(intent);
			close();

			if (message != null) {
				Util.ToastUtils.showToast(this, message);
			}
		}else {
			if (message != null) {
				Util.ToastUtils.showToast(this, message);
			}
		}
	}

	/**
	 * Empty hook that runs right after the redirect to login on status 1100; subclasses can
	 * override it to react there.
	 */
	public void close(){

	}

	/**
	 * 服务器需要定期维护操作
	 */
	public static void doServerMaintenance(Context context, JSONObject object) {
		// Static and needs only a Context. The dialog shows the reply's message, and only its left
		// button does anything, calling clearAct on MyApplication.
		LMessageAlert messageAlert = new LMessageAlert(context);
		messageAlert.showDialog(null, LMessageAlert.showMessage("服务器维护中", object.getString("message"),
				"退出",
				""), new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {
                MyApplication.getInstance().clearAct();
            }

			@Override
			public void right() {

			}
        }, 2, true, Gravity.CENTER, null);
	}

	@Override
	public void onActionFailed(int actionId, int httpStatus) {
		failInit();
		//继续执行失败的请求回调
		Failed(actionId, httpStatus);
	}

	@Override
	public void onActionException(int actionId, String exception) {
		//延迟10秒执行失败处理
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs ten seconds later on this thread's looper, after the Exception hook below
				// has already run at once.
				failInit();
			}
		}, 10000);
		//继续执行请求异常的回调
		Exception(actionId, exception);

	}

	/**
	 * 成功执行请求
	 */
	protected abstract void Success(int actionId, JSONObject object);

	/**
	 * 失败执行请求
	 */
	protected abstract void Failed(int actionId, int httpStatus);

	/**
	 * 请求请求异常
	 */
	protected abstract void Exception(int actionId, String exception);


	/**
	 * 需要联网操作
	 */
	@Override
	public void getCustomerView(boolean needAuto, boolean needOccupy) {
		// A null layout id leaves the content view unset. With needAuto false the layout is set
		// directly, with no toolbar, divider or placeholder.
		Integer id = setCustomerViewId();
		if(id != null){
			if (needAuto) {
				if (vLayout == null) {
					vLayout = new LinearLayout(getBaseContext());
					vLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					vLayout.setOrientation(LinearLayout.VERTICAL);
					if (needFitWindow) {
						vLayout.setFitsSystemWindows(true);
						vLayout.setClipToPadding(true);
					}
					vLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
				}
				// vLayout is created once and reused, so its old children are cleared before
				// rebuilding. The layout is inflated against it without attaching and is added
				// last.
				vLayout.removeAllViews();
				viewLayout = getLayoutInflater().inflate(id, vLayout, false);
				toolBar = setToolBar();
				if (toolBar != null) {
					toolBar.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSoft(v);
                            // The back arrow hides the soft keyboard and then removes this
                            // activity through the application.
                            LApplication.getInstance().removeAct(NetWorkBaseAct.this);
                        }
                    });
					/**
					 * 添加toolBar下灰色的线，
					 * */
					view = new View(this);
					view.setBackgroundColor(ColorUtils._e7e7e7);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(this, 1));
					view.setLayoutParams(layoutParams);

					// Both views are inserted at index 0, so the toolbar, added second, ends up
					// above the divider: the children become [toolbar, divider].
					vLayout.addView(view, 0);
					vLayout.addView(toolBar, 0);
				}
				if (needOccupy) {
					occupying = new LOccupying(getBaseContext());
					if (occupying != null) {
						occupying.setPadding(0, Util.DimenTrans.dip2px(this, 100), 0, 0);
						vLayout.addView(occupying);
					}
					// Offline, the placeholder shows the no-network state and the content is
					// hidden; online, the content is shown and the placeholder hidden.
					if (LUtils.isNetworkConnected(getBaseContext())) {
						showCustomerView(true);
					} else {
						netError();
						showCustomerView(false);
					}
				}
				vLayout.addView(viewLayout);
				setContentView(vLayout);
			} else {
				setContentView(id);
			}
		}
	}

	public void showCustomerView(boolean showCustomer) {
		showCustomerView(occupying, viewLayout, showCustomer);
	}

	/**
	 * Makes one view visible and the other gone. A null argument is skipped, so this still works
	 * with either view missing.
	 */
	public void showCustomerView(View occupy, View myView, boolean showCustomer) {
		if (showCustomer) {
			if (myView != null) {
				myView.setVisibility(View.VISIBLE);
			}
			if (occupy != null) {
				occupy.setVisibility(View.GONE);
			}
		} else {
			if (myView != null) {
				myView.setVisibility(View.GONE);
			}
			if (occupy != null) {
				occupy.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 没有网络
	 */
	public void netError() {
		netError(occupying);
	}

	public void netError(LOccupying occupying) {
		if (occupying != null) {
			// Clicking the placeholder's reload action calls the subclass's reloadData.
			occupying.reset(LOccupying.getOccupyValue(R.mipmap.no, getString(R.string.netError), getString(R.string.reload)), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reloadData();
				}
			}, View.VISIBLE, View.VISIBLE, View.GONE);
		}
	}

	/**
	 * 数据为空
	 */
	public void dataEmpty(LOccupying.MyOccupyValue values, View.OnClickListener listener) {
		dataEmpty(occupying, values, listener);
	}

	/**
	 * 数据为空
	 *
	 */
	public void dataEmpty(LOccupying.MyOccupyValue values) {
		dataEmpty(occupying, values);
	}

	public void dataEmpty(LOccupying occupying, LOccupying.MyOccupyValue values) {
		if (occupying != null) {
			occupying.reset(values, null, View.VISIBLE, View.VISIBLE, View.GONE);
		}
	}

	public void dataEmpty(LOccupying occupying, LOccupying.MyOccupyValue values, View.OnClickListener listener) {
		if (occupying != null) {
			occupying.reset(values, listener, View.VISIBLE, View.VISIBLE, View.GONE);
		}
	}

	/**
	 * 服务器异常
	 */
	public void serverError() {
		serverError(occupying);
	}

	public void serverError(LOccupying occupying) {
		if (occupying != null) {
			// Same as netError but with the server-error text; the reload click also goes to
			// reloadData.
			occupying.reset(LOccupying.getOccupyValue(R.mipmap.no, getString(R.string.serverError), getString(R.string.reload)), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reloadData();
				}
			}, View.VISIBLE, View.VISIBLE, View.GONE);
		}
	}

	/**
	 * 执行成功的公用处理
	 */
	public void successInit(int serverCode) {
		//请求成功之后的回调
		loadDialog.stopDialog();
	}

	/**
	 * 执行失败的公用处理
	 */
	public void failInit() {

	}


	/**
	 * 特殊处理执行重新执行
	 */
	public abstract void reloadData();

}
