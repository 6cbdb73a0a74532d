/*
 * Bottom sheet with one wheel of MyHouseBean entries for picking a room. onCreate binds the list
 * to the wheel and preselects the entry whose room id matches mCurrentRoomId. On confirm it passes
 * the bean under the wheel to the listener.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.MyHouseBean;
import com.belvivia.baoli.view.dialog.base.BaseDasBottomDialog;

import java.util.List;

/**
 * @Desc 房门选择
 **/
public class AreaSelectDialog extends BaseDasBottomDialog {

    private WheelView mWheelRoomNo;

    private OnAreaSelectListener listener;

    private ArrayWheelAdapter<MyHouseBean> mRoomNoAdapter;

    private ArrayWheelAdapter<String> mRoomTypeAdapter;

    private List<MyHouseBean> mDataListRoomNo;
    private String mCurrentRoomId;

    /**
     * Takes effect only if called before the dialog is first created, because the match runs once
     * in onCreate.
     */
    public void setCurrentRoomId(String currentRoomId) {
        mCurrentRoomId = currentRoomId;
    }

    public AreaSelectDialog(Context context, List<MyHouseBean> dataListRoomNo) {
        super(context);
        mDataListRoomNo = dataListRoomNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_select);
        mWheelRoomNo = findViewById(R.id.wheel_room_no);
        initWheelRoomNo();
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                // Confirm does not dismiss the dialog; the listener decides whether to close it.
                // The wheel position indexes straight into mDataListRoomNo.
                MyHouseBean myHouseBean = mDataListRoomNo.get(mWheelRoomNo.getCurrentItem());
                listener.onAreaSelect(myHouseBean);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            this.dismiss();
        });
    }

    private void initWheelRoomNo() {
        mRoomNoAdapter = new ArrayWheelAdapter<>(mDataListRoomNo);
        mWheelRoomNo.setAdapter(mRoomNoAdapter);
        mWheelRoomNo.setCyclic(false);
        // The first room whose id matches is selected; if none matches, the wheel keeps its
        // default position.
        for (int i = 0; i < mDataListRoomNo.size(); i++) {
            if (TextUtils.equals(mDataListRoomNo.get(i).getRoomId(), mCurrentRoomId)) {
                mWheelRoomNo.setCurrentItem(i);
                break;
            }
        }

        mWheelRoomNo.setTextColorCenter(Color.parseColor("#FF1F1F1F"));
        mWheelRoomNo.setTextColorOut(Color.parseColor("#A3A5A6"));
        // The selection is read only when confirm is tapped, so this handler does nothing.
        mWheelRoomNo.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

    }

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectListener {
        void onAreaSelect(MyHouseBean myHouseBean);
    }
}
