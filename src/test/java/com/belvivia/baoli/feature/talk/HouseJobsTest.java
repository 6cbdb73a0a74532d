/*
 * Walks the house flows through the screens. From the 我的 tab of MainActivity, the first row opens
 * MyHouseActivity, whose add button opens AddHouseActivity. The owner then approves or rejects a
 * member's application through MyHouseApprovalActivity and HouseApprovalInfoActivity. Switching
 * users is done by setting the stored user and reopening the houses screen from the same
 * MainActivity, built once per test and kept in the main field. Each step checks the recorded
 * started intent and builds the next screen with Session.next. The row helper lays out each
 * RecyclerView large enough for every row to get a view holder.
 */
package com.belvivia.baoli.feature.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.mine.Session;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.UserManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** My houses, add a house and approve members, through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {

    /**
     * The ID number used by every submission that is accepted. The other number in the second test
     * is refused by the form.
     */
    private static final String ID_CARD = "11010519491231002X";
    /**
     * Built on the first myHouses call of each test and reused after that, since JUnit creates a
     * new instance for every test.
     */
    private MainActivity main;

    @Test
    public void familyMemberAppliesOwnerAgreesAndTheHouseShowsApproved() {
        String[] room = {"滨江苑", "1栋", "1单元", "102"};
        UserInfo owner = Session.login();
        // The owner applies first as 业主, so the member's later application for the same room has
        // an owner to decide on it.
        submit(fill(addHouse(myHouses()), room, "业主", "王业主", ID_CARD));
        // This second login replaces the stored user. The owner is put back later through
        // setUserInfo.
        UserInfo member = Session.login();
        submit(fill(addHouse(myHouses()), room, "家属", "李家属", ID_CARD));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        MyHouseActivity reviewing = myHouses();
        await(() -> reviewing.mRv.getAdapter().getItemCount() == 1);
        // The member's own house row shows 审核中 until the owner decides.
        assertEquals("审核中", text(row(reviewing.mRv, 0), R.id.tv_tips));

        UserManager.getInstance().setUserInfo(owner);
        MyHouseActivity ownerHouses = myHouses();
        // Waits until the toolbar's first right text view is shown before tapping it. That view
        // leads to the approval list.
        await(() -> ownerHouses.mToolbar.getTvRight1().isShown());
        ownerHouses.mToolbar.getTvRight1().performClick();
        MyHouseApprovalActivity approvals = started(MyHouseApprovalActivity.class);
        await(() -> approvals.mRv.getAdapter().getItemCount() == 1);
        assertEquals("李家属", text(row(approvals.mRv, 0), R.id.tv_name));
        row(approvals.mRv, 0).performClick();
        HouseApprovalInfoActivity info = started(HouseApprovalInfoActivity.class);
        await(() -> info.mLlContain.isShown());
        // Rows 5 and 7 of the detail list hold the ID number and the role the member entered.
        assertEquals(ID_CARD, text(row(info.mRv, 5), R.id.tv_info));
        assertEquals("家属", text(row(info.mRv, 7), R.id.tv_info));
        info.findViewById(R.id.tv_agree).performClick();
        await(info::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        UserManager.getInstance().setUserInfo(member);
        MyHouseActivity approved = myHouses();
        await(() -> approved.mRv.getAdapter().getItemCount() == 1);
        // Once the application is approved, the member's house row hides its tips text.
        assertEquals(View.GONE, row(approved.mRv, 0).findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void submitChecksTheFieldsAndTheIdCardAndAnOwnerRejects() {
        String[] room = {"宝丽花园", "1栋", "2单元", "201"};
        UserInfo owner = Session.login();
        submit(fill(addHouse(myHouses()), room, "业主", "赵业主", ID_CARD));
        UserInfo member = Session.login();
        AddHouseActivity add = addHouse(myHouses());
        // The empty form is refused at the first check, the community. Each later fix moves the
        // refusal on to the next field: first the name, then the ID number.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择所属小区", ShadowToast.getTextOfLatestToast());
        // This number differs from ID_CARD only in its last character and must be refused once a
        // name is typed.
        fill(add, room, "租户", "", "110105194912310021").findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(add, 4, "钱租户");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(add, 5, ID_CARD);
        submit(add);

        UserManager.getInstance().setUserInfo(owner);
        MyHouseActivity ownerHouses = myHouses();
        await(() -> ownerHouses.mToolbar.getTvRight1().isShown());
        ownerHouses.mToolbar.getTvRight1().performClick();
        MyHouseApprovalActivity approvals = started(MyHouseApprovalActivity.class);
        await(() -> approvals.mRv.getAdapter().getItemCount() == 1);
        row(approvals.mRv, 0).performClick();
        HouseApprovalInfoActivity info = started(HouseApprovalInfoActivity.class);
        await(() -> info.mLlContain.isShown());
        // Rejects from the list row while the detail screen for the same application stays open.
        // The agree tap on that screen later then meets an application that is already handled.
        row(approvals.mRv, 0).findViewById(R.id.tv_un_agree).performClick();
        // tv_right confirms the rejection dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The empty view appears once the owner's list has no pending application left.
        await(() -> approvals.findViewById(R.id.empty_retry_view) != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_agree).performClick();
        // Waits for a toast other than the rejection's 操作成功, then requires it to be 该申请已处理.
        await(() -> !"操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该申请已处理", ShadowToast.getTextOfLatestToast());

        UserManager.getInstance().setUserInfo(member);
        MyHouseActivity rejected = myHouses();
        // The rejected member's house list ends up empty.
        await(() -> rejected.findViewById(R.id.empty_retry_view) != null);
    }

    /** The app's way in: Mine tab, row 我的家. */
    private MyHouseActivity myHouses() {
        // Only the first call builds MainActivity and selects the 我的 tab. Later calls reuse it
        // with whatever user is stored at that moment.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                }
            }
        }
        RecyclerView rows = main.findViewById(R.id.rv_mine);
        // Waits for the list to bind before tapping its first row.
        await(() -> rows.getChildCount() > 0);
        Session.click(rows.getChildAt(0));
        return started(MyHouseActivity.class);
    }

    private static AddHouseActivity addHouse(MyHouseActivity myHouses) {
        myHouses.findViewById(R.id.btn_add).performClick();
        return started(AddHouseActivity.class);
    }

    /** Fills the form in its order, the role last (it rebinds the rows); does not submit. */
    private static AddHouseActivity fill(AddHouseActivity add, String[] room, String role, String name, String idCard) {
        for (int i = 0; i < room.length; i++) {
            // Positions 0 to 3 take community, building, unit and room, in the form's own order.
            pick(add, i, room[i]);
        }
        type(add, 4, name);
        type(add, 5, idCard);
        pick(add, 7, role);
        return add;
    }

    private static void submit(AddHouseActivity add) {
        add.findViewById(R.id.btn_submit).performClick();
        await(add::isFinishing);
    }

    /** Taps a picker row (again while its list is still loading) and chooses the item shown as value. */
    private static void pick(AddHouseActivity add, int position, String value) {
        // A new latest dialog is the sign that the row's list has loaded. Until it appears, each
        // await pass taps the row again.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> {
            row(add.mRv, position).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // Selects by the wheel's displayed labels. indexOf gives -1 when the text is absent, so
        // the value must match a label exactly.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        // The positive button applies the choice, and the idle lets the form rebind before the
        // next pick.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void type(AddHouseActivity add, int position, String text) {
        ((TextView) row(add.mRv, position).findViewById(R.id.et_info)).setText(text);
    }

    private static <T extends Activity> T started(Class<T> type) {
        // Idles first so an intent started by a posted click has been recorded.
        idle();
        // peek leaves the intent queued, so Session.next can take and launch it after the class
        // check. A null intent fails the assertion with null as the actual value.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Session.next(type);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that were never laid out, so the list
     * is measured and laid out at its current width first.
     */
    private static View row(RecyclerView rv, int position) {
        // Tall enough for every row, as wide as the screen made it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Only a ViewGroup is searched further. For any other view the loop condition fails at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike Session.await, this fails the test with "timed out" after the 10 s limit.
     */
    private static void await(BooleanSupplier condition) {
        assertTrue("timed out", Session.await(condition));
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
