/*
 * A date-picker popup in which a header shows the visible month, a second line shows the picked
 * day, and arrow buttons step the calendar by one month or one year. The arrows change currentYear
 * and currentMonth, and pageDate turns them, plus the kept day, into a timestamp that moves the
 * calendar and relabels the header. An init overload must be called after construction to wire day
 * taps, the all-time button and the confirm button. Tapping a day stores dateTime, and confirming
 * sends it as a PickerMsg over the default EventBus or to a given listener, then closes the popup.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.event.PickerMsg;
import com.quaranex.basemodule.util.ConvertUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class CalendaPopupViewNew extends BasePopupWindow {
    private final TextView tvDate;
    private final RelativeLayout rlHeader;
    private final TextView tvDate2;
    private int currentYear;
    /**
     * Page position used by the arrows. currentMonth is 0-based like Calendar.MONTH and stays
     * within 0 to 11.
     */
    private int currentMonth;
    private int currentDAY;
    private final TextView tvAllTime;
    private final CustomCalendarView calendarview;
    private final TextView tvSure;

    public CalendaPopupViewNew(Context context) {
        super(context);
        setContentView(R.layout.popup_canlenda_select_layout_new);
        tvDate = findViewById(R.id.tv_date);
        rlHeader = findViewById(R.id.rl_header);
        tvDate2 = findViewById(R.id.tv_date2);
        ImageView imgLeft = findViewById(R.id.img_left);
        ImageView imgDoubleLeft = findViewById(R.id.img_double_left);
        ImageView imgRight = findViewById(R.id.img_right);
        ImageView imgDoubleRight = findViewById(R.id.img_double_right);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // The day of month is kept from today. The arrow buttons change only month and year, so
        // the same day, or the last day of a shorter month, is shown in the target month.
        currentDAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Consume clicks on the header so they don't fall through
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Both labels start at today: tvDate2 holds the full picked day and tvDate the
        // year-and-month header.
        tvDate2.setText(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        tvDate.setText(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy年MM月"));
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping back from January: currentMonth 0 becomes -1, wraps to 11, and the year
                // drops by one, keeping the month in Calendar's 0 to 11 range.
                currentMonth--;
                if (currentMonth < 0) {
                    currentMonth = 11;
                    currentYear--;
                }
                long l = pageDate();
                // calendarview is only assigned at the end of the constructor, but click listeners
                // run after it returns, so it is set by then. setDate animates the move and does
                // not center the date.
                calendarview.setDate(l, true, false);
                tvDate.setText(ConvertUtil.longDateToStrDate(l, "yyyy年MM月"));
            }
        });
        imgDoubleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the year moves, and pageDate clamps the day, so a kept day of 29 in
                // February lands on the 28th when the new year is not a leap year.
                currentYear--;
                long l = pageDate();
                calendarview.setDate(l, true, false);
                tvDate.setText(ConvertUtil.longDateToStrDate(l, "yyyy年MM月"));
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentMonth++;
                // Mirror of the back arrow: month 11 plus one wraps to 0 and the year increases.
                if (currentMonth > 11) {
                    currentMonth = 0;
                    currentYear++;
                }
                long l = pageDate();
                calendarview.setDate(l, true, false);
                tvDate.setText(ConvertUtil.longDateToStrDate(l, "yyyy年MM月"));
            }
        });
        imgDoubleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentYear++;
                long l = pageDate();
                calendarview.setDate(l, true, false);
                tvDate.setText(ConvertUtil.longDateToStrDate(l, "yyyy年MM月"));
            }
        });


        tvAllTime = findViewById(R.id.tv_all_time);
        View vDismis = findViewById(R.id.v_dismis);
        // A tap on this view closes the popup without sending any result.
        vDismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        calendarview = findViewById(R.id.calendarview);
        tvSure = findViewById(R.id.tv_sure);
    }

    /**
     * Sends results through the default EventBus. Calling either init overload replaces the
     * listeners set by an earlier call.
     */
    public void init() {
        tvAllTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PickerMsg pickerMsg = new PickerMsg();
                // The all-time choice carries no date, so its data is null.
                pickerMsg.setType("TYPE_DATE_ALL");
                pickerMsg.setData(null);
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });
        // Reset to now so that confirming without tapping a day sends today's date.
        dateTime = System.currentTimeMillis();
        calendarview.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month,
                                            int dayOfMonth) {

                String s1 = String.valueOf(dayOfMonth);
                String s2 = String.valueOf(year);
                // CalendarView reports a 0-based month, so one is added. The parts are not
                // zero-padded, so month 2 and day 5 build "year-3-5" before it is parsed back into
                // a timestamp.
                String s3 = String.valueOf(month + 1);
                dateTime = ConvertUtil.strDateToLongDate(s2 + "-" + s3 + "-" + s1, "yyyy-MM-dd");
                tvDate2.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                tvDate.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy年MM月"));

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_SELECT");
                // Sends the picked day as a yyyy-MM-dd string.
                pickerMsg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });

    }

    /**
     * Same flow as init(), but each result goes to litener instead of the EventBus, and a day tap
     * updates only the header label.
     */
    public void init(DateClickLitener litener) {
        tvAllTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_ALL");
                pickerMsg.setData(null);
                litener.dateSelect(pickerMsg);
                dismiss();
            }
        });
        dateTime = System.currentTimeMillis();
        calendarview.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month,
                                            int dayOfMonth) {

                String s1 = String.valueOf(dayOfMonth);
                String s2 = String.valueOf(year);
                String s3 = String.valueOf(month + 1);
                dateTime = ConvertUtil.strDateToLongDate(s2 + "-" + s3 + "-" + s1, "yyyy-MM-dd");
                tvDate.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy年MM月"));
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_SELECT");
                pickerMsg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                litener.dateSelect(pickerMsg);
                dismiss();
            }
        });

    }

    /**
     * Timestamp of the page the arrows point at, built from the shared page fields.
     */
    private long pageDate() {
        return monthDate(currentYear, currentMonth, currentDAY);
    }

    /** The given day of a 0-based month, or the month's last day when it is shorter. */
    static long monthDate(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear drops the time and other fields that getInstance filled in, so getActualMaximum is
        // read for exactly the first of the target month.
        c.clear();
        c.set(year, month, 1);
        // Example: dayOfMonth 31 with month 1 (February) in a non-leap year gives a maximum of 28,
        // so day is 28 and the string is year-2-28.
        int day = Math.min(dayOfMonth, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return ConvertUtil.strDateToLongDate(year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd");
    }

    /**
     * Boxed and null until an init overload sets it to the current time.
     */
    private Long dateTime = null;

    /**
     * Callback used by init(DateClickLitener) in place of the EventBus. It receives the same
     * PickerMsg types and data.
     */
    public interface DateClickLitener {
        void dateSelect(PickerMsg pickerMsg);
    }
}
