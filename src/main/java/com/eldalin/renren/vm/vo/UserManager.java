/*
 * Keeps one process-wide UserManager, created lazily by the synchronized getInstance, which holds
 * the current User and a separate today_log_num counter. Its getters delegate to that User, so
 * setUser changes what every caller sees. Passing null to setUser makes the delegating getters
 * throw NullPointerException.
 */
package com.eldalin.renren.vm.vo;

public class UserManager {

    private static UserManager instance = null;
    private  User user;
    private UserManager() {
        user = new User();
    }

    public static synchronized UserManager getInstance() {
        if (null == instance) {
            instance = new UserManager();
        }
        return  instance;
    }
    public String getAlipayaccount() {
        return user.getAlipayaccount();
    }
    public String getAlipayname() {
        return user.getAlipayname();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUserId() {
        return user.getUser_id();
    }

    /**
     * Only user_id decides the result. The empty User built in the constructor has 0, which gives
     * false; 57 gives true; any negative id also gives false.
     */
    public boolean isLogin(){
        return user.getUser_id()>0?true:false;
    }

    public String getInvitation_code(){
        return user.getInvitation_code();
    }

    public int getToday_log_num() {
        return today_log_num;
    }

    public void setToday_log_num(int today_log_num) {
        this.today_log_num = today_log_num;
    }

    private int today_log_num=0;

    public int getWhitelist() {
        return user.getWhitelist();
    }
}
