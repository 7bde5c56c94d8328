/*
 * Builds a dialog for a fan level upgrade. It shows the badge at the old and new level and, when
 * the upgrade packet carries them, the barrage colours and emoticons unlocked now and at the next
 * level. The packet comes in through setUpgradeRsp rather than the arguments, so it must be set
 * before the view is created; without it, only the header image and close button show. Colour
 * swatches are drawn off-screen to bitmaps and laid as image spans over a placeholder in the text.
 * The dialog closes itself in landscape.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.BarrageColorView;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.repository.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.repository.living_room.bean.FansEmoticonView;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class FansLevelDialog extends BaseDialogFragment {
	public static final String TAG = "FansLevelDialog";
	/**
	 * Set only through setUpgradeRsp and not saved in the arguments, so a recreated dialog has
	 * none and skips every upgrade section.
	 */
	private TransDownFanUpgradeClubPacketRsp upgradeRsp;
	/**
	 * Badge size in pixels. It sets both the swatch layout params and the size of the bitmap each
	 * swatch is drawn into.
	 */
	private int badgeSize;
	private int barrageWidth;
	private int barrageHeight;

	private String sourceFrom;

	public static FansLevelDialog newInstance(String from) {
		FansLevelDialog dialog = new FansLevelDialog();
		Bundle args = new Bundle();
		args.putString("from", from);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each dimension is read once from the application context and truncated to whole pixels
		// by the int cast.
		badgeSize = (int) NiMoApplication.getContext().getResources().getDimension(2131165691);
		barrageWidth = (int) NiMoApplication.getContext().getResources().getDimension(2131165625);
		barrageHeight = (int) NiMoApplication.getContext().getResources().getDimension(2131165513);
		setStyle(STYLE_NORMAL, 2131820760);
		Bundle bundle = getArguments();
		if (bundle != null) {
			sourceFrom = bundle.getString("from");
		}
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fans_level_improv_dialog, null ,false);
		dialogView.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissAllowingStateLoss();
			}
		});

		ImageView imvFansImprov = dialogView.findViewById(R.id.imv_fans_improve);

		if (CommonUtil.isRtlLayout()) {
			imvFansImprov.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232656));
		} else {
			imvFansImprov.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232655));
		}
		if (upgradeRsp != null) {
			//老的
			FansBadgeView fansBadgeViewOld = dialogView.findViewById(R.id.llt_old_fbv);
			fansBadgeViewOld.setBadge(upgradeRsp.getOldLevel(),upgradeRsp.getBadgeName(),upgradeRsp.getBadgeIcon(),1);
			//新的
			FansBadgeView fansBadgeViewNew = dialogView.findViewById(R.id.llt_new_fbv);
			fansBadgeViewNew.setBadge(upgradeRsp.getNowLevel(),upgradeRsp.getBadgeName(),upgradeRsp.getBadgeIcon(),1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(badgeSize,badgeSize);
			// Any exception while building the optional sections is printed, and the dialog still
			// shows whatever was built before it. One example is a template missing its
			// placeholder.
			try {
				// A colour of zero is treated as absent, so its row is not made visible.
				if (upgradeRsp.getNowGetBarrageColor() != 0) {
				//当前颜色
					View nowColorLayout = dialogView.findViewById(R.id.llt_now_color);
					nowColorLayout.setVisibility(View.VISIBLE);
					//当前颜色
					BarrageColorView nowColor = new BarrageColorView(getContext(),ColorUtil.convertColor(upgradeRsp.getNowGetBarrageColor()),upgradeRsp.getNowLevel(),2,badgeSize,barrageWidth,barrageHeight);
					nowColor.setLayoutParams(params);
					String content = ResourceUtils.getString(2131756038);
					// The template is used unformatted, so its %1$s placeholder stays in the text
					// for buildSpannable to cover with the swatch image.
					SpannableStringBuilder spannableString = buildSpannable(content,nowColor,"%1$s");
					TextView txtNowColor = dialogView.findViewById(R.id.txt_now_color);
					txtNowColor.setText(spannableString);
				}
				if (upgradeRsp.getNextGetBarrageColor() != 0) {
					//下级颜色
					View nextColorLayout = dialogView.findViewById(R.id.llt_next_color);
					nextColorLayout.setVisibility(View.VISIBLE);
					//下级颜色
					BarrageColorView nextColor = new BarrageColorView(getContext(),ColorUtil.convertColor(upgradeRsp.getNextGetBarrageColor()),upgradeRsp.getNowLevel(),2,badgeSize,barrageWidth,barrageHeight);
					nextColor.setLayoutParams(params);
					// The level fills the first slot, and the literal %2$s is passed as the second
					// argument so the placeholder survives formatting. For a template like "Level
					// %1$s unlocks %2$s" and next level 5, the result is "Level 5 unlocks %2$s",
					// and its last four characters get the swatch.
					String content = String.format(ResourceUtils.getString(2131756030),String.valueOf(upgradeRsp.getNextLevel()),"%2$s");
					SpannableStringBuilder spannableString = buildSpannable(content,nextColor,"%2$s");
					TextView txtNextColor = dialogView.findViewById(R.id.txt_next_color);
					txtNextColor.setText(spannableString);
				}


				if (upgradeRsp.getNowGetFansEmoticons() != null && upgradeRsp.getNowGetFansEmoticons().size() > 0) {
					//当前表情
					View nowExpressionLayout = dialogView.findViewById(R.id.llt_now_expression);
					nowExpressionLayout.setVisibility(View.VISIBLE);
					//当前表情
					StringBuffer stringBuffer = new StringBuffer();
					for (FansEmoticonView fansEmoticonView: upgradeRsp.getNowGetFansEmoticons()) {
						stringBuffer.append(fansEmoticonView.getName());
					}
					String content = String.format(ResourceUtils.getString(2131755946),stringBuffer);
					SpannableStringBuilder spannableString = ExpressionFilter.buildExpressionText(content, ExpressionManager.getInstance().emoticons);
					TextView txtNowExpression = dialogView.findViewById(R.id.txt_now_expression);
					txtNowExpression.setText(spannableString);
				}

				if (upgradeRsp.getNextGetFansEmoticons() != null && upgradeRsp.getNextGetFansEmoticons().size() > 0) {
					//下级表情
					View nextExpressionLayout = dialogView.findViewById(R.id.llt_next_expression);
					nextExpressionLayout.setVisibility(View.VISIBLE);
					//下级表情
					StringBuffer stringBuffer = new StringBuffer();
					for (FansEmoticonView fansEmoticonView: upgradeRsp.getNextGetFansEmoticons()) {
						stringBuffer.append(fansEmoticonView.getName());
					}
					// This template takes the level at which the next emoticons unlock first and
					// the joined names second.
					String content1 = String.format(ResourceUtils.getString(2131755947),String.valueOf(upgradeRsp.getNextGetFansEmoticonLevel()),stringBuffer);
					SpannableStringBuilder spannableString1 = ExpressionFilter.buildExpressionText(content1, ExpressionManager.getInstance().emoticons);
					TextView txtNextExpression = dialogView.findViewById(R.id.txt_next_expression);
					txtNextExpression.setText(spannableString1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return dialogView;
	}



	/**
	 * Returns the text with the first occurrence of replace covered by a baseline-aligned image of
	 * the swatch. The characters stay in the text but are drawn as the image. If replace is
	 * absent, indexOf gives -1 and setSpan throws, which the caller's try block catches.
	 */
	private SpannableStringBuilder buildSpannable(String content ,BarrageColorView  view,String replace){

		int positionStart = content.indexOf(replace);
		SpannableStringBuilder spannableString1 = new SpannableStringBuilder(content);
		Bitmap emoBitmap1 = viewToBitmap(view, badgeSize, badgeSize);
		ImageSpan emoImageSpan1 = new ImageSpan(emoBitmap1, DynamicDrawableSpan.ALIGN_BASELINE);
		spannableString1.setSpan(emoImageSpan1,positionStart, positionStart+replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString1;
	}

	/**
	 * Renders a view that was never attached. It is measured to exactly the given size, laid out
	 * at the origin, and its drawing cache is copied into a new bitmap before the cache is turned
	 * off again.
	 */
	private Bitmap viewToBitmap(View view, int viewWidth, int viewHeight) {
		int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
		view.setDrawingCacheEnabled(true);
		view.measure(widthSpec, heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return bm;
	}


	@Override
	public void onStart() {
		// Exceptions thrown while the dialog starts are printed instead of rethrown.
		try {
			super.onStart();
			setStyle(STYLE_NORMAL, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape dismisses the dialog. State loss is allowed, so this also works after the
		// activity has saved its state.
		if (isLandscape(getActivity())) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void setUpgradeRsp(TransDownFanUpgradeClubPacketRsp upgradeRsp) {
		this.upgradeRsp = upgradeRsp;
	}
}
