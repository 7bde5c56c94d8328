/*
 * A floating console view that gathers React Native console output and shows it in a scrolling
 * list that can be filtered. Messages arrive through the ReactConsoleLogInterceptor printer
 * installed at construction or through the LogPrinter from getLogPrinter. Both paths format the
 * message in appendLog and queue it in mPendingLogs. A runnable that reposts itself drains that
 * queue every 300 ms into RNConsoleAdapter, refreshes the list and, while mAutoScroll is set,
 * jumps to the newest row. The adapter keeps every line plus a filtered copy. The clear and close
 * buttons reset the data or notify OnConsoleWindowListener.
 */
package com.dallevex.hybrid.react.debug.windows.console;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.devsupport.ReactConsoleLogInterceptor;
import com.dallevex.hybrid.react.R;

import java.util.ArrayList;
import java.util.List;

public class RNConsoleWindow extends RelativeLayout implements IConsoleWindow {

    /**
     * Formatted lines waiting for the next timer tick; appendLog adds to it, and the refresh
     * runnable copies it and then clears it.
     */
    private List<String> mPendingLogs = new ArrayList<>();

    private TextView mClearLogs;  // 清除

    private TextView mConsoleClose;  // 关闭

    private RecyclerView mBoardContent;
    private int mLastItemCount;     // 上一次最后一个Item的索引
    /**
     * Starts false, so new lines are not scrolled into view until the first scroll-state change
     * sets it.
     */
    private boolean mAutoScroll;    // 是否需要自动滚动
    private Runnable mRunnable;

    private TextView mFilter;
    private ImageView mConfirm;

    private OnConsoleWindowListener mListener;
    /**
     * Handed out by getLogPrinter; it feeds the same appendLog path as the interceptor, so both
     * sources share one queue and one format.
     */
    private final LogPrinter mLogPrinter = new LogPrinter() {
        @Override
        public void print(int bit, String level, String content) {
            appendLog(bit, level, content);
        }
    };

    private RNConsoleAdapter mBoardAdapter;

    public RNConsoleWindow(Context context) {
        this(context, null);
    }

