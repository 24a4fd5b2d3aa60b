/*
 * Passes requests through unchanged while collecting OkHttp logging lines into one buffer. JSON
 * bodies are pretty-printed, and the whole exchange is emitted as a single log entry.
 */
package com.ixrera.xiaoyu.okhttp;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class CustomInterceptor implements Interceptor, HttpLoggingInterceptor.Logger {

  private StringBuilder mMessage = new StringBuilder();

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }

  @Override
  public void log(@NonNull String message) {
    // 请求或者响应开始
    if (message.startsWith("--> POST")) {
      // Only a line starting with "--> POST" empties the buffer, so each POST exchange starts a
      // fresh entry.
      mMessage.setLength(0);
    }
    // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
    if ((message.startsWith("{") && message.endsWith("}")) ||
        (message.startsWith("[") && message.endsWith("]"))) {
      message = JsonUtil.formatJson(message);
    }
    mMessage.append(message.concat("\n"));
    // 响应结束，打印整条日志
    if (message.startsWith("<-- END HTTP")) {
      // The buffered entry is written only when a line begins with "<-- END HTTP".
      MyLogUtil.e(mMessage.toString());
    }
  }
}
