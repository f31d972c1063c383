/*
 * Bottom popup for picking one day, as either a start date or an end date, and handing it back as
 * a yyyy-MM-dd string. The constructor builds the view, applies the mode and an optional minimum
 * date, and seeds the selection. It also wires custom month and year arrows that move the calendar
 * and keep the header text and back-arrow visibility in step. The chosen day lives in dateTime as
 * epoch millis, while currentYear, currentMonth and currentDAY track the month the arrows point
 * at. One of the init methods must be called after construction, since only they attach the
 * confirm action: one reports to a callback, the other posts a PickerMsg on the default EventBus.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.event.PickerMsg;
import com.quaranex.basemodule.util.ConvertUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class CalendaPopupBottomViewNew extends BasePopupWindow {

    /**
     * Mode value for dateType; any other value, END_DATE included, makes the popup an end-date
     * picker that honours minDate.
     */
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";
    private final TextView tvSure;
    /**
     * Selected day in epoch millis, set by the constructor and by day taps, and formatted by the
     * confirm handlers.
     */
    private Long dateTime = null;
    private final TextView tvTitle;
    private final LinearLayout llShangyishijian;
    private String dateType;
    private RelativeLayout rlHeader;
    private TextView tvDate;
    private TextView tvDate2;
    /**
     * Year and 0-based month that the arrows have moved to, plus today's day of month; the arrows
     * change only the first two.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDAY;

    public CalendaPopupBottomViewNew(Context context,String dateType, String minDate) {
        super(context);
        setContentView(R.layout.popup_canlenda_select_bottom_layout_new);
        this.dateType=dateType;
        CalendarView calendarview = (CalendarView) findViewById(R.id.calendarview);
        llShangyishijian = (LinearLayout) findViewById(R.id.ll_shangyishijian);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate2 = (TextView) findViewById(R.id.tv_date2);
        rlHeader = (RelativeLayout) findViewById(R.id.rl_header);
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        ImageView imgDoubleLeft = (ImageView) findViewById(R.id.img_double_left);
        ImageView imgRight = (ImageView) findViewById(R.id.img_right);
        ImageView imgDoubleRight = (ImageView) findViewById(R.id.img_double_right);
        // dateType must be non-null, since equals is called on it; only an end-date popup shows
        // ll_shangyishijian and applies minDate.
        if (this.dateType.equals(START_DATE)) {
            tvTitle.setText("选择开始时间");
            llShangyishijian.setVisibility(View.GONE);
        } else {
            tvTitle.setText("选择结束时间");
            llShangyishijian.setVisibility(View.VISIBLE);
            if (minDate!=null){
                // minDate is parsed as yyyy-MM-dd and becomes the earliest selectable day.
                calendarview.setMinDate(ConvertUtil.strDateToLongDate(minDate, "yyyy-MM-dd"));
            }
        }
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        // Defaults to now, so confirming without touching the calendar reports today (or the
        // minimum date when that is later).
        dateTime = System.currentTimeMillis();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        calendarview.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                String yearStr = String.valueOf(year);
                String monthStr = String.valueOf(month + 1);
                dateTime = ConvertUtil.strDateToLongDate(yearStr + "-" + monthStr + "-" + day, "yyyy-MM-dd");
            }
        });

        // Navigation starts from today; Calendar.MONTH is 0-based, so it is shifted by one
        // whenever it is built into a date string.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);// 0-based
        currentDAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Today as a date-only value, built from the year, month and day fields, so the time of
        // day plays no part when it is compared with the minimum date.
        long longValue = ConvertUtil.strDateToLongDate(currentYear + "-" + (currentMonth+1) + "-" + currentDAY, "yyyy-MM-dd");

        // When the minimum date is today or later, the picker opens on the minimum date,
        // preselects it and hides both back arrows; with no minimum set, CalendarView's default
        // minimum lies far in the past, so the else branch runs.
        if (calendarview.getMinDate()>= longValue) {
            imgDoubleLeft.setVisibility(View.GONE);
            imgLeft.setVisibility(View.GONE);
            calendarview.setDate(calendarview.getMinDate(),true,false);
            dateTime = calendarview.getMinDate();
        } else {
            imgLeft.setVisibility(View.VISIBLE);
            imgDoubleLeft.setVisibility(View.VISIBLE);
        }

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one month and wraps across the year: month 0 becomes 11 and the year
                // drops by one.
                currentMonth--;
                if (currentMonth < 0) {
                    currentMonth = 11;
                    currentYear--;
                }
                // Navigation keeps today's day of month, or the month's last day when it is
                // shorter.
                long longValue = currentMonthDate();
                // The calendar is moved to the target day, and the header is rewritten by hand so
                // it matches the arrow state.
                calendarview.setDate(longValue,true,false);
                tvDate.setText(ConvertUtil.longDateToStrDate(longValue, "yyyy年MM月"));
                // Hides both back arrows once the target day is on or before the minimum date, so
                // navigation cannot go further back.
                if (calendarview.getMinDate()>= longValue) {
                    imgDoubleLeft.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                    imgDoubleLeft.setVisibility(View.VISIBLE);
                }
            }
        });

        imgDoubleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps back one whole year in the same month, so no month wrap is needed.
                currentYear--;
                long longValue = currentMonthDate();
                calendarview.setDate(longValue,true,false);
                tvDate.setText(ConvertUtil.longDateToStrDate(longValue, "yyyy年MM月"));
                if (calendarview.getMinDate()>= longValue) {
                    imgDoubleLeft.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                    imgDoubleLeft.setVisibility(View.VISIBLE);
                }
            }
        });

        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward counterpart of the back arrow: month 11 wraps to 0 and the year goes up
                // by one.
                currentMonth++;
                if (currentMonth > 11) {
                    currentMonth = 0;
                    currentYear++;
                }
                long longValue = currentMonthDate();
                calendarview.setDate(longValue,true,false);
                tvDate.setText(ConvertUtil.longDateToStrDate(longValue, "yyyy年MM月"));
                // Same visibility rule as the back arrows, so moving forward past the minimum
                // shows them again.
                if (calendarview.getMinDate()>= longValue) {
                    imgDoubleLeft.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                    imgDoubleLeft.setVisibility(View.VISIBLE);
                }
            }
        });
        imgDoubleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps ahead one year in the same month.
                currentYear++;
                long longValue = currentMonthDate();
                calendarview.setDate(longValue,true,false);
                tvDate.setText(ConvertUtil.longDateToStrDate(longValue, "yyyy年MM月"));
                if (calendarview.getMinDate()>= longValue) {
                    imgDoubleLeft.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                    imgDoubleLeft.setVisibility(View.VISIBLE);
                }
            }
        });

        // Day taps store the choice and refresh both labels: tvDate2 shows the full day and tvDate
        // shows the month header.
        calendarview.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                String day = String.valueOf(dayOfMonth);
                String yearStr = String.valueOf(year);
                // CalendarView months are 0-based, so index 2 becomes "3"; the parts are joined
                // without zero padding and parsed as yyyy-MM-dd.
                String monthStr = String.valueOf(month + 1);
                dateTime = ConvertUtil.strDateToLongDate(yearStr + "-" + monthStr + "-" + day, "yyyy-MM-dd");
                tvDate2.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                tvDate.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy年MM月"));
            }
        });

        // Fills both labels from the initial selection, which is either now or the minimum date
        // chosen above.
        tvDate.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy年MM月"));
        tvDate2.setText(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
    }

    /**
     * Builds the arrows' target date from the navigation fields, always using today's day of
     * month, through the helper on CalendaPopupViewNew.
     */
    private long currentMonthDate() {
        return CalendaPopupViewNew.monthDate(currentYear, currentMonth, currentDAY);
    }

    /**
     * Receives the chosen day as a yyyy-MM-dd string.
     */
    public interface CanlendarCheckListener {
        void checkData(String str);
    }

    /**
     * Callback mode: replaces the title set by the constructor and hides ll_shangyishijian
     * whatever dateType is; confirming hands the date to listener and then closes the popup.
     */
    public void init(CanlendarCheckListener listener,String title) {

        tvTitle.setText(title);
        llShangyishijian.setVisibility(View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.checkData(ConvertUtil.longDateToStrDate(dateTime,"yyyy-MM-dd"));
                dismiss();
            }
        });

    }

    /**
     * EventBus mode: confirming posts the chosen date with a start or end type, picked from
     * dateType.
     */
    public void init() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMsg pickerMsg = new PickerMsg();
                if (dateType.equals(START_DATE)) {
                    pickerMsg.setType("TYPE_FABU_START_DATE_SELECT");
                } else {
                    pickerMsg.setType("TYPE_FABU_END_DATE_SELECT");
                }
                pickerMsg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });
        // Posts a message with null data in place of a date; in a start-date popup this view is
        // GONE and cannot be tapped.
        llShangyishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_FABU_END_DATE_SELECT_SHANGYI");
                pickerMsg.setData(null);
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });
    }
}
