/*
 * Sends HTTP requests with HttpURLConnection and returns the response body as one string.
 * httpsRequest builds its own SSL socket factory, optionally writes a UTF-8 body, reads the reply
 * and rethrows any failure as a RuntimeException. sendPostRequest sets form-encoded POST headers
 * and always opens the output stream. It then uses readRespone to read the reply and disconnect to
 * release the connection. Both read paths join response lines without their line breaks.
 */
package com.ralbedex.tools;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtilityString
{

    public static void disconnect(HttpURLConnection con)
    {
        if (con != null)
        {
            con.disconnect();
        }
    }

    public static String httpsRequest(String requestUrl, String requestMethod, String output) throws Exception
    {
        try
        {
            SSLContext sslcontext = SSLContext.getInstance("SSL", "SunJSSE");
            // Null key and trust managers make the SunJSSE context fall back to the platform's
            // default ones.
            sslcontext.init(null, null, new SecureRandom());
            // 从上述sslcontext对象中得到sslsocketfactory对象
            SSLSocketFactory ssf = sslcontext.getSocketFactory();

            URL url = new URL(requestUrl);
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

            conn.setSSLSocketFactory(ssf);
            // DoOutput is enabled even with no body; the output stream is opened only when output
            // is non-null.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod(requestMethod);

            conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

            // The body must be written before getInputStream, because once the response is read
            // the request can no longer be written.
            if (output != null)
            {
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(output.getBytes("UTF-8"));
                outputStream.close();
            }

            InputStream inputStream = conn.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String str = null;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line terminators, so a multi-line reply comes back joined with no
            // separators.
            while ((str = bufferedReader.readLine()) != null)
            {
                buffer.append(str);
            }
            // 释放资源
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            conn.disconnect();
            return buffer.toString();
        }
        catch (ConnectException ce)
        {
            // ConnectException is caught before the general Exception handler. Both handlers
            // rethrow unchecked with the cause's text appended to the message rather than chained
            // as the cause.
            throw new RuntimeException("链接异常" + ce);
        }
        catch (Exception e)
        {
            throw new RuntimeException("https请求异常" + e);
        }
    }

    public static String readRespone(HttpURLConnection conn) throws Exception {
        // A null connection raises a checked Exception before any stream is touched.
        if (conn == null) {
            throw new Exception("Connection is not established.");
        }

        String result;

        InputStream is = conn.getInputStream();
        // The reader decodes UTF-8, like httpsRequest.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder respose = new StringBuilder();

        while ((result = reader.readLine()) != null) {
            respose.append(result);
        }
        reader.close();

        return respose.toString();
    }

    public static String sendPostRequest(String url, String requestBody,String context) throws Exception {

        URL requestUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", "Java client");
        conn.setRequestProperty("content-type", "application/x-www-form-urlencoded;charset=UTF-8");
        conn.setRequestProperty("Accept-Charset", "utf-8");
        conn.setRequestProperty("contentType", "utf-8");
        // The hostCertificate header is sent, with context as its value unchanged, only when
        // context passes StringUtil.isNotEmpty.
        if(StringUtil.isNotEmpty(context))
            conn.setRequestProperty("hostCertificate", context);


        if (requestBody != null) {
            // Content-Length comes from the UTF-8 byte count, not the character count; a body of
            // one three-byte UTF-8 character declares 3.
            byte[] b = requestBody.getBytes("UTF-8");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Length", String.valueOf(b.length));
            OutputStream os = conn.getOutputStream();
            os.write(b);
            conn.getOutputStream().flush();
        } else {
            // With no body, Content-Length 0 is declared and the output stream is still opened, so
            // an empty POST goes out.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Length", String.valueOf(0));
            conn.getOutputStream().flush();
        }

        // disconnect runs only after readRespone returns; any exception from the read propagates
        // to the caller.
        String response = readRespone(conn);
        disconnect(conn);
        return response;
    }

}
