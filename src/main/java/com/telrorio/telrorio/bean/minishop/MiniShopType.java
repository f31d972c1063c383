package com.telrorio.telrorio.bean.minishop;

/**
 * A shop category; callers turn it into an Option of serviceName and serviceId.
 */
public class MiniShopType {

    private String serviceId;
    private String serviceName;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
