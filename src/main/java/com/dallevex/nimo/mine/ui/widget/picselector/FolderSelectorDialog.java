/*
 * Shows a folder list in a dialog: before showing, the caller supplies the folders, the
 * highlighted index and a FolderSelectorCallback, and the inner adapter reads those fields
 * directly while binding rows. Row 0 is treated as the all-pictures entry, shown with a fixed
 * label and a total count instead of its own name and size. Clicking a row reports its position
 * and FolderBean to the callback and then dismisses. Tapping the shadow or turning to landscape
 * also dismisses it.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import com.dallevex.nimo.common.widget.picselector.FolderBean;
import com.dallevex.nimo.common.widget.picselector.FolderSelectorCallback;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.mine.R;

import java.util.ArrayList;
import java.util.List;

public class FolderSelectorDialog extends BaseDialogFragment {

    public static final String TAG = "FolderSelectorDialog";

    /**
     * Owned by the dialog: setFolders copies the given entries into it, so later changes to the
     * caller's list do not appear here.
     */
    private List<FolderBean> folders = new ArrayList<>();
    /**
     * Index of the row that shows the check icon; 0 by default, which is the all-pictures row.
     */
    private int selectedIndex = 0;

    private FolderSelectorCallback callback;

    public static FolderSelectorDialog newInstance() {
        FolderSelectorDialog fragment = new FolderSelectorDialog();
        return fragment;
    }

    /**
     * The adapter is not notified here, so this should be called before the view is created.
     */
    public void setFolders(List<FolderBean> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCallback(FolderSelectorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same fixed theme resource as the other dialogs, applied before the dialog is built.
        setStyle(STYLE_NORMAL, 2131820786);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.folder_selector_dialog_layout, null, false);
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        RecyclerView rvFolder = view.findViewById(R.id.rlv_folder);
        rvFolder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter holds no data of its own; it reads folders, selectedIndex and callback from
        // the enclosing dialog.
        rvFolder.setAdapter(new FolderListAdapter(getContext()));
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        public FolderListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.folder_selector_item, parent, false);
            return new FolderItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FolderItemHolder folderItemHolder = (FolderItemHolder) holder;
            FolderBean folder = folders.get(position);
            // A null entry skips all binding, including the click listener.
            if (null != folder) {
                // The count for row 0 sums pics.size() over every entry, including entry 0; for
                // example, sizes 4, 1 and 3 give "(8)".
                if (position == 0) {
                    //文件夹列表的第一项是所有图片
                    folderItemHolder.nameView.setText(getResources().getString(2131755623));
                    folderItemHolder.countView.setText("(" + getTotalPicCount() + ")");
                } else {
                    folderItemHolder.nameView.setText(folder.name);
                    folderItemHolder.countView.setText("(" + folder.pics.size() + ")");
                }

                // The cover is decoded at half resolution first as a thumbnail, with a placeholder
                // shown until it loads.
                Glide.with(context)
                        .asBitmap()
                        .load(folder.cover.path)
                        .placeholder(2131232697)
                        .centerCrop()
                        .thumbnail(0.5f)
                        .into(folderItemHolder.coverView);

                // Visibility is set in both branches because recycled holders may still show the
                // icon from an earlier row.
                if (selectedIndex == position) {
                    folderItemHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    folderItemHolder.selectedIcon.setVisibility(View.GONE);
                }

                // The position captured at bind time is the one reported.
                folderItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback a click does nothing, and the dialog stays open.
                        if (null != callback) {
                            callback.onFolderSelected(position, folder);
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return null != folders ? folders.size() : 0;
        }

        /**
         * 文件夹列表item
         */
        class FolderItemHolder extends AbsViewHolder {

            ImageView selectedIcon;
            ImageView coverView;
            TextView nameView;
            TextView countView;

            FolderItemHolder(@NonNull View itemView) {
                super(itemView);
                selectedIcon = itemView.findViewById(R.id.imv_selected);
                coverView = itemView.findViewById(R.id.imv_cover);
                nameView = itemView.findViewById(R.id.txt_folder_name);
                countView = itemView.findViewById(R.id.txt_sum);
            }
        }
    }

    /**
     * Returns 0 for an empty list; otherwise the sum of every folder's picture count.
     */
    private int getTotalPicCount() {
        int count = 0;
        if (null != folders && folders.size() > 0) {
            for (FolderBean folder : folders) {
                count += folder.pics.size();
            }
        }
        return count;
    }
}
