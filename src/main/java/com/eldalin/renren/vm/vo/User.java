/*
 * Holds a user's profile and account state as decoded by Gson from the server's JSON, with each
 * field bound to its key through @SerializedName. It has only field storage, plain getters and
 * setters, and a toString for logging; it validates and derives nothing. UserManager holds one
 * User at a time and reads user_id, whitelist, invitation_code and the alipay fields through it.
 * UserManager.isLogin treats any user_id above 0 as logged in. Keys absent from the JSON leave
 * Java defaults: 0 for numeric fields and null for Strings.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户详细信息
 */
public class User implements Serializable {

    /**
     * cycle_time and download are kept as Strings and are not parsed here, so callers get the
     * server text or null.
     */
    @SerializedName("cycle_time")
    String cycle_time;
    @SerializedName("download")
    String download;
    /**
     * constraint and tid are int, so a JSON value that is not a whole number makes Gson's parse
     * fail rather than leaving 0.
     */
    @SerializedName("constraint")
    int constraint;
    @SerializedName("tid")
    int tid;

    /**
     * user_id is the value that UserManager.isLogin tests. It is 0 by default, when the key is
     * missing or the User was built by new User(), and 0 reads as logged out.
     */
    @SerializedName("user_id")
    int user_id;
    @SerializedName("username")
    String username;
    @SerializedName("nickname")
    String nickname;

    @SerializedName("salt")
    String salt;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("avatar")
    String avatar;
    /**
     * mongod is a float, so a value such as 0.1 is stored only approximately in binary.
     */
    @SerializedName("mongod")
    float mongod;
    /**
     * token, expiretime and expires_in are stored as sent. Nothing here checks expiry or clears
     * the token.
     */
    @SerializedName("token")
    String token;
    @SerializedName("expiretime")
    int expiretime;
    @SerializedName("expires_in")
    int expires_in;
    /**
     * money and forecast_gold are Strings that keep the server text exactly. Turning them into
     * numbers is left to callers, which must handle null or empty text.
     */
    @SerializedName("money")
    String money;
    @SerializedName("forecast_gold")
    String forecast_gold;
    /**
     * today_ad_total, ad_total, ad_num and adcount are four distinct JSON keys, each filled on its
     * own; none is computed from another.
     */
    @SerializedName("today_ad_total")
    int today_ad_total;

    @SerializedName("task_day")
    int task_day;

    @SerializedName("ad_total")
    int ad_total;
    @SerializedName("over_gold")
    int over_gold;
    /**
     * sign_in_time, expiretime and bantime are int, so a JSON number above 2147483647 cannot be
     * read into them and Gson reports a parse error. createTime, by contrast, is a long.
     */
    @SerializedName("sign_in")
    int sign_in;
    @SerializedName("sign_in_time")
    int sign_in_time;
    /**
     * skits_endtimes is a String and is not parsed as a time here; callers get the raw server
     * text.
     */
    @SerializedName("skits_endtimes")
    String skits_endtimes;

    @SerializedName("stores")
    int stores;
    /**
     * identity_id (int), identity_name and identity (both String) come from three separate keys.
     * This class does not keep them in step.
     */
    @SerializedName("identity_id")
            int identity_id;
    @SerializedName("identity_name")
    String identity_name;
    @SerializedName("puid")
    int puid;


    @SerializedName("release_gold")
    String release_gold;

    /**
     * subsidy_gold is a float like mongod. The other gold-named fields are Strings, or int in the
     * case of over_gold.
     */
    @SerializedName("subsidy_gold")
    float subsidy_gold;

    @SerializedName("status")
    String status;


    @SerializedName("ad_num")
    int ad_num;
    public int getAd_num() {
        return ad_num;
    }

    public void setAd_num(int ad_num) {
        this.ad_num = ad_num;
    }

    public int getAd_total() {
        return ad_total;
    }

    public void setAd_total(int ad_total) {
        this.ad_total = ad_total;
    }

    public int getOver_gold() {
        return over_gold;
    }

