package com.briverex.net.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.android.base.lhr.base.LApplication;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LMessageAlert;
import com.briverex.net.R;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.LUtils;

/**
 * Base screen: builds the content from setCustomerViewId() under the bar of setToolBar(), and
 * registers itself with the application so that clearAct can close it.
 */
public abstract class BaseAct extends FragmentActivity {
	/**
	 * false: the layout is set as it is, without the tool bar.
	 */
	public boolean needAuto = true;
	/**
	 * true: NetWorkBaseAct adds its no-network placeholder.
	 */
	public boolean needOccupy = true;
	/**
	 * Read only for the layout built with a tool bar.
	 */
	public boolean needFitWindow = false;
	public int statusBarColor = ColorUtils._4c4948;
	public LinearLayout vLayout;
	public View viewLayout;
	public LToolBar toolBar;
	/**
	 * Divider under the tool bar.
	 */
	public View view;
	public LoadDialog loadDialog;
	public LMessageAlert messageAlert;

	/**
	 * @return the layout of the screen, null for none
	 */
	public abstract Integer setCustomerViewId();

	/**
	 * @return the tool bar of the screen, null for none
	 */
	public abstract LToolBar setToolBar();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the view is built, so every screen is in the application's list. It is
		// removed again in onDestroy.
		LApplication.getInstance().addAct(this);
		loadDialog = new LoadDialog(this);
		messageAlert = new LMessageAlert(this);
		// statusBarColor and the flags are read here, so a subclass must set them before calling
		// super.onCreate.
		if (LUtils.isCanChenjin()) {
			getWindow().setStatusBarColor(statusBarColor);
			// With a transparent status bar the content is laid out under it. LAYOUT_STABLE keeps
			// the insets the same when the bars change.
			if (statusBarColor == ColorUtils._00000000)
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		getCustomerView(needAuto, needOccupy);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LApplication.getInstance().removeAct(this);
	}

	public void getCustomerView(boolean needAuto, boolean needOccupy) {
		Integer id = setCustomerViewId();
		if (id == null)
			return;
		// When needAuto is false, setToolBar is never called and the layout is set alone.
		toolBar = needAuto ? setToolBar() : null;
		if (toolBar == null) {
			setContentView(id);
			return;
		}
		vLayout = new LinearLayout(this);
		vLayout.setOrientation(LinearLayout.VERTICAL);
		vLayout.setFitsSystemWindows(needFitWindow);
		toolBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSoft(v);
				// The back arrow goes through removeAct rather than finish.
				LApplication.getInstance().removeAct(BaseAct.this);
			}
		});
		vLayout.addView(toolBar);
		view = new View(this);
		view.setBackgroundColor(ColorUtils._e7e7e7);
		// A 1 dp divider between the bar and the content, in the colour _e7e7e7.
		vLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(this, 1)));
		// Passing vLayout as the parent with attachToRoot false keeps the layout's own
		// LayoutParams. The view is added below the divider on the next line.
		viewLayout = getLayoutInflater().inflate(id, vLayout, false);
		vLayout.addView(viewLayout);
		setContentView(vLayout);
	}

	/**
	 * Default tool bar: back arrow and the screen's label.
	 */
	public LToolBar getToolBar() {
		return new LToolBar(this, R.mipmap.arrow_back, String.valueOf(getTitle()), "");
	}

	/**
	 * Hides the soft keyboard; with a null view the window's token is used.
	 */
	public void hideSoft(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View target = v != null ? v : getWindow().getDecorView();
		imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
	}

	public String getStringById(int id) {
		return getResources().getString(id);
	}

	/**
	 * Loading dialog that the screens close when a reply arrives.
	 */
	public static class LoadDialog extends ProgressDialog {
		public LoadDialog(Context context) {
			super(context);
		}

		public void stopDialog() {
			// Dismisses only while showing, so stopDialog can be called again after the dialog has
			// closed.
			if (isShowing())
				dismiss();
		}
	}
}
