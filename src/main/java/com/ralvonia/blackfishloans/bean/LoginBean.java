package com.ralvonia.blackfishloans.bean;

/**
 * The login answer: the user's id and token.
 */
public class LoginBean {

    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
