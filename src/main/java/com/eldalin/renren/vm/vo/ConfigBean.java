/*
 * Holds one parsed copy of a JSON configuration object. Gson fills each field from the key named
 * in its @SerializedName, and the getters and setters read or replace those values afterward. Gson
 * builds the object through the public no-argument constructor, so every field initializer runs
 * first. Any key missing from the JSON keeps its initial value: Cooling_time stays 20, and the ID
 * strings initialised to "0" stay "0". No method derives, validates or links one value to another,
 * and nothing is synchronized, so a caller that shares one instance across threads must coordinate
 * access itself.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can also go through Java object serialization; every
 * field is a primitive or a String, and both serialize with no extra code. Gson matches by key
 * name, not by declaration order, so fields and accessors can be regrouped freely. Each key here
 * equals its field's name, and the annotation keeps that key fixed if the Java field is ever
 * renamed. Adding a second field with an existing key makes Gson throw IllegalArgumentException
 * when it builds the adapter for this class.
 */
public class ConfigBean implements Serializable {

    /**
     * String keys accept any JSON primitive, because Gson's String reader turns a number or
     * boolean into text: "slideshow": 3 is stored as "3" and true as "true". A JSON object or
     * array in this position makes fromJson throw JsonSyntaxException, so no bean is returned at
     * all.
     */
    @SerializedName("slideshow")
    private String slideshow;

    /**
     * Starts at 20 rather than 0. If the key is absent, or sent as JSON null, the value stays 20,
     * because Gson skips assigning null to a primitive field. Only an explicit 0 (or "0") in the
     * payload, or a call to setCooling_time, yields 0.
     */
    @SerializedName("Cooling_time")
    int Cooling_time = 20;

    public String getHead_notice() {
        return head_notice;
    }

    public void setHead_notice(String head_notice) {
        this.head_notice = head_notice;
    }

    /**
     * Package-private, unlike the private fields such as mch_id. Classes in
     * com.eldalin.renren.vm.vo can therefore read or assign it without setHead_notice. Gson
     * reflects over both access levels alike, so the difference matters only to Java callers.
     */
    @SerializedName("head_notice")
    String head_notice;

    public String getName() {
        return name;
    }

    public int getOpen_mobile() {
        return open_mobile;
    }

    public void setOpen_mobile(int open_mobile) {
        this.open_mobile = open_mobile;
    }

    public String getQie_appSecret() {
        return qie_appSecret;
    }

    public void setQie_appSecret(String qie_appSecret) {
        this.qie_appSecret = qie_appSecret;
    }

    public String getQie_channel() {
        return qie_channel;
    }

