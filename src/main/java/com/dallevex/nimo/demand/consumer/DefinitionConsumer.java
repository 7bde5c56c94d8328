/*
 * Shows and hides the on-demand player's slide-in definition panel and switches streams when the
 * user picks one. Views are bound by ButterKnife in onConsumerBind and released in
 * onConsumerUnbind. Attaching posts the consumer itself as a Runnable so the panel slides in, and
 * detaching cancels that and hides it. A group-value listener reacts to "isLandscape",
 * "definition" and "definition_data"; the last of these refreshes the adapter's stream list.
 * Picking a stream sends private events to the upload consumer, points the shared DataSource at
 * the new URL and requests it again with the current index.
 */
package com.dallevex.nimo.demand.consumer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.demand.activity.adapter.DemandDefinitionAdapter;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.List;

public class DefinitionConsumer extends BaseUiConsumer implements DemandDefinitionAdapter.DemandDefinitionItemClickListener, Runnable {
	private Unbinder unbinder;
	@BindView(R.id.demand_definition_root_container)
	ConstraintLayout mDemandRoot;
	@BindView(R.id.definition_item_container)
	LinearLayout mDefinitionItemContainer;
	@BindView(R.id.definition_bg)
	View mDefinitionBg;
	@BindView(R.id.definition_item)
	RecyclerView mDefinitionList;
	@BindView(R.id.definition_item_title)
	TextView mDefinitionTitle;
	@BindView(R.id.definition_report)
	TextView mDefinitionReport;

	private DemandDefinitionAdapter definitionAdapter;
	private ValueAnimator definitionAnimator;
	/**
	 * True from the start of a show animation until the end of a hide animation; onConsumerEvent
	 * uses it to avoid hiding a panel that is not showing.
	 */
	private boolean isDefinitionVisible = false;

	public DefinitionConsumer(Context activity) {
		super(activity);
	}

