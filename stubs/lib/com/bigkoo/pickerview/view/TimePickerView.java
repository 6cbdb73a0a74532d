package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.1.x's TimePickerView (see com.contrarywind.view.WheelView): a
 * NumberPicker for each field that type switches on (year, month, day, hour, minute, second);
 * 确定 reports the date, kept within the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final LinearLayout content;

    public TimePickerView(Context context, String title, boolean[] type, Calendar start, Calendar end,
                          OnTimeSelectListener listener) {
        super(context, title);
        this.listener = listener;
        this.start = start;
        this.end = end;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            if (type[i]) {
                content.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        pickers[0].setOnValueChangedListener((p, o, n) -> fitDays());
        pickers[1].setOnValueChangedListener((p, o, n) -> fitDays());
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        fitDays();
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected View getContentView() {
        return content;
    }

    @Override
    protected void returnData(View contentView) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        // Out-of-range dates are clamped only here, when 确定 is tapped. The library instead narrows
        // the wheels to the range while they scroll, so a date outside it can't be picked there.
        if (picked.before(start)) {
            picked = start;
        } else if (picked.after(end)) {
            picked = end;
        }
        listener.onTimeSelect(picked.getTime(), contentView);
    }
}
