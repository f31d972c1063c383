/*
 * Runs the qualification certification screen, which lists the user's submitted certifications and
 * lets them add a new one. initData builds one ShenheParam, wires the image picker, name field,
 * date picker and long-term checkbox, then asks the presenter for the existing list. Presenter
 * callbacks set `state` and call changeView, which swaps between the edit form and the list and
 * re-checks the form to style the submit button. A camera or gallery image is compressed with
 * Luban, previewed, and uploaded. uploadFileSuccess stores the returned URL as the license, and
 * submission requires that URL.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.renzheng.DaggerRenzhengComponent;
import com.telrorio.telrorio.di.user.renzheng.RenzhengModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.ShenheParam;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.CalendaPopupBottomView;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Implements the presenter's view callbacks and the EasyPermissions callbacks, so results for
 * storage request code 1 come back to this activity.
 */
public class ZizhiRenzhengActivity extends MyBaseActivity<RenzhengPresenter> implements RenzhengConstant.View, EasyPermissions.PermissionCallbacks {
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_list)
	LinearLayout llList;
	@BindView(R.id.ll_edit)
	LinearLayout llEdit;
	@BindView(R.id.recy_renzheng)
	RecyclerView recyRenzheng;
	@BindView(R.id.img_yyzz)
	ImageView imgYyzz;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.cb_data_all)
	CheckBox cbDataAll;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.ll_submit)
	LinearLayout llSubmit;
	/**
	 * A single request object kept across submissions: initData fixes user, auth type and status,
	 * uploadFileSuccess fills the license, and the submit click fills the name and failure time.
	 */
	private ShenheParam mParamShenme;
	private List<RenzhengBean> mListRenzhen;
	private FilePickerPopup mPopupPhoto;
	private ZizhiAdapter mAdapterZizhi;
	/**
	 * Only two screen states exist; getShenheListSuccess overwrites the initial EDIT value once
	 * the list arrives.
	 */
	private final int STATE_EDIT = 0;
	private final int STATE_LIST = 1;
	private int state = STATE_EDIT;
	private CalendaPopupBottomView calendaPopupBottomView;
	private MessageDialogCannelPopup mPopupCannel;

	@Override
	public int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_renzheng_zizhi;
	}
	@Override
	public void initData() {
		// DI 初始化
		DaggerRenzhengComponent.builder().baseAppComponent(mBaseAppComponent).renzhengModule(new RenzhengModule(ZizhiRenzhengActivity.this)).build().inject(ZizhiRenzhengActivity.this);

		initTitle("资质认证");

		// 参数
		mParamShenme = new ShenheParam();
		// These three values are set once and sent unchanged with every submission from this
		// screen.
		mParamShenme.setUserId(MainConfig.userId);
		mParamShenme.setAuthType(2);
		mParamShenme.setStatus(1);


		// 图片
		mPopupPhoto = new FilePickerPopup(mContext, "拍摄", "从相册选择");
		mPopupPhoto.setPopupGravity(Gravity.BOTTOM);
		imgYyzz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Re-registers both option handlers on every click, just before the popup is
				// shown.
				mPopupPhoto.init(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//拍照
						takeCamera();
						mPopupPhoto.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mPopupPhoto.dismiss();

						//判断是否已授予存储权限
						if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)){
							uploadPhoto();
						}else {
							// Request code 1 links this request to the three permission callbacks
							// at the end of the class, and each of them dismisses the explanation
							// popup shown next to the system prompt.
							EasyPermissions.requestPermissions(
									new PermissionRequest.Builder(mActivity, 1, Manifest.permission.READ_EXTERNAL_STORAGE)
											.setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
											.setPositiveButtonText("确定")
											.setNegativeButtonText("取消")
											.build());
							mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
							mPopupPerMission.showPopupWindow();
						}
					}
				});
				mPopupPhoto.showPopupWindow();
			}
		});

		// 监听输入
		etName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Each edit re-runs changeView, so the submit button's look follows whether the
				// form is complete.
				changeView();
			}
		});

		// 日期选择
		calendaPopupBottomView = new CalendaPopupBottomView(mContext, "START_DATE", null);
		calendaPopupBottomView.setPopupGravity(Gravity.BOTTOM);
		tvDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideInput();
				//时间选择
				calendaPopupBottomView.init(new CalendaPopupBottomView.CanlendarCheckListener() {
					@Override
					public void checkData(String date) {
						tvDate.setText(date);
						changeView();
					}
				}, "请选择有效期");
				calendaPopupBottomView.showPopupWindow();

			}
		});

		// 长期
		cbDataAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// When checked, the date text becomes the fixed long-term label and the date click
				// handler is removed so the picker can't overwrite it. When unchecked, the text is
				// cleared and the same picker handler as in initData is attached again, so a date
				// must be picked before submitting.
				if (b){
					tvDate.setText("长期有效");
					tvDate.setOnClickListener(null);
					changeView();
				}else {
					tvDate.setText("");
					tvDate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							hideInput();
							//时间选择
							calendaPopupBottomView.init(new CalendaPopupBottomView.CanlendarCheckListener() {
								@Override
								public void checkData(String date) {
									tvDate.setText(date);
									changeView();
								}
							}, "请选择有效期");
							calendaPopupBottomView.showPopupWindow();

						}
					});
				}
			}
		});

		// 认证列表
		mListRenzhen = new ArrayList<>();
		mAdapterZizhi = new ZizhiAdapter(mListRenzhen);
		// Shows the certification cards in a two-column grid.
		recyRenzheng.setLayoutManager(new GridLayoutManager(mContext,2));
		recyRenzheng.setAdapter(mAdapterZizhi);

		//删除弹窗
		mPopupCannel = new MessageDialogCannelPopup(mContext);
		mPopupCannel.setPopupGravity(Gravity.CENTER);

		//获取列表
		mPresenter.getShenheList();
	}

	@Override
	public void uploadFileSuccess(List<FileInfoDTO> mFile, int type) {
		// Only the first returned file is used. Its relative path is prefixed with a fixed host,
		// and the same URL is stored as the license and loaded into the preview, replacing the
		// local compressed preview.
		mParamShenme.setLicense("https://www.server.example/" + mFile.get(0).getFileUrl());
		Glide.with(mContext).load("https://www.server.example/" + mFile.get(0).getFileUrl()).into(imgYyzz);
		changeView();
	}
	@Override
	public void putShenheSuccess(Object data) {
		tShort("提交审核成功");
		// Posts MenuEvent for any subscribers, then switches to the list and reloads it. The
		// changeView call right after shows the list with the old items until getShenheListSuccess
		// fills in the new ones.
		EventBus.getDefault().post(new MenuEvent());
		state = STATE_LIST;
		mPresenter.getShenheList();
		changeView();
	}

	@Override
	public void getShenheListSuccess(List<RenzhengBean> data) {
		if (NullUtil.isNotNull(data)){
			state = STATE_LIST;
			mListRenzhen.clear();
			mListRenzhen.addAll(data);
			mAdapterZizhi.notifyDataSetChanged();
		}else {
			state = STATE_EDIT;
		}
		changeView();
	}

	@Override
	public void deleteZizhiRenzhengSuccess(Object data) {
		//刷新列表
		mPresenter.getShenheList();
	}

	/**
	 * Rebuilds the title, visibility, button text and submit listener from `state` on every call,
	 * so callers can invoke it after any change without tracking what was shown before.
	 */
	void changeView(){
		switch (state){
			case STATE_EDIT:
				initTitle("添加资质认证");
				//设置视图
				llEdit.setVisibility(View.VISIBLE);
				llList.setVisibility(View.GONE);
				tvSubmit.setText("提交认证");
				//按钮
				llSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_unclick_bg));
				tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Checks run in order: name, then date unless long-term is checked, then
						// the uploaded license URL. The first failure shows a toast and stops the
						// submission.
						if (NullUtil.isNull(etName.getText().toString())){
							tShort("请输入资质名称");
							return;
						}else {
							if (NullUtil.isNull(tvDate.getText().toString())&&!cbDataAll.isChecked()){
								tShort("请选择日期");
								return;
							}else {
								if (NullUtil.isNull(mParamShenme.getLicense())){
									tShort("请上传资质证书");
									return;
								}else {
									// 请求数据
									mParamShenme.setCompanyName(etName.getText().toString());
									// Long-term sends an empty failure time. The adapter shows a
									// successful item with an empty failure time as long-term, so
									// both ends agree.
									if (cbDataAll.isChecked()){
										mParamShenme.setFailureTime("");
									}else {
										mParamShenme.setFailureTime(tvDate.getText().toString());
									}
									mPresenter.putShenhe(mParamShenme);
									return;
								}
							}
						}
					}
				});
				// Runs the same three checks without toasts, and uses them only to decide the
				// button style.
				if (NullUtil.isNull(etName.getText().toString())){
					return;
				}else {
					if (NullUtil.isNull(tvDate.getText().toString())&&!cbDataAll.isChecked()){
						return;
					}else {
						if (NullUtil.isNull(mParamShenme.getLicense())){
							return;
						}else {
							llSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
						}
					}
				}

				break;
			case STATE_LIST:
				initTitle("资质认证");
				//设置视图
				llEdit.setVisibility(View.GONE);
				llList.setVisibility(View.VISIBLE);
				tvSubmit.setText("添加资质");
				tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Clears the form, the preview image and the stored license before
						// switching to edit. setChecked(false) fires the checkbox listener only if
						// the box was checked, and that listener clears the date again and
						// reattaches the picker.
						state = STATE_EDIT;
						etName.setText("");
						tvDate.setText("");
						imgYyzz.setImageResource(R.drawable.ic_zzzs_shangchuan);
						mParamShenme.setLicense("");
						cbDataAll.setChecked(false);
						changeView();
					}
				});
				//按钮
				llSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
				break;
		}
	}

	/**
	 * Binds each RenzhengBean to a card showing its status, title and license image, with delete
	 * and full-screen view actions.
	 */
	private class ZizhiAdapter extends BaseQuickAdapter<RenzhengBean, BaseViewHolder> {

		public ZizhiAdapter(List<RenzhengBean> data) {
			super(R.layout.item_zizhi_layout, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, RenzhengBean item) {
			//初始化
			ImageView imgZs = helper.getView(R.id.img_zs);
			TextView tvRenzhengResult = helper.getView(R.id.tv_renzheng_result);
			ImageView imgDel = helper.getView(R.id.img_del);
			TextView tvItemTitle = helper.getView(R.id.tv_title);
			TextView tvWaringContent = helper.getView(R.id.tv_waring_content);
			LinearLayout llRenzheng = helper.getView(R.id.ll_renzheng);

			// Rows are reused, so the warning starts hidden and only status 3 shows it again.
			tvWaringContent.setVisibility(View.GONE);

			//基本认证信息
			switch (item.getStatus()){
				case 1://审核中
					tvRenzhengResult.setText("等待认证中");
					llRenzheng.setBackground(getResources().getDrawable(R.drawable.shape_renzheng_wating_bottom_bg));
					break;

				case 2://认证成功
					// For a successful item, a non-empty failure time is shown after the validity
					// label, and an empty one shows long-term instead.
					if (NullUtil.isNotNull(item.getFailureTime())){
						tvRenzhengResult.setText("有效期：" + item.getFailureTime());
					}else {
						tvRenzhengResult.setText("有效期：长期有效");
					}
					llRenzheng.setBackground(getResources().getDrawable(R.drawable.shape_renzheng_success_bottom_bg));
					break;

				case 3://认证失败
					tvWaringContent.setVisibility(View.VISIBLE);
					// Appending an empty string passes a String to setText whatever getReply
					// returns.
					tvWaringContent.setText(item.getReply() + "");
					tvRenzhengResult.setText("认证失败");
					llRenzheng.setBackground(getResources().getDrawable(R.drawable.shape_renzheng_warning_bottom_bg));
					break;

				case 4://已失效
					tvRenzhengResult.setText("有效期已失效");
					llRenzheng.setBackground(getResources().getDrawable(R.drawable.shape_renzheng_warning_bottom_bg));
					break;
			}

			tvItemTitle.setText(item.getCompanyName());
			Glide.with(mContext).load(item.getLicense()).into(imgZs);

			//删除
			imgDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Asks for confirmation and deletes by authId. The popup closes right after
					// the request, and the list refresh happens in deleteZizhiRenzhengSuccess.
					mPopupCannel.init("删除认证", "你是否确定删除此资质认证", "删除", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							//删除
							mPresenter.deleteZizhiRenzheng(item.getAuthId());
							mPopupCannel.dismiss();
						}
					});
					mPopupCannel.showPopupWindow();
				}
			});

			//查看图片
			imgZs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Passes all license URLs in list order along with the tapped item's index, so
					// the viewer opens on that image; tapping the third card passes position 2.
					Intent toMain = new Intent(mContext, PhotoAlbumShowActivity.class);
					ArrayList<String> mListString = new ArrayList<>();
					for (int i = 0 ; i < mListRenzhen.size() ; i++){
						mListString.add(mListRenzhen.get(i).getLicense());
					}
					toMain.putExtra("PHOTO_LIST_STRING", mListString);
					toMain.putExtra("PHOTO_POSTION", getItemPosition(item));
					startActivity(toMain);
				}
			});
		}
	}

	/**
	 * Opens the gallery for a single image of at most 20 * 1024 * 1024 = 20971520 bytes. Originals
	 * skip compression, and other picks go through the Luban engine below.
	 */
	private void uploadPhoto() {
		// 图片选择
		PictureSelector.create(mActivity)
				.openGallery(SelectMimeType.ofImage())//仅显示图片
				.setImageEngine(GlideEngine.createGlideEngine())//设置图片引擎
				.setMaxSelectNum(1) //最多选择1张图片
				.setSelectMaxFileSize(20 * 1024 * 1024) //不能超过20M
				.isOriginalSkipCompress(true) // 原图跳过压缩
				.setCompressEngine(new CompressFileEngine() {
					@Override
					public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
						// ignoreBy(200) leaves images under 200 KB uncompressed. Output goes to
						// the app cache path from FileConvertUtil.
						Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
							@Override
							public void onStart() {

							}
							@Override
							public void onSuccess(String source, File compressFile) {
								if (call != null) {
									// Returns the compressed path to the picker, then previews and
									// uploads the file. The changeView here runs before the
									// license is set, so the button stays inactive until
									// uploadFileSuccess calls changeView again.
									call.onCallback(source, compressFile.getAbsolutePath());
									List<File> maFiles = new ArrayList<>(); //文件
									maFiles.add(compressFile);
									Glide.with(mContext).load(compressFile).into(imgYyzz);
									mPresenter.uploadFile(maFiles);
									changeView();
								}
							}
							@Override
							public void onError(String source, Throwable e) {
								// Reports a null path back to the picker. Nothing is uploaded and
								// the stored license stays as it was.
								if (call != null) {
									call.onCallback(source, null);
								}
							}
						}).launch();
					}
				})
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {

					}

					@Override
					public void onCancel() {

					}
				});
	}

	/**
	 * Captures one photo with the camera and sends it through the same Luban compress, preview and
	 * upload steps as the gallery path. This upload passes an extra 0 argument to the presenter.
	 */
	private void takeCamera() {
		// 拍照
		PictureSelector.create(this)
				.openCamera(SelectMimeType.ofImage()) //仅显示相机
				.setCompressEngine(new CompressFileEngine() {
					@Override
					public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
						Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
							@Override
							public void onStart() {

							}
							@Override
							public void onSuccess(String source, File compressFile) {
								if (call != null) {
									call.onCallback(source, compressFile.getAbsolutePath());
									List<File> maFiles = new ArrayList<>(); //文件
									maFiles.add(compressFile);
									Glide.with(mContext).load(compressFile).into(imgYyzz);
									mPresenter.uploadFile(maFiles, 0);
									changeView();
								}
							}
							@Override
							public void onError(String source, Throwable e) {
								if (call != null) {
									call.onCallback(source, null);
								}
							}
						}).launch();
					}
				})
				.setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
					@Override
					public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
						mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问相机权限。");
						mPopupPerMission.showPopupWindow();
					}

					@Override
					public void onDismiss(Fragment fragment) {
						mPopupPerMission.dismiss();
					}
				})
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {

					}

					@Override
					public void onCancel() {

					}
				});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Passes the raw result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied below.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
		if (requestCode == 1) {
			mPopupPerMission.dismiss();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Once storage is granted, the gallery opens right away, so the user doesn't have to tap
		// the image again.
		if (requestCode == 1) { // 动态权限申请_存储权限
			uploadPhoto();
			mPopupPerMission.dismiss();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// 存储权限被拒绝_引导去设置
		if (requestCode == 1) {
			// After a denial, this dialog points the user to the app settings page, with the same
			// request code 1 as the original request.
			new AppSettingsDialog.Builder(this)
					.setTitle("权限申请")
					.setRationale("为了选择和上传图片，我们需要访问存储空间。请前往设置页面手动授予权限。")
					.setPositiveButton("去设置")
					.setNegativeButton("取消")
					.setRequestCode(1)
					.build()
					.show();
			mPopupPerMission.dismiss();
		}
	}
}