	/**
	 * Title and list are shown together, and the report entry is shown only when they are hidden.
	 */
	public void setDefinitionListVisible(boolean visible) {
		mDefinitionTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
		mDefinitionList.setVisibility(visible ? View.VISIBLE : View.GONE);
		mDefinitionReport.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onConsumerBind() {
		super.onConsumerBind();
		// onConsumerUnbind calls unbind on this, so the bind must have happened first.
		unbinder = ButterKnife.bind(this, getView());
		mDefinitionBg.setVisibility(View.GONE);
		definitionAdapter = new DemandDefinitionAdapter(true);
		definitionAdapter.setItemClickListener(this);
		LinearLayoutManager mDefinitionListLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		mDefinitionList.setLayoutManager(mDefinitionListLayoutManager);
		mDefinitionList.setAdapter(definitionAdapter);
		// onConsumerUnbind removes this same field instance.
		getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
	}

	@Override
	protected void onConsumerAttached() {
		super.onConsumerAttached();
		// Posting defers run(), and with it the show animation, to a later pass of the UI thread;
		// the slide reads the container's width.
		mDefinitionItemContainer.post(this);
	}

	@Override
	protected void onConsumerDetached() {
		super.onConsumerDetached();
		// Drops a show still pending from onConsumerAttached so it cannot run after detach.
		mDefinitionItemContainer.removeCallbacks(this);
		cancelAnimation();
		setConsumerVisibility(View.GONE);
	}

	@Override
	public void onConsumerUnbind() {
		super.onConsumerUnbind();
		getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
		unbinder.unbind();
	}

	@Override
	public void onPlayerEvent(int code, Bundle bundle) {

	}

	@Override
	public void onErrorEvent(int code, Bundle bundle) {

	}

	@Override
	public void onItemClick(View view) {
		if (view.getId() == R.id.demand_multiline_item) {
			// The panel hides on any item click, even when the tag check below then returns early.
			animateDefinitionPanel(false);
			DemandVideoStreamBean bean = null;
			if (view.getTag() instanceof DemandVideoStreamBean) {
				bean = (DemandVideoStreamBean) view.getTag();
				// An entry not flagged to change definition closes the panel but keeps the current
				// stream.
				if (!bean.isShouldChangeDefinition()) {
					return;
				}
			} else {
				return;
			}

			Bundle bundle = NiMoBundlePool.obtain();
			bundle.putBoolean("bool_data", false);
			// Sent before -203 below, so a receiver that stores bool_data already holds false when
			// it handles -203.
			sendPrivateEvent("upload_data_consumer", -205, bundle);

			if (definitionAdapter != null) {
				definitionAdapter.notifyDataSetChanged();
			}

			sendPrivateEvent("upload_data_consumer", -203, null);

			Bundle bundleDefinition = NiMoBundlePool.obtain();
			bundleDefinition.putString("definition", bean.getResolution());
			// The chosen resolution label is announced as consumer event -1010.
			notifyConsumerEvent(-1010, bundleDefinition);

			// The shared DataSource is edited in place, then passed with DemandPlayerManager's
			// current index through requestDataSource; if it is absent, null is put in the bundle.
			DataSource dataSource = (DataSource) getGroupValue().get("data_source");
			if (dataSource != null) {
				dataSource.setData(bean.getVideoUrl());
			}

			Bundle bundleDataSource = NiMoBundlePool.obtain();
			// The class loader is set so the Serializable DataSource can be read back out of the
			// bundle.
			bundleDataSource.setClassLoader(DataSource.class.getClassLoader());
			bundleDataSource.putSerializable("serializable_data", dataSource);
			bundleDataSource.putInt("int_data", DemandPlayerManager.getInstance().getCurrentIndex());
			requestDataSource(bundleDataSource);
		}
	}

	@OnClick({R.id.definition_report})
	public void onViewClick(View view) {
		if (view.getId() == R.id.definition_report) {
			animateDefinitionPanel(false);
			Bundle bundle = NiMoBundlePool.obtain();
			// Passes the landscape state and report_click 6 with consumer event -1009.
			bundle.putBoolean(DemandBusinessConstant.FULL_SCREEN_KEY, getGroupValue().getBoolean("isLandscape"));
			bundle.putInt("report_click", 6);
			notifyConsumerEvent(-1009, bundle);
		}
	}

	/**
	 * Slides the definition panel in or out.
	 *
	 * @param show
	 */
	public void animateDefinitionPanel(boolean show) {
		// cancel runs before the listeners are removed, so an interrupted hide still reaches its
		// end handler and finishes hiding.
		cancelAnimation();

		final boolean has = show;
		// Start and end values are equal; only the animated fraction, 0 to 1 over 300 ms, drives
		// the slide.
		definitionAnimator = ValueAnimator.ofFloat(
				has ? 1.0f : 0,
				has ? 1.0f : 0f
		).setDuration(300);
		definitionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		definitionAnimator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						boolean animInuse = has;
						float percent = animation.getAnimatedFraction();
						if (animInuse) {
							// Example, left-to-right with a 400 px container: showing runs percent
							// from 1 to 0, so translationX goes 400 to 0 and alpha 0 to 1; hiding
							// slides it back out to 400. Right-to-left negates percent so the
							// panel moves the other way.
							percent = 1.0f - percent;
						}
						if (CommonUtil.isRtl(getContext())) {
							percent = -percent;
						}
						float alpha = 1.0f - percent;
						if (mDefinitionItemContainer != null) {
							mDemandRoot.setAlpha(alpha);
							mDefinitionItemContainer.setAlpha(alpha);
							mDefinitionItemContainer.setTranslationX(percent * mDefinitionItemContainer.getWidth());
						}
					}
				}
		);

		definitionAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// Visibility and the -1008 "definition true" event are set when a show starts, so
				// the panel is visible for the whole slide-in.
				if (has) {
					setConsumerVisibility(View.VISIBLE);
					Bundle bundle = NiMoBundlePool.obtain();
					bundle.putBoolean("definition", true);
					notifyConsumerEvent(-1008, bundle);
					if (mDefinitionItemContainer != null) {
						isDefinitionVisible = true;
						mDefinitionItemContainer.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// A hide changes visibility only once it has finished, so the panel stays visible
				// while sliding out.
				if (!has) {
					Bundle bundle = NiMoBundlePool.obtain();
					bundle.putBoolean("definition", false);
					notifyConsumerEvent(-1008, bundle);
					setConsumerVisibility(View.GONE);
					isDefinitionVisible = false;
					if (mDefinitionItemContainer != null) {
						mDefinitionItemContainer.setVisibility(View.GONE);
					}
				}
			}
		});

		definitionAnimator.start();
	}

	@Override
	public View onCreateConsumerView(Context activity, ViewGroup viewGroup) {
		return View.inflate(activity, R.layout.demand_definition_consumer, null);
	}

	@Override
	public int getConsumerLevel() {
		return levelHigh(21);
	}

	@Override
	public void run() {
		// Reached through the post in onConsumerAttached.
		animateDefinitionPanel(true);
	}

	private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {
		@Override
		public String[] filterKeys() {
			return new String[]{
					"isLandscape",
					"definition",
					"definition_data",
			};
		}

		@Override
		public void onValueUpdate(String key, Object value) {
			// Null values are ignored for every key.
			if (value == null) return;
			if ("isLandscape".equals(key)) {
				boolean isFullScreen = (boolean) value;
				// Leaving landscape while the group's "definition" flag is true hides the consumer
				// at once, without animating.
				if (getGroupValue().getBoolean("definition", false) && !isFullScreen) {
					setConsumerVisibility(View.GONE);
				}
			} else if ("definition".equals(key)) {
				boolean bShow = (boolean) value;
				animateDefinitionPanel(bShow);
			} else if (key.equals("definition_data")) {
				DemandVideoInfoBean bean = (DemandVideoInfoBean) getGroupValue().get("definition_data");
				if (bean != null && definitionAdapter != null) {
					List<DemandVideoStreamBean> beans = bean.getMultiResolutionVideoUrl();
					if (beans != null && !beans.isEmpty()) {
						List<DemandVideoStreamBean> beanList = definitionAdapter.getBeans();
						if (beanList != null) {
							// If the adapter's first entry has the same sRscID as the new list's
							// first entry, the list is only redrawn; otherwise it is replaced.
							// Nothing happens while the adapter has no list object.
							if (!beanList.isEmpty() && TextUtils.equals(beanList.get(0).getsRscID(), beans.get(0).getsRscID())) {
								definitionAdapter.notifyDataSetChanged();
							} else {
								definitionAdapter.setBeans(beans);
							}
						}
					}
				}
			}
		}
	};

	/**
	 * The animator object is kept but has no listeners until animateDefinitionPanel replaces it.
	 */
	private void cancelAnimation() {
		mDefinitionItemContainer.clearAnimation();
		if (definitionAnimator != null) {
			definitionAnimator.cancel();
			definitionAnimator.removeAllListeners();
			definitionAnimator.removeAllUpdateListeners();
		}
	}

	@Override
	public void onConsumerEvent(int code, Bundle bundle) {
		// Event 1004: in portrait (bool_data true) the panel hides only if showing; otherwise it
		// hides whenever controller_hide_type is 1.
		if (code == 1004) {
			int bizType = bundle.getInt("controller_hide_type");
			boolean isPortrait = bundle.getBoolean("bool_data", false);
			if (isPortrait) {
				if (isDefinitionVisible) {
					animateDefinitionPanel(false);
				}
			} else {
				if (bizType == 1) {
					animateDefinitionPanel(false);
				}
			}
		}
	}
}