    public void setQie_channel(String qie_channel) {
        this.qie_channel = qie_channel;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    String name;

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    /**
     * Has no initializer, so an absent key leaves null and getMch_id returns null. Callers must
     * allow for that, unlike the ID strings further down that start as "0".
     */
    @SerializedName("mch_id")
    private String mch_id;

    /**
     * An int with no initializer reads 0 whether the key is absent or null. A quoted number such
     * as "1" still parses to 1, since Gson's int reader accepts numeric strings. By contrast, "on"
     * or 1.5 makes the whole fromJson call fail with JsonSyntaxException, and 1.0 is accepted as
     * 1.
     */
    @SerializedName("open_mobile")
    private int open_mobile;

    /**
     * Both values below are held and returned as plain text. If this bean is passed back through
     * Gson's toJson, they are written out again under the same keys; null fields are omitted
     * unless the Gson instance was built with serializeNulls.
     */
    @SerializedName("qie_appSecret")
    private String qie_appSecret;

    @SerializedName("qie_channel")
    private String qie_channel;

    public String getRelease_gold() {
        return release_gold;
    }

    public void setRelease_gold(String release_gold) {
        this.release_gold = release_gold;
    }

    /**
     * Typed String even when the JSON sends a number. Gson keeps a decimal literal's text
     * verbatim, so 12.50 arrives as "12.50" with its trailing zero intact. Any arithmetic needs
     * the caller to parse it, for example with new BigDecimal(getRelease_gold()), which throws on
     * null.
     */
    @SerializedName("release_gold")
    private String release_gold;

    /**
     * Its accessors getSigngod and setSigngod sit much further down, beside those of
     * Application_Switch; Gson does not need accessors at all, since it reads and writes the field
     * directly.
     */
    @SerializedName("Signgod")
    int Signgod;

    public String getSkigod() {
        return skigod;
    }

    public void setSkigod(String skigod) {
        this.skigod = skigod;
    }

    public int getGames_moreo_pendata() {
        return Games_moreo_pendata;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field. If the parameter were renamed to match the field exactly, this
     * line would assign the parameter to itself and the field would never change; the same holds
     * for the other setters written without this.
     */
    public void setGames_moreo_pendata(int games_moreo_pendata) {
        Games_moreo_pendata = games_moreo_pendata;
    }

    @SerializedName("Games_moreo_pendata")
    int Games_moreo_pendata;

    public String getCustomer_img() {
        return customer_img;
    }

    public void setCustomer_img(String customer_img) {
        this.customer_img = customer_img;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    /**
     * Starts as the empty string, so getGroupname returns "" when the key is absent. An explicit
     * JSON null still replaces it with null, because Gson assigns null to non-primitive fields;
     * callers cannot rely on a non-null result.
     */
    @SerializedName("groupname")
    private String groupname = "";

    @SerializedName("customer_img")
    private String customer_img;

    @SerializedName("wechat_appid")
    private String wechat_appid;

    @SerializedName("wechat_AppSecret")
    private String wechat_AppSecret;

    public String getWechat_appid() {
        return wechat_appid;
    }

    public void setWechat_appid(String wechat_appid) {
        this.wechat_appid = wechat_appid;
    }

    public String getWechat_AppSecret() {
        return wechat_AppSecret;
    }

    public void setWechat_AppSecret(String wechat_AppSecret) {
        this.wechat_AppSecret = wechat_AppSecret;
    }

    public String getGpt_ks_num() {
        return gpt_ks_num;
    }

    public void setGpt_ks_num(String gpt_ks_num) {
        this.gpt_ks_num = gpt_ks_num;
    }

    public String getGpt_pang_num() {
        return gpt_pang_num;
    }

    public void setGpt_pang_num(String gpt_pang_num) {
        this.gpt_pang_num = gpt_pang_num;
    }

    public int getSwitch_transfer() {
        return switch_transfer;
    }

    public void setSwitch_transfer(int switch_transfer) {
        this.switch_transfer = switch_transfer;
    }

    public int getSwitch_sporting() {
        return switch_sporting;
    }

    public void setSwitch_sporting(int switch_sporting) {
        this.switch_sporting = switch_sporting;
    }

    /**
     * The explicit 0 is the same as Java's default for an int, so absent, null and 0 in the JSON
     * all end up as 0 here.
     */
    @SerializedName("switch_wraw")
    private int switch_wraw = 0;

    public int getSwitch_wraw() {
        return switch_wraw;
    }

    public void setSwitch_wraw(int switch_wraw) {
        this.switch_wraw = switch_wraw;
    }

    /**
     * These two have no initializer and behave like switch_wraw above. A value outside the int
     * range, such as 3000000000, makes Gson's int reader throw rather than wrap around.
     */
    @SerializedName("switch_transfer")
    private int switch_transfer;

    @SerializedName("switch_sporting")
    private int switch_sporting;


    /**
     * Typed String with a "0" initializer, so an absent key reads as the text "0" rather than
     * null. A JSON number such as 7 is stored as "7", and a caller that needs an int must convert
     * it, for example Integer.parseInt(getPang_ks_num()). That call throws NumberFormatException
     * on text like "7.5" and on null.
     */
    @SerializedName("pang_ks_num")
    private String pang_ks_num = "0";

    @SerializedName("gpt_ks_num")
    private String gpt_ks_num = "0";

    @SerializedName("gpt_pang_num")
    private String gpt_pang_num = "0";

    public String getGpt_ks() {
        return gpt_ks;
    }

    public void setGpt_ks(String gpt_ks) {
        this.gpt_ks = gpt_ks;
    }

    public String getGpt_pang() {
        return gpt_pang;
    }

    public void setGpt_pang(String gpt_pang) {
        this.gpt_pang = gpt_pang;
    }

    /**
     * Same "0"-initialized String pattern as the entries above; its getter is getGpt_ks.
     */
    @SerializedName("gpt_ks")
    private String gpt_ks = "0";
    /**
     * Also a "0"-initialized String. A JSON null replaces the "0", so a check such as
     * "0".equals(getGpt_pang()) treats null and "0" differently.
     */
    @SerializedName("gpt_pang")
    private String gpt_pang = "0";

    public String getPang_ks() {
        return pang_ks;
    }

    public void setPang_ks(String pang_ks) {
        this.pang_ks = pang_ks;
    }

    public String getPang_ks_num() {
        return pang_ks_num;
    }

    public void setPang_ks_num(String pang_ks_num) {
        this.pang_ks_num = pang_ks_num;
    }

    /**
     * Declared after its accessors, which makes no difference to Java or to Gson; it starts as "0"
     * like its neighbours.
     */
    @SerializedName("pang_ks")
    private String pang_ks = "0";


    public int getMaxecpm() {
        return maxecpm;
    }

    public void setMaxecpm(int maxecpm) {
        this.maxecpm = maxecpm;
    }

    public String getSigmob_native_id() {
        return sigmob_native_id;
    }

    public void setSigmob_native_id(String sigmob_native_id) {
        this.sigmob_native_id = sigmob_native_id;
    }

    public String getSigmob_appid() {
        return sigmob_appid;
    }

    public void setSigmob_appid(String sigmob_appid) {
        this.sigmob_appid = sigmob_appid;
    }

    public String getSigmob_splash_id() {
        return sigmob_splash_id;
    }

    public void setSigmob_splash_id(String sigmob_splash_id) {
        this.sigmob_splash_id = sigmob_splash_id;
    }

    public String getSigmob_banner_id() {
        return sigmob_banner_id;
    }

    public void setSigmob_banner_id(String sigmob_banner_id) {
        this.sigmob_banner_id = sigmob_banner_id;
    }

    public String getSigmob_interstitial_id() {
        return sigmob_interstitial_id;
    }

    public void setSigmob_interstitial_id(String sigmob_interstitial_id) {
        this.sigmob_interstitial_id = sigmob_interstitial_id;
    }

    public String getSigmob_rewarded_id() {
        return sigmob_rewarded_id;
    }

    public void setSigmob_rewarded_id(String sigmob_rewarded_id) {
        this.sigmob_rewarded_id = sigmob_rewarded_id;
    }

    public String getInterstitialid_new() {
        return interstitialid_new;
    }

    public void setInterstitialid_new(String interstitialid_new) {
        this.interstitialid_new = interstitialid_new;
    }

    /**
     * Has no initializer, so it is null when absent. The ID strings declared just after it instead
     * start as "0".
     */
    @SerializedName("interstitialid_new")
    String interstitialid_new;

    /**
     * Its accessors getAppId and setAppId are at the end of the class. Absent, it reads "0"; JSON
     * null gives null.
     */
    @SerializedName("appId")
    private String appId = "0";

    /**
     * Each of the *_id strings in this group starts as "0", so a missing key yields "0" rather
     * than null. A check for an unset ID therefore sees "0" for an absent key but null for an
     * explicit JSON null, and may need to test both.
     */
    @SerializedName("sigmob_native_id")
    private String sigmob_native_id = "0";

    @SerializedName("sigmob_appid")
    private String sigmob_appid = "0";

    @SerializedName("sigmob_splash_id")
    private String sigmob_splash_id = "0";

    @SerializedName("sigmob_banner_id")
    private String sigmob_banner_id = "0";

    @SerializedName("sigmob_interstitial_id")
    private String sigmob_interstitial_id = "0";

    @SerializedName("sigmob_rewarded_id")
    private String sigmob_rewarded_id = "0";

    /**
     * Starts at 0, and Gson skips JSON null, so both absent and null read 0. It is an int, so a
     * fractional value such as 12.5 fails the whole parse, while 12.0 is accepted.
     */
    @SerializedName("maxecpm")
    private int maxecpm = 0;

    public int getSplash_id() {
        return splash_id;
    }

    public void setSplash_id(int splash_id) {
        this.splash_id = splash_id;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public int getFull_screen_id() {
        return full_screen_id;
    }

    public void setFull_screen_id(int full_screen_id) {
        this.full_screen_id = full_screen_id;
    }

    public int getReward_id() {
        return reward_id;
    }

    public void setReward_id(int reward_id) {
        this.reward_id = reward_id;
    }

    public int getSplash_open() {
        return splash_open;
    }

    public void setSplash_open(int splash_open) {
        this.splash_open = splash_open;
    }

    public int getBanner_open() {
        return banner_open;
    }

    public void setBanner_open(int banner_open) {
        this.banner_open = banner_open;
    }

    public int getFull_screen_open() {
        return full_screen_open;
    }

    public void setFull_screen_open(int full_screen_open) {
        this.full_screen_open = full_screen_open;
    }

    public int getMax_show_reward() {
        return max_show_reward;
    }

    public void setMax_show_reward(int max_show_reward) {
        this.max_show_reward = max_show_reward;
    }

    /**
     * These slot IDs are ints, unlike the String IDs above. A value past 2147483647 makes Gson's
     * int reader throw NumberFormatException, wrapped in JsonSyntaxException, instead of
     * truncating. The string form "123" is accepted and stored as 123.
     */
    @SerializedName("splash_id")
    private int splash_id = 0;

    @SerializedName("banner_id")
    private int banner_id = 0;

    @SerializedName("full_screen_id")
    private int full_screen_id = 0;


    @SerializedName("reward_id")
    private int reward_id = 0;

    /**
     * The *_open ints below start at 0, so a payload without them leaves each getter returning 0.
     */
    @SerializedName("splash_open")
    private int splash_open = 0;

    @SerializedName("banner_open")
    private int banner_open = 0;

    @SerializedName("full_screen_open")
    private int full_screen_open = 0;


    /**
     * Starts at 0; a negative number in the JSON is stored as is, since neither Gson nor the
     * setter checks ranges.
     */
    @SerializedName("max_show_reward")
    private int max_show_reward = 0;

    public String getAd_ks_id() {
        return ad_ks_id;
    }

    public void setAd_ks_id(String ad_ks_id) {
        this.ad_ks_id = ad_ks_id;
    }

    public int getMax_ks_reward() {
        return max_ks_reward;
    }

    public void setMax_ks_reward(int max_ks_reward) {
        this.max_ks_reward = max_ks_reward;
    }

    public String getAd_csj_id() {
        return ad_csj_id;
    }

    public void setAd_csj_id(String ad_csj_id) {
        this.ad_csj_id = ad_csj_id;
    }

    public int getMax_csj_reward() {
        return max_csj_reward;
    }

    public void setMax_csj_reward(int max_csj_reward) {
        this.max_csj_reward = max_csj_reward;
    }

    public String getAd_gdt_id() {
        return ad_gdt_id;
    }

    public void setAd_gdt_id(String ad_gdt_id) {
        this.ad_gdt_id = ad_gdt_id;
    }

    public int getMax_gdt_reward() {
        return max_gdt_reward;
    }

    public void setMax_gdt_reward(int max_gdt_reward) {
        this.max_gdt_reward = max_gdt_reward;
    }

    public String getAd_baidu_id() {
        return ad_baidu_id;
    }

    public void setAd_baidu_id(String ad_baidu_id) {
        this.ad_baidu_id = ad_baidu_id;
    }

    public int getMax_baidu_reward() {
        return max_baidu_reward;
    }

    public void setMax_baidu_reward(int max_baidu_reward) {
        this.max_baidu_reward = max_baidu_reward;
    }

    /**
     * Each *_id string in this run starts as "0" and is followed by a max_* int that starts at 0.
     * Each pair is two independent fields: neither setter touches the other one.
     */
    @SerializedName("ad_ks_id")
    private String ad_ks_id = "0";

    @SerializedName("max_ks_reward")
    private int max_ks_reward = 0;

    @SerializedName("ad_csj_id")
    private String ad_csj_id = "0";

    @SerializedName("max_csj_reward")
    private int max_csj_reward = 0;

    @SerializedName("ad_gdt_id")
    private String ad_gdt_id = "0";

    @SerializedName("max_gdt_reward")
    private int max_gdt_reward = 0;

    @SerializedName("ad_baidu_id")
    private String ad_baidu_id = "0";

    @SerializedName("max_baidu_reward")
    private int max_baidu_reward = 0;

    public String getNew_download_url() {
        return new_download_url;
    }

    public void setNew_download_url(String new_download_url) {
        this.new_download_url = new_download_url;
    }

    /**
     * Starts as the empty string rather than null, so getNew_download_url returns "" when the key
     * is absent, and null only if the JSON sends null explicitly.
     */
    @SerializedName("new_download_url")
    private String new_download_url = "";

    public int getSwitch_short() {
        return switch_short;
    }

    public void setSwitch_short(int switch_short) {
        this.switch_short = switch_short;
    }

    public int getSwitch_video() {
        return switch_video;
    }

    public void setSwitch_video(int switch_video) {
        this.switch_video = switch_video;
    }

    /**
     * Starts at 1, as do notify, switch_video and switch_signin_ad. These four read 1 unless the
     * JSON supplies another number. Cooling_time starts at 20, and every other int field starts at
     * 0.
     */
    @SerializedName("switch_short")
    int switch_short = 1;

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    /**
     * A field may share the name of Object.notify() because Java keeps fields and methods in
     * separate namespaces. getNotify and setNotify override nothing, and the JSON key is simply
     * "notify".
     */
    @SerializedName("notify")
        int notify = 1;

    @SerializedName("switch_video")
    int switch_video = 1;

    @SerializedName("contact_url")
    private String contact_url;

    public String getContact_url0() {
        return contact_url0;
    }

    public void setContact_url0(String contact_url0) {
        this.contact_url0 = contact_url0;
    }

    /**
     * "contact_url0" and "contact_url" are distinct keys with separate fields; both have no
     * initializer and stay null when absent.
     */
    @SerializedName("contact_url0")
    private String contact_url0;

    public String getContact_url() {
        return contact_url;
    }

    public void setContact_url(String contact_url) {
        this.contact_url = contact_url;
    }

    /**
     * Gson instantiates through this public no-argument constructor, so every field initializer
     * runs before the JSON is applied. Without any no-argument constructor, Gson would allocate
     * the object without running a constructor. Initializers such as Cooling_time = 20,
     * switch_short = 1 and the "0" ID strings would then be skipped, leaving 0 and null instead.
     */
    public ConfigBean() {
    }

    public String getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(String slideshow) {
        this.slideshow = slideshow;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public int getSwitch_skits() {
        return switch_skits;
    }

    public void setSwitch_skits(int switch_skits) {
        this.switch_skits = switch_skits;
    }

    public int getGromore_sigmob() {
        return gromore_sigmob;
    }

    public void setGromore_sigmob(int gromore_sigmob) {
        this.gromore_sigmob = gromore_sigmob;
    }

    public int getSigmob_native() {
        return sigmob_native;
    }

    public void setSigmob_native(int sigmob_native) {
        this.sigmob_native = sigmob_native;
    }

    public int getSigmob_splash() {
        return sigmob_splash;
    }

    public void setSigmob_splash(int sigmob_splash) {
        this.sigmob_splash = sigmob_splash;
    }

    public int getSigmob_banner() {
        return sigmob_banner;
    }

    public void setSigmob_banner(int sigmob_banner) {
        this.sigmob_banner = sigmob_banner;
    }

    public int getSigmob_interstitial() {
        return sigmob_interstitial;
    }

    public void setSigmob_interstitial(int sigmob_interstitial) {
        this.sigmob_interstitial = sigmob_interstitial;
    }

    /**
     * No initializer; absent or null reads 0.
     */
    @SerializedName("switch_skits")
    int switch_skits;

    /**
     * The key keeps the capital ID, and Gson matches keys case-sensitively, so "skit_id" in the
     * JSON would be ignored and leave null.
     */
    @SerializedName("skit_ID")
    String skit_ID;

    public String getSkit_ID() {
        return skit_ID;
    }

    public void setSkit_ID(String skit_ID) {
        this.skit_ID = skit_ID;
    }

    public int getTimeinterval() {
        return timeinterval;
    }

    public void setTimeinterval(int timeinterval) {
        this.timeinterval = timeinterval;
    }

    /**
     * An int with no initializer, so a missing key gives 0; a caller that uses this as a divisor
     * or period must handle 0 itself.
     */
    @SerializedName("timeinterval")
    int timeinterval;

    public int getQuestions_num() {
        return questions_num;
    }

    public void setQuestions_num(int questions_num) {
        this.questions_num = questions_num;
    }

    public int getSwitch_questions() {
        return switch_questions;
    }

    public void setSwitch_questions(int switch_questions) {
        this.switch_questions = switch_questions;
    }

    @SerializedName("questions_num")
    int questions_num;

    @SerializedName("switch_questions")
    private int switch_questions;

    public int getUnblocking_times() {
        return unblocking_times;
    }

    public void setUnblocking_times(int unblocking_times) {
        this.unblocking_times = unblocking_times;
    }

    /**
     * Starts at 0 and has no bounds check.
     */
    @SerializedName("unblocking_times")
    int unblocking_times;

    /**
     * This group of ints below has no initializers; each reads 0 when the key is absent.
     */
    @SerializedName("gromore_sigmob")
    int gromore_sigmob;

    @SerializedName("sigmob_native")
    int sigmob_native;

    @SerializedName("sigmob_splash")
    int sigmob_splash;

    @SerializedName("sigmob_banner")
    int sigmob_banner;

    @SerializedName("sigmob_interstitial")
    int sigmob_interstitial;

    public String getSigmob_ksid() {
        return sigmob_ksid;
    }

    public void setSigmob_ksid(String sigmob_ksid) {
        this.sigmob_ksid = sigmob_ksid;
    }

    /**
     * A String with no initializer, so null when absent, unlike the "0"-initialized ID strings
     * above.
     */
    @SerializedName("sigmob_ksid")
    String sigmob_ksid;

    public String getSlideshowe() {
        return slideshowe;
    }

    public void setSlideshowe(String slideshowe) {
        this.slideshowe = slideshowe;
    }

    /**
     * "slideshowe" is a separate key from "slideshow" near the top, and each fills only its own
     * field.
     */
    @SerializedName("slideshowe")
    String slideshowe;

    @SerializedName("yqhytitle")
    String yqhytitle;

    public String getYqhytitle() {
        return yqhytitle;
    }

    public void setYqhytitle(String yqhytitle) {
        this.yqhytitle = yqhytitle;
    }

    /**
     * The three title strings below have no initializers and stay null when absent; only
     * companytitle is private.
     */
    @SerializedName("shipintitle")
    String shipintitle;
    @SerializedName("duanjutitle")
    String duanjutitle;
    @SerializedName("companytitle")
    private String companytitle;

    @SerializedName("announcement")
    String announcement;

    /**
     * An int starting at 0. Gson also accepts a quoted "1" but rejects true or false, because its
     * int reader does not convert booleans.
     */
    @SerializedName("auto_refresh")
    int auto_refresh;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getAuto_refresh() {
        return auto_refresh;
    }

    public void setAuto_refresh(int auto_refresh) {
        this.auto_refresh = auto_refresh;
    }

    public String getCompanytitle() {
        return companytitle;
    }

    public void setCompanytitle(String companytitle) {
        this.companytitle = companytitle;
    }

    public String getShipintitle() {
        return shipintitle;
    }

    public void setShipintitle(String shipintitle) {
        this.shipintitle = shipintitle;
    }

    public String getDuanjutitle() {
        return duanjutitle;
    }

    public void setDuanjutitle(String duanjutitle) {
        this.duanjutitle = duanjutitle;
    }

    public int getLowprice() {
        return Lowprice;
    }

    /**
     * The bare assignment works because the parameter is lowercase lowprice and the field is
     * Lowprice. Matching the names exactly would turn this into a self-assignment.
     */
    public void setLowprice(int lowprice) {
        Lowprice = lowprice;
    }

    public int getLowpricedata() {
        return Lowpricedata;
    }

    public void setLowpricedata(int lowpricedata) {
        Lowpricedata = lowpricedata;
    }

    public int getSliderdata() {
        return sliderdata;
    }

    public void setSliderdata(int sliderdata) {
        this.sliderdata = sliderdata;
    }

    public int getPhone_ROOTdata() {
        return Phone_ROOTdata;
    }

    public void setPhone_ROOTdata(int phone_ROOTdata) {
        Phone_ROOTdata = phone_ROOTdata;
    }

    public int getSwitch_code() {
        return switch_code;
    }

    public void setSwitch_code(int switch_code) {
        this.switch_code = switch_code;
    }

    public int getSwitch_login() {
        return switch_login;
    }

    public void setSwitch_login(int switch_login) {
        this.switch_login = switch_login;
    }

    public int getSwitch_material() {
        return switch_material;
    }

    public void setSwitch_material(int switch_material) {
        this.switch_material = switch_material;
    }

    public int getSuspiciousdata() {
        return suspiciousdata;
    }

    public void setSuspiciousdata(int suspiciousdata) {
        this.suspiciousdata = suspiciousdata;
    }

    public int getPhone_modeldata() {
        return Phone_modeldata;
    }

    public void setPhone_modeldata(int phone_modeldata) {
        Phone_modeldata = phone_modeldata;
    }

    public int getPhone_Chargedata() {
        return Phone_Chargedata;
    }

    public void setPhone_Chargedata(int phone_Chargedata) {
        Phone_Chargedata = phone_Chargedata;
    }

    public int getPhone_carddata() {
        return Phone_carddata;
    }

    public void setPhone_carddata(int phone_carddata) {
        Phone_carddata = phone_carddata;
    }

    public int getStart_switchdata() {
        return start_switchdata;
    }

    public void setStart_switchdata(int start_switchdata) {
        this.start_switchdata = start_switchdata;
    }

    public int getPhone_emulatordata() {
        return phone_emulatordata;
    }

    public void setPhone_emulatordata(int phone_emulatordata) {
        this.phone_emulatordata = phone_emulatordata;
    }

    public int getPhone_debugdata() {
        return phone_debugdata;
    }

    public void setPhone_debugdata(int phone_debugdata) {
        this.phone_debugdata = phone_debugdata;
    }

    public int getIP_numbertype() {
        return IP_numbertype;
    }

    public void setIP_numbertype(int IP_numbertype) {
        this.IP_numbertype = IP_numbertype;
    }

    public int getDebug_payment() {
        return debug_payment;
    }

    public void setDebug_payment(int debug_payment) {
        this.debug_payment = debug_payment;
    }

    /**
     * The ints from here to IP_numbertype have no initializers, so each reads 0 when its key is
     * absent or null.
     */
    @SerializedName("debug_payment")
    int debug_payment;

    /**
     * "Lowprice" and "Lowpricedata" are separate keys, matched with exact case.
     */
    @SerializedName("Lowprice")
    int Lowprice;
    @SerializedName("Lowpricedata")
    int Lowpricedata;

    @SerializedName("sliderdata")
    int sliderdata;
    /**
     * The key keeps its mixed case, so "phone_rootdata" in a payload would not match and the field
     * would stay 0.
     */
    @SerializedName("Phone_ROOTdata")
    int Phone_ROOTdata;
    /**
     * The only private field in this block; the rest are package-private and can be set directly
     * from classes in the same package.
     */
    @SerializedName("switch_code")
    private int switch_code;
    @SerializedName("switch_login")
    int switch_login;
    @SerializedName("switch_material")
    int switch_material;
    @SerializedName("suspiciousdata")
    int suspiciousdata;

    @SerializedName("Phone_modeldata")
    int Phone_modeldata;

    @SerializedName("Phone_Chargedata")
    int Phone_Chargedata;

    @SerializedName("Phone_carddata")
    int Phone_carddata;

    @SerializedName("start_switchdata")
    int start_switchdata;

    @SerializedName("phone_emulatordata")
    int phone_emulatordata;
    @SerializedName("phone_debugdata")
    int phone_debugdata;
    @SerializedName("IP_numbertype")
    int IP_numbertype;

    public int getSwitch_group() {
        return switch_group;
    }

    public void setSwitch_group(int switch_group) {
        this.switch_group = switch_group;
    }

    @SerializedName("switch_group")
    int switch_group;

    @SerializedName("contact_service")
    private String contact_service;

    public String getContact_service() {
        return contact_service;
    }

    public void setContact_service(String contact_service) {
        this.contact_service = contact_service;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    /**
     * external_url and domainurl have no initializers and read null when absent.
     */
    @SerializedName("external_url")
    private String external_url;
    @SerializedName("domainurl")
    private String domainurl;

    public String getDomainurl() {
        return domainurl;
    }

    public void setDomainurl(String domainurl) {
        this.domainurl = domainurl;
    }

    public String getInvitation_name() {
        return Invitation_name;
    }

    public void setInvitation_name(String invitation_name) {
        Invitation_name = invitation_name;
    }

    /**
     * The key starts with a capital I; setInvitation_name assigns without this, because its
     * parameter's lowercase first letter keeps the names distinct.
     */
    @SerializedName("Invitation_name")
    String Invitation_name;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    @SerializedName("customer")
    private String customer;

    /**
     * Its accessors getCsj_rewarded_id and setCsj_rewarded_id follow the Introduction field below.
     * Absent, it reads null, unlike the "0"-initialized ad IDs above.
     */
    @SerializedName("csj_rewarded_id")
    String csj_rewarded_id;

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    /**
     * The only public field, so any class can assign it directly without setIntroduction. Gson
     * still fills it from the "Introduction" key with a capital I.
     */
    @SerializedName("Introduction")
    public String Introduction;

    public String getCsj_rewarded_id() {
        return csj_rewarded_id;
    }

    public void setCsj_rewarded_id(String csj_rewarded_id) {
        this.csj_rewarded_id = csj_rewarded_id;
    }

    @SerializedName("external_content")
    private String external_content;

    public String getExternal_content() {
        return external_content;
    }

    public void setExternal_content(String external_content) {
        this.external_content = external_content;
    }

    public int getPrecache() {
        return precache;
    }

    public void setPrecache(int precache) {
        this.precache = precache;
    }

    public String getInvitationtime() {
        return invitationtime;
    }

    public void setInvitationtime(String invitationtime) {
        this.invitationtime = invitationtime;
    }

    public int getRequests_amount() {
        return requests_amount;
    }

    public void setRequests_amount(int requests_amount) {
        this.requests_amount = requests_amount;
    }

    public int getTemplate_mine() {
        return template_mine;
    }

    public void setTemplate_mine(int template_mine) {
        this.template_mine = template_mine;
    }

    public String getFriend_invitation() {
        return friend_invitation;
    }

    public void setFriend_invitation(String friend_invitation) {
        this.friend_invitation = friend_invitation;
    }

    @SerializedName("friend_invitation")
    private String friend_invitation;

    /**
     * An int starting at 0; its getter and setter sit above the field.
     */
    @SerializedName("template_mine")
    int template_mine;

    public int getBullet_screentime() {
        return bullet_screentime;
    }

    public void setBullet_screentime(int bullet_screentime) {
        this.bullet_screentime = bullet_screentime;
    }

    /**
     * These four fields have no initializers. invitationtime is a String, so a JSON number sent
     * for it is stored as its text.
     */
    @SerializedName("bullet_screentime")
   private int bullet_screentime;
  @SerializedName("requests_amount")
   int requests_amount ;
  @SerializedName("precache")
    int precache;
  @SerializedName("invitationtime")
  private String  invitationtime;


    public String getDurtext2() {
        return durtext2;
    }

    public void setDurtext2(String durtext2) {
        this.durtext2 = durtext2;
    }

    public String getDurtext20() {
        return durtext20;
    }

    public void setDurtext20(String durtext20) {
        this.durtext20 = durtext20;
    }

    public String getHbtext() {
        return hbtext;
    }

    public void setHbtext(String hbtext) {
        this.hbtext = hbtext;
    }

    /**
     * durtext20 and durtext2 are separate keys; each getter returns only its own field.
     */
    @SerializedName("durtext20")
    String durtext20;
    @SerializedName("hbtext")
    String hbtext;
    @SerializedName("durtext2")
    String durtext2;

    public int getSwitch_weihu() {
        return switch_weihu;
    }

    public void setSwitch_weihu(int switch_weihu) {
        this.switch_weihu = switch_weihu;
    }

    /**
     * The three fields starting here have no initializers and read 0 or null when their keys are
     * absent.
     */
    @SerializedName("switch_weihu")
    int switch_weihu;

    @SerializedName("switch_shopping")
    int switch_shopping;

    @SerializedName("Application_Switch")
   int Application_Switch;

    @SerializedName("qul")
  String qul;


    public String getQul() {
        return qul;
    }

    public void setQul(String qul) {
        this.qul = qul;
    }

    public String getLeve_announcement() {
        return leve_announcement;
    }

    public void setLeve_announcement(String leve_announcement) {
        this.leve_announcement = leve_announcement;
    }

    @SerializedName("leve_announcement")
   String leve_announcement;

    public int getApplication_Switch() {
        return Application_Switch;
    }

    public void setApplication_Switch(int application_Switch) {
        Application_Switch = application_Switch;
    }

    public int getSigngod() {
        return Signgod;
    }

    public void setSigngod(int signgod) {
        Signgod = signgod;
    }

   /**
    * hongbaotime is a long, so values above 2147483647 still parse. A fractional number such as
    * 1.5 throws, because Gson's long reader rejects non-integral values; absent or null leaves 0.
    */
   @SerializedName("hongbao_title")
  private String hongbao_title;
  @SerializedName("hongbaotime")
  private long hongbaotime;
  /**
   * An int starting at 0, with accessors just below.
   */
  @SerializedName("swithdrsi")
  int swithdrsi;


    public int getSwithdrsi() {
        return swithdrsi;
    }

    public void setSwithdrsi(int swithdrsi) {
        this.swithdrsi = swithdrsi;
    }

    public long getHongbaotime() {
        return hongbaotime;
    }

    public void setHongbaotime(long hongbaotime) {
        this.hongbaotime = hongbaotime;
    }

    public String getHongbao_title() {
        return hongbao_title;
    }

    public void setHongbao_title(String hongbao_title) {
        this.hongbao_title = hongbao_title;
    }

    /**
     * An int, unlike the long hongbaotime, so a value past the int range here aborts the parse.
     */
    @SerializedName("haotime")
    int haotime;

    public String getTaAncement() {
        return TaAncement;
    }

    public void setTaAncement(String taAncement) {
        TaAncement = taAncement;
    }

    public String getPromotional_image() {
        return Promotional_image;
    }

    public void setPromotional_image(String promotional_image) {
        Promotional_image = promotional_image;
    }

    /**
     * Both keys start with a capital letter and match exactly; the setters assign without this,
     * because their parameters start in lowercase.
     */
    @SerializedName("Promotional_image")
    private String Promotional_image;
    @SerializedName("TaAncement")
    private String TaAncement;

    @SerializedName("incomedirections")
    private String incomedirections;

    public String getIncomedirections() {
        return incomedirections;
    }

    public void setIncomedirections(String incomedirections) {
        this.incomedirections = incomedirections;
    }

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public int getHaotime() {
        return haotime;
    }

    public void setHaotime(int haotime) {
        this.haotime = haotime;
    }

    /**
     * "shopurl" is a different key from "shop_url" further down, and the two fields are filled
     * independently.
     */
    @SerializedName("shopurl")
    private String shopurl;


    public int getLogin_interstitial() {
        return login_interstitial;
    }

    public void setLogin_interstitial(int login_interstitial) {
        this.login_interstitial = login_interstitial;
    }

    public int getCooling_time() {
        return Cooling_time;
    }

    /**
     * The bare assignment reaches the field because the parameter starts in lowercase; a call here
     * replaces the initial 20 or the parsed value with no range check.
     */
    public void setCooling_time(int cooling_time) {
        Cooling_time = cooling_time;
    }

    /**
     * The ints below have no initializers, so each is 0 unless the JSON sets it.
     */
    @SerializedName("login_interstitial")
        int login_interstitial;

    public int getInterstitial_num() {
        return interstitial_num;
    }

    public void setInterstitial_num(int interstitial_num) {
        this.interstitial_num = interstitial_num;
    }

    public int getSwitch_signin() {
        return switch_signin;
    }

    public void setSwitch_signin(int switch_signin) {
        this.switch_signin = switch_signin;
    }

    @SerializedName("interstitial_num")
    int interstitial_num;

    public int getHome_interstitial() {
        return home_interstitial;
    }

    public void setHome_interstitial(int home_interstitial) {
        this.home_interstitial = home_interstitial;
    }

    @SerializedName("home_interstitial")
    int home_interstitial;
    @SerializedName("switch_signin")
    int switch_signin;

    @SerializedName("awardimg")
   private String awardimg;

    public String getAwardimg() {
        return awardimg;
    }

    public void setAwardimg(String awardimg) {
        this.awardimg = awardimg;
    }
    public String getService_button() {
        return service_button;
    }

    public void setService_button(String service_button) {
        this.service_button = service_button;
    }

    @SerializedName("service_button")
    private String service_button;

    public String getAdtask_award() {
        return adtask_award;
    }

    public void setAdtask_award(String adtask_award) {
        this.adtask_award = adtask_award;
    }

    @SerializedName("adtask_award")
    private String adtask_award;

    public String getHomecontent() {
        return homecontent;
    }

    public void setHomecontent(String homecontent) {
        this.homecontent = homecontent;
    }

    @SerializedName("homecontent")
   String homecontent;

    public int getAd_permissions() {
        return ad_permissions;
    }

    public void setAd_permissions(int ad_permissions) {
        this.ad_permissions = ad_permissions;
    }

    /**
     * Starts at 0, and an absent or null key leaves it there.
     */
    @SerializedName("ad_permissions")
    private int ad_permissions;

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    /**
     * picture_url and picture are separate keys, each null when absent.
     */
    @SerializedName("picture_url")
    private String picture_url;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @SerializedName("picture")
    private String picture;

    public String getCoupons_url() {
        return coupons_url;
    }

    public void setCoupons_url(String coupons_url) {
        this.coupons_url = coupons_url;
    }

    @SerializedName("coupons_url")
    String coupons_url;

    public String getWithdratips() {
        return withdratips;
    }

    public void setWithdratips(String withdratips) {
        this.withdratips = withdratips;
    }
    @SerializedName("withdratips")
    String withdratips;

    public int getSwitch_shop() {
        return switch_shop;
    }

    public void setSwitch_shop(int switch_shop) {
        this.switch_shop = switch_shop;
    }
    /**
     * An int starting at 0, filled independently of switch_shopping.
     */
    @SerializedName("switch_shop")
    int switch_shop;

    public String getStartup_image() {
        return startup_image;
    }

    public void setStartup_image(String startup_image) {
        this.startup_image = startup_image;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getSafetytips() {
        return safetytips;
    }

    public void setSafetytips(String safetytips) {
        this.safetytips = safetytips;
    }

    /**
     * The four strings from here to skigod have no initializers and stay null when absent. The
     * accessors for skigod sit near the top of the class.
     */
    @SerializedName("startup_image")
    String startup_image;
    @SerializedName("rules")
    String rules;
    @SerializedName("safetytips")
    String safetytips;
    @SerializedName("skigod")
    String skigod;

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getWithmeth() {
        return withmeth;
    }

    public void setWithmeth(String withmeth) {
        this.withmeth = withmeth;
    }

    public String getHongbaotext() {
        return hongbaotext;
    }

    public void setHongbaotext(String hongbaotext) {
        this.hongbaotext = hongbaotext;
    }

    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public void setRegistrationnumber(String registrationnumber) {
        this.registrationnumber = registrationnumber;
    }

    public String getWebsiteurl() {
        return websiteurl;
    }

    public void setWebsiteurl(String websiteurl) {
        this.websiteurl = websiteurl;
    }

    /**
     * game_url, shop_url and the other strings below have no initializers; websiteurl and
     * hongbaotext are private, and the rest are package-private.
     */
    @SerializedName("game_url")
    String game_url;
    @SerializedName("shop_url")
    String shop_url;
    @SerializedName("withmeth")
    String withmeth;
    @SerializedName("hongbaotext")
    private String hongbaotext;
    @SerializedName("registrationnumber")
    String registrationnumber;
    @SerializedName("websiteurl")
   private String websiteurl;

    public int getSwitch_novel() {
        return switch_novel;
    }

    public void setSwitch_novel(int switch_novel) {
        this.switch_novel = switch_novel;
    }

    /**
     * The switch_* ints below have no initializers and read 0 when their keys are absent.
     */
    @SerializedName("switch_novel")
   private int switch_novel;


    public int getSwitch_task() {
        return switch_task;
    }

    public void setSwitch_task(int switch_task) {
        this.switch_task = switch_task;
    }

    @SerializedName("switch_task")
    private int switch_task;

    public int getSwitch_shopping() {
        return switch_shopping;
    }

    public void setSwitch_shopping(int switch_shopping) {
        this.switch_shopping = switch_shopping;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public void setSwitch_time(int switch_time) {
        this.switch_time = switch_time;
    }

    @SerializedName("switch_time")
    int switch_time;

    public int getSwitch_game() {
        return switch_game;
    }

    public void setSwitch_game(int switch_game) {
        this.switch_game = switch_game;
    }

    @SerializedName("switch_game")
   private int switch_game;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A String, so a JSON number sent here is stored as its text; null when absent.
     */
    @SerializedName("ip_address")
    String ip_address;

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    /**
     * A long; absent or null leaves 0, and a fractional value aborts the parse.
     */
    @SerializedName("messagetime")
    private long messagetime;

    public long getMessagetime() {
        return messagetime;
    }

    public void setMessagetime(long messagetime) {
        this.messagetime = messagetime;
    }

    /**
     * A double, so both 2 and 2.5 parse, and an integer-only value is stored as 2.0. An absent or
     * null key leaves 0.0.
     */
    @SerializedName("periodtime")
    double periodtime;

    public double getPeriodtime() {
        return periodtime;
    }

    public void setPeriodtime(double periodtime) {
        this.periodtime = periodtime;
    }

    /**
     * Both ints have no initializers; short_first_unlock is private, and short_episodes is
     * package-private.
     */
    @SerializedName("short_episodes")
    int short_episodes;

    @SerializedName("short_first_unlock")
    private int short_first_unlock;

    public int getShort_episodes() {
        return short_episodes;
    }

    public void setShort_episodes(int short_episodes) {
        this.short_episodes = short_episodes;
    }

    public int getShort_first_unlock() {
        return short_first_unlock;
    }

    public void setShort_first_unlock(int short_first_unlock) {
        this.short_first_unlock = short_first_unlock;
    }

    @SerializedName("switch_notice")
    int switch_notice;

    @SerializedName("switch_song")
    int switch_song;

    @SerializedName("switch_vicead")
    int switch_vicead;

    /**
     * Starts at 1, so an absent or null key leaves 1. An explicit 0 in the JSON, or
     * setSwitch_signin_ad(0), is needed to get 0.
     */
    @SerializedName("switch_signin_ad")
    private int switch_signin_ad = 1;

    /**
     * The explicit 0 equals the int default, so absent, null and 0 all read 0.
     */
    @SerializedName("switch_forecast")
    private int switch_forecast = 0;

    public int getSwitch_notice() {
        return switch_notice;
    }

    public void setSwitch_notice(int switch_notice) {
        this.switch_notice = switch_notice;
    }

    public int getSwitch_song() {
        return switch_song;
    }

    public void setSwitch_song(int switch_song) {
        this.switch_song = switch_song;
    }

    public int getSwitch_vicead() {
        return switch_vicead;
    }

    public void setSwitch_vicead(int switch_vicead) {
        this.switch_vicead = switch_vicead;
    }

    public int getSwitch_signin_ad() {
        return switch_signin_ad;
    }

    public void setSwitch_signin_ad(int switch_signin_ad) {
        this.switch_signin_ad = switch_signin_ad;
    }

    public int getSwitch_forecast() {
        return switch_forecast;
    }

    public void setSwitch_forecast(int switch_forecast) {
        this.switch_forecast = switch_forecast;
    }

    /**
     * Its key is case-sensitive and starts with capitals. setWeChatQRCode assigns without this,
     * because its parameter begins in lowercase.
     */
    @SerializedName("WeChatQRCode")
    private String WeChatQRCode;

    public String getWeChatQRCode() {
        return WeChatQRCode;
    }

    public void setWeChatQRCode(String weChatQRCode) {
        WeChatQRCode = weChatQRCode;
    }

    /**
     * The four strings below have no initializers, so each reads null until the JSON or a setter
     * supplies it.
     */
    @SerializedName("xiaozhuanbang_appid")
    private String xiaozhuanbang_appid;

    @SerializedName("xiaozhuanbang_key")
    private String xiaozhuanbang_key;

    @SerializedName("xuanshangwa_id")
    private String xuanshangwa_id;

    @SerializedName("xuanshangwa_key")
    private String xuanshangwa_key;

    public String getXiaozhuanbang_appid() {
        return xiaozhuanbang_appid;
    }

    public void setXiaozhuanbang_appid(String xiaozhuanbang_appid) {
        this.xiaozhuanbang_appid = xiaozhuanbang_appid;
    }

    public String getXiaozhuanbang_key() {
        return xiaozhuanbang_key;
    }

    public void setXiaozhuanbang_key(String xiaozhuanbang_key) {
        this.xiaozhuanbang_key = xiaozhuanbang_key;
    }

    public String getXuanshangwa_id() {
        return xuanshangwa_id;
    }

    public void setXuanshangwa_id(String xuanshangwa_id) {
        this.xuanshangwa_id = xuanshangwa_id;
    }

    public String getXuanshangwa_key() {
        return xuanshangwa_key;
    }

    /**
     * Like every setter here, it stores the value with no null or format check, and it overwrites
     * whatever Gson parsed.
     */
    public void setXuanshangwa_key(String xuanshangwa_key) {
        this.xuanshangwa_key = xuanshangwa_key;
    }
}
