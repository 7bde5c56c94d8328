package com.dallevex.nimo.commons.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog. Months are 1-based both ways (the date it opens on and the chosen date);
 * in month mode the day column is hidden, for pickers of a month (account details by month).
 * The date is kept in the arguments, so a recreated dialog opens on the same date.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";
    private static final String KEY_MONTH_ONLY = "month_only";

    public interface OnDateChooseListener {
        /**
         * @param month 1 to 12
         */
        void onDateChoose(int year, int month, int day);
    }

    private OnDateChooseListener onDateChooseListener;

    /**
     * Opens on today.
     */
    public DatePickerDialogFragment() {
    }

    /**
     * Opens on the given date (month 1 to 12).
     */
    public DatePickerDialogFragment(int year, int month, int day) {
        setDate(year, month, day, false);
    }

    /**
     * @param monthOnly hides the day column
     * @param millis    the date it opens on
     */
    public static DatePickerDialogFragment newInstance(boolean monthOnly, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), monthOnly);
        return fragment;
    }

    /**
     * The date it opens on (month 1 to 12), and whether the day column is hidden.
     */
    public void setDate(int year, int month, int day, boolean monthOnly) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        args.putBoolean(KEY_MONTH_ONLY, monthOnly);
        if (getArguments() == null) {
            setArguments(args);
        }
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.onDateChooseListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        boolean monthOnly = false;
        if (args != null) {
            year = args.getInt(KEY_YEAR, year);
            month = args.getInt(KEY_MONTH, month);
            day = args.getInt(KEY_DAY, day);
            monthOnly = args.getBoolean(KEY_MONTH_ONLY, false);
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, year, month - 1, day);
        if (monthOnly) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayView = dayId != 0 ? dialog.getDatePicker().findViewById(dayId) : null;
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateChooseListener != null) {
            onDateChooseListener.onDateChoose(year, month + 1, dayOfMonth);
        }
    }
}
