/*
 * Assembles a signed API call. The constructor picks the URL from the method and API name, records
 * the request source and seeds version, channel and device parameters; callers then add
 * parameters, sign, build the URL, attach a Volley Request with setRequest and submit it to the
 * shared queue. Signing joins parameter values in SignKeyComparator order and hashes them with
 * Md5. Everything reads one mutable params map, so a parameter added after buildUrl or sign is
 * missing from the URL or the signature.
 */
package com.drarario.daily.api.request;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.drarario.daily.AppContext;
import com.drarario.daily.GlobalStrings;
import com.drarario.daily.api.model.EntityBase;
import com.drarario.daily.api.toyfx.ToyfxUrls;
import com.drarario.daily.config.AppConfig;
import com.drarario.daily.util.AppInfo;
import com.drarario.daily.util.DeviceInfo;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.Md5;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpRequest;

/**
 * 请求包装器
 */
public class RequestWrapper<T extends EntityBase> {

  public static final String TAG = "RequestWrapper";

  // 默认请求方式
  private Request<T> request = null;

  // GET请求方式(对应接口):默认值
  public static final int METHOD_GET = 0;

  // POST请求方式(对应接口)
  public static final int METHOD_POST = 1;

  // 请求方式
  private int method = METHOD_GET;

  // 请求地址
  private String url = null;

  // 接口名称
  private String apiName = null;

  // 请求头
  private HashMap<String, String> headers = new HashMap<String, String>();

  // 扩展请求参数
  private HashMap<String, String> extraParams = new HashMap<String, String>();

  // 请求参数
  private HashMap<String, String> params = new HashMap<String, String>();

  // 签名参数
  private HashMap<String, String> signParams = new HashMap<String, String>();

  // 参与签名的需要decode后进行签名的参数key
  private ArrayList<String> urlDecodeKeys = new ArrayList<String>();

  /**
   * Set by setFromSource from the from argument; either one makes addCommonParams add app and
   * replace v.
   */
  private boolean fromInfo = false;
  private boolean fromCamera = false;


  /**
   * GET-only constructor: the API name replaces the {callremotemethod} placeholder in the method
   * URL, and an empty or null from becomes from_major, which sets neither source flag.
   */
  public RequestWrapper(String apiName, String from) {
    method = METHOD_GET;
    url = ToyfxUrls.getMethodUrl().replace("{callremotemethod}", apiName);
    this.apiName = apiName;

    // 设置请求来源
    from = TextUtils.isEmpty(from) ? "from_major" : from;
    setFromSource(from);

    // 添加公共参数
    addCommonParams();
  }

  /**
   * For POST the URL is the plain API URL and the API name is sent as the f parameter; a method
   * other than the two constants leaves url null.
   */
  public RequestWrapper(int method, String apiName, String from) {
    this.method = method;
    this.apiName = apiName;

    switch (this.method) {
      case METHOD_GET:
        url = ToyfxUrls.getMethodUrl().replace("{callremotemethod}", apiName);
        break;
      case METHOD_POST:
        url = ToyfxUrls.getApiUrl();
        // Added before the common params, so f sits in params and also reaches sign, where it
        // replaces the signParams f with the same apiName.
        params.put("f", this.apiName); // POST方式接口名作为参数提交
        break;
      default:
        break;
    }

    // 设置请求来源
    from = TextUtils.isEmpty(from) ? "from_major" : from;
    setFromSource(from);

    // 添加公共参数
    addCommonParams();
  }

  /**
   * Case-insensitive match; only from_camera or from_info sets a flag, and at most one of them is
   * set per call.
   */
  private void setFromSource(String from) {
    if (!TextUtils.isEmpty(from)) {
      if ("from_camera".equalsIgnoreCase(from)) {
        fromCamera = true;
      } else if ("from_info".equalsIgnoreCase(from)) {
        fromInfo = true;
      }
    }
    Log.d(TAG, "from " + from + ", fromCamera = " + fromCamera + ", fromInfo " + fromInfo);
  }

  /**
   * 添加字符串String参数
   */
  public RequestWrapper<T> addParam(String k, String v) {
    // A repeated key replaces the earlier value, as HashMap.put does.
    if (params != null) {
      params.put(k, v);
    }
    return this;
  }

  /**
   * 添加long型参数
   */
  public RequestWrapper<T> addParam(String k, long v) {
    if (params != null) {
      // Stored as decimal text, e.g. 42L becomes "42".
      params.put(k, v + "");
    }
    return this;
  }

  /**
   * 添加Int型参数
   */
  public RequestWrapper<T> addParam(String k, int v) {
    if (params != null) {
      params.put(k, v + "");
    }
    return this;
  }

  /**
   * submit queues whatever request is set here, so this has to be called first.
   */
  public void setRequest(Request<T> request) {
    this.request = request;
  }

