/*
 * Holds a logged-in user's profile: nick name, avatar, sex code, VIP state, check-in days,
 * integral, user name, token and a nested level. Most getters return raw fields, while getUserSex
 * and getVipEndTime turn the sex code and VIP end timestamp into display strings. A few setters
 * let callers update profile values on the object after it is built. Both this class and its inner
 * Level implement Serializable.
 */
package com.ralrovik.playertv.tv.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginEntry implements Serializable {

    String nick_name;
    String avatar;
    int sex;
    int is_vip;
    long vip_end_time;
    int vip_end_day;
    int check_in_days;
    int integral;
    String user_name;

    String token;

    /**
     * The JSON key equals the field name, so this annotation does not change the mapping.
     */
    @SerializedName("level")
    Level level;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public String getToken() {
        return token;
    }

    public Level getLevel() {
        return level;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserSex() {
        /*0:表示女，1:表示男，其他:保密*/
        if (sex == 0) {
            return "女";
        } else if (sex == 1) {
            return "男";
        } else {
            return "保密";
        }

    }

    /**
     * A vip_end_time of zero or less yields the fixed notice, e.g. 0 returns it. Any positive
     * value is read by Date as epoch milliseconds and formatted in the device's default time zone
     * after the prefix.
     */
    public String getVipEndTime() {
        if (vip_end_time <= 0) {
            return "您还没有开通会员";
        } else {

            // A new formatter is made on each call; SimpleDateFormat is not thread-safe, so one
            // shared instance would need synchronization.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "有效期:  " + formatter.format(new Date(vip_end_time));
        }

    }

    public int getIntegral() {
        return integral;
    }

    public int getCheck_in_days() {
        return check_in_days;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setCheck_in_days(int check_in_days) {
        this.check_in_days = check_in_days;
    }

    public int getVip_end_day() {
        return vip_end_day;
    }

    public void setVip_end_day(int vip_end_day) {
        this.vip_end_day = vip_end_day;
    }

    /**
     * Non-static inner class, so each Level instance holds a reference to its enclosing
     * LoginEntry; it exposes only an id and a level name.
     */
    public class Level implements Serializable {

        int id;
        String level_name;

        public int getId() {
            return id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
