/*
 * Holds one thread message as Gson reads it from the server, and also serves as the local row
 * shown while a post is still sending. parseItem reads one message and parseItems reads an array
 * of them. The setters let the screen fill in a pending row: it is marked isNew, realData is set
 * to false and the file is attached.
 */
package com.pelleren.libs.models.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

/**
 * One message of a review, reply or request-help thread. A message being posted is shown first as
 * a local row (isNew, not realData, with the attached file).
 */
public class ReviewModel {
    private String buzzKey;
    private String userId;
    private String name;
    private String message;
    private String imageUrl;
    private String sticker;
    /**
     * Epoch seconds.
     */
    private long createdTime;
    private int commentCount;
    private int likes;
    private boolean isLiked;
    /**
     * Transient, so Gson neither reads nor writes it: a file attached to a pending row never
     * appears in JSON, and it is null on every parsed message.
     */
    private transient File file;
    private boolean header;
    private boolean isNew;
    /**
     * Rows read from the server are real; the pending local row is not.
     */
    private boolean realData = true;

    public static ReviewModel parseItem(String json) {
        return new Gson().fromJson(json, ReviewModel.class);
    }

    /**
     * Expects a JSON array; the TypeToken subclass keeps the element type, so items come back as
     * ReviewModel rather than maps.
     */
    public static ArrayList<ReviewModel> parseItems(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ReviewModel>>() {
        }.getType());
    }

    public String getBuzzKey() {
        return buzzKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLiked() {
        return isLiked;
    }

    /**
     * Named setIsLiked, not setLiked; the JSON key is "isLiked", following the field name.
     */
    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isRealData() {
        return realData;
    }

    public void setRealData(boolean realData) {
        this.realData = realData;
    }
}