  /**
   * Submit the request
   *
   * @return request
   */
  public Request<T> submit() {
    // Obtain request queue
    RequestQueue queue = RequestQueueManager.obtainQueue(AppContext.getContext());
    // Debug builds only: logs the API name, the queue's identity and its next sequence number.
    if (AppConfig.DEBUG) {
      StringBuilder sb = new StringBuilder();
      sb.append("------------------------------------------------").append("\n");
      sb.append("Queue Request Method: ").append(apiName).append("\n");
      sb.append("Queue mem address: ").append(queue).append("\n");
      sb.append("Queue SequenceNumber: ").append(queue.getSequenceNumber()).append("\n");
      Log.d(TAG, sb.toString());
    }
    // The queue is taken from the application context, created on demand, and the queued request
    // is returned.
    return queue.add(request);
  }


  /**
   * 构建Get请求Url
   */
  public void buildUrl() {
    // Appends each param as &key=value in HashMap iteration order, without URL encoding; e.g.
    // params {v=a1.0} append &v=a1.0 to the base URL. A second call appends the whole set again.
    StringBuilder p = new StringBuilder();
    if (this.params != null && !this.params.isEmpty()) {
      Iterator<String> keys = this.params.keySet().iterator();
      while (keys.hasNext()) {
        String key = keys.next();
        p.append("&").append(key).append("=").append(params.get(key));
      }
    }
    this.url += p.toString();
    Logger.debug(TAG, this.url + "");
  }

  /**
   * 添加公共参数
   */
  private void addCommonParams() {
    // For camera or info sources the v set here is replaced below by the bare version name; e.g.
    // version 2.3 gives v=2.3 instead of v=a2.3.
    addParam("v", "a" + AppInfo.getVersionName()); // 客户端版本号
    addParam("c", AppInfo.getChannel()); // 渠道信息
    addParam("d", DeviceInfo.getDeviceId()); // 设备信息
    if (fromCamera || fromInfo) {
      String app = GlobalStrings.APP_NAME;
      addParam("v", AppInfo.getVersionName());// 客户端版本号
      addParam("app", app);
    }
  }

  /**
   * 得到参数列表
   *
   * @return params
   */
  public Map<String, String> getParams() {
    // Returns the live map, so a caller's change affects later URL building and signing.
    return params;
  }

  /**
   * 添加参与签名的需要decode的参数
   */
  public void addUrlDecodeKey(String key) {
    // Values under these keys are URL-decoded as UTF-8 only for the signature; the URL keeps them
    // as given.
    this.urlDecodeKeys.add(key);
  }

  /**
   * 签名：按key排序后依次拼接参数值并计算摘要
   */
  public String sign() {
    // 先放入appkey，f，再放入其余参数
    signParams.put("appkey", ToyfxUrls.getSignKey());
    // appkey and f go in first so that same-named entries in params replace them; signParams keeps
    // its entries between calls to sign.
    signParams.put("f", apiName);
    signParams.putAll(params);

    // The TreeMap uses SignKeyComparator built with this wrapper to set the concatenation order;
    // keys it compares as equal collapse into one entry.
    TreeMap<String, String> sortMap = new TreeMap<String, String>(new SignKeyComparator(this));
    // 按key排序
    sortMap.putAll(signParams);

    Logger.debug(TAG, "sign *****************************");

    StringBuilder params = new StringBuilder();
    // 遍历
    for (Map.Entry<String, String> entry : sortMap.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      try {
        // 判断参数是否需要decode
        if (!urlDecodeKeys.isEmpty() && urlDecodeKeys.contains(key)) {
          value = URLDecoder.decode(value, "UTF-8");
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // The appkey value is masked in the log, while the other values print in full.
      Logger.debug(TAG, "sign sort params: " + key + " - " + ("appkey".equals(key) ? "***" : value));
      // Only values are joined, with no keys or separators; e.g. sorted values abc, a2.0 and 7
      // give abca2.07.
      params.append(value);
    }

    String signBefore = params.toString();
    // The Md5 result is lowercased with the device's default locale before being returned.
    String signAfter = Md5.encode(signBefore).toLowerCase(
        Locale.getDefault());
    Logger.debug(TAG, "sign after: " + signAfter);
    Logger.debug(TAG, "sign *****************************");
    return signAfter;
  }

  /**
   * Same as getCheckedUrl: logs an error when no t parameter is present, then returns the URL
   * unchanged.
   */
  public String getUrl() {
    warnIfUnsigned();
    return url;
  }

  /**
   * Returns the URL with no check on whether it was signed.
   */
  public String getRawUrl() {
    return url;
  }

  /**
   * 获取检查过签名状态的url
   */
  public String getCheckedUrl() {
    warnIfUnsigned();
    return url;
  }

  private void warnIfUnsigned() {
    // A request counts as signed only when params holds the key t; the check only logs and never
    // blocks the call.
    if (!params.containsKey("t")) {
      Logger.error(TAG, "interface unsign: " + apiName);
    }
  }

  private HttpRequest toHttpRequest(String method, String requestId) {
    return null;
  }

}
