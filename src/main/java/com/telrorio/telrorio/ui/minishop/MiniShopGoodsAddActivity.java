/*
 * Runs a screen that publishes a new shop item or edits an existing one, depending on whether the
 * launching intent carries a non-negative "C_PARAM_ID". initData injects the presenter and sets up
 * two image grids. It also wires the address picker, the listing-status picker, the
 * negotiable-price checkbox and the submit button, all of which write into one shared
 * MiniShopFabuParam. Uploads go through the presenter and come back in uploadFile, which adds the
 * files to both the uploaded list and the displayed list of the matching grid. On submit, isForm
 * validates the inputs and copies them into the param, then a confirmation dialog calls either
 * edit or fabu, and success closes the screen.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.PhotoAddAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.AddressBean;
import com.telrorio.telrorio.bean.minishop.MiniShopFabuParam;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopAddComponent;
import com.telrorio.telrorio.di.minishop.MiniShopAddModule;
import com.telrorio.telrorio.mvp.minishop.MiniShopAddConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopAddPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.AddressPopupBottomView;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.util.ConvertUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of MiniShopAddConstant, so the presenter injected in initData can
 * deliver upload results, loaded item detail and success back here.
 */
public class MiniShopGoodsAddActivity extends MyBaseActivity<MiniShopAddPresenter> implements MiniShopAddConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_photo_main_count)
    TextView tvPhotoMainCount;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.tv_Photo_detail_count)
    TextView tvPhotoDetailCount;
    @BindView(R.id.recy_photo_detail)
    RecyclerView recyPhotoDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_goods_price)
    EditText etGoodsPrice;
    @BindView(R.id.tv_shangxiajia_type)
    TextView tvShangxiajiaType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cbx_price_shangyi)
    CheckBox cbxPriceShangyi;

    /**
     * Request body shared by every listener, isForm and setData; it is sent unchanged to the
     * presenter's edit or fabu once isForm has filled it.
     */
    private MiniShopFabuParam mParamAdd;
    private PhotoAddAdapter mAdapterAddMain;
    private PhotoAddAdapter mAdapterAddDetail;
    /**
     * Holds only files confirmed by uploadFile or loaded in setData; isForm builds the image URL
     * lists from these lists, not from the display lists.
     */
    private List<FileInfoDTO> mListPhotoMain;//上传成功的图片、视频
    /**
     * Adapter backing list: the uploaded items followed, while the grid is under its limit, by one
     * trailing FileInfoDTO(true) entry, so new items are inserted just before the last position.
     */
    private List<FileInfoDTO> mListPhotoShowMain;//展示成功的图片、视频
    private List<FileInfoDTO> mListVideoMain;
    private List<FileInfoDTO> mListPhotoDetail;//上传成功的图片、视频
    private List<FileInfoDTO> mListPhotoShowDetail;//展示成功的图片、视频
    private List<FileInfoDTO> mListVideoDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_goods_add;
    }

    @Override
    public void initData() {
        // Injection must happen before any listener below or the edit branch can reach mPresenter.
        DaggerMiniShopAddComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .miniShopAddModule(new MiniShopAddModule(this))
                .build()
                .inject(this);

        Intent intent = getIntent();
        // -1 when the extra is absent; any value of 0 or more switches the screen to edit mode,
        // which sets the title, triggers the detail request and makes submit call edit instead of
        // fabu.
        int mId = intent.getIntExtra("C_PARAM_ID", -1);

        //图片
        initRecy();

        // Created before any listener is registered, so every callback below writes into this same
        // object.
        mParamAdd = new MiniShopFabuParam();

        //获取位置
        tvAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hideInput();
                AddressPopupBottomView addressPopup = new AddressPopupBottomView(mContext);
                addressPopup.init(new AddressPopupBottomView.AddressListener() {
                    @Override
                    public void selectAddress(AddressBean mBayn) {
                        tvAddress.setText(mBayn.getAddress());
                        // Missing ids stay null rather than being converted, so isForm can tell
                        // that no province or city was chosen.
                        if (mBayn.getCityId() == null) {
                            mParamAdd.setCityId(null);
                        } else {
                            mParamAdd.setCityId(ConvertUtil.strToInt(mBayn.getCityId()));
                        }
                        if (mBayn.getProvinceId() == null) {
                            mParamAdd.setProvinceId(null);
                        } else {
                            mParamAdd.setProvinceId(ConvertUtil.strToInt(mBayn.getProvinceId()));
                        }

                    }
                });
                addressPopup.setPopupGravity(Gravity.BOTTOM);
                addressPopup.showPopupWindow();
            }
        });
        //上下架
        List<String> mListShangxiajia = new ArrayList<>();
        mListShangxiajia.add("上架");
        mListShangxiajia.add("下架");
        // Defaults to status 1 with its matching label, so a new item passes isForm's status check
        // without opening the picker.
        mParamAdd.setStatus(1);
        tvShangxiajiaType.setText("上架");

        tvShangxiajiaType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                OptionsPickerView mPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes mListShangxiajia: index 0, "上架", gives status 1, and
                        // the other entry gives 0.
                        String mBean = mListShangxiajia.get(options1);
                        tvShangxiajiaType.setText(mBean);
                        if (mBean.equals("上架")) {
                            mParamAdd.setStatus(1);
                        } else {
                            mParamAdd.setStatus(0);
                        }
                    }
                }).build();
                // Only the first picker column is filled; the second and third are null.
                mPicker.setPicker(mListShangxiajia, null, null);
                mPicker.show();
            }
        });

        //商议
        cbxPriceShangyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking writes the text "商议" into the price field, which isForm later turns
                // into a null price; unchecking clears the field so that a real price must be
                // typed.
                if (isChecked) {
                    etGoodsPrice.setText("商议");
                } else {
                    etGoodsPrice.setText("");
                }
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                popup.setPopupGravity(Gravity.CENTER);
                popup.init("提示", "是否确定发布？", "取消", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        popup.dismiss();
                    }
                }, "确定", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        popup.dismiss();
                        // mId is captured from initData; edit also relies on setData having copied
                        // the item's id into mParamAdd.
                        if (mId >= 0) {
                            mPresenter.edit(mParamAdd);
                        } else {
                            mPresenter.fabu(mParamAdd);//发布
                        }
                    }
                });
                popup.initColor(false, true);
                // isForm runs before the dialog is shown and both validates the form and copies it
                // into mParamAdd, so the confirm button sends an already-filled param; on any
                // failure a toast appears and no dialog is shown.
                if (isForm()) {
                    popup.showPopupWindow();
                }
            }
        });

        // In edit mode the detail result arrives later in setData, which fills the form.
        if (mId >= 0) {
            initTitle("编辑商品");
            //获取商品数据
            mPresenter.getGoodsDetail(mId);
        } else {
            initTitle("发布商品");
        }
    }

    /**
     * Sets up the main and detail grids the same way, each with four columns; they differ only in
     * limit constant, count label and the type codes passed to the presenter: 1 and 2 for main
     * images and videos, 3 and 4 for detail images and videos.
     */
    private void initRecy() {
        //主图
        mListPhotoMain = new ArrayList<>();
        mListVideoMain = new ArrayList<>();
        mListPhotoShowMain = new ArrayList<>();
        // The uploaded list has just been created empty, so addAll adds nothing and, with a limit
        // above zero, the display list starts as only the trailing FileInfoDTO(true) entry.
        if (mListPhotoMain.size() < MainConfig.FILE_MINISHO_PHOTO_MAIN_COUNT) {
            mListPhotoShowMain.addAll(mListPhotoMain);
            mListPhotoShowMain.add(new FileInfoDTO(true));
        }
        mAdapterAddMain = new PhotoAddAdapter(mListPhotoShowMain, MainConfig.FILE_MINISHO_PHOTO_MAIN_COUNT);
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapterAddMain.setScaleType(ImageView.ScaleType.FIT_XY);
        mAdapterAddMain.setFileCheckListener(new PhotoAddAdapter.FileCheckListener() {
            @Override
            public void selectFile(List<File> mListFile) {//图片
                mPresenter.uploadFile(mListFile, 1);
            }

            @Override
            public void deleteFile(FileInfoDTO mFileInfoDTO) {
                if (NullUtil.isNotNull(mListPhotoMain) && NullUtil.isNotNull(mFileInfoDTO)) {
                    // Only the uploaded list is changed here, and the count label is rebuilt from
                    // its new size; for example, removing one of three images shows "(2/5)".
                    mListPhotoMain.remove(mFileInfoDTO);
                    //刷新布局
                    tvPhotoMainCount.setText("(" + mListPhotoMain.size() + "/5)");
                }
            }

            @Override
            public void selectVideo(List<File> mListFile) {//视频
                mPresenter.uploadFile(mListFile, 2);
            }

        });
        recyPhoto.setAdapter(mAdapterAddMain);

        //详情
        mListPhotoDetail = new ArrayList<>();
        mListVideoDetail = new ArrayList<>();
        mListPhotoShowDetail = new ArrayList<>();
        if (mListPhotoDetail.size() < MainConfig.FILE_MINISHO_PHOTO_DETAIL_COUNT) {
            mListPhotoShowDetail.addAll(mListPhotoDetail);
            mListPhotoShowDetail.add(new FileInfoDTO(true));
        }
        mAdapterAddDetail = new PhotoAddAdapter(mListPhotoShowDetail, MainConfig.FILE_MINISHO_PHOTO_DETAIL_COUNT);
        recyPhotoDetail.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapterAddDetail.setScaleType(ImageView.ScaleType.FIT_XY);
        mAdapterAddDetail.setFileCheckListener(new PhotoAddAdapter.FileCheckListener() {
            @Override
            public void selectFile(List<File> mListFile) {//图片
                mPresenter.uploadFile(mListFile, 3);
            }

            @Override
            public void deleteFile(FileInfoDTO mFileInfoDTO) {
                if (NullUtil.isNotNull(mListPhotoDetail) && NullUtil.isNotNull(mFileInfoDTO)) {
                    mListPhotoDetail.remove(mFileInfoDTO);
                    //刷新布局
                    tvPhotoDetailCount.setText("(" + mListPhotoDetail.size() + "/50)");
                }
            }

            @Override
            public void selectVideo(List<File> mListFile) {//视频
                mPresenter.uploadFile(mListFile, 4);
            }

        });
        recyPhotoDetail.setAdapter(mAdapterAddDetail);
    }

    /**
     * Checks name, main images, province/city, price and status in that order, and returns false
     * with a toast at the first failure; values checked before a failure have already been written
     * into mParamAdd.
     */
    private boolean isForm() {
        String mGoodsName = etName.getText().toString();
        if (NullUtil.isNull(mGoodsName)) {
            tShort("请输入产品名称");
            return false;
        } else {
            mParamAdd.setName(mGoodsName);
        }
        // Fails when NullUtil treats the uploaded main list as empty; otherwise the URLs are
        // copied in list order.
        if (NullUtil.isNull(mListPhotoMain)) {
            tShort("请上传产品主图");
            return false;
        } else {
            List<String> mImageMain = new ArrayList<>();
            for (int i = 0; i < mListPhotoMain.size(); i++) {
                mImageMain.add(mListPhotoMain.get(i).getFileUrl());
            }
            mParamAdd.setMasterImage(mImageMain);
        }
        // Detail images are optional: an empty list is sent when none were added.
        List<String> mImageDetail = new ArrayList<>();
        for (int i = 0; i < mListPhotoDetail.size(); i++) {
            mImageDetail.add(mListPhotoDetail.get(i).getFileUrl());
        }
        mParamAdd.setDetailImage(mImageDetail);

        // Passes when either id is set; it fails only when both are null.
        if (NullUtil.isNull(mParamAdd.getProvinceId()) && NullUtil.isNull(mParamAdd.getCityId())) {
            tShort("请选择省市");
            return false;
        }
        //获取价格
        String mPrice = etGoodsPrice.getText().toString();

        // An empty price is allowed only while the negotiable box is checked, and a value that
        // parses below zero, such as "-3", is rejected.
        if (!cbxPriceShangyi.isChecked() && NullUtil.isNull(mPrice)) {
            tShort("请输入价格");
            return false;
        } else if (ConvertUtil.strToDouble(mPrice) < 0) {
            tShort("请输入正确的价格");
            return false;
        }
        // Empty text or "商议" gives a null price, and anything else goes through strToInt; for
        // example, "25" becomes 25.
        mParamAdd.setPrice(NullUtil.isNull(mPrice) || mPrice.equals("商议") ? null : ConvertUtil.strToInt(mPrice));
        // Neither picker choice sets a negative status, so only a value copied from the loaded
        // detail in setData can fail here.
        if (mParamAdd.getStatus() < 0) {
            tShort("请选择上下架状态");
            return false;
        }
        return true;
    }


    @Override
    public void success() {
        finish();
    }

    /**
     * Only type codes 1 and 3 update a grid, so video results, empty lists and lists whose first
     * element is not a FileInfoDTO change nothing; only that first element's type is checked
     * before the cast.
     */
    @Override
    public void uploadFile(Object data, int fileType) {
        if (data instanceof List) {
            List<FileInfoDTO> mListFull = (List<FileInfoDTO>) data;
            if (mListFull.size() > 0 && mListFull.get(0) instanceof FileInfoDTO) {
                if (fileType == 1) {
                    //设置主图
                    mListPhotoMain.addAll(mListFull);
                    // Inserting at size() - 1 keeps the trailing entry last, so a display list [a,
                    // T] plus [b, c] becomes [a, b, c, T]; if that pushes the size past the limit,
                    // the last entry is removed once.
                    mListPhotoShowMain.addAll(mListPhotoShowMain.size() - 1, mListFull);
                    if (mListPhotoShowMain.size() > MainConfig.FILE_MINISHO_PHOTO_MAIN_COUNT) {
                        mListPhotoShowMain.remove(mListPhotoShowMain.size() - 1);
                    }
                    mAdapterAddMain.setFileType(fileType);
                    recyPhoto.setVisibility(View.VISIBLE);
                    //刷新布局
                    tvPhotoMainCount.setText("(" + mListPhotoMain.size() + "/5)");
                    mAdapterAddMain.notifyDataSetChanged();

                } else if (fileType == 3) {
                    //详情
                    mListPhotoDetail.addAll(mListFull);
                    mListPhotoShowDetail.addAll(mListPhotoShowDetail.size() - 1, mListFull);
                    if (mListPhotoShowDetail.size() > MainConfig.FILE_MINISHO_PHOTO_DETAIL_COUNT) {
                        mListPhotoShowDetail.remove(mListPhotoShowDetail.size() - 1);
                    }
                    mAdapterAddDetail.setFileType(fileType);
                    recyPhotoDetail.setVisibility(View.VISIBLE);
                    //刷新布局
                    tvPhotoDetailCount.setText("(" + mListPhotoDetail.size() + "/50)");
                    mAdapterAddDetail.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fills mParamAdd and the form from a loaded MiniShopGoodsDetailBean, and passes any other
     * data only to the base class. Image URLs are wrapped in new FileInfoDTOs and added to the
     * grids the same way as uploads, so they count toward the labels and are sent again by isForm.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);

        if (data instanceof MiniShopGoodsDetailBean) {
            MiniShopGoodsDetailBean mDetail = (MiniShopGoodsDetailBean) data;
            //赋值
            mParamAdd.setName(mDetail.getName());
            mParamAdd.setPrice(mDetail.getPrice());
            mParamAdd.setMasterImage(mDetail.getMasterImage());
            mParamAdd.setDetailImage(mDetail.getDetailImage());
            mParamAdd.setProvinceId(mDetail.getProvinceId());
            mParamAdd.setCityId(mDetail.getCityId());
            // Copying the id lets the presenter's edit refer to the existing item.
            mParamAdd.setId(mDetail.getId());
            mParamAdd.setStatus(mDetail.getStatus());

            etName.setText(mDetail.getName());
            tvAddress.setText(mDetail.getProvinceName() + mDetail.getCityName());//省市名称
            // A null price from the detail is shown as negotiable with the box checked, the
            // reverse of how isForm maps "商议" to null.
            if (NullUtil.isNotNull(mDetail.getPrice())) {
                etGoodsPrice.setText(mDetail.getPrice() + "");
                cbxPriceShangyi.setChecked(false);
            } else {
                etGoodsPrice.setText("商议");
                cbxPriceShangyi.setChecked(true);
            }

            // Any status other than 0 or 1 gets the "请选择" label, but the value is still kept in
            // mParamAdd.
            if (mDetail.getStatus() == 1) {
                tvShangxiajiaType.setText("上架");
            } else if (mDetail.getStatus() == 0) {
                tvShangxiajiaType.setText("下架");
            } else {
                tvShangxiajiaType.setText("请选择");
            }

            //图片赋值
            List<FileInfoDTO> mListMain = new ArrayList<>();
            for (int i = 0; i < mDetail.getMasterImage().size(); i++) {
                FileInfoDTO mFileInfoDTO = new FileInfoDTO();
                mFileInfoDTO.setFileUrl(mDetail.getMasterImage().get(i));
                mListMain.add(mFileInfoDTO);
            }
            mListPhotoMain.addAll(mListMain);
            // Same insertion before the trailing entry as in uploadFile, so loaded images appear
            // ahead of it and after any already present.
            mListPhotoShowMain.addAll(mListPhotoShowMain.size() - 1, mListMain);
            if (mListPhotoShowMain.size() > MainConfig.FILE_MINISHO_PHOTO_MAIN_COUNT) {
                mListPhotoShowMain.remove(mListPhotoShowMain.size() - 1);
            }
            mAdapterAddMain.setFileType(1);
            recyPhoto.setVisibility(View.VISIBLE);
            //刷新布局
            tvPhotoMainCount.setText("(" + mListPhotoMain.size() + "/5)");
            mAdapterAddMain.notifyDataSetChanged();

            List<FileInfoDTO> mListDetail = new ArrayList<>();
            for (int i = 0; i < mDetail.getDetailImage().size(); i++) {
                FileInfoDTO mFileInfoDTO = new FileInfoDTO();
                mFileInfoDTO.setFileUrl(mDetail.getDetailImage().get(i));
                mListDetail.add(mFileInfoDTO);
            }
            mListPhotoDetail.addAll(mListDetail);
            mListPhotoShowDetail.addAll(mListPhotoShowDetail.size() - 1, mListDetail);
            if (mListPhotoShowDetail.size() > MainConfig.FILE_MINISHO_PHOTO_DETAIL_COUNT) {
                mListPhotoShowDetail.remove(mListPhotoShowDetail.size() - 1);
            }
            mAdapterAddDetail.setFileType(3);
            recyPhotoDetail.setVisibility(View.VISIBLE);
            //刷新布局
            tvPhotoDetailCount.setText("(" + mListPhotoDetail.size() + "/50)");
            mAdapterAddDetail.notifyDataSetChanged();
        }
    }
}
