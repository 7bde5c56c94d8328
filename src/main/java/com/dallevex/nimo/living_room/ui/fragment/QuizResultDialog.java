/*
 * Pops up a quiz result dialog that lists the results carried by a GuessResultBrocastMsg. The
 * message travels through the arguments Bundle to readArguments, where its result list is kept.
 * initViews then hands that list to the adapter. The dialog cannot be cancelled, so it closes only
 * through its button.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.widget.MaxHeightRecyclerView;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizResultAdapter;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultItem;

import java.util.List;

/**
 * Description: 比赛结果弹窗
 */
public class QuizResultDialog extends BaseDialogFragment {

    public static final String TAG = "QuizResultDialog";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_result)
    MaxHeightRecyclerView rcvResult;
    @BindView(R.id.btn_got_it)
    TextView btnGotIt;

    private List<GuessResultItem> results;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No system title bar is shown, and the window takes the dialog's own style.
        setStyle(STYLE_NO_TITLE, R.style.QuizResultDialog);

        // Back presses and outside taps do not dismiss it, so the user must tap the button.
        setCancelable(false);
    }

    public static QuizResultDialog newInstance(GuessResultBrocastMsg bean) {
        LogUtil.d(TAG, "newInstance");
        QuizResultDialog resultDialog = new QuizResultDialog();
        Bundle bundle = new Bundle();
        // The key must match readArguments. Storing the message as Serializable lets it survive
        // the dialog being re-created.
        bundle.putSerializable("resultPacketRsp", bean);
        resultDialog.setArguments(bundle);
        return resultDialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {

        if(null!= bundle){
            GuessResultBrocastMsg tmpEntity = (GuessResultBrocastMsg) bundle.getSerializable("resultPacketRsp");
            // A missing message or a null result list leaves results null, and the list then stays
            // empty.
            if(null!=tmpEntity && tmpEntity.getResultList()!=null){
                results = tmpEntity.getResultList();
            }
        }
    }

    @Override
    protected void initViews() {
        QuizResultAdapter adapter = new QuizResultAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rcvResult.setLayoutManager(manager);
        rcvResult.setRecycleViewAdapter(adapter);

        if(null != results){
            adapter.setResults(results);
        }
    }

    @OnClick({R.id.btn_got_it})
    public void onViewClicked() {
        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
