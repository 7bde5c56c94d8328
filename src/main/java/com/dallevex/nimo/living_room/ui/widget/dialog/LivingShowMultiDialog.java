/*
 * Shows a cancelable dialog that lists stream line entries in a vertical RecyclerView, one row per
 * LivingMultiLineBean. The caller supplies entries through setItems, which refills the list that
 * the inner adapter reads. Each row highlights the selected entry and labels it from its multi
 * code. Tapping a row posts that code on the app message bus under "living_show_multi_change",
 * sends a clarity tracking event and dismisses. Tapping the shadow view, or the host reporting
 * landscape after a configuration change, also dismisses it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingShowMultiDialog extends BaseDialogFragment {

    public static final String TAG = "LivingShowMultiDialog";

    private MultiAdapter adapter;

    /**
     * setItems clears and refills this instance instead of replacing it, and the adapter reads
     * this field directly for both count and binding.
     */
    private List<LivingMultiLineBean> items = new ArrayList<>();

    /**
     * Copies the given entries, so later changes to the caller's list do not reach the dialog;
     * passing null makes addAll throw.
     */
    public void setItems(List<LivingMultiLineBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Attaches an empty arguments bundle, because all display data arrives through setItems.
     */
    public static LivingShowMultiDialog newInstance() {
        LivingShowMultiDialog fragment = new LivingShowMultiDialog();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这个是dialog fragment样式属性
        setStyle(DialogFragment.STYLE_NORMAL, 2131820839);
        // Lets the back key cancel the dialog.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied by the
        // inflater.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.living_show_multi_dialog_layout, null, false);
        // dismissAllowingStateLoss avoids an exception if the host has already saved its state
        // when the shadow is tapped.
        root.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        RecyclerView rlvMulti = root.findViewById(R.id.rlv_multi);
        adapter = new MultiAdapter();
        rlvMulti.setAdapter(adapter);
        rlvMulti.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return root;
    }

    /**
     * The base start and the style call run inside a catch that only prints the exception, so a
     * failure here does not propagate to the host.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            setStyle(DialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch into landscape closes the dialog; a change back to portrait leaves it
        // open.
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

    class MultiLineViewHolder extends RecyclerView.ViewHolder{

        TextView label;

        MultiLineViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txt_multi);
        }
    }

    /**
     * Adapter over the outer dialog's items list; each adapter position indexes that list
     * directly.
     */
    class MultiAdapter extends RecyclerView.Adapter<MultiLineViewHolder> {

        public MultiLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createMultiLineViewHolder(parent, viewType);
        }

        @NonNull
        public MultiLineViewHolder createMultiLineViewHolder(ViewGroup parent, int viewType){
            return new MultiLineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_show_multi_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MultiLineViewHolder holder, int position) {
            final LivingMultiLineBean bean = items.get(position);
            // Both branches set a color because holders are recycled; a row would otherwise keep
            // the previous row's color.
            if (bean.isSelected()){
                holder.label.setTextColor(getResources().getColor(2131100521));
            } else {
                holder.label.setTextColor(getResources().getColor(2131100789));
            }
            // The label text is derived from the multi code by LivingUtils, not stored on the
            // bean.
            holder.label.setText(LivingUtils.getDefinitionName(bean.getMultiCode()));
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen code is posted before tracking and dismissal, so observers of
                    // "living_show_multi_change" get it even though the dialog closes right after.
                    NiMoMessageBus.getInstance().with("living_show_multi_change", Integer.class)
                            .setValue(bean.getMultiCode());
                    // maps the line code to the clarity type reported to tracking
                    int clarityType = 0;
                    // Example: code 5 sends type "3"; any code other than 2, 4, 5 or 6 is reported
                    // as "0".
                    switch (bean.getMultiCode()) {
                        case 2:
                            clarityType = 1;
                            break;
                        case 4:
                            clarityType = 2;
                            break;
                        case 5:
                            clarityType = 3;
                            break;
                        case 6:
                            clarityType = 4;
                            break;
                        default:
                            clarityType = 0;
                            break;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "" + clarityType);
                    DataTrackerManager.getInstance().trackEvent("audience/show/clarity/click", map);
                    dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list; the field is set at construction, so normally this is the
            // list size.
            return items != null ? items.size() : 0;
        }
    }
}
