/*
 * Implements the Model contract by turning each call into a single Retrofit request on ApiService,
 * which is obtained from the inherited repository manager with the same base address every time.
 * Parameter objects are handled in one of two ways: they are passed through getBody, inherited
 * from BaseModel, as the request body, or they are split into individual fields such as type and
 * id. File lists are first packed into multipart parts. The class keeps no state of its own and
 * subscribes to nothing; each method only builds and returns the Observable, so threading and
 * error handling belong to whoever subscribes.
 */
package com.telrorio.telrorio.mvp.jishi;

import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FabuModel extends BaseModel implements FabuConstant.Model {

    /**
     * The manager is handed to BaseModel, which exposes it as mRepositoryManager; every method
     * below uses it to reach ApiService.
     */
    public FabuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<JishiDetailBean>> getDemandInfo(Integer demandId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getDemandInfo(demandId);
    }

    @Override
    public Observable<HttpResult<List<FuwuBean>>> getServiceMoldList() {
        // Sends the fixed argument 2 rather than a caller-supplied value; getServiceMoldListV4
        // sends the same value to its own endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getServiceMoldList(2);
    }

    @Override
    public Observable<HttpResult<List<TypeV4Bean>>> getServiceMoldListV4() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getServiceMoldListV4(2);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestFile;
        for (int i = 0; i < files.size(); i++) {
            // 创建RequestBody，用于封装构建RequestBody
            requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
            // MultipartBody.Part 的partName是用file
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
            parts.add(part);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").uploadFiles(parts);
    }

    @Override
    public Observable<HttpResult<Integer>> publishDemand(FabuParam param) {
        // getBody converts the whole FabuParam into the request body; editDemand and addFanganfuwu
        // send the param the same way to their own endpoints.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").publishDemand(getBody(param));
    }

    @Override
    public Observable<HttpResult<Integer>> editDemand(FabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").editDemand(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> addFanganfuwu(FabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").addFanganfuwu(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> shoucangXuqiu(ShoucangParam param) {
        // Only type and id are read from ShoucangParam and sent as separate arguments;
        // shoucangXuqiuCannel sends the same pair to shoucangCannel.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").shoucang(param.getType(), param.getId());
    }

    @Override
    public Observable<HttpResult<Object>> shoucangXuqiuCannel(ShoucangParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").shoucangCannel(param.getType(), param.getId());
    }

    @Override
    public Observable<HttpResultRow<List<GongyingshangBean>>> getBaomingList(GongyingshangParam param) {
        // The param is used twice: getBody converts it whole into the body, and currentPage,
        // pageSize and isReasonable are also read from it as separate arguments. Those fields must
        // therefore be set before the call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getGongyiangshangList(getBody(param), param.getCurrentPage(), param.getPageSize(), param.isReasonable());
    }

    @Override
    public Observable<HttpResult<Object>> saveXuqiu(FabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").saveXuqiu(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> saveFanganXuqiu(FabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").addFanganfuwu(getBody(param));
    }

    @Override
    public Observable<HttpResult<JishiDetailBean>> getSaveXuqiu() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getSaveXuqiu();
    }

    @Override
    public Observable<HttpResult<FanganFuwuDetailBean>> getSaveFanganXuqiu() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getFanganfuwu();
    }

    @Override
    public Observable<HttpResult<Object>> deleteSaveXuqiu() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").deleteSaveXuqiu();
    }

    @Override
    public Observable<HttpResult<List<GongyingshangBean>>> getPinpaiRenzhengList(String brandName) {
        // brandName is passed through unchanged, with no trimming or empty check here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.server.example/").getPinpaiRenzhengList(brandName);
    }
}
