/*
 * Adapter that shows pictures with a numbered selection badge and keeps an ordered selection list
 * capped at maxSelectable, 9 by default. A picture counts as selected if it is in
 * selectedPictures. When checkUploaded is on, it also counts if its uri string is a key of
 * uploadedByUri or its id is a key of indexById; restoreSelection seeds these. Tapping the badge
 * checks the size limits, toggles the selection and informs the listener. Tapping the image asks
 * the listener for a preview.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private OnItemClickListener itemClickListener;

    private List<PictureBean> pictures = new ArrayList<>();

    private int maxSelectable = 9;

    private boolean allowOversize = false;

    private boolean checkUploaded = true;

    private int imageSize;

    /**
     * Keyed by uri.toString(). restoreSelection replaces it with the caller's map by reference, so
     * removals in deselectPicture reach that map.
     */
    private Map<String, PictureBean> uploadedByUri = new HashMap<>();

    /**
     * Maps a picture id to its position in the list given to restoreSelection; getSelectedIndex
     * uses it as a fallback badge number.
     */
    private Map<String, Integer> indexById = new HashMap<>();

    private List<PictureBean> selectedPictures = new ArrayList<>();

    public PicListAdapter(Context context, List<PictureBean> pictures) {
        this.context = context;
        if (pictures != null) {
            this.pictures.addAll(pictures);
        }
    }

    /**
     * Appends, in order, up to maxSelectable non-null pictures, so setMaxSelectable should come
     * first. Example: with a cap of 3 and five pictures, only the first three are added. The index
     * i counts skipped nulls, so for [null, A] A maps to 1. If either argument is null, only the
     * map and flag are replaced and nothing is refreshed.
     */
    public void restoreSelection(List<PictureBean> pictures,
                                 Map<String, PictureBean> uploaded,
                                 boolean checkUploaded) {
        this.uploadedByUri = uploaded;
        this.checkUploaded = checkUploaded;
        if (pictures != null && uploaded != null) {
            for (int i = 0; i < pictures.size(); i++) {
                if (selectedPictures != null && selectedPictures.size() < maxSelectable && pictures.get(i) != null) {
                    this.selectedPictures.add(pictures.get(i));
                    if (pictures.get(i).id != null) {
                        indexById.put(pictures.get(i).id, i);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Zero or negative values are ignored, which leaves the previous cap.
     */
    public void setMaxSelectable(int maximum) {
        if (maximum > 0) {
            maxSelectable = maximum;
        }
    }

    public void setAllowOversize(boolean allowOversize) {
        this.allowOversize = allowOversize;
    }

    /**
     * A null list throws NullPointerException from addAll.
     */
    public void setPictures(List<PictureBean> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public boolean isSelected(PictureBean pictureBean) {
        if (selectedPictures == null) {
            return false;
        } else {
            return isUploaded(pictureBean) || selectedPictures.contains(pictureBean);
        }
    }

    /**
     * Needs checkUploaded, a non-null uri and a non-null map. It falls back to the id lookup when
     * the uri string is not a key.
     */
    public boolean isUploaded(PictureBean pictureBean) {
        boolean result = false;
        if (checkUploaded && pictureBean.uri != null && uploadedByUri != null) {
            result = uploadedByUri.containsKey(pictureBean.uri.toString());
            if (!result) {
                String idString = pictureBean.id;
                result = indexById.containsKey(idString);
            }
        }
        return result;
    }

    /**
     * Uses the position in selectedPictures, else the restored position from indexById, else -1.
     * The badge shows this value plus one.
     */
    public int getSelectedIndex(PictureBean disPic) {
        int selectedIndex = selectedPictures.indexOf(disPic);
        if (selectedIndex == -1 && indexById != null && disPic.id != null) {
            Integer index = indexById.get(disPic.id);
            if (index != null) {
                selectedIndex = index;
            }
        }
        return selectedIndex;
    }

    /**
     * Acts only when uri and id are both non-null. It removes the picture by equals, or else the
     * first entry with the same id, then drops it from both maps so isUploaded stops matching it.
     */
    public void deselectPicture(PictureBean disPic) {
        if (disPic != null && disPic.uri != null && disPic.id != null) {
            if (selectedPictures != null) {
                if (selectedPictures.contains(disPic)) {
                    selectedPictures.remove(disPic);
                } else {
                    String idString = disPic.id;
                    boolean removed = false;
                    Iterator<PictureBean> iterator = selectedPictures.iterator();
                    while (iterator.hasNext() && !removed) {
                        PictureBean item = iterator.next();
                        if (item != null && idString.equals(item.id)) {
                            removed = true;
                            iterator.remove();
                        }
                    }
                }
            }
            if (uploadedByUri != null) {
                uploadedByUri.remove(disPic.uri.toString());
            }
            if (indexById != null) {
                indexById.remove(disPic.id);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pic_selector_item, viewGroup, false);
        return new PicItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        PicItemHolder holder = (PicItemHolder) viewHolder;
        final PictureBean picture = pictures.get(position);
        if (picture != null) {
            if (isSelected(picture)) {
                holder.selectorText.setBackgroundResource(R.drawable.bg_item_selectored);
                int index = getSelectedIndex(picture);
                // A selection index of 0 shows "1" on the badge.
                holder.selectorText.setText(String.valueOf(index + 1));
            } else {
                holder.selectorText.setBackgroundResource(R.drawable.bg_item_unselector);
                holder.selectorText.setText("");
            }

            Glide.with(context)
                    .asBitmap()
                    .load(picture.uri)
                    .placeholder(R.drawable.icon_place_holder)
                    .centerCrop()
                    .override(imageSize, imageSize)
                    .into(holder.picImage);
            holder.selectorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reject pictures over the dimension or file size limits
                    Point size = SelectorTools.getImageSize(context.getContentResolver(), picture.uri);
                    // Width over 3024 or height over 5209 counts as oversize, which allowOversize
                    // can permit. A file larger than 6291456 bytes (6 × 1024 × 1024) is always
                    // rejected. Because the check runs before the toggle, it also blocks
                    // deselecting such a picture.
                    boolean oversize = size.x > 3024 || size.y > 5209;
                    if ((oversize && !allowOversize) || (picture.size > 6291456L)) {
                        ToastUtil.showToast(String.format(context.getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton),
                                String.valueOf(3024),
                                String.valueOf(5209),
                                String.valueOf(SelectorTools.formatFileSize(6291456L))));
                        return;
                    }

                    // Deselecting rebinds every row because the badge numbers of later selections
                    // shift down. A new selection only gets the next number, so just its own row
                    // changes.
                    if (PicListAdapter.this.isSelected(picture)) {
                        PicListAdapter.this.deselectPicture(picture);
                        PicListAdapter.this.notifyDataSetChanged();
                    } else if (selectedPictures.size() < maxSelectable) {
                        selectedPictures.add(picture);
                        PicListAdapter.this.notifyItemChanged(position);
                    } else {
                        // A cap of 9 uses a fixed message; any other cap formats its count into a
                        // tip. A formatting failure is caught and only printed.
                        if (maxSelectable == 9) {
                            ToastUtil.showToast(context.getResources().getString(R.string.common_chat_upload_photo_maximum));
                        } else {
                            String tips = ResourceUtils.getString(R.string.user_profile_newpost_tips3);
                            try {
                                ToastUtil.showToast(String.format(tips, maxSelectable));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Called after every tap that passes the size check, including taps blocked by
                    // the cap.
                    if (itemClickListener != null) {
                        itemClickListener.onItemToggled(position, picture);
                    }
                }
            });
            holder.picImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemPreview(position, picture);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the adapter's selection.
     */
    public List<PictureBean> getSelectedPictures() {
        return selectedPictures;
    }

    public void setImageSize(int size) {
        imageSize = size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public static class PicItemHolder extends AbsViewHolder {

        TextView selectorText;

        ImageView picImage;

        public PicItemHolder(View view) {
            super(view);
            selectorText = (TextView) view.findViewById(R.id.txt_selector);
            picImage = (ImageView) view.findViewById(R.id.imv_pic);
        }
    }

    public interface OnItemClickListener {

        void onItemToggled(int position, PictureBean picture);

        void onItemPreview(int position, PictureBean picture);
    }
}