    public RNConsoleWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initView looks up its children, and initView must run
     * before setupLogInterceptor, whose scroll listener and runnable use mBoardContent and
     * mBoardAdapter.
     */
    public RNConsoleWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.window_rn_console_layout, this);

        initView();
        initListener();
        setupLogInterceptor();  // 拦截日志
    }

    private void initView() {
        mClearLogs = findViewById(R.id.tv_window_console_board_clear);
        mConsoleClose = findViewById(R.id.tv_window_console_board_close);
        mBoardContent = findViewById(R.id.rcv_window_console_board_content);
        mFilter = findViewById(R.id.tv_window_console_filter_content);
        mConfirm = findViewById(R.id.iv_window_console_filter_confirm);
        mConfirm.setVisibility(View.GONE);
        mFilter.setVisibility(View.GONE);

        // A vertical linear layout shows one log line per row, in the order the adapter received
        // them.
        mBoardAdapter = new RNConsoleAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBoardContent.setLayoutManager(layoutManager);
        mBoardContent.setAdapter(mBoardAdapter);

    }


    /**
     * One listener serves all three buttons and tells them apart by view identity.
     */
    private void initListener() {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mClearLogs) {
                    // Clearing goes through setData with an empty list, emptying both adapter
                    // lists on the UI queue; lines still in mPendingLogs stay queued and appear on
                    // the next tick.
                    setData(new ArrayList<String>());
                } else if (v == mConsoleClose) {
                    if (mListener != null) {
                        mListener.onClose();
                    }
                } else if (v == mConfirm) {

                    // The confirm icon toggles. The first tap reveals the filter field and
                    // requests the keyboard. The second tap hides the field, applies its text as a
                    // case-insensitive substring filter and redraws the list.
                    if (mFilter.isShown()) {
                        mFilter.setVisibility(GONE);
                        mBoardAdapter.setFilter(mFilter.getText().toString());
                        mBoardAdapter.notifyDataSetChanged();
                    } else {
                        mFilter.setVisibility(VISIBLE);

                        showKeyboard(mFilter);
                    }
                }
            }
        };

        mClearLogs.setOnClickListener(listener);
        mConsoleClose.setOnClickListener(listener);
        mConfirm.setOnClickListener(listener);
    }


    /**
     * 拦截日志
     */
    private void setupLogInterceptor() {
        // Intercepted messages are only queued here; the timer runnable moves them into the
        // adapter, so the list is updated in batches rather than per message.
        ReactConsoleLogInterceptor.setPrinter(new ReactConsoleLogInterceptor.Printer() {
            @Override
            public void print(int bit, String level, String content) {
                appendLog(bit, level, content);
            }
        });

        mBoardContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    // Compares the position recorded at the previous scroll-state change with the
                    // new one. Example: previous 10, new 12 gives 10 >= 9, which enables
                    // auto-scroll; previous 10, new 20 gives 10 >= 17, which disables it.
                    if (mLastItemCount >= lastCompletelyVisiblePosition - 3) {
                        mAutoScroll = true;
                    } else {
                        mAutoScroll = false;
                    }

                    // Stored for the comparison at the next scroll-state change.
                    mLastItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });

        // 进行定时刷新
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the 300 ms cycle alive even when the queue is empty and
                // the method returns early; no code here removes the callback.
                postDelayed(this, 300);

                if (mPendingLogs.isEmpty()) {
                    return;
                }

                // Iterates a snapshot and clears the queue only after every entry has been moved
                // into the adapter.
                List<String> items = new ArrayList<>(mPendingLogs);
                for (String content : items) {
                    mBoardAdapter.addLog(content);
                }

                mPendingLogs.clear();
                // A single full refresh per batch instead of one per line.
                mBoardAdapter.notifyDataSetChanged();

                // getItemCount counts filtered rows, so this scrolls to the last row that passes
                // the filter.
                if (mAutoScroll && mBoardAdapter.getItemCount() > 0) {
                    mBoardContent.scrollToPosition(mBoardAdapter.getItemCount() - 1);
                }
            }
        };
        post(mRunnable);

    }

    /**
     * Prefixes the message with a tag chosen by the android.util.Log priority constant. Example:
     * Log.WARN, level "log", content "x" gives "WARN:log:x". Log.ASSERT or any unknown value keeps
     * an empty prefix, giving "log:x".
     */
    private void appendLog(int bit, String level, String content) {
        String log = "";
        switch (bit) {
            case Log.VERBOSE:
                log = "VERBOSE:";
                break;

            case Log.DEBUG:
                log = "DEBUG:";
                break;

            case Log.ERROR:
                log = "ERROR:";
                break;

            case Log.WARN:
                log = "WARN:";
                break;

            case Log.INFO:
                log = "INFO:";
                break;

            case Log.ASSERT:
            default:
                break;
        }

        mPendingLogs.add(log + level + ":" + content);
    }

    /**
     * Posted to the view's message queue, so the adapter is replaced and refreshed on the UI
     * thread. A null list changes nothing because setLogs ignores it.
     */
    public void setData(List<String> data) {
        post(new Runnable() {
            @Override
            public void run() {
                mBoardAdapter.setLogs(data);
                mBoardAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The view has to gain focus before showSoftInput; if requestFocus fails, no keyboard is
     * requested.
     */
    private void showKeyboard(View view) {
        view.setFocusable(true);
        if (view.requestFocus()) {
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public void setOnConsoleWindowListener(OnConsoleWindowListener listener) {
        mListener = listener;
    }

    /**
     * Returns the same printer instance on every call.
     */
    @Override
    public LogPrinter getLogPrinter() {
        return mLogPrinter;
    }

    public interface OnConsoleWindowListener {
        void onClose();
    }


    /**
     * Keeps every line in mLogs and the subset matching mFilter in mFilterLog. Rows, positions and
     * the item count all refer to the filtered list only.
     */
    static class RNConsoleAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((RNConsoleHolder) holder, position);
        }

        private Context mContext;
        private List<String> mLogs = new ArrayList<>();
        private List<String> mFilterLog = new ArrayList<>();
        private String mFilter = "";


        public RNConsoleAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        public RNConsoleHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new RNConsoleHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_rn_console_content_layout, parent, false));
        }

        public void bindHolder(@NonNull RNConsoleHolder holder, int position) {
            // Skips binding for a position past the end of the filtered list.
            if (mFilterLog.size() <= position) {
                return;
            }

            holder.mContent.setText(mFilterLog.get(position));

        }

        /**
         * Replaces both lists by re-adding each entry through addLog, so the current filter
         * applies to the new data; null leaves both lists unchanged.
         */
        public void setLogs(List<String> logs) {

            if (logs != null) {
                mLogs.clear();
                mFilterLog.clear();

                for (String log : logs) {
                    addLog(log);
                }
            }
        }

        public void addLog(String log) {
            mLogs.add(log);

            // Both sides are lowercased for a case-insensitive substring test; for example, the
            // filter "err" matches "ERROR:log:x".
            if (log.toLowerCase().contains(mFilter.toLowerCase())) {
                mFilterLog.add(log);
            }
        }

        /**
         * Rebuilds the filtered list from all stored lines. The caller must notify the adapter
         * afterwards, as the confirm click does.
         */
        public void setFilter(String filter) {
            mFilter = filter;
            mFilterLog.clear();

            for (String log : mLogs) {
                if (log.toLowerCase().contains(mFilter.toLowerCase())) {
                    mFilterLog.add(log);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mFilterLog != null ? mFilterLog.size() : 0;
        }
    }

    static class RNConsoleHolder extends RecyclerView.ViewHolder {

        TextView mContent;

        public RNConsoleHolder(@NonNull View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.tv_adapter_rn_console_content);
        }
    }
}
