/*
 * Plain data holder for one score row, built by the database library through the public
 * no-argument constructor and read back only through the getters, since it has no setters.
 */
package com.calvoro.india.generalknowledge.quiz.app;

/**
 * One score row (leader board and profile entries): {desc, username, userimage, uid}.
 */
public class BlogScore {
    private long desc;
    private String username, userimage, uid;

    public BlogScore() {
    }

    public long getDesc() {
        return desc;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getUid() {
        return uid;
    }
}