    public void setOver_gold(int over_gold) {
        this.over_gold = over_gold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getForecast_gold() {
        return forecast_gold;
    }

    public void setForecast_gold(String forecast_gold) {
        this.forecast_gold = forecast_gold;
    }

    public int getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(int whitelist) {
        this.whitelist = whitelist;
    }

    /**
     * whitelist is declared after its accessors. Field order in the source does not affect Gson's
     * mapping, which follows the annotation.
     */
    @SerializedName("whitelist")
    int whitelist;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getMongod() {
        return mongod;
    }

    public void setMongod(float mongod) {
        this.mongod = mongod;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getSkits_endtimes() {
        return skits_endtimes;
    }

    public void setSkits_endtimes(String skits_endtimes) {
        this.skits_endtimes = skits_endtimes;
    }

    public int getTask_day() {
        return task_day;
    }

    public void setTask_day(int task_day) {
        this.task_day = task_day;
    }

    public int getToday_ad_total() {
        return today_ad_total;
    }

    public void setToday_ad_total(int today_ad_total) {
        this.today_ad_total = today_ad_total;
    }

    public int getSign_in() {
        return sign_in;
    }

    public void setSign_in(int sign_in) {
        this.sign_in = sign_in;
    }
    public int getSign_in_time() {
        return sign_in_time;
    }

    public void setSign_in_time(int sign_in_time) {
        this.sign_in_time = sign_in_time;
    }

    public int getStores() {
        return stores;
    }

    public void setStores(int stores) {
        this.stores = stores;
    }

    public int getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(int identity_id) {
        this.identity_id = identity_id;
    }

    public int getPuid() {
        return puid;
    }

    public void setPuid(int puid) {
        this.puid = puid;
    }

    public String getRelease_gold() {
        return release_gold;
    }

    public void setRelease_gold(String release_gold) {
        this.release_gold = release_gold;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getSubsidy_gold() {
        return subsidy_gold;
    }

    public void setSubsidy_gold(float subsidy_gold) {
        this.subsidy_gold = subsidy_gold;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    /**
     * version is int, so only whole numbers fit; a dotted text value such as 1.2.0 fails the
     * parse.
     */
    @SerializedName("version")
    int version;
    @SerializedName("appname")
    String appname;
    @SerializedName("errortimes")
    String errortimes;
    @SerializedName("codestatus")
    int codestatus;
    @SerializedName("notifylist")
    int notifylist;


    /**
     * UserManager reads these back through getAlipayaccount and getAlipayname, always from the
     * User it currently holds.
     */
    @SerializedName("alipayaccount")
    String alipayaccount;
    @SerializedName("alipayname")
    String alipayname;

    public String getAlipayaccount() {
        return alipayaccount;
    }

    public void setAlipayaccount(String alipayaccount) {
        this.alipayaccount = alipayaccount;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }

    @SerializedName("alipay_update")
    int alipay_update;

    public int getAlipay_update() {
        return alipay_update;
    }

    public void setAlipay_update(int alipay_update) {
        this.alipay_update = alipay_update;
    }

    @SerializedName("adcount")
    int adcount;
    /**
     * bantime is int and adtimeday is a String. Neither is interpreted here, so any time logic
     * lives with the callers.
     */
    @SerializedName("bantime")
    int bantime;
    @SerializedName("adtimeday")
    String adtimeday;

    public int getAdcount() {
        return adcount;
    }

    public void setAdcount(int adcount) {
        this.adcount = adcount;
    }

    public int getBantime() {
        return bantime;
    }

    public void setBantime(int bantime) {
        this.bantime = bantime;
    }

    public String getAdtimeday() {
        return adtimeday;
    }

    public void setAdtimeday(String adtimeday) {
        this.adtimeday = adtimeday;
    }

    /**
     * levelname and card are private, while most fields are package-private. Gson fills both the
     * same way through reflection.
     */
    @SerializedName("levelname")
    private String levelname;

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }


    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    @SerializedName("card")
    private String card;

    /**
     * bind and binding_weixin are separate int keys, so setting one has no effect on the other.
     */
    @SerializedName("bind")
    int bind;
    @SerializedName("oaid")
    String oaid;
    /**
     * The JSON key here is camel-case createTime, unlike the snake-case keys elsewhere. A
     * createtime key in the payload would not fill this field.
     */
    @SerializedName("createTime")
    long createTime;

    @SerializedName("user_ksid")
    String user_ksid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCodestatus() {
        return codestatus;
    }

    public void setCodestatus(int codestatus) {
        this.codestatus = codestatus;
    }

    public int getConstraint() {
        return constraint;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getErrortimes() {
        return errortimes;
    }

    public void setErrortimes(String errortimes) {
        this.errortimes = errortimes;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    /**
     * The setter for gamum sits further down, after gender; both accessors still read and write
     * this one field.
     */
    @SerializedName("gamum")
    int gamum;

    public int getGamum() {
        return gamum;
    }

    @SerializedName("gender")
    int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGamum(int gamum) {
        this.gamum = gamum;
    }

    /**
     * watch_ad and ad_permissions are separate int keys. The class does not combine them into a
     * single permission check.
     */
    @SerializedName("watch_ad")
    int watch_ad;
    @SerializedName("ad_permissions")
    int ad_permissions;

    public int getWatch_ad() {
        return watch_ad;
    }

    public void setWatch_ad(int watch_ad) {
        this.watch_ad = watch_ad;
    }

    /**
     * grade_levelname and levelname come from different keys and may differ; each getter returns
     * only its own.
     */
    @SerializedName("grade_levelname")
    String grade_levelname;

    public String getGrade_levelname() {
        return grade_levelname;
    }

    public void setGrade_levelname(String grade_levelname) {
        this.grade_levelname = grade_levelname;
    }

    public int getNotifylist() {
        return notifylist;
    }

    public void setNotifylist(int notifylist) {
        this.notifylist = notifylist;
    }

    public int getAd_permissions() {
        return ad_permissions;
    }

    public void setAd_permissions(int ad_permissions) {
        this.ad_permissions = ad_permissions;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @SerializedName("invitation_code")
    String invitation_code;        //邀请码
    @SerializedName("binding_weixin")
    int binding_weixin;         //已经绑定微信

    public int getBinding_weixin() {
        return binding_weixin;
    }

    public void setBinding_weixin(int binding_weixin) {
        this.binding_weixin = binding_weixin;
    }


    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @SerializedName("identity")
            String identity;

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public int getRequests_number() {
        return requests_number;
    }

    public void setRequests_number(int requests_number) {
        this.requests_number = requests_number;
    }

    /**
     * requests_number defaults to 0 when the key is absent, which cannot be told apart from a 0
     * that was sent.
     */
    @SerializedName("requests_number")
    int requests_number;

    public String getUser_ksid() {
        return user_ksid;
    }

    public void setUser_ksid(String user_ksid) {
        this.user_ksid = user_ksid;
    }


    /**
     * Prints only user_id through expires_in, including token and salt. The many other fields are
     * left out, so the output does not show the full state.
     */
    @Override
    public String toString() {
        return "User [user_id=" + user_id + ", username=" + username + ", nickname=" + nickname + ", salt=" + salt
                + ", mobile=" + mobile + ", avatar=" + avatar + ", mongod=" + mongod + ", token=" + token
                + ", expiretime=" + expiretime + ", expires_in=" + expires_in + "]";
    }
}
