/*
 * Adapter for a picture grid that also keeps the user's multi-selection: selectedPics holds the
 * picks in the order they were made, and each selected cell shows its 1-based place in that order.
 * Tapping a cell's selector first checks the image's pixel size through SelectorTools and its byte
 * size, then toggles it in or out of the selection, with at most nine picks. Tapping the thumbnail
 * asks the listener for a preview. Callers read the result through getSelectedPics.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import com.dallevex.nimo.common.widget.picselector.PictureBean;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片列表
 */
public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so a caller that changes the list must notify the adapter.
     */
    private List<PictureBean> pics = null;
    private Context context;
    /**
     * Square edge in pixels passed to Glide's override; the caller sets it through setThumbSize.
     */
    private int thumbSize;
    /**
     * Order matters: a picture's index here plus one is the number drawn on its cell.
     */
    private List<PictureBean> selectedPics = new ArrayList<>();
    private OnItemClickListener listener;

    public PicListAdapter(Context context, List<PictureBean> pics) {
        this.context = context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.pic_selector_item, parent, false);
        return new PicItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicItemHolder picItemHolder = (PicItemHolder) holder;
        PictureBean picture = pics.get(position);
        if (null != picture) {
            // Membership and position use PictureBean equality; for example, the third picture
            // picked shows "3".
            if (selectedPics.contains(picture)) {
                picItemHolder.selectIndexView.setBackgroundResource(2131231108);
                picItemHolder.selectIndexView.setText(String.valueOf(selectedPics.indexOf(picture) + 1));
            } else {
                picItemHolder.selectIndexView.setBackgroundResource(2131231109);
                picItemHolder.selectIndexView.setText("");
            }
            Glide.with(context)
                    .asBitmap()
                    .load(picture.path)
                    .placeholder(2131232697)
                    .centerCrop()
                    .override(thumbSize, thumbSize)
                    .into(picItemHolder.thumbView);

            picItemHolder.selectIndexView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 图片宽高超过 3024 * 5209 或大小超过 6291456 字节时不允许选择
                     */
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(picture.id));
                    // The media-store URI is built by parsing picture.id as a long, and the
                    // image's pixel dimensions are read through that URI.
                    Point point = SelectorTools.getImageSize(context.getContentResolver(), uri);
                    // Any single limit rejects the image; for example, a 4000 by 3000 picture
                    // fails on width alone. A rejection returns before the selection changes and
                    // before the listener is called.
                    if (point.x > 3024 || point.y > 5209 || picture.size > 6291456L) {
                        ToastUtil.showToast(String.format(context.getResources().getString(2131755628),
                                String.valueOf(3024), String.valueOf(5209), String.valueOf(SelectorTools.formatSize(6291456L))));
                        return;
                    }

                    // Removing a pick refreshes every cell because the numbers of later picks
                    // shift down; for example, removing pick 1 turns 2 into 1 and 3 into 2. Adding
                    // a pick only affects this cell.
                    if (selectedPics.contains(picture)) {
                        selectedPics.remove(picture);
                        notifyDataSetChanged();
                    } else {
                        // A tenth pick is refused with a toast and is not added, but the listener
                        // below is still notified.
                        if (selectedPics.size() < 9) {
                            selectedPics.add(picture);
                            notifyItemChanged(position);
                        } else {
                            ToastUtil.showToast(context.getResources().getString(2131755626));
                        }
                    }
                    // Called after every toggle attempt that passed the size check, whether or not
                    // the selection changed.
                    if (null != listener) {
                        listener.onItemSelect(position, picture);
                    }
                }
            });

            picItemHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview tap does not change the selection.
                    if (null != listener) {
                        listener.onItemPreview(position, picture);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null != pics ? pics.size() : 0;
    }

    /**
     * Returns the live selection list, so changes the caller makes to it affect the numbers shown
     * on later binds.
     */
    public List<PictureBean> getSelectedPics() {
        return selectedPics;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public static class PicItemHolder extends AbsViewHolder {

        TextView selectIndexView;
        ImageView thumbView;

        public PicItemHolder(@NonNull View itemView) {
            super(itemView);
            selectIndexView = itemView.findViewById(R.id.txt_selector);
            thumbView = itemView.findViewById(R.id.imv_pic);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemSelect reports a selector tap after the size check; onItemPreview reports a thumbnail
     * tap.
     */
    public interface OnItemClickListener {
        void onItemSelect(int position, PictureBean picture);

        void onItemPreview(int position, PictureBean picture);
    }
}
