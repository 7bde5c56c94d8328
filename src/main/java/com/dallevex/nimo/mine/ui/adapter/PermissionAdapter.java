/*
 * Shows a list of permission text lines, one plain text row per string. setPermissions copies the
 * given strings into the adapter's own list and redraws everything.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.mine.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and final; only setPermissions changes its contents.
     */
    private final List<String> permissions;

    public PermissionAdapter(Context context) {
        this.context = context;
        permissions = new ArrayList<>();
    }

    /**
     * A null or empty argument is ignored, so the previously shown permissions stay on screen.
     */
    public void setPermissions(List<String> permissions) {
        if(permissions != null && permissions.size() > 0) {
            this.permissions.clear();
            this.permissions.addAll(permissions);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false);
        return new TViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TViewHolder) {
            ((TViewHolder) holder).permissionView.setText(permissions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor and never set to null, so this returns its size.
        return permissions == null ? 0 : permissions.size();
    }

    /**
     * Holds the single text view that shows one permission string.
     */
    public static class TViewHolder extends AbsViewHolder {

        TextView permissionView;

        public TViewHolder(View itemView) {
            super(itemView);
            permissionView = (TextView) itemView.findViewById(R.id.tv_permission_item);
        }
    }
}
