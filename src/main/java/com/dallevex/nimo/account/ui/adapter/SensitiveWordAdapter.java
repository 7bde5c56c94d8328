/*
 * Lists words in a RecyclerView, each row with a delete icon, and passes the word of a tapped row
 * to a listener. setWords replaces the whole list and redraws every row. The adapter never removes
 * a word itself, so the listener's owner must pass an updated list back through setWords for the
 * row to disappear.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.R;

import java.util.ArrayList;

/**
 * 敏感词
 */
public class SensitiveWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts as an empty list, so the list shows no rows until setWords is called.
     */
    ArrayList<String> words = new ArrayList<>();
    ActionButtonListener listener;
    public static class ManagerViewHolder extends RecyclerView.ViewHolder {

        TextView wordView;
        ImageView deleteView;

        public ManagerViewHolder(View view) {
            super(view);
            wordView = (TextView) view.findViewById(R.id.tv_word);
            deleteView = (ImageView) view.findViewById(R.id.iv_del);
        }
    }



    public SensitiveWordAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        View contentView = LayoutInflater.from(context).inflate(R.layout.sensitive_word_item, parent, false);
        return new ManagerViewHolder(contentView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderTmp, int position) {
        final String word = getWord(position);
        // A position past the end of the list leaves the row as it was.
        if (word == null) {
            return;
        }
        ManagerViewHolder holder = (ManagerViewHolder) holderTmp;
        holder.wordView.setText(word);

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWordDelete(word);
                }
            }
        });
    }

    public void setListener(ActionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(words!=null){
            return words.size();
        }
        else{

            return 0;
        }

    }


    public void setWords(ArrayList<String> words)
    {
        // The caller's list itself is kept, so later edits to it show only after another notify
        // call.
        this.words = words;
        notifyDataSetChanged();
    }

    public String getWord(int position) {
        // For example, with three words, position 3 is greater than 2 and returns null.
        if (position > words.size() - 1) {
            return null;
        }
        return words.get(position);
    }


    public interface ActionButtonListener {
        void onWordDelete(String word);
    }
}
