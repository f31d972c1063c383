package com.quaranex.basemodule.base;

import com.google.gson.Gson;
import com.quaranex.basemodule.net.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * model 基类
 */
public class BaseModel implements IModel {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * Serialises a param bean (or list) to a JSON body for the @Body calls. Null fields are left
     * out, as Gson does by default.
     */
    protected RequestBody getBody(Object param) {
        return RequestBody.create(JSON, new Gson().toJson(param));
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
