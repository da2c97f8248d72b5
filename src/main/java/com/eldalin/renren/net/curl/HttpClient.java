/*
 * Wraps an OkHttpClient that has 30-second timeouts, a DNS fallback and the SecurityChecker
 * interceptor, and exposes enqueue-style GET and POST senders. Each constructor call builds a new
 * client and refreshes the shared static token. The senders attach token and version headers, plus
 * further headers in some overloads, before the request reaches the interceptor. The interceptor
 * scores the device environment and blocks high-risk requests with an IOException. It also
 * replaces the User-Agent, adds optional headers and appends two random query parameters to GET
 * requests. Results and failures come back through the caller's OkHttp Callback.
 */
package com.eldalin.renren.net.curl;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.eldalin.renren.App;
import com.eldalin.renren.utils.TokenManager;
import com.eldalin.renren.vm.UserManagerVM;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    // 安全状态码定义
    private static final int RISK_THRESHOLD_LOW = 0;      // 低风险
    /**
     * Scores are compared with ">": a score above MEDIUM blocks and one above LOW only logs a
     * warning, so a MEDIUM score never blocks.
     */
    private static  final int RISK_THRESHOLD_MEDIUM = 1;  // 中风险
    private static final int RISK_THRESHOLD_HIGH = 2;     // 高风险

    private static boolean isRiskEnvironment = false;

    /**
     * Built once per HttpClient in the constructor, so each instance has its own connection pool
     * and dispatcher.
     */
    private OkHttpClient client;
    // 请求安全拦截器
    public static class SecurityChecker implements Interceptor {
        // HTTP头签名字段
        private static final String HEADER_SIGNATURE = "";
        /**
         * intercept adds each of these headers only when its name is non-empty, so the name
         * constants alone decide whether the headers are sent.
         */
        private static final String HEADER_TIMESTAMP = "";
        private static final String HEADER_NONCE = "";
        private static final String HEADER_CLIENT_FP = ""; // 客户端指纹
        
        /**
         * Heuristic that is true when any Build field matches a listed pattern; the last clause
         * needs both BRAND and DEVICE to start with "generic", because && binds tighter than ||.
         */
        private boolean isRunningOnEmulator() {
            // 模拟器检测
            String build = Build.FINGERPRINT;
            return (build.startsWith("generic") || 
                    build.startsWith("unknown") || 
                    Build.MODEL.contains("google_sdk") || 
                    Build.MODEL.contains("Emulator") || 
                    Build.MODEL.contains("Android SDK built for x86") || 
                    Build.MANUFACTURER.contains("Genymotion") || 
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        }
        
        /**
         * Matches by case-sensitive substring of the encoded path, so a marker anywhere in the
         * path counts.
         */
        private boolean isSensitiveRequest(Request request) {
            // 判断是否为敏感请求（如涉及用户数据、支付等）
            String path = request.url().encodedPath();
            return path.contains("/adsdee/") || 
                   path.contains("/Member/") || 
                   path.contains("/Withdw/");
        }
        
        /**
         * The digest input is method, path, timestamp, nonce and fingerprint joined with no
         * separators; any failure, including an unavailable algorithm, makes it return an empty
         * string.
         */
        private String generateRequestSignature(Request request, long timestamp, int nonce, String clientFp) {
            // 生成请求签名
            String method = request.method();
            String path = request.url().encodedPath();
            String data = method + path + timestamp + nonce + clientFp;
            
            try {
                MessageDigest md = MessageDigest.getInstance("");
                byte[] digest = md.digest(data.getBytes());
                return bytesToHex(digest);
            } catch (Exception e) {
                return "";
            }
        }
        
        private static String bytesToHex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("", b));
            }
            return sb.toString();
        }
        
        /**
         * Hashes eight Build fields with SHA-256 and keeps the first 16 characters of bytesToHex's
         * output, so the value is stable for one device. Any exception, including a result shorter
         * than 16 characters making substring throw, yields "default_fp".
         */
        public static String calculateClientFingerprint() {
            // 客户端指纹生成
            String baseInfo = Build.BOARD + 
                Build.BRAND + 
                Build.DEVICE + 
                Build.HARDWARE + 
                Build.ID + 
                Build.MANUFACTURER + 
                Build.MODEL + 
                Build.PRODUCT;
            
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] digest = md.digest(baseInfo.getBytes());
                return bytesToHex(digest).substring(0, 16); // 指纹长度
            } catch (Exception e) {
                return "default_fp";
            }
        }
        
        /**
         * The score is the maximum over all checks, not a sum. A debugger or a listed package
         * gives HIGH, and a proxy property or emulator gives MEDIUM. Example: proxy plus emulator
         * is still MEDIUM, so the request proceeds with a warning. It runs for every request,
         * package lookups included.
         */
        private int detectRiskEnvironment() {
            // 基于风险评分而非单一开关
            int riskScore = RISK_THRESHOLD_LOW;
            
            // 检测调试器
            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                riskScore = Math.max(riskScore, RISK_THRESHOLD_HIGH);
                android.util.Log.w("Security", "检测到调试器连接");
            }
            
            // 检测系统代理设置
            String proxyHost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");
            if (proxyHost != null && !proxyHost.isEmpty()) {
                android.util.Log.w("Security", "检测到系统代理: " + proxyHost + ":" + proxyPort);
                riskScore = Math.max(riskScore, RISK_THRESHOLD_MEDIUM);
            }
            
            // Each check is a PackageManager lookup, and any one package found raises the score to
            // HIGH.
            if (isPackageInstalled("") || 
                isPackageInstalled("com.charles") || 
                isPackageInstalled("org.proxydroid")) {
                riskScore = Math.max(riskScore, RISK_THRESHOLD_HIGH);
                android.util.Log.w("Security", "检测到抓包工具");
            }
            
            // 检测模拟器
            if (isRunningOnEmulator()) {
                riskScore = Math.max(riskScore, RISK_THRESHOLD_MEDIUM);
                android.util.Log.w("Security", "运行在模拟器");
            }
            
            return riskScore;
        }
        
        private boolean detectProxy() {
            // 检测系统代理设置
            String proxyHost = System.getProperty("http.proxyHost");
            System.getProperty("http.proxyPort");
            
            return proxyHost != null && !proxyHost.isEmpty();
        }
        
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String _host_ = request.url().host();
            
            // 风险环境检测
            int riskLevel = detectRiskEnvironment();
            // A debugger or a flagged package ends the call here; the IOException reaches the
            // caller's onFailure and, for AppClient callers, reportRequestFailure.
            if (riskLevel > RISK_THRESHOLD_MEDIUM) {
                android.util.Log.e("Security", "" + request.url());
                throw new IOException("Security check failed. Request blocked.");
            } else if (riskLevel > RISK_THRESHOLD_LOW) {
                // 警告但允许继续
                android.util.Log.w("Security", "中等风险环境，请求可能被监听: " + request.url());
            }
            
            // 添加安全HTTP头
            Request.Builder newRequestBuilder = request.newBuilder();
            
            // 生成时间戳
            long correctTimestamp = System.currentTimeMillis();
            // The same timestamp and nonce feed the signature below, so the header values and the
            // signature input agree.
            if (!HEADER_TIMESTAMP.isEmpty()) newRequestBuilder.header(HEADER_TIMESTAMP, String.valueOf(correctTimestamp));
            
            // 生成随机数
            int nonce = new Random().nextInt(1000000);
            if (!HEADER_NONCE.isEmpty()) newRequestBuilder.header(HEADER_NONCE, String.valueOf(nonce));
            
            // 客户端指纹
            String clientFp = calculateClientFingerprint();
            if (!HEADER_CLIENT_FP.isEmpty()) newRequestBuilder.header(HEADER_CLIENT_FP, clientFp);
            
            // 添加动态User-Agent
            String dynamicUA = getDynamicUserAgent();
            // header() replaces any User-Agent already set on the request.
            newRequestBuilder.header("User-Agent", dynamicUA);
            
            // 对于敏感请求，添加签名
            if (isSensitiveRequest(request)) {
                // Signing uses the original request's method and path, before the GET query
                // parameters are added, so those parameters are not covered.
                String signature = generateRequestSignature(request, correctTimestamp, nonce, clientFp);
                if (!HEADER_SIGNATURE.isEmpty()) newRequestBuilder.header(HEADER_SIGNATURE, signature);
            }
            
            // 对GET请求添加额外的参数混淆
            if (request.method().equalsIgnoreCase("GET")) {
                // _tick is the millisecond time modulo 10000, giving 0 to 9999, and _rnd is five
                // random characters; for example "?_rnd=a1b2c&_tick=4821", which makes repeated
                // GET URLs differ.
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("_rnd", generateRandomSuffix(5))
                        .addQueryParameter("_tick", String.valueOf(System.currentTimeMillis() % 10000))
                        .build();
                newRequestBuilder.url(url);
            }
            
            Request newRequest = newRequestBuilder.build();
            // Continues the chain with the rebuilt request in place of the original.
            return chain.proceed(newRequest);
        }
        
        /**
         * Picks one of three fixed strings uniformly on each call, so the header can change
         * between requests from the same client.
         */
        private String getDynamicUserAgent() {
            // 随机选择User-Agent
            String[] agentTemplates = {
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36",
                "Mozilla/5.0 (Linux; Android 11; SM-G991B) AppleWebKit/537.36",
                "Dalvik/2.1.0 (Linux; U; Android 9; MI 8 SE Build/PKQ1.181121.001)"
            };
            
            Random random = new Random();
            String template = agentTemplates[random.nextInt(agentTemplates.length)];
            return template;
        }
        
        /**
         * Returns false when App.getApp() is null or the package is not found; exceptions other
         * than NameNotFoundException are not caught here.
         */
        private boolean isPackageInstalled(String packageName) {
            try {
                if (App.getApp() != null) {
                    App.getApp().getPackageManager().getPackageInfo(packageName, 0);
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return false;
        }
        
        /**
         * Same helper as in ApiPathManager, with a 36-character alphabet and an unseeded Random on
         * each call.
         */
        public static String generateRandomSuffix(int length) {
            String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            return sb.toString();
        }
    }



    /**
     * Static and shared by all instances; every constructor and every getToken call overwrites it.
     */
    private static String token = "";

    /**
     * AppClient creates one instance per request, so each request reads the current token and gets
     * a freshly built OkHttpClient.
     */
    public HttpClient() {
        token = getToken();
        client = buildSecureClient();
    }

    /**
     * SecurityChecker is added as an application interceptor, so it sees each call once, not once
     * per retry or redirect.
     */
    private OkHttpClient buildSecureClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(new CustomDns())
                .connectTimeout(AppClient.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .readTimeout(AppClient.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .writeTimeout(AppClient.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new SecurityChecker());

        // 证书固定（未添加任何 pin）
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .build();

        builder.certificatePinner(certificatePinner);

        return builder.build();
    }

    /**
     * A failure in the fallback lookup propagates as UnknownHostException to OkHttp, which reports
     * it through the callback's onFailure.
     */
    private static class CustomDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            // 优先使用系统DNS解析
            try {
                return Dns.SYSTEM.lookup(hostname);
            } catch (UnknownHostException e) {
                // 失败时回退到 InetAddress 解析
                return Arrays.asList(InetAddress.getAllByName(hostname));
            }
        }
    }



    /**
     * Sources are tried in priority order: TokenManager if non-empty, then the user-info LiveData
     * value, then App.getToken(). The result is stored in the static token, and only a masked
     * marker is logged. Each call re-reads the sources, so the senders below read them twice per
     * token header.
     */
    public static String getToken(){
        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            token = TokenManager.getInstance().getToken();
        }else if (UserManagerVM.INSTANCE.getUserInfo() != null && UserManagerVM.INSTANCE.getUserInfo().getValue() != null) {
                token = UserManagerVM.INSTANCE.getUserInfo().getValue().getToken();
        } else{
            token= App.getToken();
        }
        Log.i("", "token: " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        return token;
    }

    // 异步get请求
    public void sendAsyncGetRequest(String url, Callback callback) {
        // Sends no token or version headers; only the interceptor's changes apply.
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(callback);
    }

    // 异步post请求
    public void sendAsyncPostRequest(String url, RequestBody requestBody, Callback callback) {
        // Like the async GET, this adds no token or version headers before the interceptor runs.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 发送带token请求头的GET请求
     *
     * @param url
     * @param callback
     */

    public void sendGetRequest(String url, Callback callback) {

        // 创建请求构建器
        Request.Builder requestBuilder = new Request.Builder()
                .url(url);

        // 添加token请求头
        if (!TextUtils.isEmpty(getToken())) {
            // getToken is called once for the test and again for the value, and both calls re-read
            // the token sources.
            requestBuilder.addHeader("token", getToken());
        }

        // The try only guards the App field reads; headers added before an exception stay on the
        // builder.
        try {
            if (!TextUtils.isEmpty(App.versionCode)) {
                requestBuilder.addHeader("version", App.versionCode);
            }
            if (!TextUtils.isEmpty(App.extraInfo)) {
                // This GET sender names the header sha1, while the throttled POST sends the same
                // value under sha.
                requestBuilder.addHeader("sha1", App.extraInfo);
            }
        }catch (Exception ignored){

        }

        // 构建最终的请求
        Request request = requestBuilder.build();

        // 使用okHttpClient来发送请求
        client.newCall(request).enqueue(callback);
    }


    /**
     * 发送POST请求
     *
     * @param url
     * @param requestBody
     * @param callback
     */
    public void sendPostRequest(String url, RequestBody requestBody, Callback callback) {
        // 创建请求构建器
        Request.Builder requestBuilder = new Request.Builder()
                .url(url);
        // 添加token请求头
        if (!TextUtils.isEmpty(getToken())) {
            requestBuilder.addHeader("token", getToken());
        }
        try {
            if (!TextUtils.isEmpty(App.versionCode)) {
                requestBuilder.addHeader("version", App.versionCode);
            }
        }catch (Exception ignored){
        }
        // With a null body no post() is set, so the request goes out as a GET and then also gets
        // the interceptor's GET query parameters.
        if (requestBody != null){
            requestBuilder.post(requestBody);
        }

        // 构建最终的请求
        Request request = requestBuilder.build();

        // 使用okHttpClient发送请求
        client.newCall(request).enqueue(callback);
    }

    /**
     * Throttle state is the shared Api.lastRequestTime, so throttled posts to any endpoint count
     * together; a dropped call returns without invoking the callback.
     */
    public void sendPostRequest(String url, RequestBody requestBody, Callback callback, boolean isThrottle) {
        if (isThrottle) {
            // 节流控制：1000ms间隔
            long currentTime = System.currentTimeMillis();

            if (currentTime - Api.lastRequestTime < 1000) {
                return;
            }
            // Written only when a call passes, so a burst of dropped calls does not push the 1000
            // ms window forward.
            Api.lastRequestTime = currentTime;
        }

        // 创建请求构建器
        Request.Builder requestBuilder = new Request.Builder()
                .url(url);
        // 添加token请求头
        if (!TextUtils.isEmpty(getToken())) {
            requestBuilder.addHeader("token", getToken());
        }
        try {
            if (!TextUtils.isEmpty(App.versionCode)) {
                requestBuilder.addHeader("version", App.versionCode);
            }
            if (!TextUtils.isEmpty(App.extraInfo)) {
                requestBuilder.addHeader("sha", App.extraInfo);
            }
            if (!TextUtils.isEmpty(getToken())) {
                // tokenA carries App.encodeJwt of the token; an exception there is swallowed and
                // the request goes out without it, keeping headers added earlier in the try.
                requestBuilder.addHeader("tokenA", App.encodeJwt(getToken()));
            }
        }catch (Exception ignored){
        }
        if (requestBody != null){
            requestBuilder.post(requestBody);
        }
        // 构建最终的请求
        Request request = requestBuilder.build();
        // 使用okHttpClient发送请求
        client.newCall(request).enqueue(callback);
    }
    /*** 发送空请求体的 POST 请求
     * @param url
     * @param callback
     */


    public void sendPostRequest(String url, Callback callback) {

        // Adds the token header even when getToken() is empty, and sends a zero-length body with
        // no media type.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", getToken())
                .post(RequestBody.create(null, new byte[0]))
                .build();

        client.newCall(request).enqueue(callback);

    }

}
