/*
 * Fulfils the contact-us Model by asking the repository manager for the ApiService bound to the
 * service host. It sends the parameter, converted by the inherited getBody, as the request.
 */
package com.telrorio.telrorio.mvp.user.fuwu;

import com.telrorio.telrorio.config.ApiService;
import com.telrorio.telrorio.param.ContactUsParam;
import com.quaranex.basemodule.base.BaseModel;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.IRepositoryManager;

import io.reactivex.Observable;

public class SeviceModel extends BaseModel implements SeviceConstant.Model {

    public SeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<HttpResult<Object>> addContactUs(ContactUsParam contactUsParam) {
        // obtainRetrofitService is asked again on every call; this class keeps no service in a
        // field.
        return mRepositoryManager.obtainRetrofitService(ApiService.class, "https://www.service-host.example/")
                .addContactUs(getBody(contactUsParam));
    }
}
