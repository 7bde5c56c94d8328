/*
 * Normalizes the sector labels handed to the wheel so its drawing code gets a list with at least
 * one entry and no empty strings.
 */
package com.dallevex.nimo.common.widget.turntable;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TurntableItems {
    private List<String> items;

    public TurntableItems(List<String> items) {
        this.items = items;
        // A null or empty list is replaced by six single-space labels, giving six blank sectors.
        if (this.items == null || this.items.size() == 0) {
            this.items = new ArrayList<>();
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
            this.items.add(" ");
        }
        // Null or empty labels become a single space in the passed list itself, so that list must
        // allow set.
        for (int i = 0; i < this.items.size(); i++) {
            if (TextUtils.isEmpty(this.items.get(i))) {
                this.items.set(i, " ");
            }
        }
    }

    public List<String> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public int getCount() {
        return this.getItems().size();
    }
}
