/*
 * Full-screen dialog fragment that lists picture folders in a vertical RecyclerView. Row 0 is
 * labelled as all pictures and shows the total over every folder. Callers set the folders, the
 * selected position and the callback before showing it. updateFolders replaces the list and
 * refreshes the adapter once the view exists. Tapping a row passes its position and folder to the
 * callback and then dismisses; tapping the shadow, or a configuration change while canShowDialog
 * holds, dismisses with no choice.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FolderSelectorDialog extends BaseDialogFragment {

    public static final String TAG4 = "FolderSelectorDialog";

    /**
     * Owned by the dialog: both setters copy elements into this list instead of keeping the
     * caller's list, so later edits to that list do not show here.
     */
    private List<FolderBean> folders = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * Read only while binding, so a change after rows are bound shows only once they rebind; the
     * default 0 marks the all-pictures row.
     */
    private int selectedPosition = 0;

    private FolderSelectorCallback callback;

    private FolderListAdapter adapter;

    public static FolderSelectorDialog newInstance() {
        return new FolderSelectorDialog();
    }

    /**
     * Does not notify the adapter, so it suits calls made before the view is created; passing a
     * null list throws NullPointerException from addAll.
     */
    public void setFolders(List<FolderBean> list) {
        folders.clear();
        folders.addAll(list);
    }

    /**
     * A null list is ignored. The adapter is refreshed only if onCreateView has already run.
     */
    public void updateFolders(List<FolderBean> list) {
        if (this.folders != null && list != null) {
            this.folders.clear();
            this.folders.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setCallback(FolderSelectorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.folder_selector_dialog_layout, null, false);
        // The shadow area closes the dialog without calling the callback.
        root.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        recyclerView = (RecyclerView) root.findViewById(R.id.rlv_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FolderListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses on rotation or another configuration change whenever the base-class check
        // canShowDialog accepts the current activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sums pics.size() over every entry. For example, folders holding 4, 3 and 5 pictures give 12,
     * and an empty list gives 0.
     */
    private int countPictures() {
        int result = 0;
        if (this.folders != null && this.folders.size() > 0) {
            for (FolderBean folderBean : this.folders) {
                result += folderBean.pics.size();
            }
        }
        return result;
    }

    class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public FolderListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View item = inflater.inflate(R.layout.folder_selector_item, viewGroup, false);
            return new FolderItemHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            FolderItemHolder viewHolder = (FolderItemHolder) holder;
            // A null entry is skipped, so nothing is bound for that row.
            final FolderBean folderBean = folders.get(position);
            if (folderBean != null) {
                // The first entry stands for all pictures
                if (position == 0) {
                    viewHolder.nameText.setText(getResources().getString(R.string.common_chat_upload_photo_all));
                    // The count is shown in parentheses, for example "(12)".
                    viewHolder.countText.setText("(" + countPictures() + ")");
                } else {
                    viewHolder.nameText.setText(folderBean.name);
                    viewHolder.countText.setText("(" + folderBean.pics.size() + ")");
                }
                // The cover is loaded from the folder's cover path, with a half-resolution
                // thumbnail shown first.
                Glide.with(context)
                        .asBitmap()
                        .load(folderBean.cover.path)
                        .placeholder(R.drawable.icon_place_holder)
                        .centerCrop()
                        .thumbnail(0.5f)
                        .into(viewHolder.coverImage);
                if (selectedPosition == position) {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedIcon.setVisibility(View.GONE);
                }
                // position and folderBean are captured at bind time. If no callback is set, a tap
                // does nothing and the dialog stays open.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FolderSelectorDialog.this.callback != null) {
                            FolderSelectorDialog.this.callback.onFolderSelected(position, folderBean);
                            FolderSelectorDialog.this.dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return FolderSelectorDialog.this.folders != null ? FolderSelectorDialog.this.folders.size() : 0;
        }

        class FolderItemHolder extends AbsViewHolder {

            ImageView selectedIcon;

            ImageView coverImage;

            TextView nameText;

            TextView countText;

            FolderItemHolder(View view) {
                super(view);
                selectedIcon = (ImageView) view.findViewById(R.id.imv_selected);
                coverImage = (ImageView) view.findViewById(R.id.imv_cover);
                nameText = (TextView) view.findViewById(R.id.txt_folder_name);
                countText = (TextView) view.findViewById(R.id.txt_sum);
            }
        }
    }
}
