/*
 * Builds a bottom-sheet date dialog on the first show() and refills its three NumberPicker wheels
 * from the range and the selected date on every show. Each wheel's strings live in years, months
 * or days, and the wheel's value is an index into that list, with index 0 always the placeholder.
 * Turning the year wheel rebuilds months and then days, and turning the month wheel rebuilds days,
 * because the allowed values depend on the wheels before them. 确定 reads the three lists at the
 * current indices. Range and selection setters take effect at the next show, but setUseWeight and
 * setTopPadding only before the first, since the view is built once.
 */
package com.cybevio.zhuandian.view.wheel.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cybevio.zhuandian.view.wheel.common.ConvertUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A year-month-day picker shown as a dialog at the bottom of the screen, with a 取消 / 确定 bar
 * over three wheels. Each wheel starts with a "请选择" entry before its values; months and days
 * are two digits ("05"). The wheels keep to the range given by setRangeStart and setRangeEnd, and
 * 确定 hands the three wheel texts to the OnYearMonthDayPickListener.
 */
public class MDatePicker {

    public static final String PLACEHOLDER = "请选择";

    /**
     * Receives the texts under the three wheels; any of them may be PLACEHOLDER, and month and day
     * are zero-padded.
     */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * Called after a wheel's value changes and before the later wheels are rebuilt, with the new
     * index into that wheel's list (0 is the placeholder) and its text.
     */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int CONFIRM_COLOR = 0xFFFF8A00;
    private static final int LINE_COLOR = 0xFFEEEEEE;

    private final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight = true;
    private int topPadding;
    private boolean resetWhileWheel = true;

    /**
     * Range bounds are inclusive and months are 1-based; if the start is after the end, years
     * holds only the placeholder.
     */
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;

    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    /**
     * Created on the first show() and reused afterwards; the wheel fields are assigned only then,
     * so nothing that reads a wheel may run before it.
     */
    private Dialog dialog;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    /**
     * Each list holds the displayed values of the matching wheel, with PLACEHOLDER at index 0.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    public MDatePicker(Activity activity) {
        this.activity = activity;
        this.topPadding = ConvertUtils.toPx(activity, 10);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 gives the 1-based month used everywhere else in
        // this class.
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // Applies at once to a dialog that already exists; otherwise createDialog picks up the
        // stored value.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * true: the three wheels share the width equally; false: each is as wide as its content.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * Padding in pixels above and below the 取消 / 确定 bar.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Only stored here; fillWheels and the min/max helpers read it, so it shows at the next
     * show().
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * The date the wheels open on; a date outside the range opens on the nearest end of it.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * true: turning the year (or month) wheel puts the wheels after it back on their first value;
     * false: they keep their value where the new year or month still has it.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void show() {
        if (dialog == null) {
            // The content view, and with it useWeight and topPadding, is fixed here on the first
            // show only.
            dialog = createDialog();
        }
        // Runs on every show, so a range or selection changed since the last show is applied; it
        // also discards wheel positions the user left.
        fillWheels();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Stretches the window to full width once shown, so the sheet spans the bottom of the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(activity);
        // A window feature must be requested before content is set, so this comes before
        // setContentView.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(createContentView());
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Clearing the decor view's padding lets the white sheet reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
        }
        return d;
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        int side = ConvertUtils.toPx(activity, 15);
        topBar.setPadding(side, topPadding, side, topPadding);
        TextView cancel = createBarButton("取消", TEXT_COLOR);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = createBarButton("确定", CONFIRM_COLOR);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are not touched by dismissing, so the values read afterwards are still
                // the ones the wheels showed.
                dismiss();
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(years.get(yearWheel.getValue()),
                            months.get(monthWheel.getValue()), days.get(dayWheel.getValue()));
                }
            }
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes all spare width, pushing 取消 to the left edge and
        // 确定 to the right.
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(LINE_COLOR);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, ConvertUtils.toPx(activity, 0.5f))));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearWheel = createWheel();
        monthWheel = createWheel();
        dayWheel = createWheel();
        wheels.addView(createColumn(yearWheel, "年"), columnParams());
        wheels.addView(createColumn(monthWheel, "月"), columnParams());
        wheels.addView(createColumn(dayWheel, "日"), columnParams());
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, years.get(newVal));
                }
                // Months are rebuilt first because dayMin and dayMax read the month wheel, which
                // must already hold its new value.
                refreshMonths();
                refreshDays();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, months.get(newVal));
                }
                refreshDays();
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, days.get(newVal));
                }
            }
        });
        return root;
    }

    private TextView createBarButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int pad = ConvertUtils.toPx(activity, 5);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        // The wheels are turned, not typed into.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private View createColumn(NumberPicker wheel, String label) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        column.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(TEXT_COLOR);
        labelView.setTextSize(14);
        labelView.setPadding(ConvertUtils.toPx(activity, 4), 0, 0, 0);
        column.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    private LinearLayout.LayoutParams columnParams() {
        if (useWeight) {
            // Width 0 with weight 1 gives each of the three columns an equal share of the row.
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Puts the wheels on the selected date, moved into the range when it lies outside.
     */
    private void fillWheels() {
        // Clamps the selection into the range; for example, range 2010-01-01..2030-12-31 with
        // selection 2035-06-15 compares greater than the end, so the wheels open on 2030-12-31.
        int year = selectedYear, month = selectedMonth, day = selectedDay;
        if (compare(year, month, day, startYear, startMonth, startDay) < 0) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (compare(year, month, day, endYear, endMonth, endDay) > 0) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        years.clear();
        years.add(PLACEHOLDER);
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        // indexOf gives -1 when the text is absent, and the max turns that into 0, the
        // placeholder.
        setWheel(yearWheel, years, Math.max(0, years.indexOf(String.valueOf(year))));

        // monthMin and monthMax read the year wheel just set, so years must be filled before
        // months, and months before days.
        fillRange(months, monthMin(), monthMax());
        // The padded key matches the list entries: month 5 is looked up as "05".
        setWheel(monthWheel, months, Math.max(0, months.indexOf(fillZero(month))));

        fillRange(days, dayMin(), dayMax());
        setWheel(dayWheel, days, Math.max(0, days.indexOf(fillZero(day))));
    }

