/*
 * Implements the add/edit model by turning each call into a request on the ApiService obtained
 * from the repository manager for one fixed base address. Uploads become a list of multipart
 * parts. Publish and edit pass the parameter through the inherited getBody. The detail lookup
 * passes the id straight through.
 */
package com.telrorio.telrorio.mvp.minishop;

import com.telrorio.telrorio.bean.minishop.MiniShopFabuParam;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MiniShopAddModel extends BaseModel implements MiniShopAddConstant.Model{
    public MiniShopAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<List<FileInfoDTO>>> uploadFile(List<File> list) {
        RequestBody requestBody;
        MultipartBody.Part part;
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Builds one part per file in list order, all under the same form field name "file", with
        // each file's own name as the filename. An empty list gives an empty part list, and
        // uploadFiles is still called.
        for (int i = 0; i < list.size(); i++) {
            // Each file is sent as raw bytes with the generic octet-stream type, whatever its real
            // content.
            requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), list.get(i));
            part = MultipartBody.Part.createFormData("file", list.get(i).getName(), requestBody);
            partList.add(part);
        }
        // The service is obtained on every call rather than kept in a field. Every method in this
        // class does the same.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://api.shop.example/")
                .uploadFiles(partList);
    }

    @Override
    public Observable<HttpResult<Object>> fabu(MiniShopFabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/").goodsAdd(getBody(param));
    }

    @Override
    public Observable<HttpResult<Object>> edit(MiniShopFabuParam param) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/").goodsEdit(getBody(param));
    }

    @Override
    public Observable<HttpResult<MiniShopGoodsDetailBean>> getGoodsDetail(Integer id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class,"https://api.shop.example/").getGoodsDetail(id);
    }
}
