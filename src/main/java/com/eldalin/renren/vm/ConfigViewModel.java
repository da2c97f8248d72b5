/*
 * Loads the app configuration from the server and exposes progress, errors and completion to
 * observers as LiveData. loadConfig runs on the main thread, marks loading and hands the request
 * to a single background thread. The response comes back through AppClient's callback, and each
 * LiveData change is then made on the main thread through mainHandler. The JSON body is checked
 * for a data object, mapped with Gson to ConfigBean and stored through ConfigManager, after which
 * configLoaded turns true after a one-second delay. onCleared stops the executor and drops pending
 * main-thread work.
 */
package com.eldalin.renren.vm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.vm.vo.ConfigBean;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class ConfigViewModel extends ViewModel {

    private static final String TAG = "ConfigViewModel";
    private static final String CONFIG_API_PATH = Api.AM;
    /**
     * Milliseconds between parsing the response and setting configLoaded to true; onCleared
     * cancels this delayed post if the ViewModel is cleared first.
     */
    private static final int DELAY_BEFORE_CONFIG_LOADED = 1000;

    /**
     * Starts at false and is the only guard against overlapping loads; each exit path of a request
     * sets it back to false, and a path that skipped this would block loadConfig from then on.
     */
    private final MutableLiveData<Boolean> isLoading;
    /**
     * Has no value until the first error and holds only the latest message, so an observer may see
     * just the last of several quick errors.
     */
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<Boolean> configLoaded;
    private final ExecutorService executorService;
    private final Handler mainHandler;
    private final Gson gson;

    public ConfigViewModel() {
        this.isLoading = new MutableLiveData<>(false);
        this.errorMessage = new MutableLiveData<>();
        this.configLoaded = new MutableLiveData<>(false);
        // A single thread, so fetches started from loadConfig run one at a time in submission
        // order.
        this.executorService = Executors.newSingleThreadExecutor();
        // Bound to the main looper; LiveData.setValue throws when called from another thread, so
        // state changes made from callbacks go through this handler.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.gson = new Gson();
    }

    /**
     * Stores the mapped config through ConfigManager, which keeps it in memory and persists it. It
     * must run on the main thread because it calls setValue. A null config sets a fixed message
     * and stores nothing. If ConfigManager.init was never called, getInstance throws
     * IllegalStateException, which lands in the catch and is reported to errorMessage and
     * Api.Jladerror.
     */
    private void applyConfigurations(ConfigBean config) {
        if (config == null) {
            errorMessage.setValue("配置对象为空");
            return;
        }

        try {

            ConfigManager.getInstance().setConfig(config);
        } catch (Exception e) {
            String errorMsg = "应用配置失败: " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            errorMessage.setValue("配置应用异常");
            Api.Jladerror(errorMsg);
        }
    }

    /**
     * Runs on the executor thread. The callback's thread is not relied on: failures go through
     * postError and postLoadingState, and success goes through processConfigResponse, which reach
     * LiveData only via mainHandler.
     */
    private void fetchConfigFromServer() {
        AppClient.get(CONFIG_API_PATH, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String errorMsg = "配置请求失败: " + e.getMessage();
                Log.e(TAG, errorMsg, e);
                postError(errorMsg);
                postLoadingState(false);
            }

            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "配置请求成功:" + result);
                processConfigResponse(result);
            }
        });
    }


    /**
     * Accepts only a root whose data member is a JSON object. A body that is the literal null
     * gives a null root, {"data":null} fails the isJsonNull test, and {"data":[]} fails
     * isJsonObject. Each failure sets its own message and returns false, so the caller just stops.
     */
    private boolean isValidConfigData(JsonObject rootObject) {
        if (rootObject == null) {
            errorMessage.setValue("服务器返回数据格式错误");
            return false;
        }

        if (!rootObject.has("data")) {
            errorMessage.setValue("配置数据缺失data字段");
            return false;
        }

        JsonElement dataElement = rootObject.get("data");
        if (dataElement == null || dataElement.isJsonNull() || !dataElement.isJsonObject()) {
            errorMessage.setValue("data字段格式错误");
            return false;
        }

        return true;
    }

    /**
     * Must run on the main thread because it calls setValue. Three stages fail separately: text to
     * JsonObject for malformed JSON, the shape check, then JsonObject to ConfigBean. Each failure
     * is logged and sent to errorMessage, and the method returns normally instead of throwing.
     */
    private void parseConfigData(String result) {
        JsonObject rootObject;
        try {
            rootObject = gson.fromJson(result, JsonObject.class);
        } catch (Exception e) {
            Log.e(TAG, "JSON解析失败: " + e.getMessage(), e);
            errorMessage.setValue("数据格式错误");
            return;
        }

        if (!isValidConfigData(rootObject)) {
            return;
        }

        JsonObject dataObject = rootObject.getAsJsonObject("data");
        try {
            // Only the data object is mapped, so ConfigBean fields correspond to keys inside data,
            // not to the root keys.
            ConfigBean configBean = gson.fromJson(dataObject, ConfigBean.class);
            applyConfigurations(configBean);
            Log.i(TAG, "配置解析和应用成功");
        } catch (Exception e) {
            String errorMsg = "配置数据映射失败: " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            errorMessage.setValue("配置数据格式不正确");
            Api.Jladerror(errorMsg);
        }
    }

    /**
     * Posted to mainHandler by processConfigResponse. The finally block resets isLoading whatever
     * the outcome, which lets the next loadConfig or reloadConfig through.
     */
    private void parseConfigOnUiThread(String result) {
        try {
            parseConfigData(result);
            Log.d(TAG, "初始化配置解析成功 =》"+ result);
            // configLoaded becomes true one second later on the main thread; onCleared removes
            // this runnable if it is still pending.
            mainHandler.postDelayed(() -> configLoaded.setValue(true), DELAY_BEFORE_CONFIG_LOADED);
        } catch (Exception e) {
            Log.e(TAG, "解析配置数据出错: " + e.getMessage(), e);
            errorMessage.setValue("配置解析失败");
        } finally {
            isLoading.setValue(false);
        }
    }

    /**
     * Posts two runnables, and the main Handler runs them in posting order, so the toast is shown
     * before errorMessage changes.
     */
    private void postError(String error) {
        mainHandler.post(() -> ToastUtils.INSTANCE.showToast(error));
        mainHandler.post(() -> errorMessage.setValue(error));
    }

    /**
     * The parameter shadows the field, hence this.isLoading inside the lambda.
     */
    private void postLoadingState(boolean isLoading) {
        mainHandler.post(() -> this.isLoading.setValue(isLoading));
    }

    /**
     * A null or empty body ends the request at once with an error and loading reset. Otherwise
     * parsing moves to the main thread, where setValue calls are allowed.
     */
    private void processConfigResponse(String result) {
        if (TextUtils.isEmpty(result)) {
            postError("获取应用配置失败，响应数据为空");
            postLoadingState(false);
            return;
        }
        try {
            mainHandler.post(() -> parseConfigOnUiThread(result));
        } catch (Exception e) {
            String errorMsg = "处理配置响应出错: " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            postError(errorMsg);
            postLoadingState(false);
        }
    }

    /**
     * Returned as MutableLiveData, so callers can also write these values; writing isLoading from
     * outside changes whether loadConfig starts a request.
     */
    public MutableLiveData<Boolean> getConfigLoaded() {
        return configLoaded;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Call on the main thread, because it reads and sets isLoading directly. A call while
     * isLoading is true returns without a request, so two quick calls produce one fetch.
     */
    public void loadConfig() {
        if (Boolean.TRUE.equals(isLoading.getValue())) {
            Log.d(TAG, "配置加载已在执行中，跳过重复请求");
            return;
        }

        isLoading.setValue(true);
        executorService.execute(this::fetchConfigFromServer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets an already queued fetch finish but rejects new tasks.
        // removeCallbacksAndMessages(null) drops every runnable pending on mainHandler at this
        // point, including the delayed configLoaded post.
        executorService.shutdown();
        mainHandler.removeCallbacksAndMessages(null);
        Log.d(TAG, "ConfigViewModel 资源已清理");
    }

    /**
     * Goes through loadConfig, so it is ignored while a load is in progress rather than restarting
     * it.
     */
    public void reloadConfig() {
        Log.d(TAG, "重新加载配置");
        loadConfig();
    }
}
