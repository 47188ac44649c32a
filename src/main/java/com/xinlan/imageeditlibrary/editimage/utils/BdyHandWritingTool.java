/*
 * Sends an image to a handwriting-recognition endpoint and hands the recognised text to a
 * ResultListener. initbdyKey fetches a key string, splits it into appKey and secretKey, then calls
 * getToken, whose asynchronous GET stores access_token when the reply arrives.
 * handWritingRecongnise reads a file, encodes it and passes it with that token to HttpUtil.post on
 * the caller's thread, then parses the reply on a new thread. Recognition therefore depends on the
 * token callback having finished first, and the resultListener field is shared with the requst
 * callbacks.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.sy.lib_secretkey.SecretkeyUtils;
import com.xinlan.imageeditlibrary.util.Base64Util;
import com.xinlan.imageeditlibrary.util.HttpUtil;
import com.xinlan.imageeditlibrary.util.ResultListener;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度云手写识别工具类
 */
public class BdyHandWritingTool {

  private Context context,mContext;
  /**
   * Written only by the token reply in requst; null until that callback has parsed it, then sent
   * with each recognition call.
   */
  private String access_token;
  /**
   * Set by handWritingRecongnise; the requst callbacks report to whichever listener was set last,
   * so it is null before the first recognition.
   */
  private ResultListener resultListener;
  // Baidu's OCR service is reached at the app's back end (AppConfigInfo.HTTP_HOST).
  private String TOKEN_URL = "https://" + AppConfigInfo.HTTP_HOST + "/oauth/2.0/token";
  private String TRANSLATE_URL = "https://" + AppConfigInfo.HTTP_HOST + "/rest/2.0/ocr/v1/handwriting";

  private String appKey;
  private String secretKey;
  private String appId;

  public BdyHandWritingTool(Context context){
    this.context = context;
  }

  /**
   * Runs asynchronously: appKey and secretKey stay unset and no token is requested until onSuccess
   * runs, which takes index 0 of the formatted key as appKey and index 1 as secretKey. On failure
   * only a log line is printed, so access_token stays null.
   */
  public void initbdyKey(String defaultSecretKey, String appId, String keyName) {
    this.appId = appId;
    SecretkeyUtils.getSecretkey(defaultSecretKey, keyName, new BaseCallBackListener<String>() {
      @Override
      public void onSuccess(String s) {
        System.out.println("s==============");
        String[] ss = SecretkeyUtils.formatKey(s);
        appKey = ss[0];
        secretKey = ss[1];
        getToken();
      }

      @Override
      public void onFailed(String s) {
        System.out.println("onFailed========" + s);
      }

      @Override
      public void onHandlerStart() {
        System.out.println("onHandlerStart========");
      }
    });
  }

  /**
   * Returns at once; access_token is filled in later by the position-1 callback. Called before
   * initbdyKey succeeds, string concatenation puts the text "null" into both parameters.
   */
  public void getToken() {
    requst(TOKEN_URL + "?grant_type=client_credentials&client_id=" + appKey
      + "&client_secret=" + secretKey, 1, null);
  }

  /**
   * Reports only through the listener: Failed for an oversized file, an empty reply, an exception
   * while reading or posting, or a reply without usable words; Success with every words string
   * joined and an empty second argument.
   */
  public void handWritingRecongnise(File file, final ResultListener resultListener) {
    this.resultListener = resultListener;
    // Files over 3 * 1024 * 1024 = 3,145,728 bytes stop here.
    if (file.length() > 3 * 1024 * 1024) {
      resultListener.Failed("选择的图片不能大于4M");
      return ;
    }
    try {
      String filePath = file.getAbsolutePath();
      System.out.println("filePath========" + filePath);
      byte[] imgData = FileUtil.readFileByBytes(filePath);
      String imgStr = Base64Util.encode(imgData);
      // URL-encoding keeps Base64's '+', '/' and '=' intact inside the "image=" parameter.
      String imgParam = URLEncoder.encode(imgStr, "UTF-8");

      String param = "image=" + imgParam;
      final String res = HttpUtil.post(TRANSLATE_URL, access_token, param);
      if (res == null || res.isEmpty()) {
        resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
        return;
      }
      // The listener is therefore called on this new thread, not on the caller's.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            JSONObject jParent = new JSONObject(res);
            JSONArray jArray = jParent.getJSONArray("words_result");
            // getJSONArray throws when the key is absent, so that case reaches the catch; this
            // branch handles an empty array.
            if (jArray == null || jArray.length() <= 0) {
              resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
            } else {
              String str = "";
              // Strings are joined with no separator, e.g. "ab" and "cd" give "abcd".
              for (int i = 0; i < jArray.length(); i++) {
                str = str + jArray.getJSONObject(i).getString("words");
              }
              resultListener.Success(str, "");
            }
          } catch (JSONException e) {
            // An error answer ({error_code, error_msg}) has no words_result.
            e.printStackTrace();
            resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
          }
        }
      }).start();

    } catch (Exception e) {
      // A read, encode or connection failure ends here.
      e.printStackTrace();
      resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
    }
  }

  private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

  /**
   * 请求
   */
  public void requst(String httpUrl, final int position, File file) {
    // position selects the request: 1 is a GET on httpUrl for the token, 2 uploads file as a
    // multipart "image" part with access_token as a header. file is read only for 2.
    OkHttpClient mOkHttpClient = new OkHttpClient();
    Request request = null;
    final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    //获取Token请求
    if (position == 1) {
      request = new Request.Builder().url(httpUrl).get().build();
    }
    //图片识别
    else if (position == 2) {
      MultipartBody.Builder builder = new MultipartBody.Builder();
      builder.setType(MultipartBody.FORM);
      builder.addFormDataPart("image", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
      MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
      request = new Request.Builder().url(httpUrl).addHeader("access_token", access_token).post(builder.build()).build();
    }

    Call call = mOkHttpClient.newCall(request);
    // enqueue returns at once and OkHttp runs the callbacks on its own background thread, so
    // access_token and resultListener are written and read across threads.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        System.out.println("onResponse========" + e.getMessage());
        // The same recognition-failure message is sent for both positions, including a failed
        // token request (which has no listener before the first recognition).
        if (resultListener != null) resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the whole body, so the reply can be read only once.
        final String res = response.body().string();
        // 获取Token的响应含有access_token，不打印
        if (position != 1) {
          System.out.println("onResponse========" + res);
        }

        if (position == 1) {
          if (res == null || res.isEmpty()) {
            resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
            return;
          }
          try {
            JSONObject jsonObject = new JSONObject(res);
            // A reply without access_token logs the exception, keeps the previous token and calls
            // no listener.
            access_token = jsonObject.getString("access_token");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else if (position == 2) {
          System.out.println("res======" + res);
          if(res != null && !res.isEmpty()){
            try {
              JSONObject jObject = new JSONObject(res);
              //识别结果的标签信息
              int error_code = jObject.getInt("error_code");
              if(error_code == 0){
                //详细标签结果
                String sumSrc = jObject.getJSONObject("data").getString("sumSrc");
                String sumDst = jObject.getJSONObject("data").getString("sumDst");
                resultListener.Success(sumSrc, sumDst);
              }else{
                resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }else{
            resultListener.Failed("识别失败!请检查图片，可手动在题干处输入内容");
          }
        }

      }
    });
  }
}
