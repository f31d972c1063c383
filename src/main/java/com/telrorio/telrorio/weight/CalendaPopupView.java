/*
 * Popup for filtering by a single day or by all time, which reports the choice as a PickerMsg. The
 * constructor only inflates the layout and makes the v_dismis area close the popup. An init method
 * must then be called to reset the selection to now and attach the day, confirm and all-time
 * handlers. The no-argument init posts each message on the default EventBus, while the other hands
 * it to a DateClickLitener, with the same types and data in both.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.event.PickerMsg;
import com.quaranex.basemodule.util.ConvertUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class CalendaPopupView extends BasePopupWindow {


    private final TextView tvSure;
    private final CalendarView calendarview;
    private final TextView tvAllTime;
    /**
     * Selected day in epoch millis; it stays null until init runs, and after that confirm formats
     * it as yyyy-MM-dd.
     */
    private Long dateTime = null;

    public CalendaPopupView(Context context) {
        super(context);
        setContentView(R.layout.popup_canlenda_select_layout);
        tvAllTime = (TextView) findViewById(R.id.tv_all_time);
        View vDismis = (View) findViewById(R.id.v_dismis);
        vDismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendarview = (CalendarView) findViewById(R.id.calendarview);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    public void init() {
        // The all-time choice carries no date, so its data is null.
        tvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_ALL");
                pickerMsg.setData(null);
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });

        // Reset on each init, so confirming without tapping a day reports today.
        dateTime = System.currentTimeMillis();

        calendarview.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                String day = String.valueOf(dayOfMonth);
                String yearStr = String.valueOf(year);
                String monthStr = String.valueOf(month + 1);
                // Months from CalendarView are 0-based, so the month is shifted by one before the
                // string is parsed back to millis.
                dateTime = ConvertUtil.strDateToLongDate(yearStr + "-" + monthStr + "-" + day, "yyyy-MM-dd");
            }
        });


        // Confirm posts the current dateTime and closes the popup; tapping a day by itself sends
        // nothing.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_SELECT");
                pickerMsg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });
    }

    public interface DateClickLitener {
        void dateSelect(PickerMsg msg);
    }

    /**
     * Same flow as init(), but each message goes straight to litener instead of the bus, so
     * litener must be non-null when a button is tapped.
     */
    public void init(DateClickLitener litener) {
        tvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                String day = String.valueOf(dayOfMonth);
                String yearStr = String.valueOf(year);
                String monthStr = String.valueOf(month + 1);
                dateTime = ConvertUtil.strDateToLongDate(yearStr + "-" + monthStr + "-" + day, "yyyy-MM-dd");
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMsg pickerMsg = new PickerMsg();
                pickerMsg.setType("TYPE_DATE_SELECT");
                pickerMsg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                litener.dateSelect(pickerMsg);
                dismiss();
            }
        });
    }
}
