/*
 * Static HTTP helpers that send GET, POST, PUT and DELETE requests, download a file and upload a
 * stream. They use three client stacks: HttpURLConnection for the JSON, form and download calls,
 * the Apache HttpClient 4 API for the methods that return an HttpResponse or DELETE text, and
 * Commons HttpClient 3 for the PUT upload. No client or connection is kept between calls: each
 * method opens its own, and the only shared values are the timeout constants. The string-returning
 * methods read a 200 body line by line, record the exchange through FileHelper, and turn
 * connection failures and timeouts into HttpResultDomain error objects from two private factories.
 * The byte-array variants pass the result of a response-returning method to input2byte.
 */
package com.welrerio.haier.refrigerator.comm.html;

import android.util.Log;

import com.welrerio.haier.refrigerator.comm.util.FileHelper;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.fridge.http.HttpChatResult;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Holds no instance state and has no instance methods, so every method is called statically and
 * can run from several threads without sharing a connection.
 */
public class HttpHelper {
    /**
     * Connect timeout for clients built by getPreparedHttpClient, in milliseconds: 30000 ms is 30
     * seconds.
     */
    private static final int REQUEST_TIMEOUT  = 30000;
    /**
     * Socket read timeout of 60 seconds for getPreparedHttpClient clients; getStringByHttpDelete
     * uses this same value as its connect timeout instead.
     */
    private static final int SO_TIMEOUT       = 60000;
    /**
     * Both connect and read timeout, 30 seconds, for the HttpURLConnection requests here except
     * downLoadFile, which sets none.
     */
    private static final int SEND_TIMEOUT     = 30000;

    /**
     * Each call builds a new DefaultHttpClient with a 60-second read timeout and a 30-second
     * connect timeout; the caller owns the client, and shutting down its connection manager is
     * left to the caller.
     */
    public static HttpClient getPreparedHttpClient() {
        HttpClient client = new DefaultHttpClient();
        client.getParams().setIntParameter("http.socket.timeout", SO_TIMEOUT);
        client.getParams().setIntParameter("http.connection.timeout", REQUEST_TIMEOUT);
        return client;
    }

