/*
 * Runs the Gongzuotai screen's network calls. Each public method takes an Observable from mModel,
 * requests it on the io scheduler, receives the reply on the Android main thread and passes
 * successful results to mView. Every chain subscribes through an ErrorHandleObserver built on
 * mCompositeDisposable, which comes from BasePresenter along with mModel and mView. Each view
 * callback is guarded by NullUtil.isNotNull(mView), so a reply that arrives while mView is null
 * calls nothing. The methods differ only in which model call they make and in how they decide that
 * a reply counts as a success.
 */
package com.telrorio.telrorio.mvp.gongzuotai;

import android.content.Context;
import android.content.Intent;

import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.WorkMsgBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.XuqiuChangeParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.quaranex.basemodule.base.BasePresenter;
import com.quaranex.basemodule.net.ErrorHandleObserver;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.RetryWithDelay;
import com.quaranex.basemodule.util.NullUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * The generic arguments bind BasePresenter's mModel and mView to the Gongzuotai Model and View
 * contracts, which every request below uses.
 */
public class GongzuotaiPresenter extends BasePresenter<GongzuotaiConstant.Model, GongzuotaiConstant.View> {

  /**
   * Dagger builds this through GongzuotaiPresenter_Factory, handing the provided model and view
   * straight to BasePresenter.
   */
  @Inject
  public GongzuotaiPresenter(
      GongzuotaiConstant.Model model,
      GongzuotaiConstant.View view) {
    super(model, view);
  }

