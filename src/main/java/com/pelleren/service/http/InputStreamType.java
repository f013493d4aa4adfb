package com.pelleren.service.http;

/**
 * Stored by its name (toString) in the service preferences.
 */
public enum InputStreamType {
    Input_2018_2021
}
