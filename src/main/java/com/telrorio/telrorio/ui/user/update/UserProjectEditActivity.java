/*
 * Lets the user add, edit or delete one project experience entry; the TYPE extra picks the mode,
 * and in edit mode the C_PARAM_ID extra picks the record. initData injects the presenter, then
 * initView reads the intent, calls changeView to set labels and read the ID, and only then asks
 * the presenter for the stored record, which queryProjectByIdSuccess copies into the form. The
 * submit button runs isForm, which validates the fields and writes them into mParamBean before
 * addProject or editProject sends it. Every successful add, edit or delete sets RESULT_OK and
 * finishes, and that result is what makes UserProjectListActivity reload its list.
 */
package com.telrorio.telrorio.ui.user.update;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.update.DaggerUserProjectComponent;
import com.telrorio.telrorio.di.user.update.UserProjectModule;
import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;
import com.telrorio.telrorio.mvp.user.update.UserProjectPresenter;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.CalendaPopupBottomView;
import com.telrorio.telrorio.weight.CountEditText;
import com.quaranex.basemodule.net.HttpResultRow;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class UserProjectEditActivity extends MyBaseActivity<UserProjectPresenter> implements UserProjectConstant.View {

    /**
     * Intent extra key holding TYPE_ADD or TYPE_EDIT; initView reads it with a default of -1.
     */
    public static final String TYPE = "TYPE";

    public static final int TYPE_ADD = 1; //类型——添加
    public static final int TYPE_EDIT = 2; //类型——编辑


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;

    private Intent mIntent;
    /**
     * It is -1 when the extra is absent. Then changeView matches no case, and a submit tap still
     * validates the form but calls no presenter method.
     */
    private int mType; //接受传递过来的type

    /**
     * Stays 0 unless the mode is TYPE_EDIT, and becomes -1 when an edit intent lacks C_PARAM_ID.
     * initView only loads a record when the value is above 0.
     */
    private int mID;//接受传递过来的项目经历ID

    /**
     * One popup is shared by both date fields; each click re-inits it with a listener that writes
     * to the tapped field.
     */
    private CalendaPopupBottomView calendaPopupBottomView;

    /**
     * Starts as an empty bean. In edit mode it is replaced by the bean the presenter returns, so
     * whatever that bean carries beyond the form fields is sent back by editProject.
     */
    private XiangmujingyanBean mParamBean; //项目经验；

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_project_edit;
    }

    @Override
    public void initData() {
        // The presenter must be injected before initView, because initView and the click handlers
        // call mPresenter.
        DaggerUserProjectComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .userProjectModule(new UserProjectModule(this))
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mParamBean = new XiangmujingyanBean();

        mIntent = getIntent();
        mType = mIntent.getIntExtra(TYPE, -1);

        // Must run before the mID check below, since changeView is where mID is read from the
        // intent in edit mode.
        changeView();

        calendaPopupBottomView = new CalendaPopupBottomView(mContext, "START_DATE", null);
        calendaPopupBottomView.setPopupGravity(Gravity.BOTTOM);
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Re-registering the listener on every click decides which text view receives the
                // picked date, because both fields share one popup.
                calendaPopupBottomView.init(new CalendaPopupBottomView.CanlendarCheckListener() {
                    @Override
                    public void checkData(String data) {
                        tvStartDate.setText(data);
                    }
                }, "请选择开始时间");
                calendaPopupBottomView.showPopupWindow();
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                calendaPopupBottomView.init(new CalendaPopupBottomView.CanlendarCheckListener() {
                    @Override
                    public void checkData(String data) {
                        tvEndDate.setText(data);
                    }
                }, "请选择结束时间");
                calendaPopupBottomView.showPopupWindow();
            }
        });

        //获取项目经验
        if (mID > 0) {
            mPresenter.queryProjectById(mID);
        }
    }

    /**
     * Sets the title, the delete button's visibility and the submit label by mode. An unknown
     * mType leaves the title unchanged and the delete button as the layout defines it.
     */
    void changeView() {
        switch (mType) {
            case TYPE_ADD:
                tvTitle.setText("添加项目经验");
                tvDelete.setVisibility(View.GONE);
                tvSubmit.setText("保存");
                break;
            case TYPE_EDIT:
                tvTitle.setText("编辑项目经验");
                tvDelete.setVisibility(View.VISIBLE);
                mID = mIntent.getIntExtra("C_PARAM_ID", -1);
                tvSubmit.setText("保存");
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteProject(mID);
                    }
                });
                break;
        }

        // The submit handler is attached in every mode. For an unknown mType, isForm still runs
        // and fills mParamBean, but neither presenter call happens.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForm()) {
                    if (mType == TYPE_ADD) {
                        mPresenter.addProject(mParamBean);
                    } else if (mType == TYPE_EDIT) {
                        mPresenter.editProject(mParamBean);
                    }
                }
            }
        });
    }


    /**
     * Checks name, start date, end date and description in that order and stops at the first empty
     * one with a toast, so only one message shows per tap. Only when all four pass are the values
     * copied into mParamBean, together with MainConfig.userId, and true returned.
     */
    private boolean isForm() {
        if (NullUtil.isNull(etName.getText().toString())) {
            tShort("请输入项目名称");
            return false;
        } else if (NullUtil.isNull(tvStartDate.getText().toString())) {
            tShort("请选择项目开始时间");
            return false;
        } else if (NullUtil.isNull(tvEndDate.getText().toString())) {
            tShort("请选择项目结束时间");
            return false;
        } else if (NullUtil.isNull(cetDetail.getText().toString())) {
            tShort("请填写详情描述/要求");
            return false;
        }
        mParamBean.setProjectName(etName.getText().toString());
        mParamBean.setStartDate(tvStartDate.getText().toString());
        mParamBean.setEndDate(tvEndDate.getText().toString());
        mParamBean.setUserId(MainConfig.userId);
        mParamBean.setDescription(cetDetail.getText());
        return true;
    }


    /**
     * This screen never requests the list, so there is nothing to do here.
     */
    @Override
    public void queryProjectListSuccess(HttpResultRow<List<XiangmujingyanBean>> httpResultRow) {

    }

    @Override
    public void addProjectSuccess(Object result) {
        // RESULT_OK is what UserProjectListActivity checks, together with its request code, before
        // reloading the list.
        setResult(RESULT_OK);
        tShort("新增成功");
        finish();
    }

    @Override
    public void editProjectSuccess(Object result) {
        setResult(RESULT_OK);
        tShort("修改成功");
        finish();
    }

    @Override
    public void deleteProjectSuccess(Object result) {
        setResult(RESULT_OK);
        tShort("删除成功");
        finish();
    }

    @Override
    public void queryProjectByIdSuccess(XiangmujingyanBean project) {
        // Replaces the working bean with the loaded one, so a later submit edits this record. The
        // four form fields are then filled from it.
        mParamBean = project;
        etName.setText(project.getProjectName());
        tvStartDate.setText(project.getStartDate());
        tvEndDate.setText(project.getEndDate());
        cetDetail.setText(project.getDescription());
    }
}
