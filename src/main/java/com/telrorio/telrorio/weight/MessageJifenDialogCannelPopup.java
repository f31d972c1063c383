package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirms a points exchange (layout popup_jifen_dialog_cannel). The user picks how many units
 * (periods) to exchange with "−"/"+", sees the points that costs next to the balance, and can
 * confirm only while the balance covers it; otherwise "积分不足" shows. Confirm hands
 * (product id, units, product type) to the {@link JifenListener} and dismisses; cancel and the
 * close icon just dismiss.
 */
public class MessageJifenDialogCannelPopup extends BasePopupWindow {

    private static final int MAX_COUNT = 99;
    private static final int COLOR_ENABLED = Color.parseColor("#1E6FD9");
    private static final int COLOR_DISABLED = Color.parseColor("#AAAAAA");

    private final TextView tvTitle;
    private final TextView tvDuihuanCount;
    private final TextView tvJia;
    private final TextView tvJian;
    private final TextView tvJifenNumber;
    private final TextView tvJifenHave;
    private final TextView tvJifenbuzu;
    private final TextView tvBtnRight;

    private int price;
    private int integral;
    private int count = 1;

    public MessageJifenDialogCannelPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_jifen_dialog_cannel);
        tvTitle = findViewById(R.id.tv_title);
        tvDuihuanCount = findViewById(R.id.tv_duihuan_count);
        tvJia = findViewById(R.id.tv_jia);
        tvJian = findViewById(R.id.tv_jian);
        tvJifenNumber = findViewById(R.id.tv_jifen_number);
        tvJifenHave = findViewById(R.id.tv_jifen_have);
        tvJifenbuzu = findViewById(R.id.tv_jifenbuzu);
        tvBtnRight = findViewById(R.id.tv_btn_right);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.img_close).setOnClickListener(close);
        findViewById(R.id.tv_btn_left).setOnClickListener(close);
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count < MAX_COUNT) {
                    count++;
                    refresh();
                }
            }
        });
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 1) {
                    count--;
                    refresh();
                }
            }
        });
    }

    /**
     * @param title    e.g. product name + "兑换"
     * @param type     the product type (JifenDuihuanBean.type, e.g. "advertising"), passed back
     *                 as text; taken as Object so the bean may carry it as text or as a number
     * @param price    points per unit
     * @param integral the user's points balance
     * @param id       the product (exchange) id, passed back unchanged
     */
    public void init(String title, Object type, int price, int integral, final int id,
                     final JifenListener listener) {
        final String typeText = type == null ? "" : String.valueOf(type);
        this.price = Math.max(0, price);
        this.integral = integral;
        this.count = 1;
        tvTitle.setText(title);
        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!affordable()) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.duihuan(id, count, typeText);
                }
            }
        });
        refresh();
    }

    private boolean affordable() {
        return (long) price * count <= integral;
    }

    private void refresh() {
        tvDuihuanCount.setText(String.valueOf(count));
        tvJifenNumber.setText("需消耗" + ((long) price * count) + "积分");
        tvJifenHave.setText("当前积分：" + integral);
        boolean ok = affordable();
        tvJifenbuzu.setVisibility(ok ? View.GONE : View.VISIBLE);
        tvBtnRight.setEnabled(ok);
        tvBtnRight.setTextColor(ok ? COLOR_ENABLED : COLOR_DISABLED);
        tvJian.setTextColor(count > 1 ? COLOR_ENABLED : COLOR_DISABLED);
        tvJia.setTextColor(count < MAX_COUNT ? COLOR_ENABLED : COLOR_DISABLED);
    }

    public interface JifenListener {
        /**
         * @param exchangeId the product id given to init
         * @param num        how many units were chosen (1 or more)
         * @param type       the product type given to init, as text ("" when none)
         */
        void duihuan(int exchangeId, int num, String type);
    }
}
