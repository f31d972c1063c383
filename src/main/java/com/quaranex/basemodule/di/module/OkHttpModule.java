/*
 * Builds the "default" OkHttpClient with a disk response cache, timeouts and a chain of
 * interceptors. In order, the interceptors log, apply offline cache rules, attach a bearer token
 * and an "auth" header, and clear the login state on 401 replies. The token interceptors read the
 * "TOKEN" key from the same SharedPreferences that updateTokenInterceptor empties, so a 401 stops
 * later requests from carrying the token. The optional backend rewrite runs after all of them.
 * setCookie, getCookie and addTenantIdInterceptor build interceptors that getOkHttpClient does not
 * add.
 */
package com.quaranex.basemodule.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quaranex.basemodule.config.BaseConfig;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.SSLHelper;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NetUtils;
import com.quaranex.basemodule.util.StringUtil;

import dagger.Module;
import dagger.Provides;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;

@Module
public class OkHttpModule {
    /**
     * Applied in minutes, unlike CONN_TIMEOUT which is applied in seconds, so 60 here allows a
     * read to wait one hour.
     */
    private static final int READ_TIMEOUT = 60;
    private static final int CONN_TIMEOUT = 12;
    /** Names the backend every request is sent to; see getOkHttpClient. */
    public static final String BACKEND_PROPERTY = "telrorio.backend";

    /**
     * Order matters: application interceptors run in list order on the request and in reverse on
     * the response. The logger therefore sees each request before the token headers are added, and
     * sees each response after updateTokenInterceptor has handled it.
     */
    @Singleton
    @Provides
    @Named("default")
    OkHttpClient getOkHttpClient(final Context mContext,
                                 @Named("default") final SharedPreferences sharedPreferences,
                                 Retrofit.Builder rb) {
        // The socket factory and trust manager come back together and are installed as a pair
        // further down.
        SSLHelper.SSLParams sslParams = SSLHelper.getSslSocketFactory(null, null, null);
        File httpCacheDirectory = new File(mContext.getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most the cache may hold on disk before OkHttp
        // evicts entries.
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.cache(cache);
        builder.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(3, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES);
        builder.interceptors().add(getHttpLoggingInterceptor());
        builder.interceptors().add(getInterceptor(mContext));
        builder.interceptors().add(addTokenInterceptor(sharedPreferences));
        builder.interceptors().add(addTokenInterceptorAuth(sharedPreferences));
        // Last of the token interceptors, so it sees the response first on the way back. Clearing
        // TOKEN here makes addTokenInterceptor and addTokenInterceptorAuth skip their headers on
        // every later request.
        builder.interceptors().add(updateTokenInterceptor(sharedPreferences, mContext));
        // System property "telrorio.backend" (e.g. "http://127.0.0.1:43123"): when set, every
        // request goes to that scheme, host and port instead of the one in the code. Added last,
        // so the interceptors above still see the code's addresses.
        toBackend(builder);
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        // 添加错误重连
        builder.retryOnConnectionFailure(true);
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        OkHttpClient httpClient = builder.build();
        return httpClient;

    }


    /** Adds the backend rewrite to a client when the setting names a backend (Glide's client too). */
    public static OkHttpClient.Builder toBackend(OkHttpClient.Builder builder) {
        // The property is read only while a client is being built, so it must be set before then;
        // a client that is already built keeps its interceptors.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend != null && backend.trim().length() > 0) {
            // A value that is not a well-formed http or https URL makes HttpUrl.get throw, which
            // fails the whole client build.
            builder.interceptors().add(backendInterceptor(HttpUrl.get(backend.trim())));
        }
        return builder;
    }

    /**
     * Rewrites each request's scheme, host and port to the backend's; path and query stay.
     */
    private static Interceptor backendInterceptor(final HttpUrl backend) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When the backend omits a port, backend.port() gives the scheme default, e.g. 80
                // for http, so the request's own port is always replaced.
                HttpUrl url = request.url().newBuilder()
                        .scheme(backend.scheme())
                        .host(backend.host())
                        .port(backend.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }

