/*
 * Declares the MeConstant contract. Model lists network calls that each return an RxJava
 * Observable of a HttpResult wrapper, except getCollect, which uses HttpResultRow, and View lists
 * callbacks that take the unwrapped data. The two are not one-to-one: getGuanggaoClick has no
 * matching View callback, and startPinpai carries no data.
 */
package com.telrorio.telrorio.mvp.user;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.MsgCountBean;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.user.GerenMenuBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.quaranex.basemodule.base.IModel;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;

import io.reactivex.Observable;

import java.util.List;

public interface MeConstant {

	interface Model extends IModel {
		Observable<HttpResult<List<BannerBean>>> getBanner(int type);
		/**
		 * The boxed Integer parameters here and in getShenheState can be null, unlike the int
		 * parameters of getBanner, getPinpaiRenzhengInfo and getGongzuotaiCount.
		 */
		Observable<HttpResult<PersonInfoBean>> getPersonCenter(Integer userId);
		Observable<HttpResult<ShoucangNumberBean>> getCollectSum();
		Observable<HttpResult<Integer>> getIntegral();
		Observable<HttpResult<JifenInfoBean>> getIntegralInfo();
		Observable<HttpResultRow<Object>> getCollect();
		Observable<HttpResult<ReadMsgBean>> getIsRead();
		Observable<HttpResult<MsgCountBean>> getMsgSum();
		Observable<HttpResult<RenzhengInfoBean>> getShenheState(Integer type, Integer status);
		Observable<HttpResult<Object>> qiandao();
		Observable<HttpResult<Object>> fenxiang();
		Observable<HttpResult<PinpaiInfoBean>> getPinpaiRenzhengInfo(int userId);
		Observable<HttpResult<List<GerenMenuBean>>> getGerenMenu();
		Observable<HttpResult<Object>> getGuanggaoClick(String guanggaoId);
		Observable<HttpResult<GongzuotaiCountBean>> getGongzuotaiCount(int type);
	}

	interface View extends IView {
		void loadBannerSuccess(List<BannerBean> banner);
		void loadPersonCenter(PersonInfoBean personInfoBean);
		void getCollectSumSuccess(ShoucangNumberBean data);
		void getCollectSuccess(Object data);
		void getIntegralSuccess(Integer data);
		void getIntegralInfoSuccess(JifenInfoBean data);
		void getIsReadSuccess(ReadMsgBean data);
		void getMsgSumSuccess(MsgCountBean data);
		/**
		 * Besides the bean it receives an int type, matching the type argument that
		 * Model.getShenheState takes.
		 */
		void getShenheStateSuccess(RenzhengInfoBean bean, int type);
		void qiandaoSuccess();
		void fenxiangSuccess();
		void startPinpai();
		void loadGerenMenuSuccess(List<GerenMenuBean> gerenMenus);
		void loadGongzuotaiCountSuccess(GongzuotaiCountBean gongzuotaiCountBean);
	}
}
