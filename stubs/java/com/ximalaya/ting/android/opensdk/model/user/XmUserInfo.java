package com.ximalaya.ting.android.opensdk.model.user;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the signed-in user.
 */
public class XmUserInfo {
    private long id;
    private String nickname;
    private String avatarUrl;
}
