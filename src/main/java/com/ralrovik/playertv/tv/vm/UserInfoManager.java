package com.ralrovik.playertv.tv.vm;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide login change signal: 1 after a login or register, 2 after a log out.
 */
public class UserInfoManager {

    private static final UserInfoManager instance = new UserInfoManager();

    private final MutableLiveData<Integer> userInfoLive = new MutableLiveData<>();

    public static UserInfoManager getInstance() {
        return instance;
    }

    public MutableLiveData<Integer> getUserInfoLive() {
        return userInfoLive;
    }
}
