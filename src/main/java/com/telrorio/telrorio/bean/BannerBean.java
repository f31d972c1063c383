package com.telrorio.telrorio.bean;

/**
 * Item of the banner list endpoint. No caller reads a field of it, so it declares none and Gson
 * ignores every key of the JSON object.
 */
public class BannerBean {

}
