/*
 * Static helpers send GET, POST, PUT and DELETE requests through Apache HttpClient and return the
 * response entity only for status 200, otherwise null. Each helper builds a fresh client for its
 * own request: most go through initHttpClient and the pooled settings of createHttpParams, while
 * doHttpsPost uses initHttpsClient with its own scheme registry. Failures are caught and printed,
 * so callers get null rather than an exception and must check for it. doHttpsPostUseConn is the
 * one instance method and takes a separate path through HttpsURLConnection, returning a raw
 * response stream instead of an entity.
 */
package com.welrerio.haier.refrigerator.sdk.http;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpTool {

    /**
     * Reassigned on every initHttpClient call, so it refers to the most recently built client; the
     * request helpers work through their local reference and do not read this field.
     */
    public static HttpClient mHttpClient;

    public static HttpClient initHttpClient() {
        // Each call creates a new DefaultHttpClient with its own connection manager, so
        // connections are not reused between separate helper calls.
        mHttpClient = new DefaultHttpClient(createHttpParams());
        return mHttpClient;
    }

    /**
     * Registers http on port 80 and https on port 443 with a thread-safe connection manager. It
     * uses only the protocol params and timeouts below, so the pool limits of createHttpParams do
     * not apply. The result is not stored in mHttpClient.
     */
    public static HttpClient initHttpsClient() {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
        // Both values are in milliseconds: up to 60 s to open the connection and up to 30 s of
        // silence while waiting for data.
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 30000);

        // The thread-safe manager lets one client serve several threads at once, though
        // doHttpsPost builds a new client for each request.
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        DefaultHttpClient httpClient = new DefaultHttpClient(cm, params);
        return httpClient;
    }

    /**
     * 设置连接池
     */
    public static HttpParams createHttpParams() {
        BasicHttpParams params = new BasicHttpParams();
        // Stale checking tests a pooled connection before reuse, so a socket the server has
        // already closed is not handed to a request, at a small cost per request.
        HttpConnectionParams.setStaleCheckingEnabled(params, true);
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        // Each route (scheme, host and port) may hold up to 20 connections; the constructor
        // argument and setDefaultMaxPerRoute set the same default.
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(20);
        connPerRoute.setDefaultMaxPerRoute(20);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);

        // This timeout is how long, in milliseconds, a request waits for a free pooled connection
        // (30 s); the total cap of 1000 spans all routes together.
        ConnManagerParams.setTimeout(params, 30000);
        ConnManagerParams.setMaxTotalConnections(params, 1000);

        // Every client built from these params sends this User-Agent unless a request sets its own
        // header, as doGet, doPost and doDelete do when given a non-null userAgent.
        HttpProtocolParams.setUserAgent(params, "Haier USDK");
        return params;
    }

    public static HttpEntity doGet(String url, Context context) {
        return doGet(url, context, null);
    }

    /**
     * Builds a new client, sends the GET, and returns the body entity only on status 200.
     */
    public static HttpEntity doGet(String url, Context context, String userAgent) {
        HttpClient httpclient = initHttpClient();
        HttpEntity httpEntity = null;

        HttpGet httpRequest = new HttpGet(url);
        // A null userAgent keeps the default User-Agent from createHttpParams.
        if (userAgent != null) {
            httpRequest.setHeader("User-Agent", userAgent);
        }

        try {
            // execute blocks the calling thread until the response headers arrive or a timeout
            // fires, so callers run these helpers off the main thread.
            HttpResponse httpResponse = httpclient.execute(httpRequest);
            // Only 200 counts as success; 201, 204 or any other code yields null just like an
            // error.
            if (HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
                httpEntity = httpResponse.getEntity();
            } else {
                // abort releases the connection without reading the body of the non-200 response.
                httpRequest.abort();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On success the caller must read or consume the entity, because it streams from the
        // still-open connection.
        return httpEntity;
    }

    /**
     * Posts the text as a UTF-8 body labelled text/xml and returns the entity only on status 200.
     */
    public static HttpEntity doXmlPost(String url, String xml) {
        HttpPost httpRequest = new HttpPost(url);
        HttpEntity httpEntity = null;
        StringEntity entity;
        try {
            entity = new StringEntity(xml, "UTF-8");
            entity.setContentType("text/xml");
            httpRequest.setEntity(entity);
            // 获取HttpClient对象
            HttpClient httpClient = initHttpClient();
            // 获取HttpResponse实例
            HttpResponse httpResp = httpClient.execute(httpRequest);
            // 判断是够请求成功
            if (HttpStatus.SC_OK == httpResp.getStatusLine().getStatusCode()) {
                // 获取返回的值
                httpEntity = httpResp.getEntity();
            } else {
                httpRequest.abort();
            }
        } catch (Exception e) {
            // Unlike the other helpers this catches every Exception, so a null xml, which
            // StringEntity rejects, also ends as a null return rather than propagating.
            e.printStackTrace();
        }
        return httpEntity;
    }

    public static HttpEntity doPost(String url, String jsonStr, Context context) {
        return doPost(url, jsonStr, context, null, null);
    }

    public static HttpEntity doPost(String url, String jsonStr, Context context, String userAgent) {
        return doPost(url, jsonStr, context, userAgent, null);
    }

    public static HttpEntity doPost(String url, String jsonStr, Context context, List<NameValuePair> list) {
        return doPost(url, jsonStr, context, null, list);
    }

    /**
     * The other doPost overloads all land here, passing null for whichever of userAgent and list
     * they lack.
     */
    public static HttpEntity doPost(String url, String jsonStr, Context context, String userAgent, List<NameValuePair> list) {
        HttpPost httpRequest = new HttpPost(url);
        if (userAgent != null) {
            httpRequest.setHeader("User-Agent", userAgent);
        }
        HttpEntity httpEntity = null;
        UrlEncodedFormEntity entity;
        StringEntity _entity;
        try {
            // With a non-empty list the JSON travels as a form field beside the caller's pairs;
            // with a null or empty list it is sent as the raw application/json body.
            if (list != null && list.size() > 0) {
                // This appends to the caller's own list, so passing the same list to a second call
                // sends jsonString twice; for example a list holding a=1 plus jsonStr {} becomes
                // the body a=1&jsonString=%7B%7D.
                list.add(new BasicNameValuePair("jsonString", jsonStr));
                // UrlEncodedFormEntity without a charset argument encodes with ISO-8859-1, while
                // the raw branch below uses UTF-8.
                entity = new UrlEncodedFormEntity(list);
                httpRequest.setEntity(entity);
            } else {
                // The body is encoded as UTF-8, as in doPut and doHttpsPost.
                _entity = new StringEntity(jsonStr, "UTF-8");
                _entity.setContentType("application/json");
                httpRequest.setEntity(_entity);
            }

            // 获取HttpClient对象
            HttpClient httpClient = initHttpClient();
            // 获取HttpResponse实例
            HttpResponse httpResp = httpClient.execute(httpRequest);
            // 判断是够请求成功
            if (HttpStatus.SC_OK == httpResp.getStatusLine().getStatusCode()) {
                // 获取返回的值
                httpEntity = httpResp.getEntity();
            } else {
                // The connection is released without reading the non-200 body, and null is
                // returned.
                httpRequest.abort();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    public static HttpEntity doPut(String url, String xml) {
        return doPut(url, xml, null);
    }

    /**
     * Sends the text as a UTF-8 PUT body and returns the entity only on status 200; the
     * two-argument overload passes a null Context.
     */
    public static HttpEntity doPut(String url, String xml, Context context) {

        HttpPut httpRequest = new HttpPut(url);
        HttpEntity httpEntity = null;

        StringEntity entity;
        try {
            entity = new StringEntity(xml, "UTF-8");
            // The content type is application/json whatever the text holds.
            entity.setContentType("application/json");
            httpRequest.setEntity(entity);
            // 获取HttpClient对象
            HttpClient httpClient = initHttpClient();
            // 获取HttpResponse实例
            HttpResponse httpResp = httpClient.execute(httpRequest);
            // 判断是够请求成功
            if (HttpStatus.SC_OK == httpResp.getStatusLine().getStatusCode()) {
                // 获取返回的值
                httpEntity = httpResp.getEntity();
            } else {
                httpRequest.abort();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    public static HttpEntity doDelete(String url, Context context) {
        return doDelete(url, context, null);
    }

    /**
     * A DELETE carries no body; only the optional User-Agent header is set before sending.
     */
    public static HttpEntity doDelete(String url, Context context, String userAgent) {
        // 根据输入的URL构造一个http请求
        HttpDelete httpRequest = new HttpDelete(url);
        if (userAgent != null) {
            httpRequest.setHeader("User-Agent", userAgent);
        }
        // The client is built before the try, but construction alone does not touch the network,
        // so the request's failures are still caught below.
        HttpClient httpClient = initHttpClient();
        HttpEntity httpEntity = null;
        try {

            // 获取HttpResponse实例
            HttpResponse httpResp = httpClient.execute(httpRequest);
            // 判断是够请求成功
            if (HttpStatus.SC_OK == httpResp.getStatusLine().getStatusCode()) {
                // 获取返回的值
                httpEntity = httpResp.getEntity();
            } else {
                httpRequest.abort();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    /**
     * Uses initHttpsClient, so the pool-wait timeout from createHttpParams is not set.
     */
    public static HttpEntity doHttpsPost(String url, String jsonStr) {
        HttpPost httpRequest = new HttpPost(url);
        HttpEntity httpEntity = null;

        StringEntity entity;
        try {
            // The header set here and the entity's content type carry the same application/json
            // value.
            httpRequest.setHeader("Content-Type", "application/json");
            entity = new StringEntity(jsonStr, "UTF-8");
            entity.setContentType("application/json");
            httpRequest.setEntity(entity);
            // 获取HttpClient对象
            HttpClient httpClient = initHttpsClient();
            // 获取HttpResponse实例
            HttpResponse httpResp = httpClient.execute(httpRequest);
            // The status is read once into a local so it can be both logged and compared.
            int statusCode = httpResp.getStatusLine().getStatusCode();
            Log.d("test", "statusCode---------" + statusCode + "");
            // 判断是够请求成功
            if (HttpStatus.SC_OK == statusCode) {
                // 获取返回的值
                httpEntity = httpResp.getEntity();
            } else {
                httpRequest.abort();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    /**
     * This is an instance method, unlike the rest. It returns the open response stream, or null on
     * a caught failure. The caller must close the stream. On success the connection is not
     * disconnected here.
     */
    public InputStream doHttpsPostUseConn(String url, String parameter) {
        // Stays null unless the body is written and the response stream opened without an
        // exception.
        InputStream inputStream = null;
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // default trust managers: the server certificate is verified
            sslContext.init(null, null, new java.security.SecureRandom());
            // This replaces the default socket factory for every HttpsURLConnection opened
            // afterwards in the whole process, not just this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            URL requestUrl = new URL(url);
            // The cast throws ClassCastException for a plain http url; that is not among the
            // caught exceptions, so it reaches the caller.
            HttpsURLConnection conn = (HttpsURLConnection) requestUrl.openConnection();
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // getBytes uses the platform default charset both here and in the write below, so the
            // declared length matches the bytes actually sent; a null parameter throws
            // NullPointerException here, which is not caught.
            conn.setRequestProperty("Content-Length", String.valueOf(parameter.getBytes().length));

            // 设置是否向connection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true, 默认情况下是false;
            conn.setDoOutput(true);

            // 设置是否从connection读入，默认情况下是true;
            conn.setDoInput(true);

            // All request headers and flags must be set before connect, since changing them on a
            // connected connection throws IllegalStateException.
            conn.connect();
            OutputStream out = null;
            try {
                out = conn.getOutputStream();
                out.write(parameter.getBytes());
                out.flush();
                // The output is closed before getInputStream, which completes the request and
                // waits for the response.
                out.close();
                // getInputStream throws IOException for an error status of 400 or above, which
                // lands in the catch just below.
                inputStream = conn.getInputStream();
            } catch (IOException e) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // The connection is dropped only on failure; the rethrow reaches the outer
                // IOException handler, which prints it and leaves null as the result.
                conn.disconnect();
                throw e;
            }
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }
}
