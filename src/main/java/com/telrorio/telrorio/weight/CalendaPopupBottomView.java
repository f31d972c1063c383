/*
 * Bottom popup with a CalendarView for picking one day, which is returned as a "yyyy-MM-dd"
 * string. The constructor sets start or end mode from dateType, and dateTime holds the last picked
 * day. One of the two init overloads must then be called to wire the confirm button. init() posts
 * the result as a PickerMsg on the default EventBus, with a type that depends on the mode; the
 * other overload passes the result to a CanlendarCheckListener.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.event.PickerMsg;
import com.quaranex.basemodule.util.ConvertUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class CalendaPopupBottomView extends BasePopupWindow {

    /**
     * Passing START_DATE selects start mode; any other value, END_DATE included, takes the
     * end-date branch.
     */
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";

    /**
     * The picked day in epoch milliseconds, set in the constructor and replaced on each calendar
     * change.
     */
    private Long dateTime = null;
    private String dateType;
    private final TextView tvSure;
    private final LinearLayout llShangyishijian;
    private final TextView tvTitle;

    /**
     * dateType must be non-null because it is compared with equals. In end mode, a non-null
     * miniDate parsed as yyyy-MM-dd becomes the earliest day the calendar allows.
     */
    public CalendaPopupBottomView(Context context, String dateType, @Nullable String miniDate) {
        super(context);
        setContentView(R.layout.popup_canlenda_select_bottom_layout);
        this.dateType = dateType;
        CalendarView calendarView = findViewById(R.id.calendarview);
        llShangyishijian = findViewById(R.id.ll_shangyishijian);
        tvTitle = findViewById(R.id.tv_title);
        if(dateType.equals(START_DATE)){
            tvTitle.setText("选择开始时间");
            llShangyishijian.setVisibility(View.GONE);
        }else{
            tvTitle.setText("选择时间");
            llShangyishijian.setVisibility(View.VISIBLE);
            if(miniDate!=null){
                calendarView.setMinDate(ConvertUtil.strDateToLongDate(miniDate, "yyyy-MM-dd"));
            }
        }

        ImageView imgClose = findViewById(R.id.img_close);
        tvSure = findViewById(R.id.tv_sure);
        // The default is the current time, or the calendar's minimum date if that is later, so
        // confirming without touching the calendar returns the day the calendar shows.
        dateTime = Math.max(System.currentTimeMillis(), calendarView.getMinDate());
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendaPopupBottomView.this.dismiss();
            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {
                // CalendarView counts months from 0, so 1 is added. The parts are not zero-padded,
                // so month index 0 and day 5 give year-1-5 before parsing.
                String day = String.valueOf(i2);
                String year = String.valueOf(i);
                String month = String.valueOf(i1+1);
                dateTime = ConvertUtil.strDateToLongDate(""+year+"-"+month+"-"+day+"", "yyyy-MM-dd");
            }
        });
    }

    /**
     * Confirm posts the day with a start or end select type, depending on the mode. The extra link
     * posts its own type with null data, and both actions dismiss the popup.
     */
    public void init(){
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMsg<String> msg = new PickerMsg<>();
                if(dateType.equals(START_DATE)){
                    msg.setType("TYPE_FABU_START_DATE_SELECT");
                }else{
                    msg.setType("TYPE_FABU_END_DATE_SELECT");
                }
                msg.setData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                EventBus.getDefault().post(msg);
                CalendaPopupBottomView.this.dismiss();
            }
        });

        llShangyishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMsg<String> msg = new PickerMsg<>();
                msg.setType("TYPE_FABU_END_DATE_SELECT_SHANGYI");
                msg.setData(null);
                EventBus.getDefault().post(msg);
                CalendaPopupBottomView.this.dismiss();
            }
        });
    }

    /**
     * Overrides the title set by the constructor, hides the extra link, and sends the confirmed
     * day to the callback instead of the event bus.
     */
    public void init(CanlendarCheckListener canlendarCheckListener, String title){
        tvTitle.setText(title);
        llShangyishijian.setVisibility(View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canlendarCheckListener.checkData(ConvertUtil.longDateToStrDate(dateTime, "yyyy-MM-dd"));
                CalendaPopupBottomView.this.dismiss();
            }
        });
    }

    /**
     * Receives the confirmed day as a yyyy-MM-dd string.
     */
    public static interface CanlendarCheckListener{
        void checkData(String time);
    }
}