  /**
   * Loads one page of XuqiuBean rows for the given XuqiuListParam. A code of 200 passes the rows
   * and the total to the view. Any other code still calls loadDemandPageListSuccess, with null and
   * 0, so the view hears back on every reply that is not an error: a reply with code 500 arrives
   * as (null, 0).
   */
  public void getDemandPageList(XuqiuListParam param) {
    // Operator order matters here. The later subscribeOn(mainThread) makes doOnSubscribe run on
    // the main thread, while the subscribeOn(Schedulers.io()) nearest the source still moves the
    // model's request onto io. observeOn then returns onNext to the main thread, so view calls are
    // made there.
    mModel
        .getDemandPageList(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResultRow<List<XuqiuBean>>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResultRow<List<XuqiuBean>> data) {
            if (data.getCode() == 200) {
              if (NullUtil.isNotNull(mView)) {
                mView.loadDemandPageListSuccess(data.getRows(), data.getTotal());
              }
            } else {
              if (NullUtil.isNotNull(mView)) {
                mView.loadDemandPageListSuccess(null, 0);
              }
            }
          }

          // Failures are left to ErrorHandleObserver. In this chain and in every other one in this
          // class, onError only calls super, so the view gets no callback on an error.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Fetches the WorkMsgBean list. The reply object is null-checked along with its code, and a
   * reply with any code other than 200 is dropped without reaching the view.
   */
  public void getWorkRollMessage() {
    mModel
        .getWorkRollMessage()
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<List<WorkMsgBean>>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<List<WorkMsgBean>> data) {
            if (NullUtil.isNotNull(data) && data.getCode() == 200) {
              if (NullUtil.isNotNull(mView)) {
                mView.loadWorkRollMessageSuccess(data.getData());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Success is judged only by a non-null data payload, and the code field is never read. A reply
   * with code 500 that still carries a list therefore reaches loadBannerSuccess, while a reply
   * with null data is dropped whatever its code.
   */
  public void getBanner(int type) {
    mModel
        .getBanner(type)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<List<BannerBean>>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<List<BannerBean>> data) {
            if (NullUtil.isNotNull(data.getData())) {
              if (NullUtil.isNotNull(mView)) {
                mView.loadBannerSuccess(data.getData());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Follows the same data-only rule as getBanner: a non-null GongzuotaiCountBean goes to the view
   * regardless of the code.
   */
  public void getGongzuotaiCount(int type) {
    mModel
        .getGongzuotaiCount(type)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<GongzuotaiCountBean>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<GongzuotaiCountBean> data) {
            if (NullUtil.isNotNull(data.getData())) {
              if (NullUtil.isNotNull(mView)) {
                mView.loadGongzuotaiCountSuccess(data.getData());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Deletes by id. deleteGongzuotaiSuccess carries no payload and runs only when both conditions
   * hold.
   */
  public void deleteGongzuotai(int id) {
    mModel
        .deleteGongzuotai(id)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            // Because && short-circuits, a null mView skips the call before data.getCode() is
            // read.
            if (NullUtil.isNotNull(mView) && data.getCode() == 200) {
              mView.deleteGongzuotaiSuccess();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Uses the same data-only success rule as getBanner, for the BaomingContentBean requested with
   * BaomingParam.
   */
  public void getBaomingContent(BaomingParam param) {
    mModel
        .getBaomingContent(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<BaomingContentBean>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<BaomingContentBean> data) {
            if (NullUtil.isNotNull(data.getData())) {
              if (NullUtil.isNotNull(mView)) {
                mView.loadBaomingContentSuccess(data.getData());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Sends the XuqiuChangeParam. On code 200 the whole HttpResult is passed to
   * changeXuqiuStatusSuccess, not just its data.
   */
  public void changeXuqiuStatus(XuqiuChangeParam param) {
    mModel
        .changeXuqiuStatus(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (NullUtil.isNotNull(data) && data.getCode() == 200) {
              if (NullUtil.isNotNull(mView)) {
                mView.changeXuqiuStatusSuccess(data);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }


  /**
   * Compares the code with MainConfig.RESULT_CODE_SUCCESS rather than the literal 200 used by the
   * methods above. closeFanganfuwu, jiaofuFanganfuwu and payFanganFuwu use the same constant.
   */
  public void getIsRead() {
    mModel
        .getIsRead()
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<ReadMsgBean>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<ReadMsgBean> data) {
            // data.getData() is not checked here, so getIsReadSuccess can receive null when the
            // code matches.
            if (data.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
              if (NullUtil.isNotNull(mView)) {
                mView.getIsReadSuccess(data.getData());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Closes the item with this id. The view callback has no arguments, so the view learns only that
   * the success code came back.
   */
  public void closeFanganfuwu(Integer id) {
    mModel
        .closeFanganfuwu(id)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (data.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
              if (NullUtil.isNotNull(mView)) {
                mView.closeFanganfuwu();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Follows the same pattern as closeFanganfuwu, but calls mView.jiaofuFanganfuwu when the code
   * matches.
   */
  public void jiaofuFanganfuwu(Integer id) {
    mModel
        .jiaofuFanganfuwu(id)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (data.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
              if (NullUtil.isNotNull(mView)) {
                mView.jiaofuFanganfuwu();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Passes id, type and dalegmaceshi to the model in that order. On the success code, the view's
   * payFanganFuwu is called with no data.
   */
  public void payFanganFuwu(Integer id, Integer type,String dalegmaceshi) {
    mModel
        .payFanganFuwu(id,type,dalegmaceshi)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (data.getCode() == MainConfig.RESULT_CODE_SUCCESS) {
              if (NullUtil.isNotNull(mView)) {
                mView.payFanganFuwu();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Takes a Context as well as the id, because a failed reply may start JifenActivity from it. On
   * 200 the view gets getXuqiuPhone with no data. On any other code, the server message goes to
   * mView.message first.
   */
  public void getXuqiuPhone(Integer id, Context context) {
    mModel
        .getXuqiuPhone(id)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (data.getCode() == 200) {
              if (NullUtil.isNotNull(mView)) {
                mView.getXuqiuPhone();
              }
            } else {
              if (NullUtil.isNotNull(mView)) {
                mView.message(data.getMsg());
                // Not enough points: open the points page
                if (NullUtil.isNotNull(data.getMsg()) && data.getMsg().contains("积分不足")) {
                  // The Context given to getXuqiuPhone is held by the observer until the reply
                  // arrives, and it is used here instead of mView. A null msg fails the outer
                  // check, so contains is never called on null, and any other failure message only
                  // gets shown.
                  context.startActivity(new Intent(context, JifenActivity.class));
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * Sends the model's getGuanggaoClick request for the given string id, with the same scheduling
   * and error observer as the other methods. No branch of onNext calls the view.
   */
  public void getGuanggaoClick(String id) {
    mModel
        .getGuanggaoClick(id)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1, 5))
        .doOnSubscribe(disposable -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (NullUtil.isNotNull(mView)) {
          }
        })
        .subscribe(new ErrorHandleObserver<HttpResult<Object>>(mCompositeDisposable) {
          @Override
          public void onNext(HttpResult<Object> data) {
            if (data.getCode() == 200) {
              if (NullUtil.isNotNull(mView)) {
              }
            } else {
              if (NullUtil.isNotNull(mView)) {

              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }


}