    /**
     * Posts data as a UTF-8 JSON body and, on HTTP 200, parses the whole reply into an
     * HttpChatResult with Gson. Any other status and every exception, including a null
     * paramsHeader, leave the freshly built empty HttpChatResult as the result, so a failure can't
     * be told from an empty reply by nullness. Gson returns null for an empty body, and that null
     * is returned as is.
     */
    public static HttpChatResult chatsendpost(String uri, String data, Map<String, String> paramsHeader) {
        Log.e("chatsendpost", "************uri:" + uri);
        HttpChatResult domain = new HttpChatResult();
        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // paramsHeader must not be null; its entries go out as extra request headers, and only
            // the key is logged so header values stay out of the log.
            for (String key : paramsHeader.keySet()) {

                conn.addRequestProperty(key, paramsHeader.get(key));
                Log.e("chatsendpost", "chatsendpost:************:" + key
                        + "key:***");
            }
            // Output must be enabled before getOutputStream is called, or HttpURLConnection throws
            // ProtocolException; caching is off so each call reaches the server.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(SEND_TIMEOUT);
            conn.setConnectTimeout(SEND_TIMEOUT);
            // The length is taken from the UTF-8 bytes, not the character count: a body {"t":"é"}
            // has 9 characters but 10 bytes, and the header must match what is written.
            byte[] requestStringBytes = data.getBytes("UTF-8");
            conn.setRequestProperty("Content-length", "" + requestStringBytes.length);
            Log.e("Content-length", "Content-length:" + requestStringBytes.length);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Charset", "UTF-8");
            // The body is written and closed before getResponseCode, which sends the request and
            // blocks for the status line up to the 30-second read timeout.
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(requestStringBytes);
            outputStream.flush();
            outputStream.close();
            int responseCode = conn.getResponseCode();
            Log.e("HTTP_OK", "responseCode@@@@@@@@@@@@@@@@@@@@@@@@@@@@"
                    + responseCode + "HttpURLConnection.HTTP_OK:" + HttpURLConnection.HTTP_OK);
            // Only a 200 reply is read; other success codes such as 201 are treated like failures
            // and keep the empty result.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                try {
                    // Each line gets a trailing newline, so a one-line reply {"a":1} becomes
                    // {"a":1} plus a newline; Gson ignores that whitespace.
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine).append("\n");
                    }
                } finally {
                    responseReader.close();
                }
                Gson gson = new Gson();
                domain = gson.fromJson(sb.toString(), HttpChatResult.class);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
        } catch (ConnectException e) {
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Sends a GET with paramsbody encoded into the query string and paramsHeader added as headers,
     * and returns the raw HttpResponse whatever its status. Connect timeouts, read timeouts and
     * refused connections are rethrown to the caller; any other failure is printed and yields
     * null. The response entity is left unread for the caller to consume.
     */
    public static HttpResponse getResponseByHttpGet(String server_url,
                                                    Map<String, String> paramsbody, Map<String, String> paramsHeader)
            throws ConnectTimeoutException, SocketTimeoutException,
            HttpHostConnectException {
        // A null or empty URL is rejected at once with IllegalArgumentException, before either map
        // is read.
        if (server_url == null || server_url.length() == 0) {
            throw new IllegalArgumentException("server url shouldn`t be null!");
        }
        StringBuilder sbURI = new StringBuilder(server_url);
        StringBuilder sbParams = new StringBuilder();
        String params = null;
        if (paramsbody != null && paramsbody.size() > 0) {
            sbURI.append("?");
            for (String paramname : paramsbody.keySet()) {
                sbParams.append(paramname);
                sbParams.append("=");
                try {
                    String vv = paramsbody.get(paramname);
                    if (vv == null)
                        vv = "";
                    sbParams.append(URLEncoder.encode(vv, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sbParams.append(paramsbody.get(paramname));
                }
                // Every pair ends with "&", and params is recomputed on each pass without that
                // last character, so after the loop it holds all pairs minus the final separator.
                sbParams.append("&");
                params = sbParams.substring(0, sbParams.length() - 1);
            }
            // server_url is rebuilt only when there are parameters; an empty or null map leaves
            // the URL untouched, with no stray question mark.
            server_url = sbURI + params;
        }
        Log.i("HttpHelper", server_url);
        // Unlike the JSON POST helpers, this method accepts a null paramsHeader and then adds no
        // headers.
        HttpGet httpget = new HttpGet(server_url);
        if (paramsHeader != null) {
            for (String key : paramsHeader.keySet()) {
                httpget.addHeader(key, paramsHeader.get(key));
            }
        }
        HttpClient client;
        HttpResponse httpResponse = null;
        try {
            client = getPreparedHttpClient();
            HttpParams httpPara = client.getParams();
            // Expect: 100-continue is turned off so the request doesn't pause waiting for an
            // interim server reply.
            HttpProtocolParams.setUseExpectContinue(httpPara, false);
            // The handler is installed through a cast to AbstractHttpClient, which holds because
            // getPreparedHttpClient builds a DefaultHttpClient.
            HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {
                @Override
                public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
                    // executionCount counts the attempts already made, so returning false at 5
                    // allows at most five executions in total.
                    if (executionCount >= 5) {
                        return false;
                    }
                    // Only a dropped response (NoHttpResponseException) or a
                    // ClientProtocolException is retried; timeouts, refused connections and other
                    // I/O errors fail on the first attempt.
                    if (exception instanceof NoHttpResponseException) {
                        return true;
                    }
                    if (exception instanceof ClientProtocolException) {
                        return true;
                    }
                    return false;
                }
            };
            ((AbstractHttpClient) client).setHttpRequestRetryHandler(retryHandler);
            httpResponse = client.execute(httpget);
            httpResponse.getStatusLine().getStatusCode();
        } catch (ConnectTimeoutException e) {
            throw e;
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (HttpHostConnectException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResponse;
    }

    /**
     * Posts paramsbody as a UTF-8 application/x-www-form-urlencoded form with paramsHeader as
     * headers. A 200 reply is returned with its client still open so the entity can be read; any
     * other status shuts the client down and returns null. Only ConnectTimeoutException reaches
     * the caller; every other failure, including a read timeout, is printed and gives null.
     */
    public static HttpResponse getResponseByHttpPost(String server_url,
                                                     Map<String, String> paramsbody, Map<String, String> paramsHeader) throws ConnectTimeoutException {
        if (server_url == null || server_url.length() == 0) {
            throw new IllegalArgumentException("server url shouldn`t be null!");
        }
        HttpClient client;
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        HttpPost post;
        // A null paramsbody sends an empty form body rather than failing.
        if (paramsbody != null) {
            for (String key : paramsbody.keySet()) {
                pairs.add(new BasicNameValuePair(key, paramsbody.get(key)));
            }
        }
        post = new HttpPost(server_url);
        if (paramsHeader != null) {
            for (String key : paramsHeader.keySet()) {
                post.addHeader(key, paramsHeader.get(key));
            }
        }
        try {
            // UrlEncodedFormEntity encodes each pair as UTF-8, so a pair name="a b" is sent as
            // name=a+b in the body.
            HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
            post.setEntity(entity);
            client = getPreparedHttpClient();
            HttpResponse httpResponse = client.execute(post);
            // On success the connection manager is not shut down, because that would close the
            // connection the caller still needs in order to stream the body.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                return httpResponse;
            }
            client.getConnectionManager().shutdown();
        } catch (ConnectTimeoutException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a DELETE and returns the 200 body as a string, also logged through FileHelper; any
     * other status gives null. Connection failures return the toString of a connect-error
     * HttpResultDomain and timeouts that of a timeout one, so callers may get three kinds of
     * string. A ClientProtocolException is printed and ends as null, while other I/O errors from
     * execute propagate as declared.
     */
    public static String getStringByHttpDelete(String server_url,
                                               Map<String, String> paramsHeader) throws ParseException,
            IOException {
        if (server_url == null || server_url.length() == 0) {
            throw new IllegalArgumentException("server url shouldn`t be null!");
        }
        String result;
        // A plain DefaultHttpClient is used here instead of getPreparedHttpClient: only a connect
        // timeout is set, using the 60-second SO_TIMEOUT value, and no read timeout is set in this
        // method.
        HttpClient client = new DefaultHttpClient();
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, SO_TIMEOUT);
        HttpDelete delete = new HttpDelete(server_url);
        HttpResponse httpResponse = null;
        if (paramsHeader != null) {
            for (String key : paramsHeader.keySet()) {
                delete.addHeader(key, paramsHeader.get(key));
            }
        }
        try {
            httpResponse = client.execute(delete);
        } catch (ClientProtocolException e1) {
            // httpResponse stays null on this path, so the status check below produces a null
            // result.
            e1.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (HttpHostConnectException e) {
            // This catch must precede the ConnectException catch, because HttpHostConnectException
            // extends ConnectException and the compiler would reject it as unreachable after that
            // catch.
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        }
        // The null check covers the ClientProtocolException path; for any status but 200 the
        // entity is left unread and the result is null.
        if (httpResponse != null
                && httpResponse.getStatusLine().getStatusCode() == 200) {
            // EntityUtils.toString reads the whole entity; when the reply's Content-Type names no
            // charset it decodes as ISO-8859-1.
            result = EntityUtils.toString(httpResponse.getEntity());
            FileHelper.writeFileData("----HTTP DELETE START----");
            FileHelper.writeFileData("Uri:" + server_url);
            FileHelper.writeFileData("Resp String:" + result);
            FileHelper.writeFileData("----HTTP DELETE END----");
        } else {
            result = null;
        }
        // Shutdown comes after the entity has been turned into a string, because it releases the
        // connection the body is read from.
        client.getConnectionManager().shutdown();
        return result;
    }

    /**
     * Returns the full GET response body as bytes, or null when getResponseByHttpGet returned null
     * or reading failed; that call's three timeout and connection exceptions still propagate. The
     * status code is not checked here, so the body of an error reply is returned as bytes too.
     */
    public static byte[] getByteArrayByHttpGet(String server_url,
                                               Map<String, String> paramsbody, Map<String, String> paramsHeader)
            throws ConnectTimeoutException, SocketTimeoutException,
            HttpHostConnectException {
        byte[] result;
        HttpResponse response = getResponseByHttpGet(server_url, paramsbody,
                paramsHeader);
        try {
            // A null response throws NullPointerException here, which the catch turns into a null
            // result.
            InputStream inputStream = response.getEntity().getContent();
            result = input2byte(inputStream);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Works like the GET variant, but getResponseByHttpPost already returns null for any non-200
     * status, so a non-null array here always comes from a 200 reply.
     */
    public static byte[] getByteArrayByHttpPost(String server_url,
                                                Map<String, String> paramsbody, Map<String, String> paramsHeader)
            throws ConnectTimeoutException {
        byte[] result;
        HttpResponse response = getResponseByHttpPost(server_url, paramsbody,
                paramsHeader);
        try {
            InputStream inputStream = response.getEntity().getContent();
            result = input2byte(inputStream);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * ByteArrayInputStream wraps buf without copying it, so later changes to the array show
     * through the stream.
     */
    public final static InputStream byte2Input(byte[] buf) {
        return new ByteArrayInputStream(buf);
    }

    /**
     * Reads inStream to its end in chunks of up to 4096 bytes and returns the collected bytes; the
     * stream is left open for the caller to close. For a 10000-byte stream whose reads each fill
     * the buffer, the chunks are 4096, 4096 and 1808 bytes. The loop stops when read returns -1 at
     * end of stream, so an empty stream yields a zero-length array.
     */
    public final static byte[] input2byte(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 4096)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        return in2b;
    }

    /**
     * Posts content as a form-urlencoded body.
     *
     * @param server_url url to connect to
     * @param content    text to send
     * @return true if the server answered with HTTP 200
     */
    public static Boolean sendPostMessge(String server_url, String content) {
        // content is turned into bytes with the platform default charset, and this runs before the
        // URL check, so a null content fails with NullPointerException first.
        Boolean sendBoolean = false;
        byte[] messages = content.getBytes();
        if (server_url == null || server_url.length() == 0) {
            throw new IllegalArgumentException("server url shouldn`t be null!");
        }
        HttpURLConnection urlConnection = null;
        DataOutputStream out;
        try {
            URL url = new URL(server_url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setReadTimeout(SEND_TIMEOUT);
            urlConnection.setConnectTimeout(SEND_TIMEOUT);
            urlConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // Content-Length is the byte count of messages, which is exactly what write sends.
            urlConnection.setRequestProperty("Content-Length",
                    String.valueOf(messages.length));
            urlConnection.setRequestMethod("POST");
            urlConnection.connect();
            out = new DataOutputStream(urlConnection.getOutputStream());
            out.write(messages, 0, messages.length);
            // getResponseCode completes the request with the bytes already written and reads the
            // status; only 200 counts as success, so 201 or 204 return false.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                sendBoolean = true;
            }
            out.flush();
            out.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // disconnect in finally releases the connection whether the send succeeded, failed or
            // threw.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return sendBoolean;
    }

    // Downloads the resource at url into the file at FilePath
    public static File downLoadFile(String url, String FilePath) {
        // null when the download fails (the file may then be missing or partial).
        File file = new File(FilePath);
        InputStream input;
        HttpURLConnection connection;
        // The body is copied in chunks of up to 1024 bytes until read returns -1.
        byte[] buffer = new byte[1024];
        int offset = 0;
        DocumentBuilderFactory factory;
        try {
            factory = DocumentBuilderFactory.newInstance();
            factory.newDocumentBuilder();
            URL fileUrl = new URL(url);
            connection = (HttpURLConnection) fileUrl.openConnection();
            // For a 4xx or 5xx reply getInputStream throws an IOException (FileNotFoundException
            // for 404), so an error response leads to the null return and is not written to the
            // file. No timeouts are set on this connection.
            input = connection.getInputStream();
            // createNewFile does nothing when the file already exists; FileOutputStream then
            // truncates it, so an existing file is overwritten, not appended to.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                while ((offset = input.read(buffer, 0, 1024)) != -1) {
                    fileOutputStream.write(buffer, 0, offset);
                }
            } finally {
                // Both streams are closed in finally, so the file handle is released even when a
                // read or write fails partway.
                fileOutputStream.close();
                input.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Posts data as a UTF-8 JSON body and, on 200, parses the reply into an HttpResultDomain and
     * copies the accessToken response header into it. Connection failures return a domain with
     * result "-3" and timeouts one with "-2"; other errors return domain as it stands at that
     * point, either the empty default or the parsed one.
     */
    public static HttpResultDomain loginHttpPost(String uri, String data, Map<String, String> paramsHeader) {
        HttpResultDomain domain = new HttpResultDomain();
        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // paramsHeader must not be null: a null map throws inside the try, is caught by the
            // final catch and returns the empty domain. Header names are logged with their values
            // masked.
            for (String key : paramsHeader.keySet()) {
                conn.addRequestProperty(key, paramsHeader.get(key));
                FileHelper.writeFileData("Head-----" + key + ":***");
            }
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // POST is set before getOutputStream, because that call connects and after connecting
            // the method can no longer be changed.
            conn.setRequestMethod("POST");
            conn.setReadTimeout(SEND_TIMEOUT);
            conn.setConnectTimeout(SEND_TIMEOUT);
            byte[] requestStringBytes = data.getBytes("UTF-8");
            conn.setRequestProperty("Content-length", "" + requestStringBytes.length);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Charset", "UTF-8");
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(requestStringBytes);
            outputStream.flush();
            outputStream.close();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine).append("\n");
                    }
                } finally {
                    responseReader.close();
                }

                Gson gson = new Gson();
                domain = gson.fromJson(sb.toString(), HttpResultDomain.class);
                // Gson returns null for an empty body, so a fresh domain is substituted, and the
                // accessToken header can still be stored on it.
                if (domain == null) {
                    domain = new HttpResultDomain();
                }
                // The token is read from the response header, not the JSON body; getHeaderField
                // gives null when the header is absent.
                domain.accessToken = conn.getHeaderField("accessToken");

            }
            // These log lines run for any status, so a non-200 reply is logged with an empty
            // response string; the body and the token value are masked.
            FileHelper.writeFileData("----HTTP POST START----");
            FileHelper.writeFileData("Uri:" + uri);
            FileHelper.writeFileData("Post Body:***");
            FileHelper.writeFileData("accessToken:" + (domain.accessToken != null ? "***" : null));
            FileHelper.writeFileData("Resp String:" + sb.toString());
            FileHelper.writeFileData("----HTTP POST END----");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Unknown hosts, refused connections and other socket errors map to the connect-error
            // domain, and timeouts to the timeout domain; HttpHostConnectException precedes
            // ConnectException, and both precede SocketException, their supertype.
            return connectErrorResultDomain();
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain();
        } catch (ConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain();
        } catch (SocketException e) {
            e.printStackTrace();
            return connectErrorResultDomain();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Posts data as a UTF-8 JSON body and returns the 200 reply text, with a newline after each
     * line, or an empty string for any other status. Connection failures and timeouts return the
     * toString of the matching error HttpResultDomain; other I/O errors return whatever had been
     * read so far.
     */
    public static String jsonDataHttpPost(String uri, String data, Map<String, String> paramsHeader) {
        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // The START marker is written before the request is sent, so a request that fails
            // leaves a START line with no matching END line.
            FileHelper.writeFileData("----HTTP POST START----");
            // A null paramsHeader or data throws NullPointerException, which is not among the
            // caught types and reaches the caller.
            for (String key : paramsHeader.keySet()) {
                conn.addRequestProperty(key, paramsHeader.get(key));
                FileHelper.writeFileData("Head-----" + key + ":***");
            }

            FileHelper.writeFileData("HTTP Uri:" + uri);
            FileHelper.writeFileData("HTTP Post Body:" + data);

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(SEND_TIMEOUT);
            conn.setConnectTimeout(SEND_TIMEOUT);
            byte[] requestStringBytes = data.getBytes("UTF-8");
            conn.setRequestProperty("Content-length", "" + requestStringBytes.length);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Charset", "UTF-8");
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(requestStringBytes);
            outputStream.flush();
            outputStream.close();
            // getResponseCode sends the written body and blocks for the status line, up to the
            // 30-second read timeout.
            int responseCode = conn.getResponseCode();
            System.out.println("responseCode " + responseCode);
            if (HttpURLConnection.HTTP_OK == responseCode) {
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine).append("\n");
                    }
                } finally {
                    responseReader.close();
                }
            }
            FileHelper.writeFileData("HTTP Resp String:" + sb.toString());
            FileHelper.writeFileData("----HTTP POST END----");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Sends a GET with paramsbody encoded into the query string in the same way as
     * getResponseByHttpGet, and returns the 200 reply text or an empty string. Here paramsHeader
     * may be null, and the request method stays at HttpURLConnection's default, GET. Errors are
     * mapped as in jsonDataHttpPost.
     */
    public static String jsonDataHttpGet(String uri, Map<String, String> paramsbody, Map<String, String> paramsHeader) {
        StringBuffer sb = new StringBuffer();
        try {
            StringBuilder sbURI = new StringBuilder(uri);
            StringBuilder sbParams = new StringBuilder();
            String params = null;
            if (paramsbody != null && paramsbody.size() > 0) {
                sbURI.append("?");
                for (String paramname : paramsbody.keySet()) {
                    sbParams.append(paramname);
                    sbParams.append("=");
                    try {
                        String vv = paramsbody.get(paramname);
                        if (vv == null)
                            vv = "";
                        sbParams.append(URLEncoder.encode(vv, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        sbParams.append(paramsbody.get(paramname));
                    }
                    sbParams.append("&");
                    params = sbParams.substring(0, sbParams.length() - 1);
                }
                uri = sbURI + params;
            }

            Log.i("HttpHelper", uri);
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            if (paramsHeader != null) {
                for (String key : paramsHeader.keySet()) {
                    conn.addRequestProperty(key, paramsHeader.get(key));
                }
            }
            conn.setReadTimeout(SEND_TIMEOUT);
            conn.setConnectTimeout(SEND_TIMEOUT);
            // Headers must be added before this point, since connect() opens the connection;
            // getResponseCode would connect anyway if this call were absent.
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine).append("\n");
                    }
                } finally {
                    responseReader.close();
                }
            }
            // Logging happens only after a completed exchange; when an exception is caught, none
            // of these lines is written.
            FileHelper.writeFileData("----HTTP GET START----");
            FileHelper.writeFileData("Uri:" + uri);
            FileHelper.writeFileData("Resp String:" + sb.toString());
            FileHelper.writeFileData("----HTTP GET END----");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Follows the same flow as jsonDataHttpPost with method PUT: the UTF-8 JSON body is sent with
     * an exact byte Content-length, a 200 reply is returned as text with a newline after each
     * line, other statuses give an empty string, and connection failures or timeouts give the
     * error-domain strings.
     */
    public static String jsonDataHttpPut(String uri, String data, Map<String, String> paramsHeader) {
        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(uri);
            Log.i("HttpHelper", uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // paramsHeader must not be null; the NullPointerException it would cause is not among
            // the caught types and reaches the caller.
            for (String key : paramsHeader.keySet()) {
                conn.addRequestProperty(key, paramsHeader.get(key));
            }
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // setRequestMethod must run before getOutputStream; once the connection is open,
            // changing the method throws ProtocolException.
            conn.setRequestMethod("PUT");
            conn.setReadTimeout(SEND_TIMEOUT);
            conn.setConnectTimeout(SEND_TIMEOUT);
            byte[] requestStringBytes = data.getBytes("UTF-8");
            conn.setRequestProperty("Content-length", "" + requestStringBytes.length);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Charset", "UTF-8");
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(requestStringBytes);
            outputStream.flush();
            outputStream.close();
            int responseCode = conn.getResponseCode();
            System.out.println("responseCode " + responseCode);
            if (HttpURLConnection.HTTP_OK == responseCode) {
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine).append("\n");
                    }
                } finally {
                    responseReader.close();
                }
            }
            // Unlike jsonDataHttpPost, the whole log block, START marker included, is written only
            // after a completed exchange.
            FileHelper.writeFileData("----HTTP PUT START----");
            FileHelper.writeFileData("Uri:" + uri);
            FileHelper.writeFileData("Post Body:" + data);
            FileHelper.writeFileData("Resp String:" + sb.toString());
            FileHelper.writeFileData("----HTTP PUT END----");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return connectErrorResultDomain().toString();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return timeoutResultDomain().toString();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Each call builds a new instance with only result set, to "-2"; the string-returning methods
     * hand out its toString.
     */
    private static HttpResultDomain timeoutResultDomain() {
        HttpResultDomain resultDomain = new HttpResultDomain();
        resultDomain.result = "-2";
        return resultDomain;
    }

    /**
     * Counterpart used for unknown hosts and refused or broken connections, with result "-3".
     */
    private static HttpResultDomain connectErrorResultDomain() {
        HttpResultDomain resultDomain = new HttpResultDomain();
        resultDomain.result = "-3";
        return resultDomain;
    }

    /**
     * Streams fin to head_resource_name with an HTTP PUT through Commons HttpClient 3, sending
     * username and password credentials scoped to that host and port, and returns the status code.
     * Each call builds its own multi-threaded connection manager and shuts it down at the end.
     * Network errors propagate as HttpException or IOException, and fin is not closed here.
     */
    public static int uploadHead(InputStream fin, String head_resource_name) throws HttpException, IOException {
        HostConfiguration hostConfig = new HostConfiguration();
        URL url = new URL(head_resource_name);
        String host = url.getHost();
        // getPort returns -1 when the URL names no port, and that value is passed on unchanged to
        // the host configuration and the AuthScope.
        int port = url.getPort();
        hostConfig.setHost(host, port);
        HttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        HttpConnectionManagerParams params = new HttpConnectionManagerParams();
        // At most five pooled connections are allowed to this host.
        params.setMaxConnectionsPerHost(hostConfig, 5);
        // 600000 ms is ten minutes, used for both the connect and the socket read timeout.
        params.setConnectionTimeout(600000);
        params.setSoTimeout(600000);
        connectionManager.setParams(params);
        org.apache.commons.httpclient.HttpClient putClient = new org.apache.commons.httpclient.HttpClient(connectionManager);
        Credentials creds = new UsernamePasswordCredentials("admin",
                "PASSWORD_PLACEHOLDER");
        // These credentials are offered only to the upload host, for any realm it names.
        putClient.getState().setCredentials(new AuthScope(host, port), creds);
        putClient.setHostConfiguration(hostConfig);
        putClient.getParams().setParameter("CONNECTION_TIMEOUT", 600000);
        putClient.getParams().setParameter("SO_TIMEOUT", 600000);
        PutMethod putMethod = null;
        putMethod = new PutMethod(head_resource_name);
        // The entity takes its body from fin, which executeMethod consumes while sending.
        RequestEntity requestEntity = new InputStreamRequestEntity(fin);
        putMethod.setRequestHeader("Content-Type", "application/octet-stream");
        putMethod.setRequestEntity(requestEntity);
        try {
            int status = putClient.executeMethod(putMethod);
            return status;
        } finally {
            // releaseConnection hands the connection back before the manager shuts down; both run
            // whether executeMethod returns or throws.
            putMethod.releaseConnection();
            ((MultiThreadedHttpConnectionManager) connectionManager).shutdown();
        }
    }
}