    private void refreshMonths() {
        // The old text is read before fillRange clears the list, since the wheel value indexes the
        // old contents.
        String old = months.get(monthWheel.getValue());
        fillRange(months, monthMin(), monthMax());
        setWheel(monthWheel, months, keptIndex(months, old));
    }

    private void refreshDays() {
        String old = days.get(dayWheel.getValue());
        fillRange(days, dayMin(), dayMax());
        setWheel(dayWheel, days, keptIndex(days, old));
    }

    /**
     * Index for a wheel whose values were just rebuilt: the first value when resetting, otherwise
     * the old value, or the nearest end of the new values when it is gone.
     */
    private int keptIndex(List<String> values, String old) {
        // A placeholder stays on the placeholder, and a list holding only the placeholder can give
        // nothing but 0.
        if (PLACEHOLDER.equals(old) || values.size() < 2) {
            return 0;
        }
        if (resetWhileWheel) {
            // Index 1 is the first real value, not the placeholder.
            return 1;
        }
        int index = values.indexOf(old);
        if (index >= 0) {
            return index;
        }
        // old is a number missing from the rebuilt contiguous range, so it goes to the nearer end;
        // for example, day 31 after switching to a 30-day month gives size - 1, the entry "30".
        int oldValue = Integer.parseInt(old);
        int first = Integer.parseInt(values.get(1));
        return oldValue < first ? 1 : values.size() - 1;
    }

    private int selectedYearValue() {
        String year = years.get(yearWheel.getValue());
        // -1 stands for the placeholder, so with no year chosen the helpers below fall back to the
        // full month and day range.
        return PLACEHOLDER.equals(year) ? -1 : Integer.parseInt(year);
    }

    private int selectedMonthValue() {
        String month = months.get(monthWheel.getValue());
        return PLACEHOLDER.equals(month) ? -1 : Integer.parseInt(month);
    }

    private int monthMin() {
        // Only the range's first year is cut at startMonth: with a start of 2010-03-15 and year
        // 2010, the months are 03..12.
        return selectedYearValue() == startYear ? startMonth : 1;
    }

    private int monthMax() {
        return selectedYearValue() == endYear ? endMonth : 12;
    }

    private int dayMin() {
        int year = selectedYearValue();
        int month = selectedMonthValue();
        // The first day is cut only in the start month of the start year; any other month begins
        // at 01.
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int dayMax() {
        int year = selectedYearValue();
        int month = selectedMonthValue();
        int max;
        if (month < 0) {
            // With no month chosen, every day up to 31 is offered.
            max = 31;
        } else {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields so only the year, month and day set next
            // count.
            calendar.clear();
            // Without a year, a leap year lets February show its 29th.
            calendar.set(year < 0 ? 2000 : year, month - 1, 1);
            // getActualMaximum gives the month's real length: February 2023 gives 28, and February
            // with no year chosen uses 2000 and gives 29.
            max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (year == endYear && month == endMonth) {
            // In the range's last month, days stop at endDay even if the month is longer.
            max = Math.min(max, endDay);
        }
        return max;
    }

    /**
     * Every list starts with PLACEHOLDER; when min exceeds max, the placeholder is all it holds.
     */
    private static void fillRange(List<String> values, int min, int max) {
        values.clear();
        values.add(PLACEHOLDER);
        for (int i = min; i <= max; i++) {
            values.add(fillZero(i));
        }
    }

    private static void setWheel(NumberPicker wheel, List<String> values, int index) {
        // Displayed values must be cleared before the range shrinks or grows.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        // Set after the range, since NumberPicker recomputes wrapping when its minimum or maximum
        // changes.
        wheel.setWrapSelectorWheel(false);
        // The index is capped at the last entry, so an index beyond the rebuilt list is never
        // passed to setValue.
        wheel.setValue(Math.min(index, values.size() - 1));
    }

    /**
     * Orders two dates by year, then month, then day, returning negative, zero or positive.
     */
    private static int compare(int y1, int m1, int d1, int y2, int m2, int d2) {
        if (y1 != y2) {
            return y1 < y2 ? -1 : 1;
        }
        if (m1 != m2) {
            return m1 < m2 ? -1 : 1;
        }
        return Integer.compare(d1, d2);
    }

    private static String fillZero(int number) {
        // Pads 1..9 to two digits, so 5 becomes "05"; 10 and above are unchanged.
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
