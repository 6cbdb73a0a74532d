package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1.x's OptionsPickerView (see com.contrarywind.view.WheelView):
 * one wheel of options; 确定 reports the chosen index.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        wheel = new WheelView(context);
        wheel.setCyclic(false);
    }

    public void setPicker(List<T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    protected View getContentView() {
        return wheel;
    }

    @Override
    protected void returnData(View contentView) {
        // Reports 0 for options2 and options3 because this stub has one wheel, where the library
        // can link up to three.
        listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, contentView);
    }
}
