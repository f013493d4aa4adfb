package com.pelleren.libs.models.gcm;

/**
 * A push message, with the fields of its data of the same names.
 */
public class MessageGCM {
    public String collapse_key;
    public String from;
    public String type;
    public String alert;
    public String object_id;
    public String subject;
    public String agency_id;
    public String url;
}