    /**
     * Log信息拦截器
     *
     * @return
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At BODY level each header line and the full request and response bodies arrive
                // here one message at a time.
                LogUtil.log("----json----",message);

            }
        });
        loggingInterceptor.setLevel(level);
        // keep the bearer token out of the log
        loggingInterceptor.redactHeader("Authorization");
        return loggingInterceptor;
    }

    /**
     * 检测有无网络
     *
     * @param mContext
     * @return
     */
    public Interceptor getInterceptor(final Context mContext) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //设置缓存
                final int maxAge = 10; // seconds
                final int maxStale = 60 * 60 * 24 * 7; // tolerate 1-week stale
                Request request = chain.request();
                // With no network, FORCE_CACHE makes OkHttp answer from the disk cache alone, or
                // with a 504 response when nothing is cached.
                if (!NetUtils.isConnected(mContext)) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)//只使用缓存
                            .build();
                }
                Response originalResponse = chain.proceed(request);
                // Connectivity is checked again after the call, so the header chosen reflects the
                // state at that moment, not at request time.
                if (NetUtils.isConnected(mContext)) {
                    String cacheControl = request.cacheControl().toString();
                    originalResponse = originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    originalResponse = originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
                return originalResponse;
            }

        };

        return interceptor;
    }

    /**
     * Joins every Set-Cookie value of a response with "; " and stores the result under "cookie",
     * replacing the old value. For example, "a=1; Path=/" and "b=2" become "a=1; Path=/; b=2". A
     * response without Set-Cookie leaves the stored value alone. commit() writes synchronously on
     * the calling thread.
     */
    public Interceptor setCookie(final SharedPreferences sp) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                List<String> cookies = originalResponse.headers("Set-Cookie");
                if (cookies != null && cookies.size() > 0) {
                    String cookie = "";
                    for (int i = 0; i < cookies.size(); i++) {
                        cookie += (i > 0 ? "; " : "") + cookies.get(i);
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("cookie", cookie);
                    editor.commit();
                }
                return originalResponse;
            }
        };
    }

    /**
     * Sends the string stored by setCookie as the Cookie header, replacing any Cookie header
     * already on the request. When StringUtil.isNotNull rejects the stored value, the request goes
     * out unchanged.
     */
    public Interceptor getCookie(final SharedPreferences sp) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String cookie = sp.getString("cookie", null);
                if (StringUtil.isNotNull(cookie)) {
                    return chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build());
                } else {
                    return chain.proceed(chain.request());
                }
            }
        };
    }

    public Interceptor addTokenInterceptor(SharedPreferences sp) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String str = chain.request().url().url().getPath();
                String token = sp.getString("TOKEN", "");
                // The header is skipped only when the path contains all three fragments at once.
                // Any other path gets "Authorization: Bearer <token>" whenever TOKEN is non-empty.
                if (!(str.contains("api/v4/login/mobile/android") && str.contains("appWxLogin") && str.contains("bindPhone"))
                        && token != null && token.length() > 0) {
                    Request request = chain.request().newBuilder().header("Authorization", "Bearer " + token).build();
                    return chain.proceed(request);
                } else {
                    return chain.proceed(chain.request());
                }
            }
        };
    }

    /**
     * Uses the same path and TOKEN test as addTokenInterceptor, reading TOKEN again on each
     * request, but sets the fixed header "auth: front" in place of the bearer token.
     */
    public Interceptor addTokenInterceptorAuth(SharedPreferences sp) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String str = chain.request().url().url().getPath();
                String token = sp.getString("TOKEN", "");
                if (!(str.contains("api/v4/login/mobile/android") && str.contains("appWxLogin") && str.contains("bindPhone"))
                        && token != null && token.length() > 0) {
                    Request request = chain.request().newBuilder().header("auth", "front").build();
                    return chain.proceed(request);
                } else {
                    return chain.proceed(chain.request());
                }
            }
        };
    }

    /**
     * 增加tenantid
     *
     * @param sp
     * @return
     */
    public Interceptor addTenantIdInterceptor(SharedPreferences sp) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String str = chain.request().url().url().getPath();
                String hostPath = chain.request().url().url().getHost();
                //如果是写死部分包含在接口域名中就添加tenantid
                String tenantid = sp.getString("TENANT_ID", "");
                // Adds the header when three things hold: the request host appears as a substring
                // of the fixed address, the path lacks the Android mobile login fragment, and
                // TENANT_ID is non-empty.
                if ("https://www.api.example/".contains(hostPath) && (!(str.contains("api/v4/login/mobile/android")))
                        && (tenantid != null && tenantid.length() > 0)) {
                    Request request = chain.request().newBuilder().header("tenant-id", tenantid).build();
                    return chain.proceed(request);
                } else {
                    return chain.proceed(chain.request());

                }
            }
        };
    }

    /**
     * 更新tokenInterceptor
     *
     * @param sp
     * @param mContext
     * @return
     */
    public Interceptor updateTokenInterceptor(SharedPreferences sp, Context mContext) {
        return new Interceptor() {
            private final Charset UTF8 = Charset.forName("UTF-8");

            // Any Content-Encoding other than "identity", such as gzip, counts as encoded, and
            // such a body is never read below.
            private boolean bodyEncoded(Headers headers) {
                String contentEncoding = headers.get("Content-Encoding");
                return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
            }

            @Override
            public Response intercept(Chain chain) throws IOException {

                String str = chain.request().url().url().getPath();
                String hostPath = chain.request().url().url().getHost();
                //这里做一个处理，处理成不带端口号的host
                String url = "https://www.api.example/";
                String[] hosts = url.split("//");
                String host = "";
                if (hosts.length > 1) {
                    host = hosts[1];
                    String[] host1 = host.split(":");
                    if (host1.length > 0) {
                        host = host1[0];
                    }
                }
                Response response = chain.proceed(chain.request());
                // Only responses from that host, outside the mobile login path, are inspected.
                // Every other response is returned untouched.
                if (host.contains(hostPath) && (!(str.contains("api/v4/login/mobile/android")))) {
                    ResponseBody responseBody = response.body();
                    long contentLength = responseBody.contentLength();
                    String bodyString = "";
                    // Compressed bodies are not read, so bodyString stays empty and only the HTTP
                    // status is checked.
                    if (!bodyEncoded(response.headers())) {
                        BufferedSource source = responseBody.source();
                        // The whole body is held in memory. Only a clone of the buffer is read, so
                        // the caller still receives the full, unread body.
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        Buffer buffer = source.buffer();

                        Charset charset = UTF8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            try {
                                charset = contentType.charset(UTF8);
                            } catch (UnsupportedCharsetException e) {
                                // An unsupported charset returns the response before the 401
                                // check, so even a 401 status leaves the login state alone.
                                return response;
                            }
                        }

                        if (!isPlaintext(buffer)) {
                            // A body that looks binary also skips the 401 check.
                            return response;
                        }

                        // A length of 0 skips reading. An unknown length (-1) is still read from
                        // the buffer.
                        if (contentLength != 0) {
                            bodyString = buffer.clone().readString(charset);
                        }
                    }
                    // The block is entered on an HTTP 401 or on any non-empty body. An empty body
                    // makes Gson return null, so only the status then matters.
                    if (response.code() == 401 || (bodyString != null && bodyString.length() > 0)) {
                        // A body that is not HttpResult JSON leaves httpResult null, so only the
                        // HTTP status is checked.
                        HttpResult httpResult = null;
                        try {
                            httpResult = new Gson().fromJson(bodyString, HttpResult.class);
                        } catch (JsonParseException e) {
                            // not HttpResult JSON
                        }
                        // A 200 response whose HttpResult code is 401 also logs the user out.
                        if (response.code() == 401 || (httpResult != null && httpResult.getCode() == 401)) {
                            // BaseConfig.isLogin is a static field, so every reader in the process
                            // sees the logout at once, while the two preference writes commit one
                            // after the other.
                            BaseConfig.isLogin = false;
                            sp.edit().putString("TOKEN", "").commit();
                            sp.edit().putBoolean("SP_IS_LOGIN", false).commit();
                        }
                    }
                    return response;
                } else {
                    return response;
                }
            }
        };
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points. Since a code point
     * takes at most 4 bytes, the 64-byte cut never splits one. A control character other than
     * whitespace (for example NUL, 0) marks the body binary, while tab and newline pass. An empty
     * buffer counts as plaintext.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
